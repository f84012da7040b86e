package com.melrevan.buy.portal.order.domain;

import android.util.Pair;

import java.io.Serializable;

/**
 * Adds Serializable to android.util.Pair. The values live in Pair's first and second fields.
 */
public class CustomPair <F,S> extends Pair<F, S> implements Serializable {
    public CustomPair(F first, S second) {
        super(first, second);
    }
}
