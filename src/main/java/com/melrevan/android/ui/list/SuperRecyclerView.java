/*
 * RecyclerView that picks its layout manager from XML attributes or setters and wraps any adapter
 * given to it, so that stored header and footer views surround the real items. Headers and footers
 * are kept in sorted lists. setAdapter copies them into a new HeaderViewRecyclerAdapter, and views
 * added later go into both the list and the current wrapper. Every layout change builds a new
 * manager, then reapplies the grid span lookup and the scroll switch. For that reason layoutType,
 * mOrientation, spanCount and enableScroll must be set before updateLayoutManager runs.
 */
package com.melrevan.android.ui.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.ui.IntArrayUtils;
import com.melrevan.android.ui.R;
import com.melrevan.android.ui.list.manager.SuperGridLayoutManager;
import com.melrevan.android.ui.list.manager.SuperLinearLayoutManager;
import com.melrevan.android.ui.list.manager.SuperStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SuperRecyclerView extends RecyclerView {
    private int mOrientation = RecyclerView.VERTICAL;//默认垂直滚动
    /**
     * 0 builds a linear manager, 1 a grid and 2 a staggered grid; addHeader, addFooter and
     * updateSpanSizeLookup also branch on this value.
     */
    private int layoutType = 0;// 默认为列表
    private int spanCount = 1;//单行或者单列
    private InternalHeaderComparator headerComparator;
    private InternalFooterComparator footerComparator;
    /**
     * Null until setAdapter first runs; getRealHeaderCount and the span lookup read the header and
     * footer counts through this wrapper.
     */
    private HeaderViewRecyclerAdapter headerAdapter;
    /**
     * Kept in the order the comparators give and copied into each new wrapper, so views added
     * before setAdapter are not lost.
     */
    private List<View> headerViews = new ArrayList<>();
    private List<View> footerViews = new ArrayList<>();
    //Private variables
    private boolean enableScroll = true;
    private LayoutManager mLayoutManager;
    //Private state
    private boolean headerFooterEnabled = true;

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        initView();
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    private void readAttributes(AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, each getter returns the field's
        // current default.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.SuperRecyclerView);
        mOrientation = attributes.getInt(R.styleable.SuperRecyclerView_srv_scroll_orientation, mOrientation);
        layoutType = attributes.getInt(R.styleable.SuperRecyclerView_srv_layout_type, layoutType);
        spanCount = attributes.getInt(R.styleable.SuperRecyclerView_srv_span_count, spanCount);
        enableScroll = attributes.getBoolean(R.styleable.SuperRecyclerView_srv_enable_scroll, enableScroll);
        attributes.recycle();

        footerComparator = new InternalFooterComparator();
        headerComparator = new InternalHeaderComparator();
    }

    private void initView() {
        // Over-scroll is turned off on a later main-thread pass, after the constructor has
        // returned.
        post(new Runnable() {
            @Override
            public void run() {
                setOverScrollMode(OVER_SCROLL_NEVER);
            }
        });
        updateLayoutManager();
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        updateLayoutManager();
    }

    public void setLayoutType(int layoutType, int scrollOrientation) {
        this.layoutType = layoutType;
        this.mOrientation = scrollOrientation;
        updateLayoutManager();
    }

    public void setLayoutType(int layoutType, int scrollOrientation, int spanCount) {
        this.layoutType = layoutType;
        this.mOrientation = scrollOrientation;
        this.spanCount = spanCount;
        updateLayoutManager();
    }

    /**
     * Any layoutType other than 0, 1 or 2 leaves mLayoutManager unchanged, so the previous
     * manager, or null on the first call, is set again.
     */
    private void updateLayoutManager() {
        if (0 == this.layoutType) {//默认为列表
            mLayoutManager = new SuperLinearLayoutManager(getContext(), mOrientation, false);
        } else if (1 == this.layoutType) {
            mLayoutManager = new SuperGridLayoutManager(getContext(), spanCount, mOrientation, false);
        } else if (2 == this.layoutType) {
            mLayoutManager = new SuperStaggeredGridLayoutManager(spanCount, mOrientation);
        }
        setLayoutManager(mLayoutManager);
        updateSpanSizeLookup();

        // Each call builds a new manager, so the stored scroll flag is pushed onto it again.
        setEnableScroll(enableScroll);
    }

    /**
     * 解决嵌套的滑动冲突 可滑动关闭 但是关闭滑动又无法滚动
     *
     * @param enableScroll
     */
    public void setEnableScroll(boolean enableScroll) {
        if (mLayoutManager instanceof SuperLinearLayoutManager) {
            ((SuperLinearLayoutManager) mLayoutManager).setCanScroll(enableScroll);
        } else if (mLayoutManager instanceof SuperGridLayoutManager) {
            ((SuperGridLayoutManager) mLayoutManager).setCanScroll(enableScroll);
        } else if (mLayoutManager instanceof SuperStaggeredGridLayoutManager) {
            ((SuperStaggeredGridLayoutManager) mLayoutManager).setCanScroll(enableScroll);
        }
    }

    /**
     * Add a header view
     *
     * @param view View to add
     */
    public void addHeader(View view) {
        if (!headerFooterEnabled)
            return;
        // Untagged headers get 4; only a header tagged with the integer 10 is moved behind the
        // rest by the comparator.
        if (null == view.getTag()) {
            view.setTag(4);
        }
        if (null == view.getLayoutParams()) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // In a staggered grid the view gets full-span params copied from its current ones, so it
        // covers every column.
        if (2 == layoutType) {
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(view.getLayoutParams());
            params.setFullSpan(true);
            view.setLayoutParams(params);
        }
        // The sort that follows is stable, so headers not tagged 10 keep their insertion order.
        headerViews.add(view);
        // Sort header Views
        Collections.sort(headerViews, headerComparator);
        if (null != headerAdapter) {
            // This only reaches a wrapper that already exists; otherwise setAdapter copies the
            // whole list later.
            headerAdapter.addHeaderView(view);
        }
        // Status has changed
        updateSpanSizeLookup();
    }

    /**
     * Add a footer view,如果tag == 2 则保留该tag并排在最后，否则tag设为6.
     *
     * @param view View to add
     */
    public void addFooter(View view) {
        if (!headerFooterEnabled)
            return;
        Object tag = view.getTag();
        if (Integer.valueOf(2) != tag) {
            view.setTag(6);
        }
        if (null == view.getLayoutParams()) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (2 == layoutType) {
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(view.getLayoutParams());
            params.setFullSpan(true);
            view.setLayoutParams(params);
        }
        // As with headers, the stable sort keeps footers not tagged 2 in insertion order, ahead of
        // any tagged 2.
        footerViews.add(view);
        // Sort footer Views
        Collections.sort(footerViews, footerComparator);
        if (null != headerAdapter) {
            headerAdapter.addFooterView(view);
        }
        // Status has changed
        updateSpanSizeLookup();
    }

    private void updateSpanSizeLookup() {
        // Only a grid (layoutType 1) with at least one header or footer gets the lookup; the cast
        // holds because updateLayoutManager builds a SuperGridLayoutManager for that type.
        if (!CollectionUtils.isEmpty(headerViews) || !CollectionUtils.isEmpty(footerViews)) {
            if (1 == layoutType) {
                ((SuperGridLayoutManager) mLayoutManager).setSpanSizeLookup(new InternalSpanSizeLookup(null));
            }
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void setAdapter(Adapter adapter) {
        // Passing the adapter that is already wrapped keeps the existing wrapper and its views and
        // skips the rebuild.
        if (null == headerAdapter || adapter != headerAdapter.getWrappedAdapter()) {
            headerAdapter = new HeaderViewRecyclerAdapter(adapter);
            headerAdapter.addHeaderView(headerViews.toArray(new View[headerViews.size()]));
            headerAdapter.addFooterView(footerViews.toArray(new View[footerViews.size()]));
            super.setAdapter(headerAdapter);
        }
        headerAdapter.notifyDataSetChanged();
        if (null != headerAdapter.getWrappedAdapter()) {
            headerAdapter.getWrappedAdapter().notifyDataSetChanged();
        }
        requestLayout();
    }

    /**
     * Sets the adapter directly, with no header or footer wrapper, and leaves headerAdapter as it
     * was.
     */
    public void setAdapterOld(@SuppressWarnings("rawtypes") Adapter adapter) {
        super.setAdapter(adapter);
    }

    /**
     * When the flag is true, returns the last completely visible position, else the last partly
     * visible one. Positions are those of the adapter set on the view, so they include headers
     * when the wrapper is in place. Returns 0 for any other or missing manager.
     */
    public int getLastPosition(boolean findFirstCompletelyVisibleItemPosition) {
        if (mLayoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) mLayoutManager;
            return findFirstCompletelyVisibleItemPosition ? gridLayoutManager.findLastCompletelyVisibleItemPosition() : gridLayoutManager.findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager s = ((StaggeredGridLayoutManager) mLayoutManager);
            int[] span = new int[this.spanCount];
            // Per-span results are reduced to one: the smallest last-complete position or the
            // largest last-visible one, so spans giving {7,9} yield 7 or 9.
            return findFirstCompletelyVisibleItemPosition ? IntArrayUtils.min(s.findLastCompletelyVisibleItemPositions(span)) : IntArrayUtils.max(s.findLastVisibleItemPositions(span));
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mLayoutManager;
            return findFirstCompletelyVisibleItemPosition ? linearLayoutManager.findLastCompletelyVisibleItemPosition() : linearLayoutManager.findLastVisibleItemPosition();
        }
        return 0;
    }

    //--------------------------------------Adapter与LayoutManager辅助类-------------------------------------------------//

    /**
     * 获取真实的 headerCount
     */
    public int getRealHeaderCount() {
        // Only valid after setAdapter has created the wrapper, since it reads headerAdapter.
        return headerAdapter.getHeaderCount();
    }

    private static final class InternalHeaderComparator implements Comparator<View> {
        @Override
        public int compare(final View o1, final View o2) {

            // Tag 10 sorts after other views; two views with neither tagged 10 compare equal and
            // keep their order.
            if (o1.getTag() instanceof Integer && 10 == (int) o1.getTag())
                return 1;

            if (o2.getTag() instanceof Integer && 10 == (int) o2.getTag())
                return -1;

            return 0;
        }
    }

    private static final class InternalFooterComparator implements Comparator<View> {
        @Override
        public int compare(final View o1, final View o2) {

            // Same rule as for headers, with tag 2 sorting last.
            if (o1.getTag() instanceof Integer && 2 == (int) o1.getTag())
                return 1;

            if (o2.getTag() instanceof Integer && 2 == (int) o2.getTag())
                return -1;

            return 0;
        }
    }


    private final class InternalSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        /**
         * Always null as built in updateSpanSizeLookup, so header and footer rows take spanCount.
         */
        private GridLayoutManager.SpanSizeLookup delegate;

        public InternalSpanSizeLookup(GridLayoutManager.SpanSizeLookup delegate) {
            this.delegate = delegate;
        }

        @Override
        public int getSpanSize(int position) {
            //If is a Header or Footer position then the spanSize = spanCount
            if (position >= getRealHeaderCount() && position < (getAdapter().getItemCount() - headerAdapter.getFooterCount())) {
                // Content rows run from the header count up to the total minus the footers. With
                // spanCount 3, 1 header, 10 items and 1 footer, positions 1 to 10 take one span
                // each, while 0 and 11 take all 3.
                return 1;
            }
            return null == delegate ? spanCount : delegate.getSpanSize(position);
        }
    }

}
