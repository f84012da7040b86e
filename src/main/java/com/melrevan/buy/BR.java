/*
 * Maps each data-binding variable name of this module to a fixed int id, which layouts and
 * generated binding code use as the key for a variable.
 */
package com.melrevan.buy;

/**
 * Binding property ids of this module, one per variable name its layouts declare. They match the
 * names DataBinderMapperImpl.convertBrIdToString hands out.
 */
public class BR {
    /**
     * Id 0 means every property: notifying it makes a binding re-read all of its variables rather
     * than one.
     */
    public static final int _all = 0;
    /**
     * Ids from 1 follow the names in character order, with capitalized names before lowercase
     * ones, so adding a name shifts every later id. The values are compile-time constants inlined
     * into callers, so a change needs those callers rebuilt too.
     */
    public static final int AccountInfoActivity = 1;
    public static final int ActivityGoodsListPopup = 2;
    public static final int BaseOrderPayChannelPopup = 3;
    public static final int BaseOrderPayedCancelPopup = 4;
    public static final int BaseShopCartBottomLayout = 5;
    public static final int CategoryMainFragment = 6;
    public static final int CompositeSharePosterPopup = 7;
    public static final int ControllerCover = 8;
    public static final int CouponQCodeView = 9;
    public static final int DeliveryMapCell = 10;
    public static final int DmFirstRefundReturnDialog = 11;
    public static final int FlashAdvertInfoFragment = 12;
    public static final int FloatingNavigatorCell = 13;
    public static final int FreshCompositeSharePopup = 14;
    public static final int FreshFloatingNavigatorCell = 15;
    public static final int FreshGuideGoodsLayout = 16;
    public static final int FreshHomeAddressLayout = 17;
    public static final int FreshMainFragment = 18;
    public static final int FreshMainSearchLayout = 19;
    public static final int FreshRedPackagePopup = 20;
    public static final int FreshServiceDescPopup = 21;
    public static final int FreshShopCartFragment = 22;
    /**
     * FruitCouponGoodsListActivity comes before FruitCouponQCodeView because 'G' sorts before 'Q'
     * at the first differing character.
     */
    public static final int FruitCouponGoodsListActivity = 23;
    public static final int FruitCouponQCodeView = 24;
    public static final int FruitHomeSearchLayout = 25;
    public static final int FruitHomeToolsLayout = 26;
    public static final int FruitMainFragment = 27;
    public static final int GbPayCheckMsgContainer = 28;
    public static final int GoodBottomMenuLayout = 29;
    public static final int GoodBuyLayout = 30;
    public static final int GoodMoreSpecPopup = 31;
    public static final int GoodsRefundRatioView = 32;
    public static final int IdentityAuthPopup = 33;
    public static final int InputSmsCodeLayout = 34;
    public static final int InvalidItemGroup = 35;
    public static final int LogisticsActivity = 36;
    public static final int NumberLayout = 37;
    public static final int OpenReceiptNewActivity = 38;
    public static final int PayMsgCodeInputPopup = 39;
    public static final int PersonInfoDownloadActivity = 40;
    public static final int PersonInfoDownloadSuccessActivity = 41;
    public static final int PersonInfoManagerActivity = 42;
    public static final int PersonInfoValidateActivity = 43;
    public static final int PersonalInfoActivity = 44;
    public static final int PersonalInfoResetActivity = 45;
    public static final int RechargeFruitValueDescPopup = 46;
    public static final int RedPackagePopup = 47;
    public static final int RefundExpSuccActivity = 48;
    public static final int RefundMaxRefundAmountPop = 49;
    public static final int SelectedReceiverPopup = 50;
    public static final int ServiceDescPopup = 51;
    public static final int ShopCartBottomLayout = 52;
    public static final int ShopCartFragment = 53;
    public static final int ShopCartPriceDetailPopup = 54;
    public static final int ShopMainBottomLayout = 55;
    public static final int StoreAddressCell = 56;
    public static final int TopNoticeViewCell = 57;
    public static final int UIExtLayout = 58;
    public static final int UpdateAppVersionPopup = 59;
    public static final int WaitOpenConsumeOrderFragment = 60;
    /**
     * The lowercase names start here: the 'c' of clickEvent sorts after the 'W' of
     * WaitOpenConsumeOrderFragment, so it takes 61, right after 60.
     */
    public static final int clickEvent = 61;
    public static final int fruitCompositeActivity = 62;
    /**
     * onClick gets 63 and onClickEvent 64 because a name that is a prefix of another sorts first.
     */
    public static final int onClick = 63;
    public static final int onClickEvent = 64;
    public static final int searchMainActivity = 65;
}
