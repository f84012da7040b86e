package com.melrevan.android.pay.center;

/**
 * Binding-variable ids of this module, the same numbers the mapper's InnerBrLookup names.
 */
public class BR {
    public static final int _all = 0;

    public static final int BaseOrderPayChannelPopup = 1;

    public static final int GbPayCheckMsgContainer = 2;

    public static final int InputSmsCodeLayout = 3;
}
