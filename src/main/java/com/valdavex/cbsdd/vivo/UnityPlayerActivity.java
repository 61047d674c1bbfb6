/*
 * Hosts the Unity player but only creates it after the user has accepted the agreement stored
 * under the "userAgreementResult" preference. Once accepted, initSDKInfo runs
 * HookUtil.initProvider, builds the UnityPlayer view and calls GameClassInit.InitAd, in that
 * order. Most lifecycle, input and configuration callbacks check mUnityPlayer for null before
 * forwarding, so before acceptance they do nothing to Unity. Each ad method posts a Runnable to
 * the main-thread m_Handler. That Runnable fetches its ad object from GameClassInit on first use,
 * then calls it. The back key opens the vivo exit dialog.
 */
package com.valdavex.cbsdd.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
    /**
     * Created only in initUnityView and stays null until the agreement is accepted, which is why
     * the callbacks below test it first.
     */
    protected UnityPlayer mUnityPlayer;
    private IconAd iconAdView;
    private BannerAd bannerAdView;
    private InsertAd insertAdView;
    private VideoAd videoAdView;
    private TempAd tempAdView;
    private TempBannerAd tempBannerAdView;
    private UnifiedInsertAd unifiedInsertAdView;
    private static NativeAd nativeAdView;

    /**
     * Bound to the main looper, so Runnables posted by the ad methods run on the UI thread
     * whichever thread the method was called from.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    /**
     * Returns the argument unchanged; a subclass can override it to adjust the "unity" command
     * line before onCreate writes it back into the intent.
     */
    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // Window features have to be requested before any content view is set, and here the
        // content view is only set later in initUnityView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // The adjusted value is written back into the same extra, so later reads of the intent see
        // it.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);


        // Both branches call alertUserAgreement, which reads this same flag again. In the false
        // branch onStop() is then called directly, and because mUnityPlayer is still null at that
        // point, only the framework onStop runs.
        SharedPreferences sharedPreferences = getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE);
        boolean userAgreementResult = sharedPreferences.getBoolean("userAgreementResult", false);
        if (userAgreementResult) {
            alertUserAgreement();
        }else {
            alertUserAgreement();
            onStop();
        }
    }



    public void initUnityView(){
        // The activity is passed both as context and as the IUnityPlayerLifecycleEvents listener,
        // so onUnityPlayerUnloaded and onUnityPlayerQuitted are delivered back to this class.
        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }

    // Quit Unity
    @Override protected void onDestroy()
    {
        if (mUnityPlayer != null) mUnityPlayer.destroy();
        super.onDestroy();
    }

    // Pause Unity
    @Override protected void onStop()
    {
        super.onStop();
        // onPause pauses the player as well, so Unity can get pause twice when the activity leaves
        // the screen; resume likewise comes from both onStart and onResume.
        if (mUnityPlayer != null) mUnityPlayer.pause();
    }

    // Resume Unity
    @Override protected void onStart()
    {
        super.onStart();
        if (mUnityPlayer != null) mUnityPlayer.resume();
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if (mUnityPlayer != null) mUnityPlayer.configurationChanged(newConfig);
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (mUnityPlayer != null)
            mUnityPlayer.pause();
    }
    protected void onResume() {
        super.onResume();
        if (mUnityPlayer != null)
            mUnityPlayer.resume();
    }
    public void onLowMemory() {
        super.onLowMemory();
        if (mUnityPlayer != null)
            mUnityPlayer.lowMemory();
    }
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level is passed on to Unity as lowMemory; every other trim
        // level reaches just the framework.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL && mUnityPlayer != null) {
            mUnityPlayer.lowMemory();
        }
    }
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mUnityPlayer != null)
            mUnityPlayer.windowFocusChanged(hasFocus);
    }
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE key events are injected here; down and up events take the normal
        // path into onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE && mUnityPlayer != null)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }
    public void showVideoAd() {
        // The work is posted rather than run directly, so this returns before the ad is fetched or
        // shown; the same pattern repeats in each ad method below.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (videoAdView == null) {
                    videoAdView = GameClassInit.GetVideoAdView();
                }
                videoAdView.showAd();
            }
        });
    }

    public void showTempBannerView() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (tempBannerAdView == null) {
                    tempBannerAdView = GameClassInit.GetTempBannerAdView();
                }
                tempBannerAdView.showAd();
            }
        });
    }

    public void showUnifiedInsert() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (unifiedInsertAdView == null) {
                    unifiedInsertAdView = GameClassInit.GetUnifiedInsertAdView();
                }
                // This calls loadImgAd, while showInsertVideo calls showVideoAd on the same shared
                // unifiedInsertAdView instance.
                unifiedInsertAdView.loadImgAd();
            }
        });
    }
    public void showBanner(){
        m_Handler.post( new Runnable(){
            @Override
            public void run () {
                if (bannerAdView == null) {
                    bannerAdView = GameClassInit.GetBannerAdView();
                }
                // showAd is called on the BannerAd class itself, not on bannerAdView; the fetch
                // above only fills the field. hideBanner does the same with hideAd.
                BannerAd.showAd();
            }
        } );
    }
    public void hideBanner(){
        m_Handler.post( new Runnable(){
            @Override
            public void run () {
                if (bannerAdView == null) {
                    bannerAdView = GameClassInit.GetBannerAdView();
                }
                BannerAd.hideAd();
            }
        } );
    }
    public void showIcon(){
        m_Handler.post( new Runnable(){
            @Override
            public void run () {
                if (iconAdView == null) {
                    iconAdView = GameClassInit.GetIconAdView();
                }
                iconAdView.showAd();
            }
        } );
    }
    public void hideIcon(){
        m_Handler.post( new Runnable(){
            @Override
            public void run () {
                if (iconAdView == null) {
                    iconAdView = GameClassInit.GetIconAdView();
                }
                iconAdView.hideAd();
            }
        } );
    }
    public void reSetIconPosId(final String id){
        m_Handler.post( new Runnable(){
            @Override
            public void run () {
                if (iconAdView == null) {
                    iconAdView = GameClassInit.GetIconAdView();
                }
                // The new id goes to the icon ad, which is fetched lazily here exactly as in
                // showIcon and hideIcon.
                iconAdView.reSetPosId(id);
            }
        } );
    }
    public void showInsertImg() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (insertAdView == null) {
                    insertAdView = GameClassInit.GetInsertAdView();
                }
                insertAdView.showAd();
            }
        });
    }
    public void showInsertVideo() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (unifiedInsertAdView == null) {
                    unifiedInsertAdView = GameClassInit.GetUnifiedInsertAdView();
                }
                unifiedInsertAdView.showVideoAd();
            }
        });
    }
    public void showTempView() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (tempAdView == null) {
                    tempAdView = GameClassInit.GetTempAdView();
                }
                tempAdView.showAd();
            }
        });
    }
    public void showAgreedmentView() {
        // Starts AgreementActivity without the "type" extra that the dialog's links set to 0 or 1.
        Intent intent = new Intent(this, AgreementActivity.class);
        startActivity(intent);
    }
    /**
     * If the flag is already true, it goes straight to initSDKInfo with no dialog. Otherwise both
     * listeners are set before show(), so UserAgreedDialog holds them until its onCreate attaches
     * them.
     */
    private void alertUserAgreement() {
        final SharedPreferences sharedPreferences = getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE);
        boolean userAgreementResult = sharedPreferences.getBoolean("userAgreementResult", false);
        if (userAgreementResult){
            initSDKInfo();
            return;
        }
        final UserAgreedDialog dialog = new UserAgreedDialog(this);
        dialog.setMainActivity(this);
        dialog.setCancelBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is saved on cancel, so the dialog appears again on the next launch.
                dialog.dismiss();
                System.exit(0); /* 让程序直接退出 */
            }
        });
        dialog.setOKBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击同意按钮时，将同意标志存进去
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // This is the flag that onCreate and the check above read on later launches.
                // apply() writes asynchronously, so initSDKInfo does not wait for the disk write.
                editor.putBoolean("userAgreementResult", true);
                editor.apply();
                dialog.dismiss();
                initSDKInfo();
                // The real onStart ran earlier while mUnityPlayer was null; calling it again here
                // lets the newly created player receive resume().
                onStart();

            }
        });
        dialog.show();

    }

    /**
     * Each call creates a new UnityPlayer and replaces the content view. In alertUserAgreement it
     * is reached once, either directly or from the OK button.
     */
    private void initSDKInfo() {
        HookUtil.initProvider(this);
        initUnityView();
        GameClassInit.InitAd(this);
    }
    /**
     * 申请权限
     */
    private void requestPermission() {
        //判断距离上次申请权限是否大于2天， 大于则会进入权限申请弹窗
        SharedPreferences sharedPreferences = getSharedPreferences("requestPermissionTime", Context.MODE_PRIVATE);
        //记录上次申请时间
        long lastRequestTime = sharedPreferences.getLong("lastRequestTime", 0);
        //当前时间
        long currentTimeMillis = System.currentTimeMillis();
        //计算时间差， 毫秒
        long timeDifference = currentTimeMillis - lastRequestTime;
        //当前时间与上一次申请权限时间相比较，超过两天弹出权限申请弹窗
        if (timeDifference / (1000 * 60 * 60 * 24) >= 2) {
            //保存当前时间为上次申请时间
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // The time is stored before asking, so the next prompt waits two days whatever the
            // outcome. Integer division counts only whole days: with nothing stored,
            // lastRequestTime is 0 and the prompt shows; after 1.5 days, 1 < 2, so initSDKInfo
            // runs at once.
            edit.putLong("lastRequestTime", currentTimeMillis);
            edit.apply();
            PermissionsManager.getInstance().requestPremission(this, new IPermissionsListener() {
                @Override
                public void onSuccess() {
                    initSDKInfo();
                }

                // Only onSuccess continues to initSDKInfo; this callback does nothing.
                @Override
                public void onFailed(String permission) {

                }
            });
        }else {
            //不进入权限申请弹窗
            initSDKInfo();
        }
    }

    /**
     * 退出游戏
     **/
    private void onExit() {
        Log.d("SDKInit", "doExit");
        // The SDK reports the user's choice through this callback: cancel only logs, while confirm
        // finishes the activity and ends the process.
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                Log.d("SDKInit", "doExitCancel");
            }

            @Override
            public void onExitConfirm() {
                Log.d("SDKInit", "doExitConfirm");
                finish();
                System.exit(0); /* 让程序直接退出 */
            }
        });
    }
    @Override
    protected void attachBaseContext(Context newBase) {

        // Runs before super.attachBaseContext. Any exception is printed and swallowed, so the base
        // context is still attached.
        try {
            //调用HookUtil.attachContext()替换系统的Context
            HookUtil.attachContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.attachBaseContext(newBase);
    }
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // A repeat count of 0 means holding back opens the exit flow only once; the return value
        // still comes from super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onExit();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * These forward straight to Unity; while the player does not exist yet (the agreement dialog
     * was closed with the back key) the event is not handled.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer != null && mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer != null && mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer != null && mUnityPlayer.injectEvent(event); }

    public void onUnityPlayerQuitted() {
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Replacing the stored intent makes later getIntent() calls return the new one before it
        // is handed to Unity.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
    }

    @Override
    public void onUnityPlayerUnloaded() {
        // Moves the whole task to the background instead of finishing, so the activity stays alive
        // after Unity unloads.
        moveTaskToBack(true);
    }
}
