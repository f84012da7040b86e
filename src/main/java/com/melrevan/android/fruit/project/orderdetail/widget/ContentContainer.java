/*
 * A LinearLayout that separates its children with a 12dp divider and keeps its selected state
 * equal to whether it holds any child.
 */
package com.melrevan.android.fruit.project.orderdetail.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.melrevan.android.framework.api.AppContextHolder;

/**
 * 动态插入item子view分类间距
 */
public class ContentContainer extends LinearLayout {

    public ContentContainer(Context context) {
        super(context);
    }

    /**
     * 线性分割线动态添加
     */
    public ContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor installs the divider. The drawable's size (screen width by 12dp)
        // sets the gap, and SHOW_DIVIDER_MIDDLE places it between children only.
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setSize(AppContextHolder.INSTANCE.getScreenWidth(), AppContextHolder.INSTANCE.dip2px(12));
        setDividerDrawable(gd);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Selected turns true with the first child and false in onViewRemoved once the last child
        // is gone, so state-based styling can follow whether content exists.
        boolean selected = isSelected();
        if (getChildCount() > 0 && !selected) {
            this.setSelected(true);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        boolean selected = isSelected();
        if (getChildCount() == 0 && selected) {
            this.setSelected(false);
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
    }
}
