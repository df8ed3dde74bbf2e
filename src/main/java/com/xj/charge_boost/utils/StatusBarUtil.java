package com.xj.charge_boost.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * des:状态栏工具
 */
public class StatusBarUtil {

    /**
     * Makes the status bar translucent, so the screen's content shows under it.
     */
    public static void setTranslucentStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
