package com.melrevan.android.store.address.utils;

import android.content.Context;
import android.text.TextUtils;

import com.melrevan.android.store.address.bean.SelectCityBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * City list helpers: cities are grouped and sorted by the first letter of their pinyin; a city
 * without pinyin goes to the "#" group at the end.
 */
public final class CityUtils {
    private static final String OTHER = "#";

    private CityUtils() {
    }

    /** The text of an asset file, or "" when it is missing or unreadable. */
    public static String getAssetsJson(Context context, String fileName) {
        if (context == null || TextUtils.isEmpty(fileName)) {
            return "";
        }
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** Upper-case first letter of the city's pinyin, "#" when it has none or it is not A-Z. */
    public static String getLetter(SelectCityBean city) {
        String pinyin = city == null ? null : city.getPinyin();
        if (TextUtils.isEmpty(pinyin)) {
            return OTHER;
        }
        String letter = pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
        char c = letter.charAt(0);
        return c >= 'A' && c <= 'Z' ? letter : OTHER;
    }

    /** A copy sorted by letter, then pinyin; the "#" group comes last. */
    public static List<SelectCityBean> compare(List<SelectCityBean> cities) {
        List<SelectCityBean> sorted = new ArrayList<>(cities);
        Collections.sort(sorted, (a, b) -> {
            String la = getLetter(a);
            String lb = getLetter(b);
            if (!la.equals(lb)) {
                if (OTHER.equals(la)) {
                    return 1;
                }
                if (OTHER.equals(lb)) {
                    return -1;
                }
                return la.compareTo(lb);
            }
            String pa = a.getPinyin() == null ? "" : a.getPinyin().toLowerCase(Locale.ROOT);
            String pb = b.getPinyin() == null ? "" : b.getPinyin().toLowerCase(Locale.ROOT);
            return pa.compareTo(pb);
        });
        return sorted;
    }

    /** Whether the city's name or pinyin contains the keyword (pinyin ignores case). */
    public static boolean searchContact(SelectCityBean city, String keyword) {
        if (city == null || TextUtils.isEmpty(keyword)) {
            return false;
        }
        if (city.getName() != null && city.getName().contains(keyword)) {
            return true;
        }
        return city.getPinyin() != null
                && city.getPinyin().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }
}
