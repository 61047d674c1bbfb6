/* Stand-in for the vivo ad SDK, which can't be had here: an interstitial ad, image or video, shown full screen. */
package com.vivo.mobilead.unified;

import android.app.Activity;
import android.app.Dialog;

public class UnifiedVivoInterstitialAd extends UnifiedAd {
    private final Dialog dialog;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedAdListener listener) {
        super(activity, params, listener, 0xFF2980B9);
        dialog = new Dialog(activity, android.R.style.Theme_Material_NoActionBar_Fullscreen);
    }

    public void showAd() {
        dialog.setContentView(adView);
        dialog.show();
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showVideoAd(Activity activity) {
        showAd();
    }

    @Override
    public void destroy() {
        dialog.dismiss();
    }
}
