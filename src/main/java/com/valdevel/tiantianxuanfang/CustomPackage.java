package com.valdevel.tiantianxuanfang;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

/**
 * Hands the app's own native modules to the React Native bridge.
 */
public class CustomPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // JavaScript reaches each module by its getName(), so a module left out of this list
        // cannot be called from there.
        return Arrays.<NativeModule>asList(new LinkingCustom(reactContext), new SharedPreferencesModule(reactContext));
    }
}
