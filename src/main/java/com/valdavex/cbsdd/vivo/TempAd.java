/*
 * Shows a vivo native template ad added onto the activity at a set gravity. The public constructor
 * uses CENTER and a built-in position id; the protected one lets a subclass choose both. loadAd
 * stores the activity and builds the parameters, and must come before showAd. Each showAd destroys
 * the ad held, creates and loads a new one. The listener adds the ready view full-width at that
 * gravity.
 */
package com.valdavex.cbsdd.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.AdParams;
import com.vivo.mobilead.unified.UnifiedAdListener;
import com.vivo.mobilead.unified.UnifiedVivoNativeExpressAd;

/**
 * A native template ad over the game; TempBannerAd places the same at the bottom.
 */
public class TempAd {
    private final String posId;
    /**
     * A Gravity constant for the FrameLayout layout params, such as CENTER here or BOTTOM from
     * TempBannerAd.
     */
    private final int gravity;
    private Activity activity;
    private AdParams adParams;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private UnifiedAdListener expressAdListener = new UnifiedAdListener() {
        @Override
        public void onAdReady(View adView) {
            Log.d("SDKInit", "template onAdReady");
            activity.addContentView(adView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        }

        @Override
        public void onAdShow() {
            Log.d("SDKInit", "template onAdShow");
        }
    };

    public TempAd() {
        this("YOUR_TEMP_POS_ID", Gravity.CENTER);
    }

    protected TempAd(String posId, int gravity) {
        this.posId = posId;
        this.gravity = gravity;
    }

    public void loadAd(Activity activity) {
        this.activity = activity;
        adParams = new AdParams.Builder(posId).build();
    }

    public void showAd() {
        // The field is not nulled here, since the next line replaces it.
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
        }
        nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, adParams, expressAdListener);
        nativeExpressAd.loadAd();
    }
}
