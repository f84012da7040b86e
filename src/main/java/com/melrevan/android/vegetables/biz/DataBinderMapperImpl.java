/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding for the
 * 110 layouts registered here. getDataBinder maps the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense id from 1 to 110, requires the view to carry a tag, and
 * picks one of three switch methods by (internalId - 1) / 50. That method checks the tag against
 * the layout's expected string before constructing the binding. getLayoutId runs from tag string
 * back to resource id, and convertBrIdToString names property ids; every table is static, filled
 * once at class initialisation and only read afterwards.
 */
package com.melrevan.android.vegetables.biz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.vegetables.biz.databinding.GpfLayoutFreshGuideGoodsBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.GpfPCategoryFragmentMain2BindingImpl;
import com.melrevan.android.vegetables.biz.databinding.GpfPDetailLayoutFreshGoodDetailBottomMenuBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.GpfPDetailLayoutFreshGoodDetailServiceBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.GpfPDetailServiceDescPopupBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.GpfPFreshCompositeNavItemBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.GpfPFreshPopupNormalAdBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.GpfPFreshPopupRedPackageBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.GpfPLayoutPopupCompositeShareFriendBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.GpfPMainFragmentMainFreshBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.GpfPMainLayoutFreshHomeAddressBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.GpfPMainLayoutFreshSearchBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.GpfPMainNewUserBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.GpfPShopCartLayoutNumberBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.GpfPShopFragmentFreshShopcartBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.GpfPShopItemGroupInvalidBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.GpfPShopLayoutShopcartBottomBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.GpfPWidgetLayoutGoodbuyBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.LayoutHeartPriceSmallBinding;
import com.melrevan.android.vegetables.biz.databinding.LayoutHomeMenuGridBinding;
import com.melrevan.android.vegetables.biz.databinding.LayoutLeftCartNumberBinding;
import com.melrevan.android.vegetables.biz.databinding.LayoutSearchSaleOutItemBinding;
import com.melrevan.android.vegetables.biz.databinding.PActivityFreshCompositeBinding;
import com.melrevan.android.vegetables.biz.databinding.PActivityNewRecommendBinding;
import com.melrevan.android.vegetables.biz.databinding.PActivityPaySuccessBinding;
import com.melrevan.android.vegetables.biz.databinding.PCategoryGoodCellBinding;
import com.melrevan.android.vegetables.biz.databinding.PCategorySaleOutTipsBinding;
import com.melrevan.android.vegetables.biz.databinding.PCollectOrderActivityAddOnItemOrderBinding;
import com.melrevan.android.vegetables.biz.databinding.PCollectOrderItemAddOnOrderCellBinding;
import com.melrevan.android.vegetables.biz.databinding.PCompositeSelloutFoldViewBinding;
import com.melrevan.android.vegetables.biz.databinding.PCouponsActivityAvailableGoodsListBinding;
import com.melrevan.android.vegetables.biz.databinding.CellMainWallFallGoodBinding;
import com.melrevan.android.vegetables.biz.databinding.PCouponsFragmentAvailbleGoodsListBinding;
import com.melrevan.android.vegetables.biz.databinding.PCouponsItemCouponsGoodsLayoutBinding;
import com.melrevan.android.vegetables.biz.databinding.PDetailActivityFreshGoodsDetailBinding;
import com.melrevan.android.vegetables.biz.databinding.PDetailFreshGoodsShareFriendCircleBinding;
import com.melrevan.android.vegetables.biz.databinding.PDetailLayoutFreshGoodDetailInfoBinding;
import com.melrevan.android.vegetables.biz.databinding.PDetailLayoutFreshGoodsDetailHeaderBinding;
import com.melrevan.android.vegetables.biz.databinding.PDetailViewGoodsDetailShareMiniAppBinding;
import com.melrevan.android.vegetables.biz.databinding.PFreshRedPackageCouponCellBinding;
import com.melrevan.android.vegetables.biz.databinding.PGiftActivityBuyGiftGoodsBinding;
import com.melrevan.android.vegetables.biz.databinding.PGiftItemGiftCellBinding;
import com.melrevan.android.vegetables.biz.databinding.PGiftItemGiftGoodsCellBinding;
import com.melrevan.android.vegetables.biz.databinding.PItemCompositeCouponBinding;
import com.melrevan.android.vegetables.biz.databinding.PItemCompositeImageBinding;
import com.melrevan.android.vegetables.biz.databinding.PItemLayoutCompositeGoodDoubleBinding;
import com.melrevan.android.vegetables.biz.databinding.PItemLayoutCompositeGoodSingleBinding;
import com.melrevan.android.vegetables.biz.databinding.PItemNewRecommendCellBinding;
import com.melrevan.android.vegetables.biz.databinding.PLayoutCompositeGoodThreeBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainControllerCoverBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainFragmentFreshChildlistBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainFreshLayoutBottomContainerBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainFreshMainRecommendContainerBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainFreshMainWallfallFootViewBinding;
import com.melrevan.android.vegetables.biz.databinding.CellPayWallFallGoodBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainItemNewRecommendGoodCellBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainItemNewUserCouponCellBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainItemNewUserCouponDoubleCellBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainItemNewUserCouponSingleCellBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainItemNewUserGoodCellBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainLayoutFreshMainBannerBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainLayoutFreshMainHotFocusBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainLayoutFreshMainRecommendGoodBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainLayoutFreshMainSegmentationBannerBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainLayoutFreshMainTopBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainLayoutNewRecommendBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainLayoutSegmentationNewgoodBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainLayoutSegmentationTemplateBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainSegmentationGridGoodBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainSegmentationLinearGoodBinding;
import com.melrevan.android.vegetables.biz.databinding.PMainThumbCoverBinding;
import com.melrevan.android.vegetables.biz.databinding.PNewUserPriceLayoutBinding;
import com.melrevan.android.vegetables.biz.databinding.PPaySuccessGoodsCellBinding;
import com.melrevan.android.vegetables.biz.databinding.PSearchActivitySearchMainBinding;
import com.melrevan.android.vegetables.biz.databinding.PSearchDefaultKeywordViewBinding;
import com.melrevan.android.vegetables.biz.databinding.PSearchLayoutSearchMayBelikeBinding;
import com.melrevan.android.vegetables.biz.databinding.PSearchResultsGoodsCellBinding;
import com.melrevan.android.vegetables.biz.databinding.PSearchResultsViewBinding;
import com.melrevan.android.vegetables.biz.databinding.PShareGoodsPriceLayoutBinding;
import com.melrevan.android.vegetables.biz.databinding.FragmentFreshPaySuccessGoodsBinding;
import com.melrevan.android.vegetables.biz.databinding.PShopCartFreightRulePopupBinding;
import com.melrevan.android.vegetables.biz.databinding.PShopCartGoodPriceUiBinding;
import com.melrevan.android.vegetables.biz.databinding.PShopCartHeartPriceBinding;
import com.melrevan.android.vegetables.biz.databinding.PShopCartSwitchActivityPopupBinding;
import com.melrevan.android.vegetables.biz.databinding.PShopItemGroupBuysendBinding;
import com.melrevan.android.vegetables.biz.databinding.PShopItemGroupValidBinding;
import com.melrevan.android.vegetables.biz.databinding.PShopItemInvalidCellBinding;
import com.melrevan.android.vegetables.biz.databinding.PShopItemSendGiftBinding;
import com.melrevan.android.vegetables.biz.databinding.PShopItemValidBuySendCellBinding;
import com.melrevan.android.vegetables.biz.databinding.PShopItemValidCellBinding;
import com.melrevan.android.vegetables.biz.databinding.PWidgetGoodpriceLayoutHorizontalBinding;
import com.melrevan.android.vegetables.biz.databinding.PWidgetGoodpriceLayoutSmallHorizontalBinding;
import com.melrevan.android.vegetables.biz.databinding.PWidgetGoodpriceLayoutSmallVerticalBinding;
import com.melrevan.android.vegetables.biz.databinding.PWidgetGoodpriceLayoutVerticalBinding;
import com.melrevan.android.vegetables.biz.databinding.PWidgetLabelContainerViewBinding;
import com.melrevan.android.vegetables.biz.databinding.PWidgetLabelSmallContainerViewBinding;
import com.melrevan.android.vegetables.biz.databinding.PWidgetLayoutGoodsImageBinding;
import com.melrevan.android.vegetables.biz.databinding.PWidgetLayoutSpecialPriceBinding;
import com.melrevan.android.vegetables.biz.databinding.PWidgetLayoutSpecialPriceSmallBinding;
import com.melrevan.android.vegetables.biz.databinding.PopupShopcartPriceDetailBinding;
import com.melrevan.android.vegetables.biz.databinding.ViewFullGiftLabelBinding;
import com.melrevan.android.vegetables.biz.databinding.FreshMainDefaultPageBindingImpl;
import com.melrevan.android.vegetables.biz.databinding.ItemAdvertListHomeBinding;
import com.melrevan.android.vegetables.biz.databinding.ItemFreshBannerBinding;
import com.melrevan.android.vegetables.biz.databinding.ItemHomeTabTitleLayoutBinding;
import com.melrevan.android.vegetables.biz.databinding.LayoutBottomCartNumberBinding;
import com.melrevan.android.vegetables.biz.databinding.LayoutDefaultAddressTipsBinding;
import com.melrevan.android.vegetables.biz.databinding.LayoutFreshMainFloatingBinding;
import com.melrevan.android.vegetables.biz.databinding.LayoutFreshPaysuccessGoodlayoutBinding;
import com.melrevan.android.vegetables.biz.databinding.LayoutHeartPriceBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance behaves identically and creating several, as
 * collectDependencies does, costs only the object itself; all lookup state lives in the static
 * tables below and is shared by every instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by R.layout resource id and valued by the internal ids declared below. SparseIntArray
   * keeps its keys sorted and finds them by binary search, and its get returns 0 for a key never
   * put, which getDataBinder reads as a layout this mapper does not handle. The constructor
   * argument 110 is an initial capacity equal to the number of puts in the static block, so the
   * array does not need to grow while it is being filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(110);

  /**
   * Numbering starts at 1 because 0 is the miss value of SparseIntArray.get; if a layout were
   * given 0, getDataBinder's internalId > 0 test would treat it as unknown and return null for it
   * instead of building a binding.
   */
  private static final int LAYOUT_GPFCELLMAINWALLFALLGOOD = 1;

  /**
   * The constants run from 1 to 110 without gaps, in the same order as the puts in the static
   * block and the cases in the three switch methods. The order matters for routing: getDataBinder
   * divides (internalId - 1) by 50, so id 2 gives 1 / 50 = 0 and lands in
   * createBindingForLayouts1To50, and each id's case has to sit in the method whose range contains
   * it.
   */
  private static final int LAYOUT_GPFCELLPAYWALLFALLGOOD = 2;

  private static final int LAYOUT_GPFFRAGMENTFRESHPAYSUCCESSGOODS = 3;

  private static final int LAYOUT_GPFFRESHMAINDEFAULTPAGE = 4;

  /**
   * Ids follow the ASCII order of the resource names: 1 to 17 start with gpf_ without the p_
   * segment, 18 to 108 start with gpf_p_, and 109 and 110 sort after those. Keeping that order
   * while inserting a layout would shift every later id by one, which, for example, moves the
   * current id 50 into the second group, and its case would then have to move into the other
   * switch method with it.
   */
  private static final int LAYOUT_GPFITEMADVERTLISTHOME = 5;

  private static final int LAYOUT_GPFITEMFRESHBANNER = 6;

  private static final int LAYOUT_GPFITEMHOMETABTITLELAYOUT = 7;

  private static final int LAYOUT_GPFLAYOUTBOTTOMCARTNUMBER = 8;

  private static final int LAYOUT_GPFLAYOUTDEFAULTADDRESSTIPS = 9;

  /**
   * Id 10 sits in the first group, since (10 - 1) / 50 = 0. Its case builds
   * GpfLayoutFreshGuideGoodsBindingImpl, one of the Impl-suffixed classes; the constructor call
   * has the same (component, view) shape as the plainly named binding classes, so the switch
   * treats both kinds alike.
   */
  private static final int LAYOUT_GPFLAYOUTFRESHGUIDEGOODS = 10;

  private static final int LAYOUT_GPFLAYOUTFRESHMAINFLOATING = 11;

  private static final int LAYOUT_GPFLAYOUTFRESHPAYSUCCESSGOODLAYOUT = 12;

  private static final int LAYOUT_GPFLAYOUTHEARTPRICE = 13;

  private static final int LAYOUT_GPFLAYOUTHEARTPRICESMALL = 14;

  private static final int LAYOUT_GPFLAYOUTHOMEMENUGRID = 15;

  private static final int LAYOUT_GPFLAYOUTLEFTCARTNUMBER = 16;

  private static final int LAYOUT_GPFLAYOUTSEARCHSALEOUTITEM = 17;

  private static final int LAYOUT_GPFPACTIVITYFRESHCOMPOSITE = 18;

  private static final int LAYOUT_GPFPACTIVITYNEWRECOMMEND = 19;

  /**
   * Id 20 is still in group 0, because 19 / 50 = 0 in integer division; only the quotient matters,
   * so all ids from 1 through 50 share one switch method regardless of their exact value.
   */
  private static final int LAYOUT_GPFPACTIVITYPAYSUCCESS = 20;

  private static final int LAYOUT_GPFPCATEGORYFRAGMENTMAIN2 = 21;

  private static final int LAYOUT_GPFPCATEGORYGOODCELL = 22;

  private static final int LAYOUT_GPFPCATEGORYSALEOUTTIPS = 23;

  /**
   * Id 24 has the longest tag in the first group,
   * layout/gpf_p_collect_order_activity_add_on_item_order_0; its length is irrelevant to routing,
   * which works on the int id, and the string is compared only once the id has already chosen the
   * case.
   */
  private static final int LAYOUT_GPFPCOLLECTORDERACTIVITYADDONITEMORDER = 24;

  private static final int LAYOUT_GPFPCOLLECTORDERITEMADDONORDERCELL = 25;

  private static final int LAYOUT_GPFPCOMPOSITESELLOUTFOLDVIEW = 26;

  private static final int LAYOUT_GPFPCOUPONSACTIVITYAVAILABLEGOODSLIST = 27;

  private static final int LAYOUT_GPFPCOUPONSFRAGMENTAVAILBLEGOODSLIST = 28;

  private static final int LAYOUT_GPFPCOUPONSITEMCOUPONSGOODSLAYOUT = 29;

  /**
   * Id 30: (30 - 1) / 50 = 29 / 50 = 0, so the case for gpf_p_detail_activity_fresh_goods_detail
   * lives in createBindingForLayouts1To50 together with the other gpf_p_detail layouts numbered 31
   * to 37.
   */
  private static final int LAYOUT_GPFPDETAILACTIVITYFRESHGOODSDETAIL = 30;

  private static final int LAYOUT_GPFPDETAILFRESHGOODSSHAREFRIENDCIRCLE = 31;

  private static final int LAYOUT_GPFPDETAILLAYOUTFRESHGOODDETAILBOTTOMMENU = 32;

  private static final int LAYOUT_GPFPDETAILLAYOUTFRESHGOODDETAILINFO = 33;

  private static final int LAYOUT_GPFPDETAILLAYOUTFRESHGOODDETAILSERVICE = 34;

  private static final int LAYOUT_GPFPDETAILLAYOUTFRESHGOODSDETAILHEADER = 35;

  private static final int LAYOUT_GPFPDETAILSERVICEDESCPOPUP = 36;

  private static final int LAYOUT_GPFPDETAILVIEWGOODSDETAILSHAREMINIAPP = 37;

  private static final int LAYOUT_GPFPFRESHCOMPOSITENAVITEM = 38;

  private static final int LAYOUT_GPFPFRESHPOPUPNORMALAD = 39;

  /**
   * Id 40, like 38 and 39 before it, has a case that constructs an Impl-suffixed class; (40 - 1) /
   * 50 = 0 keeps it in the first switch method.
   */
  private static final int LAYOUT_GPFPFRESHPOPUPREDPACKAGE = 40;

  private static final int LAYOUT_GPFPFRESHREDPACKAGECOUPONCELL = 41;

  private static final int LAYOUT_GPFPGIFTACTIVITYBUYGIFTGOODS = 42;

  private static final int LAYOUT_GPFPGIFTITEMGIFTCELL = 43;

  private static final int LAYOUT_GPFPGIFTITEMGIFTGOODSCELL = 44;

  private static final int LAYOUT_GPFPITEMCOMPOSITECOUPON = 45;

  private static final int LAYOUT_GPFPITEMCOMPOSITEIMAGE = 46;

  private static final int LAYOUT_GPFPITEMLAYOUTCOMPOSITEGOODDOUBLE = 47;

  private static final int LAYOUT_GPFPITEMLAYOUTCOMPOSITEGOODSINGLE = 48;

  private static final int LAYOUT_GPFPITEMNEWRECOMMENDCELL = 49;

  /**
   * Id 50 is the upper boundary of the first group: (50 - 1) / 50 = 49 / 50 = 0. Its case has to
   * stay in createBindingForLayouts1To50; placed in the second method it would never be reached,
   * because getDataBinder would never send 50 there.
   */
  private static final int LAYOUT_GPFPLAYOUTCOMPOSITEGOODTHREE = 50;

  /**
   * Id 51 opens the second group: (51 - 1) / 50 = 1, so getDataBinder calls
   * createBindingForLayouts51To100 for it, where its case is the first in the switch.
   */
  private static final int LAYOUT_GPFPLAYOUTPOPUPCOMPOSITESHAREFRIEND = 51;

  private static final int LAYOUT_GPFPMAINCONTROLLERCOVER = 52;

  private static final int LAYOUT_GPFPMAINFRAGMENTFRESHCHILDLIST = 53;

  private static final int LAYOUT_GPFPMAINFRAGMENTMAINFRESH = 54;

  private static final int LAYOUT_GPFPMAINFRESHLAYOUTBOTTOMCONTAINER = 55;

  private static final int LAYOUT_GPFPMAINFRESHMAINRECOMMENDCONTAINER = 56;

  private static final int LAYOUT_GPFPMAINFRESHMAINWALLFALLFOOTVIEW = 57;

  private static final int LAYOUT_GPFPMAINITEMNEWRECOMMENDGOODCELL = 58;

  private static final int LAYOUT_GPFPMAINITEMNEWUSERCOUPONCELL = 59;

  /**
   * Ids 59 to 61 differ only in coupon_cell, coupon_double_cell and coupon_single_cell; each has
   * its own resource, tag and binding class, so a view inflated from one of them passed with
   * another's layout id fails the tag check and throws instead of being bound.
   */
  private static final int LAYOUT_GPFPMAINITEMNEWUSERCOUPONDOUBLECELL = 60;

  private static final int LAYOUT_GPFPMAINITEMNEWUSERCOUPONSINGLECELL = 61;

  private static final int LAYOUT_GPFPMAINITEMNEWUSERGOODCELL = 62;

  private static final int LAYOUT_GPFPMAINLAYOUTFRESHHOMEADDRESS = 63;

  private static final int LAYOUT_GPFPMAINLAYOUTFRESHMAINBANNER = 64;

  private static final int LAYOUT_GPFPMAINLAYOUTFRESHMAINHOTFOCUS = 65;

  private static final int LAYOUT_GPFPMAINLAYOUTFRESHMAINRECOMMENDGOOD = 66;

  private static final int LAYOUT_GPFPMAINLAYOUTFRESHMAINSEGMENTATIONBANNER = 67;

  private static final int LAYOUT_GPFPMAINLAYOUTFRESHMAINTOP = 68;

  private static final int LAYOUT_GPFPMAINLAYOUTFRESHSEARCH = 69;

  /**
   * Id 70: (70 - 1) / 50 = 69 / 50 = 1, second group. Ids 52 to 76 all carry the GPFPMAIN prefix
   * and are handled together in createBindingForLayouts51To100.
   */
  private static final int LAYOUT_GPFPMAINLAYOUTNEWRECOMMEND = 70;

  private static final int LAYOUT_GPFPMAINLAYOUTSEGMENTATIONNEWGOOD = 71;

  private static final int LAYOUT_GPFPMAINLAYOUTSEGMENTATIONTEMPLATE = 72;

  private static final int LAYOUT_GPFPMAINNEWUSER = 73;

  private static final int LAYOUT_GPFPMAINSEGMENTATIONGRIDGOOD = 74;

  private static final int LAYOUT_GPFPMAINSEGMENTATIONLINEARGOOD = 75;

  private static final int LAYOUT_GPFPMAINTHUMBCOVER = 76;

  private static final int LAYOUT_GPFPNEWUSERPRICELAYOUT = 77;

  private static final int LAYOUT_GPFPPAYSUCCESSGOODSCELL = 78;

  private static final int LAYOUT_GPFPSEARCHACTIVITYSEARCHMAIN = 79;

  private static final int LAYOUT_GPFPSEARCHDEFAULTKEYWORDVIEW = 80;

  private static final int LAYOUT_GPFPSEARCHLAYOUTSEARCHMAYBELIKE = 81;

  private static final int LAYOUT_GPFPSEARCHRESULTSGOODSCELL = 82;

  private static final int LAYOUT_GPFPSEARCHRESULTSVIEW = 83;

  private static final int LAYOUT_GPFPSHAREGOODSPRICELAYOUT = 84;

  /**
   * Id 85: 84 / 50 = 1. The shop constants 85 to 98 are consecutive, so they all resolve to index
   * 1 and their cases form one contiguous block in the second switch method.
   */
  private static final int LAYOUT_GPFPSHOPCARTFREIGHTRULEPOPUP = 85;

  private static final int LAYOUT_GPFPSHOPCARTGOODPRICEUI = 86;

  private static final int LAYOUT_GPFPSHOPCARTHEARTPRICE = 87;

  private static final int LAYOUT_GPFPSHOPCARTLAYOUTNUMBER = 88;

  private static final int LAYOUT_GPFPSHOPCARTSWITCHACTIVITYPOPUP = 89;

  private static final int LAYOUT_GPFPSHOPFRAGMENTFRESHSHOPCART = 90;

  private static final int LAYOUT_GPFPSHOPITEMGROUPBUYSEND = 91;

  private static final int LAYOUT_GPFPSHOPITEMGROUPINVALID = 92;

  private static final int LAYOUT_GPFPSHOPITEMGROUPVALID = 93;

  private static final int LAYOUT_GPFPSHOPITEMINVALIDCELL = 94;

  private static final int LAYOUT_GPFPSHOPITEMSENDGIFT = 95;

  private static final int LAYOUT_GPFPSHOPITEMVALIDBUYSENDCELL = 96;

  private static final int LAYOUT_GPFPSHOPITEMVALIDCELL = 97;

  private static final int LAYOUT_GPFPSHOPLAYOUTSHOPCARTBOTTOM = 98;

  /**
   * Id 99: 98 / 50 = 1, still the second group, alongside id 100 below.
   */
  private static final int LAYOUT_GPFPWIDGETGOODPRICELAYOUTHORIZONTAL = 99;

  /**
   * Id 100 is the upper boundary of the second group: (100 - 1) / 50 = 99 / 50 = 1. Its case is
   * the last one in createBindingForLayouts51To100; the small-vertical layout at 101, though
   * adjacent by name, crosses into the third method.
   */
  private static final int LAYOUT_GPFPWIDGETGOODPRICELAYOUTSMALLHORIZONTAL = 100;

  /**
   * Id 101 opens the third group: (101 - 1) / 50 = 2, so it is handled by
   * createBindingForLayouts101To110.
   */
  private static final int LAYOUT_GPFPWIDGETGOODPRICELAYOUTSMALLVERTICAL = 101;

  private static final int LAYOUT_GPFPWIDGETGOODPRICELAYOUTVERTICAL = 102;

  private static final int LAYOUT_GPFPWIDGETLABELCONTAINERVIEW = 103;

  private static final int LAYOUT_GPFPWIDGETLABELSMALLCONTAINERVIEW = 104;

  private static final int LAYOUT_GPFPWIDGETLAYOUTGOODBUY = 105;

  private static final int LAYOUT_GPFPWIDGETLAYOUTGOODSIMAGE = 106;

  private static final int LAYOUT_GPFPWIDGETLAYOUTSPECIALPRICE = 107;

  private static final int LAYOUT_GPFPWIDGETLAYOUTSPECIALPRICESMALL = 108;

  private static final int LAYOUT_GPFPOPUPSHOPCARTPRICEDETAIL = 109;

  /**
   * Id 110 is the highest: (110 - 1) / 50 = 109 / 50 = 2. A new id 111 would also give index 2 but
   * needs its own case in createBindingForLayouts101To110, otherwise that switch ends in null; an
   * id of 151 or more gives index 3, which the dispatch switch in getDataBinder has no case for,
   * so it would return null too.
   */
  private static final int LAYOUT_GPFVIEWFULLGIFTLABEL = 110;

  static {
    // Runs once, when the class is initialised and before any method can read the table; Java's
    // class-initialisation rules complete that run before other threads can use the class. Each
    // line pairs one layout resource id with one constant, and each of the 110 constants appears
    // exactly once, so every registered layout resolves to a distinct internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_cell_main_wall_fall_good, LAYOUT_GPFCELLMAINWALLFALLGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_cell_pay_wall_fall_good, LAYOUT_GPFCELLPAYWALLFALLGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_fragment_fresh_pay_success_goods, LAYOUT_GPFFRAGMENTFRESHPAYSUCCESSGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_fresh_main_default_page, LAYOUT_GPFFRESHMAINDEFAULTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_item_advert_list_home, LAYOUT_GPFITEMADVERTLISTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_item_fresh_banner, LAYOUT_GPFITEMFRESHBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_item_home_tab_title_layout, LAYOUT_GPFITEMHOMETABTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_layout_bottom_cart_number, LAYOUT_GPFLAYOUTBOTTOMCARTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_layout_default_address_tips, LAYOUT_GPFLAYOUTDEFAULTADDRESSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_layout_fresh_guide_goods, LAYOUT_GPFLAYOUTFRESHGUIDEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_layout_fresh_main_floating, LAYOUT_GPFLAYOUTFRESHMAINFLOATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_layout_fresh_paysuccess_goodlayout, LAYOUT_GPFLAYOUTFRESHPAYSUCCESSGOODLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_layout_heart_price, LAYOUT_GPFLAYOUTHEARTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_layout_heart_price_small, LAYOUT_GPFLAYOUTHEARTPRICESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_layout_home_menu_grid, LAYOUT_GPFLAYOUTHOMEMENUGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_layout_left_cart_number, LAYOUT_GPFLAYOUTLEFTCARTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_layout_search_sale_out_item, LAYOUT_GPFLAYOUTSEARCHSALEOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_activity_fresh_composite, LAYOUT_GPFPACTIVITYFRESHCOMPOSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_activity_new_recommend, LAYOUT_GPFPACTIVITYNEWRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_activity_pay_success, LAYOUT_GPFPACTIVITYPAYSUCCESS);
    // Layout gpf_p_category_fragment_main2 maps to id 21; the trailing 2 belongs to the resource
    // name and appears again in its tag string layout/gpf_p_category_fragment_main2_0, and nothing
    // here parses it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_category_fragment_main2, LAYOUT_GPFPCATEGORYFRAGMENTMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_category_good_cell, LAYOUT_GPFPCATEGORYGOODCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_category_sale_out_tips, LAYOUT_GPFPCATEGORYSALEOUTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_collect_order_activity_add_on_item_order, LAYOUT_GPFPCOLLECTORDERACTIVITYADDONITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_collect_order_item_add_on_order_cell, LAYOUT_GPFPCOLLECTORDERITEMADDONORDERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_composite_sellout_fold_view, LAYOUT_GPFPCOMPOSITESELLOUTFOLDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_coupons_activity_available_goods_list, LAYOUT_GPFPCOUPONSACTIVITYAVAILABLEGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_coupons_fragment_availble_goods_list, LAYOUT_GPFPCOUPONSFRAGMENTAVAILBLEGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_coupons_item_coupons_goods_layout, LAYOUT_GPFPCOUPONSITEMCOUPONSGOODSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_detail_activity_fresh_goods_detail, LAYOUT_GPFPDETAILACTIVITYFRESHGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_detail_fresh_goods_share_friend_circle, LAYOUT_GPFPDETAILFRESHGOODSSHAREFRIENDCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_detail_layout_fresh_good_detail_bottom_menu, LAYOUT_GPFPDETAILLAYOUTFRESHGOODDETAILBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_detail_layout_fresh_good_detail_info, LAYOUT_GPFPDETAILLAYOUTFRESHGOODDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_detail_layout_fresh_good_detail_service, LAYOUT_GPFPDETAILLAYOUTFRESHGOODDETAILSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_detail_layout_fresh_goods_detail_header, LAYOUT_GPFPDETAILLAYOUTFRESHGOODSDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_detail_service_desc_popup, LAYOUT_GPFPDETAILSERVICEDESCPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_detail_view_goods_detail_share_mini_app, LAYOUT_GPFPDETAILVIEWGOODSDETAILSHAREMINIAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_fresh_composite_nav_item, LAYOUT_GPFPFRESHCOMPOSITENAVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_fresh_popup_normal_ad, LAYOUT_GPFPFRESHPOPUPNORMALAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_fresh_popup_red_package, LAYOUT_GPFPFRESHPOPUPREDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_fresh_red_package_coupon_cell, LAYOUT_GPFPFRESHREDPACKAGECOUPONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_gift_activity_buy_gift_goods, LAYOUT_GPFPGIFTACTIVITYBUYGIFTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_gift_item_gift_cell, LAYOUT_GPFPGIFTITEMGIFTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_gift_item_gift_goods_cell, LAYOUT_GPFPGIFTITEMGIFTGOODSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_item_composite_coupon, LAYOUT_GPFPITEMCOMPOSITECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_item_composite_image, LAYOUT_GPFPITEMCOMPOSITEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_item_layout_composite_good_double, LAYOUT_GPFPITEMLAYOUTCOMPOSITEGOODDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_item_layout_composite_good_single, LAYOUT_GPFPITEMLAYOUTCOMPOSITEGOODSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_item_new_recommend_cell, LAYOUT_GPFPITEMNEWRECOMMENDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_layout_composite_good_three, LAYOUT_GPFPLAYOUTCOMPOSITEGOODTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_layout_popup_composite_share_friend, LAYOUT_GPFPLAYOUTPOPUPCOMPOSITESHAREFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_controller_cover, LAYOUT_GPFPMAINCONTROLLERCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_fragment_fresh_childlist, LAYOUT_GPFPMAINFRAGMENTFRESHCHILDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_fragment_main_fresh, LAYOUT_GPFPMAINFRAGMENTMAINFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_fresh_layout_bottom_container, LAYOUT_GPFPMAINFRESHLAYOUTBOTTOMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_fresh_main_recommend_container, LAYOUT_GPFPMAINFRESHMAINRECOMMENDCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_fresh_main_wallfall_foot_view, LAYOUT_GPFPMAINFRESHMAINWALLFALLFOOTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_item_new_recommend_good_cell, LAYOUT_GPFPMAINITEMNEWRECOMMENDGOODCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_item_new_user_coupon_cell, LAYOUT_GPFPMAINITEMNEWUSERCOUPONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_item_new_user_coupon_double_cell, LAYOUT_GPFPMAINITEMNEWUSERCOUPONDOUBLECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_item_new_user_coupon_single_cell, LAYOUT_GPFPMAINITEMNEWUSERCOUPONSINGLECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_item_new_user_good_cell, LAYOUT_GPFPMAINITEMNEWUSERGOODCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_layout_fresh_home_address, LAYOUT_GPFPMAINLAYOUTFRESHHOMEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_layout_fresh_main_banner, LAYOUT_GPFPMAINLAYOUTFRESHMAINBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_layout_fresh_main_hot_focus, LAYOUT_GPFPMAINLAYOUTFRESHMAINHOTFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_layout_fresh_main_recommend_good, LAYOUT_GPFPMAINLAYOUTFRESHMAINRECOMMENDGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_layout_fresh_main_segmentation_banner, LAYOUT_GPFPMAINLAYOUTFRESHMAINSEGMENTATIONBANNER);
    // The resource name ends in maintop while the constant is spelled MAINTOP after LAYOUTFRESH;
    // the pairing is made only by this put, not by any naming rule, so renaming either side needs
    // this line, the switch case and the InnerLayoutIdLookup entry kept in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_layout_fresh_maintop, LAYOUT_GPFPMAINLAYOUTFRESHMAINTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_layout_fresh_search, LAYOUT_GPFPMAINLAYOUTFRESHSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_layout_new_recommend, LAYOUT_GPFPMAINLAYOUTNEWRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_layout_segmentation_newgood, LAYOUT_GPFPMAINLAYOUTSEGMENTATIONNEWGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_layout_segmentation_template, LAYOUT_GPFPMAINLAYOUTSEGMENTATIONTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_new_user, LAYOUT_GPFPMAINNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_segmentation_grid_good, LAYOUT_GPFPMAINSEGMENTATIONGRIDGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_segmentation_linear_good, LAYOUT_GPFPMAINSEGMENTATIONLINEARGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_main_thumb_cover, LAYOUT_GPFPMAINTHUMBCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_new_user_price_layout, LAYOUT_GPFPNEWUSERPRICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_pay_success_goods_cell, LAYOUT_GPFPPAYSUCCESSGOODSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_search_activity_search_main, LAYOUT_GPFPSEARCHACTIVITYSEARCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_search_default_keyword_view, LAYOUT_GPFPSEARCHDEFAULTKEYWORDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_search_layout_search_may_belike, LAYOUT_GPFPSEARCHLAYOUTSEARCHMAYBELIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_search_results_goods_cell, LAYOUT_GPFPSEARCHRESULTSGOODSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_search_results_view, LAYOUT_GPFPSEARCHRESULTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_share_goods_price_layout, LAYOUT_GPFPSHAREGOODSPRICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_shop_cart_freight_rule_popup, LAYOUT_GPFPSHOPCARTFREIGHTRULEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_shop_cart_good_price_ui, LAYOUT_GPFPSHOPCARTGOODPRICEUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_shop_cart_heart_price, LAYOUT_GPFPSHOPCARTHEARTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_shop_cart_layout_number, LAYOUT_GPFPSHOPCARTLAYOUTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_shop_cart_switch_activity_popup, LAYOUT_GPFPSHOPCARTSWITCHACTIVITYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_shop_fragment_fresh_shopcart, LAYOUT_GPFPSHOPFRAGMENTFRESHSHOPCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_shop_item_group_buysend, LAYOUT_GPFPSHOPITEMGROUPBUYSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_shop_item_group_invalid, LAYOUT_GPFPSHOPITEMGROUPINVALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_shop_item_group_valid, LAYOUT_GPFPSHOPITEMGROUPVALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_shop_item_invalid_cell, LAYOUT_GPFPSHOPITEMINVALIDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_shop_item_send_gift, LAYOUT_GPFPSHOPITEMSENDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_shop_item_valid_buy_send_cell, LAYOUT_GPFPSHOPITEMVALIDBUYSENDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_shop_item_valid_cell, LAYOUT_GPFPSHOPITEMVALIDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_shop_layout_shopcart_bottom, LAYOUT_GPFPSHOPLAYOUTSHOPCARTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_widget_goodprice_layout_horizontal, LAYOUT_GPFPWIDGETGOODPRICELAYOUTHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_widget_goodprice_layout_small_horizontal, LAYOUT_GPFPWIDGETGOODPRICELAYOUTSMALLHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_widget_goodprice_layout_small_vertical, LAYOUT_GPFPWIDGETGOODPRICELAYOUTSMALLVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_widget_goodprice_layout_vertical, LAYOUT_GPFPWIDGETGOODPRICELAYOUTVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_widget_label_container_view, LAYOUT_GPFPWIDGETLABELCONTAINERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_widget_label_small_container_view, LAYOUT_GPFPWIDGETLABELSMALLCONTAINERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_widget_layout_goodbuy, LAYOUT_GPFPWIDGETLAYOUTGOODBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_widget_layout_goods_image, LAYOUT_GPFPWIDGETLAYOUTGOODSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_widget_layout_special_price, LAYOUT_GPFPWIDGETLAYOUTSPECIALPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_p_widget_layout_special_price_small, LAYOUT_GPFPWIDGETLAYOUTSPECIALPRICESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_popup_shopcart_price_detail, LAYOUT_GPFPOPUPSHOPCARTPRICEDETAIL);
    // Last registration; after it the table holds 110 pairs. A layout added later needs four
    // coordinated edits: a new constant, a put here, a case in the switch method whose range
    // covers its id, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpf_view_full_gift_label, LAYOUT_GPFVIEWFULLGIFTLABEL);
  }

  /**
   * Builds the binding for internal ids 1 to 50. It is called only from getDataBinder, after the
   * id was found and the tag checked for null, so tag is never null here; each case compares the
   * tag with one fixed string and either constructs the binding from (component, view) or throws.
   * Each case ends in a return or a throw, so no case falls through into the next.
   */
  private ViewDataBinding createBindingForLayouts1To50(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only the case matching internalId runs, so exactly one string comparison is made per call,
    // however many layouts the switch holds.
    switch(internalId) {
      // Worked example: a view inflated from gpf_cell_main_wall_fall_good arrives with internalId
      // 1 and tag "layout/gpf_cell_main_wall_fall_good_0"; the equals test succeeds and a new
      // CellMainWallFallGoodBinding is returned.
      case  LAYOUT_GPFCELLMAINWALLFALLGOOD: {
        // The literal sits on the left of equals, so the test is simply false when tag is not a
        // matching String; a tag of another type, or a String naming a different layout, ends in
        // the exception below rather than in a binding built over the wrong view tree.
        if ("layout/gpf_cell_main_wall_fall_good_0".equals(tag)) {
          return new CellMainWallFallGoodBinding(component, view);
        }
        // A mismatch means the view passed in was not inflated from this layout, or carries a tag
        // set elsewhere; the message appends the received tag by string concatenation, so the
        // unexpected value appears in the exception text.
        throw new IllegalArgumentException("The tag for gpf_cell_main_wall_fall_good is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFCELLPAYWALLFALLGOOD: {
        if ("layout/gpf_cell_pay_wall_fall_good_0".equals(tag)) {
          return new CellPayWallFallGoodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_cell_pay_wall_fall_good is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFFRAGMENTFRESHPAYSUCCESSGOODS: {
        if ("layout/gpf_fragment_fresh_pay_success_goods_0".equals(tag)) {
          return new FragmentFreshPaySuccessGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_fragment_fresh_pay_success_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFFRESHMAINDEFAULTPAGE: {
        if ("layout/gpf_fresh_main_default_page_0".equals(tag)) {
          // Id 4 constructs FreshMainDefaultPageBindingImpl even though its neighbours at 1 to 3
          // and 5 to 9 construct classes without the Impl suffix; the class is fixed per case and
          // does not follow from the constant's name.
          return new FreshMainDefaultPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_fresh_main_default_page is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFITEMADVERTLISTHOME: {
        if ("layout/gpf_item_advert_list_home_0".equals(tag)) {
          return new ItemAdvertListHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_item_advert_list_home is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFITEMFRESHBANNER: {
        if ("layout/gpf_item_fresh_banner_0".equals(tag)) {
          return new ItemFreshBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_item_fresh_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFITEMHOMETABTITLELAYOUT: {
        if ("layout/gpf_item_home_tab_title_layout_0".equals(tag)) {
          return new ItemHomeTabTitleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_item_home_tab_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFLAYOUTBOTTOMCARTNUMBER: {
        if ("layout/gpf_layout_bottom_cart_number_0".equals(tag)) {
          return new LayoutBottomCartNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_layout_bottom_cart_number is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFLAYOUTDEFAULTADDRESSTIPS: {
        if ("layout/gpf_layout_default_address_tips_0".equals(tag)) {
          return new LayoutDefaultAddressTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_layout_default_address_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFLAYOUTFRESHGUIDEGOODS: {
        if ("layout/gpf_layout_fresh_guide_goods_0".equals(tag)) {
          return new GpfLayoutFreshGuideGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_layout_fresh_guide_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFLAYOUTFRESHMAINFLOATING: {
        if ("layout/gpf_layout_fresh_main_floating_0".equals(tag)) {
          return new LayoutFreshMainFloatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_layout_fresh_main_floating is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFLAYOUTFRESHPAYSUCCESSGOODLAYOUT: {
        if ("layout/gpf_layout_fresh_paysuccess_goodlayout_0".equals(tag)) {
          return new LayoutFreshPaysuccessGoodlayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_layout_fresh_paysuccess_goodlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFLAYOUTHEARTPRICE: {
        if ("layout/gpf_layout_heart_price_0".equals(tag)) {
          return new LayoutHeartPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_layout_heart_price is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFLAYOUTHEARTPRICESMALL: {
        if ("layout/gpf_layout_heart_price_small_0".equals(tag)) {
          return new LayoutHeartPriceSmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_layout_heart_price_small is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFLAYOUTHOMEMENUGRID: {
        if ("layout/gpf_layout_home_menu_grid_0".equals(tag)) {
          return new LayoutHomeMenuGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_layout_home_menu_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFLAYOUTLEFTCARTNUMBER: {
        if ("layout/gpf_layout_left_cart_number_0".equals(tag)) {
          return new LayoutLeftCartNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_layout_left_cart_number is invalid. Received: " + tag);
      }
      // Id 17 closes the run of layouts without the p_ segment; its case constructs
      // LayoutSearchSaleOutItemBinding only for the tag layout/gpf_layout_search_sale_out_item_0.
      case  LAYOUT_GPFLAYOUTSEARCHSALEOUTITEM: {
        if ("layout/gpf_layout_search_sale_out_item_0".equals(tag)) {
          return new LayoutSearchSaleOutItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_layout_search_sale_out_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPACTIVITYFRESHCOMPOSITE: {
        if ("layout/gpf_p_activity_fresh_composite_0".equals(tag)) {
          return new PActivityFreshCompositeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_activity_fresh_composite is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPACTIVITYNEWRECOMMEND: {
        if ("layout/gpf_p_activity_new_recommend_0".equals(tag)) {
          return new PActivityNewRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_activity_new_recommend is invalid. Received: " + tag);
      }
      // Worked mismatch: a view tagged "layout/gpf_p_activity_new_recommend_0" passed with the
      // layout id of gpf_p_activity_pay_success gives internalId 20, the comparison fails, and the
      // exception names gpf_p_activity_pay_success while printing the new_recommend tag as the
      // received value.
      case  LAYOUT_GPFPACTIVITYPAYSUCCESS: {
        if ("layout/gpf_p_activity_pay_success_0".equals(tag)) {
          return new PActivityPaySuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_activity_pay_success is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPCATEGORYFRAGMENTMAIN2: {
        if ("layout/gpf_p_category_fragment_main2_0".equals(tag)) {
          return new GpfPCategoryFragmentMain2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_category_fragment_main2 is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPCATEGORYGOODCELL: {
        if ("layout/gpf_p_category_good_cell_0".equals(tag)) {
          return new PCategoryGoodCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_category_good_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPCATEGORYSALEOUTTIPS: {
        if ("layout/gpf_p_category_sale_out_tips_0".equals(tag)) {
          return new PCategorySaleOutTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_category_sale_out_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPCOLLECTORDERACTIVITYADDONITEMORDER: {
        if ("layout/gpf_p_collect_order_activity_add_on_item_order_0".equals(tag)) {
          return new PCollectOrderActivityAddOnItemOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_collect_order_activity_add_on_item_order is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPCOLLECTORDERITEMADDONORDERCELL: {
        if ("layout/gpf_p_collect_order_item_add_on_order_cell_0".equals(tag)) {
          return new PCollectOrderItemAddOnOrderCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_collect_order_item_add_on_order_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPCOMPOSITESELLOUTFOLDVIEW: {
        if ("layout/gpf_p_composite_sellout_fold_view_0".equals(tag)) {
          return new PCompositeSelloutFoldViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_composite_sellout_fold_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPCOUPONSACTIVITYAVAILABLEGOODSLIST: {
        if ("layout/gpf_p_coupons_activity_available_goods_list_0".equals(tag)) {
          return new PCouponsActivityAvailableGoodsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_coupons_activity_available_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPCOUPONSFRAGMENTAVAILBLEGOODSLIST: {
        if ("layout/gpf_p_coupons_fragment_availble_goods_list_0".equals(tag)) {
          return new PCouponsFragmentAvailbleGoodsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_coupons_fragment_availble_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPCOUPONSITEMCOUPONSGOODSLAYOUT: {
        if ("layout/gpf_p_coupons_item_coupons_goods_layout_0".equals(tag)) {
          return new PCouponsItemCouponsGoodsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_coupons_item_coupons_goods_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPDETAILACTIVITYFRESHGOODSDETAIL: {
        if ("layout/gpf_p_detail_activity_fresh_goods_detail_0".equals(tag)) {
          return new PDetailActivityFreshGoodsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_detail_activity_fresh_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPDETAILFRESHGOODSSHAREFRIENDCIRCLE: {
        if ("layout/gpf_p_detail_fresh_goods_share_friend_circle_0".equals(tag)) {
          return new PDetailFreshGoodsShareFriendCircleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_detail_fresh_goods_share_friend_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPDETAILLAYOUTFRESHGOODDETAILBOTTOMMENU: {
        if ("layout/gpf_p_detail_layout_fresh_good_detail_bottom_menu_0".equals(tag)) {
          // In the detail block, ids 32, 34 and 36 construct Impl classes while 30, 31, 33, 35 and
          // 37 construct plain Binding classes; when editing one detail case, check which class
          // that line names rather than assuming a pattern from its neighbours.
          return new GpfPDetailLayoutFreshGoodDetailBottomMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_detail_layout_fresh_good_detail_bottom_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPDETAILLAYOUTFRESHGOODDETAILINFO: {
        if ("layout/gpf_p_detail_layout_fresh_good_detail_info_0".equals(tag)) {
          return new PDetailLayoutFreshGoodDetailInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_detail_layout_fresh_good_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPDETAILLAYOUTFRESHGOODDETAILSERVICE: {
        if ("layout/gpf_p_detail_layout_fresh_good_detail_service_0".equals(tag)) {
          return new GpfPDetailLayoutFreshGoodDetailServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_detail_layout_fresh_good_detail_service is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPDETAILLAYOUTFRESHGOODSDETAILHEADER: {
        if ("layout/gpf_p_detail_layout_fresh_goods_detail_header_0".equals(tag)) {
          return new PDetailLayoutFreshGoodsDetailHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_detail_layout_fresh_goods_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPDETAILSERVICEDESCPOPUP: {
        if ("layout/gpf_p_detail_service_desc_popup_0".equals(tag)) {
          return new GpfPDetailServiceDescPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_detail_service_desc_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPDETAILVIEWGOODSDETAILSHAREMINIAPP: {
        if ("layout/gpf_p_detail_view_goods_detail_share_mini_app_0".equals(tag)) {
          return new PDetailViewGoodsDetailShareMiniAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_detail_view_goods_detail_share_mini_app is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPFRESHCOMPOSITENAVITEM: {
        if ("layout/gpf_p_fresh_composite_nav_item_0".equals(tag)) {
          return new GpfPFreshCompositeNavItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_fresh_composite_nav_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPFRESHPOPUPNORMALAD: {
        if ("layout/gpf_p_fresh_popup_normal_ad_0".equals(tag)) {
          return new GpfPFreshPopupNormalAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_fresh_popup_normal_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPFRESHPOPUPREDPACKAGE: {
        if ("layout/gpf_p_fresh_popup_red_package_0".equals(tag)) {
          return new GpfPFreshPopupRedPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_fresh_popup_red_package is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPFRESHREDPACKAGECOUPONCELL: {
        if ("layout/gpf_p_fresh_red_package_coupon_cell_0".equals(tag)) {
          return new PFreshRedPackageCouponCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_fresh_red_package_coupon_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPGIFTACTIVITYBUYGIFTGOODS: {
        if ("layout/gpf_p_gift_activity_buy_gift_goods_0".equals(tag)) {
          return new PGiftActivityBuyGiftGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_gift_activity_buy_gift_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPGIFTITEMGIFTCELL: {
        if ("layout/gpf_p_gift_item_gift_cell_0".equals(tag)) {
          return new PGiftItemGiftCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_gift_item_gift_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPGIFTITEMGIFTGOODSCELL: {
        if ("layout/gpf_p_gift_item_gift_goods_cell_0".equals(tag)) {
          return new PGiftItemGiftGoodsCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_gift_item_gift_goods_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPITEMCOMPOSITECOUPON: {
        if ("layout/gpf_p_item_composite_coupon_0".equals(tag)) {
          return new PItemCompositeCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_item_composite_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPITEMCOMPOSITEIMAGE: {
        if ("layout/gpf_p_item_composite_image_0".equals(tag)) {
          return new PItemCompositeImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_item_composite_image is invalid. Received: " + tag);
      }
      // The double (47) and single (48) composite good layouts are separate ids with separate
      // tags; a view tagged for the single variant but passed with the double layout's id ends in
      // the IllegalArgumentException below.
      case  LAYOUT_GPFPITEMLAYOUTCOMPOSITEGOODDOUBLE: {
        if ("layout/gpf_p_item_layout_composite_good_double_0".equals(tag)) {
          return new PItemLayoutCompositeGoodDoubleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_item_layout_composite_good_double is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPITEMLAYOUTCOMPOSITEGOODSINGLE: {
        if ("layout/gpf_p_item_layout_composite_good_single_0".equals(tag)) {
          return new PItemLayoutCompositeGoodSingleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_item_layout_composite_good_single is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPITEMNEWRECOMMENDCELL: {
        if ("layout/gpf_p_item_new_recommend_cell_0".equals(tag)) {
          return new PItemNewRecommendCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_item_new_recommend_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPLAYOUTCOMPOSITEGOODTHREE: {
        if ("layout/gpf_p_layout_composite_good_three_0".equals(tag)) {
          // Final case of this method, which holds 50 cases, one per id from 1 to 50, matching
          // exactly the range getDataBinder sends it.
          return new PLayoutCompositeGoodThreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_layout_composite_good_three is invalid. Received: " + tag);
      }
    }
    // Returned for an internalId outside 1 to 50; getDataBinder picks this method only for ids 1
    // through 50, each of which has a case above.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100 with the same tag-check-then-construct rule as
   * createBindingForLayouts1To50; getDataBinder calls it when (internalId - 1) / 50 equals 1. It
   * holds 50 cases, one for each id in that range.
   */
  private ViewDataBinding createBindingForLayouts51To100(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked example: internalId 51 with tag
      // "layout/gpf_p_layout_popup_composite_share_friend_0" returns a new
      // GpfPLayoutPopupCompositeShareFriendBindingImpl; the same id with the tag of any other
      // layout throws IllegalArgumentException.
      case  LAYOUT_GPFPLAYOUTPOPUPCOMPOSITESHAREFRIEND: {
        if ("layout/gpf_p_layout_popup_composite_share_friend_0".equals(tag)) {
          return new GpfPLayoutPopupCompositeShareFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_layout_popup_composite_share_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINCONTROLLERCOVER: {
        if ("layout/gpf_p_main_controller_cover_0".equals(tag)) {
          return new PMainControllerCoverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_controller_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINFRAGMENTFRESHCHILDLIST: {
        if ("layout/gpf_p_main_fragment_fresh_childlist_0".equals(tag)) {
          return new PMainFragmentFreshChildlistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_fragment_fresh_childlist is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINFRAGMENTMAINFRESH: {
        if ("layout/gpf_p_main_fragment_main_fresh_0".equals(tag)) {
          // Id 54 builds the Impl class for gpf_p_main_fragment_main_fresh, while ids 52, 53, 55
          // and 56 around it build plain Binding classes.
          return new GpfPMainFragmentMainFreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_fragment_main_fresh is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINFRESHLAYOUTBOTTOMCONTAINER: {
        if ("layout/gpf_p_main_fresh_layout_bottom_container_0".equals(tag)) {
          return new PMainFreshLayoutBottomContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_fresh_layout_bottom_container is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINFRESHMAINRECOMMENDCONTAINER: {
        if ("layout/gpf_p_main_fresh_main_recommend_container_0".equals(tag)) {
          return new PMainFreshMainRecommendContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_fresh_main_recommend_container is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINFRESHMAINWALLFALLFOOTVIEW: {
        if ("layout/gpf_p_main_fresh_main_wallfall_foot_view_0".equals(tag)) {
          return new PMainFreshMainWallfallFootViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_fresh_main_wallfall_foot_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINITEMNEWRECOMMENDGOODCELL: {
        if ("layout/gpf_p_main_item_new_recommend_good_cell_0".equals(tag)) {
          return new PMainItemNewRecommendGoodCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_item_new_recommend_good_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINITEMNEWUSERCOUPONCELL: {
        if ("layout/gpf_p_main_item_new_user_coupon_cell_0".equals(tag)) {
          return new PMainItemNewUserCouponCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_item_new_user_coupon_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINITEMNEWUSERCOUPONDOUBLECELL: {
        if ("layout/gpf_p_main_item_new_user_coupon_double_cell_0".equals(tag)) {
          return new PMainItemNewUserCouponDoubleCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_item_new_user_coupon_double_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINITEMNEWUSERCOUPONSINGLECELL: {
        if ("layout/gpf_p_main_item_new_user_coupon_single_cell_0".equals(tag)) {
          return new PMainItemNewUserCouponSingleCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_item_new_user_coupon_single_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINITEMNEWUSERGOODCELL: {
        if ("layout/gpf_p_main_item_new_user_good_cell_0".equals(tag)) {
          return new PMainItemNewUserGoodCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_item_new_user_good_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINLAYOUTFRESHHOMEADDRESS: {
        if ("layout/gpf_p_main_layout_fresh_home_address_0".equals(tag)) {
          return new GpfPMainLayoutFreshHomeAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_layout_fresh_home_address is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINLAYOUTFRESHMAINBANNER: {
        if ("layout/gpf_p_main_layout_fresh_main_banner_0".equals(tag)) {
          return new PMainLayoutFreshMainBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_layout_fresh_main_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINLAYOUTFRESHMAINHOTFOCUS: {
        if ("layout/gpf_p_main_layout_fresh_main_hot_focus_0".equals(tag)) {
          return new PMainLayoutFreshMainHotFocusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_layout_fresh_main_hot_focus is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINLAYOUTFRESHMAINRECOMMENDGOOD: {
        if ("layout/gpf_p_main_layout_fresh_main_recommend_good_0".equals(tag)) {
          return new PMainLayoutFreshMainRecommendGoodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_layout_fresh_main_recommend_good is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINLAYOUTFRESHMAINSEGMENTATIONBANNER: {
        if ("layout/gpf_p_main_layout_fresh_main_segmentation_banner_0".equals(tag)) {
          return new PMainLayoutFreshMainSegmentationBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_layout_fresh_main_segmentation_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINLAYOUTFRESHMAINTOP: {
        // The tag string follows the resource name exactly, so it reads maintop_0, while the
        // constructed class spells FreshMainTop; only the string is compared, and the class name
        // plays no part in matching.
        if ("layout/gpf_p_main_layout_fresh_maintop_0".equals(tag)) {
          return new PMainLayoutFreshMainTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_layout_fresh_maintop is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINLAYOUTFRESHSEARCH: {
        if ("layout/gpf_p_main_layout_fresh_search_0".equals(tag)) {
          return new GpfPMainLayoutFreshSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_layout_fresh_search is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINLAYOUTNEWRECOMMEND: {
        if ("layout/gpf_p_main_layout_new_recommend_0".equals(tag)) {
          return new PMainLayoutNewRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_layout_new_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINLAYOUTSEGMENTATIONNEWGOOD: {
        if ("layout/gpf_p_main_layout_segmentation_newgood_0".equals(tag)) {
          return new PMainLayoutSegmentationNewgoodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_layout_segmentation_newgood is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINLAYOUTSEGMENTATIONTEMPLATE: {
        if ("layout/gpf_p_main_layout_segmentation_template_0".equals(tag)) {
          return new PMainLayoutSegmentationTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_layout_segmentation_template is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINNEWUSER: {
        if ("layout/gpf_p_main_new_user_0".equals(tag)) {
          // Id 73: (73 - 1) / 50 = 1. The constructed class is GpfPMainNewUserBindingImpl,
          // distinct from the PMainItemNewUser classes at ids 59 to 62, which belong to different
          // layouts and tags.
          return new GpfPMainNewUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_new_user is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINSEGMENTATIONGRIDGOOD: {
        if ("layout/gpf_p_main_segmentation_grid_good_0".equals(tag)) {
          return new PMainSegmentationGridGoodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_segmentation_grid_good is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINSEGMENTATIONLINEARGOOD: {
        if ("layout/gpf_p_main_segmentation_linear_good_0".equals(tag)) {
          return new PMainSegmentationLinearGoodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_segmentation_linear_good is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPMAINTHUMBCOVER: {
        if ("layout/gpf_p_main_thumb_cover_0".equals(tag)) {
          return new PMainThumbCoverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_main_thumb_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPNEWUSERPRICELAYOUT: {
        if ("layout/gpf_p_new_user_price_layout_0".equals(tag)) {
          return new PNewUserPriceLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_new_user_price_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPPAYSUCCESSGOODSCELL: {
        if ("layout/gpf_p_pay_success_goods_cell_0".equals(tag)) {
          return new PPaySuccessGoodsCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_pay_success_goods_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSEARCHACTIVITYSEARCHMAIN: {
        if ("layout/gpf_p_search_activity_search_main_0".equals(tag)) {
          return new PSearchActivitySearchMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_search_activity_search_main is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSEARCHDEFAULTKEYWORDVIEW: {
        if ("layout/gpf_p_search_default_keyword_view_0".equals(tag)) {
          return new PSearchDefaultKeywordViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_search_default_keyword_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSEARCHLAYOUTSEARCHMAYBELIKE: {
        if ("layout/gpf_p_search_layout_search_may_belike_0".equals(tag)) {
          return new PSearchLayoutSearchMayBelikeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_search_layout_search_may_belike is invalid. Received: " + tag);
      }
      // Ids 82 and 83 share the gpf_p_search_results prefix; their tag strings differ after it
      // (goods_cell_0 versus view_0), and that difference alone decides whether this case returns
      // or throws.
      case  LAYOUT_GPFPSEARCHRESULTSGOODSCELL: {
        if ("layout/gpf_p_search_results_goods_cell_0".equals(tag)) {
          return new PSearchResultsGoodsCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_search_results_goods_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSEARCHRESULTSVIEW: {
        if ("layout/gpf_p_search_results_view_0".equals(tag)) {
          return new PSearchResultsViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_search_results_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSHAREGOODSPRICELAYOUT: {
        if ("layout/gpf_p_share_goods_price_layout_0".equals(tag)) {
          return new PShareGoodsPriceLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_share_goods_price_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSHOPCARTFREIGHTRULEPOPUP: {
        if ("layout/gpf_p_shop_cart_freight_rule_popup_0".equals(tag)) {
          return new PShopCartFreightRulePopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_shop_cart_freight_rule_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSHOPCARTGOODPRICEUI: {
        if ("layout/gpf_p_shop_cart_good_price_ui_0".equals(tag)) {
          return new PShopCartGoodPriceUiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_shop_cart_good_price_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSHOPCARTHEARTPRICE: {
        if ("layout/gpf_p_shop_cart_heart_price_0".equals(tag)) {
          return new PShopCartHeartPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_shop_cart_heart_price is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSHOPCARTLAYOUTNUMBER: {
        if ("layout/gpf_p_shop_cart_layout_number_0".equals(tag)) {
          // Id 88 sits among plain Binding classes yet constructs
          // GpfPShopCartLayoutNumberBindingImpl; the tag layout/gpf_p_shop_cart_layout_number_0
          // selects it, and the same string is the key InnerLayoutIdLookup uses for the reverse
          // lookup.
          return new GpfPShopCartLayoutNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_shop_cart_layout_number is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSHOPCARTSWITCHACTIVITYPOPUP: {
        if ("layout/gpf_p_shop_cart_switch_activity_popup_0".equals(tag)) {
          return new PShopCartSwitchActivityPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_shop_cart_switch_activity_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSHOPFRAGMENTFRESHSHOPCART: {
        if ("layout/gpf_p_shop_fragment_fresh_shopcart_0".equals(tag)) {
          return new GpfPShopFragmentFreshShopcartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_shop_fragment_fresh_shopcart is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSHOPITEMGROUPBUYSEND: {
        if ("layout/gpf_p_shop_item_group_buysend_0".equals(tag)) {
          return new PShopItemGroupBuysendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_shop_item_group_buysend is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSHOPITEMGROUPINVALID: {
        if ("layout/gpf_p_shop_item_group_invalid_0".equals(tag)) {
          // Among ids 91 to 97 only 92, group_invalid, constructs an Impl class; the other six
          // construct plain Binding classes with the same constructor arguments.
          return new GpfPShopItemGroupInvalidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_shop_item_group_invalid is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSHOPITEMGROUPVALID: {
        if ("layout/gpf_p_shop_item_group_valid_0".equals(tag)) {
          return new PShopItemGroupValidBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_shop_item_group_valid is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSHOPITEMINVALIDCELL: {
        if ("layout/gpf_p_shop_item_invalid_cell_0".equals(tag)) {
          return new PShopItemInvalidCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_shop_item_invalid_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSHOPITEMSENDGIFT: {
        if ("layout/gpf_p_shop_item_send_gift_0".equals(tag)) {
          return new PShopItemSendGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_shop_item_send_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSHOPITEMVALIDBUYSENDCELL: {
        if ("layout/gpf_p_shop_item_valid_buy_send_cell_0".equals(tag)) {
          return new PShopItemValidBuySendCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_shop_item_valid_buy_send_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSHOPITEMVALIDCELL: {
        if ("layout/gpf_p_shop_item_valid_cell_0".equals(tag)) {
          return new PShopItemValidCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_shop_item_valid_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPSHOPLAYOUTSHOPCARTBOTTOM: {
        if ("layout/gpf_p_shop_layout_shopcart_bottom_0".equals(tag)) {
          return new GpfPShopLayoutShopcartBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_shop_layout_shopcart_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPWIDGETGOODPRICELAYOUTHORIZONTAL: {
        if ("layout/gpf_p_widget_goodprice_layout_horizontal_0".equals(tag)) {
          return new PWidgetGoodpriceLayoutHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_widget_goodprice_layout_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPWIDGETGOODPRICELAYOUTSMALLHORIZONTAL: {
        if ("layout/gpf_p_widget_goodprice_layout_small_horizontal_0".equals(tag)) {
          return new PWidgetGoodpriceLayoutSmallHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_widget_goodprice_layout_small_horizontal is invalid. Received: " + tag);
      }
    }
    // Returned for an internalId outside 51 to 100; getDataBinder's index 1 covers exactly ids 51
    // to 100, and each of them has a case above.
    return null;
  }

  /**
   * Builds the binding for ids 101 to 110, the remainder after two full groups of 50; it has ten
   * cases and is chosen when (internalId - 1) / 50 equals 2. Any new ids from 111 to 150 would be
   * routed here as well and need their cases added to this switch.
   */
  private ViewDataBinding createBindingForLayouts101To110(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked example: internalId 101 with tag
      // "layout/gpf_p_widget_goodprice_layout_small_vertical_0" returns a
      // PWidgetGoodpriceLayoutSmallVerticalBinding; its small-horizontal counterpart, id 100, is
      // built by the previous method.
      case  LAYOUT_GPFPWIDGETGOODPRICELAYOUTSMALLVERTICAL: {
        if ("layout/gpf_p_widget_goodprice_layout_small_vertical_0".equals(tag)) {
          return new PWidgetGoodpriceLayoutSmallVerticalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_widget_goodprice_layout_small_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPWIDGETGOODPRICELAYOUTVERTICAL: {
        if ("layout/gpf_p_widget_goodprice_layout_vertical_0".equals(tag)) {
          return new PWidgetGoodpriceLayoutVerticalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_widget_goodprice_layout_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPWIDGETLABELCONTAINERVIEW: {
        if ("layout/gpf_p_widget_label_container_view_0".equals(tag)) {
          return new PWidgetLabelContainerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_widget_label_container_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPWIDGETLABELSMALLCONTAINERVIEW: {
        if ("layout/gpf_p_widget_label_small_container_view_0".equals(tag)) {
          return new PWidgetLabelSmallContainerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_widget_label_small_container_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPWIDGETLAYOUTGOODBUY: {
        if ("layout/gpf_p_widget_layout_goodbuy_0".equals(tag)) {
          // Id 105 is the only case in this group that constructs an Impl-suffixed class; the
          // remaining nine construct plain Binding classes.
          return new GpfPWidgetLayoutGoodbuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_widget_layout_goodbuy is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPWIDGETLAYOUTGOODSIMAGE: {
        if ("layout/gpf_p_widget_layout_goods_image_0".equals(tag)) {
          return new PWidgetLayoutGoodsImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_widget_layout_goods_image is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPWIDGETLAYOUTSPECIALPRICE: {
        if ("layout/gpf_p_widget_layout_special_price_0".equals(tag)) {
          return new PWidgetLayoutSpecialPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_widget_layout_special_price is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPWIDGETLAYOUTSPECIALPRICESMALL: {
        if ("layout/gpf_p_widget_layout_special_price_small_0".equals(tag)) {
          return new PWidgetLayoutSpecialPriceSmallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_p_widget_layout_special_price_small is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFPOPUPSHOPCARTPRICEDETAIL: {
        // Layouts 109 and 110 have no p_ segment in their resource names; their tag strings follow
        // those names, so the expected values are layout/gpf_popup_shopcart_price_detail_0 and
        // layout/gpf_view_full_gift_label_0.
        if ("layout/gpf_popup_shopcart_price_detail_0".equals(tag)) {
          return new PopupShopcartPriceDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_popup_shopcart_price_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_GPFVIEWFULLGIFTLABEL: {
        if ("layout/gpf_view_full_gift_label_0".equals(tag)) {
          return new ViewFullGiftLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gpf_view_full_gift_label is invalid. Received: " + tag);
      }
    }
    // Returned for any id without a case here; getDataBinder sends index 2 for ids 101 to 150, so
    // an id from 111 to 150 lacking a case would end here and getDataBinder would return null for
    // it.
    return null;
  }

  /**
   * Entry point for a single root view. It returns null when layoutId is not one of the 110
   * registered here, throws RuntimeException when the view has no tag, and otherwise delegates to
   * a switch method that either returns the binding or throws IllegalArgumentException for a tag
   * naming another layout. The DataBindingComponent is handed unchanged to the binding
   * constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id never put in the static block yields 0, SparseIntArray's default; a registered
    // one yields its constant, e.g. R.layout.gpf_view_full_gift_label yields 110.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every registered id is at least 1, so this test separates registered layouts from unknown
    // ones; an unknown layout skips the tag read entirely and falls through to the final return
    // null.
    if (internalId > 0) {
      // The tag is read once here and passed down, so the switch method compares exactly the
      // object checked for null below rather than calling getTag again.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout reaching this point with an untagged view stops with this exception
        // before any case runs, which is why the switch methods never receive a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per factory method
      int index = (internalId - 1) / 50;
      // Boundary check of the division: internalId 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, 100
      // gives 99 / 50 = 1, 101 gives 100 / 50 = 2, and 110 gives 109 / 50 = 2. Integer division
      // truncates, so subtracting 1 first is what keeps 50 and 100 in the lower group.
      switch(index) {
        case 0: {
          // Index 0 covers ids 1 to 50; for example id 18 gives 17 / 50 = 0.
          return createBindingForLayouts1To50(component, view, internalId, tag);
        }
        case 1: {
          // Index 1 covers ids 51 to 100; for example id 79 gives 78 / 50 = 1.
          return createBindingForLayouts51To100(component, view, internalId, tag);
        }
        case 2: {
          // Index 2 covers ids from 101, currently up to 110; for example id 105 gives 104 / 50 =
          // 2.
          return createBindingForLayouts101To110(component, view, internalId, tag);
        }
      }
    }
    // Reached for unregistered layouts, and also for an index with no case in the switch above;
    // returning null tells the caller that this mapper built no binding for the layout.
    return null;
  }

  /**
   * Entry point for a layout given as an array of root views; it reads only views[0], and only
   * when the layout id is registered here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so the index access below never
    // throws NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is checked; for an unregistered layout this check is skipped
      // altogether.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in the switch methods: given a tag string such as
   * "layout/gpf_p_main_new_user_0" it returns R.layout.gpf_p_main_new_user. A null or unknown tag
   * returns 0, the same not-found value INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the map lookup, so a null tag returns 0 at once and does not trigger
    // initialisation of InnerLayoutIdLookup; the map never stores a null key anyway.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initialises that nested class and fills its
    // map; later calls find it already built.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing: auto-unboxing a null Integer throws
    // NullPointerException, so an unknown tag yields 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable property id to its name, e.g. 19 to "NumberLayout" and 0 to "_all".
   * SparseArray.get returns null for an id outside 0 to 21, and that null is returned unchanged to
   * the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup; no null handling is needed here because the value
    // is a String returned as is, not unboxed into a primitive.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new ArrayList on every call, each element a freshly constructed mapper; the list ends
   * with 28 entries, one per add below, and the initial capacity 28 equals that count, so the list
   * does not grow while being filled.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    // The first entry comes from the androidx base adapters package; every entry is created
    // through a no-argument constructor, so each listed mapper class has to keep one available.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melrevan.android.addressbiz.DataBinderMapperImpl());
    result.add(new com.melrevan.android.app.http.DataBinderMapperImpl());
    result.add(new com.melrevan.android.appui.DataBinderMapperImpl());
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
    result.add(new com.melrevan.android.mine.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okbase.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okretrofit.DataBinderMapperImpl());
    result.add(new com.melrevan.android.okserver.DataBinderMapperImpl());
    result.add(new com.melrevan.android.pay.DataBinderMapperImpl());
    result.add(new com.melrevan.android.rxhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.sensor.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.share.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdlibs.map.baidu.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdparty.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdpartylibs.DataBinderMapperImpl());
    result.add(new com.melrevan.android.ui.DataBinderMapperImpl());
    result.add(new com.melrevan.android.videoplayer.DataBinderMapperImpl());
    result.add(new com.melrevan.android.vegetables.biz.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the property-name table. As a nested static class it is initialised on first
   * use of sKeys, which only convertBrIdToString performs, so the strings are built only if that
   * method is called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 22 matches the ids 0 to 21 put below; the keys are contiguous, so a lookup of any
     * value from 0 to 21 finds a name and anything else returns null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Id 0 is "_all"; ids 1 to 21 follow the ASCII order of their names, so the capitalised
      // names come first and clickEvent and onClick close the list.
      sKeys.put(0, "_all");
      sKeys.put(1, "BaseOrderPayChannelPopup");
      sKeys.put(2, "BaseShopCartBottomLayout");
      sKeys.put(3, "CategoryMainFragment");
      sKeys.put(4, "ControllerCover");
      sKeys.put(5, "FreshCompositeSharePopup");
      sKeys.put(6, "FreshFloatingNavigatorCell");
      sKeys.put(7, "FreshGuideGoodsLayout");
      sKeys.put(8, "FreshHomeAddressLayout");
      sKeys.put(9, "FreshMainFragment");
      sKeys.put(10, "FreshMainSearchLayout");
      sKeys.put(11, "FreshRedPackagePopup");
      sKeys.put(12, "FreshServiceDescPopup");
      sKeys.put(13, "FreshShopCartFragment");
      sKeys.put(14, "GbPayCheckMsgContainer");
      sKeys.put(15, "GoodBottomMenuLayout");
      sKeys.put(16, "GoodBuyLayout");
      sKeys.put(17, "InputSmsCodeLayout");
      sKeys.put(18, "InvalidItemGroup");
      sKeys.put(19, "NumberLayout");
      // Ids 20 and 21 are the two lower-case names; like every entry they are plain strings
      // returned as is by convertBrIdToString, with no check here that a property of that name
      // exists.
      sKeys.put(20, "clickEvent");
      sKeys.put(21, "onClick");
    }
  }

  /**
   * Holder class for the tag-to-layout table used by getLayoutId, initialised on first access to
   * sKeys. Its 110 keys are the same strings the switch methods compare tags against, so for a
   * registered layout getLayoutId of its expected tag returns the resource id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to the case checking that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 110 is a sizing hint equal to the number of puts below; HashMap enlarges its table as
     * needed, so it does not cap the number of entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(110);

    static {
      // Each key is "layout/" plus the resource name plus "_0", and each value the R.layout id of
      // that name; e.g. "layout/gpf_cell_main_wall_fall_good_0" gives
      // R.layout.gpf_cell_main_wall_fall_good, whose internal id is 1.
      sKeys.put("layout/gpf_cell_main_wall_fall_good_0", R.layout.gpf_cell_main_wall_fall_good);
      sKeys.put("layout/gpf_cell_pay_wall_fall_good_0", R.layout.gpf_cell_pay_wall_fall_good);
      sKeys.put("layout/gpf_fragment_fresh_pay_success_goods_0", R.layout.gpf_fragment_fresh_pay_success_goods);
      sKeys.put("layout/gpf_fresh_main_default_page_0", R.layout.gpf_fresh_main_default_page);
      sKeys.put("layout/gpf_item_advert_list_home_0", R.layout.gpf_item_advert_list_home);
      sKeys.put("layout/gpf_item_fresh_banner_0", R.layout.gpf_item_fresh_banner);
      sKeys.put("layout/gpf_item_home_tab_title_layout_0", R.layout.gpf_item_home_tab_title_layout);
      sKeys.put("layout/gpf_layout_bottom_cart_number_0", R.layout.gpf_layout_bottom_cart_number);
      sKeys.put("layout/gpf_layout_default_address_tips_0", R.layout.gpf_layout_default_address_tips);
      sKeys.put("layout/gpf_layout_fresh_guide_goods_0", R.layout.gpf_layout_fresh_guide_goods);
      sKeys.put("layout/gpf_layout_fresh_main_floating_0", R.layout.gpf_layout_fresh_main_floating);
      sKeys.put("layout/gpf_layout_fresh_paysuccess_goodlayout_0", R.layout.gpf_layout_fresh_paysuccess_goodlayout);
      sKeys.put("layout/gpf_layout_heart_price_0", R.layout.gpf_layout_heart_price);
      sKeys.put("layout/gpf_layout_heart_price_small_0", R.layout.gpf_layout_heart_price_small);
      sKeys.put("layout/gpf_layout_home_menu_grid_0", R.layout.gpf_layout_home_menu_grid);
      sKeys.put("layout/gpf_layout_left_cart_number_0", R.layout.gpf_layout_left_cart_number);
      sKeys.put("layout/gpf_layout_search_sale_out_item_0", R.layout.gpf_layout_search_sale_out_item);
      sKeys.put("layout/gpf_p_activity_fresh_composite_0", R.layout.gpf_p_activity_fresh_composite);
      sKeys.put("layout/gpf_p_activity_new_recommend_0", R.layout.gpf_p_activity_new_recommend);
      sKeys.put("layout/gpf_p_activity_pay_success_0", R.layout.gpf_p_activity_pay_success);
      sKeys.put("layout/gpf_p_category_fragment_main2_0", R.layout.gpf_p_category_fragment_main2);
      sKeys.put("layout/gpf_p_category_good_cell_0", R.layout.gpf_p_category_good_cell);
      sKeys.put("layout/gpf_p_category_sale_out_tips_0", R.layout.gpf_p_category_sale_out_tips);
      sKeys.put("layout/gpf_p_collect_order_activity_add_on_item_order_0", R.layout.gpf_p_collect_order_activity_add_on_item_order);
      sKeys.put("layout/gpf_p_collect_order_item_add_on_order_cell_0", R.layout.gpf_p_collect_order_item_add_on_order_cell);
      sKeys.put("layout/gpf_p_composite_sellout_fold_view_0", R.layout.gpf_p_composite_sellout_fold_view);
      sKeys.put("layout/gpf_p_coupons_activity_available_goods_list_0", R.layout.gpf_p_coupons_activity_available_goods_list);
      sKeys.put("layout/gpf_p_coupons_fragment_availble_goods_list_0", R.layout.gpf_p_coupons_fragment_availble_goods_list);
      sKeys.put("layout/gpf_p_coupons_item_coupons_goods_layout_0", R.layout.gpf_p_coupons_item_coupons_goods_layout);
      sKeys.put("layout/gpf_p_detail_activity_fresh_goods_detail_0", R.layout.gpf_p_detail_activity_fresh_goods_detail);
      sKeys.put("layout/gpf_p_detail_fresh_goods_share_friend_circle_0", R.layout.gpf_p_detail_fresh_goods_share_friend_circle);
      sKeys.put("layout/gpf_p_detail_layout_fresh_good_detail_bottom_menu_0", R.layout.gpf_p_detail_layout_fresh_good_detail_bottom_menu);
      sKeys.put("layout/gpf_p_detail_layout_fresh_good_detail_info_0", R.layout.gpf_p_detail_layout_fresh_good_detail_info);
      sKeys.put("layout/gpf_p_detail_layout_fresh_good_detail_service_0", R.layout.gpf_p_detail_layout_fresh_good_detail_service);
      sKeys.put("layout/gpf_p_detail_layout_fresh_goods_detail_header_0", R.layout.gpf_p_detail_layout_fresh_goods_detail_header);
      sKeys.put("layout/gpf_p_detail_service_desc_popup_0", R.layout.gpf_p_detail_service_desc_popup);
      sKeys.put("layout/gpf_p_detail_view_goods_detail_share_mini_app_0", R.layout.gpf_p_detail_view_goods_detail_share_mini_app);
      sKeys.put("layout/gpf_p_fresh_composite_nav_item_0", R.layout.gpf_p_fresh_composite_nav_item);
      sKeys.put("layout/gpf_p_fresh_popup_normal_ad_0", R.layout.gpf_p_fresh_popup_normal_ad);
      sKeys.put("layout/gpf_p_fresh_popup_red_package_0", R.layout.gpf_p_fresh_popup_red_package);
      sKeys.put("layout/gpf_p_fresh_red_package_coupon_cell_0", R.layout.gpf_p_fresh_red_package_coupon_cell);
      sKeys.put("layout/gpf_p_gift_activity_buy_gift_goods_0", R.layout.gpf_p_gift_activity_buy_gift_goods);
      sKeys.put("layout/gpf_p_gift_item_gift_cell_0", R.layout.gpf_p_gift_item_gift_cell);
      sKeys.put("layout/gpf_p_gift_item_gift_goods_cell_0", R.layout.gpf_p_gift_item_gift_goods_cell);
      sKeys.put("layout/gpf_p_item_composite_coupon_0", R.layout.gpf_p_item_composite_coupon);
      sKeys.put("layout/gpf_p_item_composite_image_0", R.layout.gpf_p_item_composite_image);
      sKeys.put("layout/gpf_p_item_layout_composite_good_double_0", R.layout.gpf_p_item_layout_composite_good_double);
      sKeys.put("layout/gpf_p_item_layout_composite_good_single_0", R.layout.gpf_p_item_layout_composite_good_single);
      sKeys.put("layout/gpf_p_item_new_recommend_cell_0", R.layout.gpf_p_item_new_recommend_cell);
      sKeys.put("layout/gpf_p_layout_composite_good_three_0", R.layout.gpf_p_layout_composite_good_three);
      sKeys.put("layout/gpf_p_layout_popup_composite_share_friend_0", R.layout.gpf_p_layout_popup_composite_share_friend);
      sKeys.put("layout/gpf_p_main_controller_cover_0", R.layout.gpf_p_main_controller_cover);
      sKeys.put("layout/gpf_p_main_fragment_fresh_childlist_0", R.layout.gpf_p_main_fragment_fresh_childlist);
      sKeys.put("layout/gpf_p_main_fragment_main_fresh_0", R.layout.gpf_p_main_fragment_main_fresh);
      sKeys.put("layout/gpf_p_main_fresh_layout_bottom_container_0", R.layout.gpf_p_main_fresh_layout_bottom_container);
      sKeys.put("layout/gpf_p_main_fresh_main_recommend_container_0", R.layout.gpf_p_main_fresh_main_recommend_container);
      sKeys.put("layout/gpf_p_main_fresh_main_wallfall_foot_view_0", R.layout.gpf_p_main_fresh_main_wallfall_foot_view);
      sKeys.put("layout/gpf_p_main_item_new_recommend_good_cell_0", R.layout.gpf_p_main_item_new_recommend_good_cell);
      sKeys.put("layout/gpf_p_main_item_new_user_coupon_cell_0", R.layout.gpf_p_main_item_new_user_coupon_cell);
      sKeys.put("layout/gpf_p_main_item_new_user_coupon_double_cell_0", R.layout.gpf_p_main_item_new_user_coupon_double_cell);
      sKeys.put("layout/gpf_p_main_item_new_user_coupon_single_cell_0", R.layout.gpf_p_main_item_new_user_coupon_single_cell);
      sKeys.put("layout/gpf_p_main_item_new_user_good_cell_0", R.layout.gpf_p_main_item_new_user_good_cell);
      sKeys.put("layout/gpf_p_main_layout_fresh_home_address_0", R.layout.gpf_p_main_layout_fresh_home_address);
      sKeys.put("layout/gpf_p_main_layout_fresh_main_banner_0", R.layout.gpf_p_main_layout_fresh_main_banner);
      sKeys.put("layout/gpf_p_main_layout_fresh_main_hot_focus_0", R.layout.gpf_p_main_layout_fresh_main_hot_focus);
      sKeys.put("layout/gpf_p_main_layout_fresh_main_recommend_good_0", R.layout.gpf_p_main_layout_fresh_main_recommend_good);
      sKeys.put("layout/gpf_p_main_layout_fresh_main_segmentation_banner_0", R.layout.gpf_p_main_layout_fresh_main_segmentation_banner);
      sKeys.put("layout/gpf_p_main_layout_fresh_maintop_0", R.layout.gpf_p_main_layout_fresh_maintop);
      sKeys.put("layout/gpf_p_main_layout_fresh_search_0", R.layout.gpf_p_main_layout_fresh_search);
      sKeys.put("layout/gpf_p_main_layout_new_recommend_0", R.layout.gpf_p_main_layout_new_recommend);
      sKeys.put("layout/gpf_p_main_layout_segmentation_newgood_0", R.layout.gpf_p_main_layout_segmentation_newgood);
      sKeys.put("layout/gpf_p_main_layout_segmentation_template_0", R.layout.gpf_p_main_layout_segmentation_template);
      sKeys.put("layout/gpf_p_main_new_user_0", R.layout.gpf_p_main_new_user);
      sKeys.put("layout/gpf_p_main_segmentation_grid_good_0", R.layout.gpf_p_main_segmentation_grid_good);
      sKeys.put("layout/gpf_p_main_segmentation_linear_good_0", R.layout.gpf_p_main_segmentation_linear_good);
      sKeys.put("layout/gpf_p_main_thumb_cover_0", R.layout.gpf_p_main_thumb_cover);
      sKeys.put("layout/gpf_p_new_user_price_layout_0", R.layout.gpf_p_new_user_price_layout);
      sKeys.put("layout/gpf_p_pay_success_goods_cell_0", R.layout.gpf_p_pay_success_goods_cell);
      sKeys.put("layout/gpf_p_search_activity_search_main_0", R.layout.gpf_p_search_activity_search_main);
      sKeys.put("layout/gpf_p_search_default_keyword_view_0", R.layout.gpf_p_search_default_keyword_view);
      sKeys.put("layout/gpf_p_search_layout_search_may_belike_0", R.layout.gpf_p_search_layout_search_may_belike);
      sKeys.put("layout/gpf_p_search_results_goods_cell_0", R.layout.gpf_p_search_results_goods_cell);
      sKeys.put("layout/gpf_p_search_results_view_0", R.layout.gpf_p_search_results_view);
      sKeys.put("layout/gpf_p_share_goods_price_layout_0", R.layout.gpf_p_share_goods_price_layout);
      sKeys.put("layout/gpf_p_shop_cart_freight_rule_popup_0", R.layout.gpf_p_shop_cart_freight_rule_popup);
      sKeys.put("layout/gpf_p_shop_cart_good_price_ui_0", R.layout.gpf_p_shop_cart_good_price_ui);
      sKeys.put("layout/gpf_p_shop_cart_heart_price_0", R.layout.gpf_p_shop_cart_heart_price);
      sKeys.put("layout/gpf_p_shop_cart_layout_number_0", R.layout.gpf_p_shop_cart_layout_number);
      sKeys.put("layout/gpf_p_shop_cart_switch_activity_popup_0", R.layout.gpf_p_shop_cart_switch_activity_popup);
      sKeys.put("layout/gpf_p_shop_fragment_fresh_shopcart_0", R.layout.gpf_p_shop_fragment_fresh_shopcart);
      sKeys.put("layout/gpf_p_shop_item_group_buysend_0", R.layout.gpf_p_shop_item_group_buysend);
      sKeys.put("layout/gpf_p_shop_item_group_invalid_0", R.layout.gpf_p_shop_item_group_invalid);
      sKeys.put("layout/gpf_p_shop_item_group_valid_0", R.layout.gpf_p_shop_item_group_valid);
      sKeys.put("layout/gpf_p_shop_item_invalid_cell_0", R.layout.gpf_p_shop_item_invalid_cell);
      sKeys.put("layout/gpf_p_shop_item_send_gift_0", R.layout.gpf_p_shop_item_send_gift);
      sKeys.put("layout/gpf_p_shop_item_valid_buy_send_cell_0", R.layout.gpf_p_shop_item_valid_buy_send_cell);
      sKeys.put("layout/gpf_p_shop_item_valid_cell_0", R.layout.gpf_p_shop_item_valid_cell);
      sKeys.put("layout/gpf_p_shop_layout_shopcart_bottom_0", R.layout.gpf_p_shop_layout_shopcart_bottom);
      sKeys.put("layout/gpf_p_widget_goodprice_layout_horizontal_0", R.layout.gpf_p_widget_goodprice_layout_horizontal);
      sKeys.put("layout/gpf_p_widget_goodprice_layout_small_horizontal_0", R.layout.gpf_p_widget_goodprice_layout_small_horizontal);
      sKeys.put("layout/gpf_p_widget_goodprice_layout_small_vertical_0", R.layout.gpf_p_widget_goodprice_layout_small_vertical);
      sKeys.put("layout/gpf_p_widget_goodprice_layout_vertical_0", R.layout.gpf_p_widget_goodprice_layout_vertical);
      sKeys.put("layout/gpf_p_widget_label_container_view_0", R.layout.gpf_p_widget_label_container_view);
      sKeys.put("layout/gpf_p_widget_label_small_container_view_0", R.layout.gpf_p_widget_label_small_container_view);
      sKeys.put("layout/gpf_p_widget_layout_goodbuy_0", R.layout.gpf_p_widget_layout_goodbuy);
      sKeys.put("layout/gpf_p_widget_layout_goods_image_0", R.layout.gpf_p_widget_layout_goods_image);
      sKeys.put("layout/gpf_p_widget_layout_special_price_0", R.layout.gpf_p_widget_layout_special_price);
      sKeys.put("layout/gpf_p_widget_layout_special_price_small_0", R.layout.gpf_p_widget_layout_special_price_small);
      sKeys.put("layout/gpf_popup_shopcart_price_detail_0", R.layout.gpf_popup_shopcart_price_detail);
      // Last of the 110 entries; a layout added to the outer static block needs its tag here as
      // well, otherwise getLayoutId returns 0 for it while getDataBinder still builds its binding.
      sKeys.put("layout/gpf_view_full_gift_label_0", R.layout.gpf_view_full_gift_label);
    }
  }
}
