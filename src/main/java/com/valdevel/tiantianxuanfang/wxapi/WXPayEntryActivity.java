/*
 * Forwards its launching intent to WeChatModule.handleIntent, then finishes at once without
 * setting any layout, just as WXEntryActivity does.
 */
package com.valdevel.tiantianxuanfang.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.theweflex.react.WeChatModule;

public class WXPayEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatModule.handleIntent(getIntent());
        finish();
    }
}
