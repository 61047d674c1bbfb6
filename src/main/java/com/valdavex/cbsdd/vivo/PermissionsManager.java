/*
 * Works out which permissions to request, then either reports success at once or hands the list to
 * a fragment with no view that does the request. The fragment asks in onCreate, removes itself
 * when the answer comes, and reports to the listener. The singleton holds no state of its own;
 * each request carries its data in its own fragment.
 */
package com.valdavex.cbsdd.vivo;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the manifest's dangerous permissions that are not yet granted.
 */
public class PermissionsManager {
    private static final PermissionsManager instance = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return instance;
    }

    public void requestPremission(Activity activity, IPermissionsListener listener) {
        PackageManager packageManager = activity.getPackageManager();
        List<String> missing = new ArrayList<>();
        try {
            String[] requested = packageManager.getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            // requestedPermissions is null when the manifest asks for none; the empty array then
            // skips the loop and leads to onSuccess.
            for (String permission : requested == null ? new String[0] : requested) {
                int protection = packageManager.getPermissionInfo(permission, 0).protectionLevel;
                // Masking with PROTECTION_MASK_BASE drops the flag bits, so only the base level is
                // compared. Normal and signature permissions, and dangerous ones already granted,
                // are skipped.
                if ((protection & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS
                        && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Also reached when getPermissionInfo meets a requested permission that no installed
            // package defines. In either case the caller gets an unchecked IllegalStateException
            // and no callback.
            throw new IllegalStateException(e);
        }
        if (missing.isEmpty()) {
            listener.onSuccess();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.listener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, "permissions").commit();
    }

    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private IPermissionsListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Removes itself before reporting, so each request gives exactly one callback. For
            // example, results [GRANTED, DENIED] for [A, B] call onFailed(B) and never onSuccess.
            // Only the first denial is reported.
            getFragmentManager().beginTransaction().remove(this).commit();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    listener.onFailed(permissions[i]);
                    return;
                }
            }
            listener.onSuccess();
        }
    }
}
