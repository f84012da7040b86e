/*
 * A RelativeLayout whose height is the stacked height of its visible children, with a fixed
 * minimum.
 */
package com.melrevan.android.good.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.melrevan.android.framework.api.AppContextHolder;

public class RowGoodsBaseInfoLayout extends RelativeLayout {

    private static final int minHeight = AppContextHolder.INSTANCE.dip2px(120);
    private static final int extraPadding = AppContextHolder.INSTANCE.dip2px(6);

    public RowGoodsBaseInfoLayout(Context context) {
        this(context, null);
    }

    public RowGoodsBaseInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Visible children's heights and vertical margins are summed as if the children were
        // stacked vertically, whatever their relative positions. Gone and invisible children add
        // nothing.
        int height = getPaddingTop() + getPaddingBottom();
        for (int i = 0, cnt = getChildCount(); i < cnt; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                RelativeLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();
                height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        // Below the minimum the height becomes exactly 120dp; otherwise 6dp is added. At density
        // 2, a 200px sum gives 240px and a 300px sum gives 312px.
        height = height < minHeight ? minHeight : (height + extraPadding);

        setMeasuredDimension(getMeasuredWidth(), height);
        // Writing the height into the layout params as well keeps them in line with the measured
        // height for the parent's next layout pass.
        getLayoutParams().height = height;
    }
}
