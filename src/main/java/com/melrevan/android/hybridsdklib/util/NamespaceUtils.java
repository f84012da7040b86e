package com.melrevan.android.hybridsdklib.util;

/** Splits "namespace.method" into {namespace, method}; no dot means the empty namespace. */
public final class NamespaceUtils {

    private NamespaceUtils() {
    }

    public static String[] parseNamespace(String method) {
        int pos = method.lastIndexOf('.');
        if (pos < 0) {
            return new String[]{"", method};
        }
        return new String[]{method.substring(0, pos), method.substring(pos + 1)};
    }
}
