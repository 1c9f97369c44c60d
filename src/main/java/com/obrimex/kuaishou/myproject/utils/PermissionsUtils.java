/*
 * getPermissions stops at the first permission not yet granted, stores the listener in a static
 * field and requests the whole set; if all are granted it calls onSuccess at once. BaseActivity
 * passes results here, where the fixed code 100 is matched, the listener is taken and cleared, and
 * success is reported only if every result is granted. Only one request can be pending: a second
 * call before the result replaces the listener.
 */
package com.obrimex.kuaishou.myproject.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 申请权限，结果由BaseActivity.onRequestPermissionsResult转给这里
 */
public class PermissionsUtils {
    private static final int REQUEST_CODE = 100;
    private static OnPermission onPermission;

    public interface OnPermission {
        void onSuccess();

        void onFail();
    }

    public static void getPermissions(Activity activity, OnPermission listener, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                onPermission = listener;
                // All passed permissions are requested, granted ones included, so the results
                // cover the whole set.
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return;
            }
        }
        listener.onSuccess();
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || onPermission == null) return;
        OnPermission listener = onPermission;
        // Cleared before the callback, so a repeated result is ignored and a listener that starts
        // a new request is stored fresh.
        onPermission = null;
        // An empty result array, as from an interrupted request, counts as failure.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (granted) {
            listener.onSuccess();
        } else {
            listener.onFail();
        }
    }
}
