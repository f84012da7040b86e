/*
 * Pairs each view of the one-column floor with a new SingleColumnGoodCell. It binds the good at a
 * position by casting the view back and calling showDmFruitGoodInfo.
 */
package com.melrevan.android.fruitbiz.composite.adapters;

import android.content.Context;
import android.view.View;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruitbiz.composite.cells.SingleColumnGoodCell;
import com.melrevan.android.good.api.composite.ContainerAdapter;

/**
 * The one-column goods floor of a composite activity page.
 */
public class GoodsListCellAdapter extends ContainerAdapter<DmFruitGoodBean> {

    @Override
    public View onCreateView(Context context) {
        return new SingleColumnGoodCell(context);
    }

    /**
     * The view must come from onCreateView, or the cast fails.
     */
    @Override
    public void onBindView(View view, int position) {
        ((SingleColumnGoodCell) view).showDmFruitGoodInfo(getData().get(position));
    }
}
