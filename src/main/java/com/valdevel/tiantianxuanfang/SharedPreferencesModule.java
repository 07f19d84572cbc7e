/*
 * Gives JavaScript, through a module named SharedPreferencesModule, promise-based reads and writes
 * of boolean values in a private preferences file named TianTianSharedPrefs, which is opened once
 * in the constructor and shared by both methods.
 */
package com.valdevel.tiantianxuanfang;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class SharedPreferencesModule extends ReactContextBaseJavaModule {
    private static final String PREFERENCES_NAME = "TianTianSharedPrefs";

    private SharedPreferences sharedPreferences;

    public SharedPreferencesModule(ReactApplicationContext reactContext) {
        super(reactContext);
        sharedPreferences = getReactApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public String getName() {
        return "SharedPreferencesModule";
    }

    @ReactMethod
    public void setItem(String key, Boolean value, Promise promise) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously and returns whether it succeeded, so the promise resolves
        // with null on success and rejects when it returns false.
        boolean result = editor.commit();
        if (result) {
            promise.resolve(null);
        } else {
            promise.reject(null, "Failed to set item in SharedPreferences.");
        }
    }

    @ReactMethod
    public void getItem(String key, Promise promise) {
        // Keys never written resolve to false, because false is the default passed to getBoolean;
        // a stored false and a missing key look the same to the caller.
        Boolean value = sharedPreferences.getBoolean(key,false);
        if (value != null) {
            promise.resolve(value);
        } else {
            promise.reject(null, "No value found for key: " + key);
        }
    }

}
