/*
 * Vertical LinearLayout that hides a header child while a nested-scrolling child below it scrolls.
 * onFinishInflate finds the children by their tags "topView", "navView" and "conView".
 * topViewHeight is the header's measured height while it is VISIBLE and 0 otherwise, and it is
 * refreshed in onSizeChanged and on every global layout. During a vertical nested scroll,
 * onNestedPreScroll and onNestedScroll move this layout's own scrollY, which scrollTo clamps to
 * 0..topViewHeight, so the header slides out before the child scrolls and slides back once the
 * child reaches its top.
 */
package com.melrevan.android.appui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

public class NestedScrollingParent2Layout extends LinearLayout implements NestedScrollingParent2 {
   private View topView;
   private View navView;
   private View conView;
   private NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
   private int topViewHeight;
   private OverScroller scroller;
   /**
    * Called from onNestedPreScroll with the scroll position from before that step is applied; may
    * be null.
    */
   private OnTopStateChangeListener topStateListener;
    public interface OnTopStateChangeListener {
        /**
         * True when scrollY is 0, that is, the whole header is shown.
         */
        void isShowTopLine(boolean isShow);
        /**
         * True while scrollY is below topViewHeight, that is, part of the header is still on
         * screen.
         */
        void isShowTopArea(boolean isShow);
    }

   public void setListener(OnTopStateChangeListener listener) {
        this.topStateListener = listener;
    }

    public NestedScrollingParent2Layout(Context context) {
        this(context, null);
    }

    public NestedScrollingParent2Layout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public NestedScrollingParent2Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
    }
    /**
     * Accepts every vertical nested scroll, for touch and non-touch types alike, so the callbacks
     * below run for all of the child's vertical scrolls.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }
    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
    }
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // dy > 0 means the child is about to scroll its content up; the layout takes that motion
        // first while any of the header is still visible.
        final boolean hiddenTop = dy > 0 && getScrollY() < topViewHeight;
        // Negative dy pulls the header back only once the child is at its own top, so a list
        // scrolled partway down scrolls itself first.
        final boolean showTop = dy < 0 && getScrollY() >= 0 && !target.canScrollVertically(-1);

        if (topStateListener != null) {
            topStateListener.isShowTopLine(getScrollY() == 0);
            topStateListener.isShowTopArea(getScrollY() < topViewHeight);
        }

        if (hiddenTop || showTop) {
            final int oldScrollY = getScrollY();
            // scrollBy goes through the clamping scrollTo below. Example: topViewHeight 200,
            // scrollY 150, dy 80 asks for 230 and gets 200, so 50 is consumed and the child keeps
            // 30.
            scrollBy(0, dy);
            // Only the part of dy that scrollTo actually applied is reported as consumed.
            consumed[1] = getScrollY() - oldScrollY;
        }
    }
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
       // Only leftover downward motion is used: when the child at its top cannot take all of a
       // downward scroll, the rest pulls the header down.
       if(dyUnconsumed<0){
           this.scrollBy(0,dyUnconsumed);
       }
    }
    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        //此处返回的是是否将事件自己消费 所以不用处理
        return false;
    }
    public void fling(int velocityY) {
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, topViewHeight);
        invalidate();
    }
    @Override
    public void scrollTo(int x, int y) {
        // The clamp bounds scrollY for every caller, scrollBy included; with no visible header
        // topViewHeight is 0 and the layout never scrolls.
        if (y < 0) {
            y = 0;
        }
        if (y > topViewHeight) {
            y = topViewHeight;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }
    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
    }
    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }
    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
       // The local topViewHeight here holds navView's height and shadows the field. Example:
       // layout 1000 tall and nav 120 gives conView 880, so nav plus content fill the layout when
       // the header is fully scrolled away.
       if(conView!=null){
           ViewGroup.LayoutParams params = conView.getLayoutParams();
           int topViewHeight = navView != null ? navView.getMeasuredHeight() : 0;
           params.height = getMeasuredHeight() - topViewHeight;
           conView.setLayoutParams(params);
       }
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Tags are matched by their string form; untagged children and other tags are ignored, and
        // a later child with the same tag replaces an earlier one.
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = this.getChildAt(i);
            Object tag;
            if ((tag = childView.getTag()) != null) {
                if (TextUtils.equals("topView", tag.toString())) {
                    topView = childView;
                } else if (TextUtils.equals("navView", tag.toString())) {
                    navView = childView;
                } else if (TextUtils.equals("conView", tag.toString())) {
                    conView = childView;
                }
            }
        }
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added only when a header exists, because it reads topView without a null
        // check.
        if(topView!=null)
            getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }
    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDetachedFromWindow();
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Same rule as the global layout listener: a header that is GONE or INVISIBLE counts as
        // height 0.
        if(topView==null) topViewHeight=0;
        else topViewHeight=topView.getVisibility()==VISIBLE?topView.getMeasuredHeight():0;
    }
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener= new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Re-reads the height on every layout pass, so a header that changes size or
            // visibility still sets the scroll bound.
            topViewHeight=topView.getVisibility()==VISIBLE?topView.getMeasuredHeight():0;
        }
    };
}
