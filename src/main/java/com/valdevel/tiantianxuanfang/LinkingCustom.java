/*
 * Exposes a React Native module named LinkingCustom with one promise-based method that swaps the
 * current activity's intent for a bare ACTION_MAIN intent, so later reads of getIntent find no
 * data URI.
 */
package com.valdevel.tiantianxuanfang;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class LinkingCustom extends ReactContextBaseJavaModule {
    public LinkingCustom(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "LinkingCustom";
    }

    @ReactMethod
    public void resetURL(Promise promise) {
        try {
            Activity currentActivity = getCurrentActivity();
            // With no current activity nothing is replaced, yet the promise still resolves true.
            if (currentActivity != null) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                currentActivity.setIntent(intent);
            }
            promise.resolve(true);
        } catch (Exception e) {
            // Any exception from the lookup or setIntent rejects with a fixed message; the caught
            // exception is not passed on.
            promise.reject(new JSApplicationIllegalArgumentException("Could not reset URL"));
        }
    }
}
