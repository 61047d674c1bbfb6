/*
 * Stand-in for the vivo ad SDK, which can't be had here: a load calls back loaded, then cached;
 * a show plays the video through, calling back started, completed and reward verified.
 */
package com.vivo.mobilead.video;

import android.app.Activity;
import android.util.Log;

import com.vivo.ad.video.VideoAdListener;

public class VivoVideoAd {
    private final VideoAdParams params;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        Log.d("VivoAd", "load VivoVideoAd " + params.positionId);
        listener.onAdLoad();
        listener.onVideoCached();
    }

    /**
     * Calls back at once; vivo plays the video first.
     */
    public void showAd(Activity activity) {
        listener.onVideoStart();
        listener.onVideoCompletion();
        listener.onRewardVerify();
    }
}
