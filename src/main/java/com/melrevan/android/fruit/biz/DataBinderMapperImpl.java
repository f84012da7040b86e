/*
 * Resolves views of this module's layouts into data binding objects and answers the related
 * lookups a DataBinderMapper must serve. getDataBinder turns a layout resource id into a dense
 * internal number from 1 to 143 through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of three
 * private helpers by blocks of fifty, and that helper checks the root view's tag string before it
 * constructs the matching binding class. getLayoutId maps a tag string back to a layout resource
 * id, and convertBrIdToString maps a small variable id to its name. All tables are filled once in
 * static initializers and only read afterwards, so the methods need no call order.
 */
package com.melrevan.android.fruit.biz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.fruit.biz.databinding.FbActivityGoodsDetailBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbActivitySearchMainBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbCompositeNavItemBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbExtLayoutBaseBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbFragmentCategoryMain2BindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodDetailBottomMenuBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbLayoutPopupCompositeShareposterBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbLayoutShopAddsubNumberBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbLayoutShopMainBottomBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderActivityBlessingCardBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderStoreAddressBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbPCouponsQcodeViewBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbPMainFragmentFruitmainBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbPMainLayoutFruitHomesearchBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbPMainLayoutFruitHometoolsBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbPShopLayoutShopcartBottomBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbPopupActivityGoodsListBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbPopupGoodDetailServiceDescBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbPopupGoodMoreSpecBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbPopupRedPackageBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbPopupSelectedReceiverBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbPopupShopcartPriceDetailBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbPopupUpdateAppVersionBindingImpl;
import com.melrevan.android.fruit.biz.databinding.FbFragmentSpecialPriceGoodlistBinding;
import com.melrevan.android.fruit.biz.databinding.FbItemB2cGlobalSendListBinding;
import com.melrevan.android.fruit.biz.databinding.FbItemB2cGlobalSendWaterfallflowListBinding;
import com.melrevan.android.fruit.biz.databinding.FbItemCouponCompositeBinding;
import com.melrevan.android.fruit.biz.databinding.FbItemCouponListHomeBinding;
import com.melrevan.android.fruit.biz.databinding.FbItemCouponThreeListHomeBinding;
import com.melrevan.android.fruit.biz.databinding.FbItemCouponTwoListHomeBinding;
import com.melrevan.android.fruit.biz.databinding.FbItemGoodDetailDescListBinding;
import com.melrevan.android.fruit.biz.databinding.FbItemHomeAdvertListBinding;
import com.melrevan.android.fruit.biz.databinding.FbItemHomeWallfallGoodListBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutAddressItemCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutBaseLabelBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutBottomCartNumberBinding;
import com.melrevan.android.fruit.biz.databinding.FbActivityB2cGlobalSendBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutCategoryGoodItemBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutCategorySaleOutTipsBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutCompositeB2cColumn2Binding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutCompositeGoodColumn2Binding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutCompositeGoodColumnBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutCompositeGoodRowBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutDefaultAddressTipsBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutFruitMainFloatingBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodBuyBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodDetailActinfoBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodDetailBaseinfoBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodDetailIntroduceBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodDetailSpecialVerticalBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodDetailTopbannerBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodDetailTryEatReportBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodMakeupBillCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodPriceHorizontalBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodPriceHorizontalMorespecpopupBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodPriceVerticalBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodsDetailMiniShareBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodsDetailSpecialPriceBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodsExpressDetailMiniShareBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodsInfoBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodsServiceBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutHeartPriceBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutHeartPriceSmallBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutHomeMetroListBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutLeftCardNumberBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutMainEmptyStatusBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutMainOrderInfoBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutMiddleStoreSpecicalTimeBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutNewUserHomeBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSearchFruitGoodCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSearchGlobalSendGoodsCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSearchSaleOutItemBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutShareGoodPriceHorizontalBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutShopCartHeartPriceBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutShopCartPriceHBinding;
import com.melrevan.android.fruit.biz.databinding.FbActivityMakeTheOrderBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSmallGoodPriceVerticalBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSmallStoreSpecicalTimeBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSpecialPriceBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSpecialPriceGoodCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSpecialPriceIndicatorBinding;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSpecialPriceSmallBinding;
import com.melrevan.android.fruit.biz.databinding.FbPCommentActivityGoodsCommentMainBinding;
import com.melrevan.android.fruit.biz.databinding.FbPCommentFragmentGoodsCommentListBinding;
import com.melrevan.android.fruit.biz.databinding.FbPCommentLayoutGoodDetailCommentBinding;
import com.melrevan.android.fruit.biz.databinding.FbPCommentListCommentCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbPCommentListCommentCellContent1Binding;
import com.melrevan.android.fruit.biz.databinding.FbPCommentListCommentCellContent2Binding;
import com.melrevan.android.fruit.biz.databinding.FbPCommentMainTitleBinding;
import com.melrevan.android.fruit.biz.databinding.FbPCommentSingleCommentCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderActivityAddRemarkBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderAmountInfoCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderAmountItemBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderBottomInfoCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderCouponAmountItemBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderDialogBoxesAmountViewBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderDialogFreightViewBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderDialogGoodsListBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderDialogIntegralDeductionViewBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderDialogOpenVipPreferenttialBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderDialogPackageHintViewBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderDialogSelectDeliveryTimeBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderExtensionViewBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderFloatJoinMembershipTipCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderIntegralItemBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderInvoiceCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderItemMultipleGoodsInfoBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderItemSingleGoodsInfoBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderJoinMembershipCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderNoticeBarCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbPConfirmOrderVipStatusCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbPCouponGoodListActivityBinding;
import com.melrevan.android.fruit.biz.databinding.FbPCouponGoodListFragmentBinding;
import com.melrevan.android.fruit.biz.databinding.FbActivitySpecialPriceGoodsBinding;
import com.melrevan.android.fruit.biz.databinding.FbPMainActivityHotContainerBinding;
import com.melrevan.android.fruit.biz.databinding.FbPMainFruitMainBannerGoodLayoutBinding;
import com.melrevan.android.fruit.biz.databinding.FbPMainGoodfocusTemplateBinding;
import com.melrevan.android.fruit.biz.databinding.FbPMainLayoutFruitBottomBinding;
import com.melrevan.android.fruit.biz.databinding.FbPMainLayoutNoPagodaServiceBinding;
import com.melrevan.android.fruit.biz.databinding.FbPMainLayoutSegmentationBannerBinding;
import com.melrevan.android.fruit.biz.databinding.FbPMainTopContainerBinding;
import com.melrevan.android.fruit.biz.databinding.FbPopupB2cSharePosterBinding;
import com.melrevan.android.fruit.biz.databinding.FbPopupGoodsdetailSharePosterBinding;
import com.melrevan.android.fruit.biz.databinding.FbRedPackageCouponCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbShopCartB2cGoodCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbShopCartIntimeGoodCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbShopCartInvalidGoodCellBinding;
import com.melrevan.android.fruit.biz.databinding.FbViewGoodServiceTag12Binding;
import com.melrevan.android.fruit.biz.databinding.FbViewGoodServiceTag15Binding;
import com.melrevan.android.fruit.biz.databinding.FruitItemPCompositeImageBinding;
import com.melrevan.android.fruit.biz.databinding.FruitPActivityCompositeBinding;
import com.melrevan.android.fruit.biz.databinding.LayoutAfternoonTeaGoodBinding;
import com.melrevan.android.fruit.biz.databinding.LayoutLimitedTimeSpecialOfferGoodBinding;
import com.melrevan.android.fruit.biz.databinding.LayoutOldMiddleSplitBannerBinding;
import com.melrevan.android.fruit.biz.databinding.LayoutShopCartGroupContainerBinding;
import com.melrevan.android.fruit.biz.databinding.LayoutShopCartInvalidContainerBinding;
import com.melrevan.android.fruit.biz.databinding.FbExtLayoutGoodsMoreSpecBinding;
import com.melrevan.android.fruit.biz.databinding.FbFragmentB2cWallfallBinding;
import com.melrevan.android.fruit.biz.databinding.FbFragmentHomeWallfallListBinding;
import com.melrevan.android.fruit.biz.databinding.FbFragmentMakeTheOrderBinding;
import com.melrevan.android.fruit.biz.databinding.FbFragmentSearchDefaultBinding;
import com.melrevan.android.fruit.biz.databinding.FbFragmentSearchResultBinding;
import com.melrevan.android.fruit.biz.databinding.FbFragmentShopcartBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. Each override reads only the static tables and constants of this
 * class, so separate instances answer every query alike, including the instance that
 * collectDependencies creates.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 and rise by one per layout up to 143. Zero stays out of the range
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a
   * layout of this module". The number also picks the helper: (n - 1) / 50 gives block 0, 1 or 2.
   * Renumbering a layout can therefore move it to another helper, whose switch must then hold its
   * case.
   */
  private static final int LAYOUT_FBACTIVITYB2CGLOBALSEND = 1;

  /**
   * Number 2 is served by the first helper, (2 - 1) / 50 = 0, and its case builds
   * FbActivityGoodsDetailBindingImpl rather than a plain Binding class.
   */
  private static final int LAYOUT_FBACTIVITYGOODSDETAIL = 2;

  private static final int LAYOUT_FBACTIVITYMAKETHEORDER = 3;

  private static final int LAYOUT_FBACTIVITYSEARCHMAIN = 4;

  private static final int LAYOUT_FBACTIVITYSPECIALPRICEGOODS = 5;

  private static final int LAYOUT_FBCOMPOSITENAVITEM = 6;

  private static final int LAYOUT_FBEXTLAYOUTBASE = 7;

  private static final int LAYOUT_FBEXTLAYOUTGOODSMORESPEC = 8;

  private static final int LAYOUT_FBFRAGMENTB2CWALLFALL = 9;

  private static final int LAYOUT_FBFRAGMENTCATEGORYMAIN2 = 10;

  private static final int LAYOUT_FBFRAGMENTHOMEWALLFALLLIST = 11;

  private static final int LAYOUT_FBFRAGMENTMAKETHEORDER = 12;

  private static final int LAYOUT_FBFRAGMENTSEARCHDEFAULT = 13;

  private static final int LAYOUT_FBFRAGMENTSEARCHRESULT = 14;

  private static final int LAYOUT_FBFRAGMENTSHOPCART = 15;

  private static final int LAYOUT_FBFRAGMENTSPECIALPRICEGOODLIST = 16;

  /**
   * Numbers 17 and 18 belong to two list items whose resource names share the
   * fb_item_b2c_global_send prefix. Each constant name is the resource name in capitals with the
   * underscores removed, which is how a constant is paired with its resource in the static block.
   */
  private static final int LAYOUT_FBITEMB2CGLOBALSENDLIST = 17;

  private static final int LAYOUT_FBITEMB2CGLOBALSENDWATERFALLFLOWLIST = 18;

  private static final int LAYOUT_FBITEMCOUPONCOMPOSITE = 19;

  private static final int LAYOUT_FBITEMCOUPONLISTHOME = 20;

  private static final int LAYOUT_FBITEMCOUPONTHREELISTHOME = 21;

  private static final int LAYOUT_FBITEMCOUPONTWOLISTHOME = 22;

  private static final int LAYOUT_FBITEMGOODDETAILDESCLIST = 23;

  private static final int LAYOUT_FBITEMHOMEADVERTLIST = 24;

  /**
   * The numbers follow the same order as the puts in the static block and the cases in the
   * helpers. Inserting a new layout in the middle shifts every later value by one, and all three
   * places have to move together so that each tag check stays paired with its constant.
   */
  private static final int LAYOUT_FBITEMHOMEWALLFALLGOODLIST = 25;

  private static final int LAYOUT_FBLAYOUTADDRESSITEMCELL = 26;

  private static final int LAYOUT_FBLAYOUTBASELABEL = 27;

  private static final int LAYOUT_FBLAYOUTBOTTOMCARTNUMBER = 28;

  private static final int LAYOUT_FBLAYOUTCATEGORYGOODITEM = 29;

  private static final int LAYOUT_FBLAYOUTCATEGORYSALEOUTTIPS = 30;

  private static final int LAYOUT_FBLAYOUTCOMPOSITEB2CCOLUMN2 = 31;

  private static final int LAYOUT_FBLAYOUTCOMPOSITEGOODCOLUMN = 32;

  private static final int LAYOUT_FBLAYOUTCOMPOSITEGOODCOLUMN2 = 33;

  private static final int LAYOUT_FBLAYOUTCOMPOSITEGOODROW = 34;

  private static final int LAYOUT_FBLAYOUTDEFAULTADDRESSTIPS = 35;

  private static final int LAYOUT_FBLAYOUTFRUITMAINFLOATING = 36;

  private static final int LAYOUT_FBLAYOUTGOODBUY = 37;

  private static final int LAYOUT_FBLAYOUTGOODDETAILACTINFO = 38;

  private static final int LAYOUT_FBLAYOUTGOODDETAILBASEINFO = 39;

  private static final int LAYOUT_FBLAYOUTGOODDETAILBOTTOMMENU = 40;

  private static final int LAYOUT_FBLAYOUTGOODDETAILINTRODUCE = 41;

  private static final int LAYOUT_FBLAYOUTGOODDETAILSPECIALVERTICAL = 42;

  private static final int LAYOUT_FBLAYOUTGOODDETAILTOPBANNER = 43;

  private static final int LAYOUT_FBLAYOUTGOODDETAILTRYEATREPORT = 44;

  private static final int LAYOUT_FBLAYOUTGOODMAKEUPBILLCELL = 45;

  private static final int LAYOUT_FBLAYOUTGOODPRICEHORIZONTAL = 46;

  private static final int LAYOUT_FBLAYOUTGOODPRICEHORIZONTALMORESPECPOPUP = 47;

  private static final int LAYOUT_FBLAYOUTGOODPRICEVERTICAL = 48;

  private static final int LAYOUT_FBLAYOUTGOODSDETAILMINISHARE = 49;

  /**
   * 50 is the last value of the first block: (50 - 1) / 50 = 49 / 50 = 0 in integer division, so
   * this layout is still served by createBindingForLayouts1To50 and not by the next helper.
   */
  private static final int LAYOUT_FBLAYOUTGOODSDETAILSPECIALPRICE = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1 sends it to createBindingForLayouts51To100, where
   * it is the first case.
   */
  private static final int LAYOUT_FBLAYOUTGOODSEXPRESSDETAILMINISHARE = 51;

  private static final int LAYOUT_FBLAYOUTGOODSINFO = 52;

  private static final int LAYOUT_FBLAYOUTGOODSSERVICE = 53;

  private static final int LAYOUT_FBLAYOUTHEARTPRICE = 54;

  private static final int LAYOUT_FBLAYOUTHEARTPRICESMALL = 55;

  private static final int LAYOUT_FBLAYOUTHOMEMETROLIST = 56;

  private static final int LAYOUT_FBLAYOUTLEFTCARDNUMBER = 57;

  private static final int LAYOUT_FBLAYOUTMAINEMPTYSTATUS = 58;

  private static final int LAYOUT_FBLAYOUTMAINORDERINFO = 59;

  private static final int LAYOUT_FBLAYOUTMIDDLESTORESPECICALTIME = 60;

  private static final int LAYOUT_FBLAYOUTNEWUSERHOME = 61;

  /**
   * 62 lies in the second block, (62 - 1) / 50 = 61 / 50 = 1, and its case is the first one in
   * that helper that builds an Impl class.
   */
  private static final int LAYOUT_FBLAYOUTPOPUPCOMPOSITESHAREPOSTER = 62;

  private static final int LAYOUT_FBLAYOUTSEARCHFRUITGOODCELL = 63;

  private static final int LAYOUT_FBLAYOUTSEARCHGLOBALSENDGOODSCELL = 64;

  private static final int LAYOUT_FBLAYOUTSEARCHSALEOUTITEM = 65;

  private static final int LAYOUT_FBLAYOUTSHAREGOODPRICEHORIZONTAL = 66;

  /**
   * (67 - 1) / 50 = 1, so the add/subtract number layout is built by the second helper, again
   * through an Impl class.
   */
  private static final int LAYOUT_FBLAYOUTSHOPADDSUBNUMBER = 67;

  private static final int LAYOUT_FBLAYOUTSHOPCARTHEARTPRICE = 68;

  private static final int LAYOUT_FBLAYOUTSHOPCARTPRICEH = 69;

  private static final int LAYOUT_FBLAYOUTSHOPMAINBOTTOM = 70;

  private static final int LAYOUT_FBLAYOUTSMALLGOODPRICEVERTICAL = 71;

  private static final int LAYOUT_FBLAYOUTSMALLSTORESPECICALTIME = 72;

  private static final int LAYOUT_FBLAYOUTSPECIALPRICE = 73;

  private static final int LAYOUT_FBLAYOUTSPECIALPRICEGOODCELL = 74;

  private static final int LAYOUT_FBLAYOUTSPECIALPRICEINDICATOR = 75;

  private static final int LAYOUT_FBLAYOUTSPECIALPRICESMALL = 76;

  private static final int LAYOUT_FBPCOMMENTACTIVITYGOODSCOMMENTMAIN = 77;

  private static final int LAYOUT_FBPCOMMENTFRAGMENTGOODSCOMMENTLIST = 78;

  private static final int LAYOUT_FBPCOMMENTLAYOUTGOODDETAILCOMMENT = 79;

  private static final int LAYOUT_FBPCOMMENTLISTCOMMENTCELL = 80;

  private static final int LAYOUT_FBPCOMMENTLISTCOMMENTCELLCONTENT1 = 81;

  private static final int LAYOUT_FBPCOMMENTLISTCOMMENTCELLCONTENT2 = 82;

  private static final int LAYOUT_FBPCOMMENTMAINTITLE = 83;

  private static final int LAYOUT_FBPCOMMENTSINGLECOMMENTCELL = 84;

  private static final int LAYOUT_FBPCONFIRMORDERACTIVITYADDREMARK = 85;

  private static final int LAYOUT_FBPCONFIRMORDERACTIVITYBLESSINGCARD = 86;

  private static final int LAYOUT_FBPCONFIRMORDERAMOUNTINFOCELL = 87;

  private static final int LAYOUT_FBPCONFIRMORDERAMOUNTITEM = 88;

  private static final int LAYOUT_FBPCONFIRMORDERBOTTOMINFOCELL = 89;

  private static final int LAYOUT_FBPCONFIRMORDERCOUPONAMOUNTITEM = 90;

  private static final int LAYOUT_FBPCONFIRMORDERDIALOGBOXESAMOUNTVIEW = 91;

  private static final int LAYOUT_FBPCONFIRMORDERDIALOGFREIGHTVIEW = 92;

  private static final int LAYOUT_FBPCONFIRMORDERDIALOGGOODSLIST = 93;

  private static final int LAYOUT_FBPCONFIRMORDERDIALOGINTEGRALDEDUCTIONVIEW = 94;

  private static final int LAYOUT_FBPCONFIRMORDERDIALOGOPENVIPPREFERENTTIAL = 95;

  private static final int LAYOUT_FBPCONFIRMORDERDIALOGPACKAGEHINTVIEW = 96;

  private static final int LAYOUT_FBPCONFIRMORDERDIALOGSELECTDELIVERYTIME = 97;

  private static final int LAYOUT_FBPCONFIRMORDEREXTENSIONVIEW = 98;

  private static final int LAYOUT_FBPCONFIRMORDERFLOATJOINMEMBERSHIPTIPCELL = 99;

  /**
   * 100 closes the second block, since (100 - 1) / 50 = 99 / 50 = 1 in integer division; the next
   * value moves to the third helper.
   */
  private static final int LAYOUT_FBPCONFIRMORDERINTEGRALITEM = 100;

  /**
   * 101 is the first value for which (n - 1) / 50 reaches 2, so from here on layouts are built by
   * createBindingForLayouts101To143.
   */
  private static final int LAYOUT_FBPCONFIRMORDERINVOICECELL = 101;

  private static final int LAYOUT_FBPCONFIRMORDERITEMMULTIPLEGOODSINFO = 102;

  private static final int LAYOUT_FBPCONFIRMORDERITEMSINGLEGOODSINFO = 103;

  private static final int LAYOUT_FBPCONFIRMORDERJOINMEMBERSHIPCELL = 104;

  private static final int LAYOUT_FBPCONFIRMORDERNOTICEBARCELL = 105;

  private static final int LAYOUT_FBPCONFIRMORDERSTOREADDRESS = 106;

  private static final int LAYOUT_FBPCONFIRMORDERVIPSTATUSCELL = 107;

  private static final int LAYOUT_FBPCOUPONGOODLISTACTIVITY = 108;

  private static final int LAYOUT_FBPCOUPONGOODLISTFRAGMENT = 109;

  private static final int LAYOUT_FBPCOUPONSQCODEVIEW = 110;

  private static final int LAYOUT_FBPMAINACTIVITYHOTCONTAINER = 111;

  /**
   * (112 - 1) / 50 = 111 / 50 = 2, so the main fruit fragment layout is built by the third helper.
   */
  private static final int LAYOUT_FBPMAINFRAGMENTFRUITMAIN = 112;

  private static final int LAYOUT_FBPMAINFRUITMAINBANNERGOODLAYOUT = 113;

  private static final int LAYOUT_FBPMAINGOODFOCUSTEMPLATE = 114;

  private static final int LAYOUT_FBPMAINLAYOUTFRUITBOTTOM = 115;

  private static final int LAYOUT_FBPMAINLAYOUTFRUITHOMESEARCH = 116;

  private static final int LAYOUT_FBPMAINLAYOUTFRUITHOMETOOLS = 117;

  private static final int LAYOUT_FBPMAINLAYOUTNOPAGODASERVICE = 118;

  private static final int LAYOUT_FBPMAINLAYOUTSEGMENTATIONBANNER = 119;

  private static final int LAYOUT_FBPMAINTOPCONTAINER = 120;

  private static final int LAYOUT_FBPSHOPLAYOUTSHOPCARTBOTTOM = 121;

  private static final int LAYOUT_FBPOPUPACTIVITYGOODSLIST = 122;

  private static final int LAYOUT_FBPOPUPB2CSHAREPOSTER = 123;

  private static final int LAYOUT_FBPOPUPGOODDETAILSERVICEDESC = 124;

  private static final int LAYOUT_FBPOPUPGOODMORESPEC = 125;

  private static final int LAYOUT_FBPOPUPGOODSDETAILSHAREPOSTER = 126;

  /**
   * (127 - 1) / 50 = 126 / 50 = 2 in integer division, so this popup is handled by the third
   * helper, whose case builds an Impl class.
   */
  private static final int LAYOUT_FBPOPUPREDPACKAGE = 127;

  private static final int LAYOUT_FBPOPUPSELECTEDRECEIVER = 128;

  private static final int LAYOUT_FBPOPUPSHOPCARTPRICEDETAIL = 129;

  private static final int LAYOUT_FBPOPUPUPDATEAPPVERSION = 130;

  private static final int LAYOUT_FBREDPACKAGECOUPONCELL = 131;

  private static final int LAYOUT_FBSHOPCARTB2CGOODCELL = 132;

  private static final int LAYOUT_FBSHOPCARTINTIMEGOODCELL = 133;

  private static final int LAYOUT_FBSHOPCARTINVALIDGOODCELL = 134;

  private static final int LAYOUT_FBVIEWGOODSERVICETAG12 = 135;

  private static final int LAYOUT_FBVIEWGOODSERVICETAG15 = 136;

  /**
   * 137 is the first constant whose resource begins with fruit_ rather than fb_. The prefix plays
   * no part in routing; only the number does.
   */
  private static final int LAYOUT_FRUITITEMPCOMPOSITEIMAGE = 137;

  private static final int LAYOUT_FRUITPACTIVITYCOMPOSITE = 138;

  /**
   * For resources whose names already begin with layout_, the constant reads LAYOUT_LAYOUT. The
   * first LAYOUT_ is the prefix every constant here carries, and the rest is the resource name
   * without underscores.
   */
  private static final int LAYOUT_LAYOUTAFTERNOONTEAGOOD = 139;

  private static final int LAYOUT_LAYOUTLIMITEDTIMESPECIALOFFERGOOD = 140;

  private static final int LAYOUT_LAYOUTOLDMIDDLESPLITBANNER = 141;

  private static final int LAYOUT_LAYOUTSHOPCARTGROUPCONTAINER = 142;

  /**
   * 143 is the highest value and also the number of layouts, matching the capacity hints of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. (143 - 1) / 50 = 2 is the last case
   * of the dispatch switch in getDataBinder. A value of 151 or more would give 3, match no case
   * there and produce null.
   */
  private static final int LAYOUT_LAYOUTSHOPCARTINVALIDCONTAINER = 143;

  /**
   * Keys are layout resource ids from this module's R.layout, and values are the internal numbers
   * above. The constructor argument is an initial capacity equal to the 143 puts in the static
   * block, so the arrays are sized for all of them up front. Lookups use a binary search over the
   * sorted keys, and any key not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(143);

  static {
    // Runs once, when the class is initialised, so the table is complete before getDataBinder can
    // read it. Each put pairs one layout resource with one constant. A second put under the same
    // resource id would replace the first value instead of adding an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_activity_b2c_global_send, LAYOUT_FBACTIVITYB2CGLOBALSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_activity_goods_detail, LAYOUT_FBACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_activity_make_the_order, LAYOUT_FBACTIVITYMAKETHEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_activity_search_main, LAYOUT_FBACTIVITYSEARCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_activity_special_price_goods, LAYOUT_FBACTIVITYSPECIALPRICEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_composite_nav_item, LAYOUT_FBCOMPOSITENAVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_ext_layout_base, LAYOUT_FBEXTLAYOUTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_ext_layout_goods_more_spec, LAYOUT_FBEXTLAYOUTGOODSMORESPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_fragment_b2c_wallfall, LAYOUT_FBFRAGMENTB2CWALLFALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_fragment_category_main2, LAYOUT_FBFRAGMENTCATEGORYMAIN2);
    // Maps to 11. The fragment list layout here and the list item layout numbered 25 are separate
    // resources with separate entries, even though both names mention wallfall.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_fragment_home_wallfall_list, LAYOUT_FBFRAGMENTHOMEWALLFALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_fragment_make_the_order, LAYOUT_FBFRAGMENTMAKETHEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_fragment_search_default, LAYOUT_FBFRAGMENTSEARCHDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_fragment_search_result, LAYOUT_FBFRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_fragment_shopcart, LAYOUT_FBFRAGMENTSHOPCART);
    // This entry has a twin in InnerLayoutIdLookup keyed by the string
    // layout/fb_fragment_special_price_goodlist_0. getLayoutId on that string returns the same
    // resource id that this line maps to 16, and 16 then leads to the case that accepts exactly
    // that tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_fragment_special_price_goodlist, LAYOUT_FBFRAGMENTSPECIALPRICEGOODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_item_b2c_global_send_list, LAYOUT_FBITEMB2CGLOBALSENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_item_b2c_global_send_waterfallflow_list, LAYOUT_FBITEMB2CGLOBALSENDWATERFALLFLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_item_coupon_composite, LAYOUT_FBITEMCOUPONCOMPOSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_item_coupon_list_home, LAYOUT_FBITEMCOUPONLISTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_item_coupon_three_list_home, LAYOUT_FBITEMCOUPONTHREELISTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_item_coupon_two_list_home, LAYOUT_FBITEMCOUPONTWOLISTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_item_good_detail_desc_list, LAYOUT_FBITEMGOODDETAILDESCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_item_home_advert_list, LAYOUT_FBITEMHOMEADVERTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_item_home_wallfall_good_list, LAYOUT_FBITEMHOMEWALLFALLGOODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_address_item_cell, LAYOUT_FBLAYOUTADDRESSITEMCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_base_label, LAYOUT_FBLAYOUTBASELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_bottom_cart_number, LAYOUT_FBLAYOUTBOTTOMCARTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_category_gooditem, LAYOUT_FBLAYOUTCATEGORYGOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_category_sale_out_tips, LAYOUT_FBLAYOUTCATEGORYSALEOUTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_composite_b2c_column2, LAYOUT_FBLAYOUTCOMPOSITEB2CCOLUMN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_composite_good_column, LAYOUT_FBLAYOUTCOMPOSITEGOODCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_composite_good_column2, LAYOUT_FBLAYOUTCOMPOSITEGOODCOLUMN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_composite_good_row, LAYOUT_FBLAYOUTCOMPOSITEGOODROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_default_address_tips, LAYOUT_FBLAYOUTDEFAULTADDRESSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_fruit_main_floating, LAYOUT_FBLAYOUTFRUITMAINFLOATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_good_buy, LAYOUT_FBLAYOUTGOODBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_good_detail_actinfo, LAYOUT_FBLAYOUTGOODDETAILACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_good_detail_baseinfo, LAYOUT_FBLAYOUTGOODDETAILBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_good_detail_bottom_menu, LAYOUT_FBLAYOUTGOODDETAILBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_good_detail_introduce, LAYOUT_FBLAYOUTGOODDETAILINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_good_detail_special_vertical, LAYOUT_FBLAYOUTGOODDETAILSPECIALVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_good_detail_topbanner, LAYOUT_FBLAYOUTGOODDETAILTOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_good_detail_try_eat_report, LAYOUT_FBLAYOUTGOODDETAILTRYEATREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_good_makeup_bill_cell, LAYOUT_FBLAYOUTGOODMAKEUPBILLCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_good_price_horizontal, LAYOUT_FBLAYOUTGOODPRICEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_good_price_horizontal_morespecpopup, LAYOUT_FBLAYOUTGOODPRICEHORIZONTALMORESPECPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_good_price_vertical, LAYOUT_FBLAYOUTGOODPRICEVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_goods_detail_mini_share, LAYOUT_FBLAYOUTGOODSDETAILMINISHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_goods_detail_special_price, LAYOUT_FBLAYOUTGOODSDETAILSPECIALPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_goods_express_detail_mini_share, LAYOUT_FBLAYOUTGOODSEXPRESSDETAILMINISHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_goods_info, LAYOUT_FBLAYOUTGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_goods_service, LAYOUT_FBLAYOUTGOODSSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_heart_price, LAYOUT_FBLAYOUTHEARTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_heart_price_small, LAYOUT_FBLAYOUTHEARTPRICESMALL);
    // Maps to 56. Like every entry here, the value only selects a case; the layout's content has
    // no influence on this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_home_metro_list, LAYOUT_FBLAYOUTHOMEMETROLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_left_card_number, LAYOUT_FBLAYOUTLEFTCARDNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_main_empty_status, LAYOUT_FBLAYOUTMAINEMPTYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_main_order_info, LAYOUT_FBLAYOUTMAINORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_middle_store_specical_time, LAYOUT_FBLAYOUTMIDDLESTORESPECICALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_new_user_home, LAYOUT_FBLAYOUTNEWUSERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_popup_composite_shareposter, LAYOUT_FBLAYOUTPOPUPCOMPOSITESHAREPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_search_fruit_good_cell, LAYOUT_FBLAYOUTSEARCHFRUITGOODCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_search_global_send_goods_cell, LAYOUT_FBLAYOUTSEARCHGLOBALSENDGOODSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_search_sale_out_item, LAYOUT_FBLAYOUTSEARCHSALEOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_share_good_price_horizontal, LAYOUT_FBLAYOUTSHAREGOODPRICEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_shop_addsub_number, LAYOUT_FBLAYOUTSHOPADDSUBNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_shop_cart_heart_price, LAYOUT_FBLAYOUTSHOPCARTHEARTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_shop_cart_price_h, LAYOUT_FBLAYOUTSHOPCARTPRICEH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_shop_main_bottom, LAYOUT_FBLAYOUTSHOPMAINBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_small_good_price_vertical, LAYOUT_FBLAYOUTSMALLGOODPRICEVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_small_store_specical_time, LAYOUT_FBLAYOUTSMALLSTORESPECICALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_special_price, LAYOUT_FBLAYOUTSPECIALPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_special_price_good_cell, LAYOUT_FBLAYOUTSPECIALPRICEGOODCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_special_price_indicator, LAYOUT_FBLAYOUTSPECIALPRICEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_layout_special_price_small, LAYOUT_FBLAYOUTSPECIALPRICESMALL);
    // The entries run in the order of their resource names, and the constants rise with them,
    // which is why the fb_p_comment group takes the consecutive numbers 77 to 84 from here on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_comment_activity_goods_comment_main, LAYOUT_FBPCOMMENTACTIVITYGOODSCOMMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_comment_fragment_goods_comment_list, LAYOUT_FBPCOMMENTFRAGMENTGOODSCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_comment_layout_good_detail_comment, LAYOUT_FBPCOMMENTLAYOUTGOODDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_comment_list_comment_cell, LAYOUT_FBPCOMMENTLISTCOMMENTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_comment_list_comment_cell_content1, LAYOUT_FBPCOMMENTLISTCOMMENTCELLCONTENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_comment_list_comment_cell_content2, LAYOUT_FBPCOMMENTLISTCOMMENTCELLCONTENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_comment_main_title, LAYOUT_FBPCOMMENTMAINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_comment_single_comment_cell, LAYOUT_FBPCOMMENTSINGLECOMMENTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_activity_add_remark, LAYOUT_FBPCONFIRMORDERACTIVITYADDREMARK);
    // Maps to 86. The blessing card layout is one of four layouts in the second block whose case
    // builds an Impl class; the others are 62, 67 and 70.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_activity_blessing_card, LAYOUT_FBPCONFIRMORDERACTIVITYBLESSINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_amount_info_cell, LAYOUT_FBPCONFIRMORDERAMOUNTINFOCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_amount_item, LAYOUT_FBPCONFIRMORDERAMOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_bottom_info_cell, LAYOUT_FBPCONFIRMORDERBOTTOMINFOCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_coupon_amount_item, LAYOUT_FBPCONFIRMORDERCOUPONAMOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_dialog_boxes_amount_view, LAYOUT_FBPCONFIRMORDERDIALOGBOXESAMOUNTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_dialog_freight_view, LAYOUT_FBPCONFIRMORDERDIALOGFREIGHTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_dialog_goods_list, LAYOUT_FBPCONFIRMORDERDIALOGGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_dialog_integral_deduction_view, LAYOUT_FBPCONFIRMORDERDIALOGINTEGRALDEDUCTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_dialog_open_vip_preferenttial, LAYOUT_FBPCONFIRMORDERDIALOGOPENVIPPREFERENTTIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_dialog_package_hint_view, LAYOUT_FBPCONFIRMORDERDIALOGPACKAGEHINTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_dialog_select_delivery_time, LAYOUT_FBPCONFIRMORDERDIALOGSELECTDELIVERYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_extension_view, LAYOUT_FBPCONFIRMORDEREXTENSIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_float_join_membership_tip_cell, LAYOUT_FBPCONFIRMORDERFLOATJOINMEMBERSHIPTIPCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_integral_item, LAYOUT_FBPCONFIRMORDERINTEGRALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_invoice_cell, LAYOUT_FBPCONFIRMORDERINVOICECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_item_multiple_goods_info, LAYOUT_FBPCONFIRMORDERITEMMULTIPLEGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_item_single_goods_info, LAYOUT_FBPCONFIRMORDERITEMSINGLEGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_join_membership_cell, LAYOUT_FBPCONFIRMORDERJOINMEMBERSHIPCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_notice_bar_cell, LAYOUT_FBPCONFIRMORDERNOTICEBARCELL);
    // fb_p_confirm_order_store_address sits between the notice bar and vip status cells and maps
    // to 106. It is one of the third block's layouts whose case builds an Impl class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_store_address, LAYOUT_FBPCONFIRMORDERSTOREADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_vip_status_cell, LAYOUT_FBPCONFIRMORDERVIPSTATUSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_coupon_good_list_activity, LAYOUT_FBPCOUPONGOODLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_coupon_good_list_fragment, LAYOUT_FBPCOUPONGOODLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_coupons_qcode_view, LAYOUT_FBPCOUPONSQCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_main_activity_hot_container, LAYOUT_FBPMAINACTIVITYHOTCONTAINER);
    // Maps to 112. Looking up this resource id and then dividing (112 - 1) by 50 routes every view
    // of the main fruit fragment to the third helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_main_fragment_fruitmain, LAYOUT_FBPMAINFRAGMENTFRUITMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_main_fruit_main_banner_good_layout, LAYOUT_FBPMAINFRUITMAINBANNERGOODLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_main_goodfocus_template, LAYOUT_FBPMAINGOODFOCUSTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_main_layout_fruit_bottom, LAYOUT_FBPMAINLAYOUTFRUITBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_main_layout_fruit_homesearch, LAYOUT_FBPMAINLAYOUTFRUITHOMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_main_layout_fruit_hometools, LAYOUT_FBPMAINLAYOUTFRUITHOMETOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_main_layout_no_pagoda_service, LAYOUT_FBPMAINLAYOUTNOPAGODASERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_main_layout_segmentation_banner, LAYOUT_FBPMAINLAYOUTSEGMENTATIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_main_top_container, LAYOUT_FBPMAINTOPCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_p_shop_layout_shopcart_bottom, LAYOUT_FBPSHOPLAYOUTSHOPCARTBOTTOM);
    // The fb_popup_ entries follow the fb_p_ ones: by character code the underscore in fb_p_ sorts
    // before the o in fb_popup, and the numbers 122 to 130 continue that order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_popup_activity_goods_list, LAYOUT_FBPOPUPACTIVITYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_popup_b2c_share_poster, LAYOUT_FBPOPUPB2CSHAREPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_popup_good_detail_service_desc, LAYOUT_FBPOPUPGOODDETAILSERVICEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_popup_good_more_spec, LAYOUT_FBPOPUPGOODMORESPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_popup_goodsdetail_share_poster, LAYOUT_FBPOPUPGOODSDETAILSHAREPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_popup_red_package, LAYOUT_FBPOPUPREDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_popup_selected_receiver, LAYOUT_FBPOPUPSELECTEDRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_popup_shopcart_price_detail, LAYOUT_FBPOPUPSHOPCARTPRICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_popup_update_app_version, LAYOUT_FBPOPUPUPDATEAPPVERSION);
    // Maps to 131, the first of four cell layouts, numbered 131 to 134, that precede the service
    // tag views.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_red_package_coupon_cell, LAYOUT_FBREDPACKAGECOUPONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_shop_cart_b2c_good_cell, LAYOUT_FBSHOPCARTB2CGOODCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_shop_cart_intime_good_cell, LAYOUT_FBSHOPCARTINTIMEGOODCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_shop_cart_invalid_good_cell, LAYOUT_FBSHOPCARTINVALIDGOODCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_view_good_service_tag12, LAYOUT_FBVIEWGOODSERVICETAG12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fb_view_good_service_tag15, LAYOUT_FBVIEWGOODSERVICETAG15);
    // Resources outside the fb_ prefix, such as fruit_ and layout_ names, are kept in the same
    // table and numbered on from 137. The prefix plays no part in any lookup; only the resource id
    // does.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fruit_item_p_composite_image, LAYOUT_FRUITITEMPCOMPOSITEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.fruit_p_activity_composite, LAYOUT_FRUITPACTIVITYCOMPOSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.layout_afternoon_tea_good, LAYOUT_LAYOUTAFTERNOONTEAGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.layout_limited_time_special_offer_good, LAYOUT_LAYOUTLIMITEDTIMESPECIALOFFERGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.layout_old_middle_split_banner, LAYOUT_LAYOUTOLDMIDDLESPLITBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.layout_shop_cart_group_container, LAYOUT_LAYOUTSHOPCARTGROUPCONTAINER);
    // Last of the 143 puts. After this line each listed layout resolves to a value in 1..143, and
    // any other resource id still reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrevan.android.fruit.biz.R.layout.layout_shop_cart_invalid_container, LAYOUT_LAYOUTSHOPCARTINVALIDCONTAINER);
  }

  /**
   * Builds bindings for internal numbers 1 to 50. For each known number it requires the root
   * view's tag to equal one expected string, then constructs the binding from the component and
   * the view. Any other tag throws IllegalArgumentException naming the layout and the tag
   * received. A number outside 1 to 50 matches no case and falls through to the final return of
   * null. Its only caller has already rejected a null tag, so the message never shows null.
   */
  private final ViewDataBinding createBindingForLayouts1To50(DataBindingComponent component, View view,
      int internalLayoutId, Object tag) {
    // Each case body is a braced block that ends in a return or a throw. No case falls through
    // into the next, and a matched number never reaches the null return at the end.
    switch(internalLayoutId) {
      // Number 1, reached when getDataBinder receives the resource id of
      // fb_activity_b2c_global_send: the lookup gives 1, and (1 - 1) / 50 = 0 selects this helper.
      case  LAYOUT_FBACTIVITYB2CGLOBALSEND: {
        // equals is called on the string literal, not on the tag. A tag of another type, such as
        // an Integer, therefore compares false and ends in the exception below instead of failing
        // with a cast error.
        if ("layout/fb_activity_b2c_global_send_0".equals(tag)) {
          return new FbActivityB2cGlobalSendBinding(component, view);
        }
        // The message appends the tag by string concatenation, which uses its toString. A view
        // tagged layout/fb_activity_goods_detail_0 that arrives here would report that text,
        // showing which layout the view actually came from.
        throw new IllegalArgumentException("The tag for fb_activity_b2c_global_send is invalid. Received: " + tag);
      }
      case  LAYOUT_FBACTIVITYGOODSDETAIL: {
        if ("layout/fb_activity_goods_detail_0".equals(tag)) {
          // For this layout the object created is an Impl class and not a plain Binding class. The
          // declared return type ViewDataBinding covers either kind.
          return new FbActivityGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_activity_goods_detail is invalid. Received: " + tag);
      }
      // Number 3: (3 - 1) / 50 = 0. Its expected tag differs from that of
      // fb_fragment_make_the_order, number 12, although both names mention the order, so a view
      // inflated from one cannot be bound as the other.
      case  LAYOUT_FBACTIVITYMAKETHEORDER: {
        if ("layout/fb_activity_make_the_order_0".equals(tag)) {
          return new FbActivityMakeTheOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_activity_make_the_order is invalid. Received: " + tag);
      }
      // Number 4 is built through FbActivitySearchMainBindingImpl, one of the Impl classes
      // imported at the top of the file alongside the plain Binding classes.
      case  LAYOUT_FBACTIVITYSEARCHMAIN: {
        if ("layout/fb_activity_search_main_0".equals(tag)) {
          return new FbActivitySearchMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_activity_search_main is invalid. Received: " + tag);
      }
      // Number 5. The activity layout for special price goods has its own tag, separate from the
      // special price goods list fragment, number 16, so each resource id accepts only views
      // tagged for itself.
      case  LAYOUT_FBACTIVITYSPECIALPRICEGOODS: {
        if ("layout/fb_activity_special_price_goods_0".equals(tag)) {
          return new FbActivitySpecialPriceGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_activity_special_price_goods is invalid. Received: " + tag);
      }
      // Number 6. The tag check is exact and case-sensitive: a tag with different letter case or
      // without the trailing _0 fails here, even though it names the same layout.
      case  LAYOUT_FBCOMPOSITENAVITEM: {
        if ("layout/fb_composite_nav_item_0".equals(tag)) {
          return new FbCompositeNavItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_composite_nav_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FBEXTLAYOUTBASE: {
        if ("layout/fb_ext_layout_base_0".equals(tag)) {
          return new FbExtLayoutBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_ext_layout_base is invalid. Received: " + tag);
      }
      // Number 8 builds a plain Binding class, while the neighbouring fb_ext_layout_base, number
      // 7, uses an Impl class. The kind is fixed per layout by the case body.
      case  LAYOUT_FBEXTLAYOUTGOODSMORESPEC: {
        if ("layout/fb_ext_layout_goods_more_spec_0".equals(tag)) {
          return new FbExtLayoutGoodsMoreSpecBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_ext_layout_goods_more_spec is invalid. Received: " + tag);
      }
      case  LAYOUT_FBFRAGMENTB2CWALLFALL: {
        if ("layout/fb_fragment_b2c_wallfall_0".equals(tag)) {
          return new FbFragmentB2cWallfallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_fragment_b2c_wallfall is invalid. Received: " + tag);
      }
      // Number 10. The digit in main2 stays part of the expected tag, which must read
      // layout/fb_fragment_category_main2_0 in full; a tag for a layout named without the 2 would
      // not match.
      case  LAYOUT_FBFRAGMENTCATEGORYMAIN2: {
        if ("layout/fb_fragment_category_main2_0".equals(tag)) {
          return new FbFragmentCategoryMain2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_fragment_category_main2 is invalid. Received: " + tag);
      }
      // Number 11: (11 - 1) / 50 = 0. A new binding object is constructed on every call, so
      // binding the same view twice yields two separate objects.
      case  LAYOUT_FBFRAGMENTHOMEWALLFALLLIST: {
        if ("layout/fb_fragment_home_wallfall_list_0".equals(tag)) {
          return new FbFragmentHomeWallfallListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_fragment_home_wallfall_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FBFRAGMENTMAKETHEORDER: {
        if ("layout/fb_fragment_make_the_order_0".equals(tag)) {
          return new FbFragmentMakeTheOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_fragment_make_the_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FBFRAGMENTSEARCHDEFAULT: {
        if ("layout/fb_fragment_search_default_0".equals(tag)) {
          return new FbFragmentSearchDefaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_fragment_search_default is invalid. Received: " + tag);
      }
      // Number 14. The search result fragment and the search default fragment, number 13, sit side
      // by side but expect different tags, and the resource id passed by the caller decides which
      // case is tried.
      case  LAYOUT_FBFRAGMENTSEARCHRESULT: {
        if ("layout/fb_fragment_search_result_0".equals(tag)) {
          return new FbFragmentSearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_fragment_search_result is invalid. Received: " + tag);
      }
      // Number 15: (15 - 1) / 50 = 0. A view whose tag belongs to the shopcart bottom layout,
      // which the third helper serves, fails this comparison and throws.
      case  LAYOUT_FBFRAGMENTSHOPCART: {
        if ("layout/fb_fragment_shopcart_0".equals(tag)) {
          return new FbFragmentShopcartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_fragment_shopcart is invalid. Received: " + tag);
      }
      case  LAYOUT_FBFRAGMENTSPECIALPRICEGOODLIST: {
        if ("layout/fb_fragment_special_price_goodlist_0".equals(tag)) {
          return new FbFragmentSpecialPriceGoodlistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_fragment_special_price_goodlist is invalid. Received: " + tag);
      }
      case  LAYOUT_FBITEMB2CGLOBALSENDLIST: {
        if ("layout/fb_item_b2c_global_send_list_0".equals(tag)) {
          return new FbItemB2cGlobalSendListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_item_b2c_global_send_list is invalid. Received: " + tag);
      }
      // Number 18, a layout whose name extends that of number 17. The two tags differ only by the
      // waterfallflow part, and because the whole string is compared, neither can be taken for the
      // other.
      case  LAYOUT_FBITEMB2CGLOBALSENDWATERFALLFLOWLIST: {
        if ("layout/fb_item_b2c_global_send_waterfallflow_list_0".equals(tag)) {
          return new FbItemB2cGlobalSendWaterfallflowListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_item_b2c_global_send_waterfallflow_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FBITEMCOUPONCOMPOSITE: {
        if ("layout/fb_item_coupon_composite_0".equals(tag)) {
          return new FbItemCouponCompositeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_item_coupon_composite is invalid. Received: " + tag);
      }
      // Number 20. The exception thrown on mismatch is unchecked, so it passes up through
      // getDataBinder to its caller without being declared.
      case  LAYOUT_FBITEMCOUPONLISTHOME: {
        if ("layout/fb_item_coupon_list_home_0".equals(tag)) {
          return new FbItemCouponListHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_item_coupon_list_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FBITEMCOUPONTHREELISTHOME: {
        if ("layout/fb_item_coupon_three_list_home_0".equals(tag)) {
          return new FbItemCouponThreeListHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_item_coupon_three_list_home is invalid. Received: " + tag);
      }
      // Number 22, the two-list coupon item. The three coupon home items, numbers 20 to 22, each
      // expect their own tag, and a view tagged for one of them cannot be bound under another's
      // resource id.
      case  LAYOUT_FBITEMCOUPONTWOLISTHOME: {
        if ("layout/fb_item_coupon_two_list_home_0".equals(tag)) {
          return new FbItemCouponTwoListHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_item_coupon_two_list_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FBITEMGOODDETAILDESCLIST: {
        if ("layout/fb_item_good_detail_desc_list_0".equals(tag)) {
          return new FbItemGoodDetailDescListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_item_good_detail_desc_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FBITEMHOMEADVERTLIST: {
        if ("layout/fb_item_home_advert_list_0".equals(tag)) {
          return new FbItemHomeAdvertListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_item_home_advert_list is invalid. Received: " + tag);
      }
      // Number 25, in the middle of the first block. Like every case here it needs both a matching
      // resource id, already resolved to 25, and a matching tag before anything is constructed.
      case  LAYOUT_FBITEMHOMEWALLFALLGOODLIST: {
        if ("layout/fb_item_home_wallfall_good_list_0".equals(tag)) {
          return new FbItemHomeWallfallGoodListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_item_home_wallfall_good_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTADDRESSITEMCELL: {
        if ("layout/fb_layout_address_item_cell_0".equals(tag)) {
          return new FbLayoutAddressItemCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_address_item_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTBASELABEL: {
        if ("layout/fb_layout_base_label_0".equals(tag)) {
          return new FbLayoutBaseLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_base_label is invalid. Received: " + tag);
      }
      // Number 28. If the view's tag is the empty string, the comparison is false and the call
      // throws with an empty "Received" part rather than returning null.
      case  LAYOUT_FBLAYOUTBOTTOMCARTNUMBER: {
        if ("layout/fb_layout_bottom_cart_number_0".equals(tag)) {
          return new FbLayoutBottomCartNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_bottom_cart_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTCATEGORYGOODITEM: {
        if ("layout/fb_layout_category_gooditem_0".equals(tag)) {
          return new FbLayoutCategoryGoodItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_category_gooditem is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTCATEGORYSALEOUTTIPS: {
        if ("layout/fb_layout_category_sale_out_tips_0".equals(tag)) {
          return new FbLayoutCategorySaleOutTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_category_sale_out_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTCOMPOSITEB2CCOLUMN2: {
        if ("layout/fb_layout_composite_b2c_column2_0".equals(tag)) {
          return new FbLayoutCompositeB2cColumn2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_composite_b2c_column2 is invalid. Received: " + tag);
      }
      // Number 32. Its tag shares a prefix with number 33's,
      // layout/fb_layout_composite_good_column_0 against
      // layout/fb_layout_composite_good_column2_0, and the equality test tells them apart.
      case  LAYOUT_FBLAYOUTCOMPOSITEGOODCOLUMN: {
        if ("layout/fb_layout_composite_good_column_0".equals(tag)) {
          return new FbLayoutCompositeGoodColumnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_composite_good_column is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTCOMPOSITEGOODCOLUMN2: {
        if ("layout/fb_layout_composite_good_column2_0".equals(tag)) {
          return new FbLayoutCompositeGoodColumn2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_composite_good_column2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTCOMPOSITEGOODROW: {
        if ("layout/fb_layout_composite_good_row_0".equals(tag)) {
          return new FbLayoutCompositeGoodRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_composite_good_row is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTDEFAULTADDRESSTIPS: {
        if ("layout/fb_layout_default_address_tips_0".equals(tag)) {
          return new FbLayoutDefaultAddressTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_default_address_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTFRUITMAINFLOATING: {
        if ("layout/fb_layout_fruit_main_floating_0".equals(tag)) {
          return new FbLayoutFruitMainFloatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_fruit_main_floating is invalid. Received: " + tag);
      }
      // Number 37. Only the component and the view are passed on; the tag has no further use once
      // it has been checked.
      case  LAYOUT_FBLAYOUTGOODBUY: {
        if ("layout/fb_layout_good_buy_0".equals(tag)) {
          return new FbLayoutGoodBuyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_good_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTGOODDETAILACTINFO: {
        if ("layout/fb_layout_good_detail_actinfo_0".equals(tag)) {
          return new FbLayoutGoodDetailActinfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_good_detail_actinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTGOODDETAILBASEINFO: {
        if ("layout/fb_layout_good_detail_baseinfo_0".equals(tag)) {
          return new FbLayoutGoodDetailBaseinfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_good_detail_baseinfo is invalid. Received: " + tag);
      }
      // Number 40, the goods detail bottom menu. It is one of the layouts in this helper built
      // through an Impl class, together with numbers 2, 4, 6, 7 and 10.
      case  LAYOUT_FBLAYOUTGOODDETAILBOTTOMMENU: {
        if ("layout/fb_layout_good_detail_bottom_menu_0".equals(tag)) {
          return new FbLayoutGoodDetailBottomMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_good_detail_bottom_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTGOODDETAILINTRODUCE: {
        if ("layout/fb_layout_good_detail_introduce_0".equals(tag)) {
          return new FbLayoutGoodDetailIntroduceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_good_detail_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTGOODDETAILSPECIALVERTICAL: {
        if ("layout/fb_layout_good_detail_special_vertical_0".equals(tag)) {
          return new FbLayoutGoodDetailSpecialVerticalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_good_detail_special_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTGOODDETAILTOPBANNER: {
        if ("layout/fb_layout_good_detail_topbanner_0".equals(tag)) {
          return new FbLayoutGoodDetailTopbannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_good_detail_topbanner is invalid. Received: " + tag);
      }
      // Number 44. The tag literal repeats the resource name word for word. Renaming the resource
      // means changing this literal, the put in the static block and the key in
      // InnerLayoutIdLookup together.
      case  LAYOUT_FBLAYOUTGOODDETAILTRYEATREPORT: {
        if ("layout/fb_layout_good_detail_try_eat_report_0".equals(tag)) {
          return new FbLayoutGoodDetailTryEatReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_good_detail_try_eat_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTGOODMAKEUPBILLCELL: {
        if ("layout/fb_layout_good_makeup_bill_cell_0".equals(tag)) {
          return new FbLayoutGoodMakeupBillCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_good_makeup_bill_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTGOODPRICEHORIZONTAL: {
        if ("layout/fb_layout_good_price_horizontal_0".equals(tag)) {
          return new FbLayoutGoodPriceHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_good_price_horizontal is invalid. Received: " + tag);
      }
      // Number 47, the horizontal price layout of the more-spec popup. It is distinct from number
      // 46 although their names share a prefix, and each has its own binding class.
      case  LAYOUT_FBLAYOUTGOODPRICEHORIZONTALMORESPECPOPUP: {
        if ("layout/fb_layout_good_price_horizontal_morespecpopup_0".equals(tag)) {
          return new FbLayoutGoodPriceHorizontalMorespecpopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_good_price_horizontal_morespecpopup is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTGOODPRICEVERTICAL: {
        if ("layout/fb_layout_good_price_vertical_0".equals(tag)) {
          return new FbLayoutGoodPriceVerticalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_good_price_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTGOODSDETAILMINISHARE: {
        if ("layout/fb_layout_goods_detail_mini_share_0".equals(tag)) {
          return new FbLayoutGoodsDetailMiniShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_goods_detail_mini_share is invalid. Received: " + tag);
      }
      // Number 50, the last case of this helper: (50 - 1) / 50 = 0. Number 51 would miss every
      // case here and reach the null return below.
      case  LAYOUT_FBLAYOUTGOODSDETAILSPECIALPRICE: {
        if ("layout/fb_layout_goods_detail_special_price_0".equals(tag)) {
          return new FbLayoutGoodsDetailSpecialPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_goods_detail_special_price is invalid. Received: " + tag);
      }
    }
    // Reached only for a number this switch does not list. getDataBinder picks this helper only
    // when (n - 1) / 50 is 0, which for values above 0 means 1 to 50, and each of those has a case
    // above.
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 to 100 by the same rule as the first helper. An exact
   * tag match constructs the layout's binding class, a mismatch throws IllegalArgumentException
   * with the layout name and the tag, and a number outside the range returns null.
   */
  private final ViewDataBinding createBindingForLayouts51To100(DataBindingComponent component, View view,
      int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
      // Number 51: getDataBinder computes (51 - 1) / 50 = 1 and arrives here. The express
      // variant's tag differs from number 49's, layout/fb_layout_goods_detail_mini_share_0, by the
      // express part.
      case  LAYOUT_FBLAYOUTGOODSEXPRESSDETAILMINISHARE: {
        if ("layout/fb_layout_goods_express_detail_mini_share_0".equals(tag)) {
          return new FbLayoutGoodsExpressDetailMiniShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_goods_express_detail_mini_share is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTGOODSINFO: {
        if ("layout/fb_layout_goods_info_0".equals(tag)) {
          return new FbLayoutGoodsInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_goods_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTGOODSSERVICE: {
        if ("layout/fb_layout_goods_service_0".equals(tag)) {
          return new FbLayoutGoodsServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_goods_service is invalid. Received: " + tag);
      }
      // Number 54. Number 55 has the same name with _small added before the suffix, so the two
      // tags are distinct strings and each view binds only under its own resource id.
      case  LAYOUT_FBLAYOUTHEARTPRICE: {
        if ("layout/fb_layout_heart_price_0".equals(tag)) {
          return new FbLayoutHeartPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_heart_price is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTHEARTPRICESMALL: {
        if ("layout/fb_layout_heart_price_small_0".equals(tag)) {
          return new FbLayoutHeartPriceSmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_heart_price_small is invalid. Received: " + tag);
      }
      // Number 56: (56 - 1) / 50 = 1. The helper neither reads nor changes any shared state, so
      // calls for different layouts do not affect one another.
      case  LAYOUT_FBLAYOUTHOMEMETROLIST: {
        if ("layout/fb_layout_home_metro_list_0".equals(tag)) {
          return new FbLayoutHomeMetroListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_home_metro_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTLEFTCARDNUMBER: {
        if ("layout/fb_layout_left_card_number_0".equals(tag)) {
          return new FbLayoutLeftCardNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_left_card_number is invalid. Received: " + tag);
      }
      // Number 58. The mapper handles this layout like any other: it checks the tag and creates
      // the binding, and no state of this class changes.
      case  LAYOUT_FBLAYOUTMAINEMPTYSTATUS: {
        if ("layout/fb_layout_main_empty_status_0".equals(tag)) {
          return new FbLayoutMainEmptyStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_main_empty_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTMAINORDERINFO: {
        if ("layout/fb_layout_main_order_info_0".equals(tag)) {
          return new FbLayoutMainOrderInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_main_order_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTMIDDLESTORESPECICALTIME: {
        if ("layout/fb_layout_middle_store_specical_time_0".equals(tag)) {
          return new FbLayoutMiddleStoreSpecicalTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_middle_store_specical_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTNEWUSERHOME: {
        if ("layout/fb_layout_new_user_home_0".equals(tag)) {
          return new FbLayoutNewUserHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_new_user_home is invalid. Received: " + tag);
      }
      // Number 62: (62 - 1) / 50 = 1. It is built through an Impl class, the first such case in
      // this helper; numbers 67, 70 and 86 follow the same pattern.
      case  LAYOUT_FBLAYOUTPOPUPCOMPOSITESHAREPOSTER: {
        if ("layout/fb_layout_popup_composite_shareposter_0".equals(tag)) {
          return new FbLayoutPopupCompositeShareposterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_popup_composite_shareposter is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTSEARCHFRUITGOODCELL: {
        if ("layout/fb_layout_search_fruit_good_cell_0".equals(tag)) {
          return new FbLayoutSearchFruitGoodCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_search_fruit_good_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTSEARCHGLOBALSENDGOODSCELL: {
        if ("layout/fb_layout_search_global_send_goods_cell_0".equals(tag)) {
          return new FbLayoutSearchGlobalSendGoodsCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_search_global_send_goods_cell is invalid. Received: " + tag);
      }
      // Number 65. The search sale-out item and the category sale-out tips, number 30, are
      // separate layouts with separate tags, handled by different helpers.
      case  LAYOUT_FBLAYOUTSEARCHSALEOUTITEM: {
        if ("layout/fb_layout_search_sale_out_item_0".equals(tag)) {
          return new FbLayoutSearchSaleOutItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_search_sale_out_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTSHAREGOODPRICEHORIZONTAL: {
        if ("layout/fb_layout_share_good_price_horizontal_0".equals(tag)) {
          return new FbLayoutShareGoodPriceHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_share_good_price_horizontal is invalid. Received: " + tag);
      }
      // Number 67. The object returned is FbLayoutShopAddsubNumberBindingImpl, which the caller
      // receives as a ViewDataBinding like the rest.
      case  LAYOUT_FBLAYOUTSHOPADDSUBNUMBER: {
        if ("layout/fb_layout_shop_addsub_number_0".equals(tag)) {
          return new FbLayoutShopAddsubNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_shop_addsub_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTSHOPCARTHEARTPRICE: {
        if ("layout/fb_layout_shop_cart_heart_price_0".equals(tag)) {
          return new FbLayoutShopCartHeartPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_shop_cart_heart_price is invalid. Received: " + tag);
      }
      // Number 69, whose resource name ends in price_h. The tag literal carries the same short
      // ending, and the comparison needs it exactly.
      case  LAYOUT_FBLAYOUTSHOPCARTPRICEH: {
        if ("layout/fb_layout_shop_cart_price_h_0".equals(tag)) {
          return new FbLayoutShopCartPriceHBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_shop_cart_price_h is invalid. Received: " + tag);
      }
      // Number 70, an Impl class. The shop main bottom layout is distinct from the shopcart bottom
      // layout numbered 121, and neither tag can stand in for the other.
      case  LAYOUT_FBLAYOUTSHOPMAINBOTTOM: {
        if ("layout/fb_layout_shop_main_bottom_0".equals(tag)) {
          return new FbLayoutShopMainBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_shop_main_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTSMALLGOODPRICEVERTICAL: {
        if ("layout/fb_layout_small_good_price_vertical_0".equals(tag)) {
          return new FbLayoutSmallGoodPriceVerticalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_small_good_price_vertical is invalid. Received: " + tag);
      }
      // Number 72. Number 60 is the middle-store counterpart, served by this same helper, and each
      // of the two has its own tag.
      case  LAYOUT_FBLAYOUTSMALLSTORESPECICALTIME: {
        if ("layout/fb_layout_small_store_specical_time_0".equals(tag)) {
          return new FbLayoutSmallStoreSpecicalTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_small_store_specical_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTSPECIALPRICE: {
        if ("layout/fb_layout_special_price_0".equals(tag)) {
          return new FbLayoutSpecialPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_special_price is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTSPECIALPRICEGOODCELL: {
        if ("layout/fb_layout_special_price_good_cell_0".equals(tag)) {
          return new FbLayoutSpecialPriceGoodCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_special_price_good_cell is invalid. Received: " + tag);
      }
      // Number 75. The indicator layout shares the special_price stem with numbers 73, 74 and 76;
      // each tag continues past the stem differently, so only the exact one matches.
      case  LAYOUT_FBLAYOUTSPECIALPRICEINDICATOR: {
        if ("layout/fb_layout_special_price_indicator_0".equals(tag)) {
          return new FbLayoutSpecialPriceIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_special_price_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_FBLAYOUTSPECIALPRICESMALL: {
        if ("layout/fb_layout_special_price_small_0".equals(tag)) {
          return new FbLayoutSpecialPriceSmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_layout_special_price_small is invalid. Received: " + tag);
      }
      // Number 77, the first of the comment layouts, which take the consecutive numbers 77 to 84
      // in this helper.
      case  LAYOUT_FBPCOMMENTACTIVITYGOODSCOMMENTMAIN: {
        if ("layout/fb_p_comment_activity_goods_comment_main_0".equals(tag)) {
          return new FbPCommentActivityGoodsCommentMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_comment_activity_goods_comment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCOMMENTFRAGMENTGOODSCOMMENTLIST: {
        if ("layout/fb_p_comment_fragment_goods_comment_list_0".equals(tag)) {
          return new FbPCommentFragmentGoodsCommentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_comment_fragment_goods_comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCOMMENTLAYOUTGOODDETAILCOMMENT: {
        if ("layout/fb_p_comment_layout_good_detail_comment_0".equals(tag)) {
          return new FbPCommentLayoutGoodDetailCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_comment_layout_good_detail_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCOMMENTLISTCOMMENTCELL: {
        if ("layout/fb_p_comment_list_comment_cell_0".equals(tag)) {
          return new FbPCommentListCommentCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_comment_list_comment_cell is invalid. Received: " + tag);
      }
      // Number 81. Numbers 81 and 82 differ only by the digit before _0, so a tag read from the
      // wrong content cell fails here, with the other cell's tag in the message.
      case  LAYOUT_FBPCOMMENTLISTCOMMENTCELLCONTENT1: {
        if ("layout/fb_p_comment_list_comment_cell_content1_0".equals(tag)) {
          return new FbPCommentListCommentCellContent1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_comment_list_comment_cell_content1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCOMMENTLISTCOMMENTCELLCONTENT2: {
        if ("layout/fb_p_comment_list_comment_cell_content2_0".equals(tag)) {
          return new FbPCommentListCommentCellContent2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_comment_list_comment_cell_content2 is invalid. Received: " + tag);
      }
      // Number 83: (83 - 1) / 50 = 1. The comment title layout needs the tag
      // layout/fb_p_comment_main_title_0; any other tag throws.
      case  LAYOUT_FBPCOMMENTMAINTITLE: {
        if ("layout/fb_p_comment_main_title_0".equals(tag)) {
          return new FbPCommentMainTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_comment_main_title is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCOMMENTSINGLECOMMENTCELL: {
        if ("layout/fb_p_comment_single_comment_cell_0".equals(tag)) {
          return new FbPCommentSingleCommentCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_comment_single_comment_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCONFIRMORDERACTIVITYADDREMARK: {
        if ("layout/fb_p_confirm_order_activity_add_remark_0".equals(tag)) {
          return new FbPConfirmOrderActivityAddRemarkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_activity_add_remark is invalid. Received: " + tag);
      }
      // Number 86, built through an Impl class. Its neighbour, number 85 for the add-remark
      // screen, uses a plain Binding class.
      case  LAYOUT_FBPCONFIRMORDERACTIVITYBLESSINGCARD: {
        if ("layout/fb_p_confirm_order_activity_blessing_card_0".equals(tag)) {
          return new FbPConfirmOrderActivityBlessingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_activity_blessing_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCONFIRMORDERAMOUNTINFOCELL: {
        if ("layout/fb_p_confirm_order_amount_info_cell_0".equals(tag)) {
          return new FbPConfirmOrderAmountInfoCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_amount_info_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCONFIRMORDERAMOUNTITEM: {
        if ("layout/fb_p_confirm_order_amount_item_0".equals(tag)) {
          return new FbPConfirmOrderAmountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_amount_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCONFIRMORDERBOTTOMINFOCELL: {
        if ("layout/fb_p_confirm_order_bottom_info_cell_0".equals(tag)) {
          return new FbPConfirmOrderBottomInfoCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_bottom_info_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCONFIRMORDERCOUPONAMOUNTITEM: {
        if ("layout/fb_p_confirm_order_coupon_amount_item_0".equals(tag)) {
          return new FbPConfirmOrderCouponAmountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_coupon_amount_item is invalid. Received: " + tag);
      }
      // Number 91 opens a run of confirm-order dialog layouts up to number 97, each with its own
      // tag and binding class.
      case  LAYOUT_FBPCONFIRMORDERDIALOGBOXESAMOUNTVIEW: {
        if ("layout/fb_p_confirm_order_dialog_boxes_amount_view_0".equals(tag)) {
          return new FbPConfirmOrderDialogBoxesAmountViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_dialog_boxes_amount_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCONFIRMORDERDIALOGFREIGHTVIEW: {
        if ("layout/fb_p_confirm_order_dialog_freight_view_0".equals(tag)) {
          return new FbPConfirmOrderDialogFreightViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_dialog_freight_view is invalid. Received: " + tag);
      }
      // Number 93. The dialog goods list and the two goods info items, numbers 102 and 103, are
      // different layouts and are served by different helpers.
      case  LAYOUT_FBPCONFIRMORDERDIALOGGOODSLIST: {
        if ("layout/fb_p_confirm_order_dialog_goods_list_0".equals(tag)) {
          return new FbPConfirmOrderDialogGoodsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_dialog_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCONFIRMORDERDIALOGINTEGRALDEDUCTIONVIEW: {
        if ("layout/fb_p_confirm_order_dialog_integral_deduction_view_0".equals(tag)) {
          return new FbPConfirmOrderDialogIntegralDeductionViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_dialog_integral_deduction_view is invalid. Received: " + tag);
      }
      // Number 95. The tag literal repeats the resource name exactly, spelling included. Changing
      // the resource name without also changing the literal, the put above and the entry in
      // InnerLayoutIdLookup would make every view of this layout fail the check.
      case  LAYOUT_FBPCONFIRMORDERDIALOGOPENVIPPREFERENTTIAL: {
        if ("layout/fb_p_confirm_order_dialog_open_vip_preferenttial_0".equals(tag)) {
          return new FbPConfirmOrderDialogOpenVipPreferenttialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_dialog_open_vip_preferenttial is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCONFIRMORDERDIALOGPACKAGEHINTVIEW: {
        if ("layout/fb_p_confirm_order_dialog_package_hint_view_0".equals(tag)) {
          return new FbPConfirmOrderDialogPackageHintViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_dialog_package_hint_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCONFIRMORDERDIALOGSELECTDELIVERYTIME: {
        if ("layout/fb_p_confirm_order_dialog_select_delivery_time_0".equals(tag)) {
          return new FbPConfirmOrderDialogSelectDeliveryTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_dialog_select_delivery_time is invalid. Received: " + tag);
      }
      // Number 98. Once the tag matches, construction goes straight to the binding's constructor;
      // nothing is cached or reused between calls.
      case  LAYOUT_FBPCONFIRMORDEREXTENSIONVIEW: {
        if ("layout/fb_p_confirm_order_extension_view_0".equals(tag)) {
          return new FbPConfirmOrderExtensionViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_extension_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCONFIRMORDERFLOATJOINMEMBERSHIPTIPCELL: {
        if ("layout/fb_p_confirm_order_float_join_membership_tip_cell_0".equals(tag)) {
          return new FbPConfirmOrderFloatJoinMembershipTipCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_float_join_membership_tip_cell is invalid. Received: " + tag);
      }
      // Number 100, the last case of this helper: (100 - 1) / 50 = 1. The invoice cell, number
      // 101, continues in the third helper.
      case  LAYOUT_FBPCONFIRMORDERINTEGRALITEM: {
        if ("layout/fb_p_confirm_order_integral_item_0".equals(tag)) {
          return new FbPConfirmOrderIntegralItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_integral_item is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers this switch does not list. getDataBinder routes a value here only
    // when (n - 1) / 50 is 1, that is 51 to 100, and each of those has a case above.
    return null;
  }

  /**
   * Builds bindings for internal numbers 101 to 143 by the same tag rule as the other two helpers.
   * It holds 43 cases, so the last block is shorter than the other two.
   */
  private final ViewDataBinding createBindingForLayouts101To143(DataBindingComponent component, View view,
      int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
      // Number 101: (101 - 1) / 50 = 2. A view that arrives with
      // R.layout.fb_p_confirm_order_invoice_cell and the tag
      // layout/fb_p_confirm_order_invoice_cell_0 gets a new FbPConfirmOrderInvoiceCellBinding.
      case  LAYOUT_FBPCONFIRMORDERINVOICECELL: {
        if ("layout/fb_p_confirm_order_invoice_cell_0".equals(tag)) {
          return new FbPConfirmOrderInvoiceCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_invoice_cell is invalid. Received: " + tag);
      }
      // Numbers 102 and 103 are multiple and single variants of the goods info item, each with its
      // own tag. The resource id passed in decides which case runs, and the tag must then agree
      // with it.
      case  LAYOUT_FBPCONFIRMORDERITEMMULTIPLEGOODSINFO: {
        if ("layout/fb_p_confirm_order_item_multiple_goods_info_0".equals(tag)) {
          return new FbPConfirmOrderItemMultipleGoodsInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_item_multiple_goods_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCONFIRMORDERITEMSINGLEGOODSINFO: {
        if ("layout/fb_p_confirm_order_item_single_goods_info_0".equals(tag)) {
          return new FbPConfirmOrderItemSingleGoodsInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_item_single_goods_info is invalid. Received: " + tag);
      }
      // Number 104. The join membership cell and the floating tip cell, number 99, are separate
      // layouts, one in each of the last two helpers.
      case  LAYOUT_FBPCONFIRMORDERJOINMEMBERSHIPCELL: {
        if ("layout/fb_p_confirm_order_join_membership_cell_0".equals(tag)) {
          return new FbPConfirmOrderJoinMembershipCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_join_membership_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCONFIRMORDERNOTICEBARCELL: {
        if ("layout/fb_p_confirm_order_notice_bar_cell_0".equals(tag)) {
          return new FbPConfirmOrderNoticeBarCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_notice_bar_cell is invalid. Received: " + tag);
      }
      // Number 106, built through an Impl class, as are numbers 110, 112, 116, 117, 121, 122, 124,
      // 125 and 127 to 130 in this helper.
      case  LAYOUT_FBPCONFIRMORDERSTOREADDRESS: {
        if ("layout/fb_p_confirm_order_store_address_0".equals(tag)) {
          return new FbPConfirmOrderStoreAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_store_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCONFIRMORDERVIPSTATUSCELL: {
        if ("layout/fb_p_confirm_order_vip_status_cell_0".equals(tag)) {
          return new FbPConfirmOrderVipStatusCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_confirm_order_vip_status_cell is invalid. Received: " + tag);
      }
      // Numbers 108 and 109 are the activity and fragment layouts of the coupon goods list. Each
      // has its own resource id and tag, so a fragment view cannot be bound through the activity's
      // id.
      case  LAYOUT_FBPCOUPONGOODLISTACTIVITY: {
        if ("layout/fb_p_coupon_good_list_activity_0".equals(tag)) {
          return new FbPCouponGoodListActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_coupon_good_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPCOUPONGOODLISTFRAGMENT: {
        if ("layout/fb_p_coupon_good_list_fragment_0".equals(tag)) {
          return new FbPCouponGoodListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_coupon_good_list_fragment is invalid. Received: " + tag);
      }
      // Number 110. The resource name spells qcode, and so does the tag; matching is by string
      // only, with no normalising of spelling or case.
      case  LAYOUT_FBPCOUPONSQCODEVIEW: {
        if ("layout/fb_p_coupons_qcode_view_0".equals(tag)) {
          return new FbPCouponsQcodeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_coupons_qcode_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPMAINACTIVITYHOTCONTAINER: {
        if ("layout/fb_p_main_activity_hot_container_0".equals(tag)) {
          return new FbPMainActivityHotContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_main_activity_hot_container is invalid. Received: " + tag);
      }
      // Number 112: (112 - 1) / 50 = 2, so the main fruit fragment's binding comes from this
      // helper, built through an Impl class.
      case  LAYOUT_FBPMAINFRAGMENTFRUITMAIN: {
        if ("layout/fb_p_main_fragment_fruitmain_0".equals(tag)) {
          return new FbPMainFragmentFruitmainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_main_fragment_fruitmain is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPMAINFRUITMAINBANNERGOODLAYOUT: {
        if ("layout/fb_p_main_fruit_main_banner_good_layout_0".equals(tag)) {
          return new FbPMainFruitMainBannerGoodLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_main_fruit_main_banner_good_layout is invalid. Received: " + tag);
      }
      // Number 114. Only the layout's tag is examined; the view's children are left to the
      // binding's constructor.
      case  LAYOUT_FBPMAINGOODFOCUSTEMPLATE: {
        if ("layout/fb_p_main_goodfocus_template_0".equals(tag)) {
          return new FbPMainGoodfocusTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_main_goodfocus_template is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPMAINLAYOUTFRUITBOTTOM: {
        if ("layout/fb_p_main_layout_fruit_bottom_0".equals(tag)) {
          return new FbPMainLayoutFruitBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_main_layout_fruit_bottom is invalid. Received: " + tag);
      }
      // Numbers 116 and 117 are both Impl classes, for the home search and home tools layouts;
      // their tags differ only in the final word.
      case  LAYOUT_FBPMAINLAYOUTFRUITHOMESEARCH: {
        if ("layout/fb_p_main_layout_fruit_homesearch_0".equals(tag)) {
          return new FbPMainLayoutFruitHomesearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_main_layout_fruit_homesearch is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPMAINLAYOUTFRUITHOMETOOLS: {
        if ("layout/fb_p_main_layout_fruit_hometools_0".equals(tag)) {
          return new FbPMainLayoutFruitHometoolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_main_layout_fruit_hometools is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPMAINLAYOUTNOPAGODASERVICE: {
        if ("layout/fb_p_main_layout_no_pagoda_service_0".equals(tag)) {
          return new FbPMainLayoutNoPagodaServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_main_layout_no_pagoda_service is invalid. Received: " + tag);
      }
      // Number 119. An unexpected tag ends the call with an exception rather than null, which lets
      // the caller tell a wrong view from an unknown layout.
      case  LAYOUT_FBPMAINLAYOUTSEGMENTATIONBANNER: {
        if ("layout/fb_p_main_layout_segmentation_banner_0".equals(tag)) {
          return new FbPMainLayoutSegmentationBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_main_layout_segmentation_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPMAINTOPCONTAINER: {
        if ("layout/fb_p_main_top_container_0".equals(tag)) {
          return new FbPMainTopContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_main_top_container is invalid. Received: " + tag);
      }
      // Number 121, the last fb_p_ layout before the fb_popup_ group. In resource name order
      // fb_p_shop sorts ahead of fb_popup because the underscore comes before the letter o.
      case  LAYOUT_FBPSHOPLAYOUTSHOPCARTBOTTOM: {
        if ("layout/fb_p_shop_layout_shopcart_bottom_0".equals(tag)) {
          return new FbPShopLayoutShopcartBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_p_shop_layout_shopcart_bottom is invalid. Received: " + tag);
      }
      // Number 122. Among the popup layouts, numbers 122 to 130, all but 123 and 126 are built
      // through Impl classes.
      case  LAYOUT_FBPOPUPACTIVITYGOODSLIST: {
        if ("layout/fb_popup_activity_goods_list_0".equals(tag)) {
          return new FbPopupActivityGoodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_popup_activity_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPOPUPB2CSHAREPOSTER: {
        if ("layout/fb_popup_b2c_share_poster_0".equals(tag)) {
          return new FbPopupB2cSharePosterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_popup_b2c_share_poster is invalid. Received: " + tag);
      }
      // Number 124: (124 - 1) / 50 = 2. The service description popup is built through an Impl
      // class.
      case  LAYOUT_FBPOPUPGOODDETAILSERVICEDESC: {
        if ("layout/fb_popup_good_detail_service_desc_0".equals(tag)) {
          return new FbPopupGoodDetailServiceDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_popup_good_detail_service_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPOPUPGOODMORESPEC: {
        if ("layout/fb_popup_good_more_spec_0".equals(tag)) {
          return new FbPopupGoodMoreSpecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_popup_good_more_spec is invalid. Received: " + tag);
      }
      // Number 126, the goods detail share poster, built with a plain Binding class like number
      // 123, the other share poster.
      case  LAYOUT_FBPOPUPGOODSDETAILSHAREPOSTER: {
        if ("layout/fb_popup_goodsdetail_share_poster_0".equals(tag)) {
          return new FbPopupGoodsdetailSharePosterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_popup_goodsdetail_share_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPOPUPREDPACKAGE: {
        if ("layout/fb_popup_red_package_0".equals(tag)) {
          return new FbPopupRedPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_popup_red_package is invalid. Received: " + tag);
      }
      // Number 128, the selected receiver popup. Its tag must match exactly before the Impl class
      // is constructed.
      case  LAYOUT_FBPOPUPSELECTEDRECEIVER: {
        if ("layout/fb_popup_selected_receiver_0".equals(tag)) {
          return new FbPopupSelectedReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_popup_selected_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_FBPOPUPSHOPCARTPRICEDETAIL: {
        if ("layout/fb_popup_shopcart_price_detail_0".equals(tag)) {
          return new FbPopupShopcartPriceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_popup_shopcart_price_detail is invalid. Received: " + tag);
      }
      // Number 130, the last popup layout; numbers 131 to 134 that follow are cell layouts.
      case  LAYOUT_FBPOPUPUPDATEAPPVERSION: {
        if ("layout/fb_popup_update_app_version_0".equals(tag)) {
          return new FbPopupUpdateAppVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_popup_update_app_version is invalid. Received: " + tag);
      }
      case  LAYOUT_FBREDPACKAGECOUPONCELL: {
        if ("layout/fb_red_package_coupon_cell_0".equals(tag)) {
          return new FbRedPackageCouponCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_red_package_coupon_cell is invalid. Received: " + tag);
      }
      // Numbers 132 to 134 are three shopping cart cell layouts, each with its own binding class
      // and tag, selected by the resource id the caller passes.
      case  LAYOUT_FBSHOPCARTB2CGOODCELL: {
        if ("layout/fb_shop_cart_b2c_good_cell_0".equals(tag)) {
          return new FbShopCartB2cGoodCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_shop_cart_b2c_good_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FBSHOPCARTINTIMEGOODCELL: {
        if ("layout/fb_shop_cart_intime_good_cell_0".equals(tag)) {
          return new FbShopCartIntimeGoodCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_shop_cart_intime_good_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FBSHOPCARTINVALIDGOODCELL: {
        if ("layout/fb_shop_cart_invalid_good_cell_0".equals(tag)) {
          return new FbShopCartInvalidGoodCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_shop_cart_invalid_good_cell is invalid. Received: " + tag);
      }
      // Numbers 135 and 136 differ only by 12 and 15 in their names. Each tag includes that
      // number, so the wrong tag throws here.
      case  LAYOUT_FBVIEWGOODSERVICETAG12: {
        if ("layout/fb_view_good_service_tag12_0".equals(tag)) {
          return new FbViewGoodServiceTag12Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_view_good_service_tag12 is invalid. Received: " + tag);
      }
      case  LAYOUT_FBVIEWGOODSERVICETAG15: {
        if ("layout/fb_view_good_service_tag15_0".equals(tag)) {
          return new FbViewGoodServiceTag15Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fb_view_good_service_tag15 is invalid. Received: " + tag);
      }
      // Number 137, the first layout whose name starts with fruit_ instead of fb_. The prefix
      // makes no difference to dispatch, which only sees the internal number.
      case  LAYOUT_FRUITITEMPCOMPOSITEIMAGE: {
        if ("layout/fruit_item_p_composite_image_0".equals(tag)) {
          return new FruitItemPCompositeImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fruit_item_p_composite_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRUITPACTIVITYCOMPOSITE: {
        if ("layout/fruit_p_activity_composite_0".equals(tag)) {
          return new FruitPActivityCompositeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fruit_p_activity_composite is invalid. Received: " + tag);
      }
      // Number 139. Its tag begins with layout/layout_ because the resource name itself starts
      // with layout_, and the literal keeps both parts.
      case  LAYOUT_LAYOUTAFTERNOONTEAGOOD: {
        if ("layout/layout_afternoon_tea_good_0".equals(tag)) {
          return new LayoutAfternoonTeaGoodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_afternoon_tea_good is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIMITEDTIMESPECIALOFFERGOOD: {
        if ("layout/layout_limited_time_special_offer_good_0".equals(tag)) {
          return new LayoutLimitedTimeSpecialOfferGoodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_limited_time_special_offer_good is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOLDMIDDLESPLITBANNER: {
        if ("layout/layout_old_middle_split_banner_0".equals(tag)) {
          return new LayoutOldMiddleSplitBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_old_middle_split_banner is invalid. Received: " + tag);
      }
      // Numbers 142 and 143 are the two shopping cart container layouts, group and invalid, each
      // expecting its own tag.
      case  LAYOUT_LAYOUTSHOPCARTGROUPCONTAINER: {
        if ("layout/layout_shop_cart_group_container_0".equals(tag)) {
          return new LayoutShopCartGroupContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_cart_group_container is invalid. Received: " + tag);
      }
      // Number 143, the last layout and the last case: (143 - 1) / 50 = 2.
      case  LAYOUT_LAYOUTSHOPCARTINVALIDCONTAINER: {
        if ("layout/layout_shop_cart_invalid_container_0".equals(tag)) {
          return new LayoutShopCartInvalidContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shop_cart_invalid_container is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 101 to 143. getDataBinder sends this helper values for
    // which (n - 1) / 50 equals 2, which in the table means 101 to 143, and each is listed above.
    return null;
  }

  /**
   * Turns a layout resource id and its inflated root view into a binding. The id goes through
   * INTERNAL_LAYOUT_ID_LOOKUP; a resource from another module reads back as 0, and the method
   * returns null without touching the view. For a known layout, a null tag throws
   * RuntimeException; otherwise the internal number selects a helper. Example:
   * R.layout.fb_popup_red_package reads 127, (127 - 1) / 50 = 2, and the third helper builds
   * FbPopupRedPackageBindingImpl if the tag is layout/fb_popup_red_package_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default returns 0 for an absent key, which is why no constant
    // uses 0.
    int internalLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values above 0 are layouts of this module. Since the table holds 1..143, this test
    // separates known layouts from all other resource ids.
    if (internalLayoutId > 0) {
      // The tag is read only after the layout is known to be this module's. A null view with an
      // unknown layout id therefore yields null, while with a known id it fails here with a
      // NullPointerException.
      Object tag = view.getTag();
      // A known layout without a tag cannot be matched to its expected string, so it fails here
      // with a RuntimeException before reaching a helper. This also keeps null out of the helpers'
      // messages.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division puts 1..50 under 0, 51..100 under 1 and 101..143 under 2. Subtracting 1
      // first keeps 50 and 100 in the lower block: 50 gives 49 / 50 = 0, while 51 gives 50 / 50 =
      // 1.
      switch ((internalLayoutId - 1) / 50) {
        case 0: {
          // Each helper lists only its own block's numbers, so this switch and the split between
          // the helpers must change together if layouts are added or renumbered.
          return createBindingForLayouts1To50(component, view, internalLayoutId, tag);
        }
        case 1: {
          return createBindingForLayouts51To100(component, view, internalLayoutId, tag);
        }
        case 2: {
          // Block 2 is the last. A block index of 3 or more would match no case, and the call
          // would end at the return of null below.
          return createBindingForLayouts101To143(component, view, internalLayoutId, tag);
        }
      }
    }
    // The result for resource ids this mapper does not know, and for any block index that no case
    // covers.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. It returns null for a null or
   * empty array, reads the tag of the first view only, and throws RuntimeException when that tag
   * is null for a known layout. For every known layout of this module each branch of the switch
   * returns null, so no binding is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked before it is indexed, so a null or empty array returns null instead of
    // causing an exception at views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view method: 0 means the resource belongs elsewhere, and
    // the result is null.
    int internalLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalLayoutId > 0) {
      // Only views[0] supplies the tag; the tags of later views are not read. A null first element
      // with a known layout raises NullPointerException here.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Uses the same block split as the single-view method, but every block returns null, so a
      // known layout whose first view has a tag still gets null from this overload.
      switch ((internalLayoutId - 1) / 50) {
        case 0: {
          return null;
        }
        case 1: {
          return null;
        }
        case 2: {
          return null;
        }
      }
    }
    return null;
  }

  /**
   * Maps a tag string such as layout/fb_layout_goods_info_0 back to its layout resource id, here
   * R.layout.fb_layout_goods_info. Passing that id to getDataBinder gives 52, (52 - 1) / 50 = 1,
   * and the second helper, whose case accepts the same tag. A null or unknown tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 directly, the same value used for any tag that is not in the
    // table.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first initialises InnerLayoutIdLookup and runs its static block.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is compared with null before it is unboxed; returning it directly would throw
    // NullPointerException for a tag missing from the table. Absent tags therefore read as 0, like
    // a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a variable id from InnerBrLookup, or null when the id is outside 0..30,
   * since SparseArray.get returns null for an absent key. For example, 29 gives onClick and 31
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its table; later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of 31 mapper instances on each call: the binding library's base adapters
   * mapper first, then the other packages' mappers in order of package name, and finally a new
   * instance of this same class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 31 equals the number of adds below, so the list holds them all without
    // growing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(31);
    // The list starts with the binding library's own base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melrevan.android.addressbiz.DataBinderMapperImpl());
    result.add(new com.melrevan.android.app.http.DataBinderMapperImpl());
    result.add(new com.melrevan.android.appui.DataBinderMapperImpl());
    result.add(new com.melrevan.android.banner.DataBinderMapperImpl());
    result.add(new com.melrevan.android.cache.DataBinderMapperImpl());
    result.add(new com.melrevan.android.componentservice.DataBinderMapperImpl());
    result.add(new com.melrevan.android.content.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.coupon.DataBinderMapperImpl());
    result.add(new com.melrevan.android.easyhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.flowhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.framework.DataBinderMapperImpl());
    result.add(new com.melrevan.android.framework.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.good.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.hybridsdklib.DataBinderMapperImpl());
    result.add(new com.melrevan.android.message.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.mine.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okbase.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okretrofit.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okserver.DataBinderMapperImpl());
    result.add(new com.melrevan.android.pay.DataBinderMapperImpl());
    result.add(new com.melrevan.android.pay.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.rxhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.sensor.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.share.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdlibs.map.baidu.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdparty.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdpartylibs.DataBinderMapperImpl());
    result.add(new com.melrevan.android.ui.DataBinderMapperImpl());
    result.add(new com.melrevan.android.videoplayer.DataBinderMapperImpl());
    // The list ends with a new instance of this class. Since the class holds no instance state,
    // that instance answers queries exactly like the one that built the list.
    result.add(new com.melrevan.android.fruit.biz.DataBinderMapperImpl());
    // A fresh list is returned on each call, so changes a caller makes to it do not carry over to
    // later calls.
    return result;
  }

  /**
   * Names of binding variable ids, used by convertBrIdToString. As a nested static class it is
   * initialised on first access to sKeys, not when the outer class loads, so the table is built
   * only if a name is ever asked for.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 31 matches the ids 0 to 30 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Id 0 is the entry for _all; the names that follow take ids 1 to 30 in the order listed.
      sKeys.put(0, "_all");
      sKeys.put(1, "ActivityGoodsListPopup");
      sKeys.put(2, "BaseOrderPayChannelPopup");
      sKeys.put(3, "CategoryMainFragment");
      sKeys.put(4, "CompositeSharePosterPopup");
      sKeys.put(5, "ControllerCover");
      sKeys.put(6, "FloatingNavigatorCell");
      sKeys.put(7, "FruitCouponGoodsListActivity");
      sKeys.put(8, "FruitCouponQCodeView");
      sKeys.put(9, "FruitHomeSearchLayout");
      sKeys.put(10, "FruitHomeToolsLayout");
      sKeys.put(11, "FruitMainFragment");
      sKeys.put(12, "GbPayCheckMsgContainer");
      sKeys.put(13, "GoodBottomMenuLayout");
      sKeys.put(14, "GoodMoreSpecPopup");
      sKeys.put(15, "InputSmsCodeLayout");
      sKeys.put(16, "NumberLayout");
      sKeys.put(17, "RedPackagePopup");
      sKeys.put(18, "SelectedReceiverPopup");
      sKeys.put(19, "ServiceDescPopup");
      sKeys.put(20, "ShopCartBottomLayout");
      sKeys.put(21, "ShopCartFragment");
      sKeys.put(22, "ShopCartPriceDetailPopup");
      sKeys.put(23, "ShopMainBottomLayout");
      sKeys.put(24, "StoreAddressCell");
      sKeys.put(25, "UIExtLayout");
      sKeys.put(26, "UpdateAppVersionPopup");
      // From id 27 on, the names begin with a lower-case letter. The ids follow the character-code
      // order of the names, which puts every capitalised name before them, so inserting a name
      // would shift the ids after it.
      sKeys.put(27, "clickEvent");
      sKeys.put(28, "fruitCompositeActivity");
      sKeys.put(29, "onClick");
      // Id 30 is the highest: convertBrIdToString(30) returns searchMainActivity, and any larger
      // id returns null.
      sKeys.put(30, "searchMainActivity");
    }
  }

  /**
   * Reverse table from tag strings to layout resource ids, used by getLayoutId. Like InnerBrLookup
   * it is a nested static class, so it is filled on the first call that reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With 143 as the requested capacity, HashMap rounds its table up to 256 buckets, giving a
     * resize threshold of 192 at the default load factor of 0.75, so the 143 puts below never
     * trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(143);

    static {
      // Each key is layout/ plus the resource name plus _0, the same literal the matching helper
      // case compares against. A tag accepted here therefore leads, through getDataBinder, to a
      // case that accepts it too.
      sKeys.put("layout/fb_activity_b2c_global_send_0", com.melrevan.android.fruit.biz.R.layout.fb_activity_b2c_global_send);
      sKeys.put("layout/fb_activity_goods_detail_0", com.melrevan.android.fruit.biz.R.layout.fb_activity_goods_detail);
      sKeys.put("layout/fb_activity_make_the_order_0", com.melrevan.android.fruit.biz.R.layout.fb_activity_make_the_order);
      sKeys.put("layout/fb_activity_search_main_0", com.melrevan.android.fruit.biz.R.layout.fb_activity_search_main);
      sKeys.put("layout/fb_activity_special_price_goods_0", com.melrevan.android.fruit.biz.R.layout.fb_activity_special_price_goods);
      sKeys.put("layout/fb_composite_nav_item_0", com.melrevan.android.fruit.biz.R.layout.fb_composite_nav_item);
      sKeys.put("layout/fb_ext_layout_base_0", com.melrevan.android.fruit.biz.R.layout.fb_ext_layout_base);
      sKeys.put("layout/fb_ext_layout_goods_more_spec_0", com.melrevan.android.fruit.biz.R.layout.fb_ext_layout_goods_more_spec);
      sKeys.put("layout/fb_fragment_b2c_wallfall_0", com.melrevan.android.fruit.biz.R.layout.fb_fragment_b2c_wallfall);
      sKeys.put("layout/fb_fragment_category_main2_0", com.melrevan.android.fruit.biz.R.layout.fb_fragment_category_main2);
      sKeys.put("layout/fb_fragment_home_wallfall_list_0", com.melrevan.android.fruit.biz.R.layout.fb_fragment_home_wallfall_list);
      sKeys.put("layout/fb_fragment_make_the_order_0", com.melrevan.android.fruit.biz.R.layout.fb_fragment_make_the_order);
      sKeys.put("layout/fb_fragment_search_default_0", com.melrevan.android.fruit.biz.R.layout.fb_fragment_search_default);
      sKeys.put("layout/fb_fragment_search_result_0", com.melrevan.android.fruit.biz.R.layout.fb_fragment_search_result);
      sKeys.put("layout/fb_fragment_shopcart_0", com.melrevan.android.fruit.biz.R.layout.fb_fragment_shopcart);
      sKeys.put("layout/fb_fragment_special_price_goodlist_0", com.melrevan.android.fruit.biz.R.layout.fb_fragment_special_price_goodlist);
      sKeys.put("layout/fb_item_b2c_global_send_list_0", com.melrevan.android.fruit.biz.R.layout.fb_item_b2c_global_send_list);
      sKeys.put("layout/fb_item_b2c_global_send_waterfallflow_list_0", com.melrevan.android.fruit.biz.R.layout.fb_item_b2c_global_send_waterfallflow_list);
      sKeys.put("layout/fb_item_coupon_composite_0", com.melrevan.android.fruit.biz.R.layout.fb_item_coupon_composite);
      sKeys.put("layout/fb_item_coupon_list_home_0", com.melrevan.android.fruit.biz.R.layout.fb_item_coupon_list_home);
      sKeys.put("layout/fb_item_coupon_three_list_home_0", com.melrevan.android.fruit.biz.R.layout.fb_item_coupon_three_list_home);
      sKeys.put("layout/fb_item_coupon_two_list_home_0", com.melrevan.android.fruit.biz.R.layout.fb_item_coupon_two_list_home);
      sKeys.put("layout/fb_item_good_detail_desc_list_0", com.melrevan.android.fruit.biz.R.layout.fb_item_good_detail_desc_list);
      sKeys.put("layout/fb_item_home_advert_list_0", com.melrevan.android.fruit.biz.R.layout.fb_item_home_advert_list);
      sKeys.put("layout/fb_item_home_wallfall_good_list_0", com.melrevan.android.fruit.biz.R.layout.fb_item_home_wallfall_good_list);
      sKeys.put("layout/fb_layout_address_item_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_address_item_cell);
      sKeys.put("layout/fb_layout_base_label_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_base_label);
      sKeys.put("layout/fb_layout_bottom_cart_number_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_bottom_cart_number);
      sKeys.put("layout/fb_layout_category_gooditem_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_category_gooditem);
      sKeys.put("layout/fb_layout_category_sale_out_tips_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_category_sale_out_tips);
      sKeys.put("layout/fb_layout_composite_b2c_column2_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_composite_b2c_column2);
      sKeys.put("layout/fb_layout_composite_good_column_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_composite_good_column);
      sKeys.put("layout/fb_layout_composite_good_column2_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_composite_good_column2);
      sKeys.put("layout/fb_layout_composite_good_row_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_composite_good_row);
      sKeys.put("layout/fb_layout_default_address_tips_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_default_address_tips);
      sKeys.put("layout/fb_layout_fruit_main_floating_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_fruit_main_floating);
      sKeys.put("layout/fb_layout_good_buy_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_good_buy);
      sKeys.put("layout/fb_layout_good_detail_actinfo_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_good_detail_actinfo);
      sKeys.put("layout/fb_layout_good_detail_baseinfo_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_good_detail_baseinfo);
      sKeys.put("layout/fb_layout_good_detail_bottom_menu_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_good_detail_bottom_menu);
      sKeys.put("layout/fb_layout_good_detail_introduce_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_good_detail_introduce);
      sKeys.put("layout/fb_layout_good_detail_special_vertical_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_good_detail_special_vertical);
      sKeys.put("layout/fb_layout_good_detail_topbanner_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_good_detail_topbanner);
      sKeys.put("layout/fb_layout_good_detail_try_eat_report_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_good_detail_try_eat_report);
      sKeys.put("layout/fb_layout_good_makeup_bill_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_good_makeup_bill_cell);
      sKeys.put("layout/fb_layout_good_price_horizontal_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_good_price_horizontal);
      sKeys.put("layout/fb_layout_good_price_horizontal_morespecpopup_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_good_price_horizontal_morespecpopup);
      sKeys.put("layout/fb_layout_good_price_vertical_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_good_price_vertical);
      sKeys.put("layout/fb_layout_goods_detail_mini_share_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_goods_detail_mini_share);
      sKeys.put("layout/fb_layout_goods_detail_special_price_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_goods_detail_special_price);
      sKeys.put("layout/fb_layout_goods_express_detail_mini_share_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_goods_express_detail_mini_share);
      sKeys.put("layout/fb_layout_goods_info_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_goods_info);
      sKeys.put("layout/fb_layout_goods_service_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_goods_service);
      sKeys.put("layout/fb_layout_heart_price_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_heart_price);
      sKeys.put("layout/fb_layout_heart_price_small_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_heart_price_small);
      sKeys.put("layout/fb_layout_home_metro_list_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_home_metro_list);
      sKeys.put("layout/fb_layout_left_card_number_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_left_card_number);
      sKeys.put("layout/fb_layout_main_empty_status_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_main_empty_status);
      sKeys.put("layout/fb_layout_main_order_info_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_main_order_info);
      sKeys.put("layout/fb_layout_middle_store_specical_time_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_middle_store_specical_time);
      sKeys.put("layout/fb_layout_new_user_home_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_new_user_home);
      sKeys.put("layout/fb_layout_popup_composite_shareposter_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_popup_composite_shareposter);
      sKeys.put("layout/fb_layout_search_fruit_good_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_search_fruit_good_cell);
      sKeys.put("layout/fb_layout_search_global_send_goods_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_search_global_send_goods_cell);
      sKeys.put("layout/fb_layout_search_sale_out_item_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_search_sale_out_item);
      sKeys.put("layout/fb_layout_share_good_price_horizontal_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_share_good_price_horizontal);
      sKeys.put("layout/fb_layout_shop_addsub_number_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_shop_addsub_number);
      sKeys.put("layout/fb_layout_shop_cart_heart_price_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_shop_cart_heart_price);
      sKeys.put("layout/fb_layout_shop_cart_price_h_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_shop_cart_price_h);
      sKeys.put("layout/fb_layout_shop_main_bottom_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_shop_main_bottom);
      sKeys.put("layout/fb_layout_small_good_price_vertical_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_small_good_price_vertical);
      sKeys.put("layout/fb_layout_small_store_specical_time_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_small_store_specical_time);
      sKeys.put("layout/fb_layout_special_price_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_special_price);
      sKeys.put("layout/fb_layout_special_price_good_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_special_price_good_cell);
      sKeys.put("layout/fb_layout_special_price_indicator_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_special_price_indicator);
      sKeys.put("layout/fb_layout_special_price_small_0", com.melrevan.android.fruit.biz.R.layout.fb_layout_special_price_small);
      sKeys.put("layout/fb_p_comment_activity_goods_comment_main_0", com.melrevan.android.fruit.biz.R.layout.fb_p_comment_activity_goods_comment_main);
      sKeys.put("layout/fb_p_comment_fragment_goods_comment_list_0", com.melrevan.android.fruit.biz.R.layout.fb_p_comment_fragment_goods_comment_list);
      sKeys.put("layout/fb_p_comment_layout_good_detail_comment_0", com.melrevan.android.fruit.biz.R.layout.fb_p_comment_layout_good_detail_comment);
      sKeys.put("layout/fb_p_comment_list_comment_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_p_comment_list_comment_cell);
      sKeys.put("layout/fb_p_comment_list_comment_cell_content1_0", com.melrevan.android.fruit.biz.R.layout.fb_p_comment_list_comment_cell_content1);
      sKeys.put("layout/fb_p_comment_list_comment_cell_content2_0", com.melrevan.android.fruit.biz.R.layout.fb_p_comment_list_comment_cell_content2);
      sKeys.put("layout/fb_p_comment_main_title_0", com.melrevan.android.fruit.biz.R.layout.fb_p_comment_main_title);
      sKeys.put("layout/fb_p_comment_single_comment_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_p_comment_single_comment_cell);
      sKeys.put("layout/fb_p_confirm_order_activity_add_remark_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_activity_add_remark);
      sKeys.put("layout/fb_p_confirm_order_activity_blessing_card_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_activity_blessing_card);
      sKeys.put("layout/fb_p_confirm_order_amount_info_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_amount_info_cell);
      sKeys.put("layout/fb_p_confirm_order_amount_item_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_amount_item);
      sKeys.put("layout/fb_p_confirm_order_bottom_info_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_bottom_info_cell);
      sKeys.put("layout/fb_p_confirm_order_coupon_amount_item_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_coupon_amount_item);
      sKeys.put("layout/fb_p_confirm_order_dialog_boxes_amount_view_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_dialog_boxes_amount_view);
      sKeys.put("layout/fb_p_confirm_order_dialog_freight_view_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_dialog_freight_view);
      sKeys.put("layout/fb_p_confirm_order_dialog_goods_list_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_dialog_goods_list);
      sKeys.put("layout/fb_p_confirm_order_dialog_integral_deduction_view_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_dialog_integral_deduction_view);
      sKeys.put("layout/fb_p_confirm_order_dialog_open_vip_preferenttial_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_dialog_open_vip_preferenttial);
      sKeys.put("layout/fb_p_confirm_order_dialog_package_hint_view_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_dialog_package_hint_view);
      sKeys.put("layout/fb_p_confirm_order_dialog_select_delivery_time_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_dialog_select_delivery_time);
      sKeys.put("layout/fb_p_confirm_order_extension_view_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_extension_view);
      sKeys.put("layout/fb_p_confirm_order_float_join_membership_tip_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_float_join_membership_tip_cell);
      sKeys.put("layout/fb_p_confirm_order_integral_item_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_integral_item);
      sKeys.put("layout/fb_p_confirm_order_invoice_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_invoice_cell);
      sKeys.put("layout/fb_p_confirm_order_item_multiple_goods_info_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_item_multiple_goods_info);
      sKeys.put("layout/fb_p_confirm_order_item_single_goods_info_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_item_single_goods_info);
      sKeys.put("layout/fb_p_confirm_order_join_membership_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_join_membership_cell);
      sKeys.put("layout/fb_p_confirm_order_notice_bar_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_notice_bar_cell);
      sKeys.put("layout/fb_p_confirm_order_store_address_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_store_address);
      sKeys.put("layout/fb_p_confirm_order_vip_status_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_p_confirm_order_vip_status_cell);
      sKeys.put("layout/fb_p_coupon_good_list_activity_0", com.melrevan.android.fruit.biz.R.layout.fb_p_coupon_good_list_activity);
      sKeys.put("layout/fb_p_coupon_good_list_fragment_0", com.melrevan.android.fruit.biz.R.layout.fb_p_coupon_good_list_fragment);
      sKeys.put("layout/fb_p_coupons_qcode_view_0", com.melrevan.android.fruit.biz.R.layout.fb_p_coupons_qcode_view);
      sKeys.put("layout/fb_p_main_activity_hot_container_0", com.melrevan.android.fruit.biz.R.layout.fb_p_main_activity_hot_container);
      sKeys.put("layout/fb_p_main_fragment_fruitmain_0", com.melrevan.android.fruit.biz.R.layout.fb_p_main_fragment_fruitmain);
      sKeys.put("layout/fb_p_main_fruit_main_banner_good_layout_0", com.melrevan.android.fruit.biz.R.layout.fb_p_main_fruit_main_banner_good_layout);
      sKeys.put("layout/fb_p_main_goodfocus_template_0", com.melrevan.android.fruit.biz.R.layout.fb_p_main_goodfocus_template);
      sKeys.put("layout/fb_p_main_layout_fruit_bottom_0", com.melrevan.android.fruit.biz.R.layout.fb_p_main_layout_fruit_bottom);
      sKeys.put("layout/fb_p_main_layout_fruit_homesearch_0", com.melrevan.android.fruit.biz.R.layout.fb_p_main_layout_fruit_homesearch);
      sKeys.put("layout/fb_p_main_layout_fruit_hometools_0", com.melrevan.android.fruit.biz.R.layout.fb_p_main_layout_fruit_hometools);
      sKeys.put("layout/fb_p_main_layout_no_pagoda_service_0", com.melrevan.android.fruit.biz.R.layout.fb_p_main_layout_no_pagoda_service);
      sKeys.put("layout/fb_p_main_layout_segmentation_banner_0", com.melrevan.android.fruit.biz.R.layout.fb_p_main_layout_segmentation_banner);
      sKeys.put("layout/fb_p_main_top_container_0", com.melrevan.android.fruit.biz.R.layout.fb_p_main_top_container);
      sKeys.put("layout/fb_p_shop_layout_shopcart_bottom_0", com.melrevan.android.fruit.biz.R.layout.fb_p_shop_layout_shopcart_bottom);
      sKeys.put("layout/fb_popup_activity_goods_list_0", com.melrevan.android.fruit.biz.R.layout.fb_popup_activity_goods_list);
      sKeys.put("layout/fb_popup_b2c_share_poster_0", com.melrevan.android.fruit.biz.R.layout.fb_popup_b2c_share_poster);
      sKeys.put("layout/fb_popup_good_detail_service_desc_0", com.melrevan.android.fruit.biz.R.layout.fb_popup_good_detail_service_desc);
      sKeys.put("layout/fb_popup_good_more_spec_0", com.melrevan.android.fruit.biz.R.layout.fb_popup_good_more_spec);
      sKeys.put("layout/fb_popup_goodsdetail_share_poster_0", com.melrevan.android.fruit.biz.R.layout.fb_popup_goodsdetail_share_poster);
      sKeys.put("layout/fb_popup_red_package_0", com.melrevan.android.fruit.biz.R.layout.fb_popup_red_package);
      sKeys.put("layout/fb_popup_selected_receiver_0", com.melrevan.android.fruit.biz.R.layout.fb_popup_selected_receiver);
      sKeys.put("layout/fb_popup_shopcart_price_detail_0", com.melrevan.android.fruit.biz.R.layout.fb_popup_shopcart_price_detail);
      sKeys.put("layout/fb_popup_update_app_version_0", com.melrevan.android.fruit.biz.R.layout.fb_popup_update_app_version);
      sKeys.put("layout/fb_red_package_coupon_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_red_package_coupon_cell);
      sKeys.put("layout/fb_shop_cart_b2c_good_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_shop_cart_b2c_good_cell);
      sKeys.put("layout/fb_shop_cart_intime_good_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_shop_cart_intime_good_cell);
      sKeys.put("layout/fb_shop_cart_invalid_good_cell_0", com.melrevan.android.fruit.biz.R.layout.fb_shop_cart_invalid_good_cell);
      sKeys.put("layout/fb_view_good_service_tag12_0", com.melrevan.android.fruit.biz.R.layout.fb_view_good_service_tag12);
      sKeys.put("layout/fb_view_good_service_tag15_0", com.melrevan.android.fruit.biz.R.layout.fb_view_good_service_tag15);
      sKeys.put("layout/fruit_item_p_composite_image_0", com.melrevan.android.fruit.biz.R.layout.fruit_item_p_composite_image);
      sKeys.put("layout/fruit_p_activity_composite_0", com.melrevan.android.fruit.biz.R.layout.fruit_p_activity_composite);
      sKeys.put("layout/layout_afternoon_tea_good_0", com.melrevan.android.fruit.biz.R.layout.layout_afternoon_tea_good);
      sKeys.put("layout/layout_limited_time_special_offer_good_0", com.melrevan.android.fruit.biz.R.layout.layout_limited_time_special_offer_good);
      sKeys.put("layout/layout_old_middle_split_banner_0", com.melrevan.android.fruit.biz.R.layout.layout_old_middle_split_banner);
      sKeys.put("layout/layout_shop_cart_group_container_0", com.melrevan.android.fruit.biz.R.layout.layout_shop_cart_group_container);
      // Last of the 143 entries, for the resource numbered 143. This table and
      // INTERNAL_LAYOUT_ID_LOOKUP list the same layouts, one keyed by tag and the other by
      // resource id.
      sKeys.put("layout/layout_shop_cart_invalid_container_0", com.melrevan.android.fruit.biz.R.layout.layout_shop_cart_invalid_container);
    }
  }
}
