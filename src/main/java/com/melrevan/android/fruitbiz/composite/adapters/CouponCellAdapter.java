/*
 * Abstract adapter: each CouponCell it creates forwards its onReloadPage hook to the adapter's own
 * abstract onReloadPage, so the owner of the adapter decides how to reload. onBindView shows the
 * coupon at that position.
 */
package com.melrevan.android.fruitbiz.composite.adapters;

import android.content.Context;
import android.view.View;

import com.melrevan.android.fruitbiz.composite.bean.CompositeBean;
import com.melrevan.android.fruitbiz.composite.cells.CouponCell;
import com.melrevan.android.good.api.composite.ContainerAdapter;

/**
 * The coupon floor of a composite activity page; after a coupon is taken the page reloads.
 */
public abstract class CouponCellAdapter extends ContainerAdapter<CompositeBean.ActivityCoupon> {

    @Override
    public View onCreateView(Context context) {
        return new CouponCell(context) {
            @Override
            protected void onReloadPage() {
                // The qualified this calls the adapter's method rather than recursing into the
                // cell's override.
                CouponCellAdapter.this.onReloadPage();
            }
        };
    }

    @Override
    public void onBindView(View view, int position) {
        ((CouponCell) view).showCoupon(getData().get(position));
    }

    public abstract void onReloadPage();
}
