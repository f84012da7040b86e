package com.melrevan.android.videoplayer;

/**
 * Binding property ids of this module, with the app's ids for the same names.
 */
public class BR {
    public static final int _all = com.melrevan.buy.BR._all;
    public static final int ControllerCover = com.melrevan.buy.BR.ControllerCover;
}
