/*
 * Looks up each module from CustomPackage.createNativeModules by its getName() and casts it to the
 * class it should be. It then drives the module's promise-based methods with a recording Promise,
 * in the order a JavaScript caller would. One test writes and reads booleans through
 * SharedPreferencesModule and checks the app's real preferences file. The other calls
 * LinkingCustom.resetURL both before and after a React screen has resumed.
 */
package com.valdevel.tiantianxuanfang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Plays the JavaScript side: modules are taken from CustomPackage by name, as the bridge does. */
@RunWith(RobolectricTestRunner.class)
public class CustomPackageTest {
    /**
     * Built from Robolectric's application for each test instance. Calling onHostResume on it sets
     * the activity the modules see as current.
     */
    private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());

    /** Records what a module settles its promise with. */
    private static class Result implements Promise {
        /**
         * Each resolve and reject appends here in call order, so one Result can collect several
         * calls and be compared as a single list.
         */
        final List<Object> settled = new ArrayList<>();

        public void resolve(Object value) {
            settled.add(value);
        }

        public void reject(String code, String message) {
            // Only the message is kept and the code is dropped, so two rejections with different
            // codes look the same in the list.
            settled.add(message);
        }

        public void reject(Throwable throwable) {
            settled.add(throwable);
        }
    }

    /**
     * Builds a fresh module list on every call, so two lookups give different instances. A name
     * that matches nothing fails the test instead of returning null, and type.cast throws if the
     * name belongs to another class.
     */
    private <T> T module(String name, Class<T> type) {
        for (NativeModule module : new CustomPackage().createNativeModules(context)) {
            if (module.getName().equals(name)) {
                return type.cast(module);
            }
        }
        throw new AssertionError(name + " is not registered");
    }

    @Test
    public void sharedPreferencesModuleStoresBooleans() {
        SharedPreferencesModule module = module("SharedPreferencesModule", SharedPreferencesModule.class);
        Result result = new Result();
        module.setItem("a", true, result);
        module.getItem("a", result);
        module.getItem("never", result);
        // The expected list is null from setItem, true for the stored key, and false, not null,
        // for a key never written. Arrays.asList is used because List.of rejects null.
        assertEquals(Arrays.asList(null, true, false), result.settled);
        // The value must also be readable under this preferences file name, which ties the module
        // to that name.
        assertEquals(true, RuntimeEnvironment.getApplication()
                .getSharedPreferences("TianTianSharedPrefs", Context.MODE_PRIVATE).getBoolean("a", false));
    }

    @Test
    public void linkingCustomResetsTheCurrentIntent() {
        LinkingCustom module = module("LinkingCustom", LinkingCustom.class);
        Result result = new Result();
        // This first call comes before any activity has resumed, so the current activity is null.
        // The expected list shows the call still resolves true.
        module.resetURL(result);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("tiantian://house/1"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // Does what the bridge does when the React screen resumes, making this deep-linked
        // activity the module's current one.
        context.onHostResume(activity);
        module.resetURL(result);
        // After the reset, the activity's intent is expected to be a main-action intent with no
        // data, so the old deep link cannot be read again.
        assertEquals(Intent.ACTION_MAIN, activity.getIntent().getAction());
        assertNull(activity.getIntent().getData());
        assertEquals(List.of(true, true), result.settled);
    }
}
