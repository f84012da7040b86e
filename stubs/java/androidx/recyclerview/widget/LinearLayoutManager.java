// Stand-in for androidx.recyclerview:recyclerview: LinearLayoutManager, items in one vertical or horizontal line.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items one after another from an anchor (the first visible item, or the position asked for by
 * scrollToPosition) until the visible space is full, and adds or recycles items at the edges while
 * scrolling. Subclasses (the grid) lay out a "chunk" (a row of spans) at a time.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;

    int mOrientation = VERTICAL;
    boolean mReverseLayout;
    boolean mStackFromEnd;
    boolean mSmoothScrollbarEnabled = true;
    boolean mRecycleChildrenOnDetach;
    int mPendingScrollPosition = RecyclerView.NO_POSITION;
    int mPendingScrollPositionOffset = INVALID_OFFSET;
    int mInitialPrefetchItemCount = 2;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        setReverseLayout(reverseLayout);
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, VERTICAL, false);
        if (attrs != null) {
            int orientation = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation",
                    VERTICAL);
            setOrientation(orientation);
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            requestLayout();
        }
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setReverseLayout(boolean reverseLayout) {
        mReverseLayout = reverseLayout;
        requestLayout();
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        mStackFromEnd = stackFromEnd;
        requestLayout();
    }

    public boolean getStackFromEnd() {
        return mStackFromEnd;
    }

    public void setSmoothScrollbarEnabled(boolean enabled) {
        mSmoothScrollbarEnabled = enabled;
    }

    public boolean isSmoothScrollbarEnabled() {
        return mSmoothScrollbarEnabled;
    }

    public void setRecycleChildrenOnDetach(boolean recycleChildrenOnDetach) {
        mRecycleChildrenOnDetach = recycleChildrenOnDetach;
    }

    public boolean getRecycleChildrenOnDetach() {
        return mRecycleChildrenOnDetach;
    }

    public void setInitialPrefetchItemCount(int itemCount) {
        mInitialPrefetchItemCount = itemCount;
    }

    public int getInitialPrefetchItemCount() {
        return mInitialPrefetchItemCount;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    // ---- geometry along the orientation ----

    int startAfterPadding() {
        return mOrientation == VERTICAL ? getPaddingTop() : getPaddingLeft();
    }

    int endAfterPadding() {
        return mOrientation == VERTICAL ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
    }

    int otherStart() {
        return mOrientation == VERTICAL ? getPaddingLeft() : getPaddingTop();
    }

    int otherEnd() {
        return mOrientation == VERTICAL ? getWidth() - getPaddingRight() : getHeight() - getPaddingBottom();
    }

    int decoratedStart(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedTop(child) - lp.topMargin
                : getDecoratedLeft(child) - lp.leftMargin;
    }

    int decoratedEnd(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedBottom(child) + lp.bottomMargin
                : getDecoratedRight(child) + lp.rightMargin;
    }

    int decoratedMeasurement(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin
                : getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    int decoratedMeasurementInOther(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin
                : getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    /** Places a measured child between start and end along the orientation, from otherStart across. */
    void placeChild(View child, int start, int end, int other) {
        int otherSize = decoratedMeasurementInOther(child);
        if (mOrientation == VERTICAL) {
            layoutDecoratedWithMargins(child, other, start, other + otherSize, end);
        } else {
            layoutDecoratedWithMargins(child, start, other, end, other + otherSize);
        }
    }

    void offsetChildren(int delta) {
        if (mOrientation == VERTICAL) {
            offsetChildrenVertical(delta);
        } else {
            offsetChildrenHorizontal(delta);
        }
    }

    // ---- chunks: one item here, one row of spans in the grid ----

    /** Lays out the chunk starting at pos with its start edge at coord; returns {size, next position}. */
    int[] layoutChunkForward(RecyclerView.Recycler recycler, RecyclerView.State state, int pos, int coord) {
        View view = recycler.getViewForPosition(pos);
        addView(view);
        measureChildWithMargins(view, 0, 0);
        int size = decoratedMeasurement(view);
        placeChild(view, coord, coord + size, otherStart());
        return new int[] {size, pos + 1};
    }

    /** Lays out the chunk ending at pos with its end edge at coord; returns {size, previous position}. */
    int[] layoutChunkBackward(RecyclerView.Recycler recycler, RecyclerView.State state, int pos, int coord) {
        View view = recycler.getViewForPosition(pos);
        addView(view, 0);
        measureChildWithMargins(view, 0, 0);
        int size = decoratedMeasurement(view);
        placeChild(view, coord - size, coord, otherStart());
        return new int[] {size, pos - 1};
    }

    /** The first position of the chunk holding pos. */
    int chunkStart(int pos, RecyclerView.State state) {
        return pos;
    }

    // ---- layout ----

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        int limitStart = startAfterPadding();
        int limitEnd = endAfterPadding();
        int anchorPos = 0;
        int anchorCoord = limitStart;
        boolean anchorAtEnd = false;
        if (mPendingScrollPosition != RecyclerView.NO_POSITION) {
            anchorPos = Math.max(0, Math.min(mPendingScrollPosition, itemCount - 1));
            View current = findViewByPosition(anchorPos);
            View first = firstValidChild();
            View last = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
            if (mPendingScrollPositionOffset != INVALID_OFFSET) {
                anchorCoord = limitStart + mPendingScrollPositionOffset;
            } else if (current != null && decoratedStart(current) >= limitStart && decoratedEnd(current) <= limitEnd
                    && first != null) {
                // Already fully visible: nothing moves.
                anchorPos = getPosition(first);
                anchorCoord = decoratedStart(first);
            } else if (current != null && decoratedEnd(current) > limitEnd
                    || current == null && last != null && anchorPos > getPosition(last)) {
                // Below the visible items: it is brought in at the end.
                anchorAtEnd = true;
                anchorCoord = limitEnd;
            }
        } else {
            View first = firstValidChild();
            if (first != null) {
                anchorPos = Math.min(getPosition(first), itemCount - 1);
                anchorCoord = decoratedStart(first);
                if (state.isMeasuring()) {
                    // the layout after a pass that only measures keeps this anchor, as a RecyclerView keeps its own
                    scrollToPositionWithOffset(anchorPos, anchorCoord - limitStart);
                }
            }
        }
        if (!anchorAtEnd) {
            anchorPos = chunkStart(anchorPos, state);
        }
        if (!state.isMeasuring()) {
            // a pass that only measures the content keeps the jump for the real layout after it
            mPendingScrollPosition = RecyclerView.NO_POSITION;
            mPendingScrollPositionOffset = INVALID_OFFSET;
        }

        detachAndScrapAttachedViews(recycler);

        int coord;
        int pos;
        int endCoord;
        boolean reachedEnd;
        int startCoord;
        if (anchorAtEnd) {
            coord = anchorCoord;
            pos = anchorPos;
            while (pos >= 0 && coord > limitStart) {
                int[] r = layoutChunkBackward(recycler, state, pos, coord);
                coord -= r[0];
                pos = r[1];
            }
            startCoord = coord;
            int back = pos;
            coord = anchorCoord;
            pos = anchorPos + 1;
            while (pos < itemCount && coord < limitEnd) {
                int[] r = layoutChunkForward(recycler, state, pos, coord);
                coord += r[0];
                pos = r[1];
            }
            endCoord = coord;
            reachedEnd = pos >= itemCount;
            pos = back;
        } else {
            coord = anchorCoord;
            pos = anchorPos;
            while (pos < itemCount && coord < limitEnd) {
                int[] r = layoutChunkForward(recycler, state, pos, coord);
                coord += r[0];
                pos = r[1];
            }
            endCoord = coord;
            reachedEnd = pos >= itemCount;

            coord = anchorCoord;
            pos = anchorPos - 1;
            while (pos >= 0 && coord > limitStart) {
                int[] r = layoutChunkBackward(recycler, state, pos, coord);
                coord -= r[0];
                pos = r[1];
            }
            startCoord = coord;
        }

        if (reachedEnd && endCoord < limitEnd && getChildCount() > 0) {
            int gap = limitEnd - endCoord;
            int room = pos >= 0 ? gap : Math.max(0, limitStart - startCoord);
            int shift = Math.min(gap, room);
            if (shift > 0) {
                offsetChildren(shift);
                startCoord += shift;
                while (pos >= 0 && startCoord > limitStart) {
                    int[] r = layoutChunkBackward(recycler, state, pos, startCoord);
                    startCoord -= r[0];
                    pos = r[1];
                }
                if (pos < 0 && startCoord > limitStart) {
                    offsetChildren(limitStart - startCoord);
                }
            }
        }
        if (pos < 0 && startCoord > limitStart && anchorAtEnd && getChildCount() > 0) {
            // Fewer items than the space: they start at the top rather than hang from the end.
            offsetChildren(limitStart - startCoord);
        }
        recycleOutside(recycler);
    }

    private View firstValidChild() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(child);
            if (holder != null && !holder.isRemoved() && holder.getLayoutPosition() != RecyclerView.NO_POSITION) {
                return child;
            }
        }
        return null;
    }

    void recycleOutside(RecyclerView.Recycler recycler) {
        int limitStart = startAfterPadding();
        int limitEnd = endAfterPadding();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (decoratedEnd(child) < limitStart || decoratedStart(child) > limitEnd) {
                removeAndRecycleViewAt(i, recycler);
            }
        }
    }

    // ---- scrolling ----

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mOrientation == HORIZONTAL) {
            return 0;
        }
        return scrollBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mOrientation == VERTICAL) {
            return 0;
        }
        return scrollBy(dx, recycler, state);
    }

    int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        int itemCount = state.getItemCount();
        int limitStart = startAfterPadding();
        int limitEnd = endAfterPadding();
        int consumed;
        if (delta > 0) {
            View last = getChildAt(getChildCount() - 1);
            int end = maxChildEnd();
            int nextPos = getPosition(last) + 1;
            while (end - delta < limitEnd && nextPos < itemCount) {
                int[] r = layoutChunkForward(recycler, state, nextPos, end);
                end += r[0];
                nextPos = r[1];
            }
            consumed = Math.min(delta, Math.max(0, end - limitEnd));
        } else {
            View first = getChildAt(0);
            int start = minChildStart();
            int prevPos = getPosition(first) - 1;
            while (start - delta > limitStart && prevPos >= 0) {
                int[] r = layoutChunkBackward(recycler, state, prevPos, start);
                start -= r[0];
                prevPos = r[1];
            }
            consumed = Math.max(delta, -Math.max(0, limitStart - start));
        }
        offsetChildren(-consumed);
        recycleOutside(recycler);
        return consumed;
    }

    private int maxChildEnd() {
        int max = Integer.MIN_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            max = Math.max(max, decoratedEnd(getChildAt(i)));
        }
        return max;
    }

    private int minChildStart() {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            min = Math.min(min, decoratedStart(getChildAt(i)));
        }
        return min;
    }

    @Override
    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        mPendingScrollPositionOffset = INVALID_OFFSET;
        requestLayout();
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        mPendingScrollPosition = position;
        mPendingScrollPositionOffset = offset;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        scrollToPosition(position);
    }

    // ---- visible items ----

    public int findFirstVisibleItemPosition() {
        View child = findOneVisibleChild(0, getChildCount(), false);
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        View child = findOneVisibleChild(0, getChildCount(), true);
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }

    public int findLastVisibleItemPosition() {
        View child = findOneVisibleChild(getChildCount() - 1, -1, false);
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }

    public int findLastCompletelyVisibleItemPosition() {
        View child = findOneVisibleChild(getChildCount() - 1, -1, true);
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }

    View findOneVisibleChild(int fromIndex, int toIndex, boolean completelyVisible) {
        int start = startAfterPadding();
        int end = endAfterPadding();
        int next = toIndex > fromIndex ? 1 : -1;
        for (int i = fromIndex; i != toIndex; i += next) {
            View child = getChildAt(i);
            int childStart = decoratedStart(child);
            int childEnd = decoratedEnd(child);
            if (completelyVisible) {
                if (childStart >= start && childEnd <= end) {
                    return child;
                }
            } else if (childStart < end && childEnd > start) {
                return child;
            }
        }
        return null;
    }

    @Override
    public View findViewByPosition(int position) {
        return super.findViewByPosition(position);
    }

    // ---- scroll bars ----

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return computeScrollOffset(state);
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return computeScrollExtent(state);
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return computeScrollRange(state);
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return computeScrollOffset(state);
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return computeScrollExtent(state);
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return computeScrollRange(state);
    }

    private int computeScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        View first = getChildAt(0);
        View last = getChildAt(getChildCount() - 1);
        int minPos = getPosition(first);
        int maxPos = getPosition(last);
        int laidOutArea = Math.abs(maxChildEnd() - minChildStart());
        int itemRange = Math.abs(minPos - maxPos) + 1;
        float avgSizePerRow = (float) laidOutArea / itemRange;
        return Math.round(minPos * avgSizePerRow + (startAfterPadding() - minChildStart()));
    }

    private int computeScrollExtent(RecyclerView.State state) {
        if (getChildCount() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        int laidOutArea = maxChildEnd() - minChildStart();
        return Math.min(endAfterPadding() - startAfterPadding(), laidOutArea);
    }

    private int computeScrollRange(RecyclerView.State state) {
        if (getChildCount() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        int laidOutArea = maxChildEnd() - minChildStart();
        int laidOutRange = Math.abs(getPosition(getChildAt(0)) - getPosition(getChildAt(getChildCount() - 1))) + 1;
        return (int) ((float) laidOutArea / laidOutRange * state.getItemCount());
    }
}
