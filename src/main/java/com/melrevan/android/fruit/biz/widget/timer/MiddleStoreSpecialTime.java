/*
 * A medium-size store special-price countdown. It supplies its layout and the hour, minute and
 * second text views, and HMSStoreSpecialTime fills those views on each tick and reports the expiry
 * time.
 */
package com.melrevan.android.fruit.biz.widget.timer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutMiddleStoreSpecicalTimeBinding;

public class MiddleStoreSpecialTime extends HMSStoreSpecialTime<FbLayoutMiddleStoreSpecicalTimeBinding> {

    public MiddleStoreSpecialTime(Context context) {
        super(context);
    }

    public MiddleStoreSpecialTime(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain hourTextView, minTextView and secTextView, because the three
        // getters below read them from the generated binding.
        return R.layout.fb_layout_middle_store_specical_time;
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

}
