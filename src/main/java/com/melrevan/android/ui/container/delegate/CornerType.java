package com.melrevan.android.ui.container.delegate;

/**
 * Which corners of a container are rounded.
 */
public enum CornerType {
    /** All four corners. */
    ALL,
    /** The bottom-left and bottom-right corners. */
    BOTTOM
}
