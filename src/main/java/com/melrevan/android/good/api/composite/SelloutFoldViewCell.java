/*
 * A clickable row that inflates a data-bound layout into itself and shows an expand or collapse
 * label with the number of items sold out today, plus an up or down arrow. Clicks on the inflated
 * root reach onCellClick, which is empty here so subclasses can override it.
 */
package com.melrevan.android.good.api.composite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.good.api.R;
import com.melrevan.android.good.api.databinding.SelloutFoldViewBinding;

import java.util.Locale;

/**
 * 展开收起售罄item
 *
 */
public class SelloutFoldViewCell extends LinearLayout {

    private SelloutFoldViewBinding binding;

    public SelloutFoldViewCell(Context context) {
        this(context, null);
    }

    public SelloutFoldViewCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_p_composite_sellout_fold_view, this, true);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCellClick(v);
            }
        });
    }

    protected void onCellClick(View clickView) {
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Returns the params of the inflated root rather than this view's own params, so a parent
        // reading them sees the inner layout's settings.
        return binding.getRoot().getLayoutParams();
    }

    public void showSelloutNumber(int sellOutNumber, boolean isExpand) {
        // Counts above 99 are capped: 120 shows as "99+", while 5 shows as "5".
        final String number = (sellOutNumber > 99 ? "99+" : "" + sellOutNumber);
        // isExpand true selects the collapse label and the up arrow, while false selects the
        // expand label and the down arrow, so the label always offers the opposite action.
        if (isExpand) {
            binding.titleText.setText(String.format(Locale.CHINA, "收起%s件今日售罄商品", number));
        } else {
            binding.titleText.setText(String.format(Locale.CHINA, "展开%s件今日售罄商品", number));
        }
        binding.arrowIcon.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(isExpand ? R.mipmap.p_icon_up_gary_arrow : R.mipmap.p_icon_down_gary_arrow));
    }
}
