/* Stand-in for the vivo ad SDK, which can't be had here: a native template ad, which the project places. */
package com.vivo.mobilead.unified;

import android.app.Activity;

public class UnifiedVivoNativeExpressAd extends UnifiedAd {
    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedAdListener listener) {
        super(activity, params, listener, 0xFF8E44AD);
    }
}
