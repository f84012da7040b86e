// Stand-in for androidx.viewpager:viewpager: ViewPager, showing one adapter page at a time and paging by swipe or setCurrentItem.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the current page and up to offscreenPageLimit pages on each side instantiated through the
 * adapter. Page i is laid out at i times the page width (plus margin) and the pager scrolls to the
 * current one; a horizontal drag moves between pages and settles on the nearest one.
 */
public class ViewPager extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private static final int DEFAULT_OFFSCREEN_PAGES = 1;
    private static final int MIN_FLING_VELOCITY = 400; // dips

    static class ItemInfo {
        Object object;
        int position;
        boolean scrolling;
    }

    private final ArrayList<ItemInfo> items = new ArrayList<>();
    private PagerAdapter adapter;
    private int curItem;
    private int offscreenPageLimit = DEFAULT_OFFSCREEN_PAGES;
    private int pageMargin;
    private Drawable marginDrawable;
    private PagerObserver observer;
    private boolean firstLayout = true;
    private boolean populatePending;
    private boolean inLayout;
    private List<OnPageChangeListener> onPageChangeListeners;
    private OnPageChangeListener onPageChangeListener;
    private List<OnAdapterChangeListener> adapterChangeListeners;
    private PageTransformer pageTransformer;
    private int scrollState = SCROLL_STATE_IDLE;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private float lastMotionX;
    private float initialMotionX;
    private float initialMotionY;
    private boolean isBeingDragged;
    private boolean isUnableToDrag;
    private VelocityTracker velocityTracker;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setFocusable(true);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledPagingTouchSlop();
        minimumVelocity = (int) (MIN_FLING_VELOCITY * context.getResources().getDisplayMetrics().density);
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    // ---- adapter ----

    public void setAdapter(PagerAdapter newAdapter) {
        PagerAdapter oldAdapter = adapter;
        if (adapter != null) {
            adapter.setViewPagerObserver(null);
            adapter.startUpdate(this);
            for (ItemInfo ii : items) {
                adapter.destroyItem(this, ii.position, ii.object);
            }
            adapter.finishUpdate(this);
            items.clear();
            removeNonDecorViews();
            curItem = 0;
            scrollTo(0, 0);
        }
        adapter = newAdapter;
        if (adapter != null) {
            if (observer == null) {
                observer = new PagerObserver();
            }
            adapter.setViewPagerObserver(observer);
            populatePending = false;
            boolean wasFirstLayout = firstLayout;
            firstLayout = true;
            if (!wasFirstLayout) {
                populate();
            } else {
                requestLayout();
            }
        }
        if (adapterChangeListeners != null) {
            for (OnAdapterChangeListener l : new ArrayList<>(adapterChangeListeners)) {
                l.onAdapterChanged(this, oldAdapter, newAdapter);
            }
        }
    }

    private void removeNonDecorViews() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (!lp.isDecor) {
                removeViewAt(i);
            }
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        if (adapterChangeListeners == null) {
            adapterChangeListeners = new ArrayList<>();
        }
        adapterChangeListeners.add(listener);
    }

    public void removeOnAdapterChangeListener(OnAdapterChangeListener listener) {
        if (adapterChangeListeners != null) {
            adapterChangeListeners.remove(listener);
        }
    }

    // ---- current item ----

    public void setCurrentItem(int item) {
        populatePending = false;
        setCurrentItemInternal(item, !firstLayout, false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        populatePending = false;
        setCurrentItemInternal(item, smoothScroll, false);
    }

    public int getCurrentItem() {
        return curItem;
    }

    void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        if (!always && curItem == item && items.size() != 0) {
            return;
        }
        if (item < 0) {
            item = 0;
        } else if (item >= adapter.getCount()) {
            item = adapter.getCount() - 1;
        }
        boolean dispatchSelected = curItem != item;
        if (firstLayout) {
            curItem = item;
            if (dispatchSelected) {
                dispatchOnPageSelected(item);
            }
            requestLayout();
        } else {
            curItem = item;
            populate();
            scrollToItem(item, dispatchSelected);
        }
    }

    /**
     * Jumps straight to the page with scrollTo, so no scroll animation plays and SETTLING, when
     * set, lasts only until IDLE is set a few lines on; the library animates the move with a
     * scroller and reports SETTLING until it ends. The smoothScroll argument of setCurrentItem
     * therefore changes nothing here.
     */
    private void scrollToItem(int item, boolean dispatchSelected) {
        int destX = item * (getClientWidth() + pageMargin);
        if (smoothScrolling()) {
            setScrollState(SCROLL_STATE_SETTLING);
        }
        scrollTo(destX, 0);
        pageScrolled(destX);
        if (dispatchSelected) {
            dispatchOnPageSelected(item);
        }
        setScrollState(SCROLL_STATE_IDLE);
    }

    private boolean smoothScrolling() {
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < DEFAULT_OFFSCREEN_PAGES) {
            limit = DEFAULT_OFFSCREEN_PAGES;
        }
        if (limit != offscreenPageLimit) {
            offscreenPageLimit = limit;
            populate();
        }
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public void setPageMargin(int marginPixels) {
        pageMargin = marginPixels;
        requestLayout();
    }

    public int getPageMargin() {
        return pageMargin;
    }

    /**
     * The drawable is only stored; this stub has no onDraw, so no margin drawable is painted
     * between pages, unlike the library.
     */
    public void setPageMarginDrawable(Drawable d) {
        marginDrawable = d;
        invalidate();
    }

    public void setPageMarginDrawable(int resId) {
        setPageMarginDrawable(getContext().getDrawable(resId));
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        setPageTransformer(reverseDrawingOrder, transformer, View.LAYER_TYPE_HARDWARE);
    }

    /**
     * reverseDrawingOrder and pageLayerType are ignored here, while the library uses them to set
     * the pages' drawing order and layer type.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer, int pageLayerType) {
        pageTransformer = transformer;
        if (!firstLayout) {
            pageScrolled(getScrollX());
        }
    }

    // ---- listeners ----

    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (onPageChangeListeners == null) {
            onPageChangeListeners = new ArrayList<>();
        }
        onPageChangeListeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        if (onPageChangeListeners != null) {
            onPageChangeListeners.remove(listener);
        }
    }

    public void clearOnPageChangeListeners() {
        if (onPageChangeListeners != null) {
            onPageChangeListeners.clear();
        }
    }

    private List<OnPageChangeListener> allListeners() {
        List<OnPageChangeListener> all = new ArrayList<>();
        if (onPageChangeListener != null) {
            all.add(onPageChangeListener);
        }
        if (onPageChangeListeners != null) {
            all.addAll(onPageChangeListeners);
        }
        return all;
    }

    private void dispatchOnPageSelected(int position) {
        for (OnPageChangeListener l : allListeners()) {
            l.onPageSelected(position);
        }
    }

    private void dispatchOnPageScrolled(int position, float offset, int offsetPixels) {
        for (OnPageChangeListener l : allListeners()) {
            l.onPageScrolled(position, offset, offsetPixels);
        }
    }

    private void setScrollState(int newState) {
        if (scrollState == newState) {
            return;
        }
        scrollState = newState;
        for (OnPageChangeListener l : allListeners()) {
            l.onPageScrollStateChanged(newState);
        }
    }

    // ---- pages ----

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    ItemInfo infoForChild(View child) {
        for (ItemInfo ii : items) {
            if (adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    void populate() {
        if (adapter == null) {
            return;
        }
        if (populatePending) {
            return;
        }
        if (getWindowToken() == null && firstLayout && !inLayout) {
            return;
        }
        int count = adapter.getCount();
        adapter.startUpdate(this);
        int start = Math.max(0, curItem - offscreenPageLimit);
        int end = Math.min(count - 1, curItem + offscreenPageLimit);
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo ii = items.get(i);
            if (ii.position < start || ii.position > end) {
                items.remove(i);
                adapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = start; pos <= end; pos++) {
            if (infoForPosition(pos) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.object = adapter.instantiateItem(this, pos);
                int index = 0;
                while (index < items.size() && items.get(index).position < pos) {
                    index++;
                }
                items.add(index, ii);
            }
        }
        ItemInfo cur = infoForPosition(curItem);
        adapter.setPrimaryItem(this, curItem, cur != null ? cur.object : null);
        adapter.finishUpdate(this);
        requestLayout();
    }

    void dataSetChanged() {
        int count = adapter.getCount();
        boolean needPopulate = items.size() < offscreenPageLimit * 2 + 1 && items.size() < count;
        int newCurrItem = curItem;
        boolean isUpdating = false;
        for (int i = 0; i < items.size(); i++) {
            ItemInfo ii = items.get(i);
            int newPos = adapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == PagerAdapter.POSITION_NONE) {
                items.remove(i);
                i--;
                if (!isUpdating) {
                    adapter.startUpdate(this);
                    isUpdating = true;
                }
                adapter.destroyItem(this, ii.position, ii.object);
                needPopulate = true;
                if (curItem == ii.position) {
                    newCurrItem = Math.max(0, Math.min(curItem, count - 1));
                }
                continue;
            }
            if (ii.position != newPos) {
                if (ii.position == curItem) {
                    newCurrItem = newPos;
                }
                ii.position = newPos;
                needPopulate = true;
            }
        }
        if (isUpdating) {
            adapter.finishUpdate(this);
        }
        if (count == 0) {
            newCurrItem = 0;
        } else if (newCurrItem >= count) {
            newCurrItem = count - 1;
            needPopulate = true;
        }
        if (needPopulate) {
            boolean changed = newCurrItem != curItem;
            curItem = newCurrItem;
            populate();
            if (!firstLayout) {
                scrollToItem(curItem, changed);
            } else if (changed) {
                dispatchOnPageSelected(curItem);
            }
            requestLayout();
        }
    }

    private int getClientWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int childHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Decor views (LayoutParams.isDecor) take the full width at the top, as a tab strip does.
        int decorHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Decor views are stacked at the top whatever their gravity, while the library places
            // each at the side its gravity names, top, bottom, left or right.
            if (lp.isDecor) {
                child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                        getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
                decorHeight += child.getMeasuredHeight();
            }
        }
        inLayout = true;
        populate();
        inLayout = false;
        int pageHeight = Math.max(0, childHeight - decorHeight);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (!lp.isDecor) {
                child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && adapter != null) {
            scrollTo(curItem * (w - getPaddingLeft() - getPaddingRight() + pageMargin), 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int childWidth = width - paddingLeft - getPaddingRight();
        int decorTop = paddingTop;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.isDecor) {
                // Decor views are pinned to the scroll position only here in layout, so a drag
                // scrolls them along with the pages until the next layout; the library re-offsets
                // them on every scroll step.
                int left = paddingLeft + getScrollX();
                child.layout(left, decorTop, left + child.getMeasuredWidth(), decorTop + child.getMeasuredHeight());
                decorTop += child.getMeasuredHeight();
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.isDecor || adapter == null) {
                continue;
            }
            ItemInfo ii = infoForChild(child);
            if (ii == null) {
                continue;
            }
            // Every page is taken as one client width wide and adapter.getPageWidth is not
            // consulted, while the library sizes and places each page by that width factor.
            int left = paddingLeft + ii.position * (childWidth + pageMargin);
            child.layout(left, decorTop, left + child.getMeasuredWidth(), decorTop + child.getMeasuredHeight());
        }
        if (firstLayout) {
            firstLayout = false;
            scrollTo(curItem * (childWidth + pageMargin), 0);
            pageScrolled(getScrollX());
        }
    }

    private void pageScrolled(int xpos) {
        int width = getClientWidth() + pageMargin;
        if (width <= 0) {
            return;
        }
        int position = xpos / width;
        int offsetPixels = xpos - position * width;
        float offset = (float) offsetPixels / width;
        dispatchOnPageScrolled(position, offset, offsetPixels);
        if (pageTransformer != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.isDecor) {
                    continue;
                }
                float transformPos = (float) (child.getLeft() - getPaddingLeft() - xpos) / getClientWidth();
                pageTransformer.transformPage(child, transformPos);
            }
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (adapter == null) {
            return false;
        }
        int width = getClientWidth();
        int scrollX = getScrollX();
        if (direction < 0) {
            return scrollX > 0;
        } else if (direction > 0) {
            return scrollX < (adapter.getCount() - 1) * (width + pageMargin);
        }
        return false;
    }

    /**
     * Pages at once; the library first tries to move focus to the next focusable view inside the
     * page and pages only when no such view lies in that direction.
     */
    public boolean arrowScroll(int direction) {
        if (direction == FOCUS_LEFT || direction == FOCUS_BACKWARD) {
            if (curItem > 0) {
                setCurrentItem(curItem - 1, true);
                return true;
            }
        } else if (direction == FOCUS_RIGHT || direction == FOCUS_FORWARD) {
            if (adapter != null && curItem < adapter.getCount() - 1) {
                setCurrentItem(curItem + 1, true);
                return true;
            }
        }
        return false;
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            resetTouch();
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN) {
            if (isBeingDragged) {
                return true;
            }
            if (isUnableToDrag) {
                return false;
            }
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionX = initialMotionX = ev.getX();
                initialMotionY = ev.getY();
                isUnableToDrag = false;
                isBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float x = ev.getX();
                float dx = x - lastMotionX;
                float xDiff = Math.abs(dx);
                float yDiff = Math.abs(ev.getY() - initialMotionY);
                if (dx != 0 && canScroll(this, false, (int) dx, (int) x, (int) ev.getY())) {
                    isUnableToDrag = true;
                    return false;
                }
                if (xDiff > touchSlop && xDiff * 0.5f > yDiff) {
                    startDrag();
                    lastMotionX = x;
                } else if (yDiff > touchSlop) {
                    isUnableToDrag = true;
                }
                break;
            }
            default:
                break;
        }
        trackVelocity(ev);
        return isBeingDragged;
    }

    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int scrollX = v.getScrollX();
            int scrollY = v.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight()
                        && y + scrollY >= child.getTop() && y + scrollY < child.getBottom()
                        && canScroll(child, true, dx, x + scrollX - child.getLeft(), y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }
        return checkV && v.canScrollHorizontally(-dx);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionX = initialMotionX = ev.getX();
                initialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                // Reads the first pointer's x only; the library follows one active pointer id and
                // hands over to another finger when that one lifts.
                float x = ev.getX();
                if (!isBeingDragged) {
                    float xDiff = Math.abs(x - lastMotionX);
                    float yDiff = Math.abs(ev.getY() - initialMotionY);
                    if (xDiff > touchSlop && xDiff > yDiff) {
                        startDrag();
                        lastMotionX = x;
                    }
                }
                if (isBeingDragged) {
                    float delta = lastMotionX - x;
                    lastMotionX = x;
                    int width = getClientWidth() + pageMargin;
                    int max = Math.max(0, (adapter.getCount() - 1) * width);
                    // The scroll stops hard at the first and last page; the library shows its
                    // edge-glow effect when the drag pulls past them.
                    int scrollX = (int) Math.max(0, Math.min(max, getScrollX() + delta));
                    scrollTo(scrollX, 0);
                    pageScrolled(scrollX);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    int width = getClientWidth() + pageMargin;
                    float velocity = 0;
                    if (velocityTracker != null) {
                        velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                        velocity = velocityTracker.getXVelocity();
                    }
                    int currentPage = width > 0 ? getScrollX() / width : curItem;
                    float pageOffset = width > 0 ? (float) (getScrollX() - currentPage * width) / width : 0;
                    int target;
                    // A fling needs only enough speed here; the library also requires the finger
                    // to have travelled a minimum fling distance.
                    if (Math.abs(velocity) > minimumVelocity) {
                        target = velocity > 0 ? currentPage : currentPage + 1;
                    } else {
                        // A fixed cutoff of half a page is used here; the library moves on to
                        // currentPage + 1 when the offset reaches 0.6 if currentPage is at or past
                        // the current item, and 0.4 otherwise.
                        target = pageOffset >= 0.5f ? currentPage + 1 : currentPage;
                    }
                    target = Math.max(0, Math.min(adapter.getCount() - 1, target));
                    setScrollState(SCROLL_STATE_SETTLING);
                    boolean changed = target != curItem;
                    curItem = target;
                    populate();
                    scrollToItem(target, changed);
                }
                resetTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    scrollToItem(curItem, false);
                }
                resetTouch();
                break;
            default:
                break;
        }
        return true;
    }

    private void startDrag() {
        isBeingDragged = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void resetTouch() {
        isBeingDragged = false;
        isUnableToDrag = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        firstLayout = true;
    }

    // ---- layout params ----

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return generateDefaultLayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams && super.checkLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public boolean isDecor;
        public int gravity;

        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        /**
         * gravity stays 0 here, unlike the library, which reads it from layout_gravity in the
         * attributes.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    private class PagerObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataSetChanged();
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public interface OnAdapterChangeListener {
        void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter);
    }
}
