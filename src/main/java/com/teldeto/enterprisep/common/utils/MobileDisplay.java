/*
 * Returns a phone number either as given or masked through StringUtils. The choice depends on the
 * stored PhoneConfig flags for server and address-book numbers, and on PhoneUtil settings for sea
 * and plan numbers. A null or empty input is always returned unchanged.
 */
package com.teldeto.enterprisep.common.utils;

import android.text.TextUtils;

import com.teldeto.enterprisep.model.bean.PhoneConfig;

public class MobileDisplay {
    //服务器电话是否->隐藏电话
    public static String show(String name) {
        String showName = name;
        PhoneConfig phoneConfig = DatabaseUtils.queryPhoneConfig();
        // Masks only when a config row exists and hide_phone is exactly 1. A null flag or a value
        // such as 0 or 2 returns the name unchanged.
        if (!TextUtils.isEmpty(showName) && phoneConfig != null && phoneConfig.getHide_phone() != null && phoneConfig.getHide_phone().intValue() == 1) {
            return StringUtils.replacePhone(showName);
        } else {
            return name;
        }
    }

    // 通讯录号码是否隐藏
    public static String showAdressBook(String number) {
        String numbers = number;
        PhoneConfig phoneConfig = DatabaseUtils.queryPhoneConfig();
        // Same rule as show, but it uses the address-book flag and a different masking routine.
        if (!TextUtils.isEmpty(numbers) && phoneConfig != null && phoneConfig.getUserbook_hide_phone() != null
                && phoneConfig.getUserbook_hide_phone().intValue() == 1) {
            return StringUtils.addressReplaceNumber(numbers);
        } else {
            return number;
        }
    }

    // 公海号码: masked unless the sea-number setting shows it
    public static String showGongHai(String number) {
        // This path has no database lookup; the PhoneUtil setting alone decides, and masking
        // happens when it reports false.
        if (!TextUtils.isEmpty(number) && !PhoneUtil.phone_sea_number_show()) {
            return StringUtils.replacePhone(number);
        }
        return number;
    }

    // 电话任务号码: masked unless the plan-number setting shows it
    public static String showRenwu(String number) {
        if (!TextUtils.isEmpty(number) && !PhoneUtil.plan_phone_show()) {
            return StringUtils.replacePhone(number);
        }
        return number;
    }

    // 陌生号模式
    public static boolean showMosheng() {
        return PhoneUtil.showMosheng();
    }
}
