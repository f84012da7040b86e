/*
 * Maps this module's layout resource ids and view tags to data binding objects for 59 layouts, and
 * maps BR ids to their names. A layout id is first turned into a small internal id (1 to 59)
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder uses that id to pick one of two switch helpers,
 * which check the root view's tag and build the matching binding class. getLayoutId goes the other
 * way, from a tag string to a layout id, and convertBrIdToString turns a BR id into its name; each
 * reads a nested holder table loaded on first use. For each layout, the internal constant, its
 * lookup entry, its switch case and its reverse tag entry must agree with each other.
 */
package com.melrevan.buy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevan.buy.databinding.ActDebugEntryPageBindingImpl;
import com.melrevan.buy.databinding.ActOrderCommentMineBindingImpl;
import com.melrevan.buy.databinding.ActOrderCommentNewSuccessBindingImpl;
import com.melrevan.buy.databinding.ActUserIdentityPageInfoBindingImpl;
import com.melrevan.buy.databinding.ActiAppOrderDetailBindingImpl;
import com.melrevan.buy.databinding.ActivityAccountInfoBindingImpl;
import com.melrevan.buy.databinding.ActivityConsumeOrderListBindingImpl;
import com.melrevan.buy.databinding.ActivityCurrentAppInfoBindingImpl;
import com.melrevan.buy.databinding.ActivityCurrentDeviceInfoBindingImpl;
import com.melrevan.buy.databinding.ActivityExpRefundSuccBindingImpl;
import com.melrevan.buy.databinding.ActivityHttpLoglistBindingImpl;
import com.melrevan.buy.databinding.ActivityMainWelcomeBindingImpl;
import com.melrevan.buy.databinding.ActivityMyComplaintRefundBindingImpl;
import com.melrevan.buy.databinding.ActivityOpenReceiptHistoryBindingImpl;
import com.melrevan.buy.databinding.ActivityOpenReceiptNewBindingImpl;
import com.melrevan.buy.databinding.ActivityPersonInfoDownloadBindingImpl;
import com.melrevan.buy.databinding.ActivityPersonInfoDownloadSuccessBindingImpl;
import com.melrevan.buy.databinding.ActivityPersonInfoManagerBindingImpl;
import com.melrevan.buy.databinding.ActivityPersonInfoValidateBindingImpl;
import com.melrevan.buy.databinding.ActivityUserInfoBindingImpl;
import com.melrevan.buy.databinding.ActivityUserInfoResetBindingImpl;
import com.melrevan.buy.databinding.ActivityWidgetTestBindingImpl;
import com.melrevan.buy.databinding.CouponsQcodeViewBindingImpl;
import com.melrevan.buy.databinding.DialogFragmentDmFirstReturnBindingImpl;
import com.melrevan.buy.databinding.DialogFragmentFirstReturnBindingImpl;
import com.melrevan.buy.databinding.DialogFragmentSelectBirthdayBindingImpl;
import com.melrevan.buy.databinding.DialogOpenReceiptDetailHintBindingImpl;
import com.melrevan.buy.databinding.DialogPackageHintView2BindingImpl;
import com.melrevan.buy.databinding.DialogPackageHintView3BindingImpl;
import com.melrevan.buy.databinding.DialogPackageHintViewBindingImpl;
import com.melrevan.buy.databinding.DialogSelectSpecialOffersBindingImpl;
import com.melrevan.buy.databinding.FbActivityOrderCommentDetailBindingImpl;
import com.melrevan.buy.databinding.FragmentAppComplaintRefundBindingImpl;
import com.melrevan.buy.databinding.FragmentConsumeOrderListBindingImpl;
import com.melrevan.buy.databinding.FragmentFlashAdvertinfoBindingImpl;
import com.melrevan.buy.databinding.FragmentHistoryReceiptListBindingImpl;
import com.melrevan.buy.databinding.FragmentMainBindingImpl;
import com.melrevan.buy.databinding.FragmentOrderCommentWaitBindingImpl;
import com.melrevan.buy.databinding.FragmentStoreComplaintRefundBindingImpl;
import com.melrevan.buy.databinding.FruitBillBindingImpl;
import com.melrevan.buy.databinding.ItemConsumeOrderListBindingImpl;
import com.melrevan.buy.databinding.ItemConsumeOrderListChildBindingImpl;
import com.melrevan.buy.databinding.ItemOrderCommentWaitBindingImpl;
import com.melrevan.buy.databinding.ItemOrderCommentWaitGoodsGroupBuyBindingImpl;
import com.melrevan.buy.databinding.LayoutActivateVipFavorableTipBindingImpl;
import com.melrevan.buy.databinding.LayoutGroupBuyJoinTimeBindingImpl;
import com.melrevan.buy.databinding.LayoutGroupBuySpecicalTimeBindingImpl;
import com.melrevan.buy.databinding.LayoutMainTabViewBindingImpl;
import com.melrevan.buy.databinding.LayoutOrderInfoBindingImpl;
import com.melrevan.buy.databinding.LayoutUploadImageImageBindingImpl;
import com.melrevan.buy.databinding.LlUploadImageImageBindingImpl;
import com.melrevan.buy.databinding.PcLayoutInputSmsCodeBindingImpl;
import com.melrevan.buy.databinding.PcPopupPayMsgcodeInputBindingImpl;
import com.melrevan.buy.databinding.VipItemOrderStatusCellBindingImpl;
import com.melrevan.buy.databinding.VipOrderDetailBotInfoCellBindingImpl;
import com.melrevan.buy.databinding.VipRefundReasonDialogBindingImpl;
import com.melrevan.buy.databinding.VipRefundReasonItemBindingImpl;
import com.melrevan.buy.databinding.VipRefundUploadImageLayoutBindingImpl;
import com.melrevan.buy.databinding.ViewDownloadProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state because every table is static, so each instance, including the one added
 * in collectDependencies, reads the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal ids run from 1 to 59 in the character order of the layout file names. Zero is left
     * unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as
     * a layout that does not belong to this mapper.
     */
    private static final int LAYOUT_ACTDEBUGENTRYPAGE = 1;

    private static final int LAYOUT_ACTORDERCOMMENTMINE = 2;

    private static final int LAYOUT_ACTORDERCOMMENTNEWSUCCESS = 3;

    private static final int LAYOUT_ACTUSERIDENTITYPAGEINFO = 4;

    /**
     * acti_app_order_detail sorts after the act_ names and before the activity_ names because '_'
     * comes before 'i', and 'i' before 'v', in character order.
     */
    private static final int LAYOUT_ACTIAPPORDERDETAIL = 5;

    private static final int LAYOUT_ACTIVITYACCOUNTINFO = 6;

    /**
     * activity_consume_order_list, fragment_consume_order_list, item_consume_order_list and
     * item_consume_order_list_child take ids 7, 34, 41 and 42. Each one has its own binding class.
     */
    private static final int LAYOUT_ACTIVITYCONSUMEORDERLIST = 7;

    private static final int LAYOUT_ACTIVITYCURRENTAPPINFO = 8;

    private static final int LAYOUT_ACTIVITYCURRENTDEVICEINFO = 9;

    private static final int LAYOUT_ACTIVITYEXPREFUNDSUCC = 10;

    private static final int LAYOUT_ACTIVITYHTTPLOGLIST = 11;

    private static final int LAYOUT_ACTIVITYMAINWELCOME = 12;

    private static final int LAYOUT_ACTIVITYMYCOMPLAINTREFUND = 13;

    private static final int LAYOUT_ACTIVITYOPENRECEIPTHISTORY = 14;

    private static final int LAYOUT_ACTIVITYOPENRECEIPTNEW = 15;

    private static final int LAYOUT_ACTIVITYPERSONINFODOWNLOAD = 16;

    private static final int LAYOUT_ACTIVITYPERSONINFODOWNLOADSUCCESS = 17;

    private static final int LAYOUT_ACTIVITYPERSONINFOMANAGER = 18;

    private static final int LAYOUT_ACTIVITYPERSONINFOVALIDATE = 19;

    private static final int LAYOUT_ACTIVITYUSERINFO = 20;

    private static final int LAYOUT_ACTIVITYUSERINFORESET = 21;

    private static final int LAYOUT_ACTIVITYWIDGETTEST = 22;

    private static final int LAYOUT_COUPONSQCODEVIEW = 23;

    /**
     * dialog_fragment_dm_first_return (24) comes before dialog_fragment_first_return (25) because
     * 'd' precedes 'f'.
     */
    private static final int LAYOUT_DIALOGFRAGMENTDMFIRSTRETURN = 24;

    private static final int LAYOUT_DIALOGFRAGMENTFIRSTRETURN = 25;

    private static final int LAYOUT_DIALOGFRAGMENTSELECTBIRTHDAY = 26;

    private static final int LAYOUT_DIALOGOPENRECEIPTDETAILHINT = 27;

    private static final int LAYOUT_DIALOGPACKAGEHINTVIEW = 28;

    private static final int LAYOUT_DIALOGPACKAGEHINTVIEW2 = 29;

    private static final int LAYOUT_DIALOGPACKAGEHINTVIEW3 = 30;

    private static final int LAYOUT_DIALOGSELECTSPECIALOFFERS = 31;

    private static final int LAYOUT_FBACTIVITYORDERCOMMENTDETAIL = 32;

    private static final int LAYOUT_FRAGMENTAPPCOMPLAINTREFUND = 33;

    private static final int LAYOUT_FRAGMENTCONSUMEORDERLIST = 34;

    private static final int LAYOUT_FRAGMENTFLASHADVERTINFO = 35;

    private static final int LAYOUT_FRAGMENTHISTORYRECEIPTLIST = 36;

    private static final int LAYOUT_FRAGMENTMAIN = 37;

    private static final int LAYOUT_FRAGMENTORDERCOMMENTWAIT = 38;

    private static final int LAYOUT_FRAGMENTSTORECOMPLAINTREFUND = 39;

    private static final int LAYOUT_FRUITBILL = 40;

    private static final int LAYOUT_ITEMCONSUMEORDERLIST = 41;

    private static final int LAYOUT_ITEMCONSUMEORDERLISTCHILD = 42;

    private static final int LAYOUT_ITEMORDERCOMMENTWAIT = 43;

    private static final int LAYOUT_ITEMORDERCOMMENTWAITGOODSGROUPBUY = 44;

    private static final int LAYOUT_LAYOUTACTIVATEVIPFAVORABLETIP = 45;

    private static final int LAYOUT_LAYOUTGROUPBUYJOINTIME = 46;

    private static final int LAYOUT_LAYOUTGROUPBUYSPECICALTIME = 47;

    private static final int LAYOUT_LAYOUTMAINTABVIEW = 48;

    private static final int LAYOUT_LAYOUTORDERINFO = 49;

    /**
     * Id 50 is the last one handled by createFirstGroupBinding, because getDataBinder computes (50
     * - 1) / 50 = 0.
     */
    private static final int LAYOUT_LAYOUTUPLOADIMAGEIMAGE = 50;

    /**
     * Id 51 starts the second block: (51 - 1) / 50 = 1, so this layout and every later one is
     * built in createSecondGroupBinding.
     */
    private static final int LAYOUT_LLUPLOADIMAGEIMAGE = 51;

    private static final int LAYOUT_PCLAYOUTINPUTSMSCODE = 52;

    private static final int LAYOUT_PCPOPUPPAYMSGCODEINPUT = 53;

    /**
     * view_download_progress sorts before the vip_ layouts because 'e' precedes 'i'. That is why
     * it sits at 54, between the pc_ ids and the vip_ ids.
     */
    private static final int LAYOUT_VIEWDOWNLOADPROGRESS = 54;

    private static final int LAYOUT_VIPITEMORDERSTATUSCELL = 55;

    private static final int LAYOUT_VIPORDERDETAILBOTINFOCELL = 56;

    private static final int LAYOUT_VIPREFUNDREASONDIALOG = 57;

    private static final int LAYOUT_VIPREFUNDREASONITEM = 58;

    /**
     * This is the highest internal id. A new id of 60 would still give (60 - 1) / 50 = 1 and go to
     * the second helper. Ids from 101 up would give 2, and the switch in getDataBinder has no case
     * for that, so it would return null.
     */
    private static final int LAYOUT_VIPREFUNDUPLOADIMAGELAYOUT = 59;

    /**
     * Keys are R.layout resource ids and values are the internal ids above; the array is sized for
     * the 59 entries put below. Resource ids are large, scattered numbers, so a sparse array keeps
     * them in sorted key order and finds them by binary search, with no backing array as large as
     * the ids.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

    static {
        // Runs once, when the class is initialized, so the table is full before any getDataBinder
        // call can read it. If a layout has a switch case but no entry here, the lookup gives 0
        // and getDataBinder returns null for that layout without ever reaching its case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_debug_entry_page, LAYOUT_ACTDEBUGENTRYPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_comment_mine, LAYOUT_ACTORDERCOMMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_order_comment_new_success, LAYOUT_ACTORDERCOMMENTNEWSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_user_identity_page_info, LAYOUT_ACTUSERIDENTITYPAGEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acti_app_order_detail, LAYOUT_ACTIAPPORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_info, LAYOUT_ACTIVITYACCOUNTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consume_order_list, LAYOUT_ACTIVITYCONSUMEORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_current_app_info, LAYOUT_ACTIVITYCURRENTAPPINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_current_device_info, LAYOUT_ACTIVITYCURRENTDEVICEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exp_refund_succ, LAYOUT_ACTIVITYEXPREFUNDSUCC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_http_loglist, LAYOUT_ACTIVITYHTTPLOGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_welcome, LAYOUT_ACTIVITYMAINWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_complaint_refund, LAYOUT_ACTIVITYMYCOMPLAINTREFUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_receipt_history, LAYOUT_ACTIVITYOPENRECEIPTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_receipt_new, LAYOUT_ACTIVITYOPENRECEIPTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_info_download, LAYOUT_ACTIVITYPERSONINFODOWNLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_info_download_success, LAYOUT_ACTIVITYPERSONINFODOWNLOADSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_info_manager, LAYOUT_ACTIVITYPERSONINFOMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_info_validate, LAYOUT_ACTIVITYPERSONINFOVALIDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info_reset, LAYOUT_ACTIVITYUSERINFORESET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_test, LAYOUT_ACTIVITYWIDGETTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupons_qcode_view, LAYOUT_COUPONSQCODEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_dm_first_return, LAYOUT_DIALOGFRAGMENTDMFIRSTRETURN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_first_return, LAYOUT_DIALOGFRAGMENTFIRSTRETURN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_select_birthday, LAYOUT_DIALOGFRAGMENTSELECTBIRTHDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_receipt_detail_hint, LAYOUT_DIALOGOPENRECEIPTDETAILHINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_package_hint_view, LAYOUT_DIALOGPACKAGEHINTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_package_hint_view2, LAYOUT_DIALOGPACKAGEHINTVIEW2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_package_hint_view3, LAYOUT_DIALOGPACKAGEHINTVIEW3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_special_offers, LAYOUT_DIALOGSELECTSPECIALOFFERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_activity_order_comment_detail, LAYOUT_FBACTIVITYORDERCOMMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_complaint_refund, LAYOUT_FRAGMENTAPPCOMPLAINTREFUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consume_order_list, LAYOUT_FRAGMENTCONSUMEORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flash_advertinfo, LAYOUT_FRAGMENTFLASHADVERTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_receipt_list, LAYOUT_FRAGMENTHISTORYRECEIPTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_comment_wait, LAYOUT_FRAGMENTORDERCOMMENTWAIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_complaint_refund, LAYOUT_FRAGMENTSTORECOMPLAINTREFUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fruit_bill, LAYOUT_FRUITBILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consume_order_list, LAYOUT_ITEMCONSUMEORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consume_order_list_child, LAYOUT_ITEMCONSUMEORDERLISTCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_comment_wait, LAYOUT_ITEMORDERCOMMENTWAIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_comment_wait_goods_group_buy, LAYOUT_ITEMORDERCOMMENTWAITGOODSGROUPBUY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_activate_vip_favorable_tip, LAYOUT_LAYOUTACTIVATEVIPFAVORABLETIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_buy_join_time, LAYOUT_LAYOUTGROUPBUYJOINTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_group_buy_specical_time, LAYOUT_LAYOUTGROUPBUYSPECICALTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_tab_view, LAYOUT_LAYOUTMAINTABVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_info, LAYOUT_LAYOUTORDERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_upload_image_image, LAYOUT_LAYOUTUPLOADIMAGEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ll_upload_image_image, LAYOUT_LLUPLOADIMAGEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pc_layout_input_sms_code, LAYOUT_PCLAYOUTINPUTSMSCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pc_popup_pay_msgcode_input, LAYOUT_PCPOPUPPAYMSGCODEINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_download_progress, LAYOUT_VIEWDOWNLOADPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_item_order_status_cell, LAYOUT_VIPITEMORDERSTATUSCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_order_detail_bot_info_cell, LAYOUT_VIPORDERDETAILBOTINFOCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_refund_reason_dialog, LAYOUT_VIPREFUNDREASONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_refund_reason_item, LAYOUT_VIPREFUNDREASONITEM);
        // Last of the 59 puts. A tag listed in InnerLayoutIdLookup whose layout has no entry here
        // can be resolved by getLayoutId, but getDataBinder cannot bind it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_refund_upload_image_layout, LAYOUT_VIPREFUNDUPLOADIMAGELAYOUT);
    }

    /**
     * Builds the binding for internal ids 1 to 50. Each case accepts the view only if its tag is
     * exactly the string 'layout/<name>_0' for that layout, then passes the component and root
     * view to the matching binding constructor. Any other tag ends in an IllegalArgumentException
     * naming the layout and the tag that was received. Example: activity_user_info has internal id
     * 20, so a root tagged 'layout/activity_user_info_0' returns a new
     * ActivityUserInfoBindingImpl.
     */
    private final ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
        switch(internalId) {
            case LAYOUT_ACTDEBUGENTRYPAGE: {
                // The literal is the receiver of equals, so the comparison works for a tag of any
                // type. A tag that is not this exact String, including a non-String object whose
                // text looks the same, does not match.
                if ("layout/act_debug_entry_page_0".equals(tag)) {
                    return new ActDebugEntryPageBindingImpl(bindingComponent, view);
                }
                // String concatenation adds the received tag through its toString value, so the
                // message shows what the view actually carried.
                throw new IllegalArgumentException("The tag for act_debug_entry_page is invalid. Received: " + tag);
            }
            // Every case from here on has the same shape: check the tag, then construct. Only the
            // tag literal, the binding class and the layout named in the message change.
            case  LAYOUT_ACTORDERCOMMENTMINE: {
                if ("layout/act_order_comment_mine_0".equals(tag)) {
                    return new ActOrderCommentMineBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for act_order_comment_mine is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTORDERCOMMENTNEWSUCCESS: {
                if ("layout/act_order_comment_new_success_0".equals(tag)) {
                    return new ActOrderCommentNewSuccessBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for act_order_comment_new_success is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTUSERIDENTITYPAGEINFO: {
                if ("layout/act_user_identity_page_info_0".equals(tag)) {
                    return new ActUserIdentityPageInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for act_user_identity_page_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIAPPORDERDETAIL: {
                if ("layout/acti_app_order_detail_0".equals(tag)) {
                    return new ActiAppOrderDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for acti_app_order_detail is invalid. Received: " + tag);
            }
            // Round trip example: getLayoutId('layout/activity_account_info_0') returns
            // R.layout.activity_account_info, INTERNAL_LAYOUT_ID_LOOKUP maps that to 6, and a root
            // carrying the same tag lands in this case.
            case  LAYOUT_ACTIVITYACCOUNTINFO: {
                if ("layout/activity_account_info_0".equals(tag)) {
                    return new ActivityAccountInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
            }
            // Although several consume order list layouts have similar names, only a root tagged
            // for activity_consume_order_list (id 7) gets this binding class. The fragment_ and
            // item_ variants go to ids 34 and 41.
            case  LAYOUT_ACTIVITYCONSUMEORDERLIST: {
                if ("layout/activity_consume_order_list_0".equals(tag)) {
                    return new ActivityConsumeOrderListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_consume_order_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCURRENTAPPINFO: {
                if ("layout/activity_current_app_info_0".equals(tag)) {
                    return new ActivityCurrentAppInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_current_app_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCURRENTDEVICEINFO: {
                if ("layout/activity_current_device_info_0".equals(tag)) {
                    return new ActivityCurrentDeviceInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_current_device_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEXPREFUNDSUCC: {
                if ("layout/activity_exp_refund_succ_0".equals(tag)) {
                    return new ActivityExpRefundSuccBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_exp_refund_succ is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHTTPLOGLIST: {
                if ("layout/activity_http_loglist_0".equals(tag)) {
                    return new ActivityHttpLoglistBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_http_loglist is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMAINWELCOME: {
                if ("layout/activity_main_welcome_0".equals(tag)) {
                    return new ActivityMainWelcomeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main_welcome is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMYCOMPLAINTREFUND: {
                if ("layout/activity_my_complaint_refund_0".equals(tag)) {
                    return new ActivityMyComplaintRefundBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_complaint_refund is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYOPENRECEIPTHISTORY: {
                if ("layout/activity_open_receipt_history_0".equals(tag)) {
                    return new ActivityOpenReceiptHistoryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_open_receipt_history is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYOPENRECEIPTNEW: {
                if ("layout/activity_open_receipt_new_0".equals(tag)) {
                    return new ActivityOpenReceiptNewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_open_receipt_new is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPERSONINFODOWNLOAD: {
                if ("layout/activity_person_info_download_0".equals(tag)) {
                    return new ActivityPersonInfoDownloadBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_person_info_download is invalid. Received: " + tag);
            }
            // The match must be exact, so a root tagged 'layout/activity_person_info_download_0'
            // is handled by id 16 and never here, even though that name is a prefix of this one.
            case  LAYOUT_ACTIVITYPERSONINFODOWNLOADSUCCESS: {
                if ("layout/activity_person_info_download_success_0".equals(tag)) {
                    return new ActivityPersonInfoDownloadSuccessBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_person_info_download_success is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPERSONINFOMANAGER: {
                if ("layout/activity_person_info_manager_0".equals(tag)) {
                    return new ActivityPersonInfoManagerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_person_info_manager is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPERSONINFOVALIDATE: {
                if ("layout/activity_person_info_validate_0".equals(tag)) {
                    return new ActivityPersonInfoValidateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_person_info_validate is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYUSERINFO: {
                if ("layout/activity_user_info_0".equals(tag)) {
                    return new ActivityUserInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYUSERINFORESET: {
                if ("layout/activity_user_info_reset_0".equals(tag)) {
                    return new ActivityUserInfoResetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_user_info_reset is invalid. Received: " + tag);
            }
            // Internal id 22. A view inflated from activity_widget_test but tagged with another
            // layout's string is rejected here rather than bound to the wrong class.
            case  LAYOUT_ACTIVITYWIDGETTEST: {
                if ("layout/activity_widget_test_0".equals(tag)) {
                    return new ActivityWidgetTestBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_widget_test is invalid. Received: " + tag);
            }
            case  LAYOUT_COUPONSQCODEVIEW: {
                if ("layout/coupons_qcode_view_0".equals(tag)) {
                    return new CouponsQcodeViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for coupons_qcode_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFRAGMENTDMFIRSTRETURN: {
                if ("layout/dialog_fragment_dm_first_return_0".equals(tag)) {
                    return new DialogFragmentDmFirstReturnBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_dm_first_return is invalid. Received: " + tag);
            }
            // Id 25. The dm variant at id 24 has a different tag and its own binding class, so
            // neither tag can create the other's binding.
            case  LAYOUT_DIALOGFRAGMENTFIRSTRETURN: {
                if ("layout/dialog_fragment_first_return_0".equals(tag)) {
                    return new DialogFragmentFirstReturnBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_first_return is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFRAGMENTSELECTBIRTHDAY: {
                if ("layout/dialog_fragment_select_birthday_0".equals(tag)) {
                    return new DialogFragmentSelectBirthdayBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_select_birthday is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGOPENRECEIPTDETAILHINT: {
                if ("layout/dialog_open_receipt_detail_hint_0".equals(tag)) {
                    return new DialogOpenReceiptDetailHintBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_open_receipt_detail_hint is invalid. Received: " + tag);
            }
            // The three package hint layouts are told apart only by string equality.
            // 'layout/dialog_package_hint_view_0' matches neither the view2 tag nor the view3 tag,
            // and those tags go to ids 29 and 30 in the next two cases.
            case  LAYOUT_DIALOGPACKAGEHINTVIEW: {
                if ("layout/dialog_package_hint_view_0".equals(tag)) {
                    return new DialogPackageHintViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_package_hint_view is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPACKAGEHINTVIEW2: {
                if ("layout/dialog_package_hint_view2_0".equals(tag)) {
                    return new DialogPackageHintView2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_package_hint_view2 is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPACKAGEHINTVIEW3: {
                if ("layout/dialog_package_hint_view3_0".equals(tag)) {
                    return new DialogPackageHintView3BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_package_hint_view3 is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSELECTSPECIALOFFERS: {
                if ("layout/dialog_select_special_offers_0".equals(tag)) {
                    return new DialogSelectSpecialOffersBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_special_offers is invalid. Received: " + tag);
            }
            // Internal id 32. The fb_ prefix sorts after every dialog_ name because 'f' follows
            // 'd'.
            case  LAYOUT_FBACTIVITYORDERCOMMENTDETAIL: {
                if ("layout/fb_activity_order_comment_detail_0".equals(tag)) {
                    return new FbActivityOrderCommentDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fb_activity_order_comment_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAPPCOMPLAINTREFUND: {
                if ("layout/fragment_app_complaint_refund_0".equals(tag)) {
                    return new FragmentAppComplaintRefundBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_app_complaint_refund is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONSUMEORDERLIST: {
                if ("layout/fragment_consume_order_list_0".equals(tag)) {
                    return new FragmentConsumeOrderListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_consume_order_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFLASHADVERTINFO: {
                if ("layout/fragment_flash_advertinfo_0".equals(tag)) {
                    return new FragmentFlashAdvertinfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_flash_advertinfo is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHISTORYRECEIPTLIST: {
                if ("layout/fragment_history_receipt_list_0".equals(tag)) {
                    return new FragmentHistoryReceiptListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_history_receipt_list is invalid. Received: " + tag);
            }
            // Internal id 37. A root from fragment_main must carry 'layout/fragment_main_0'; a
            // null tag never reaches here because getDataBinder throws first.
            case  LAYOUT_FRAGMENTMAIN: {
                if ("layout/fragment_main_0".equals(tag)) {
                    return new FragmentMainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTORDERCOMMENTWAIT: {
                if ("layout/fragment_order_comment_wait_0".equals(tag)) {
                    return new FragmentOrderCommentWaitBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_order_comment_wait is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSTORECOMPLAINTREFUND: {
                if ("layout/fragment_store_complaint_refund_0".equals(tag)) {
                    return new FragmentStoreComplaintRefundBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_store_complaint_refund is invalid. Received: " + tag);
            }
            // Round trip example: the tag 'layout/fruit_bill_0' resolves through getLayoutId to
            // R.layout.fruit_bill, that id maps to 40, and (40 - 1) / 50 = 0 sends it to this
            // helper.
            case  LAYOUT_FRUITBILL: {
                if ("layout/fruit_bill_0".equals(tag)) {
                    return new FruitBillBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fruit_bill is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCONSUMEORDERLIST: {
                if ("layout/item_consume_order_list_0".equals(tag)) {
                    return new ItemConsumeOrderListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_consume_order_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCONSUMEORDERLISTCHILD: {
                if ("layout/item_consume_order_list_child_0".equals(tag)) {
                    return new ItemConsumeOrderListChildBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_consume_order_list_child is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMORDERCOMMENTWAIT: {
                if ("layout/item_order_comment_wait_0".equals(tag)) {
                    return new ItemOrderCommentWaitBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_order_comment_wait is invalid. Received: " + tag);
            }
            // Id 44. It shares the item_order_comment_wait prefix with id 43, but only the full
            // tag selects this group buy binding class.
            case  LAYOUT_ITEMORDERCOMMENTWAITGOODSGROUPBUY: {
                if ("layout/item_order_comment_wait_goods_group_buy_0".equals(tag)) {
                    return new ItemOrderCommentWaitGoodsGroupBuyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_order_comment_wait_goods_group_buy is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTACTIVATEVIPFAVORABLETIP: {
                if ("layout/layout_activate_vip_favorable_tip_0".equals(tag)) {
                    return new LayoutActivateVipFavorableTipBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_activate_vip_favorable_tip is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTGROUPBUYJOINTIME: {
                if ("layout/layout_group_buy_join_time_0".equals(tag)) {
                    return new LayoutGroupBuyJoinTimeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_group_buy_join_time is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTGROUPBUYSPECICALTIME: {
                if ("layout/layout_group_buy_specical_time_0".equals(tag)) {
                    return new LayoutGroupBuySpecicalTimeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_group_buy_specical_time is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMAINTABVIEW: {
                if ("layout/layout_main_tab_view_0".equals(tag)) {
                    return new LayoutMainTabViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_main_tab_view is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTORDERINFO: {
                if ("layout/layout_order_info_0".equals(tag)) {
                    return new LayoutOrderInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_order_info is invalid. Received: " + tag);
            }
            // Last case in this helper, internal id 50. ll_upload_image_image has a similar name
            // but is id 51, so it is handled in createSecondGroupBinding.
            case  LAYOUT_LAYOUTUPLOADIMAGEIMAGE: {
                if ("layout/layout_upload_image_image_0".equals(tag)) {
                    return new LayoutUploadImageImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_upload_image_image is invalid. Received: " + tag);
            }
        }
        // Reached only when an id has no case above. getDataBinder, the only caller, passes ids 1
        // to 50 here and each of those has a case, so those calls either return a binding or
        // throw.
        return null;
    }

    /**
     * Uses the same check-then-construct rule as createFirstGroupBinding, for internal ids 51 to
     * 59. Example: pc_popup_pay_msgcode_input is id 53. getDataBinder computes (53 - 1) / 50 = 1
     * and calls here, and a root tagged 'layout/pc_popup_pay_msgcode_input_0' yields a new
     * PcPopupPayMsgcodeInputBindingImpl.
     */
    private final ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent, View view, int internalId,
            Object tag) {
        switch(internalId) {
            // First id of this block. (51 - 1) / 50 = 1 is what routes it here instead of to the
            // first helper.
            case LAYOUT_LLUPLOADIMAGEIMAGE: {
                if ("layout/ll_upload_image_image_0".equals(tag)) {
                    return new LlUploadImageImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ll_upload_image_image is invalid. Received: " + tag);
            }
            case  LAYOUT_PCLAYOUTINPUTSMSCODE: {
                if ("layout/pc_layout_input_sms_code_0".equals(tag)) {
                    return new PcLayoutInputSmsCodeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for pc_layout_input_sms_code is invalid. Received: " + tag);
            }
            case  LAYOUT_PCPOPUPPAYMSGCODEINPUT: {
                if ("layout/pc_popup_pay_msgcode_input_0".equals(tag)) {
                    return new PcPopupPayMsgcodeInputBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for pc_popup_pay_msgcode_input is invalid. Received: " + tag);
            }
            // Id 54. An unmatched tag still throws here; the case does not fall through to the
            // vip_ cases below.
            case  LAYOUT_VIEWDOWNLOADPROGRESS: {
                if ("layout/view_download_progress_0".equals(tag)) {
                    return new ViewDownloadProgressBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_download_progress is invalid. Received: " + tag);
            }
            case  LAYOUT_VIPITEMORDERSTATUSCELL: {
                if ("layout/vip_item_order_status_cell_0".equals(tag)) {
                    return new VipItemOrderStatusCellBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for vip_item_order_status_cell is invalid. Received: " + tag);
            }
            case  LAYOUT_VIPORDERDETAILBOTINFOCELL: {
                if ("layout/vip_order_detail_bot_info_cell_0".equals(tag)) {
                    return new VipOrderDetailBotInfoCellBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for vip_order_detail_bot_info_cell is invalid. Received: " + tag);
            }
            // vip_refund_reason_dialog and vip_refund_reason_item share a prefix but have
            // different tags and ids 57 and 58. Equality, not prefix matching, picks the case.
            case  LAYOUT_VIPREFUNDREASONDIALOG: {
                if ("layout/vip_refund_reason_dialog_0".equals(tag)) {
                    return new VipRefundReasonDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for vip_refund_reason_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VIPREFUNDREASONITEM: {
                if ("layout/vip_refund_reason_item_0".equals(tag)) {
                    return new VipRefundReasonItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for vip_refund_reason_item is invalid. Received: " + tag);
            }
            // Last case, id 59, the highest value stored in INTERNAL_LAYOUT_ID_LOOKUP.
            case  LAYOUT_VIPREFUNDUPLOADIMAGELAYOUT: {
                if ("layout/vip_refund_upload_image_layout_0".equals(tag)) {
                    return new VipRefundUploadImageLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for vip_refund_upload_image_layout is invalid. Received: " + tag);
            }
        }
        // As in the first helper, this is reached only for ids without a case. Ids 51 to 59 each
        // have one, so calls from getDataBinder never return null from here.
        return null;
    }

    /**
     * Turns a layout resource id into a binding for the given root view. If this mapper does not
     * know the layout, the lookup gives 0 and the method returns null without reading the view.
     * For a known layout, the root must carry a tag, and that tag must be the exact string for the
     * layout or the helper throws. Example: R.layout.vip_refund_reason_item gives 58, and (58 - 1)
     * / 50 = 1, so createSecondGroupBinding builds a VipRefundReasonItemBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, and no internal id is 0, so 0
        // here always means an unknown layout.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(internalId > 0) {
            // The tag is read once here and passed to both helpers, which compare it against their
            // expected string.
            Object tag = view.getTag();
            if(tag == null) {
                // Throwing here, instead of returning null, separates an untagged root of a known
                // layout from an unknown layout, which returns null below.
                throw new RuntimeException("view must have a tag");
            }
            // Each helper handles a block of 50 internal ids.
            switch((internalId - 1) / 50) {
                // Ids 1 to 50 give 0 under integer division; for example, (20 - 1) / 50 = 0 for
                // activity_user_info.
                case 0: {
                    return createFirstGroupBinding(bindingComponent, view, internalId, tag);
                }
                // Ids 51 to 59 give 1; for example, (59 - 1) / 50 = 1 for
                // vip_refund_upload_image_layout.
                case 1: {
                    return createSecondGroupBinding(bindingComponent, view, internalId, tag);
                }
            }
        }
        // Reached for unknown layouts and for any block number without a case above. Because
        // internal ids go no higher than 59, no known layout gets here.
        return null;
    }

    /**
     * Overload for a binding spread across several root views. It returns null for a null or empty
     * array and for a layout id that is not in INTERNAL_LAYOUT_ID_LOOKUP, and it throws when the
     * first view has no tag. Every call that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked before views[0] is read, since indexing an empty array would throw
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int internalId = layoutId;
        // The raw layout id is used as the key, as in the single-view overload. A missing key
        // yields 0, and the method then returns null.
        if(INTERNAL_LAYOUT_ID_LOOKUP.get(internalId) <= 0) {
            return null;
        }
        // Only the first view's tag is checked. A known layout whose first view has no tag throws
        // instead of returning null.
        if(views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // None of this mapper's layouts builds a binding from several views here, so a known
        // layout whose first view has a tag also gets null.
        return null;
    }

    /**
     * Reverse of the tag check: maps a tag string of the form 'layout/<name>_0' to that layout's
     * R.layout id, or to 0 when the tag is null or not listed. The first call initializes
     * InnerLayoutIdLookup, because a nested class's static block runs on first use. Example:
     * 'layout/layout_order_info_0' gives R.layout.layout_order_info, which getDataBinder then maps
     * to internal id 49.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns 0 without touching the table, which is the same answer an unknown tag gets.
        if (tag == null) {
            return 0;
        }
        // The boxed Integer is null when the tag is absent. Unboxing it directly would throw a
        // NullPointerException, so the next line maps null to 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name stored for a BR id in InnerBrLookup, from '_all' at 0 to
     * 'searchMainActivity' at 65. SparseArray.get returns null for a key with no entry, so a
     * negative id or one above 65 yields null. The first call loads InnerBrLookup.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list on each call, holding a fresh instance of every listed mapper, so changes
     * to one returned list do not affect the next call. Entries are added in order of fully
     * qualified class name: the androidx base adapters mapper first, then the com.melrevan.android
     * mappers, then com.melrevan.buy.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 41 equals the 41 add calls below, so the list never has to grow while it
        // is being filled.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(41);
        // androidx.databinding sorts before every com. name, so this entry is always first.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.melrevan.android.address.project.DataBinderMapperImpl());
        result.add(new com.melrevan.android.addressbiz.DataBinderMapperImpl());
        result.add(new com.melrevan.android.app.http.DataBinderMapperImpl());
        result.add(new com.melrevan.android.appui.DataBinderMapperImpl());
        result.add(new com.melrevan.android.cache.DataBinderMapperImpl());
        result.add(new com.melrevan.android.componentservice.DataBinderMapperImpl());
        result.add(new com.melrevan.android.content.center.DataBinderMapperImpl());
        result.add(new com.melrevan.android.coupon.DataBinderMapperImpl());
        result.add(new com.melrevan.android.dev.envconfig.DataBinderMapperImpl());
        result.add(new com.melrevan.android.easyhttp.DataBinderMapperImpl());
        result.add(new com.melrevan.android.flowhttp.DataBinderMapperImpl());
        result.add(new com.melrevan.android.framework.DataBinderMapperImpl());
        result.add(new com.melrevan.android.framework.api.DataBinderMapperImpl());
        result.add(new com.melrevan.android.fruit.biz.DataBinderMapperImpl());
        result.add(new com.melrevan.android.good.api.DataBinderMapperImpl());
        result.add(new com.melrevan.android.good.project.DataBinderMapperImpl());
        result.add(new com.melrevan.android.hybrid.project.DataBinderMapperImpl());
        result.add(new com.melrevan.android.hybridsdklib.DataBinderMapperImpl());
        result.add(new com.melrevan.android.loginbiz.DataBinderMapperImpl());
        result.add(new com.melrevan.android.message.center.DataBinderMapperImpl());
        result.add(new com.melrevan.android.mine.api.DataBinderMapperImpl());
        result.add(new com.melrevan.android.mineproject.DataBinderMapperImpl());
        result.add(new com.melrevan.android.okbase.DataBinderMapperImpl());
        result.add(new com.melrevan.android.okretrofit.DataBinderMapperImpl());
        result.add(new com.melrevan.android.okserver.DataBinderMapperImpl());
        result.add(new com.melrevan.android.order.common.DataBinderMapperImpl());
        result.add(new com.melrevan.android.order.fresh.DataBinderMapperImpl());
        result.add(new com.melrevan.android.order.fruit.DataBinderMapperImpl());
        result.add(new com.melrevan.android.order.project.DataBinderMapperImpl());
        result.add(new com.melrevan.android.pay.DataBinderMapperImpl());
        result.add(new com.melrevan.android.pay.center.DataBinderMapperImpl());
        result.add(new com.melrevan.android.rxhttp.DataBinderMapperImpl());
        result.add(new com.melrevan.android.sensor.center.DataBinderMapperImpl());
        result.add(new com.melrevan.android.share.center.DataBinderMapperImpl());
        // thirdlibs sorts before thirdparty and thirdpartylibs because 'l' precedes 'p', and
        // thirdparty.api sorts before thirdpartylibs because '.' precedes 'l'.
        result.add(new com.melrevan.android.thirdlibs.map.baidu.DataBinderMapperImpl());
        result.add(new com.melrevan.android.thirdparty.api.DataBinderMapperImpl());
        result.add(new com.melrevan.android.thirdpartylibs.DataBinderMapperImpl());
        result.add(new com.melrevan.android.ui.DataBinderMapperImpl());
        result.add(new com.melrevan.android.vegetables.biz.DataBinderMapperImpl());
        // A new instance of this same class. It shares all the static tables above, so it answers
        // exactly the same lookups as the instance that built the list.
        result.add(new com.melrevan.buy.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder for the BR id names. As a static nested class it is initialized on its first access
     * from convertBrIdToString, not when DataBinderMapperImpl loads. Ids run without gaps from 0
     * to 65, which is 66 entries and matches the capacity.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(66);

        static {
            // Id 0 is '_all'. After it, names run in case-sensitive string order, so every
            // capitalized name (1 to 60) comes before the lowercase ones (61 to 65).
            sKeys.put(0, "_all");
            sKeys.put(1, "AccountInfoActivity");
            sKeys.put(2, "ActivityGoodsListPopup");
            sKeys.put(3, "BaseOrderPayChannelPopup");
            sKeys.put(4, "BaseOrderPayedCancelPopup");
            sKeys.put(5, "BaseShopCartBottomLayout");
            sKeys.put(6, "CategoryMainFragment");
            sKeys.put(7, "CompositeSharePosterPopup");
            sKeys.put(8, "ControllerCover");
            sKeys.put(9, "CouponQCodeView");
            sKeys.put(10, "DeliveryMapCell");
            sKeys.put(11, "DmFirstRefundReturnDialog");
            sKeys.put(12, "FlashAdvertInfoFragment");
            sKeys.put(13, "FloatingNavigatorCell");
            sKeys.put(14, "FreshCompositeSharePopup");
            sKeys.put(15, "FreshFloatingNavigatorCell");
            sKeys.put(16, "FreshGuideGoodsLayout");
            sKeys.put(17, "FreshHomeAddressLayout");
            sKeys.put(18, "FreshMainFragment");
            sKeys.put(19, "FreshMainSearchLayout");
            sKeys.put(20, "FreshRedPackagePopup");
            sKeys.put(21, "FreshServiceDescPopup");
            sKeys.put(22, "FreshShopCartFragment");
            sKeys.put(23, "FruitCouponGoodsListActivity");
            sKeys.put(24, "FruitCouponQCodeView");
            sKeys.put(25, "FruitHomeSearchLayout");
            sKeys.put(26, "FruitHomeToolsLayout");
            sKeys.put(27, "FruitMainFragment");
            sKeys.put(28, "GbPayCheckMsgContainer");
            sKeys.put(29, "GoodBottomMenuLayout");
            sKeys.put(30, "GoodBuyLayout");
            sKeys.put(31, "GoodMoreSpecPopup");
            sKeys.put(32, "GoodsRefundRatioView");
            sKeys.put(33, "IdentityAuthPopup");
            sKeys.put(34, "InputSmsCodeLayout");
            sKeys.put(35, "InvalidItemGroup");
            sKeys.put(36, "LogisticsActivity");
            sKeys.put(37, "NumberLayout");
            sKeys.put(38, "OpenReceiptNewActivity");
            sKeys.put(39, "PayMsgCodeInputPopup");
            sKeys.put(40, "PersonInfoDownloadActivity");
            sKeys.put(41, "PersonInfoDownloadSuccessActivity");
            sKeys.put(42, "PersonInfoManagerActivity");
            sKeys.put(43, "PersonInfoValidateActivity");
            sKeys.put(44, "PersonalInfoActivity");
            sKeys.put(45, "PersonalInfoResetActivity");
            sKeys.put(46, "RechargeFruitValueDescPopup");
            sKeys.put(47, "RedPackagePopup");
            sKeys.put(48, "RefundExpSuccActivity");
            sKeys.put(49, "RefundMaxRefundAmountPop");
            sKeys.put(50, "SelectedReceiverPopup");
            sKeys.put(51, "ServiceDescPopup");
            sKeys.put(52, "ShopCartBottomLayout");
            sKeys.put(53, "ShopCartFragment");
            sKeys.put(54, "ShopCartPriceDetailPopup");
            sKeys.put(55, "ShopMainBottomLayout");
            sKeys.put(56, "StoreAddressCell");
            sKeys.put(57, "TopNoticeViewCell");
            sKeys.put(58, "UIExtLayout");
            sKeys.put(59, "UpdateAppVersionPopup");
            sKeys.put(60, "WaitOpenConsumeOrderFragment");
            // Ids 61 to 65 hold lowercase names. convertBrIdToString returns them exactly as
            // stored, with no case change.
            sKeys.put(61, "clickEvent");
            sKeys.put(62, "fruitCompositeActivity");
            sKeys.put(63, "onClick");
            sKeys.put(64, "onClickEvent");
            sKeys.put(65, "searchMainActivity");
        }
    }

    /**
     * Holder for tag-to-layout-id pairs. It is read only by getLayoutId and initialized on that
     * method's first call. Keys are the same 'layout/<name>_0' strings the switch cases compare
     * against. Values are written with the full package so they resolve to com.melrevan.buy.R.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

        static {
            // Entries are written in internal id order 1 to 59, though a HashMap does not keep
            // insertion order. Each key must match its switch case literal character for
            // character; otherwise a tag that getLayoutId accepts would be rejected by
            // getDataBinder.
            sKeys.put("layout/act_debug_entry_page_0", com.melrevan.buy.R.layout.act_debug_entry_page);
            sKeys.put("layout/act_order_comment_mine_0", com.melrevan.buy.R.layout.act_order_comment_mine);
            sKeys.put("layout/act_order_comment_new_success_0", com.melrevan.buy.R.layout.act_order_comment_new_success);
            sKeys.put("layout/act_user_identity_page_info_0", com.melrevan.buy.R.layout.act_user_identity_page_info);
            sKeys.put("layout/acti_app_order_detail_0", com.melrevan.buy.R.layout.acti_app_order_detail);
            sKeys.put("layout/activity_account_info_0", com.melrevan.buy.R.layout.activity_account_info);
            sKeys.put("layout/activity_consume_order_list_0", com.melrevan.buy.R.layout.activity_consume_order_list);
            sKeys.put("layout/activity_current_app_info_0", com.melrevan.buy.R.layout.activity_current_app_info);
            sKeys.put("layout/activity_current_device_info_0", com.melrevan.buy.R.layout.activity_current_device_info);
            sKeys.put("layout/activity_exp_refund_succ_0", com.melrevan.buy.R.layout.activity_exp_refund_succ);
            sKeys.put("layout/activity_http_loglist_0", com.melrevan.buy.R.layout.activity_http_loglist);
            sKeys.put("layout/activity_main_welcome_0", com.melrevan.buy.R.layout.activity_main_welcome);
            sKeys.put("layout/activity_my_complaint_refund_0", com.melrevan.buy.R.layout.activity_my_complaint_refund);
            sKeys.put("layout/activity_open_receipt_history_0", com.melrevan.buy.R.layout.activity_open_receipt_history);
            sKeys.put("layout/activity_open_receipt_new_0", com.melrevan.buy.R.layout.activity_open_receipt_new);
            sKeys.put("layout/activity_person_info_download_0", com.melrevan.buy.R.layout.activity_person_info_download);
            sKeys.put("layout/activity_person_info_download_success_0", com.melrevan.buy.R.layout.activity_person_info_download_success);
            sKeys.put("layout/activity_person_info_manager_0", com.melrevan.buy.R.layout.activity_person_info_manager);
            sKeys.put("layout/activity_person_info_validate_0", com.melrevan.buy.R.layout.activity_person_info_validate);
            sKeys.put("layout/activity_user_info_0", com.melrevan.buy.R.layout.activity_user_info);
            sKeys.put("layout/activity_user_info_reset_0", com.melrevan.buy.R.layout.activity_user_info_reset);
            sKeys.put("layout/activity_widget_test_0", com.melrevan.buy.R.layout.activity_widget_test);
            sKeys.put("layout/coupons_qcode_view_0", com.melrevan.buy.R.layout.coupons_qcode_view);
            sKeys.put("layout/dialog_fragment_dm_first_return_0", com.melrevan.buy.R.layout.dialog_fragment_dm_first_return);
            sKeys.put("layout/dialog_fragment_first_return_0", com.melrevan.buy.R.layout.dialog_fragment_first_return);
            sKeys.put("layout/dialog_fragment_select_birthday_0", com.melrevan.buy.R.layout.dialog_fragment_select_birthday);
            sKeys.put("layout/dialog_open_receipt_detail_hint_0", com.melrevan.buy.R.layout.dialog_open_receipt_detail_hint);
            sKeys.put("layout/dialog_package_hint_view_0", com.melrevan.buy.R.layout.dialog_package_hint_view);
            sKeys.put("layout/dialog_package_hint_view2_0", com.melrevan.buy.R.layout.dialog_package_hint_view2);
            sKeys.put("layout/dialog_package_hint_view3_0", com.melrevan.buy.R.layout.dialog_package_hint_view3);
            sKeys.put("layout/dialog_select_special_offers_0", com.melrevan.buy.R.layout.dialog_select_special_offers);
            sKeys.put("layout/fb_activity_order_comment_detail_0", com.melrevan.buy.R.layout.fb_activity_order_comment_detail);
            sKeys.put("layout/fragment_app_complaint_refund_0", com.melrevan.buy.R.layout.fragment_app_complaint_refund);
            sKeys.put("layout/fragment_consume_order_list_0", com.melrevan.buy.R.layout.fragment_consume_order_list);
            sKeys.put("layout/fragment_flash_advertinfo_0", com.melrevan.buy.R.layout.fragment_flash_advertinfo);
            sKeys.put("layout/fragment_history_receipt_list_0", com.melrevan.buy.R.layout.fragment_history_receipt_list);
            sKeys.put("layout/fragment_main_0", com.melrevan.buy.R.layout.fragment_main);
            sKeys.put("layout/fragment_order_comment_wait_0", com.melrevan.buy.R.layout.fragment_order_comment_wait);
            sKeys.put("layout/fragment_store_complaint_refund_0", com.melrevan.buy.R.layout.fragment_store_complaint_refund);
            sKeys.put("layout/fruit_bill_0", com.melrevan.buy.R.layout.fruit_bill);
            sKeys.put("layout/item_consume_order_list_0", com.melrevan.buy.R.layout.item_consume_order_list);
            sKeys.put("layout/item_consume_order_list_child_0", com.melrevan.buy.R.layout.item_consume_order_list_child);
            sKeys.put("layout/item_order_comment_wait_0", com.melrevan.buy.R.layout.item_order_comment_wait);
            sKeys.put("layout/item_order_comment_wait_goods_group_buy_0", com.melrevan.buy.R.layout.item_order_comment_wait_goods_group_buy);
            sKeys.put("layout/layout_activate_vip_favorable_tip_0", com.melrevan.buy.R.layout.layout_activate_vip_favorable_tip);
            sKeys.put("layout/layout_group_buy_join_time_0", com.melrevan.buy.R.layout.layout_group_buy_join_time);
            sKeys.put("layout/layout_group_buy_specical_time_0", com.melrevan.buy.R.layout.layout_group_buy_specical_time);
            sKeys.put("layout/layout_main_tab_view_0", com.melrevan.buy.R.layout.layout_main_tab_view);
            sKeys.put("layout/layout_order_info_0", com.melrevan.buy.R.layout.layout_order_info);
            sKeys.put("layout/layout_upload_image_image_0", com.melrevan.buy.R.layout.layout_upload_image_image);
            sKeys.put("layout/ll_upload_image_image_0", com.melrevan.buy.R.layout.ll_upload_image_image);
            sKeys.put("layout/pc_layout_input_sms_code_0", com.melrevan.buy.R.layout.pc_layout_input_sms_code);
            sKeys.put("layout/pc_popup_pay_msgcode_input_0", com.melrevan.buy.R.layout.pc_popup_pay_msgcode_input);
            sKeys.put("layout/view_download_progress_0", com.melrevan.buy.R.layout.view_download_progress);
            sKeys.put("layout/vip_item_order_status_cell_0", com.melrevan.buy.R.layout.vip_item_order_status_cell);
            sKeys.put("layout/vip_order_detail_bot_info_cell_0", com.melrevan.buy.R.layout.vip_order_detail_bot_info_cell);
            sKeys.put("layout/vip_refund_reason_dialog_0", com.melrevan.buy.R.layout.vip_refund_reason_dialog);
            sKeys.put("layout/vip_refund_reason_item_0", com.melrevan.buy.R.layout.vip_refund_reason_item);
            // Last of 59 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/vip_refund_upload_image_layout_0", com.melrevan.buy.R.layout.vip_refund_upload_image_layout);
        }
    }
}
