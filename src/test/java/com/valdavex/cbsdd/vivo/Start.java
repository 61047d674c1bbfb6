/*
 * Starts the app under Robolectric the way the system would, and the other tests build on launch.
 * launch finds the launcher component through the package manager and requires it to extend
 * UnityPlayerActivity. It runs the activity through create, start and resume, then drains the main
 * looper. The start test renders with real pixels because of the NATIVE graphics mode.
 */
package com.valdavex.cbsdd.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the program: launches the app's launcher activity as Android would, prints the log and
 * writes what shows (the dialog's window while one shows, else the activity's) to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    static ActivityController<? extends UnityPlayerActivity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest, not from a name in the test, so whichever activity is
        // the launcher gets tested. asSubclass throws ClassCastException when it does not extend
        // UnityPlayerActivity.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        var controller = Robolectric.buildActivity(launcher.asSubclass(UnityPlayerActivity.class), intent).setup();
        // Runs work posted during setup before the caller looks at dialogs or views.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
        // The decor view already has its laid-out size; a width or height of zero would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }
}
