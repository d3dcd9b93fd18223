/*
 * Masking helpers that hand all their work to StringTeldetoUtils.replacePhone, plus a string
 * reverse that tolerates null.
 */
package com.teldeto.enterprisep.common.utils;

public class StringUtils {

    public static String reverse(String s) {
        return s == null ? null : new StringBuilder(s).reverse().toString();
    }

    // 客户号码隐藏中间四位
    public static String replacePhone(String phone) {
        return StringTeldetoUtils.replacePhone(phone);
    }

    // 通讯录号码隐藏中间四位
    public static String addressReplaceNumber(String number) {
        // Gives the same result as replacePhone, since both names map to one rule.
        return StringTeldetoUtils.replacePhone(number);
    }
}
