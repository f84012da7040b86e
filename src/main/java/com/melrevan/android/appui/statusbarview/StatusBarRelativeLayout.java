/*
 * A RelativeLayout that makes space for the status bar. In mode 1 it pads its top by the
 * status-bar height and measures normally; in mode 0 it sizes itself to just that height. The
 * height is taken from StatusBarHelper when constructed and may be overridden later.
 */
package com.melrevan.android.appui.statusbarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.melrevan.android.appui.R;
import com.melrevan.android.appui.util.StatusBarHelper;

public class StatusBarRelativeLayout extends RelativeLayout {
    private int type;//1：使用paiding ；0不使用
    private int statusBarHeight;

    public StatusBarRelativeLayout(Context context) {
        this(context, null);
    }

    public StatusBarRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    // 读取属性
    private void readAttributes(AttributeSet attrs) {
        statusBarHeight = StatusBarHelper.getStatusBarHeight();
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.StatusBarHeightView);
            // The default of 1 applies only when attributes exist; a view built in code with no
            // attributes leaves type at 0, the height-only mode.
            type = a.getInt(R.styleable.StatusBarHeightView_use_model, 1);
            a.recycle();
        }
        updateLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (type == 0) {
            updateLayout();
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setStatusBarModel(int statusBarModel) {
        this.type = statusBarModel;
        updateLayout();
    }

    /**
     * Replacing the height reapplies the current mode right away.
     */
    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        updateLayout();
    }

    /**
     * Any type other than 1 takes the height branch, which writes the measured size directly. The
     * local copy stays 0 below KitKat, so the view collapses there.
     */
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
