package com.valdevel.tiantianxuanfang;

import com.facebook.react.ReactActivity;

/**
 * The React Native screen that TempActivity opens once the privacy terms are agreed.
 */
public class MainActivity extends ReactActivity {

    /**
     * The name the JavaScript side registers its root component under.
     */
    @Override
    protected String getMainComponentName() {
        // This must stay equal to the name registered in JavaScript, so change both together.
        return "tiantianxuanfang";
    }
}
