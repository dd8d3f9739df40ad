/*
 * Stores and reads single values in one private SharedPreferences file, picking the typed put/get
 * call from the runtime type of the value passed in. setData chooses by the data's type and
 * getData by the default's type, so a key must be read with a default of the same type it was
 * saved with.
 */
package com.ixriza.luanchuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description - SharedPreferences读写，文件名为StringUtils.PREFERENCES_FILE_NAME；
 * 值的类型由传入的值（或默认值）决定：String、Integer、Boolean、Long
 */
public class PreferencesUtil {

    /**
     * Every read and write goes through this one file, so all keys share one namespace.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(StringUtils.PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
    }

    //保存数据
    public static void setData(Context context, String key, Object data) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // A null or unsupported type falls through to the exception, and nothing is written.
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else if (data instanceof String) {
            editor.putString(key, (String) data);
        } else {
            throw new IllegalArgumentException("不支持保存的类型: " + (data == null ? "null" : data.getClass().getName()));
        }
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // getData right after this already sees the new value.
        editor.apply();
    }

    //读取数据，没有保存过时返回defValue；按defValue的类型读取
    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences preferences = getPreferences(context);
        // A default of 0L reads with getLong, so a key saved as an Integer must not be read with a
        // Long default, or SharedPreferences throws ClassCastException.
        if (defValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            return preferences.getLong(key, (Long) defValue);
        } else if (defValue instanceof String) {
            return preferences.getString(key, (String) defValue);
        }
        // A null default throws here rather than returning null.
        throw new IllegalArgumentException("不支持读取的类型: " + (defValue == null ? "null" : defValue.getClass().getName()));
    }
}
