package com.melrevan.android.utils;

import android.text.TextUtils;

/**
 * Hides the middle of personal data before it is shown: phone numbers, bank cards, e-mail
 * addresses and names.
 */
public final class MaskUtils {

    private MaskUtils() {
    }

    /**
     * "13812345678" gives "138****5678"; text of fewer than 7 characters is returned as it is.
     */
    public static String phoneNumberMasking(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Only the last four digits stay: "6222021234567890123" gives "**** **** **** 0123"; text of
     * four characters or fewer is returned as it is.
     */
    public static String bankCardMasking(String cardNo) {
        if (cardNo == null) {
            return null;
        }
        String card = cardNo.replace(" ", "");
        if (card.length() <= 4) {
            return cardNo;
        }
        return "**** **** **** " + card.substring(card.length() - 4);
    }

    /**
     * The name part keeps its first character: "alice@example.com" gives "a****@example.com".
     * Text without "@" is returned as it is.
     */
    public static String emailMasking(String email) {
        if (TextUtils.isEmpty(email)) {
            return email;
        }
        int at = email.indexOf('@');
        if (at <= 0) {
            return email;
        }
        return email.charAt(0) + "****" + email.substring(at);
    }

    /**
     * The name keeps its first character and the rest becomes "*": "张三丰" gives "张**", "李四"
     * gives "李*"; a one-character name is returned as it is.
     */
    public static String userNameMasking2(String name) {
        if (name == null || name.length() < 2) {
            return name;
        }
        StringBuilder out = new StringBuilder().append(name.charAt(0));
        for (int i = 1; i < name.length(); i++) {
            out.append('*');
        }
        return out.toString();
    }
}
