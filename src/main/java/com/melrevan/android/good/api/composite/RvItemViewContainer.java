/*
 * A ViewGroup that rebuilds its children from a ContainerAdapter and hands measuring and child
 * placement to a ContainerLayoutManager. populateItems first clears all children, and
 * onViewRemoved pushes each removed view into a recycle queue. The loop then takes views from that
 * queue before asking the adapter to create new ones, binds each by index, and finally appends an
 * optional sold-out fold cell. Margins are written into the MarginLayoutParams installed by the
 * constructor. spaceWidth is only stored and returned through its getter.
 */
package com.melrevan.android.good.api.composite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.Queue;

/**
 * rv child itemView 内容组装容器
 *
 */
public class RvItemViewContainer extends ViewGroup {

    /**
     * Filled by onViewRemoved and drained by populateItems, so views removed in one rebuild are
     * reused in the next.
     */
    private Queue<View> recycledViews = new LinkedList<>();
    private ContainerAdapter layoutAdapter;
    private ContainerLayoutManager layoutManager;
    private int spaceWidth;
    private boolean hasSelloutFoldView;

    public RvItemViewContainer(Context context) {
        this(context, null, null);
    }

    public RvItemViewContainer(Context context, ContainerAdapter layoutAdapter, ContainerLayoutManager layoutManager) {
        super(context);
        // getLayoutParams casts to MarginLayoutParams, so any params later set on this view must
        // be of that type or the margin setters will throw.
        setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setLayoutAdapter(layoutAdapter);
        setLayoutManager(layoutManager);
    }

    /**
     * Needs a non-null adapter, since getCount is called without a check. removeAllViews must come
     * first: it fires onViewRemoved for every old child, which refills the queue that the loop
     * below polls.
     */
    void populateItems() {
        removeAllViews();
        final int count = layoutAdapter.getCount();
        View child;
        for (int i = 0; i < count; i++) {
            child = null;
            if (!recycledViews.isEmpty()) {
                child = recycledViews.poll();
            }
            if (child == null) {
                child = layoutAdapter.onCreateView(getContext());
            }
            addView(child);
            // Binding happens after addView, so the adapter receives a view that already has this
            // container as its parent.
            layoutAdapter.onBindView(child, i);
        }
        // The fold cell is created fresh on every rebuild, because onViewRemoved never queues it
        // for reuse.
        final SelloutFoldViewCell selloutFoldView = layoutAdapter.onCreateSellOutView(getContext(), layoutAdapter.getData());
        if (null != selloutFoldView) {
            addView(selloutFoldView);
        }
        hasSelloutFoldView = null != selloutFoldView;
    }

    public boolean isHasSelloutFoldView() {
        return hasSelloutFoldView;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // A view is queued only while the queue size is at most getCount, so it can hold count + 1
        // views. Example: count 3 and size 3 still adds a fourth view, after which further
        // removals are dropped.
        if (recycledViews.size() <= layoutAdapter.getCount()) {
            if (!(child instanceof SelloutFoldViewCell)) {
                recycledViews.add(child);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (null == layoutManager) {
            throw new IllegalArgumentException("请设置LayoutManager");
        }
        layoutManager.onLayout(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with this container's own specs before the layout manager computes
        // the final size from them.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        if (null != layoutManager) {
            layoutManager.onMeasure(this, widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(layoutManager.getMeasureWidth(), layoutManager.getMeasureHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public MarginLayoutParams getLayoutParams() {
        return (MarginLayoutParams) super.getLayoutParams();
    }

    // set 左右边距
    public void setLeftRightSpace(int margin) {
        final MarginLayoutParams layoutParam = getLayoutParams();
        layoutParam.leftMargin = margin;
        layoutParam.rightMargin = margin;
    }

    // 设置四周边距
    public void setAllSpace(int margin) {
        final MarginLayoutParams layoutParam = getLayoutParams();
        layoutParam.leftMargin = margin;
        layoutParam.rightMargin = margin;
        layoutParam.topMargin = margin;
        layoutParam.bottomMargin = margin;
    }

    public void setSpaceWidth(int spaceWidth) {
        this.spaceWidth = spaceWidth;
    }

    private void setLayoutAdapter(ContainerAdapter layoutAdapter) {
        if (null != layoutAdapter) {
            // The adapter is attached to this container before it is stored, and a null adapter is
            // stored without attaching.
            layoutAdapter.attachTo(this);
        }
        this.layoutAdapter = layoutAdapter;
    }

    private void setLayoutManager(ContainerLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public int getSpaceWidth() {
        return spaceWidth;
    }

    public ContainerAdapter getLayoutAdapter() {
        return layoutAdapter;
    }

    public ContainerLayoutManager getLayoutManager() {
        return layoutManager;
    }
}
