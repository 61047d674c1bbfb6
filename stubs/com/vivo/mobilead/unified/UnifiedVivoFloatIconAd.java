/* Stand-in for the vivo ad SDK, which can't be had here: a floating icon ad, shown at the top right. */
package com.vivo.mobilead.unified;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

public class UnifiedVivoFloatIconAd extends UnifiedAd {
    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedAdListener listener) {
        super(activity, params, listener, 0xFF27AE60);
    }

    public void showAd(Activity activity) {
        int size = (int) (72 * activity.getResources().getDisplayMetrics().density);
        activity.addContentView(adView, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }
}
