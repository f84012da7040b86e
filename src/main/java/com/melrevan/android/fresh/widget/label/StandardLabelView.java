/*
 * Supplies the standard labels-row layout to LabelView2, which does the filling. Labels here are
 * drawn at 12 sp, larger than the compact row's 10 sp.
 */
package com.melrevan.android.fresh.widget.label;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melrevan.android.fresh.widget.specialprice.SpecialPriceLayoutBase;
import com.melrevan.android.vegetables.biz.databinding.GpfPWidgetLabelContainerViewBinding;

/**
 * The labels row of list and detail cells.
 */
class StandardLabelView extends LabelView2 {

    private final GpfPWidgetLabelContainerViewBinding binding;

    StandardLabelView(Context context) {
        // Inflated without a parent; the row is placed through getRootView().
        binding = GpfPWidgetLabelContainerViewBinding.inflate(LayoutInflater.from(context));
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
        return 12f;
    }
}
