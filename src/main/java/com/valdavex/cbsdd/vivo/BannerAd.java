/*
 * Shows a vivo banner across the bottom of the game's activity, keeping all its state in static
 * fields so the static showAd and hideAd work without an instance. loadAd must run first: it only
 * stores the activity and builds the parameters. Each showAd destroys any banner still held, then
 * creates and loads a new one. The listener adds the view once the SDK reports it ready.
 */
package com.valdavex.cbsdd.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.AdParams;
import com.vivo.mobilead.unified.UnifiedAdListener;
import com.vivo.mobilead.unified.UnifiedVivoBannerAd;

public class BannerAd {
    private static Activity activity;
    private static AdParams adParams;
    private static UnifiedVivoBannerAd vivoBannerAd;
    private static UnifiedAdListener bannerAdListener = new UnifiedAdListener() {
        @Override
        public void onAdReady(View adView) {
            Log.d("SDKInit", "banner onAdReady");
            // MATCH_PARENT width with WRAP_CONTENT height and BOTTOM gravity lays the banner
            // full-width along the bottom edge, over the game.
            activity.addContentView(adView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        @Override
        public void onAdShow() {
            Log.d("SDKInit", "banner onAdShow");
        }
    };

    public void loadAd(Activity activity) {
        BannerAd.activity = activity;
        adParams = new AdParams.Builder("YOUR_BANNER_POS_ID").build();
    }

    public static void showAd() {
        // Clears the previous banner first, so repeated calls keep at most one banner held.
        hideAd();
        vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    public static void hideAd() {
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
            vivoBannerAd = null;
        }
    }
}
