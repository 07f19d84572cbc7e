/*
 * Starts each WeChat callback activity with a reply intent and checks four things. The activity
 * must pass that very intent to WeChatModule.handleIntent, finish at once, set no content view,
 * and be exported in the manifest so that another app can start it.
 */
package com.valdevel.tiantianxuanfang.wxapi;

import static org.junit.Assert.assertNull;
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

    private static void assertHandsOn(Class<? extends Activity> type) throws Exception {
        // The errcode extra only makes the intent look like an SDK reply; the assertions check the
        // intent's identity, not its content.
        Intent reply = new Intent().putExtra("_wxapi_baseresp_errcode", 0);
        Activity activity = Robolectric.buildActivity(type, reply).create().get();
        // handledIntents is static and never cleared between tests, so the check reads the newest
        // entry rather than the list's size. assertSame needs the same object, not a copy.
        assertSame(reply, WeChatModule.handledIntents.get(WeChatModule.handledIntents.size() - 1));
        assertTrue(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getContentView());
        // Reads the exported flag from the manifest entry for this activity's component.
        assertTrue(activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).exported);
    }

    @Test
    public void signInAndShareRepliesReachWeChatModule() throws Exception {
        assertHandsOn(WXEntryActivity.class);
    }

    @Test
    public void paymentRepliesReachWeChatModule() throws Exception {
        assertHandsOn(WXPayEntryActivity.class);
    }
}
