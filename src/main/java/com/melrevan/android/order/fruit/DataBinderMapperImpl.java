/*
 * Maps this module's data binding layouts to their binding classes for the androidx data binding
 * runtime. Three tables cover the same 82 layouts. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id
 * into a small case number. The switch in getDataBinder turns that case number and the view's tag
 * into a binding instance. InnerLayoutIdLookup turns a tag string back into its R.layout id for
 * getLayoutId, InnerBrLookup names binding variable ids, and collectDependencies lists the mappers
 * of other packages, so the runtime can ask them about layouts this one does not know.
 */
package com.melrevan.android.order.fruit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.order.fruit.databinding.OpFruPActivityLogisticsBindingImpl;
import com.melrevan.android.order.fruit.databinding.OpFruPActivityRefundGoodsDetailBindingImpl;
import com.melrevan.android.order.fruit.databinding.OpFruPCardActivityBlessingCardBindingImpl;
import com.melrevan.android.order.fruit.databinding.OpFruPDmBoxAmountDialogBindingImpl;
import com.melrevan.android.order.fruit.databinding.OpFruPDmFirstRefundReturnBindingImpl;
import com.melrevan.android.order.fruit.databinding.OpFruPLayoutGoodsRefundRatioBindingImpl;
import com.melrevan.android.order.fruit.databinding.OpFruPOrderDetailDeliveryMapCellBindingImpl;
import com.melrevan.android.order.fruit.databinding.OpFruPOrderDetailNoticeCellBindingImpl;
import com.melrevan.android.order.fruit.databinding.OpFruPPopRefundMaxAmountBindingImpl;
import com.melrevan.android.order.fruit.databinding.OpPOrderCancelPayedPopupBindingImpl;
import com.melrevan.android.order.fruit.databinding.FragmentLogisticsBinding;
import com.melrevan.android.order.fruit.databinding.LayoutGoodsRefundReasonBinding;
import com.melrevan.android.order.fruit.databinding.LayoutSelectReasonCellBinding;
import com.melrevan.android.order.fruit.databinding.LayoutThreeNullReturnCellBinding;
import com.melrevan.android.order.fruit.databinding.LogisticsGoodsItemBinding;
import com.melrevan.android.order.fruit.databinding.LogisticsItemCellBinding;
import com.melrevan.android.order.fruit.databinding.LogisticsItemEmptyBinding;
import com.melrevan.android.order.fruit.databinding.LogisticsItemHeaderBinding;
import com.melrevan.android.order.fruit.databinding.OrderBotButtonViewBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailActivityBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailAmountInfoCellBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailAmountItemBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailBlessCartPopupViewBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailContactNavigationBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailDeliveryInfoCellBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailDifferenceBackBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailEnvProtectionBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailGoodsItemCellBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailGoodsListContainerBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailMapDistanceMarkerBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailOrderinfoCellBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailOrderinfoItemBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailPackageDialogBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailPickupCellBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailSendtimeCellBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailSmallRedPacketViewBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailStatusCellBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailStoreItemGoodsInfoBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailStoreOrderGoodsInfoListBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailTakecodeBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailThreenoReturnsBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailVipCardCellBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailVipStatusCellBinding;
import com.melrevan.android.order.fruit.databinding.OrderDetailWaitPaytimeBinding;
import com.melrevan.android.order.fruit.databinding.OrderItemLogisticsInfoLayoutBinding;
import com.melrevan.android.order.fruit.databinding.OrderItemMorePopBinding;
import com.melrevan.android.order.fruit.databinding.OrderItemOrderCellBinding;
import com.melrevan.android.order.fruit.databinding.OrderItemTakeGoodsInfoLayoutBinding;
import com.melrevan.android.order.fruit.databinding.OrderItemTitleLayoutBinding;
import com.melrevan.android.order.fruit.databinding.OrderListFragmentFruitOrderListBinding;
import com.melrevan.android.order.fruit.databinding.OrderListFragmentNationalDeliveryOrderListBinding;
import com.melrevan.android.order.fruit.databinding.OrderListFragmentSolitaireOrderListBinding;
import com.melrevan.android.order.fruit.databinding.OrderListFragmentStoreOrderListBinding;
import com.melrevan.android.order.fruit.databinding.PaySuccessFragmentPayQueryLoadingBinding;
import com.melrevan.android.order.fruit.databinding.PaySuccessFragmentPaySuccessResultBinding;
import com.melrevan.android.order.fruit.databinding.PaySuccessPayStatusActivityBinding;
import com.melrevan.android.order.fruit.databinding.PaySuccessPopupAdBinding;
import com.melrevan.android.order.fruit.databinding.PaySuccessPopupOpenNotifyBinding;
import com.melrevan.android.order.fruit.databinding.PaySuccessPopupPayFailedBinding;
import com.melrevan.android.order.fruit.databinding.PaySuccessPopupRedPackageBinding;
import com.melrevan.android.order.fruit.databinding.PaySuccessViewPaySuccessAnimBinding;
import com.melrevan.android.order.fruit.databinding.DetailAddressBannerCellBinding;
import com.melrevan.android.order.fruit.databinding.PopMaxRefundAmountItemBinding;
import com.melrevan.android.order.fruit.databinding.RefundLayoutUploadImageBinding;
import com.melrevan.android.order.fruit.databinding.RefundSelectAmountInfoCellBinding;
import com.melrevan.android.order.fruit.databinding.RefundSelectAmountItemBinding;
import com.melrevan.android.order.fruit.databinding.ThreeNullFragmentBinding;
import com.melrevan.android.order.fruit.databinding.WaitRefundReturnBinding;
import com.melrevan.android.order.fruit.databinding.OpPItemOrderCommentGoodCellBinding;
import com.melrevan.android.order.fruit.databinding.OpPItemOrderCommentServiceCellBinding;
import com.melrevan.android.order.fruit.databinding.OpPOrderCancelPayedListFooterBinding;
import com.melrevan.android.order.fruit.databinding.OpPOrderCancelPayedListHeaderBinding;
import com.melrevan.android.order.fruit.databinding.OpPOrderCancelPayedListItemBinding;
import com.melrevan.android.order.fruit.databinding.DetailAddressBannerViewBinding;
import com.melrevan.android.order.fruit.databinding.DmRufundGoodCellBinding;
import com.melrevan.android.order.fruit.databinding.EvaActivityEvaluationDetailsBinding;
import com.melrevan.android.order.fruit.databinding.EvaActivityHaveEvaluationListBinding;
import com.melrevan.android.order.fruit.databinding.EvaFragmentHaveEvaluationBinding;
import com.melrevan.android.order.fruit.databinding.EvaGoodsEvaluationCellBinding;
import com.melrevan.android.order.fruit.databinding.EvaItemHaveEvaluationBinding;
import com.melrevan.android.order.fruit.databinding.EvaServerEvaluationCellBinding;
import com.melrevan.android.order.fruit.databinding.EvaTitleViewCellBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field and table is static and only read after its static initialiser has run, so all
 * instances of this mapper give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers for getDataBinder's switch, one per layout, run from 1 to 82 in the alphabetical
   * order of the layout resource names. Zero is never used, because SparseIntArray.get answers 0
   * for an absent key and getDataBinder reads 0 as "not a layout of this module". A new layout
   * needs four things: a distinct positive value here, a put in the static block, a case in the
   * switch, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_OPFRUPACTIVITYLOGISTICS = 1;

  private static final int LAYOUT_OPFRUPACTIVITYREFUNDGOODSDETAIL = 2;

  private static final int LAYOUT_OPFRUPCARDACTIVITYBLESSINGCARD = 3;

  /**
   * Constant names do not always repeat the resource name's prefix. This one keys
   * op_fru_p_detail_address_banner_cell, as the static block shows, so find a layout's case
   * through the static block rather than by guessing the constant name.
   */
  private static final int LAYOUT_DETAILADDRESSBANNERCELL = 4;

  private static final int LAYOUT_DETAILADDRESSBANNERVIEW = 5;

  private static final int LAYOUT_OPFRUPDMBOXAMOUNTDIALOG = 6;

  private static final int LAYOUT_OPFRUPDMFIRSTREFUNDRETURN = 7;

  private static final int LAYOUT_DMRUFUNDGOODCELL = 8;

  private static final int LAYOUT_EVAACTIVITYEVALUATIONDETAILS = 9;

  private static final int LAYOUT_EVAACTIVITYHAVEEVALUATIONLIST = 10;

  private static final int LAYOUT_EVAFRAGMENTHAVEEVALUATION = 11;

  private static final int LAYOUT_EVAGOODSEVALUATIONCELL = 12;

  private static final int LAYOUT_EVAITEMHAVEEVALUATION = 13;

  private static final int LAYOUT_EVASERVEREVALUATIONCELL = 14;

  private static final int LAYOUT_EVATITLEVIEWCELL = 15;

  /**
   * This constant keys op_fru_p_fragmrnt_logistics. The constant and the resource are spelled
   * differently, and every tag string in this class uses the resource spelling.
   */
  private static final int LAYOUT_FRAGMENTLOGISTICS = 16;

  private static final int LAYOUT_OPFRUPLAYOUTGOODSREFUNDRATIO = 17;

  private static final int LAYOUT_LAYOUTGOODSREFUNDREASON = 18;

  private static final int LAYOUT_LAYOUTSELECTREASONCELL = 19;

  private static final int LAYOUT_LAYOUTTHREENULLRETURNCELL = 20;

  private static final int LAYOUT_LOGISTICSGOODSITEM = 21;

  private static final int LAYOUT_LOGISTICSITEMCELL = 22;

  private static final int LAYOUT_LOGISTICSITEMEMPTY = 23;

  private static final int LAYOUT_LOGISTICSITEMHEADER = 24;

  private static final int LAYOUT_ORDERBOTBUTTONVIEW = 25;

  /**
   * Case 26 keys op_fru_p_order_detail_activity, the worked example in getDataBinder and
   * getLayoutId below.
   */
  private static final int LAYOUT_ORDERDETAILACTIVITY = 26;

  private static final int LAYOUT_ORDERDETAILAMOUNTINFOCELL = 27;

  private static final int LAYOUT_ORDERDETAILAMOUNTITEM = 28;

  private static final int LAYOUT_ORDERDETAILBLESSCARTPOPUPVIEW = 29;

  private static final int LAYOUT_ORDERDETAILCONTACTNAVIGATION = 30;

  private static final int LAYOUT_ORDERDETAILDELIVERYINFOCELL = 31;

  /**
   * Some constants carry the OPFRUP prefix and some do not, with no effect on behavior. Case 32
   * keys op_fru_p_order_detail_delivery_map_cell, and its case constructs a BindingImpl class.
   */
  private static final int LAYOUT_OPFRUPORDERDETAILDELIVERYMAPCELL = 32;

  private static final int LAYOUT_ORDERDETAILDIFFERENCEBACK = 33;

  private static final int LAYOUT_ORDERDETAILENVPROTECTION = 34;

  private static final int LAYOUT_ORDERDETAILGOODSITEMCELL = 35;

  private static final int LAYOUT_ORDERDETAILGOODSLISTCONTAINER = 36;

  private static final int LAYOUT_ORDERDETAILMAPDISTANCEMARKER = 37;

  private static final int LAYOUT_OPFRUPORDERDETAILNOTICECELL = 38;

  private static final int LAYOUT_ORDERDETAILORDERINFOCELL = 39;

  private static final int LAYOUT_ORDERDETAILORDERINFOITEM = 40;

  private static final int LAYOUT_ORDERDETAILPACKAGEDIALOG = 41;

  private static final int LAYOUT_ORDERDETAILPICKUPCELL = 42;

  private static final int LAYOUT_ORDERDETAILSENDTIMECELL = 43;

  private static final int LAYOUT_ORDERDETAILSMALLREDPACKETVIEW = 44;

  private static final int LAYOUT_ORDERDETAILSTATUSCELL = 45;

  private static final int LAYOUT_ORDERDETAILSTOREITEMGOODSINFO = 46;

  private static final int LAYOUT_ORDERDETAILSTOREORDERGOODSINFOLIST = 47;

  private static final int LAYOUT_ORDERDETAILTAKECODE = 48;

  private static final int LAYOUT_ORDERDETAILTHREENORETURNS = 49;

  private static final int LAYOUT_ORDERDETAILVIPCARDCELL = 50;

  private static final int LAYOUT_ORDERDETAILVIPSTATUSCELL = 51;

  private static final int LAYOUT_ORDERDETAILWAITPAYTIME = 52;

  private static final int LAYOUT_ORDERITEMLOGISTICSINFOLAYOUT = 53;

  private static final int LAYOUT_ORDERITEMMOREPOP = 54;

  private static final int LAYOUT_ORDERITEMORDERCELL = 55;

  private static final int LAYOUT_ORDERITEMTAKEGOODSINFOLAYOUT = 56;

  private static final int LAYOUT_ORDERITEMTITLELAYOUT = 57;

  /**
   * Cases 58 to 61 are the four order-list fragment layouts: fruit, national delivery, solitaire
   * and store. Each has its own tag and its own binding class, and nothing is shared between them.
   */
  private static final int LAYOUT_ORDERLISTFRAGMENTFRUITORDERLIST = 58;

  private static final int LAYOUT_ORDERLISTFRAGMENTNATIONALDELIVERYORDERLIST = 59;

  private static final int LAYOUT_ORDERLISTFRAGMENTSOLITAIREORDERLIST = 60;

  private static final int LAYOUT_ORDERLISTFRAGMENTSTOREORDERLIST = 61;

  /**
   * Cases 62 to 69 cover the pay_success layouts, which are two fragments, an activity, four
   * popups and one view, numbered in resource-name order.
   */
  private static final int LAYOUT_PAYSUCCESSFRAGMENTPAYQUERYLOADING = 62;

  private static final int LAYOUT_PAYSUCCESSFRAGMENTPAYSUCCESSRESULT = 63;

  private static final int LAYOUT_PAYSUCCESSPAYSTATUSACTIVITY = 64;

  private static final int LAYOUT_PAYSUCCESSPOPUPAD = 65;

  private static final int LAYOUT_PAYSUCCESSPOPUPOPENNOTIFY = 66;

  private static final int LAYOUT_PAYSUCCESSPOPUPPAYFAILED = 67;

  private static final int LAYOUT_PAYSUCCESSPOPUPREDPACKAGE = 68;

  private static final int LAYOUT_PAYSUCCESSVIEWPAYSUCCESSANIM = 69;

  /**
   * Cases 70 and 71 are two different layouts, op_fru_p_pop_max_refund_amount_item and
   * op_fru_p_pop_refund_max_amount. Only the word order of the names tells them apart, so check
   * the static block before touching either one.
   */
  private static final int LAYOUT_POPMAXREFUNDAMOUNTITEM = 70;

  private static final int LAYOUT_OPFRUPPOPREFUNDMAXAMOUNT = 71;

  private static final int LAYOUT_REFUNDLAYOUTUPLOADIMAGE = 72;

  private static final int LAYOUT_REFUNDSELECTAMOUNTINFOCELL = 73;

  private static final int LAYOUT_REFUNDSELECTAMOUNTITEM = 74;

  private static final int LAYOUT_THREENULLFRAGMENT = 75;

  private static final int LAYOUT_WAITREFUNDRETURN = 76;

  /**
   * From case 77 on, the layouts use the op_p_ prefix instead of op_fru_p_. They sort after every
   * op_fru_p_ name, so they end the numbering.
   */
  private static final int LAYOUT_OPPITEMORDERCOMMENTGOODCELL = 77;

  private static final int LAYOUT_OPPITEMORDERCOMMENTSERVICECELL = 78;

  private static final int LAYOUT_OPPORDERCANCELPAYEDLISTFOOTER = 79;

  private static final int LAYOUT_OPPORDERCANCELPAYEDLISTHEADER = 80;

  private static final int LAYOUT_OPPORDERCANCELPAYEDLISTITEM = 81;

  /**
   * This is the highest case number. It equals the count of mapped layouts, 82, which is also the
   * capacity passed to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_OPPORDERCANCELPAYEDPOPUP = 82;

  /**
   * Translates R.layout ids, which are large resource ints, into the case numbers 1 to 82 above.
   * The capacity of 82 matches the number of puts, so the static block fills it without growing
   * the backing arrays. Any layout id that was never put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

  static {
    // Runs once, when the class is initialised, before any method here can read the table. Each
    // line pairs one R.layout id with one case number, and no id or case number appears twice, so
    // every lookup has a single answer.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_activity_logistics, LAYOUT_OPFRUPACTIVITYLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_activity_refund_goods_detail, LAYOUT_OPFRUPACTIVITYREFUNDGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_card_activity_blessing_card, LAYOUT_OPFRUPCARDACTIVITYBLESSINGCARD);
    // The resource name here has the op_fru_p_ prefix but the constant's name does not. The
    // pairing made on this line, not the names, decides which case runs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_detail_address_banner_cell, LAYOUT_DETAILADDRESSBANNERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_detail_address_banner_view, LAYOUT_DETAILADDRESSBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_dm_box_amount_dialog, LAYOUT_OPFRUPDMBOXAMOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_dm_first_refund_return, LAYOUT_OPFRUPDMFIRSTREFUNDRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_dm_rufund_good_cell, LAYOUT_DMRUFUNDGOODCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_eva_activity_evaluation_details, LAYOUT_EVAACTIVITYEVALUATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_eva_activity_have_evaluation_list, LAYOUT_EVAACTIVITYHAVEEVALUATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_eva_fragment_have_evalustion, LAYOUT_EVAFRAGMENTHAVEEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_eva_goods_evaluation_cell, LAYOUT_EVAGOODSEVALUATIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_eva_item_have_evaluation, LAYOUT_EVAITEMHAVEEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_eva_server_evaluation_cell, LAYOUT_EVASERVEREVALUATIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_eva_title_view_cell, LAYOUT_EVATITLEVIEWCELL);
    // Resource op_fru_p_fragmrnt_logistics pairs with LAYOUT_FRAGMENTLOGISTICS, case 16. Its tag
    // in the switch and in InnerLayoutIdLookup uses the same resource spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_fragmrnt_logistics, LAYOUT_FRAGMENTLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_layout_goods_refund_ratio, LAYOUT_OPFRUPLAYOUTGOODSREFUNDRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_layout_goods_refund_reason, LAYOUT_LAYOUTGOODSREFUNDREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_layout_select_reason_cell, LAYOUT_LAYOUTSELECTREASONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_layout_three_null_return_cell, LAYOUT_LAYOUTTHREENULLRETURNCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_logistics_goods_item, LAYOUT_LOGISTICSGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_logistics_item_cell, LAYOUT_LOGISTICSITEMCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_logistics_item_empty, LAYOUT_LOGISTICSITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_logistics_item_header, LAYOUT_LOGISTICSITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_bot_button_view, LAYOUT_ORDERBOTBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_activity, LAYOUT_ORDERDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_amount_info_cell, LAYOUT_ORDERDETAILAMOUNTINFOCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_amount_item, LAYOUT_ORDERDETAILAMOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_bless_cart_popup_view, LAYOUT_ORDERDETAILBLESSCARTPOPUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_contact_navigation, LAYOUT_ORDERDETAILCONTACTNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_delivery_info_cell, LAYOUT_ORDERDETAILDELIVERYINFOCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_delivery_map_cell, LAYOUT_OPFRUPORDERDETAILDELIVERYMAPCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_difference_back, LAYOUT_ORDERDETAILDIFFERENCEBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_env_protection, LAYOUT_ORDERDETAILENVPROTECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_goods_item_cell, LAYOUT_ORDERDETAILGOODSITEMCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_goods_list_container, LAYOUT_ORDERDETAILGOODSLISTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_map_distance_marker, LAYOUT_ORDERDETAILMAPDISTANCEMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_notice_cell, LAYOUT_OPFRUPORDERDETAILNOTICECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_orderinfo_cell, LAYOUT_ORDERDETAILORDERINFOCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_orderinfo_item, LAYOUT_ORDERDETAILORDERINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_package_dialog, LAYOUT_ORDERDETAILPACKAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_pickup_cell, LAYOUT_ORDERDETAILPICKUPCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_sendtime_cell, LAYOUT_ORDERDETAILSENDTIMECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_small_red_packet_view, LAYOUT_ORDERDETAILSMALLREDPACKETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_status_cell, LAYOUT_ORDERDETAILSTATUSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_store_item_goods_info, LAYOUT_ORDERDETAILSTOREITEMGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_store_order_goods_info_list, LAYOUT_ORDERDETAILSTOREORDERGOODSINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_takecode, LAYOUT_ORDERDETAILTAKECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_threeno_returns, LAYOUT_ORDERDETAILTHREENORETURNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_vip_card_cell, LAYOUT_ORDERDETAILVIPCARDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_vip_status_cell, LAYOUT_ORDERDETAILVIPSTATUSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_detail_wait_paytime, LAYOUT_ORDERDETAILWAITPAYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_item_logistics_info_layout, LAYOUT_ORDERITEMLOGISTICSINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_item_more_pop, LAYOUT_ORDERITEMMOREPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_item_order_cell, LAYOUT_ORDERITEMORDERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_item_take_goods_info_layout, LAYOUT_ORDERITEMTAKEGOODSINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_item_title_layout, LAYOUT_ORDERITEMTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_list_fragment_fruit_order_list, LAYOUT_ORDERLISTFRAGMENTFRUITORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_list_fragment_national_delivery_order_list, LAYOUT_ORDERLISTFRAGMENTNATIONALDELIVERYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_list_fragment_solitaire_order_list, LAYOUT_ORDERLISTFRAGMENTSOLITAIREORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_order_list_fragment_store_order_list, LAYOUT_ORDERLISTFRAGMENTSTOREORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_pay_success_fragment_pay_query_loading, LAYOUT_PAYSUCCESSFRAGMENTPAYQUERYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_pay_success_fragment_pay_success_result, LAYOUT_PAYSUCCESSFRAGMENTPAYSUCCESSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_pay_success_pay_status_activity, LAYOUT_PAYSUCCESSPAYSTATUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_pay_success_popup_ad, LAYOUT_PAYSUCCESSPOPUPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_pay_success_popup_open_notify, LAYOUT_PAYSUCCESSPOPUPOPENNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_pay_success_popup_pay_failed, LAYOUT_PAYSUCCESSPOPUPPAYFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_pay_success_popup_red_package, LAYOUT_PAYSUCCESSPOPUPREDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_pay_success_view_pay_success_anim, LAYOUT_PAYSUCCESSVIEWPAYSUCCESSANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_pop_max_refund_amount_item, LAYOUT_POPMAXREFUNDAMOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_pop_refund_max_amount, LAYOUT_OPFRUPPOPREFUNDMAXAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_refund_layout_upload_image, LAYOUT_REFUNDLAYOUTUPLOADIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_refund_select_amount_info_cell, LAYOUT_REFUNDSELECTAMOUNTINFOCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_refund_select_amount_item, LAYOUT_REFUNDSELECTAMOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_three_null_fragment, LAYOUT_THREENULLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_fru_p_wait_refund_return, LAYOUT_WAITREFUNDRETURN);
    // The op_p_ layouts are read from the same R class as the op_fru_p_ ones and are looked up in
    // the same way. Only the prefix of the resource name differs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_p_item_order_comment_good_cell, LAYOUT_OPPITEMORDERCOMMENTGOODCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_p_item_order_comment_service_cell, LAYOUT_OPPITEMORDERCOMMENTSERVICECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_p_order_cancel_payed_list_footer, LAYOUT_OPPORDERCANCELPAYEDLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_p_order_cancel_payed_list_header, LAYOUT_OPPORDERCANCELPAYEDLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_p_order_cancel_payed_list_item, LAYOUT_OPPORDERCANCELPAYEDLISTITEM);
    // This is the last of the 82 puts. This static block, the switch and InnerLayoutIdLookup must
    // stay in step whenever a layout is added, renamed or removed. A layout left out here makes
    // getDataBinder return null even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.op_p_order_cancel_payed_popup, LAYOUT_OPPORDERCANCELPAYEDPOPUP);
  }

  /**
   * Builds the binding object for a single-root layout. The layout id picks a case, the view's tag
   * must equal that case's expected string, and the matching binding class is constructed around
   * the view. The method returns null only when layoutId is not one of this module's 82 layouts;
   * for a known layout it either returns a binding or throws. For example,
   * R.layout.op_fru_p_order_detail_activity looks up to 26, and a tag of
   * "layout/op_fru_p_order_detail_activity_0" produces a new OrderDetailActivityBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A missing key comes back as 0, never as an exception. An id owned by another module, or any
    // unmapped int, goes straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for known layouts. For a foreign layout id the view is never touched,
    // so a view without a tag does not cause an exception there.
    if(localizedLayoutId > 0) {
      // getTag returns Object, and each case compares it with String.equals on a literal. A tag
      // that is not a String therefore never matches and ends in its case's
      // IllegalArgumentException.
      final Object tag = view.getTag();
      // A known layout whose view has no tag is rejected before the switch with a plain
      // RuntimeException. This differs from the IllegalArgumentException thrown for a tag that is
      // present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. Each value from 1 to 82 that the lookup can return has a
      // case, and each case either returns or throws, so only ids the lookup did not know reach
      // the final return.
      switch(localizedLayoutId) {
        // Every case has the same shape. It compares the tag with "layout/" plus the resource name
        // plus "_0", constructs the binding on a match, and otherwise throws with the received tag
        // in the message.
        case  LAYOUT_OPFRUPACTIVITYLOGISTICS: {
          // The literal sits on the left of equals, so the comparison works whatever the tag's
          // type. The match is exact: "layout/op_fru_p_activity_logistics_1", or the tag of
          // another layout, is refused.
          if ("layout/op_fru_p_activity_logistics_0".equals(tag)) {
            return new OpFruPActivityLogisticsBindingImpl(bindingComponent, view);
          }
          // The message names the layout this case expected and appends the received tag through
          // string concatenation, which uses its toString. It shows what the view actually
          // carried, for example a tag belonging to a different layout.
          throw new IllegalArgumentException("The tag for op_fru_p_activity_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_OPFRUPACTIVITYREFUNDGOODSDETAIL: {
          if ("layout/op_fru_p_activity_refund_goods_detail_0".equals(tag)) {
            return new OpFruPActivityRefundGoodsDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_activity_refund_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_OPFRUPCARDACTIVITYBLESSINGCARD: {
          if ("layout/op_fru_p_card_activity_blessing_card_0".equals(tag)) {
            return new OpFruPCardActivityBlessingCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_card_activity_blessing_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILADDRESSBANNERCELL: {
          if ("layout/op_fru_p_detail_address_banner_cell_0".equals(tag)) {
            // Case 4 constructs DetailAddressBannerCellBinding, not a BindingImpl class. The class
            // built is fixed per case and matches the imports at the top.
            return new DetailAddressBannerCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_detail_address_banner_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILADDRESSBANNERVIEW: {
          if ("layout/op_fru_p_detail_address_banner_view_0".equals(tag)) {
            return new DetailAddressBannerViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_detail_address_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_OPFRUPDMBOXAMOUNTDIALOG: {
          if ("layout/op_fru_p_dm_box_amount_dialog_0".equals(tag)) {
            return new OpFruPDmBoxAmountDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_dm_box_amount_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_OPFRUPDMFIRSTREFUNDRETURN: {
          if ("layout/op_fru_p_dm_first_refund_return_0".equals(tag)) {
            return new OpFruPDmFirstRefundReturnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_dm_first_refund_return is invalid. Received: " + tag);
        }
        case  LAYOUT_DMRUFUNDGOODCELL: {
          if ("layout/op_fru_p_dm_rufund_good_cell_0".equals(tag)) {
            return new DmRufundGoodCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_dm_rufund_good_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_EVAACTIVITYEVALUATIONDETAILS: {
          if ("layout/op_fru_p_eva_activity_evaluation_details_0".equals(tag)) {
            return new EvaActivityEvaluationDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_eva_activity_evaluation_details is invalid. Received: " + tag);
        }
        case  LAYOUT_EVAACTIVITYHAVEEVALUATIONLIST: {
          if ("layout/op_fru_p_eva_activity_have_evaluation_list_0".equals(tag)) {
            return new EvaActivityHaveEvaluationListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_eva_activity_have_evaluation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_EVAFRAGMENTHAVEEVALUATION: {
          // The tag and the message both spell the resource as
          // op_fru_p_eva_fragment_have_evalustion, as R.layout and InnerLayoutIdLookup do.
          // Changing the spelling in only one of those places would make this case throw for
          // correctly tagged views.
          if ("layout/op_fru_p_eva_fragment_have_evalustion_0".equals(tag)) {
            return new EvaFragmentHaveEvaluationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_eva_fragment_have_evalustion is invalid. Received: " + tag);
        }
        case  LAYOUT_EVAGOODSEVALUATIONCELL: {
          if ("layout/op_fru_p_eva_goods_evaluation_cell_0".equals(tag)) {
            return new EvaGoodsEvaluationCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_eva_goods_evaluation_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_EVAITEMHAVEEVALUATION: {
          if ("layout/op_fru_p_eva_item_have_evaluation_0".equals(tag)) {
            return new EvaItemHaveEvaluationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_eva_item_have_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_EVASERVEREVALUATIONCELL: {
          if ("layout/op_fru_p_eva_server_evaluation_cell_0".equals(tag)) {
            return new EvaServerEvaluationCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_eva_server_evaluation_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_EVATITLEVIEWCELL: {
          if ("layout/op_fru_p_eva_title_view_cell_0".equals(tag)) {
            return new EvaTitleViewCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_eva_title_view_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGISTICS: {
          // Case 16 expects the tag "layout/op_fru_p_fragmrnt_logistics_0", which uses the
          // resource spelling, even though the constant and the binding class are named
          // FragmentLogistics.
          if ("layout/op_fru_p_fragmrnt_logistics_0".equals(tag)) {
            return new FragmentLogisticsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_fragmrnt_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_OPFRUPLAYOUTGOODSREFUNDRATIO: {
          if ("layout/op_fru_p_layout_goods_refund_ratio_0".equals(tag)) {
            return new OpFruPLayoutGoodsRefundRatioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_layout_goods_refund_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGOODSREFUNDREASON: {
          if ("layout/op_fru_p_layout_goods_refund_reason_0".equals(tag)) {
            return new LayoutGoodsRefundReasonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_layout_goods_refund_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTREASONCELL: {
          if ("layout/op_fru_p_layout_select_reason_cell_0".equals(tag)) {
            return new LayoutSelectReasonCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_layout_select_reason_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTHREENULLRETURNCELL: {
          if ("layout/op_fru_p_layout_three_null_return_cell_0".equals(tag)) {
            return new LayoutThreeNullReturnCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_layout_three_null_return_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGISTICSGOODSITEM: {
          if ("layout/op_fru_p_logistics_goods_item_0".equals(tag)) {
            return new LogisticsGoodsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_logistics_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGISTICSITEMCELL: {
          if ("layout/op_fru_p_logistics_item_cell_0".equals(tag)) {
            return new LogisticsItemCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_logistics_item_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGISTICSITEMEMPTY: {
          if ("layout/op_fru_p_logistics_item_empty_0".equals(tag)) {
            return new LogisticsItemEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_logistics_item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGISTICSITEMHEADER: {
          if ("layout/op_fru_p_logistics_item_header_0".equals(tag)) {
            return new LogisticsItemHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_logistics_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERBOTBUTTONVIEW: {
          if ("layout/op_fru_p_order_bot_button_view_0".equals(tag)) {
            return new OrderBotButtonViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_bot_button_view is invalid. Received: " + tag);
        }
        // Case 26 returns a new OrderDetailActivityBinding for the tag
        // "layout/op_fru_p_order_detail_activity_0". A view passed with this layout id but
        // carrying another layout's tag throws here instead.
        case  LAYOUT_ORDERDETAILACTIVITY: {
          if ("layout/op_fru_p_order_detail_activity_0".equals(tag)) {
            return new OrderDetailActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILAMOUNTINFOCELL: {
          if ("layout/op_fru_p_order_detail_amount_info_cell_0".equals(tag)) {
            return new OrderDetailAmountInfoCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_amount_info_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILAMOUNTITEM: {
          if ("layout/op_fru_p_order_detail_amount_item_0".equals(tag)) {
            return new OrderDetailAmountItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_amount_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILBLESSCARTPOPUPVIEW: {
          if ("layout/op_fru_p_order_detail_bless_cart_popup_view_0".equals(tag)) {
            return new OrderDetailBlessCartPopupViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_bless_cart_popup_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILCONTACTNAVIGATION: {
          if ("layout/op_fru_p_order_detail_contact_navigation_0".equals(tag)) {
            return new OrderDetailContactNavigationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_contact_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILDELIVERYINFOCELL: {
          if ("layout/op_fru_p_order_detail_delivery_info_cell_0".equals(tag)) {
            return new OrderDetailDeliveryInfoCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_delivery_info_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_OPFRUPORDERDETAILDELIVERYMAPCELL: {
          // Case 32 pairs the delivery map cell layout with
          // OpFruPOrderDetailDeliveryMapCellBindingImpl.
          if ("layout/op_fru_p_order_detail_delivery_map_cell_0".equals(tag)) {
            return new OpFruPOrderDetailDeliveryMapCellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_delivery_map_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILDIFFERENCEBACK: {
          if ("layout/op_fru_p_order_detail_difference_back_0".equals(tag)) {
            return new OrderDetailDifferenceBackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_difference_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILENVPROTECTION: {
          if ("layout/op_fru_p_order_detail_env_protection_0".equals(tag)) {
            return new OrderDetailEnvProtectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_env_protection is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILGOODSITEMCELL: {
          if ("layout/op_fru_p_order_detail_goods_item_cell_0".equals(tag)) {
            return new OrderDetailGoodsItemCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_goods_item_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILGOODSLISTCONTAINER: {
          if ("layout/op_fru_p_order_detail_goods_list_container_0".equals(tag)) {
            return new OrderDetailGoodsListContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_goods_list_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILMAPDISTANCEMARKER: {
          if ("layout/op_fru_p_order_detail_map_distance_marker_0".equals(tag)) {
            return new OrderDetailMapDistanceMarkerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_map_distance_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_OPFRUPORDERDETAILNOTICECELL: {
          if ("layout/op_fru_p_order_detail_notice_cell_0".equals(tag)) {
            return new OpFruPOrderDetailNoticeCellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_notice_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILORDERINFOCELL: {
          if ("layout/op_fru_p_order_detail_orderinfo_cell_0".equals(tag)) {
            return new OrderDetailOrderinfoCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_orderinfo_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILORDERINFOITEM: {
          if ("layout/op_fru_p_order_detail_orderinfo_item_0".equals(tag)) {
            return new OrderDetailOrderinfoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_orderinfo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILPACKAGEDIALOG: {
          if ("layout/op_fru_p_order_detail_package_dialog_0".equals(tag)) {
            return new OrderDetailPackageDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_package_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILPICKUPCELL: {
          if ("layout/op_fru_p_order_detail_pickup_cell_0".equals(tag)) {
            return new OrderDetailPickupCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_pickup_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILSENDTIMECELL: {
          if ("layout/op_fru_p_order_detail_sendtime_cell_0".equals(tag)) {
            return new OrderDetailSendtimeCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_sendtime_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILSMALLREDPACKETVIEW: {
          if ("layout/op_fru_p_order_detail_small_red_packet_view_0".equals(tag)) {
            return new OrderDetailSmallRedPacketViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_small_red_packet_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILSTATUSCELL: {
          if ("layout/op_fru_p_order_detail_status_cell_0".equals(tag)) {
            return new OrderDetailStatusCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_status_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILSTOREITEMGOODSINFO: {
          if ("layout/op_fru_p_order_detail_store_item_goods_info_0".equals(tag)) {
            return new OrderDetailStoreItemGoodsInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_store_item_goods_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILSTOREORDERGOODSINFOLIST: {
          if ("layout/op_fru_p_order_detail_store_order_goods_info_list_0".equals(tag)) {
            return new OrderDetailStoreOrderGoodsInfoListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_store_order_goods_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILTAKECODE: {
          if ("layout/op_fru_p_order_detail_takecode_0".equals(tag)) {
            return new OrderDetailTakecodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_takecode is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILTHREENORETURNS: {
          if ("layout/op_fru_p_order_detail_threeno_returns_0".equals(tag)) {
            return new OrderDetailThreenoReturnsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_threeno_returns is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILVIPCARDCELL: {
          if ("layout/op_fru_p_order_detail_vip_card_cell_0".equals(tag)) {
            return new OrderDetailVipCardCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_vip_card_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILVIPSTATUSCELL: {
          if ("layout/op_fru_p_order_detail_vip_status_cell_0".equals(tag)) {
            return new OrderDetailVipStatusCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_vip_status_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILWAITPAYTIME: {
          if ("layout/op_fru_p_order_detail_wait_paytime_0".equals(tag)) {
            return new OrderDetailWaitPaytimeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_detail_wait_paytime is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMLOGISTICSINFOLAYOUT: {
          if ("layout/op_fru_p_order_item_logistics_info_layout_0".equals(tag)) {
            return new OrderItemLogisticsInfoLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_item_logistics_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMMOREPOP: {
          if ("layout/op_fru_p_order_item_more_pop_0".equals(tag)) {
            return new OrderItemMorePopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_item_more_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMORDERCELL: {
          // getLayoutId maps this same tag back to R.layout.op_fru_p_order_item_order_cell, so tag
          // to layout id to binding forms a consistent round trip for case 55.
          if ("layout/op_fru_p_order_item_order_cell_0".equals(tag)) {
            return new OrderItemOrderCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_item_order_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMTAKEGOODSINFOLAYOUT: {
          if ("layout/op_fru_p_order_item_take_goods_info_layout_0".equals(tag)) {
            return new OrderItemTakeGoodsInfoLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_item_take_goods_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMTITLELAYOUT: {
          if ("layout/op_fru_p_order_item_title_layout_0".equals(tag)) {
            return new OrderItemTitleLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_item_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERLISTFRAGMENTFRUITORDERLIST: {
          if ("layout/op_fru_p_order_list_fragment_fruit_order_list_0".equals(tag)) {
            return new OrderListFragmentFruitOrderListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_list_fragment_fruit_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERLISTFRAGMENTNATIONALDELIVERYORDERLIST: {
          if ("layout/op_fru_p_order_list_fragment_national_delivery_order_list_0".equals(tag)) {
            return new OrderListFragmentNationalDeliveryOrderListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_list_fragment_national_delivery_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERLISTFRAGMENTSOLITAIREORDERLIST: {
          if ("layout/op_fru_p_order_list_fragment_solitaire_order_list_0".equals(tag)) {
            return new OrderListFragmentSolitaireOrderListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_list_fragment_solitaire_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERLISTFRAGMENTSTOREORDERLIST: {
          if ("layout/op_fru_p_order_list_fragment_store_order_list_0".equals(tag)) {
            return new OrderListFragmentStoreOrderListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_order_list_fragment_store_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSUCCESSFRAGMENTPAYQUERYLOADING: {
          if ("layout/op_fru_p_pay_success_fragment_pay_query_loading_0".equals(tag)) {
            return new PaySuccessFragmentPayQueryLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_pay_success_fragment_pay_query_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSUCCESSFRAGMENTPAYSUCCESSRESULT: {
          if ("layout/op_fru_p_pay_success_fragment_pay_success_result_0".equals(tag)) {
            return new PaySuccessFragmentPaySuccessResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_pay_success_fragment_pay_success_result is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSUCCESSPAYSTATUSACTIVITY: {
          if ("layout/op_fru_p_pay_success_pay_status_activity_0".equals(tag)) {
            return new PaySuccessPayStatusActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_pay_success_pay_status_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSUCCESSPOPUPAD: {
          if ("layout/op_fru_p_pay_success_popup_ad_0".equals(tag)) {
            return new PaySuccessPopupAdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_pay_success_popup_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSUCCESSPOPUPOPENNOTIFY: {
          if ("layout/op_fru_p_pay_success_popup_open_notify_0".equals(tag)) {
            return new PaySuccessPopupOpenNotifyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_pay_success_popup_open_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSUCCESSPOPUPPAYFAILED: {
          if ("layout/op_fru_p_pay_success_popup_pay_failed_0".equals(tag)) {
            return new PaySuccessPopupPayFailedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_pay_success_popup_pay_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSUCCESSPOPUPREDPACKAGE: {
          if ("layout/op_fru_p_pay_success_popup_red_package_0".equals(tag)) {
            return new PaySuccessPopupRedPackageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_pay_success_popup_red_package is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSUCCESSVIEWPAYSUCCESSANIM: {
          if ("layout/op_fru_p_pay_success_view_pay_success_anim_0".equals(tag)) {
            return new PaySuccessViewPaySuccessAnimBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_pay_success_view_pay_success_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_POPMAXREFUNDAMOUNTITEM: {
          if ("layout/op_fru_p_pop_max_refund_amount_item_0".equals(tag)) {
            return new PopMaxRefundAmountItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_pop_max_refund_amount_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OPFRUPPOPREFUNDMAXAMOUNT: {
          // Case 71, the op_fru_p_pop_refund_max_amount layout, builds
          // OpFruPPopRefundMaxAmountBindingImpl. Case 70, just above, handles the separately named
          // op_fru_p_pop_max_refund_amount_item.
          if ("layout/op_fru_p_pop_refund_max_amount_0".equals(tag)) {
            return new OpFruPPopRefundMaxAmountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_pop_refund_max_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDLAYOUTUPLOADIMAGE: {
          if ("layout/op_fru_p_refund_layout_upload_image_0".equals(tag)) {
            return new RefundLayoutUploadImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_refund_layout_upload_image is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDSELECTAMOUNTINFOCELL: {
          if ("layout/op_fru_p_refund_select_amount_info_cell_0".equals(tag)) {
            return new RefundSelectAmountInfoCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_refund_select_amount_info_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDSELECTAMOUNTITEM: {
          if ("layout/op_fru_p_refund_select_amount_item_0".equals(tag)) {
            return new RefundSelectAmountItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_refund_select_amount_item is invalid. Received: " + tag);
        }
        case  LAYOUT_THREENULLFRAGMENT: {
          // Case 75, op_fru_p_three_null_fragment, constructs ThreeNullFragmentBinding directly,
          // with no Impl suffix, like most cases here.
          if ("layout/op_fru_p_three_null_fragment_0".equals(tag)) {
            return new ThreeNullFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_three_null_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WAITREFUNDRETURN: {
          if ("layout/op_fru_p_wait_refund_return_0".equals(tag)) {
            return new WaitRefundReturnBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_fru_p_wait_refund_return is invalid. Received: " + tag);
        }
        case  LAYOUT_OPPITEMORDERCOMMENTGOODCELL: {
          if ("layout/op_p_item_order_comment_good_cell_0".equals(tag)) {
            return new OpPItemOrderCommentGoodCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_p_item_order_comment_good_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_OPPITEMORDERCOMMENTSERVICECELL: {
          if ("layout/op_p_item_order_comment_service_cell_0".equals(tag)) {
            return new OpPItemOrderCommentServiceCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_p_item_order_comment_service_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_OPPORDERCANCELPAYEDLISTFOOTER: {
          if ("layout/op_p_order_cancel_payed_list_footer_0".equals(tag)) {
            return new OpPOrderCancelPayedListFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_p_order_cancel_payed_list_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_OPPORDERCANCELPAYEDLISTHEADER: {
          if ("layout/op_p_order_cancel_payed_list_header_0".equals(tag)) {
            return new OpPOrderCancelPayedListHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_p_order_cancel_payed_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_OPPORDERCANCELPAYEDLISTITEM: {
          if ("layout/op_p_order_cancel_payed_list_item_0".equals(tag)) {
            return new OpPOrderCancelPayedListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_p_order_cancel_payed_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OPPORDERCANCELPAYEDPOPUP: {
          // Case 82 is the last layout, and it is the only op_p_ case that constructs a
          // BindingImpl class.
          if ("layout/op_p_order_cancel_payed_popup_0".equals(tag)) {
            return new OpPOrderCancelPayedPopupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for op_p_order_cancel_payed_popup is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0. A null result is how a mapper signals that it does
    // not own the layout.
    return null;
  }

  /**
   * This variant takes several views and serves layouts whose content has more than one root. None
   * of this module's layouts is handled that way, so every path returns null. The only effect is
   * the tag check on the first view, which throws when a known layout id comes with an untagged
   * views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This check also keeps the views[0]
    // read below from failing on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same "0 means missing" lookup as the single-view method, so an unknown id skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and the other elements are never read. A null element at index
      // 0 throws NullPointerException on this line.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every outcome that does not throw ends here, for known and unknown layouts alike.
    return null;
  }

  /**
   * The inverse of the tag check in getDataBinder. It turns a tag such as
   * "layout/op_fru_p_order_item_order_cell_0" into R.layout.op_fru_p_order_item_order_cell and
   * returns 0 for anything it does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value as an unknown tag, so callers cannot tell the
    // two cases apart.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initialises InnerLayoutIdLookup, and its static block fills the map
    // at that moment. The table is therefore built on the first getLayoutId call, not when the
    // outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check runs before unboxing, because unboxing a null Integer throws
    // NullPointerException. A tag with another suffix, such as "_1", or a tag from another module,
    // therefore yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Ids 0 to 13 have names; any
   * other id, negative ones included, returns null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with InnerLayoutIdLookup, the first call here runs InnerBrLookup's static initialiser.
    // For example, 12 gives "onClick" and 14 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the packages this module builds on, so the data binding runtime can also
   * resolve the layouts and variable ids they own. This class itself only answers for its own 82
   * layouts and 14 variable ids.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 27 matches the number of add calls below, so the list fills without
    // resizing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
    // The androidx base adapters mapper comes first. Each following line adds a fresh instance of
    // one package's mapper, and each of those has its own tables.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melrevan.android.addressbiz.DataBinderMapperImpl());
    result.add(new com.melrevan.android.app.http.DataBinderMapperImpl());
    result.add(new com.melrevan.android.appui.DataBinderMapperImpl());
    result.add(new com.melrevan.android.cache.DataBinderMapperImpl());
    result.add(new com.melrevan.android.componentservice.DataBinderMapperImpl());
    result.add(new com.melrevan.android.content.center.DataBinderMapperImpl());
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
    result.add(new com.melrevan.android.order.common.DataBinderMapperImpl());
    result.add(new com.melrevan.android.pay.DataBinderMapperImpl());
    result.add(new com.melrevan.android.pay.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.rxhttp.DataBinderMapperImpl());
    result.add(new com.melrevan.android.sensor.center.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdlibs.map.baidu.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdparty.api.DataBinderMapperImpl());
    result.add(new com.melrevan.android.thirdpartylibs.DataBinderMapperImpl());
    result.add(new com.melrevan.android.ui.DataBinderMapperImpl());
    result.add(new com.melrevan.android.order.fruit.DataBinderMapperImpl());
    // A new list is built on every call, so a caller may keep or change the returned list without
    // affecting later calls.
    return result;
  }

  /**
   * Names of the binding variable ids. Because it is a separate nested class, its table is built
   * only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 14 matches the 14 puts below, for ids 0 through 13.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is "_all", the name data binding uses for a change to every property. Ids 1 to 13
      // follow the names in sorted order.
      sKeys.put(0, "_all");
      sKeys.put(1, "BaseOrderPayChannelPopup");
      sKeys.put(2, "BaseOrderPayedCancelPopup");
      sKeys.put(3, "DeliveryMapCell");
      sKeys.put(4, "DmFirstRefundReturnDialog");
      sKeys.put(5, "GbPayCheckMsgContainer");
      sKeys.put(6, "GoodsRefundRatioView");
      sKeys.put(7, "InputSmsCodeLayout");
      sKeys.put(8, "LogisticsActivity");
      sKeys.put(9, "RefundMaxRefundAmountPop");
      sKeys.put(10, "TopNoticeViewCell");
      // Sorting is by character code, so uppercase names come before lowercase ones. "clickEvent"
      // therefore gets 11, and "onClick" gets 12, ahead of "onClickEvent" at 13 because a string
      // sorts before any longer string it begins.
      sKeys.put(11, "clickEvent");
      sKeys.put(12, "onClick");
      sKeys.put(13, "onClickEvent");
    }
  }

  /**
   * The table from tag string to layout id behind getLayoutId. Like InnerBrLookup, it is built on
   * first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings. The 82 puts below cover the same 82 layouts
     * as INTERNAL_LAYOUT_ID_LOOKUP, one entry each.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // Each key is "layout/" plus the resource name plus "_0", the exact string the matching case
      // in getDataBinder accepts, and each value is that layout's R.layout id. getLayoutId(tag)
      // and getDataBinder(..., layoutId) thus describe the same pairs from opposite ends.
      sKeys.put("layout/op_fru_p_activity_logistics_0", R.layout.op_fru_p_activity_logistics);
      sKeys.put("layout/op_fru_p_activity_refund_goods_detail_0", R.layout.op_fru_p_activity_refund_goods_detail);
      sKeys.put("layout/op_fru_p_card_activity_blessing_card_0", R.layout.op_fru_p_card_activity_blessing_card);
      sKeys.put("layout/op_fru_p_detail_address_banner_cell_0", R.layout.op_fru_p_detail_address_banner_cell);
      sKeys.put("layout/op_fru_p_detail_address_banner_view_0", R.layout.op_fru_p_detail_address_banner_view);
      sKeys.put("layout/op_fru_p_dm_box_amount_dialog_0", R.layout.op_fru_p_dm_box_amount_dialog);
      sKeys.put("layout/op_fru_p_dm_first_refund_return_0", R.layout.op_fru_p_dm_first_refund_return);
      sKeys.put("layout/op_fru_p_dm_rufund_good_cell_0", R.layout.op_fru_p_dm_rufund_good_cell);
      sKeys.put("layout/op_fru_p_eva_activity_evaluation_details_0", R.layout.op_fru_p_eva_activity_evaluation_details);
      sKeys.put("layout/op_fru_p_eva_activity_have_evaluation_list_0", R.layout.op_fru_p_eva_activity_have_evaluation_list);
      // The key and the value use the resource spelling op_fru_p_eva_fragment_have_evalustion, as
      // the switch does, while the binding class is named EvaFragmentHaveEvaluationBinding.
      sKeys.put("layout/op_fru_p_eva_fragment_have_evalustion_0", R.layout.op_fru_p_eva_fragment_have_evalustion);
      sKeys.put("layout/op_fru_p_eva_goods_evaluation_cell_0", R.layout.op_fru_p_eva_goods_evaluation_cell);
      sKeys.put("layout/op_fru_p_eva_item_have_evaluation_0", R.layout.op_fru_p_eva_item_have_evaluation);
      sKeys.put("layout/op_fru_p_eva_server_evaluation_cell_0", R.layout.op_fru_p_eva_server_evaluation_cell);
      sKeys.put("layout/op_fru_p_eva_title_view_cell_0", R.layout.op_fru_p_eva_title_view_cell);
      // The same holds for op_fru_p_fragmrnt_logistics. The key must copy the resource name
      // character for character, because HashMap lookups are exact.
      sKeys.put("layout/op_fru_p_fragmrnt_logistics_0", R.layout.op_fru_p_fragmrnt_logistics);
      sKeys.put("layout/op_fru_p_layout_goods_refund_ratio_0", R.layout.op_fru_p_layout_goods_refund_ratio);
      sKeys.put("layout/op_fru_p_layout_goods_refund_reason_0", R.layout.op_fru_p_layout_goods_refund_reason);
      sKeys.put("layout/op_fru_p_layout_select_reason_cell_0", R.layout.op_fru_p_layout_select_reason_cell);
      sKeys.put("layout/op_fru_p_layout_three_null_return_cell_0", R.layout.op_fru_p_layout_three_null_return_cell);
      sKeys.put("layout/op_fru_p_logistics_goods_item_0", R.layout.op_fru_p_logistics_goods_item);
      sKeys.put("layout/op_fru_p_logistics_item_cell_0", R.layout.op_fru_p_logistics_item_cell);
      sKeys.put("layout/op_fru_p_logistics_item_empty_0", R.layout.op_fru_p_logistics_item_empty);
      sKeys.put("layout/op_fru_p_logistics_item_header_0", R.layout.op_fru_p_logistics_item_header);
      sKeys.put("layout/op_fru_p_order_bot_button_view_0", R.layout.op_fru_p_order_bot_button_view);
      sKeys.put("layout/op_fru_p_order_detail_activity_0", R.layout.op_fru_p_order_detail_activity);
      sKeys.put("layout/op_fru_p_order_detail_amount_info_cell_0", R.layout.op_fru_p_order_detail_amount_info_cell);
      sKeys.put("layout/op_fru_p_order_detail_amount_item_0", R.layout.op_fru_p_order_detail_amount_item);
      sKeys.put("layout/op_fru_p_order_detail_bless_cart_popup_view_0", R.layout.op_fru_p_order_detail_bless_cart_popup_view);
      sKeys.put("layout/op_fru_p_order_detail_contact_navigation_0", R.layout.op_fru_p_order_detail_contact_navigation);
      sKeys.put("layout/op_fru_p_order_detail_delivery_info_cell_0", R.layout.op_fru_p_order_detail_delivery_info_cell);
      sKeys.put("layout/op_fru_p_order_detail_delivery_map_cell_0", R.layout.op_fru_p_order_detail_delivery_map_cell);
      sKeys.put("layout/op_fru_p_order_detail_difference_back_0", R.layout.op_fru_p_order_detail_difference_back);
      sKeys.put("layout/op_fru_p_order_detail_env_protection_0", R.layout.op_fru_p_order_detail_env_protection);
      sKeys.put("layout/op_fru_p_order_detail_goods_item_cell_0", R.layout.op_fru_p_order_detail_goods_item_cell);
      sKeys.put("layout/op_fru_p_order_detail_goods_list_container_0", R.layout.op_fru_p_order_detail_goods_list_container);
      sKeys.put("layout/op_fru_p_order_detail_map_distance_marker_0", R.layout.op_fru_p_order_detail_map_distance_marker);
      sKeys.put("layout/op_fru_p_order_detail_notice_cell_0", R.layout.op_fru_p_order_detail_notice_cell);
      sKeys.put("layout/op_fru_p_order_detail_orderinfo_cell_0", R.layout.op_fru_p_order_detail_orderinfo_cell);
      sKeys.put("layout/op_fru_p_order_detail_orderinfo_item_0", R.layout.op_fru_p_order_detail_orderinfo_item);
      sKeys.put("layout/op_fru_p_order_detail_package_dialog_0", R.layout.op_fru_p_order_detail_package_dialog);
      sKeys.put("layout/op_fru_p_order_detail_pickup_cell_0", R.layout.op_fru_p_order_detail_pickup_cell);
      sKeys.put("layout/op_fru_p_order_detail_sendtime_cell_0", R.layout.op_fru_p_order_detail_sendtime_cell);
      sKeys.put("layout/op_fru_p_order_detail_small_red_packet_view_0", R.layout.op_fru_p_order_detail_small_red_packet_view);
      sKeys.put("layout/op_fru_p_order_detail_status_cell_0", R.layout.op_fru_p_order_detail_status_cell);
      sKeys.put("layout/op_fru_p_order_detail_store_item_goods_info_0", R.layout.op_fru_p_order_detail_store_item_goods_info);
      sKeys.put("layout/op_fru_p_order_detail_store_order_goods_info_list_0", R.layout.op_fru_p_order_detail_store_order_goods_info_list);
      sKeys.put("layout/op_fru_p_order_detail_takecode_0", R.layout.op_fru_p_order_detail_takecode);
      sKeys.put("layout/op_fru_p_order_detail_threeno_returns_0", R.layout.op_fru_p_order_detail_threeno_returns);
      sKeys.put("layout/op_fru_p_order_detail_vip_card_cell_0", R.layout.op_fru_p_order_detail_vip_card_cell);
      sKeys.put("layout/op_fru_p_order_detail_vip_status_cell_0", R.layout.op_fru_p_order_detail_vip_status_cell);
      sKeys.put("layout/op_fru_p_order_detail_wait_paytime_0", R.layout.op_fru_p_order_detail_wait_paytime);
      sKeys.put("layout/op_fru_p_order_item_logistics_info_layout_0", R.layout.op_fru_p_order_item_logistics_info_layout);
      sKeys.put("layout/op_fru_p_order_item_more_pop_0", R.layout.op_fru_p_order_item_more_pop);
      sKeys.put("layout/op_fru_p_order_item_order_cell_0", R.layout.op_fru_p_order_item_order_cell);
      sKeys.put("layout/op_fru_p_order_item_take_goods_info_layout_0", R.layout.op_fru_p_order_item_take_goods_info_layout);
      sKeys.put("layout/op_fru_p_order_item_title_layout_0", R.layout.op_fru_p_order_item_title_layout);
      // The four order-list fragment tags sit together here, as they do in the switch, each keyed
      // by its full resource name.
      sKeys.put("layout/op_fru_p_order_list_fragment_fruit_order_list_0", R.layout.op_fru_p_order_list_fragment_fruit_order_list);
      sKeys.put("layout/op_fru_p_order_list_fragment_national_delivery_order_list_0", R.layout.op_fru_p_order_list_fragment_national_delivery_order_list);
      sKeys.put("layout/op_fru_p_order_list_fragment_solitaire_order_list_0", R.layout.op_fru_p_order_list_fragment_solitaire_order_list);
      sKeys.put("layout/op_fru_p_order_list_fragment_store_order_list_0", R.layout.op_fru_p_order_list_fragment_store_order_list);
      sKeys.put("layout/op_fru_p_pay_success_fragment_pay_query_loading_0", R.layout.op_fru_p_pay_success_fragment_pay_query_loading);
      sKeys.put("layout/op_fru_p_pay_success_fragment_pay_success_result_0", R.layout.op_fru_p_pay_success_fragment_pay_success_result);
      sKeys.put("layout/op_fru_p_pay_success_pay_status_activity_0", R.layout.op_fru_p_pay_success_pay_status_activity);
      sKeys.put("layout/op_fru_p_pay_success_popup_ad_0", R.layout.op_fru_p_pay_success_popup_ad);
      sKeys.put("layout/op_fru_p_pay_success_popup_open_notify_0", R.layout.op_fru_p_pay_success_popup_open_notify);
      sKeys.put("layout/op_fru_p_pay_success_popup_pay_failed_0", R.layout.op_fru_p_pay_success_popup_pay_failed);
      sKeys.put("layout/op_fru_p_pay_success_popup_red_package_0", R.layout.op_fru_p_pay_success_popup_red_package);
      sKeys.put("layout/op_fru_p_pay_success_view_pay_success_anim_0", R.layout.op_fru_p_pay_success_view_pay_success_anim);
      sKeys.put("layout/op_fru_p_pop_max_refund_amount_item_0", R.layout.op_fru_p_pop_max_refund_amount_item);
      sKeys.put("layout/op_fru_p_pop_refund_max_amount_0", R.layout.op_fru_p_pop_refund_max_amount);
      sKeys.put("layout/op_fru_p_refund_layout_upload_image_0", R.layout.op_fru_p_refund_layout_upload_image);
      sKeys.put("layout/op_fru_p_refund_select_amount_info_cell_0", R.layout.op_fru_p_refund_select_amount_info_cell);
      sKeys.put("layout/op_fru_p_refund_select_amount_item_0", R.layout.op_fru_p_refund_select_amount_item);
      sKeys.put("layout/op_fru_p_three_null_fragment_0", R.layout.op_fru_p_three_null_fragment);
      sKeys.put("layout/op_fru_p_wait_refund_return_0", R.layout.op_fru_p_wait_refund_return);
      // The op_p_ tags follow the same "layout/<name>_0" pattern; only the prefix of the resource
      // name differs.
      sKeys.put("layout/op_p_item_order_comment_good_cell_0", R.layout.op_p_item_order_comment_good_cell);
      sKeys.put("layout/op_p_item_order_comment_service_cell_0", R.layout.op_p_item_order_comment_service_cell);
      sKeys.put("layout/op_p_order_cancel_payed_list_footer_0", R.layout.op_p_order_cancel_payed_list_footer);
      sKeys.put("layout/op_p_order_cancel_payed_list_header_0", R.layout.op_p_order_cancel_payed_list_header);
      sKeys.put("layout/op_p_order_cancel_payed_list_item_0", R.layout.op_p_order_cancel_payed_list_item);
      // This is the last entry, so the map now holds 82 keys, one per case in getDataBinder, and
      // no two keys share a layout id.
      sKeys.put("layout/op_p_order_cancel_payed_popup_0", R.layout.op_p_order_cancel_payed_popup);
    }
  }
}
