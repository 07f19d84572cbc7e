/*
 * Builds a two-button dialog that cannot be cancelled; its setters only store the title, message,
 * button texts and listeners, which are applied once, when the dialog is first created. onCreate
 * inflates a layout looked up by name, then initView binds the four views, initData copies the
 * stored values into them and initEvent wires the buttons to the stored listeners, so every setter
 * must be called before the first show. Neither button dismisses the dialog; a tap only forwards
 * to its listener. When a message listener is set and the message is Spanned, its URLSpans are
 * rewritten to report their URL to that listener.
 */
package com.valdevel.tiantianxuanfang;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class CommonDialog extends Dialog{
    private Button yes;//确定按钮
    private Button no;//取消按钮
    private TextView message;//消息提示文本
    private TextView titleTV;//消息标题文本
    /**
     * Null until setTitle is called; a null value leaves the title text from the layout unchanged.
     */
    private String titleStr;//从外界设置的title文本
    /**
     * Kept as a CharSequence so spans in the message survive; null leaves the layout's message
     * text as it is.
     */
    private CharSequence messageStr;//从外界设置的消息文本
    //确定文本和取消文本的显示内容
    private String yesStr, noStr;
    /**
     * 确定按钮和取消按钮的监听
     */
    private yesButtonOnclickListener yesButtonOnclickListener;
    private noButtonOnclickListener noButtonOnclickListener;

    /**
     * When non-null, URLSpans in a Spanned message become callbacks carrying their URL instead of
     * opening it.
     */
    private messageOnclickListener messageOnclickListener;
    /**
     * Resolves a resource by name and type in the app's own package at run time;
     * Resources.getIdentifier returns 0 when nothing matches.
     */
    private int getResourcesId(String name, String type) {
        Context context = getContext();
        Resources resource = context.getResources();
        return resource.getIdentifier(name, type, context.getPackageName());
    }
    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonDialog(Context context) {
        super(context);
    }
    /**
     * 设置按钮的文字和监听
     */
    public void setNoOnclickListener(String str, noButtonOnclickListener onNoOnclickListener) {
        // A null text keeps whatever label was set before, but the listener is always replaced, so
        // passing null clears the callback.
        if (str != null) {
            noStr = str;
        }
        this.noButtonOnclickListener = onNoOnclickListener;
    }
    public void setYesOnclickListener(String str,yesButtonOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesButtonOnclickListener = onYesOnclickListener;
    }

    public void setMessageOnclickListener(messageOnclickListener onMessageOnclickListener) {
        this.messageOnclickListener = onMessageOnclickListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(getResourcesId("common_dialog", "layout"));
        // Neither tapping outside nor the back key dismisses the dialog, so a choice must be made
        // through the buttons.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // initView must run first, since initData and initEvent dereference the view fields it
        // assigns.
        initView();
        initData();
        initEvent();
    }
    /**
     * 初始化界面控件
     */
    private void initView() {
        yes = findViewById(getResourcesId("yes","id"));
        no = findViewById(getResourcesId("no","id"));
        titleTV = findViewById(getResourcesId("title","id"));
        message = findViewById(getResourcesId("message","id"));
    }

    /**
     * 初始化界面控件的显示数据
     */
    private void initData() {
        //如果用户自定了title和message
        if (titleStr != null) {
            titleTV.setText(titleStr);
        }
        // The message needs LinkMovementMethod for ClickableSpans in it to receive taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        //设置了消息点击监听时，消息中的链接交给监听处理，不再直接打开
        if (messageOnclickListener != null && messageStr instanceof Spanned) {
            // Copies the message into a mutable builder so spans can be swapped; a plain String
            // message skips this block. For each URLSpan, a ClickableSpan is laid over the same
            // start, end and flags.
            SpannableStringBuilder builder = new SpannableStringBuilder(messageStr);
            for (final URLSpan urlSpan : builder.getSpans(0, builder.length(), URLSpan.class)) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        messageOnclickListener.messageClick(urlSpan.getURL());
                    }
                }, builder.getSpanStart(urlSpan), builder.getSpanEnd(urlSpan), builder.getSpanFlags(urlSpan));
                // Removing the URLSpan stops its own onClick, which opens the URL with a view
                // intent, from firing alongside the listener.
                builder.removeSpan(urlSpan);
            }
            // The rewritten copy replaces the stored message, so the setText below shows the
            // callback spans.
            messageStr = builder;
        }
        if (messageStr != null) {
            message.setText(messageStr);
        }
        //如果设置按钮的文字
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);

        }
    }
    /**
     * 初始化界面的确定和取消监听
     */
    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap never dismisses the dialog here; the listener must call dismiss itself,
                // and with no listener the tap does nothing.
                if (yesButtonOnclickListener != null) {
                    yesButtonOnclickListener.onYesClick();
                }
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noButtonOnclickListener != null) {
                    noButtonOnclickListener.onNoClick();
                }
            }
        });
    }
    /**
     * 从外界Activity为Dialog设置标题
     */
    public void setTitle(String title) {
        // Only stores the text; initData copies it into the view once, so calls after the first
        // show do not change the displayed title.
        titleStr = title;
    }
    /**
     * 从外界Activity为Dialog设置dialog的message
     */
    public void setMessage(CharSequence message) {
        messageStr = message;
    }
    /**
     * 设置确定按钮和取消被点击的接口
     */
    public interface yesButtonOnclickListener {
        public void onYesClick();
    }
    public interface noButtonOnclickListener {
        public void onNoClick();
    }

    public interface messageOnclickListener {
        public void messageClick(String url);
    }
}
