/*
 * Clickable footer that states how many goods sold out today and offers to expand or collapse
 * them. The count, text and arrow direction come from showSelloutNumber. A tap anywhere on the
 * inflated root is forwarded to onFoldClick.
 */
package com.melrevan.android.fresh.composite.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPCompositeSelloutFoldViewBinding;

import java.util.Locale;

public class FreshSelloutFoldViewCell extends LinearLayout {

    private GpfPCompositeSelloutFoldViewBinding binding;

    public FreshSelloutFoldViewCell(Context context) {
        this(context, null);
    }

    public FreshSelloutFoldViewCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_composite_sellout_fold_view, this, true);
        // The listener sits on the inflated root rather than on this view, so taps within the
        // root's area reach onFoldClick.
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onFoldClick(v);
            }
        });
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return binding.getRoot().getLayoutParams();
    }

    public void showSelloutNumber(int selloutNumber, boolean isFold) {
        // isFold true shows the collapse text with an up arrow, and false the expand text with a
        // down arrow. For example, (3, false) gives 展开3件今日售罄商品. Locale.CHINA fixes number
        // formatting regardless of the device locale.
        if (isFold) {
            binding.selloutText.setText(String.format(Locale.CHINA, "收起%d件今日售罄商品", selloutNumber));
        } else {
            binding.selloutText.setText(String.format(Locale.CHINA, "展开%d件今日售罄商品", selloutNumber));
        }
        binding.arrowImage.setImageDrawable(AppContextHolder.INSTANCE.getDrawable(isFold ?
                R.mipmap.gpf_p_icon_up_black_arrow :
                R.mipmap.gpf_p_icon_down_black_arrow));
    }

    // 点击回调，由子类重写
    protected void onFoldClick(View view) {

    }
}
