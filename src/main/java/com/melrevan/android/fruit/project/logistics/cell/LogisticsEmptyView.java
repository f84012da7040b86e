/*
 * A placeholder view inflated from a data-binding layout and attached to itself. The fragment adds
 * it as an adapter header when the status code is "500" or the tracking list is empty.
 */
package com.melrevan.android.fruit.project.logistics.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.LogisticsItemEmptyBinding;

public class LogisticsEmptyView extends LinearLayout {
    LogisticsItemEmptyBinding binding;

    public LogisticsEmptyView(Context context) {
        this(context, null);
    }

    public LogisticsEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.op_fru_p_logistics_item_empty, this, true);
    }
}
