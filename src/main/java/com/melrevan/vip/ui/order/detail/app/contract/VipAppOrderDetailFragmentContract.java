/*
 * Declares the view side of the order detail fragment for its presenter. It has getters for each
 * section widget (goods, pickup, delivery info, bottom buttons, return goods, take code, refund
 * and status), and calls to show or hide the sending layout, refresh the order, and open the pay
 * and share dialogs. It also has separate callbacks for payment limits reached by time and by
 * count.
 */
package com.melrevan.vip.ui.order.detail.app.contract;

import com.melrevan.android.framework.mvp.view.MvpView;
import com.melrevan.vip.ui.order.detail.app.fragment.VipAppOrderDetailFragment;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailAddressView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailBottomBtnView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailDeliverInfoView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailGoodsView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailRefundView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailReturnGoodsView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailStatusView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailTakeCodeView;

public class VipAppOrderDetailFragmentContract {
    public interface View extends MvpView {
        String getOrderId();

        boolean isActivityFinished();

        VipAppOrderDetailGoodsView getGoodsView();

        /**
         * The pickup section is typed as the address widget, not as a widget of its own.
         */
        VipAppOrderDetailAddressView getPickupView();

        VipAppOrderDetailDeliverInfoView getDeliverInfoView();

        VipAppOrderDetailBottomBtnView getBottomBtnView();

        VipAppOrderDetailReturnGoodsView getReturnGoodsView();

        VipAppOrderDetailTakeCodeView getTakeCodeView();

        VipAppOrderDetailRefundView getRefundView();

        VipAppOrderDetailStatusView getStatusView();

        boolean getIsGoodsOrder();

        void showSendingLayout();

        void hideSendingLayout();

        void showPayDialogFragment();

        /**
         * Time and count limits come as two callbacks, so the view can respond to each limit in
         * its own way.
         */
        void payOverLimitTimeEvent();

        void payOverLimitCountEvent();

        VipAppOrderDetailFragment getOrderDetailFragment();

        void refreshAppOrder();

        void showShareDialog();
    }

}
