/*
 * Covers the consent dialog that TempActivity shows on launch, reading dialogs and started intents
 * from Robolectric's shadows. With no stored consent, the dialog cannot be dismissed by touching
 * outside it or by pressing back. Agreeing stores a flag in a private preferences file and starts
 * MainActivity, while declining finishes the activity and stores nothing. A stored flag skips the
 * dialog, and the two links in the message are expected to open the agreement and privacy pages.
 */
package com.zenmedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.TextView;

import com.valdevel.tiantianxuanfang.MainActivity;
import com.valdevel.tiantianxuanfang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TempActivityTest {

    private static SharedPreferences prefs() {
        // TempActivity is expected to keep consent under this preferences file name and the
        // showHomeTip key. Robolectric starts each test with empty preferences.
        return RuntimeEnvironment.getApplication().getSharedPreferences("XiaoZhiSharedPrefs", Context.MODE_PRIVATE);
    }

    private static TempActivity launch() {
        // setup() runs the lifecycle up to resume, so anything TempActivity shows or starts on
        // launch has already happened.
        return Robolectric.buildActivity(TempActivity.class).setup().get();
    }

    private static Dialog dialog() {
        // Returns the latest dialog shown in this test, or null if none was shown, which the skip
        // test relies on.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    private static ClickableSpan[] links(Spanned message) {
        return message.getSpans(0, message.length(), ClickableSpan.class);
    }

    private static void assertOpensMainActivity(TempActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Also builds MainActivity from the intent TempActivity sent, so a crash while the React
        // screen starts fails these tests too.
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void firstLaunchAsksForConsent() {
        TempActivity activity = launch();
        assertTrue(dialog().isShowing());
        assertFalse(activity.isFinishing());
        assertEquals("欢迎使用天天选房APP", text(R.id.title));
        assertEquals("不同意", text(R.id.no));
        assertEquals("同意", text(R.id.yes));
        Spanned message = (Spanned) ((TextView) dialog().findViewById(R.id.message)).getText();
        ClickableSpan[] links = links(message);
        // Exactly two spans are expected, in text order, so links[0] is the agreement and links[1]
        // is the privacy notice.
        assertEquals(2, links.length);
        assertEquals("《用户服务协议》", message.subSequence(message.getSpanStart(links[0]), message.getSpanEnd(links[0])).toString());
        assertEquals("《隐私声明》", message.subSequence(message.getSpanStart(links[1]), message.getSpanEnd(links[1])).toString());
        // Touching outside and pressing back must both leave the dialog up, so the only way out is
        // one of the two buttons.
        assertFalse(shadowOf(dialog()).isCancelableOnTouchOutside());
        dialog().onBackPressed();
        assertTrue(dialog().isShowing());
    }

    @Test
    public void agreeStoresConsentAndOpensMainActivity() {
        TempActivity activity = launch();
        Dialog dialog = dialog();
        ((Button) dialog.findViewById(R.id.yes)).performClick();
        assertTrue(prefs().getBoolean("showHomeTip", false));
        assertFalse(dialog.isShowing());
        assertOpensMainActivity(activity);
    }

    @Test
    public void declineClosesAndAsksAgainNextLaunch() {
        TempActivity activity = launch();
        Dialog dialog = dialog();
        ((Button) dialog.findViewById(R.id.no)).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Declining writes nothing, not even false, so the next launch finds no key and asks
        // again.
        assertTrue(prefs().getAll().isEmpty());
        // Relaunching in the same test keeps the empty preferences, and dialog() now returns the
        // new activity's dialog.
        launch();
        assertTrue(dialog().isShowing());
    }

    @Test
    public void launchAfterAgreeingSkipsTheDialog() {
        // commit() writes synchronously, so the flag is stored before the activity reads it.
        prefs().edit().putBoolean("showHomeTip", true).commit();
        TempActivity activity = launch();
        assertNull(dialog());
        assertOpensMainActivity(activity);
    }

    @Test
    public void linksOpenTheirPolicies() {
        TempActivity activity = launch();
        TextView message = dialog().findViewById(R.id.message);
        ClickableSpan[] links = links((Spanned) message.getText());
        // getNextStartedActivity removes the intent it returns from the queue, so reading right
        // after each tap pairs every link with its own intent.
        links[0].onClick(message);
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, agreement.getAction());
        assertEquals("https://api.example/api/content/customer/useAgreement/tiantian", agreement.getDataString());
        links[1].onClick(message);
        assertEquals("https://api.example/api/content/agent/agreement/privacy/tiantian",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
