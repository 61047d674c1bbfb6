/*
 * Shows a vivo floating icon ad, with all state kept per instance, unlike BannerAd. showAd
 * destroys the icon held, builds a new one from the current parameters and loads it. The listener
 * then shows it in the stored activity. reSetPosId only swaps the parameters, so a new id takes
 * effect at the next showAd.
 */
package com.valdavex.cbsdd.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.unified.AdParams;
import com.vivo.mobilead.unified.UnifiedAdListener;
import com.vivo.mobilead.unified.UnifiedVivoFloatIconAd;

public class IconAd {
    private Activity activity;
    private AdParams adParams;
    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    private UnifiedAdListener iconAdListener = new UnifiedAdListener() {
        @Override
        public void onAdReady(View adView) {
            Log.d("SDKInit", "icon onAdReady");
            // Uses the field, which holds the icon made by the latest showAd.
            vivoFloatIconAd.showAd(activity);
        }

        @Override
        public void onAdShow() {
            Log.d("SDKInit", "icon onAdShow");
        }
    };

    public void loadAd(Activity activity) {
        this.activity = activity;
        reSetPosId("YOUR_ICON_POS_ID");
    }

    /**
     * The next load uses this ad position id.
     */
    public void reSetPosId(String id) {
        adParams = new AdParams.Builder(id).build();
    }

    public void showAd() {
        hideAd();
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(activity, adParams, iconAdListener);
        vivoFloatIconAd.loadAd();
    }

    public void hideAd() {
        if (vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
            vivoFloatIconAd = null;
        }
    }
}
