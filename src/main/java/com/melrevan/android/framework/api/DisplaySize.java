/*
 * Immutable holder for a screen's real horizontal and vertical pixel sizes, set once in the
 * constructor.
 */
package com.melrevan.android.framework.api;

/**
 * 屏幕的真实像素尺寸。
 */
public class DisplaySize {
    private final int realXSize;
    private final int realYSize;

    public DisplaySize(int realXSize, int realYSize) {
        this.realXSize = realXSize;
        this.realYSize = realYSize;
    }

    public int getRealXSize() {
        return realXSize;
    }

    public int getRealYSize() {
        return realYSize;
    }
}
