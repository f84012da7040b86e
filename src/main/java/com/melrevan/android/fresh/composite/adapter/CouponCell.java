/*
 * Adapter that shows each DmFreshGoodBean of the module in a FreshDoubleGoodCell. The cell is
 * created empty in onCreateView and filled for each position in onBindView.
 */
package com.melrevan.android.fresh.composite.adapter;

import android.content.Context;
import android.view.View;

import com.melrevan.android.fresh.composite.cells.FreshDoubleGoodCell;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.good.api.composite.ContainerAdapter;

/**
 * Composite module type 13: goods in two columns.
 */
public class CouponCell extends ContainerAdapter<DmFreshGoodBean> {

    @Override
    public View onCreateView(Context context) {
        return new FreshDoubleGoodCell(context);
    }

    /**
     * The cast relies on onCreateView returning a FreshDoubleGoodCell, so changing the view type
     * means changing both methods.
     */
    @Override
    public void onBindView(View view, int position) {
        ((FreshDoubleGoodCell) view).showDmFreshGoodInfo(getData().get(position));
    }
}
