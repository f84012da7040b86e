/*
 * Refresh footer that reacts to nothing: it ignores state changes, reports no support for the
 * no-more-data state and asks for no delay on finish.
 */
package com.melrevan.android.fresh.main;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class EmptyLayoutFooter extends InternalClassics<EmptyLayoutFooter> implements RefreshFooter {
    public EmptyLayoutFooter(Context context) {
        this(context, null);
    }

    public EmptyLayoutFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Zero means no extra delay, in milliseconds, before the footer is hidden after loading
        // finishes.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }
}
