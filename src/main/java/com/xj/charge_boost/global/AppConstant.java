/*
 * Holds string constants shared across the app: the app code plus fixed key strings, each of which
 * equals its own constant name except APP_CODE.
 */
package com.xj.charge_boost.global;

/**
 * des:常量类
 */
public class AppConstant {

    public static final String APP_CODE = "charge_boost";//应用
    public static final String app_sso_token = "app_sso_token";
    public static final String phonenumber = "phonenumber";//手机号
    public static final String SettingFlag = "SettingFlag";
    public static final String member = "member";
    public static final String paySwitch = "paySwitch";
    public static final String advertisingSwitch = "advertisingSwitch";
    public static final String uniqueID = "uniqueID";
}
