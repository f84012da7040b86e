/*
 * Inflates a bubble layout into this horizontal container and passes text, text colour and
 * background colour on to the inflated child views.
 */
package com.melrevan.buy.ui.good.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrevan.buy.R;

/**
 * 通用的气泡 view
 */
@Deprecated
public class CommonBubbleView extends LinearLayout {

    private final String TAG = CommonBubbleView.class.getSimpleName();
    private LinearLayout bubbleParent;
    private TextView bubbleText;

    public CommonBubbleView(Context context) {
        // Both shorter constructors chain to the three-argument one, so init runs once however the
        // view is built.
        this(context, null);
    }

    public CommonBubbleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonBubbleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        // With attachToRoot true the returned view is this container, so the lookups search its
        // new children; each setter needs init to have run or its field is null.
        View view = LayoutInflater.from(context).inflate(R.layout.view_common_bubble, this, true);
        bubbleParent = view.findViewById(R.id.ll_bubble_parent);
        bubbleText = view.findViewById(R.id.tv_bubble);
    }

    public void setText(String text) {
        bubbleText.setText(text);
    }

    public void setTextColor(int color) {
        bubbleText.setTextColor(color);
    }

    public void setBackgroundColors(int color) {
        bubbleParent.setBackgroundColor(color);
    }

}
