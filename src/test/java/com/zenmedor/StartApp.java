/*
 * Boots the app from its launcher intent and prints the text of the first dialog's title, message
 * and two buttons. It then renders that dialog to a PNG to look at. Nothing is asserted, so it
 * fails only when something throws, for instance when no dialog was shown. NATIVE graphics mode
 * makes Robolectric draw real pixels into the bitmap.
 */
package com.zenmedor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.valdevel.tiantianxuanfang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, prints what the first screen shows and draws it to
 * target/start.png. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so the test follows whichever activity is
        // marked as the launcher instead of naming one.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume, so the first screen has opened its dialog by the
        // time this returns.
        Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each view is cast to TextView. An id missing from the dialog's layout gives null and
        // then a NullPointerException.
        for (int id : new int[] {R.id.title, R.id.message, R.id.no, R.id.yes}) {
            System.out.println(((TextView) dialog.findViewById(id)).getText());
        }
        View view = dialog.getWindow().getDecorView();
        // The width is fixed at 640 pixels (320 times 2). The height is left unspecified, so the
        // view takes whatever height its content needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(320 * 2, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // A grey background, so that transparent parts of the dialog window still show up in the
        // image.
        bitmap.eraseColor(0xFF808080);
        view.draw(new Canvas(bitmap));
        // The path is relative, so the file goes into the target folder of the working directory,
        // and that folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn to target/start.png");
    }
}
