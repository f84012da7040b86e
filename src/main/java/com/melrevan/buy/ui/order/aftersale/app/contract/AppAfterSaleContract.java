/*
 * Declares the view side of the app-order after-sale screen's MVP contract. It gives access to the
 * refund and complaint widgets, an empty-state switch, the order id and a finished check.
 */
package com.melrevan.buy.ui.order.aftersale.app.contract;

import com.melrevan.android.framework.mvp.view.MvpView;
import com.melrevan.buy.ui.order.aftersale.app.widget.AppAfterSaleRefundComplainView;
import com.melrevan.buy.ui.order.aftersale.app.widget.AppAfterSaleRefundView;

/**
 * APP订单 售后界面 contract
 */

public class AppAfterSaleContract {
    public interface View extends MvpView {
        AppAfterSaleRefundView getRefundView();

        AppAfterSaleRefundComplainView getRefundComplainView();

        void setEmptyViewVisibility(boolean isVisible);

        String getOrderId();

        boolean isActivityFinished();
    }
}
