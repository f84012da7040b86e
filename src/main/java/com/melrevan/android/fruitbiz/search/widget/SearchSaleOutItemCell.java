/*
 * A list row that shows how many goods sold out today and lets the user expand or collapse them.
 * Its state is saleOutCount and openSaleOutGoodList. setSaleOutGoodsInfo loads both from data, a
 * tap flips the flag, and both paths call refreshView to redraw the text and the arrow. Subclasses
 * react to taps by overriding onSaleOutToggled.
 */
package com.melrevan.android.fruitbiz.search.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSearchSaleOutItemBinding;
import com.melrevan.android.ui.container.SuperLinearLayout;

/**
 * 搜索商品售罄合并提示view
 */
public class SearchSaleOutItemCell extends SuperLinearLayout {

    protected FbLayoutSearchSaleOutItemBinding binding;

    private boolean openSaleOutGoodList = false;
    /**
     * Starts at zero, so a tap before setSaleOutGoodsInfo shows a count of 0.
     */
    private int saleOutCount = 0;


    public SearchSaleOutItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Inflates the layout and attaches it to this view; binding must exist before the click
        // listener and refreshView use it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fb_layout_search_sale_out_item, this, true);

        binding.tvSaleOutToggle.setOnClickListener(v -> {
            // The flag is flipped and the view redrawn before the hook runs, so onSaleOutToggled
            // receives the new state.
            openSaleOutGoodList = !openSaleOutGoodList;
            refreshView();
            onSaleOutToggled(v, openSaleOutGoodList);
        });
    }

    public SearchSaleOutItemCell(Context context) {
        this(context, null);
    }

    //点击回调
    protected void onSaleOutToggled(View view, boolean openSaleOutGoodList) {
    }

    public void setSaleOutGoodsInfo(int saleOutCount, boolean openSaleOutGoodList) {
        this.saleOutCount = saleOutCount;
        this.openSaleOutGoodList = openSaleOutGoodList;
        refreshView();
    }

    private void refreshView() {
        // Uses the collapse wording when the list is open and the expand wording when it is
        // closed, with the count filled in; for example, a count of 3 while closed gives
        // 展开3件今日售罄商品.
        String saleOutTitle = String.format(openSaleOutGoodList ? "收起%s件今日售罄商品" : "展开%s件今日售罄商品", saleOutCount);
        binding.tvSaleOutToggle.setText(saleOutTitle);

        // Shows the up arrow when the list is open and the down arrow when it is closed, so the
        // arrow matches the text.
        Drawable saleOutDrawable = AppContextHolder.INSTANCE.getDrawable(openSaleOutGoodList ? R.mipmap.fb_fill_up_arrow_gray : R.mipmap.fb_fill_down_arrow_gray);
        binding.tvSaleOutToggle.setIconNormal(saleOutDrawable);

    }
}
