/*
 * Checks UnityPlayerActivity through its first launch, agreement, later launches, lifecycle, input
 * and back key. It works from the Unity log, the stored agreement flag and the dialogs shown.
 * launchAgreed and log are shared with the other tests. launchAgreed clicks the agree button and
 * drains the looper; log gives one tag's messages in order. agreedStored reads the preferences
 * file and key both named userAgreementResult.
 */
package com.valdavex.cbsdd.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /** Launches the program and agrees in its dialog, as a player would on the first launch. */
    static ActivityController<? extends UnityPlayerActivity> launchAgreed() throws Exception {
        var controller = Start.launch();
        // getLatestDialog is null when no dialog was shown, as on a launch after agreement, so
        // this helper fits only a first launch.
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_ok).performClick();
        // Runs what the click posted, so callers see the state after agreeing.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Returns only the message text, in logged order, covering the tag's entries since the last
     * ShadowLog.clear.
     */
    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static boolean agreedStored() {
        // Mode 0 is MODE_PRIVATE. The result is false when the key was never written, as before
        // agreeing.
        return RuntimeEnvironment.getApplication().getSharedPreferences("userAgreementResult", 0)
                .getBoolean("userAgreementResult", false);
    }

    private static Object content(UnityPlayerActivity activity) {
        // The first child of the content frame, which is the first view the activity set or added
        // as content.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void firstLaunchShowsTheAgreementAndNoUnity() throws Exception {
        UnityPlayerActivity activity = Start.launch().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Before agreeing, the dialog must be a UserAgreedDialog and must be showing.
        assertTrue(dialog instanceof UserAgreedDialog && dialog.isShowing());
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.protocol_content_1)).getText();
        assertTrue(text.toString().contains("请您认真阅读并了解《隐私政策》和《用户协议》"));
        // Two links, one each for 《隐私政策》 and 《用户协议》.
        assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);
        List<String> buttons = new ArrayList<>();
        for (int id : new int[] {R.id.protocol_ok, R.id.protocol_cannel, R.id.dialog_close}) {
            buttons.add(((TextView) dialog.findViewById(id)).getText().toString());
        }
        assertEquals(List.of("同意", "不同意", "关闭"), buttons);
        // Until the player agrees, no UnityPlayer exists, nothing is logged under Unity and
        // nothing is stored.
        assertNull(activity.mUnityPlayer);
        assertTrue(log("Unity").isEmpty());
        assertFalse(agreedStored());

        // Back closes the dialog without agreeing. The touch and key sent to the activity
        // afterwards have no assertion: the test fails only if they throw while mUnityPlayer is
        // null.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void agreeingStartsUnityAndTheAds() throws Exception {
        UnityPlayerActivity activity = launchAgreed().get();

        assertTrue(agreedStored());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The player has become the activity's content view.
        assertSame(activity.mUnityPlayer, content(activity));
        // GameClassInit's video ad received this activity, which shows that InitAd ran on
        // agreement.
        assertSame(activity, ReflectionHelpers.getField(GameClassInit.GetVideoAdView(), "activity"));
        // Unity is created and then resumed, once each.
        assertEquals(List.of("created", "resume"), log("Unity"));
    }

    @Test
    public void laterLaunchGoesStraightToUnity() throws Exception {
        // Agreement is stored by the first run. ShadowDialog.reset forgets its dialogs, so a null
        // latest dialog below means the second launch showed none.
        launchAgreed().pause().stop().destroy();
        ShadowDialog.reset();

        UnityPlayerActivity activity = Start.launch().get();

        assertNull(ShadowDialog.getLatestDialog());
        assertSame(activity.mUnityPlayer, content(activity));
    }

    @Test
    public void unityFollowsTheActivityAndGetsItsInput() throws Exception {
        var controller = launchAgreed();
        UnityPlayerActivity activity = controller.get();
        // Drops the entries from launch, so the list checked below starts at the first lifecycle
        // step.
        ShadowLog.clear();

        // pause and stop each log a pause, and start and resume each log a resume, which gives the
        // first four entries expected below.
        controller.pause().stop().start().resume();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // Three calls give two lowMemory entries, so one of these two trim levels must not reach
        // Unity.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onLowMemory();
        controller.windowFocusChanged(false);
        controller.newIntent(new Intent("game"));
        // The String constructor makes an ACTION_MULTIPLE event. Together with the key up, the
        // touch and the mouse scroll, four events must each log one injectEvent.
        activity.dispatchKeyEvent(new KeyEvent(0, "x", 0, 0));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        activity.dispatchTouchEvent(touch);
        MotionEvent scroll = MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 10, 10, 0);
        scroll.setSource(InputDevice.SOURCE_MOUSE);
        activity.dispatchGenericMotionEvent(scroll);
        controller.destroy();

        // Only the first word of each entry is compared, which drops arguments such as the
        // orientation and the event text.
        assertEquals(List.of("pause", "pause", "resume", "resume", "configurationChanged", "lowMemory", "lowMemory",
                "windowFocusChanged", "newIntent", "injectEvent", "injectEvent", "injectEvent", "injectEvent",
                "destroy"), log("Unity").stream().map(message -> message.split(" ")[0]).toList());
        // Called after destroy; unloading is expected to move the task to the back.
        activity.onUnityPlayerUnloaded();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void backKeyAsksBeforeLeavingAndCancelKeepsPlaying() throws Exception {
        UnityPlayerActivity activity = launchAgreed().get();

        // The first back press opens an exit AlertDialog, and its negative button is the cancel.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling closes the dialog and leaves the activity running.
        assertFalse(exit.isShowing() || activity.isFinishing());

        // A repeated back key, with repeat count 1, must not make a new dialog: the latest is
        // still the first one.
        activity.dispatchKeyEvent(KeyEvent.changeTimeRepeat(
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), SystemClock.uptimeMillis(), 1));
        assertSame(exit, ShadowDialog.getLatestDialog());
        // The first two SDKInit entries are the exit request and its cancel, in that order.
        assertEquals(List.of("doExit", "doExitCancel"), log("SDKInit").subList(0, 2));
    }

    @Test
    public void agreeingTellsTheVivoSdk() throws Exception {
        Start.launch();
        // A launch alone tells the SDK nothing. After the later agreeing launch, exactly one
        // onPrivacyAgreed entry with the package name must appear.
        assertTrue(log("VivoUnionSDK").isEmpty());

        launchAgreed();

        assertEquals(List.of("onPrivacyAgreed com.valdavex.cbsdd.vivo"), log("VivoUnionSDK"));
    }
}
