package com.tordefen.flowmall.utils;

import android.text.TextUtils;

/**
 * Masks personal data for display.
 */
public class UserInfoUtils {

    /** ID card number: first 4 and last 4 characters kept, e.g. "1101**********1234". */
    public static String custNoDesensitization(String idNumber) {
        if (TextUtils.isEmpty(idNumber) || idNumber.length() <= 8) {
            return idNumber == null ? "" : idNumber;
        }
        return idNumber.substring(0, 4) + stars(idNumber.length() - 8) + idNumber.substring(idNumber.length() - 4);
    }

    /** Real name: only the last character shown, e.g. "张三丰" gives "**丰". */
    public static String nameDesensitizationLast(String name) {
        if (TextUtils.isEmpty(name) || name.length() == 1) {
            return name == null ? "" : name;
        }
        return stars(name.length() - 1) + name.substring(name.length() - 1);
    }

    /** Phone number: first 3 and last 4 digits kept, e.g. "138****5678". */
    public static String userPhoneDesensitization(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 8) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + stars(phone.length() - 7) + phone.substring(phone.length() - 4);
    }

    private static String stars(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
