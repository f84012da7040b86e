/*
 * A RecyclerView nested inside a ParentRecyclerView that forwards its own scroll-state changes to
 * the nearest ParentRecyclerView ancestor. The ancestor is searched again on every change, nothing
 * is cached, and a child with no such ancestor ignores the change.
 */
package com.melrevan.android.good.api.nestedscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套滑动中的子 RecyclerView
 *
 */
public class ChildRecyclerView extends RecyclerViewBase {

    public ChildRecyclerView(Context context) {
        this(context, null);
    }

    public ChildRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        final ParentRecyclerView parentRecyclerView = findParentRecyclerView();
        if (null == parentRecyclerView) return;
        // The parent replaces the source with itself when it notifies its container, so listeners
        // see the parent list even for changes that began in this child.
        parentRecyclerView.onScrollStateChanged(recyclerView, newState);
    }

    private ParentRecyclerView findParentRecyclerView() {
        ViewParent parent = getParent();
        if (null == parent) return null;
        // Climbs one ancestor per step until a ParentRecyclerView is found, returning null once
        // the chain runs out.
        while (!(parent instanceof ParentRecyclerView)) {
            parent = parent.getParent();
            if (null == parent) return null;
        }
        return (ParentRecyclerView) parent;
    }
}
