/*
 * Hands the intent that launched this activity to WeChatModule.handleIntent and finishes right
 * away, showing no content of its own.
 */
package com.valdevel.tiantianxuanfang.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.theweflex.react.WeChatModule;

public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatModule.handleIntent(getIntent());
        finish();
    }

}
