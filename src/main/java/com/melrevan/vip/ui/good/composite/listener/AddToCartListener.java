package com.melrevan.vip.ui.good.composite.listener;

import android.view.View;

import com.melrevan.buy.model.entity.good.Good;

/** Told when the add-to-cart control of a goods row is tapped. */
public interface AddToCartListener {
    void onItemClick(View view, Good good, int position);
}
