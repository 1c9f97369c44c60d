/*
 * Looks up the platform dimension status_bar_height by name and returns it in pixels, or 0 when no
 * such resource id exists.
 */
package com.obrimex.kuaishou.myproject.utils;

import android.content.Context;

public class OtherHelp {

    /**
     * 状态栏高度(px)
     */
    public static int getStaticStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
