/*
 * Gives this module named binding property ids. Each constant is read from the app's BR class, so
 * code here that sets or notifies a layout variable uses the number the app build assigned to that
 * name. Every constant copies one app value, and none is computed here.
 */
package com.melrevan.android.vegetables.biz;

/**
 * Binding property ids of this module (its BR), one per variable name its layouts declare. The
 * values are the app's ids for the same names, as the app build assigns them to every module.
 */
public class BindingVariables {
    /**
     * _all is the data binding id that stands for every property. It is used when notifying that
     * all of an object's properties changed.
     */
    public static final int _all = com.melrevan.buy.BR._all;
    public static final int BaseOrderPayChannelPopup = com.melrevan.buy.BR.BaseOrderPayChannelPopup;
    public static final int BaseShopCartBottomLayout = com.melrevan.buy.BR.BaseShopCartBottomLayout;
    public static final int CategoryMainFragment = com.melrevan.buy.BR.CategoryMainFragment;
    public static final int ControllerCover = com.melrevan.buy.BR.ControllerCover;
    public static final int FreshCompositeSharePopup = com.melrevan.buy.BR.FreshCompositeSharePopup;
    public static final int FreshFloatingNavigatorCell = com.melrevan.buy.BR.FreshFloatingNavigatorCell;
    public static final int FreshGuideGoodsLayout = com.melrevan.buy.BR.FreshGuideGoodsLayout;
    public static final int FreshHomeAddressLayout = com.melrevan.buy.BR.FreshHomeAddressLayout;
    public static final int FreshMainFragment = com.melrevan.buy.BR.FreshMainFragment;
    public static final int FreshMainSearchLayout = com.melrevan.buy.BR.FreshMainSearchLayout;
    public static final int FreshRedPackagePopup = com.melrevan.buy.BR.FreshRedPackagePopup;
    public static final int FreshServiceDescPopup = com.melrevan.buy.BR.FreshServiceDescPopup;
    public static final int FreshShopCartFragment = com.melrevan.buy.BR.FreshShopCartFragment;
    public static final int GbPayCheckMsgContainer = com.melrevan.buy.BR.GbPayCheckMsgContainer;
    public static final int GoodBottomMenuLayout = com.melrevan.buy.BR.GoodBottomMenuLayout;
    public static final int GoodBuyLayout = com.melrevan.buy.BR.GoodBuyLayout;
    public static final int InputSmsCodeLayout = com.melrevan.buy.BR.InputSmsCodeLayout;
    public static final int InvalidItemGroup = com.melrevan.buy.BR.InvalidItemGroup;
    public static final int NumberLayout = com.melrevan.buy.BR.NumberLayout;
    /**
     * The lower-case names are variable names, mapped to the app's ids in the same way as the
     * type-named ones above.
     */
    public static final int clickEvent = com.melrevan.buy.BR.clickEvent;
    public static final int onClick = com.melrevan.buy.BR.onClick;
}
