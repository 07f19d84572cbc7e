// Stand-in for React Native's ReactActivity: the engine that runs the JavaScript screen is native
// phone code and is not here, so this is a plain Activity.
package com.facebook.react;

import android.app.Activity;

public class ReactActivity extends Activity {
    /** The JavaScript root component the screen shows; the app's activity names it. */
    protected String getMainComponentName() {
        return null;
    }
}
