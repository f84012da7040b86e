/*
 * Base activity for order detail screens that shows and hides the MVP loading dialog through
 * LoadingManager and calls OrderStatusManager to drop its status listeners when destroyed.
 */
package com.melrevan.buy.ui.order.detail.common.base;

import com.melrevan.android.appui.alert.LoadingManager;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.framework.mvp.view.MvpView;
import com.melrevan.buy.ui.order.detail.common.manager.OrderStatusManager;

public abstract class BaseOrderDetailActivity extends BaseCoreActivity  implements MvpView {
    @Override
    public void onShowLoadingDialog() {
        LoadingManager.showLoading(this);
    }

    @Override
    public void onDismissLoadingDialog() {
        LoadingManager.dismiss(getTheActivity());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is a static call made after super.onDestroy, so it acts on OrderStatusManager's
        // shared state rather than on this instance.
        OrderStatusManager.unRegisterAllOrderStatusListener();
    }
}
