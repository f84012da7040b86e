/*
 * A Button whose plain-color background is redrawn as a rounded rectangle of the same color,
 * whether the button is created from code or inflated from a layout.
 */
package com.evlario.shape.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import android.widget.Button;

/**
 * 背景为圆角纯色形状的 Button：已有纯色背景时转成圆角形状（默认圆角 6dp）。
 */
public class ShapeButton extends Button {

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyShape();
    }

    /**
     * The radius is 6dp in pixels, for example 18 at density 3. A background that is not a
     * ColorDrawable, or no background at all, is kept, and the shape built here goes unused.
     */
    private void applyShape() {
        Drawable background = getBackground();
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(6 * getResources().getDisplayMetrics().density);
        if (background instanceof android.graphics.drawable.ColorDrawable) {
            shape.setColor(((android.graphics.drawable.ColorDrawable) background).getColor());
            setBackground(shape);
        }
    }
}
