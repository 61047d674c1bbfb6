/*
 * Creates one object of each ad kind and lets the game fetch them. InitAd must run before the
 * getters return anything but null. It tells the vivo SDK the player agreed, then constructs each
 * ad and calls its loadAd with the activity. For the ads whose code is shown here, loadAd only
 * stores the activity and builds position parameters, and nothing is fetched until a show method
 * runs.
 */
package com.valdavex.cbsdd.vivo;

import android.app.Activity;

public class GameClassInit {
    private static VideoAd videoAd;
    private static BannerAd bannerAd;
    private static IconAd iconAd;
    private static InsertAd insertAd;
    private static UnifiedInsertAd unifiedInsertAd;
    private static TempAd tempAd;
    private static TempBannerAd tempBannerAd;

    /**
     * Runs once the player has agreed: the vivo SDK is told first, then every ad is readied.
     */
    public static void InitAd(Activity activity) {
        VIVOPlatform.getInstance().OnPrivacyAgreed(activity);
        videoAd = new VideoAd();
        videoAd.loadAd(activity);
        bannerAd = new BannerAd();
        bannerAd.loadAd(activity);
        iconAd = new IconAd();
        iconAd.loadAd(activity);
        insertAd = new InsertAd();
        insertAd.loadAd(activity);
        unifiedInsertAd = new UnifiedInsertAd();
        unifiedInsertAd.loadAd(activity);
        tempAd = new TempAd();
        tempAd.loadAd(activity);
        tempBannerAd = new TempBannerAd();
        tempBannerAd.loadAd(activity);
    }

    /**
     * Each getter hands out the shared instance as it stands: null before InitAd, and a new object
     * after every later InitAd call.
     */
    public static VideoAd GetVideoAdView() {
        return videoAd;
    }

    public static BannerAd GetBannerAdView() {
        return bannerAd;
    }

    public static IconAd GetIconAdView() {
        return iconAd;
    }

    public static InsertAd GetInsertAdView() {
        return insertAd;
    }

    public static UnifiedInsertAd GetUnifiedInsertAdView() {
        return unifiedInsertAd;
    }

    public static TempAd GetTempAdView() {
        return tempAd;
    }

    public static TempBannerAd GetTempBannerAdView() {
        return tempBannerAd;
    }
}
