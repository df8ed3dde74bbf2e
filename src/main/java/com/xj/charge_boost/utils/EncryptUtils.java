package com.xj.charge_boost.utils;

/**
 * des:加密工具
 */
public class EncryptUtils {

    /**
     * The MD5 of the text as an uppercase hex string, from utilcodex.
     */
    public static String encryptMD5ToString(String data) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(data);
    }
}
