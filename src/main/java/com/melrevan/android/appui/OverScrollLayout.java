/*
 * Gives the RecyclerView passed to setChildView a damped pull past its top or bottom edge.
 * onLayout records the list's resting bounds, and dispatchTouchEvent routes touches inside those
 * bounds through handleTouchMove. That method either forwards them to the children or, when the
 * list already sits at the edge being dragged toward, cancels the children's gesture and shifts
 * the list by part of the drag. animateBack restores the resting bounds on release, on cancel or
 * on a touch outside them.
 */
package com.melrevan.android.appui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 下拉阻尼效果
 */
public class OverScrollLayout extends LinearLayout {
    /**
     * Resting bounds of the list in this layout's coordinates; touch Y values are compared against
     * it directly.
     */
    private Rect initialRect = new Rect();
    private RecyclerView recyclerView;
    private boolean isPulling = false;
    /**
     * True when the last DOWN or MOVE went to the children, so ACTION_UP is forwarded only then.
     */
    private boolean isSuccess  = false;
    private float touchDownY;
    /**
     * Must be called before the first layout, since onLayout reads the list without a null check.
     */
    public void  setChildView(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
    }
    public OverScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public OverScrollLayout(Context context) {
        this(context, null);
    }
    public OverScrollLayout(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        initialRect.set(recyclerView.getLeft(), recyclerView.getTop(),
                recyclerView.getRight(), recyclerView.getBottom());
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches on or beyond the list's resting top and bottom edges are consumed without
        // reaching any child.
        if (event.getY() >= initialRect.bottom || event.getY() <= initialRect.top) {
            if (isPulling) {
                animateBack();
            }
            return true;
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.touchDownY = event.getY();
                    return handleTouchMove(event);
                case MotionEvent.ACTION_MOVE:
                    return handleTouchMove(event);
                case MotionEvent.ACTION_CANCEL:
                    if (this.isPulling) {
                        animateBack();
                    }
                    return super.dispatchTouchEvent(event);
                case MotionEvent.ACTION_UP:
                    if (this.isPulling) {
                        animateBack();
                    }
                    // handled stays true unless isSuccess lets the children see the UP; if they
                    // handle it, control falls through to the default case and returns true,
                    // otherwise false is returned.
                    boolean handled = true;
                    // 自己逻辑
                    if(isSuccess)
                        // recyclerview 逻辑
                        handled = super.dispatchTouchEvent(event);
                        if(!handled)
                            return  false;
                default:
                    return true;
            }
        }
    }

    private boolean handleTouchMove(MotionEvent event) {
        // touchDownY moves to the current Y on each forwarded event but not during a pull, so
        // deltaY is the drag since the list last scrolled normally.
        int deltaY = (int) (event.getY() - touchDownY);
        boolean isIntercept = (deltaY > 0 && isAtTop()) || (deltaY < 0 && isAtBottom());
        if (isIntercept) {
            sendCancelEvent(event);
            // Damping factor. Example: a 100 pixel drag at the top shifts the list down 38 pixels,
            // and an upward drag at the bottom gives a negative offset that shifts it up.
            int absOffsetY = (int) (deltaY * 0.38f);
            recyclerView.layout(initialRect.left, initialRect.top + absOffsetY,
                    initialRect.right, initialRect.bottom + absOffsetY);
            isPulling = true;
            isSuccess = false;
            return true;
        }
        touchDownY = event.getY();
        isPulling = false;
        // 自己逻辑
        isSuccess = true;
        // recyclerview 逻辑
        return super.dispatchTouchEvent(event);
    }

    /**
     * Rewrites the action of the event object itself to ACTION_CANCEL before dispatching it, so
     * the children end their gesture; the caller returns true right after.
     */
    private void sendCancelEvent(MotionEvent event) {
        event.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(event);
    }

    private void animateBack() {
        // The list is laid out back at once, and the animation draws it from its pulled offset to
        // 0 over 180 ms. Example: a top 38 pixels below rest animates from 38 to 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                recyclerView.getTop() - initialRect.top, 0);
        translateAnimation.setDuration(180);
        recyclerView.startAnimation(translateAnimation);
        recyclerView.layout(initialRect.left, initialRect.top,
                initialRect.right, initialRect.bottom);
        isPulling = false;
    }

    /**
     * Requires a LinearLayoutManager and an adapter. An empty list counts as at the top; otherwise
     * the first child's top must not be above the list's top edge.
     */
    private boolean isAtTop() {
        //当第一个条目位置是0时，说明可能到达顶部了
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0
                || recyclerView.getAdapter().getItemCount() == 0) {
            //当第一个条目可见部分>=0时才是真的到达顶部了
            int top = recyclerView.getChildCount() > 0
                    ? recyclerView.getChildAt(0).getTop() : 0;
            return top >= 0;
        }
        return false;
    }

    /**
     * For an empty list both positions are -1, the child index works out to -1, getChildAt returns
     * null and the result is false.
     */
    private boolean isAtBottom() {
        int size = recyclerView.getAdapter().getItemCount();
        int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        //当最后一个条目位置是列表长度-1时，说明可能到达底部了
        if (lastVisibleItem >= size - 1) {
            //最后一个可见条目的底部没有超出列表高度时才是真的到达底部了
            int top = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            // Maps the adapter position to a child index. Example: first visible 10 and last 19
            // with 10 children gives index 9, the last child.
            View childAt = recyclerView.getChildAt(Math.min(lastVisibleItem - top, recyclerView.getChildCount() - 1));

            if (childAt != null) return childAt.getBottom() <= (recyclerView.getBottom() - recyclerView.getTop());
        }
        return false;
    }
}
