/*
 * A blank view whose measured height is always the status bar height from ScreenUtils, whatever
 * height spec it gets, while its width follows the parent's spec as a plain view's would.
 */
package com.melrevan.android.ui.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melrevan.android.tools.utils.ScreenUtils;

/**
 * 沉浸式页面顶部的占位 View，高度等于系统状态栏高度。
 */
public class SystemView extends View {

    public SystemView(Context context) {
        this(context, null);
    }

    public SystemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                ScreenUtils.getStatusBarHeight(getContext()));
    }
}
