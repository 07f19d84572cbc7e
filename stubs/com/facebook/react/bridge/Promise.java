// Stand-in for React Native's Promise: the bridge hands one to a @ReactMethod, which settles it
// for JavaScript.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);

    void reject(Throwable throwable);
}
