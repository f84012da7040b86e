/*
 * A TextView with a pill-shaped background whose corner radius is half its height. The background
 * is rebuilt as a new GradientDrawable each time a colour is set or the size changes, and the
 * colours are kept in fields between rebuilds.
 */
package com.melrevan.android.ui.text;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 两端圆角（高度一半）的标签/按钮文字，可设文字、描边与背景颜色。
 */
public class RoundedTextView extends TextView {
    private int backgroundColor;
    private int borderColor;
    private int borderWidth;
    /** Whether a colour was set; until then the background from the layout is kept. */
    private boolean styled;

    public RoundedTextView(Context context) {
        this(context, null);
    }

    public RoundedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Half a dp rounded to whole pixels, at least 1: density 3 gives 2px and density 1.5 gives
        // 1px.
        borderWidth = Math.max(1, (int) (getResources().getDisplayMetrics().density * 0.5f + 0.5f));
    }

    /**
     * 文字色、描边色、背景色。
     */
    public void setColors(int textColor, int borderColor, int backgroundColor) {
        setTextColor(textColor);
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        styled = true;
        refresh();
    }

    public void setRoundedBackgroundColor(int color) {
        backgroundColor = color;
        styled = true;
        refresh();
    }

    public void setRoundedBorderColor(int color) {
        borderColor = color;
        styled = true;
        refresh();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The height is known only after layout, so the radius is worked out again here.
        refresh();
    }

    private void refresh() {
        if (!styled) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        // Before layout the height is 0, so a large radius is used to give round ends.
        drawable.setCornerRadius(getHeight() > 0 ? getHeight() / 2f : 1000f);
        drawable.setColor(backgroundColor);
        // A border colour of 0 means no stroke.
        if (borderColor != 0) {
            drawable.setStroke(borderWidth, borderColor);
        }
        setBackground(drawable);
    }
}
