/*
 * Base after-sale activity that clears every listener in AfterSaleStatusRegistry on destroy, after
 * the superclass teardown, so none outlive the screen.
 */
package com.melrevan.buy.ui.order.aftersale.common.base;

import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.framework.mvp.view.MvpView;
import com.melrevan.buy.ui.order.aftersale.common.status.AfterSaleStatusRegistry;

public abstract class BaseAfterSaleActivity extends BaseCoreActivity implements MvpView {

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AfterSaleStatusRegistry.unRegisterAllOrderStatusListener();
    }

}
