package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Stand-in for the jaydenxiao common library's SPUtils, which no registry serves: keeps values in
 * the app's default SharedPreferences.
 */
public class SPUtils {

    public static void setSharedlongData(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }
}
