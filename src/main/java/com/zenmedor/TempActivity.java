/*
 * Acts as a gate in front of MainActivity: on creation it reads the boolean showHomeTip from the
 * private XiaoZhiSharedPrefs file and, when it is true, starts MainActivity and finishes.
 * Otherwise it builds a CommonDialog with a title, a message whose two bracketed titles open web
 * pages, and agree and disagree buttons. Agreeing stores true under showHomeTip and moves on to
 * MainActivity; disagreeing only closes the dialog and this activity, so the dialog appears again
 * on the next launch. Back and outside taps cannot cancel the dialog, so one of the two buttons
 * ends it.
 */
package com.zenmedor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;

import com.valdevel.tiantianxuanfang.CommonDialog;
import com.valdevel.tiantianxuanfang.MainActivity;
import com.valdevel.tiantianxuanfang.R;

public class TempActivity extends Activity {

    private final static String PREFERENCES_NAME = "XiaoZhiSharedPrefs";

    private CommonDialog privacyDialog;

    private SharedPreferences.Editor editor;

    private String userRegisterPolicyUrl = "https://api.example/api/content/customer/useAgreement/tiantian";
    private String privacyPolicyUrl = "https://api.example/api/content/agent/agreement/privacy/tiantian";

    private SharedPreferences getSharedPreferences() {
        return getSharedPreferences(PREFERENCES_NAME, Activity.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and any view creation so it takes effect; passing
        // null to super.onCreate means no saved instance state is restored.
        setTheme(R.style.AppTheme);
        super.onCreate(null);
        checkIfAgreePrivacy();
    }

    private void checkIfAgreePrivacy() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        boolean ifAgree = sharedPreferences.getBoolean("showHomeTip", false);
        System.out.println("ifAgree :>>"+ifAgree);
        if(ifAgree) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            TempActivity.this.finish();
        } else {
            // Every setter runs inside initPrivacyDialog before show, because CommonDialog applies
            // them only in its onCreate on first show.
            initPrivacyDialog();
            privacyDialog.show();
        }
    }

    private void initPrivacyDialog() {
        privacyDialog = new CommonDialog(this);
        privacyDialog.setContentView(R.layout.common_dialog);
        privacyDialog.setYesOnclickListener("同意", new CommonDialog.yesButtonOnclickListener() {
            @Override
            public void onYesClick() {
                SharedPreferences sharedPreferences = getSharedPreferences();
                // commit writes synchronously, so the flag is stored before MainActivity starts.
                editor = sharedPreferences.edit();
                editor.putBoolean("showHomeTip", true);
                editor.commit();
                // CommonDialog buttons do not dismiss the dialog on their own, so each listener
                // calls dismiss before finishing the activity.
                privacyDialog.dismiss();
                Intent intent = new Intent(TempActivity.this, MainActivity.class);
                startActivity(intent);
                TempActivity.this.finish();
            }
        });
        privacyDialog.setNoOnclickListener("不同意", new CommonDialog.noButtonOnclickListener() {
            @Override
            public void onNoClick() {
                privacyDialog.dismiss();
                TempActivity.this.finish();
            }
        });
        privacyDialog.setTitle("欢迎使用天天选房APP");
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append("为更好保障您的个人权益，请您在使用本应用前,仔细阅读《用户服务协议》及《隐私声明》;以便您能更好地帮助您快速了解本应用如何收集、使用、传输、存储、对外提供、保护您的个人信息及您的权利如何行使。");
        ClickableSpan viewUserAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startWebView(userRegisterPolicyUrl);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Only the color is changed; super.updateDrawState keeps the default link
                // underline.
                ds.setColor(Color.parseColor("#6D6DF7"));
            }
        };

        ClickableSpan viewPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startWebView(privacyPolicyUrl);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6D6DF7"));
            }
        };
        // Offsets index the message string: characters 26 to 33 are the first bracketed title with
        // its brackets and 35 to 40 the second, since setSpan ends are exclusive; editing the text
        // means recounting both ranges.
        spanStr.setSpan(viewUserAgreement,26,34, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanStr.setSpan(viewPrivacyPolicy,35,41, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // No message listener is set, so CommonDialog keeps these ClickableSpans as they are, and
        // the LinkMovementMethod it sets lets them receive taps.
        privacyDialog.setMessage(spanStr);
        Window dialogWindow = privacyDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_shape);
    }

    private void startWebView(String url) {
        // The URL is handed to whatever app handles ACTION_VIEW for it, outside this app.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

}
