/*
 * Declares what the order detail presenter may ask of its activity: the order id and finished
 * state, which fragment to show, loading-view visibility, pay dialog setup and display, and access
 * to the small red packet widget.
 */
package com.melrevan.vip.ui.order.detail.app.contract;

import com.melrevan.android.framework.mvp.view.MvpView;
import com.melrevan.vip.ui.order.detail.app.widget.VipSmallRedPacketView;

public class VipAppOrderDetailContract {
    public interface View extends MvpView {

        boolean isActivityFinished();

        String getOrderId();

        void setFragment(boolean permissionWithMiniProgram);

        void setEmptyViewVisibility(boolean visibility);

        void initPayDialogFragment();

        boolean showRedPacketEnable();

        VipSmallRedPacketView getRedPacketView();

        void showPayDialogFragment();
    }

}
