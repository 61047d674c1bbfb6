/* Stand-in for the vivo ad SDK, which can't be had here: a banner ad, which the project places. */
package com.vivo.mobilead.unified;

import android.app.Activity;

public class UnifiedVivoBannerAd extends UnifiedAd {
    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedAdListener listener) {
        super(activity, params, listener, 0xFFE67E22);
    }
}
