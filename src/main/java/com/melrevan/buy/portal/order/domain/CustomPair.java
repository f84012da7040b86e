package com.melrevan.buy.portal.order.domain;

import android.util.Pair;

import java.io.Serializable;

/**
 * Adds Serializable to android.util.Pair. The values live in Pair's first and second fields.
 * Pair itself is not Serializable, so a pair is written as a SerializedForm holding both values
 * and rebuilt from it when read back.
 */
public class CustomPair <F,S> extends Pair<F, S> implements Serializable {
    public CustomPair(F first, S second) {
        super(first, second);
    }

    private Object writeReplace() {
        return new SerializedForm(first, second);
    }

    private static class SerializedForm implements Serializable {
        private final Object first;
        private final Object second;

        SerializedForm(Object first, Object second) {
            this.first = first;
            this.second = second;
        }

        private Object readResolve() {
            return new CustomPair<>(first, second);
        }
    }
}
