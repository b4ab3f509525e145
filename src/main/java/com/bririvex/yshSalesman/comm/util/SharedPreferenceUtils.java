/*
 * Reads and writes boolean and string values in one app-private preferences file named after TAG,
 * for whatever Context is passed in. Writers go through getEditor and commit. Readers fall back to
 * false or null when the context is null.
 */
package com.bririvex.yshSalesman.comm.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtils {
    private final static String TAG = "SharedPreferenceUtils";

    /**
     * shareprefer
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        if (context != null) {
            return context.getSharedPreferences(TAG, context.MODE_PRIVATE);
        } else {
            return null;
        }
    }

    /**
     * sharepreferEdit
     * @param context
     * @return
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        // A null context makes getSharedPreferences return null, so edit() throws
        // NullPointerException. The setters therefore require a non-null context.
        return getSharedPreferences(context).edit();
    }


    /**
     * 向SharedPreference中添加一个Boolean类型数据
     * @param context
     * @param key
     * @param value
     */
    public static void setBooleanValue(Context context, String key, Boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, value);
        // commit() writes synchronously on the calling thread, and its success result is
        // discarded.
        editor.commit();
    }

    /**
     * 从SharedPreference中读取一个Boolean类型数据
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public static Boolean getBooleanValue(Context context, String key, Boolean defValue) {
        // With a null context this returns false, not defValue. With a valid context, a missing
        // key returns defValue.
        return context != null && getSharedPreferences(context) != null ? getSharedPreferences(context).getBoolean(key, defValue) : false;
    }

    /**
     * 向SharedPreference中添加一个String类型数据
     * @param context
     * @param key
     * @param value
     */
    public static void setStringValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 从SharedPreference中读取一个String类型数据
     * @param context
     * @param key
     * @return
     */
    public static String getStringValue(Context context, String key) {
        // A missing key and a null context both yield null.
        return context != null && getSharedPreferences(context) != null ? getSharedPreferences(context).getString(key, null) : null;
    }
}
