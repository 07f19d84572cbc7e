// Stand-in for react-native-wechat's WeChatModule: WeChat's SDK and app are not here, so it only
// keeps each intent the wxapi activities hand it, newest last, for the bridge to read.
package com.theweflex.react;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class WeChatModule {
    public static final List<Intent> handledIntents = new ArrayList<>();

    public static void handleIntent(Intent intent) {
        handledIntents.add(intent);
    }
}
