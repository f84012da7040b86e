/*
 * Supplies the compact labels-row layout to LabelView2, which does the filling. Labels here are
 * drawn at 10 sp, against 12 sp in the standard row.
 */
package com.melrevan.android.fresh.widget.label;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melrevan.android.fresh.widget.specialprice.SpecialPriceLayoutBase;
import com.melrevan.android.vegetables.biz.databinding.GpfPWidgetLabelSmallContainerViewBinding;

/**
 * The smaller labels row of narrow cells (grid, three columns).
 */
class CompactLabelView extends LabelView2 {

    private final GpfPWidgetLabelSmallContainerViewBinding binding;

    CompactLabelView(Context context) {
        // Inflated without a parent; the caller attaches getRootView() where the row belongs.
        binding = GpfPWidgetLabelSmallContainerViewBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    View getRootView() {
        return binding.getRoot();
    }

    @Override
    SpecialPriceLayoutBase<?> getSpecialPriceLayout() {
        return binding.specialPriceLayout;
    }

    @Override
    LinearLayout getLabelsLayout() {
        return binding.labelsLayout;
    }

    @Override
    float getLabelTextSize() {
        return 10f;
    }
}
