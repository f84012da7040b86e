// Stand-in for androidx.core:core: NestedScrollView, a vertical scroll container (the platform ScrollView's scrolling).
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * The library's NestedScrollView extends FrameLayout and acts as a nested scrolling parent and
 * child. This stub inherits the platform ScrollView instead.
 */
public class NestedScrollView extends ScrollView {

    /** Hears of scroll position changes. */
    public interface OnScrollChangeListener {
        void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnScrollChangeListener mOnScrollChangeListener;

    public NestedScrollView(Context context) {
        this(context, null);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    public void smoothScrollTo(int x, int y, int scrollDurationMs) {
        // The duration is ignored and the platform's default smooth-scroll timing is used, whereas
        // the library scrolls over scrollDurationMs.
        smoothScrollTo(x, y);
    }

    public int getMaxScrollAmountCompat() {
        return getMaxScrollAmount();
    }

    /** The farthest the content can scroll down. */
    public int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        View child = getChildAt(0);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int childSize = child.getHeight() + lp.topMargin + lp.bottomMargin;
        int parentSpace = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, childSize - parentSpace);
    }
}
