/*
 * Receives the outcome of a PermissionsManager permission request.
 */
package com.valdavex.cbsdd.vivo;

public interface IPermissionsListener {
    void onSuccess();

    void onFailed(String permission);
}
