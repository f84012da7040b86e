package com.melrevan.android.fruit.biz.shopcart.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The heart VIP card line of the cart page: what joining would save on the ticked goods; gone
 * while nothing would be saved.
 */
public class VipCardView extends AppCompatTextView {

    public VipCardView(Context context) {
        this(context, null);
    }

    public VipCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextColor(Color.parseColor("#8B5A2B"));
        setBackgroundColor(Color.parseColor("#FFF3E0"));
        setVisibility(GONE);
    }

    /** @param saveYuan the saving in whole yuan, as text */
    public void loadData(String saveYuan) {
        boolean show = !TextUtils.isEmpty(saveYuan) && !"0".equals(saveYuan);
        setText(show ? String.format("开通心享会员，本单预计可省%s元", saveYuan) : "");
        setVisibility(show ? VISIBLE : GONE);
    }
}
