/*
 * Base fragment for order detail screens that routes the MVP show and dismiss loading callbacks to
 * BaseCoreFragment's own dialog methods, where dismissal may be delayed.
 */
package com.melrevan.buy.ui.order.detail.common.base;

import com.melrevan.android.basic.ui.BaseCoreFragment;
import com.melrevan.android.framework.mvp.view.MvpView;

public class BaseOrderDetailFragment extends BaseCoreFragment implements MvpView {
    @Override
    public void onShowLoadingDialog() {
        showLoadingDialog();
    }

    @Override
    public void onDismissLoadingDialog() {
        dismissLoadingDialogMaybeDelayed();
    }
}
