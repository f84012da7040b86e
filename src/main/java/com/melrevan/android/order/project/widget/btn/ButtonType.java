/*
 * Lists the actions an order row can offer, each holding the label text it shows. BtnTextView
 * stores one of them so that isConsumer can match it, and OrderButtonViewGroup and
 * OrderListMorePopup read getText for labels. OrderButtonViewGroup also singles out DELETE_ORDER
 * and always sends it to the more popup.
 */
package com.melrevan.android.order.project.widget.btn;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.order.fruit.R;

/**
 * Each label is read from AppContextHolder.INSTANCE when the enum class first loads, so the app must be
 * set by then. Labels keep that load-time text unless setText replaces them.
 */
public enum ButtonType {

    PAY_ORDER(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_order_list_pay_now)),
    CANCEL_ORDER(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_order_list_cancel_order)),
    COMMENT_ORDER(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_order_list_comment)),
    REFUND(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_order_list_three_null_refund)),
    CONFIRM_ORDER(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_order_list_confirm_receipt)),
    OPEN_INVOICE(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_order_list_open_invoice)),
    SEE_INVOICE(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_order_list_see_invoice)),
    STORE_MAP(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_order_list_store_map)),
    DELETE_ORDER(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_order_list_delete_order)),
    RESTART_BUY(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_order_list_restart_buy)),
    BUY_AGAIN(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_order_list_buy_again)),
    CONTACT_STORE(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_order_list_contact_store)),
    SEE_LOGISTICS(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_order_list_check_logistics)),
    TIME_OUT_CANCEL(AppContextHolder.INSTANCE.getString(R.string.op_fru_p_order_time_out_cancel));

    private String text;

    ButtonType(String text){
        this.text = text;
    }

    public String getText(){
        return text;
    }

    /**
     * Each constant is a single shared instance, so this changes the label for every later getText
     * call across the app. Buttons that were already built keep the string they were given at
     * creation.
     */
    public void setText(String text) {
        this.text = text;
    }
}
