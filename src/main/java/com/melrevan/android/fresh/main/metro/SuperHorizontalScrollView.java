/*
 * A horizontal scroll view that reports every scroll offset change to one optional listener; the
 * menu grid uses this to move its progress bar.
 */
package com.melrevan.android.fresh.main.metro;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * desc :监听滚动的 HorizontalScrollView
 */
public class SuperHorizontalScrollView extends HorizontalScrollView {
    private OnHorizontalScrollViewScrollListener listener;

    public SuperHorizontalScrollView(Context context) {
        super(context);
    }

    public SuperHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base handling runs first, then the listener receives the same offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setListener(OnHorizontalScrollViewScrollListener listener) {
        // A new listener replaces the previous one, and null stops the callbacks.
        this.listener = listener;
    }

    public interface OnHorizontalScrollViewScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
