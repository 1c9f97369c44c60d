/*
 * Prints error logs only while Log.ERROR (6) is at most Constants.DEBUGLEVEL, so a level of 6 or
 * more prints and a lower level silences them.
 */
package com.obrimex.kuaishou.myproject.utils;

import android.util.Log;

import com.obrimex.kuaishou.myproject.config.Constants;

public class LogUtils {

    /**
     * 级别高于Constants.DEBUGLEVEL的日志不输出
     */
    public static void e(String tag, String msg) {
        if (Log.ERROR <= Constants.DEBUGLEVEL) Log.e(tag, msg);
    }
}
