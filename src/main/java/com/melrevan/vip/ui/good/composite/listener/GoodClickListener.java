package com.melrevan.vip.ui.good.composite.listener;

import com.melrevan.buy.model.entity.good.Good;

/** Told when a goods row of a topic module is tapped. */
public interface GoodClickListener {
    void onItemClick(Good good);
}
