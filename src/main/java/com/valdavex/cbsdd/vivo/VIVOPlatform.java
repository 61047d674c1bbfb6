/*
 * Provides one lazily created platform object whose OnPrivacyAgreed passes the given context on to
 * VivoUnionSDK.onPrivacyAgreed.
 */
package com.valdavex.cbsdd.vivo;

import android.content.Context;

import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VIVOPlatform {
    public void initPlatform(Context context) {
        VivoConfigInfo configInfo = new VivoConfigInfo();
        configInfo.setPassPrivacy(true);
        doLogin();
    }
    public void OnPrivacyAgreed(Context context) {
        VivoUnionSDK.onPrivacyAgreed(context);
    }

    public void jumpMoreGame() {
    }
    private VIVOPlatform() {

    }
    private void doLogin() {

    }
    /**
     * The holder class is initialized on the first getInstance call, so the instance is built
     * lazily and the JVM keeps it to exactly one.
     */
    private static class SingletonClassInstance {
        private static final VIVOPlatform instance = new VIVOPlatform();
    }

    public static VIVOPlatform getInstance() {
        return SingletonClassInstance.instance;
    }

    private void getVerifiedInfo() {

    }
}
