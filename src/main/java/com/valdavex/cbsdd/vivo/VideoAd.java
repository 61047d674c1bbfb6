/*
 * Loads and shows a vivo rewarded video ad. loadAd stores the activity and builds the ad params,
 * and showAd then creates a new VivoVideoAd and requests a load. The ad appears only once the
 * listener hears onVideoCached. onRewardVerify is the only callback that reaches Unity; all the
 * others just log.
 */
package com.valdavex.cbsdd.vivo;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class VideoAd {
    private Activity activity;
    private VideoAdParams adParams;
    private VivoVideoAd vivoVideoAd;
    private VideoAdListener videoAdListener = new VideoAdListener() {
        @Override
        public void onAdLoad() {
            //广告加载成功
            Log.d("SDKInit", "onAdLoad");
        }

        @Override
        public void onAdFailed(String errorMsg) {
            //广告加载失败
            Log.d("SDKInit", "onAdFailed: "+errorMsg);
        }

        @Override
        public void onVideoStart() {
            //广告开始播放
            Log.d("SDKInit", "onVideoStart");
        }

        @Override
        public void onVideoCompletion() {
            //广告播放结束
            Log.d("SDKInit", "onVideoCompletion");
        }

        @Override
        public void onVideoClose(int i) {
            Log.d("SDKInit", "onVideoClose");
        }

        @Override
        public void onVideoCloseAfterComplete() {
            Log.d("SDKInit", "onVideoCloseAfterComplete");
        }

        @Override
        public void onVideoError(String errorMsg) {
            //广告播放错误
            Log.d("SDKInit", "onVideoError");
        }

        @Override
        public void onFrequency() {
            // 频率控制
            Log.d("SDKInit", "onFrequency");
        }

        @Override
        public void onNetError(String s) {
            Log.d("SDKInit", "onNetError");
        }

        @Override
        public void onRequestLimit() {
            Log.d("SDKInit", "onRequestLimit");
        }

        @Override
        public void onVideoCached() {
            Log.d("SDKInit", "onVideoCached");
            // Showing waits for the cache event, so showAd itself never displays anything; it uses
            // the instance most recently created by showAd.
            vivoVideoAd.showAd(activity);
        }

        @Override
        public void onRewardVerify() {
            Log.d("SDKInitttttt", "guanggaokanwanle-------------");
            // Calls the "VideoOverCallBack" method on the Unity object "AdObj" with an empty
            // message; the game receives no other signal from this class.
            UnityPlayer.UnitySendMessage("AdObj", "VideoOverCallBack", "");
        }
    };

    protected void initAdParams() {
        adParams =new VideoAdParams.Builder("YOUR_VIDEO_POS_ID").build();
    }

    /**
     * showAd reads the activity and params set here, so this must run first.
     */
    public void loadAd(Activity activity) {
        this.activity = activity;
        initAdParams();
    }
    public void showAd() {
        vivoVideoAd = new VivoVideoAd(activity, adParams, videoAdListener);
        vivoVideoAd.loadAd();
    }
}
