/*
 * Hands text to another app: sendSMS opens an SMS composer with the text as sms_body through the
 * given activity, and sendWXTextMsg sends plain text to the one package named in the intent
 * through the stored context.
 */
package com.xd.smartlock.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** 把开锁密码交给短信或微信发送 */
public class ShareUtil {
    private final Context context;

    public ShareUtil(Context context) {
        this.context = context;
    }

    public void sendSMS(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text);
        activity.startActivity(intent);
    }

    public void sendWXTextMsg(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.tencent.mm");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // No NEW_TASK flag is set, so the context must be an Activity, as
        // BaseActivity.getShareUtil gives; if that package isn't installed, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(intent);
    }
}
