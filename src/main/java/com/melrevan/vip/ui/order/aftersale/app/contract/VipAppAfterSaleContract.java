/*
 * The view side of the after-sale detail screen in an MVP setup. The presenter drives the loading
 * and empty states through it and reads the order id from it. It also reaches the refund and
 * complaint widgets through it to change their visibility.
 */
package com.melrevan.vip.ui.order.aftersale.app.contract;

import com.melrevan.android.framework.mvp.view.MvpView;
import com.melrevan.vip.ui.order.aftersale.app.widget.VipAppAfterSaleRefundComplainView;
import com.melrevan.vip.ui.order.aftersale.app.widget.VipAppAfterSaleRefundView;

public class VipAppAfterSaleContract {

    public interface View extends MvpView {
        /**
         * 显示订单详情为空界面
         */
        void setEmptyViewVisibility(boolean isShow);

        String getOrderId();

        /**
         * 获取退货信息的布局
         *
         * @return 布局
         */
        VipAppAfterSaleRefundView getRefundView();

        /**
         * 获取退货申诉信息的布局
         *
         * @return 布局
         */
        VipAppAfterSaleRefundComplainView getRefundComplainView();

        /**
         * 检查activity是否被销毁
         *
         * @return true & false
         */
        boolean isActivityFinished();
    }
}
