/*
 * Binding-variable ids as fixed int constants: _all is 0 and the others run from 1 to 30 in name
 * order, uppercase names before lowercase. Each number must stay equal to the one the mapper uses
 * for that name. Renumbering a constant, or inserting one without shifting the rest, would bind a
 * variable to the wrong view. Names keep their exact case, so onClick and clickEvent are separate
 * ids.
 */
package com.melrevan.android.fruit.biz;

/**
 * Binding-variable ids of this module, the same numbers the mapper's InnerBrLookup names.
 */
public class DataBindingVariables {
    /**
     * Id 0, kept apart from the named variables, which start at 1.
     */
    public static final int _all = 0;

    public static final int ActivityGoodsListPopup = 1;

    public static final int BaseOrderPayChannelPopup = 2;

    public static final int CategoryMainFragment = 3;

    public static final int CompositeSharePosterPopup = 4;

    public static final int ControllerCover = 5;

    public static final int FloatingNavigatorCell = 6;

    public static final int FruitCouponGoodsListActivity = 7;

    public static final int FruitCouponQCodeView = 8;

    public static final int FruitHomeSearchLayout = 9;

    public static final int FruitHomeToolsLayout = 10;

    public static final int FruitMainFragment = 11;

    public static final int GbPayCheckMsgContainer = 12;

    public static final int GoodBottomMenuLayout = 13;

    public static final int GoodMoreSpecPopup = 14;

    public static final int InputSmsCodeLayout = 15;

    public static final int NumberLayout = 16;

    public static final int RedPackagePopup = 17;

    public static final int SelectedReceiverPopup = 18;

    public static final int ServiceDescPopup = 19;

    public static final int ShopCartBottomLayout = 20;

    public static final int ShopCartFragment = 21;

    public static final int ShopCartPriceDetailPopup = 22;

    public static final int ShopMainBottomLayout = 23;

    public static final int StoreAddressCell = 24;

    public static final int UIExtLayout = 25;

    public static final int UpdateAppVersionPopup = 26;

    public static final int clickEvent = 27;

    public static final int fruitCompositeActivity = 28;

    public static final int onClick = 29;

    public static final int searchMainActivity = 30;
}
