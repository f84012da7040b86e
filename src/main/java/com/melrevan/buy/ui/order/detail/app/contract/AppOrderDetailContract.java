/*
 * Declares the view operations the order-detail presenter drives: reading the order id, checking
 * whether the activity has finished, toggling the empty view, choosing a fragment by payment type
 * and preparing or showing the pay dialog.
 */
package com.melrevan.buy.ui.order.detail.app.contract;

import com.melrevan.android.framework.mvp.view.MvpView;
import com.melrevan.buy.common.widget.SmallRedPacketView;

public class AppOrderDetailContract {

    public interface View extends MvpView {
        String getOrderId();

        SmallRedPacketView getRedPacketView();

        void initPayDialogFragment();

        boolean isActivityFinished();

        void setEmptyViewVisibility(boolean visible);

        void setFragment(String paymentType);

        void showPayDialogFragment();

        boolean showRedPacketEnable();
    }
}
