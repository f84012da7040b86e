/*
 * Chooses which corners CornerDelegate rounds; NONE turns clipping off.
 */
package com.melrevan.android.ui.container.delegate;

/**
 * 容器的哪些角做圆角。
 */
public enum CornerType {
    ALL,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
    NONE
}
