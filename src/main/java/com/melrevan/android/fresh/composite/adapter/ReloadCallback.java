package com.melrevan.android.fresh.composite.adapter;

import android.content.Context;
import android.view.View;

import com.melrevan.android.fresh.composite.bean.TogetherBean;
import com.melrevan.android.fresh.composite.cells.FreshCouponCell;
import com.melrevan.android.good.api.composite.ContainerAdapter;

/**
 * Composite module type 4: the coupons. When a coupon is claimed (or the user logged in for it)
 * the page is reloaded through onReloadPage.
 */
public abstract class ReloadCallback extends ContainerAdapter<TogetherBean.ActivityCoupon> {

    public abstract void onReloadPage();

    @Override
    public View onCreateView(Context context) {
        return new FreshCouponCell(context) {
            @Override
            protected void onReloadPage() {
                ReloadCallback.this.onReloadPage();
            }
        };
    }

    @Override
    public void onBindView(View view, int position) {
        ((FreshCouponCell) view).showCoupon(getData().get(position));
    }
}
