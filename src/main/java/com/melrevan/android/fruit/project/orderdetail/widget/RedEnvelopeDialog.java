/*
 * Lazily adds one badge TextView to the container on the first show call and reuses it afterwards.
 * Every show replaces the click listener, so a tap routes to the share URL of the latest info
 * given.
 */
package com.melrevan.android.fruit.project.orderdetail.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.fruit.project.bean.RedEnvelopeInfo;
import com.melrevan.android.router.IntentRouter;

/**
 * The small red-envelope badge over the order detail sheet; a tap opens the share page of the
 * order's red envelope.
 */
public class RedEnvelopeDialog {

    private final ViewGroup container;
    private TextView badge;

    public RedEnvelopeDialog(ViewGroup container) {
        this.container = container;
    }

    public void show(RedEnvelopeInfo info) {
        // The null check keeps repeated show calls from stacking more badges in the container.
        if (badge == null) {
            badge = new TextView(container.getContext());
            badge.setText("分享红包");
            badge.setTextColor(Color.WHITE);
            badge.setBackgroundColor(Color.parseColor("#F23C3C"));
            badge.setGravity(Gravity.CENTER);
            // The END|CENTER_VERTICAL gravity in FrameLayout params only takes effect when the
            // container is a FrameLayout; there it pins the badge to the right middle.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
            container.addView(badge, params);
        }
        badge.setOnClickListener(v -> ServiceLocator.service(IntentRouter.class)
                .parseRouteUrl(v.getContext(), info.getShareUrl(), "订单详情页"));
    }
}
