// Stand-in for React Native's JSApplicationIllegalArgumentException: a module's error for JavaScript.
package com.facebook.react.bridge;

public class JSApplicationIllegalArgumentException extends RuntimeException {
    public JSApplicationIllegalArgumentException(String message) {
        super(message);
    }
}
