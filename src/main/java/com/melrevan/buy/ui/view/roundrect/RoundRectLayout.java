/*
 * Gives its XML children rounded corners by moving them into one inner container, which then
 * becomes its only direct child. The corner radius comes from a layout attribute. On API 21 and
 * above the container is a CardView with no elevation; below that it is a RoundRectContainer.
 */
package com.melrevan.buy.ui.view.roundrect;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.melrevan.buy.R;

import java.util.LinkedList;
import java.util.List;

/**
 * 包装普通视图为圆角矩形，可在XML统一设置根布局
 * API 21及以上使用CardView实现，否则使用RoundRectContainer
 *
 */
@Deprecated
public class RoundRectLayout extends FrameLayout {

    private int cornerRadius;

    public RoundRectLayout(Context context) {
        this(context, null);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundRectLayout);
        // It is read in pixels and defaults to 0.
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundRectLayout_rrl0CornerRadius, 0);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after inflation so that the children declared in XML exist; views added later with
        // addView go straight into this layout, outside the rounded container.
        init(getContext());
    }

    private void init(Context context) {
        // The children are copied first because removeAllViews detaches them, and a view must have
        // no parent before it can be added to the new root.
        List<View> children = new LinkedList<>();
        for (int i=0; i<getChildCount(); i++) {
            children.add(getChildAt(i));
        }

        removeAllViews();

        FrameLayout root;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CardView cardView = new CardView(context);
            // Zero elevation keeps CardView from drawing a shadow.
            cardView.setCardElevation(0);
            cardView.setRadius(cornerRadius);
            root = cardView;
        } else {
            RoundRectContainer container = new RoundRectContainer(context);
            container.setRadius(cornerRadius);
            root = container;
        }
        // FrameLayout's default layout params are MATCH_PARENT in both directions, so the rounded
        // root fills this layout.
        addView(root, generateDefaultLayoutParams());

        for (View child : children) {
            root.addView(child);
        }
    }
}
