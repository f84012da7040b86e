package com.melrevan.android.mineproject;

/**
 * Binding-variable ids of this module, the same numbers the mapper's InnerBrLookup names.
 */
public class BR {
    public static final int _all = 0;

    public static final int BaseOrderPayChannelPopup = 1;

    public static final int GbPayCheckMsgContainer = 2;

    public static final int IdentityAuthPopup = 3;

    public static final int InputSmsCodeLayout = 4;

    public static final int RechargeFruitValueDescPopup = 5;

    public static final int onClick = 6;
}
