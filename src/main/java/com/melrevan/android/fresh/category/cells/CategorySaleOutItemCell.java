/*
 * Category cell variant that adds a tips row telling how many sold-out goods can be expanded, and
 * routes taps on that row to onContainerClick.
 */
package com.melrevan.android.fresh.category.cells;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPCategorySaleOutTipsBinding;

import java.util.Locale;

/**
 * @see CategoryGoodItemCell
 */
public class CategorySaleOutItemCell extends CategoryGoodItemCell {
    private GpfPCategorySaleOutTipsBinding saleOutBinding;

    public CategorySaleOutItemCell(Context context) {
        super(context);
        // Inflated with attachToRoot true, so the tips root becomes a child of this cell. It is
        // therefore hidden together with the other content whenever the placeholder is shown.
        saleOutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.gpf_p_category_sale_out_tips,
            this,
            true
        );
        saleOutBinding.getRoot().setOnClickListener(this::onContainerClick);
    }

    public final void showSelloutNumberTips(boolean isCurrentDay, int number) {
        // The shown count is one less than number. For example, number 5 produces the text with 4.
        int showCount = number - 1;
        saleOutBinding.tvTips.setText(String.format(
            Locale.getDefault(),
            "展开%d件今日售罄商品",
            showCount
        ));
    }

    protected void onContainerClick(View view) {

    }
}
