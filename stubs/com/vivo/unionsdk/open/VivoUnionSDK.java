/*
 * Stand-in for the vivo union SDK, which can't be had here: asks whether to leave the game, and
 * logs under "VivoUnionSDK" that the privacy policy was agreed.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {
    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .show();
    }

    public static void onPrivacyAgreed(Context context) {
        Log.d("VivoUnionSDK", "onPrivacyAgreed " + context.getPackageName());
    }
}
