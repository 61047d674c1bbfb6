/*
 * Loads vivo interstitials in an image form and a video form, each from its own position id.
 * loadAd must run first to store the activity and build both parameter sets. loadImgAd and
 * showVideoAd set the video flag, replace the held ad and start its load. When the ad is ready,
 * the shared listener reads the flag to choose showVideoAd or showAd.
 */
package com.valdavex.cbsdd.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.unified.AdParams;
import com.vivo.mobilead.unified.UnifiedAdListener;
import com.vivo.mobilead.unified.UnifiedVivoInterstitialAd;

public class UnifiedInsertAd {
    private Activity activity;
    private AdParams imgAdParams;
    private AdParams videoAdParams;
    /**
     * Holds the form of the last load call. Calling both forms before the first is ready leaves
     * the flag and the held ad at the second.
     */
    private boolean video;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private UnifiedAdListener interstitialAdListener = new UnifiedAdListener() {
        @Override
        public void onAdReady(View adView) {
            Log.d("SDKInit", "interstitial onAdReady");
            if (video) {
                vivoInterstitialAd.showVideoAd(activity);
            } else {
                vivoInterstitialAd.showAd();
            }
        }

        @Override
        public void onAdShow() {
            Log.d("SDKInit", "interstitial onAdShow");
        }
    };

    public void loadAd(Activity activity) {
        this.activity = activity;
        imgAdParams = new AdParams.Builder("YOUR_INTERSTITIAL_POS_ID").build();
        videoAdParams = new AdParams.Builder("YOUR_INTERSTITIAL_VIDEO_POS_ID").build();
    }

    public void loadImgAd() {
        video = false;
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, imgAdParams, interstitialAdListener);
        vivoInterstitialAd.loadAd();
    }

    public void showVideoAd() {
        video = true;
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, videoAdParams, interstitialAdListener);
        vivoInterstitialAd.loadVideoAd();
    }
}
