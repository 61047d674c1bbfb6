/* Stand-in for the vivo union SDK, which can't be had here: the answer to the exit question. */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
