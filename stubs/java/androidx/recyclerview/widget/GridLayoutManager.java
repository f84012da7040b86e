// Stand-in for androidx.recyclerview:recyclerview: GridLayoutManager, items in rows of spans.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A LinearLayoutManager whose chunk is a row (a column when horizontal): consecutive items fill the
 * row while their span sizes fit in spanCount; each gets spanSize/spanCount of the row's width and the
 * row is as tall as its tallest item.
 */
public class GridLayoutManager extends LinearLayoutManager {

    public static final int DEFAULT_SPAN_COUNT = -1;

    int mSpanCount = DEFAULT_SPAN_COUNT;
    SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        int spanCount = attrs == null ? 1
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "spanCount", 1);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount == mSpanCount) {
            return;
        }
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
        mSpanSizeLookup.invalidateSpanIndexCache();
        requestLayout();
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup == null ? new DefaultSpanSizeLookup() : spanSizeLookup;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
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

    private int spanSize(int pos) {
        int size = mSpanSizeLookup.getSpanSize(pos);
        // Span sizes above spanCount are clamped to spanCount here, and sizes below 1 are raised
        // to 1. The library throws IllegalArgumentException when an item asks for more spans than
        // the grid has.
        return Math.max(1, Math.min(size, mSpanCount));
    }

    @Override
    int chunkStart(int pos, RecyclerView.State state) {
        int rowStart = 0;
        int used = 0;
        for (int i = 0; i <= pos && i < state.getItemCount(); i++) {
            int s = spanSize(i);
            if (used + s > mSpanCount) {
                rowStart = i;
                used = 0;
            }
            used += s;
        }
        return rowStart;
    }

    @Override
    int[] layoutChunkForward(RecyclerView.Recycler recycler, RecyclerView.State state, int pos, int coord) {
        int end = pos;
        int used = 0;
        while (end < state.getItemCount()) {
            int s = spanSize(end);
            if (used + s > mSpanCount && end > pos) {
                break;
            }
            used += s;
            end++;
        }
        View[] views = new View[end - pos];
        for (int i = pos; i < end; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            views[i - pos] = view;
        }
        int size = layoutRow(views, pos, coord, true);
        return new int[] {size, end};
    }

    @Override
    int[] layoutChunkBackward(RecyclerView.Recycler recycler, RecyclerView.State state, int pos, int coord) {
        int start = chunkStart(pos, state);
        View[] views = new View[pos - start + 1];
        for (int i = start; i <= pos; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view, i - start);
            views[i - start] = view;
        }
        int size = layoutRow(views, start, coord, false);
        return new int[] {size, start - 1};
    }

    private int layoutRow(View[] views, int firstPos, int coord, boolean forward) {
        int total = otherEnd() - otherStart();
        int[] borders = new int[mSpanCount + 1];
        int base = total / mSpanCount;
        int rest = total % mSpanCount;
        int consumed = 0;
        int err = 0;
        for (int i = 1; i <= mSpanCount; i++) {
            int size = base;
            err += rest;
            if (err > 0 && mSpanCount - err < rest) {
                size += 1;
                err -= mSpanCount;
            }
            consumed += size;
            borders[i] = consumed;
        }
        int maxSize = 0;
        int spanIndex = 0;
        int[] spanStarts = new int[views.length];
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            int s = spanSize(firstPos + i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            lp.mSpanIndex = spanIndex;
            lp.mSpanSize = s;
            spanStarts[i] = borders[spanIndex];
            int spanWidth = borders[spanIndex + s] - borders[spanIndex];
            measureInSpan(view, spanWidth);
            maxSize = Math.max(maxSize, decoratedMeasurement(view));
            spanIndex += s;
        }
        // Items shorter than the tallest keep their own size here, aligned to the row's leading
        // edge. The library measures such items again so they take the row's full size.
        int start = forward ? coord : coord - maxSize;
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            int size = decoratedMeasurement(view);
            // Spans are placed from the left whatever the layout direction. In a right-to-left
            // vertical grid the library mirrors them, putting span 0 at the right.
            placeChild(view, start, start + size, otherStart() + spanStarts[i]);
        }
        return maxSize;
    }

    private void measureInSpan(View view, int spanWidth) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        android.graphics.Rect insets = mRecyclerView.getItemDecorInsetsForChild(view);
        int otherMargins = mOrientation == VERTICAL ? insets.left + insets.right + lp.leftMargin + lp.rightMargin
                : insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
        int mainMargins = mOrientation == VERTICAL ? insets.top + insets.bottom + lp.topMargin + lp.bottomMargin
                : insets.left + insets.right + lp.leftMargin + lp.rightMargin;
        int otherDim = mOrientation == VERTICAL ? lp.width : lp.height;
        int mainDim = mOrientation == VERTICAL ? lp.height : lp.width;
        int otherSpec = getChildMeasureSpec(spanWidth, View.MeasureSpec.EXACTLY, otherMargins, otherDim, false);
        int mainSpec = getChildMeasureSpec(mOrientation == VERTICAL ? getHeight() : getWidth(),
                mOrientation == VERTICAL ? getHeightMode() : getWidthMode(), mainMargins, mainDim, true);
        if (mOrientation == VERTICAL) {
            view.measure(otherSpec, mainSpec);
        } else {
            view.measure(mainSpec, otherSpec);
        }
    }

    @Override
    int decoratedMeasurementInOther(View child) {
        return super.decoratedMeasurementInOther(child);
    }

    /** Tells how many spans each position takes. */
    public abstract static class SpanSizeLookup {
        private boolean mCacheSpanIndices;

        public abstract int getSpanSize(int position);

        public void setSpanIndexCacheEnabled(boolean cacheSpanIndices) {
            mCacheSpanIndices = cacheSpanIndices;
        }

        /**
         * Both cache switches are accepted but nothing is cached here, so span indices and span
         * groups are always recomputed by scanning from position 0. The library keeps caches when
         * they are enabled and clears them through the invalidate methods.
         */
        public void setSpanGroupIndexCacheEnabled(boolean cacheSpanGroupIndices) {
        }

        public void invalidateSpanIndexCache() {
        }

        public void invalidateSpanGroupIndexCache() {
        }

        public boolean isSpanIndexCacheEnabled() {
            return mCacheSpanIndices;
        }

        public int getSpanIndex(int position, int spanCount) {
            int positionSpanSize = getSpanSize(position);
            if (positionSpanSize == spanCount) {
                return 0;
            }
            int span = 0;
            for (int i = 0; i < position; i++) {
                int size = getSpanSize(i);
                span += size;
                if (span == spanCount) {
                    span = 0;
                } else if (span > spanCount) {
                    span = size;
                }
            }
            if (span + positionSpanSize <= spanCount) {
                return span;
            }
            return 0;
        }

        public int getSpanGroupIndex(int adapterPosition, int spanCount) {
            int span = 0;
            int group = 0;
            int positionSpanSize = getSpanSize(adapterPosition);
            for (int i = 0; i < adapterPosition; i++) {
                int size = getSpanSize(i);
                span += size;
                if (span == spanCount) {
                    span = 0;
                    group++;
                } else if (span > spanCount) {
                    span = size;
                    group++;
                }
            }
            if (span + positionSpanSize > spanCount) {
                group++;
            }
            return group;
        }
    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }

        @Override
        public int getSpanIndex(int position, int spanCount) {
            return position % spanCount;
        }
    }

    /** Item layout params telling the item's span index and size in its row. */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;
        int mSpanIndex = INVALID_SPAN_ID;
        int mSpanSize = 0;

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

        public int getSpanIndex() {
            return mSpanIndex;
        }

        public int getSpanSize() {
            return mSpanSize;
        }
    }
}
