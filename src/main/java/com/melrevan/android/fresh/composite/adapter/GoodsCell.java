/*
 * Adapter that shows each DmFreshGoodBean of the module in a FreshSingleGoodCell. The cell is
 * created empty in onCreateView and filled for each position in onBindView.
 */
package com.melrevan.android.fresh.composite.adapter;

import android.content.Context;
import android.view.View;

import com.melrevan.android.fresh.composite.cells.FreshSingleGoodCell;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.good.api.composite.ContainerAdapter;

/**
 * Composite module type 12: goods in a single column.
 */
public class GoodsCell extends ContainerAdapter<DmFreshGoodBean> {

    @Override
    public View onCreateView(Context context) {
        return new FreshSingleGoodCell(context);
    }

    /**
     * The cast relies on onCreateView returning a FreshSingleGoodCell, so changing the view type
     * means changing both methods.
     */
    @Override
    public void onBindView(View view, int position) {
        ((FreshSingleGoodCell) view).showDmFreshGoodInfo(getData().get(position));
    }
}
