/*
 * Shows a fixed panel inflated through data binding and attached to this LinearLayout; its button
 * opens the store selection screen through the router.
 */
package com.melrevan.android.fruit.biz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPMainLayoutNoPagodaServiceBinding;
import com.melrevan.android.service.router.FreshRouterHelper;

public class NoPagodaServiceLayout extends LinearLayout {

    public NoPagodaServiceLayout(Context context) {
        this(context, null);
    }

    public NoPagodaServiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        FbPMainLayoutNoPagodaServiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_p_main_layout_no_pagoda_service, this, true);
        //前往附近门店
        binding.button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the view's own context, so the screen starts from whatever context built
                // this layout.
                FreshRouterHelper.get().startFruitSelectStoresActivity(getContext());
            }
        });
    }

}
