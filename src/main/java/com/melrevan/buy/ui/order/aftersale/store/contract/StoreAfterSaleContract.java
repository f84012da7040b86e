/*
 * Declares what the store after-sale presenter needs from its screen: the order ticket, an
 * empty-state toggle, a finishing check, the two refund widgets and a Context.
 */
package com.melrevan.buy.ui.order.aftersale.store.contract;

import android.content.Context;

import com.melrevan.android.framework.mvp.view.MvpView;
import com.melrevan.buy.ui.order.aftersale.store.widget.StoreAfterSaleRefundComplainView;
import com.melrevan.buy.ui.order.aftersale.store.widget.StoreAfterSaleRefundView;

public class StoreAfterSaleContract {

    public interface View extends MvpView {

        String getOrderTicketFromIntent();

        void setEmptyViewVisibility(boolean visible);

        /**
         * Callbacks check this before changing any views.
         */
        boolean isActivityFinished();

        StoreAfterSaleRefundView getRefundView();

        StoreAfterSaleRefundComplainView getRefundComplainView();

        Context getContext();
    }
}
