/*
 * Reserves room for the status bar in one of two modes. With type 1 the status-bar height becomes
 * the top padding, so children are laid out below it. With type 0 the view measures itself to
 * exactly that height, whatever its children need. The height comes from StatusBarHelper at
 * construction and can be replaced, and each setter reapplies the mode at once.
 */
package com.melrevan.android.appui.statusbarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.melrevan.android.appui.R;
import com.melrevan.android.appui.util.StatusBarHelper;

public class StatusBarLinearLayout extends LinearLayout {
    /**
     * Read from the use_model attribute, defaulting to 1; a view built with no attributes keeps
     * Java's default of 0.
     */
    private int type;//1：使用paiding ；0不使用
    private int statusBarHeight;//状态栏高度

    public StatusBarLinearLayout(Context context) {
        this(context, null);
    }

    public StatusBarLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarLinearLayout(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    // 读取属性
    private void readAttributes(AttributeSet attrs) {
        statusBarHeight= StatusBarHelper.getStatusBarHeight();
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
        // Example: with a height of 72 on KitKat or later, updateLayout sets the measured height
        // to 72, and this call keeps it while taking the width from the spec. Below KitKat the
        // height is 0.
        if (type == 0) {
            updateLayout();
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    //1：使用paiding ；0不使用
    public void setStatusBarModel(int statusBarModel) {
        this.type = statusBarModel;
        updateLayout();
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    //设置状态栏高度为指定高度
    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        updateLayout();
    }

    private void updateLayout() {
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
