package com.kongzue.dialog.util;

import android.content.Context;

/**
 * Stand-in for the kongzue dialog library's settings, which no registry serves. TipDialog reads
 * cancelableTipDialog and backgroundColor (a colour resource); blur, modality, the style and the
 * theme are kept but not drawn.
 */
public class DialogSettings {
    public enum STYLE {STYLE_IOS}

    public enum THEME {LIGHT}

    public static boolean isUseBlur;
    public static boolean modalDialog;
    public static STYLE style;
    public static THEME theme;
    public static int backgroundColor;
    public static boolean cancelable;
    public static boolean cancelableTipDialog;
    public static boolean DEBUGMODE;
    public static int blurAlpha;
    public static boolean autoShowInputKeyboard;

    /**
     * Blur is not drawn here, so RenderScript is not needed.
     */
    public static void checkRenderscriptSupport(Context context) {
    }

    /**
     * The settings are read when each dialog shows, so nothing is left to prepare.
     */
    public static void init() {
    }
}
