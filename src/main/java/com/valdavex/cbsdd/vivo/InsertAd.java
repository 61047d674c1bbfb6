package com.valdavex.cbsdd.vivo;

/**
 * The interstitial image ad of UnifiedInsertAd, under the name the activity calls it by.
 */
public class InsertAd extends UnifiedInsertAd {
    /**
     * Only loads; the ad shows from the ready callback.
     */
    public void showAd() {
        loadImgAd();
    }
}
