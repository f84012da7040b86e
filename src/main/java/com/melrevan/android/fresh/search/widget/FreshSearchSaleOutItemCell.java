/*
 * Toggle row that expands or collapses today's sold-out goods, showing their count in its label
 * next to an up or down arrow. A tap flips the local open flag, redraws the label and icon, then
 * calls onToggleClick, which subclasses override to rebuild the list. setSaleOutGoodsInfo
 * overwrites the count and flag from the bound item.
 */
package com.melrevan.android.fresh.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshSearchSaleOutItemCellBinding;

public class FreshSearchSaleOutItemCell extends SuperLinearLayout {

    /**
     * Both are overwritten by setSaleOutGoodsInfo, so a bound row shows its own item's state, not
     * the state of a recycled row.
     */
    private boolean openSaleOutGoodList = false;
    private int saleOutCount = 0;

    protected FreshSearchSaleOutItemCellBinding binding;

    public FreshSearchSaleOutItemCell(Context context) {
        this(context, null);
    }

    public FreshSearchSaleOutItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_layout_search_sale_out_item, this, true);

        binding.saleOutToggleView.setOnClickListener(view -> {
            // The flag flips before the hook runs, so onToggleClick receives the new state: true
            // means expand.
            openSaleOutGoodList = !openSaleOutGoodList;
            updateToggleView();
            onToggleClick(view, openSaleOutGoodList);
        });
    }

    public void setSaleOutGoodsInfo(int saleOutCount, boolean openSaleOutGoodList) {
        this.saleOutCount = saleOutCount;
        this.openSaleOutGoodList = openSaleOutGoodList;
        updateToggleView();
    }

    /**
     * Empty by default; subclasses supply the list rebuild.
     */
    protected void onToggleClick(View view, boolean openSaleOutGoodList) {}

    /**
     * The label formats saleOutCount into the expand or collapse text, and the arrow points up
     * while the list is open.
     */
    private void updateToggleView() {
        binding.saleOutToggleView.setText(String.format(openSaleOutGoodList ? "收起%s件今日售罄商品" : "展开%s件今日售罄商品", saleOutCount));
        binding.saleOutToggleView.setIconNormal(AppContextHolder.INSTANCE.getDrawable(openSaleOutGoodList ? R.mipmap.gpf_fill_up_arrow_gray : R.mipmap.gpf_fill_down_arrow_gray));
    }
}
