/*
 * Pairs each view of the two-column floor with a new DoubleColumnGoodCell. It binds the good at a
 * position by casting the view back and calling showDmFruitGoodInfo.
 */
package com.melrevan.android.fruitbiz.composite.adapters;

import android.content.Context;
import android.view.View;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruitbiz.composite.cells.DoubleColumnGoodCell;
import com.melrevan.android.good.api.composite.ContainerAdapter;

/**
 * The two-column goods floor of a composite activity page.
 */
public class GoodsTwoColumnCellAdapter extends ContainerAdapter<DmFruitGoodBean> {

    @Override
    public View onCreateView(Context context) {
        return new DoubleColumnGoodCell(context);
    }

    /**
     * The view must come from onCreateView, or the cast fails.
     */
    @Override
    public void onBindView(View view, int position) {
        ((DoubleColumnGoodCell) view).showDmFruitGoodInfo(getData().get(position));
    }
}
