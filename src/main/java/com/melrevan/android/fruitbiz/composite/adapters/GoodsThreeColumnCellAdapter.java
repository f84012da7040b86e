/*
 * Pairs each view of the three-column floor with a new ThreeColumnGoodCell. It binds the good at a
 * position by casting the view back and calling showDmFruitGoodInfo.
 */
package com.melrevan.android.fruitbiz.composite.adapters;

import android.content.Context;
import android.view.View;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruitbiz.composite.cells.ThreeColumnGoodCell;
import com.melrevan.android.good.api.composite.ContainerAdapter;

/**
 * The three-column goods floor of a composite activity page.
 */
public class GoodsThreeColumnCellAdapter extends ContainerAdapter<DmFruitGoodBean> {

    @Override
    public View onCreateView(Context context) {
        return new ThreeColumnGoodCell(context);
    }

    /**
     * The view must come from onCreateView, or the cast fails.
     */
    @Override
    public void onBindView(View view, int position) {
        ((ThreeColumnGoodCell) view).showDmFruitGoodInfo(getData().get(position));
    }
}
