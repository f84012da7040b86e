/*
 * A NestedScrollView that forwards every scroll position change to one optional callback. The
 * callback gets the new and old x and y offsets in the order the framework reports them.
 */
package com.melrevan.android.appui.scroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 重写NestedScrollView,增加滑动监听事件
 */

public class SuperNestedScrollView extends NestedScrollView {
    /**
     * Holds a single listener: each call replaces the previous one, and passing null stops the
     * callbacks.
     */
    public void setOnScrollChangeListener0(OnScrollChangeListener onScrollChangeListener) {
        this.scrollChangeListener = onScrollChangeListener;
    }

    public interface OnScrollChangeListener {
        abstract void onScrollChanged(int scrollx, int scrolly, int oldscrollx, int oldscrolly);
    }

    private OnScrollChangeListener scrollChangeListener;
    public SuperNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public SuperNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parent's handling runs first, then the listener, if set, receives the same four values
     * unchanged.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener!=null){
            scrollChangeListener.onScrollChanged(l,t,oldl,oldt);
        }
    }
}
