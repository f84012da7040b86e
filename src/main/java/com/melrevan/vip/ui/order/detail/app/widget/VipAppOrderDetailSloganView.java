/*
 * Wraps a single slogan image in an inflated layout and lets callers swap its picture through
 * setImageResource.
 */
package com.melrevan.vip.ui.order.detail.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melrevan.buy.R;

public class VipAppOrderDetailSloganView extends LinearLayout {

    private final String TAG = VipAppOrderDetailSloganView.class.getSimpleName();

    private ImageView sloganImage;

    public VipAppOrderDetailSloganView(Context context) {
        this(context, null);
    }

    public VipAppOrderDetailSloganView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipAppOrderDetailSloganView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.vip_order_detail_slogan_view, this, true);

        sloganImage = view.findViewById(R.id.iv_slogan);
    }

    /**
     * Forwards the resource id to the inflated ImageView; this works any time after construction
     * because init runs in the constructor.
     */
    public void setImageResource(int resId) {
        sloganImage.setImageResource(resId);
    }
}
