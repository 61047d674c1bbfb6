/*
 * TempAd with its own position id, laid along the bottom.
 */
package com.valdavex.cbsdd.vivo;

import android.view.Gravity;

public class TempBannerAd extends TempAd {
    public TempBannerAd() {
        super("YOUR_TEMP_BANNER_POS_ID", Gravity.BOTTOM);
    }
}
