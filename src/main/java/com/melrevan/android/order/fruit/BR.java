/*
 * Holds the binding-variable ids as int constants. The names after _all are numbered from 1 in
 * ASCII order, so uppercase names come before lowercase ones.
 */
package com.melrevan.android.order.fruit;

/**
 * Binding-variable ids of this module, the same numbers the mapper's InnerBrLookup names.
 */
public class BR {
    /**
     * Id 0 is the one BaseObservable.notifyChange reports, meaning every property changed.
     */
    public static final int _all = 0;

    public static final int BaseOrderPayChannelPopup = 1;

    public static final int BaseOrderPayedCancelPopup = 2;

    public static final int DeliveryMapCell = 3;

    public static final int DmFirstRefundReturnDialog = 4;

    public static final int GbPayCheckMsgContainer = 5;

    public static final int GoodsRefundRatioView = 6;

    public static final int InputSmsCodeLayout = 7;

    public static final int LogisticsActivity = 8;

    public static final int RefundMaxRefundAmountPop = 9;

    public static final int TopNoticeViewCell = 10;

    public static final int clickEvent = 11;

    public static final int onClick = 12;

    public static final int onClickEvent = 13;
}
