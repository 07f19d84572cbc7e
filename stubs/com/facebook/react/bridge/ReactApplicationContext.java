// Stand-in for React Native's ReactApplicationContext: wraps the app's Context and holds the
// activity the bridge last saw resume.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {
    private Activity currentActivity;

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    /** The bridge calls this when the React screen resumes. */
    public void onHostResume(Activity activity) {
        // This only stores the activity and notifies no lifecycle listeners, unlike React Native,
        // which does.
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
