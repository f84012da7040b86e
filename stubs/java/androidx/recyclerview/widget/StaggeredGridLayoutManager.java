// Stand-in for androidx.recyclerview:recyclerview: StaggeredGridLayoutManager, items in columns of different heights.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

/**
 * Places items from position 0 in the span that ends first (full-span items below all spans), keeping
 * the main-axis size and span of every item it has placed so that it can lay out any scroll offset:
 * only the items crossing the visible window are added as children.
 */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int GAP_HANDLING_NONE = 0;
    @Deprecated
    public static final int GAP_HANDLING_LAZY = 1;
    public static final int GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS = 2;

    private int mSpanCount;
    private int mOrientation;
    private int mGapStrategy = GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS;
    private boolean mReverseLayout;
    private int mScrollOffset;
    private int mPendingScrollPosition = RecyclerView.NO_POSITION;
    private int mPendingScrollOffset = 0;
    private int mContentEnd;
    private boolean mReachedEnd;
    private final SparseArray<int[]> mGeometry = new SparseArray<>();

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        mOrientation = orientation;
        setSpanCount(spanCount);
    }

    /**
     * Only spanCount and android:orientation are read here, and the context and style arguments
     * are ignored; unlike the library, this stub does not apply the reverseLayout attribute.
     */
    public StaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(attrs == null ? 1 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "spanCount", 1),
                attrs == null ? VERTICAL
                        : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation",
                                VERTICAL));
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        if (spanCount != mSpanCount) {
            mSpanCount = spanCount;
            mGeometry.clear();
            requestLayout();
        }
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation.");
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            mGeometry.clear();
            requestLayout();
        }
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setReverseLayout(boolean reverseLayout) {
        // The flag is only stored here: layoutWindow always places items from the start, and no
        // new layout is requested. The library lays items out from the end when this is set.
        mReverseLayout = reverseLayout;
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    public void setGapStrategy(int gapStrategy) {
        // Stored without the library's check, which throws IllegalArgumentException for values
        // other than GAP_HANDLING_NONE and GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS. Nothing in this
        // stub reads the value, so gaps are never filled by moving items between spans.
        mGapStrategy = gapStrategy;
    }

    public int getGapStrategy() {
        return mGapStrategy;
    }

    public void invalidateSpanAssignments() {
        mGeometry.clear();
        requestLayout();
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        if (mOrientation == HORIZONTAL) {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        mGeometry.clear();
        mScrollOffset = 0;
    }

    // ---- geometry ----

    private int viewportSize() {
        return mOrientation == VERTICAL ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int otherSize() {
        return mOrientation == VERTICAL ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Picks the span for a non-full-span item: the one that ends first. itemsSinceFullSpan counts the
     * items placed since the last full-span item.
     */
    int chooseSpan(int position, int[] spanEnds, int itemsSinceFullSpan) {
        int best = 0;
        for (int i = 1; i < spanEnds.length; i++) {
            if (spanEnds[i] < spanEnds[best]) {
                best = i;
            }
        }
        return best;
    }

    private int spanStart(int span) {
        return otherSize() * span / mSpanCount;
    }

    private int measureForSpan(View view, boolean fullSpan, int span) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        android.graphics.Rect insets = mRecyclerView.getItemDecorInsetsForChild(view);
        int width = fullSpan ? otherSize() : spanStart(span + 1) - spanStart(span);
        int otherMargins = mOrientation == VERTICAL ? insets.left + insets.right + lp.leftMargin + lp.rightMargin
                : insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
        int mainMargins = mOrientation == VERTICAL ? insets.top + insets.bottom + lp.topMargin + lp.bottomMargin
                : insets.left + insets.right + lp.leftMargin + lp.rightMargin;
        int otherDim = mOrientation == VERTICAL ? lp.width : lp.height;
        int mainDim = mOrientation == VERTICAL ? lp.height : lp.width;
        int otherSpec = getChildMeasureSpec(width, View.MeasureSpec.EXACTLY, otherMargins, otherDim, false);
        int mainSpec = getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, mainMargins, mainDim, true);
        if (mOrientation == VERTICAL) {
            view.measure(otherSpec, mainSpec);
            return view.getMeasuredHeight() + mainMargins;
        }
        view.measure(mainSpec, otherSpec);
        return view.getMeasuredWidth() + mainMargins;
    }

    /**
     * Lays out the window starting at offset; with stopAt >= 0 only walks geometry up to that position
     * and returns its start. Returns -1 otherwise.
     */
    private int layoutWindow(RecyclerView.Recycler recycler, RecyclerView.State state, int offset, int stopAt) {
        int itemCount = state.getItemCount();
        int[] spanEnds = new int[mSpanCount];
        int windowEnd = offset + viewportSize();
        int itemsSinceFullSpan = 0;
        int pos = 0;
        for (; pos < itemCount; pos++) {
            int minEnd = Integer.MAX_VALUE;
            for (int e : spanEnds) {
                minEnd = Math.min(minEnd, e);
            }
            if (stopAt < 0 && minEnd >= windowEnd) {
                break;
            }
            int[] geo = mGeometry.get(pos);
            View view = null;
            if (geo != null) {
                boolean cachedFull = geo[1] == 1;
                int cachedSpan = cachedFull ? 0 : chooseSpan(pos, spanEnds, itemsSinceFullSpan);
                int cachedStart = cachedFull ? maxOf(spanEnds) : spanEnds[cachedSpan];
                boolean beforeWindow = cachedStart + geo[0] <= offset;
                if (stopAt >= 0 || beforeWindow) {
                    if (pos == stopAt) {
                        return cachedStart;
                    }
                    if (cachedFull) {
                        Arrays.fill(spanEnds, cachedStart + geo[0]);
                        itemsSinceFullSpan = 0;
                    } else {
                        spanEnds[cachedSpan] = cachedStart + geo[0];
                        itemsSinceFullSpan++;
                    }
                    continue;
                }
            }
            view = recycler.getViewForPosition(pos);
            LayoutParams vlp = (LayoutParams) view.getLayoutParams();
            boolean fullSpan = vlp.mFullSpan;
            int span = fullSpan ? 0 : chooseSpan(pos, spanEnds, itemsSinceFullSpan);
            int size = measureForSpan(view, fullSpan, span);
            vlp.mSpanIndex = span;
            int start;
            if (fullSpan) {
                start = maxOf(spanEnds);
                Arrays.fill(spanEnds, start + size);
                itemsSinceFullSpan = 0;
            } else {
                start = spanEnds[span];
                spanEnds[span] = start + size;
                itemsSinceFullSpan++;
            }
            mGeometry.put(pos, new int[] {size, fullSpan ? 1 : 0, span});
            if (pos == stopAt) {
                if (view != null) {
                    recycler.recycleView(view);
                }
                return start;
            }
            if (stopAt < 0 && start + size > offset && start < windowEnd) {
                addView(view);
                int mainStart = (mOrientation == VERTICAL ? getPaddingTop() : getPaddingLeft()) + start - offset;
                int otherStart = (mOrientation == VERTICAL ? getPaddingLeft() : getPaddingTop())
                        + (fullSpan ? 0 : spanStart(span));
                int otherLen = fullSpan ? otherSize() : spanStart(span + 1) - spanStart(span);
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                android.graphics.Rect insets = lp.mDecorInsets;
                if (mOrientation == VERTICAL) {
                    view.layout(otherStart + insets.left + lp.leftMargin, mainStart + insets.top + lp.topMargin,
                            otherStart + otherLen - insets.right - lp.rightMargin,
                            mainStart + size - insets.bottom - lp.bottomMargin);
                } else {
                    view.layout(mainStart + insets.left + lp.leftMargin, otherStart + insets.top + lp.topMargin,
                            mainStart + size - insets.right - lp.rightMargin,
                            otherStart + otherLen - insets.bottom - lp.bottomMargin);
                }
            } else {
                recycler.recycleView(view);
            }
        }
        int maxEnd = 0;
        for (int e : spanEnds) {
            maxEnd = Math.max(maxEnd, e);
        }
        mReachedEnd = pos >= itemCount;
        mContentEnd = mReachedEnd ? maxEnd : Math.max(maxEnd, windowEnd + 1);
        return -1;
    }

    private static int maxOf(int[] values) {
        int max = 0;
        for (int v : values) {
            max = Math.max(max, v);
        }
        return max;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mGeometry.clear();
            mScrollOffset = 0;
            return;
        }
        if (state.didStructureChange()) {
            mGeometry.clear();
        }
        detachAndScrapAttachedViews(recycler);
        if (mPendingScrollPosition != RecyclerView.NO_POSITION) {
            int target = Math.min(mPendingScrollPosition, state.getItemCount() - 1);
            int start = layoutWindow(recycler, state, 0, target);
            mScrollOffset = Math.max(0, start - mPendingScrollOffset);
            mPendingScrollPosition = RecyclerView.NO_POSITION;
            mPendingScrollOffset = 0;
        }
        layoutWindow(recycler, state, mScrollOffset, -1);
        if (mReachedEnd && mScrollOffset > 0 && mContentEnd - mScrollOffset < viewportSize()) {
            detachAndScrapAttachedViews(recycler);
            mScrollOffset = Math.max(0, mContentEnd - viewportSize());
            layoutWindow(recycler, state, mScrollOffset, -1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        int target = Math.max(0, mScrollOffset + delta);
        detachAndScrapAttachedViews(recycler);
        layoutWindow(recycler, state, target, -1);
        if (mReachedEnd && mContentEnd - target < viewportSize()) {
            int clamped = Math.max(0, Math.min(target, mContentEnd - viewportSize()));
            if (clamped != target) {
                target = clamped;
                detachAndScrapAttachedViews(recycler);
                layoutWindow(recycler, state, target, -1);
            }
        }
        int consumed = target - mScrollOffset;
        mScrollOffset = target;
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        mPendingScrollOffset = 0;
        requestLayout();
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        mPendingScrollPosition = position;
        mPendingScrollOffset = offset;
        requestLayout();
    }

    // ---- visible positions per span ----

    private boolean isVisible(View child, boolean completely) {
        int start = mOrientation == VERTICAL ? getPaddingTop() : getPaddingLeft();
        int end = start + viewportSize();
        int childStart = mOrientation == VERTICAL ? getDecoratedTop(child) : getDecoratedLeft(child);
        int childEnd = mOrientation == VERTICAL ? getDecoratedBottom(child) : getDecoratedRight(child);
        if (completely) {
            return childStart >= start && childEnd <= end;
        }
        return childStart < end && childEnd > start;
    }

    private int[] findPositions(int[] into, boolean first, boolean completely) {
        if (into == null) {
            into = new int[mSpanCount];
        } else if (into.length < mSpanCount) {
            throw new IllegalArgumentException("Provided int[]'s size must be more than or equal to span count. "
                    + "Expected:" + mSpanCount + ", array size:" + into.length);
        }
        Arrays.fill(into, 0, mSpanCount, RecyclerView.NO_POSITION);
        int count = getChildCount();
        for (int k = 0; k < count; k++) {
            View child = getChildAt(first ? k : count - 1 - k);
            if (!isVisible(child, completely)) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int position = getPosition(child);
            for (int span = 0; span < mSpanCount; span++) {
                if ((lp.mFullSpan || lp.mSpanIndex == span) && into[span] == RecyclerView.NO_POSITION) {
                    into[span] = position;
                }
            }
        }
        return into;
    }

    public int[] findFirstVisibleItemPositions(int[] into) {
        return findPositions(into, true, false);
    }

    public int[] findFirstCompletelyVisibleItemPositions(int[] into) {
        return findPositions(into, true, true);
    }

    public int[] findLastVisibleItemPositions(int[] into) {
        return findPositions(into, false, false);
    }

    public int[] findLastCompletelyVisibleItemPositions(int[] into) {
        return findPositions(into, false, true);
    }

    // ---- scroll bars ----

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return Math.min(viewportSize(), mContentEnd);
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mContentEnd;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return Math.min(viewportSize(), mContentEnd);
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return mContentEnd;
    }

    /** Item layout params: the span the item was put in, or full span across all of them. */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;
        boolean mFullSpan;
        int mSpanIndex = INVALID_SPAN_ID;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(RecyclerView.LayoutParams source) {
            super(source);
        }

        public void setFullSpan(boolean fullSpan) {
            mFullSpan = fullSpan;
        }

        public boolean isFullSpan() {
            return mFullSpan;
        }

        public final int getSpanIndex() {
            return mSpanIndex;
        }
    }
}
