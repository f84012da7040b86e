/*
 * A small-size store special-price countdown. It binds its own layout to the hour, minute and
 * second views that HMSStoreSpecialTime fills. Its one-argument constructor chains through the
 * two-argument one with null attributes.
 */
package com.melrevan.android.fruit.biz.widget.timer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSmallStoreSpecicalTimeBinding;

public class SmallStoreSpecialTime extends HMSStoreSpecialTime<FbLayoutSmallStoreSpecicalTimeBinding> {

    public SmallStoreSpecialTime(Context context) {
        this(context, null);
    }

    public SmallStoreSpecialTime(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TextView getHourTextView() {
        return binding.hourTextView;
    }

    @Override
    protected TextView getMinTextView() {
        return binding.minTextView;
    }

    @Override
    protected TextView getSecTextView() {
        return binding.secTextView;
    }

    @Override
    protected int getLayoutId() {
        // The generated binding for this layout provides the three views returned above, so the
        // ids in the layout and the getters must stay in step.
        return R.layout.fb_layout_small_store_specical_time;
    }

}
