/*
 * A ScrollView that either pads its top by the status-bar height, so scrolled content starts below
 * the bar, or, in mode 0, measures to only that height. Mode and height are set from attributes
 * and StatusBarHelper in the constructor. Both can be changed through the setters, each of which
 * reapplies them.
 */
package com.melrevan.android.appui.statusbarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.melrevan.android.appui.R;
import com.melrevan.android.appui.util.StatusBarHelper;

public class StatusBarScrollView extends ScrollView {
    private int type;//1：使用paiding ；0不使用
    private int statusBarHeight;

    public StatusBarScrollView(Context context) {
        this(context, null);
    }

    public StatusBarScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    // 读取属性
    private void readAttributes(AttributeSet attrs) {
        statusBarHeight = StatusBarHelper.getStatusBarHeight();
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.StatusBarHeightView);
            type = a.getInt(R.styleable.StatusBarHeightView_use_model, 1);
            a.recycle();
        }
        updateLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In mode 0 the measure pass skips the ScrollView's own child measuring. updateLayout
        // fixes the height, then the width is filled from the spec while that height is kept.
        if (type == 0) {
            updateLayout();
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Accepts 1 for padding mode and 0 for height mode.
     */
    public void setStatusBarModel(int statusBarModel) {
        this.type = statusBarModel;
        updateLayout();
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        updateLayout();
    }

    private void updateLayout() {
        // Only the top padding is replaced; the left, right and bottom padding already set are
        // kept.
        if (type == 1) {
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(),
                    getPaddingBottom());
        } else {
            int statusBarHeight = 0;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                statusBarHeight = this.statusBarHeight;
            }
            setMeasuredDimension(getMeasuredWidth(), statusBarHeight);
        }
    }

}
