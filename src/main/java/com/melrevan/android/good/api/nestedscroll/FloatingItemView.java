package com.melrevan.android.good.api.nestedscroll;

/**
 * Marks the parent list's item that floats (sticks) at the top while the child list scrolls.
 */
public interface FloatingItemView {
}
