// Stand-in for androidx.viewpager2:viewpager2: ViewPager2, full-size adapter pages in a RecyclerView that snaps to one page.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Its single child is a RecyclerView with a LinearLayoutManager in the pager's orientation; every
 * page fills the pager. setCurrentItem scrolls to the page and tells the callbacks; a drag settles on
 * the nearest page when released.
 */
public final class ViewPager2 extends ViewGroup {

    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private final PagerRecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    /**
     * The stub saves no instance state, so unlike the library the current page is not restored
     * after recreation.
     */
    private int mCurrentItem;
    private int mScrollState = SCROLL_STATE_IDLE;
    private boolean mUserInputEnabled = true;
    private int mOffscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private PageTransformer mPageTransformer;
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            clampCurrentItem();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            clampCurrentItem();
        }
    };

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new PagerRecyclerView(context);
        mRecyclerView.setId(View.generateViewId());
        mLayoutManager = new LinearLayoutManager(context, ORIENTATION_HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp.width != LayoutParams.MATCH_PARENT || lp.height != LayoutParams.MATCH_PARENT) {
                    throw new IllegalStateException("Pages must fill the whole ViewPager2 (use match_parent)");
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrollState != SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                dispatchScrolled();
            }
        });
        attachViewToParent(mRecyclerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private final class PagerRecyclerView extends RecyclerView {
        PagerRecyclerView(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            return mUserInputEnabled && super.onInterceptTouchEvent(e);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            return mUserInputEnabled && super.onTouchEvent(e);
        }

        @Override
        public boolean fling(int velocityX, int velocityY) {
            // Pages settle on release instead of flinging freely.
            return false;
        }
    }

    private int pageSize() {
        return mLayoutManager.getOrientation() == ORIENTATION_HORIZONTAL
                ? mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight()
                : mRecyclerView.getHeight() - mRecyclerView.getPaddingTop() - mRecyclerView.getPaddingBottom();
    }

    /** Snaps to the page covering most of the pager after a drag. */
    private void settle() {
        int size = pageSize();
        View first = mRecyclerView.getChildCount() > 0 ? mRecyclerView.getChildAt(0) : null;
        if (first == null || size <= 0) {
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        int position = mRecyclerView.getChildLayoutPosition(first);
        int start = mLayoutManager.getOrientation() == ORIENTATION_HORIZONTAL ? first.getLeft() : first.getTop();
        int offset = -start;
        // Unlike the library's snap helper, the target depends only on how far the first visible
        // page has scrolled off. More than half a page moves forward: with size 1000 and left
        // -600, the offset of 600 is over 500, which gives position + 1.
        int target = offset > size / 2 ? position + 1 : position;
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null) {
            target = Math.max(0, Math.min(target, adapter.getItemCount() - 1));
        }
        setScrollState(SCROLL_STATE_SETTLING);
        setCurrentItemInternal(target);
    }

    private void setScrollState(int state) {
        if (mScrollState == state) {
            return;
        }
        mScrollState = state;
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageScrollStateChanged(state);
        }
    }

    private void dispatchScrolled() {
        int size = pageSize();
        View first = mRecyclerView.getChildCount() > 0 ? mRecyclerView.getChildAt(0) : null;
        if (first == null || size <= 0) {
            return;
        }
        int position = mRecyclerView.getChildLayoutPosition(first);
        int start = mLayoutManager.getOrientation() == ORIENTATION_HORIZONTAL ? first.getLeft() : first.getTop();
        int offsetPx = -start;
        float offset = (float) offsetPx / size;
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageScrolled(position, offset, offsetPx);
        }
        if (mPageTransformer != null) {
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View page = mRecyclerView.getChildAt(i);
                int pageStart = mLayoutManager.getOrientation() == ORIENTATION_HORIZONTAL ? page.getLeft()
                        : page.getTop();
                mPageTransformer.transformPage(page, (float) pageStart / size);
            }
        }
    }

    // ---- adapter ----

    @SuppressWarnings("rawtypes")
    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mRecyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mDataObserver);
        }
        mRecyclerView.setAdapter(adapter);
        // The library keeps an item set before any adapter and moves to it once an adapter is
        // attached. The stub always starts a new adapter at page 0 and drops a setCurrentItem call
        // made without an adapter.
        mCurrentItem = 0;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
            if (adapter.getItemCount() > 0) {
                for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageSelected(0);
                }
            }
        }
    }

    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    private void clampCurrentItem() {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        int clamped = Math.max(0, Math.min(mCurrentItem, count - 1));
        if (count > 0 && clamped != mCurrentItem) {
            setCurrentItemInternal(clamped);
        }
    }

    // ---- current item ----

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == mCurrentItem && mScrollState == SCROLL_STATE_IDLE) {
            return;
        }
        // The smooth flag only changes the reported states. The move is always an instant jump,
        // with SETTLING and then IDLE reported in this same call, where the library animates the
        // scroll.
        if (smoothScroll) {
            setScrollState(SCROLL_STATE_SETTLING);
        }
        setCurrentItemInternal(item);
    }

    private void setCurrentItemInternal(int item) {
        boolean changed = item != mCurrentItem;
        mCurrentItem = item;
        mLayoutManager.scrollToPositionWithOffset(item, 0);
        if (changed) {
            for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onPageSelected(item);
            }
        }
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageScrolled(item, 0f, 0);
        }
        setScrollState(SCROLL_STATE_IDLE);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public int getScrollState() {
        return mScrollState;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.remove(callback);
    }

    public void setOrientation(int orientation) {
        mLayoutManager.setOrientation(orientation);
    }

    public int getOrientation() {
        return mLayoutManager.getOrientation();
    }

    public void setUserInputEnabled(boolean enabled) {
        mUserInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return mUserInputEnabled;
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        // The limit is only stored and reported; unlike the library, the layout manager is never
        // told to keep extra pages laid out off screen.
        mOffscreenPageLimit = limit;
        mRecyclerView.requestLayout();
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    public void setPageTransformer(PageTransformer transformer) {
        mPageTransformer = transformer;
        requestTransform();
    }

    public void requestTransform() {
        dispatchScrolled();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecyclerView.addItemDecoration(decor);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecyclerView.removeItemDecoration(decor);
    }

    public int getItemDecorationCount() {
        return mRecyclerView.getItemDecorationCount();
    }

    public boolean isFakeDragging() {
        // Always false here: the stub offers no fake drag, which the library starts with
        // beginFakeDrag.
        return false;
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mRecyclerView, widthMeasureSpec, heightMeasureSpec);
        int width = mRecyclerView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = mRecyclerView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        mRecyclerView.layout(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
    }

    /** Hears of page scrolls, selections and scroll state changes. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
