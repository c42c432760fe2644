package com.sm.calendar.utils;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

/**
 * Typed preferences in utilcode's default store (the one SPUtils and SPStaticUtils use): the
 * value's type follows the default given to get, or the value given to put.
 */
public class SPUtil {

    public static Object get(Context context, String key, Object defaultValue) {
        SPUtils sp = SPUtils.getInstance();
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        return sp.getString(key, (String) defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        SPUtils sp = SPUtils.getInstance();
        if (value instanceof Boolean) sp.put(key, (Boolean) value);
        else if (value instanceof Integer) sp.put(key, (Integer) value);
        else if (value instanceof Long) sp.put(key, (Long) value);
        else if (value instanceof Float) sp.put(key, (Float) value);
        else sp.put(key, String.valueOf(value));
    }
}
