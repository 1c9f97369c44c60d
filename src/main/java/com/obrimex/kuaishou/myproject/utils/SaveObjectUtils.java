/*
 * Stores objects as fastjson strings in a named preferences file and parses them back into the
 * given class.
 */
package com.obrimex.kuaishou.myproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * 以json保存对象到sp
 */
public class SaveObjectUtils {
    private SharedPreferences sp;

    public SaveObjectUtils(Context context, String tableName) {
        sp = context.getSharedPreferences(tableName, Context.MODE_PRIVATE);
    }

    public void setObject(String key, Object obj) {
        // apply writes in the background and replaces any earlier value under the key.
        sp.edit().putString(key, JSON.toJSONString(obj)).apply();
    }

    /**
     * 没有保存过时返回null
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = sp.getString(key, null);
        // Only a missing key gives null; a stored string is parsed into clazz.
        return json == null ? null : JSON.parseObject(json, clazz);
    }
}
