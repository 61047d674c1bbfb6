/* Stand-in for the vivo ad SDK, which can't be had here: what a unified ad calls back. */
package com.vivo.mobilead.unified;

import android.view.View;

public interface UnifiedAdListener {
    /** The ad is loaded; adView is its view, for the ads that the project places itself. */
    void onAdReady(View adView);

    void onAdShow();
}
