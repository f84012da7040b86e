/*
 * Extends the goods row with a sold-out tips bar, whose taps are routed to the overridable
 * onSaleOutClick and whose text showSelloutNumberTips fills from a count.
 */
package com.melrevan.android.fruit.category.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutCategorySaleOutTipsBinding;

import java.util.Locale;

public class CategorySaleOutItemCell extends CategoryGoodItemCell {
    private FbLayoutCategorySaleOutTipsBinding saleOutBinding;

    public CategorySaleOutItemCell(Context context) {
        super(context);
        // The bar is attached to this cell as its last direct child, so PlaceHolderCell hides it
        // along with the other children while the placeholder shows.
        saleOutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_layout_category_sale_out_tips, this, true);
        saleOutBinding.getRoot().setOnClickListener(this::onSaleOutClick);
    }

    protected void onSaleOutClick(View view) {

    }

    public final void showSelloutNumberTips(boolean showEndTips, int soldOutCount) {
        // The shown number is one less than soldOutCount, for example 5 gives 4.
        saleOutBinding.tipsText.setText(String.format(Locale.getDefault(), "展开%d件今日售罄商品", soldOutCount - 1));
    }
}
