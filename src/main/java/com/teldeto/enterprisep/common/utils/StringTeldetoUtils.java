/*
 * Static checks and rewrites of phone numbers and short texts. Each method keeps no state and
 * handles null itself. replacePhone backs the masking helpers in StringUtils.
 */
package com.teldeto.enterprisep.common.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * 号码与文字的校验和处理
 */
public class StringTeldetoUtils {

    /**
     * 名称是否是号码：与号码相同，或去掉空格、+、- 后是 7 位以上的数字
     */
    public static boolean isNumber(String name, String phone) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Example: name "138 1234-5678" strips to "13812345678", which has eleven digits, so the
        // result is true. "+1 555" strips to "1555", which has only four digits, so it is false
        // unless it equals phone.
        return name.equals(phone) || name.replaceAll("[\\s+-]", "").matches("\\d{7,}");
    }

    // 隐藏号码中间四位，如 13812345678 显示为 138****5678；少于 7 位的原样返回
    public static String replacePhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // Characters 3 to 6 are replaced. For exactly 7 characters, substring(7) is empty, so
        // "1234567" gives "123****".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    // 去掉号码中的空格、- 和 +86/0086 国家码
    public static String replaceWith86(String phone) {
        if (phone == null) {
            return null;
        }
        // Separators are removed first, so "+86 138 1234 5678" becomes "+8613812345678" before the
        // prefix tests. A bare "86" is stripped only when 13 characters remain, that is 86 plus
        // eleven digits, so shorter numbers that begin with 86 are kept.
        String number = phone.replaceAll("[\\s-]", "");
        if (number.startsWith("+86")) {
            number = number.substring(3);
        } else if (number.startsWith("0086")) {
            number = number.substring(4);
        } else if (number.startsWith("86") && number.length() == 13) {
            number = number.substring(2);
        }
        return number;
    }

    // 超过 7 个字的名称截断显示
    public static String replaceLength7(String name) {
        if (name == null || name.length() <= 7) {
            return name;
        }
        return name.substring(0, 7) + "...";
    }

    public static boolean isEmptyWithTrim(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotEmptyWithTrim(String s) {
        return !isEmptyWithTrim(s);
    }

    // 是否只含数字（可带 + 号开头）
    public static boolean isAllNumber(String s) {
        // At least one digit is needed: "+" alone or "" gives false.
        return s != null && s.matches("\\+?\\d+");
    }

    // 11 位手机号
    public static boolean checkMobile(String phone) {
        // Exactly 11 digits, the first being 1 and the second 3 to 9, e.g. 13812345678. A number
        // that still carries +86, spaces or dashes fails.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // 是否填写了内容
    public static boolean containMes(String s) {
        return isNotEmptyWithTrim(s);
    }
}
