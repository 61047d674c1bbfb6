/*
 * Stand-in for the vivo ad SDK, which can't be had here: what its unified ads share. A load calls
 * back ready with the ad's view, one solid colour with the word 广告; the view calls back shown
 * once it is on screen, and a tap on it takes the ad away.
 */
package com.vivo.mobilead.unified;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

abstract class UnifiedAd {
    final TextView adView;
    private final AdParams params;
    private final UnifiedAdListener listener;

    UnifiedAd(Activity activity, AdParams params, final UnifiedAdListener listener, int color) {
        this.params = params;
        this.listener = listener;
        adView = new TextView(activity) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                listener.onAdShow();
            }
        };
        adView.setText("广告");
        adView.setGravity(Gravity.CENTER);
        adView.setPadding(16, 16, 16, 16);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(color);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                destroy();
            }
        });
    }

    public void loadAd() {
        Log.d("VivoAd", "load " + getClass().getSimpleName() + " " + params.positionId);
        // Calls back ready at once, on the calling thread; the vivo SDK loads over the network
        // first.
        listener.onAdReady(adView);
    }

    public void destroy() {
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
