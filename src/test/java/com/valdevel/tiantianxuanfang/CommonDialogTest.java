/*
 * Checks how CommonDialog handles a tap on a link in its message. With a message listener set, the
 * tapped span's URL goes to the listener and no activity starts. Without a listener, the tap is
 * expected to start an activity that carries that URL as its data. The tapLink helper reads the
 * message view back from the dialog after show() and fires the link directly.
 */
package com.valdevel.tiantianxuanfang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    private static void tapLink(CommonDialog dialog) {
        TextView message = dialog.findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        // Fires the first ClickableSpan found over the whole text. The cast assumes setMessage
        // kept the text Spanned, and the index throws if no span is there.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(message);
    }

    @Test
    public void messageListenerGetsTheTappedLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpannableString message = new SpannableString("查看条款");
        // The URLSpan covers indices 2 to 4, which are the last two of the four characters.
        // URLSpan is a ClickableSpan, so tapLink finds it.
        message.setSpan(new URLSpan("https://terms.example/"), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        List<String> tapped = new ArrayList<>();

        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle("条款");
        dialog.setMessage(message);
        dialog.setMessageOnclickListener(tapped::add);
        dialog.show();
        tapLink(dialog);
        assertEquals(List.of("https://terms.example/"), tapped);
        // With a listener, the tap must not also launch a viewer. Robolectric records every
        // started activity, so null here means none was started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // This dialog gets the same message but no listener, and the tap is expected to start an
        // activity whose data is the span's URL.
        CommonDialog plain = new CommonDialog(activity);
        plain.setMessage(message);
        plain.show();
        tapLink(plain);
        assertEquals("https://terms.example/", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
