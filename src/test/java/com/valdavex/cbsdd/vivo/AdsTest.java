/*
 * Calls each ad method of the activity once the player has agreed, then checks what shows and what
 * was logged. fromGame waits for the calling thread and drains the main looper before any
 * assertion. adsOnScreen finds ad views by their text 广告 and tells them apart by the gravity in
 * their FrameLayout params. Loads and SDK callbacks are checked through the VivoAd and SDKInit log
 * tags.
 */
package com.valdavex.cbsdd.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The game's ad calls, each made from another thread as Unity makes them, after agreeing. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private UnityPlayerActivity activity;

    @Before
    public void agree() throws Exception {
        activity = UnityPlayerActivityTest.launchAgreed().get();
        // Drops the entries from launch and agreement, so each test sees only its own.
        ShadowLog.clear();
    }

    private void fromGame(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
        // join makes the call finish first; idle then runs whatever it posted to the main thread,
        // so the assertions see the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The gravities of the ads that show in the activity's window. */
    private List<Integer> adsOnScreen() {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, "广告", View.FIND_VIEWS_WITH_TEXT);
        List<Integer> gravities = new ArrayList<>();
        for (View view : views) {
            // Fails the test if a matching view is attached but not shown.
            assertTrue(view.isShown());
            gravities.add(((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
        }
        return gravities;
    }

    @Test
    public void videoRewardReachesUnity() throws Exception {
        fromGame(activity::showVideoAd);

        // The reward must reach Unity as a single message: method VideoOverCallBack on AdObj, with
        // an empty argument.
        assertEquals(List.of("UnitySendMessage AdObj.VideoOverCallBack()"), UnityPlayerActivityTest.log("Unity"));
    }

    @Test
    public void bannerShowsAtTheBottomAndHides() throws Exception {
        fromGame(activity::showBanner);
        assertEquals(List.of(Gravity.BOTTOM), adsOnScreen());

        fromGame(activity::hideBanner);
        assertEquals(List.of(), adsOnScreen());
    }

    @Test
    public void iconShowsHidesAndLoadsWithTheNewPositionId() throws Exception {
        fromGame(activity::showIcon);
        // The icon is expected in the top corner at the end side, and gone after hideIcon.
        assertEquals(List.of(Gravity.TOP | Gravity.END), adsOnScreen());
        fromGame(activity::hideIcon);
        assertEquals(List.of(), adsOnScreen());

        fromGame(() -> activity.reSetIconPosId("new-icon-id"));
        fromGame(activity::showIcon);

        // Exactly one icon shows after the reshow. The log holds one load for each showIcon: the
        // default id first, then the id set in between.
        assertEquals(1, adsOnScreen().size());
        assertEquals(List.of("load UnifiedVivoFloatIconAd YOUR_ICON_POS_ID", "load UnifiedVivoFloatIconAd new-icon-id"),
                UnityPlayerActivityTest.log("VivoAd"));
    }

    @Test
    public void interstitialsLoadAndShow() throws Exception {
        fromGame(activity::showInsertImg);
        fromGame(activity::showUnifiedInsert);
        fromGame(activity::showInsertVideo);

        // The expected log means showInsertImg and showUnifiedInsert both load the image position
        // and showInsertVideo the video one. Each of the three loads is also expected to report
        // onAdShow.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("load UnifiedVivoInterstitialAd YOUR_INTERSTITIAL_POS_ID",
                "load UnifiedVivoInterstitialAd YOUR_INTERSTITIAL_POS_ID",
                "load UnifiedVivoInterstitialAd YOUR_INTERSTITIAL_VIDEO_POS_ID"), UnityPlayerActivityTest.log("VivoAd"));
        assertEquals(3, Collections.frequency(UnityPlayerActivityTest.log("SDKInit"), "interstitial onAdShow"));
    }

    @Test
    public void templateAdsShowOverTheGameAndAtTheBottom() throws Exception {
        fromGame(activity::showTempView);
        fromGame(activity::showTempBannerView);

        // The order follows the calls: the centered template first, then the bottom one, both on
        // screen together.
        assertEquals(List.of(Gravity.CENTER, Gravity.BOTTOM), adsOnScreen());
    }
}
