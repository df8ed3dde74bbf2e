/*
 * Sets up the process at start: onCreate applies the global dialog look and behaviour to
 * DialogSettings, then initializes the dialog library and the Bugly crash reporter. The class also
 * holds process-wide static flags for ads and membership, read through the boolean getters below,
 * and derives a token string from a user name.
 */
package com.xj.charge_boost.global;

import com.jaydenxiao.common.baseapp.BaseApplication;
import com.kongzue.dialog.util.DialogSettings;
import com.tencent.bugly.crashreport.CrashReport;
import com.xj.charge_boost.R;
import com.xj.charge_boost.utils.EncryptUtils;

public class MyApplication extends BaseApplication {
    public static boolean isOpenAd ;
    public static int isVip;
    public static int openVip;

    public void onCreate() {
        super.onCreate();
        //对话框设置
        DialogSettings.isUseBlur = true;//毛玻璃效果
        // These settings are static and global, so they must all be set before DialogSettings.init
        // for every dialog in the app to pick them up.
        DialogSettings.modalDialog = false;//是否模态对话框（开启后Dialog外部区域无法触摸）
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;//设置主题样式
        DialogSettings.theme = DialogSettings.THEME.LIGHT;//设置对话框主题色（白色和深色）
        DialogSettings.backgroundColor = R.color.backgroud;//设定背景颜色
        DialogSettings.cancelable = false;//设置默认情况下是否允许被取消
        DialogSettings.cancelableTipDialog = false;//设置默认情况下TipDialog是否允许被取消
        DialogSettings.DEBUGMODE = false;//是否打开Debug信息
        DialogSettings.blurAlpha = 128;//毛玻璃透明度（0-255）
        DialogSettings.autoShowInputKeyboard = true;//自动弹出输入法
        //初始化对话框框架

        DialogSettings.checkRenderscriptSupport(getApplicationContext());//开启RenderScript模糊功能需调用的方法
        DialogSettings.init();
        // The last argument false starts crash reporting with its debug logging off.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

    }

    /**
     * The hash is computed first, but an empty name returns two spaces instead of it; any other
     * name returns the lowercased result of EncryptUtils.encryptMD5ToString.
     */
    public static String getToken(String userName) {
         String temp= EncryptUtils.encryptMD5ToString(userName);
         if(userName.equals("")){return "  ";}
         else return temp.toLowerCase();

    }

    public static boolean getAdOpen() { if(isOpenAd ){return true;}else{return false;}}
    /**
     * Only the value 1 counts as true, so the default 0 and any other number read as false;
     * getOpenVip follows the same rule.
     */
    public static boolean getVip() { if(isVip == 1 ){return true;}else{return false;}}
    public static boolean getOpenVip() { if(openVip == 1 ){return true;}else{return false;}}
}
