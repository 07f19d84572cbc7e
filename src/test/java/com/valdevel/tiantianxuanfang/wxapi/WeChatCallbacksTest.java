package com.valdevel.tiantianxuanfang.wxapi;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.theweflex.react.WeChatModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WeChatCallbacksTest {

    private static void assertHandsOn(Class<? extends Activity> type) {
        Intent reply = new Intent().putExtra("_wxapi_baseresp_errcode", 0);
        Activity activity = Robolectric.buildActivity(type, reply).create().get();
        assertSame(reply, WeChatModule.handledIntents.get(WeChatModule.handledIntents.size() - 1));
        assertTrue(activity.isFinishing());
        assertTrue(Shadows.shadowOf(activity).getContentView() == null);
    }

    @Test
    public void signInAndShareRepliesReachWeChatModule() {
        assertHandsOn(WXEntryActivity.class);
    }

    @Test
    public void paymentRepliesReachWeChatModule() {
        assertHandsOn(WXPayEntryActivity.class);
    }
}
