/*
 * Builds a BtnTextView for one order-cell action with fixed dp padding, corner radius and border
 * width, centred 13sp text, and the given colours and click listener.
 */
package com.melrevan.android.order.project.widget.btn;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.melrevan.android.framework.api.AppContextHolder;

/**
 * Builds the rounded, bordered buttons of an order cell. Colours are colour values, not resource ids.
 */
public final class ButtonViewFactory {

    private ButtonViewFactory() {
    }

    public static BtnTextView create(Context context, int borderColor, int bgColor, int textColor,
                                     String text, View.OnClickListener listener) {
        BtnTextView view = new BtnTextView(context);
        // Padding is 12 dp horizontally and 6 dp vertically; each size goes through dip2px before
        // use.
        int dp12 = AppContextHolder.INSTANCE.dip2px(12.0F);
        int dp6 = AppContextHolder.INSTANCE.dip2px(6.0F);
        view.setPadding(dp12, dp6, dp12, dp6);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(textColor);
        view.setBackground(bgColor, bgColor);
        view.setBorderWidthNormal(AppContextHolder.INSTANCE.dip2px(0.5F));
        view.setBorderColorNormal(borderColor);
        // A 14 dp radius; the border is drawn at half a dp in borderColor.
        view.setCornerRadius(AppContextHolder.INSTANCE.dip2px(14.0F));
        view.setText(text);
        view.setOnClickListener(listener);
        return view;
    }
}
