package com.melrevan.android.mine.api.widget.vip;

import android.view.View;

/** A VIP membership prompt: loads its text for an order (or none) and shows itself if any. */
public interface VipPrompt {
    /** runnable runs once the prompt knows whether it shows. */
    void loadData(String orderId, Runnable runnable);

    View getView();
}
