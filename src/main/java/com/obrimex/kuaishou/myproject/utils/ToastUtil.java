/*
 * Shows a short toast through the application context, so no activity is needed, but
 * BaseApplication.onCreate must have run.
 */
package com.obrimex.kuaishou.myproject.utils;

import android.widget.Toast;

import com.obrimex.kuaishou.myproject.app.BaseApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
