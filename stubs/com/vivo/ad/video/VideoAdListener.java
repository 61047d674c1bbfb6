/* Stand-in for the vivo ad SDK, which can't be had here: what a rewarded video ad calls back. */
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String errorMsg);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int position);

    void onVideoCloseAfterComplete();

    void onVideoError(String errorMsg);

    void onFrequency();

    void onNetError(String errorMsg);

    void onRequestLimit();

    void onVideoCached();

    void onRewardVerify();
}
