/*
 * Keeps the application Context in a static field set in onCreate and offers typed reads and
 * writes on the single preferences file named by Constants.SP_TABLE. Every method here needs
 * onCreate to have run first.
 */
package com.obrimex.kuaishou.myproject.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.obrimex.kuaishou.myproject.config.Constants;

public class BaseApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    private static SharedPreferences getSP() {
        return context.getSharedPreferences(Constants.SP_TABLE, Context.MODE_PRIVATE);
    }

    /**
     * 保存到sp，按值的类型保存
     */
    public static <T> void putSP(String key, T value) {
        // The put is chosen by the value's runtime class. Any other type is stored as its
        // toString, so putSP("k", 2.5) stores the string "2.5", and null is stored as a null
        // string. apply writes in the background.
        SharedPreferences.Editor editor = getSP().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * 读取sp，没有保存过时返回默认值
     */
    @SuppressWarnings("unchecked")
    public static <T> T getSPValue(String key, T defaultValue) {
        // getAll returns the value in the type it was stored as, and the cast is unchecked: an
        // Integer read with a Long default fails where the caller assigns it.
        Object value = getSP().getAll().get(key);
        return value == null ? defaultValue : (T) value;
    }
}
