/*
 * Adapter that shows each DmFreshGoodBean of the module in a FreshThreeGoodCell. The cell is
 * created empty in onCreateView and filled for each position in onBindView.
 */
package com.melrevan.android.fresh.composite.adapter;

import android.content.Context;
import android.view.View;

import com.melrevan.android.fresh.composite.cells.FreshThreeGoodCell;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.good.api.composite.ContainerAdapter;

/**
 * Composite module type 16: goods in three columns.
 */
public class NavigationCell extends ContainerAdapter<DmFreshGoodBean> {

    @Override
    public View onCreateView(Context context) {
        return new FreshThreeGoodCell(context);
    }

    /**
     * The cast relies on onCreateView returning a FreshThreeGoodCell, so changing the view type
     * means changing both methods.
     */
    @Override
    public void onBindView(View view, int position) {
        ((FreshThreeGoodCell) view).showDmFreshGoodInfo(getData().get(position));
    }
}
