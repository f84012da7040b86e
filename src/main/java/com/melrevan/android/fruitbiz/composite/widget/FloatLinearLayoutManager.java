/*
 * Vertical LinearLayoutManager that makes a FloatingNavigatorCell stick to the top of the list.
 * Once the first visible item is past the navigator's position, it moves the navigator out of the
 * RecyclerView into the RecyclerView's RelativeLayout parent, pinned to the top, and scrolling
 * back above that position removes it. While the navigator is pinned, it tells the navigator which
 * tab to highlight, either from the first visible module's navigation or from an index given with
 * a programmatic scroll. Layout completion, each vertical scroll and scroll-idle all go through
 * refreshFloatView, and bindViewToFloat must be called first.
 */
package com.melrevan.android.fruitbiz.composite.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.fruitbiz.composite.bean.CompositeBean;
import com.melrevan.android.fruitbiz.composite.cells.FloatingNavigatorCell;

import java.util.List;

public class FloatLinearLayoutManager extends LinearLayoutManager {

    /**
     * 需要浮动的View，指向FloatingNavigatorCell
     */
    private FloatingNavigatorCell floatNavigator;
    /**
     * 浮动View在列表中的位置，也就是FloatingNavigatorCell的位置
     * 用于比较正在显示的View的位置
     */
    private int floatPosition = -1;
    /**
     * RecyclerView
     */
    private RecyclerView recyclerView;

    /**
     * List的数据列表
     */
    private List<CompositeBean.TogetherModule> togetherModules;
    /**
     * 当前浮动View在容器内的位置
     * 用于删除，添加子View
     */
    private int floatViewIndex = -1;

    /**
     * 浮动View的容器
     */
    private ViewGroup floatParent;
    /**
     * 是否在布局变化
     */
    private boolean inLayoutPass;

    /**
     * 当前标签所对应的索引
     */
    private int currentIndex = 0;

    public FloatLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FloatLinearLayoutManager(Context context) {
        this(context, LinearLayoutManager.VERTICAL, false);
    }


    /**
     * 浮动View绑定容器
     *
     * @param recyclerView
     * @param floatView
     * @param dataList
     * @param floatPosition
     */
    public void bindViewToFloat(RecyclerView recyclerView
            , FloatingNavigatorCell floatView, List<CompositeBean.TogetherModule> dataList
            , int floatPosition) {
        this.recyclerView = recyclerView;
        this.floatNavigator = floatView;
        this.togetherModules = dataList;
        // The RecyclerView's parent must be a RelativeLayout, otherwise this cast throws
        // ClassCastException.
        floatParent = (RelativeLayout) recyclerView.getParent();
        this.floatPosition = floatPosition;
    }

    public void unBindViewToFloat() {
        if (floatNavigator != null) {
            // The navigator is removed from floatParent whether or not it is pinned there, and
            // every field is then reset to its unbound value.
            floatParent.removeView(floatNavigator);
            floatNavigator = null;
        }
        recyclerView = null;
        togetherModules = null;
        floatParent = null;
        floatPosition = -1;
        floatViewIndex = -1;
        currentIndex = 0;
    }

    /**
     * 刷新浮动View
     * 布局更新之后调用，区分首次加载，和滑动列表的加载
     */
    private void refreshFloatView() {
        //第一个可见的View位置
        int firstItem = findFirstVisibleItemPosition();
        View itemView = null;
        if (firstItem != RecyclerView.NO_POSITION) {
            itemView = findViewByPosition(firstItem);
        }
        // A null floatParent means the manager is unbound, so nothing is moved or highlighted.
        if (floatParent != null) {
            updateFloatForPosition(firstItem, itemView);
        }
    }
    /**
     * floatView位移逻辑
     * 是否可见
     * @param position
     * @param firstVisibleView
     */
    private void updateFloatForPosition(int position, View firstVisibleView) {


        if (firstVisibleView instanceof FloatingNavigatorCell) {
            // When the navigator item itself is first visible and has reached the top edge, it is
            // pinned; otherwise it is left in the list and told to highlight tab 0.
            if (firstVisibleView.getTop() <= 0 && floatViewIndex == -1) {
                moveFloatToParent();
            } else {
                ((FloatingNavigatorCell) firstVisibleView).anchorSearchTabByIndex(0);
            }

        }
        //一直向上滑到悬浮之后才添加到父布局
        if (floatPosition < position && floatViewIndex == -1) {
            moveFloatToParent();
        } else if (floatPosition > position) {
            //向下滑动移除悬浮
            if (floatViewIndex != -1) {
                floatParent.removeViewAt(floatViewIndex);
                floatViewIndex = -1;
            }
        }
        // NO_POSITION (-1) stops here, after the pin or unpin step has run.
        if (position < 0) {
            return;
        }
        //内容滚动
        if (floatViewIndex != -1 && floatParent.getChildAt(floatViewIndex) != null) {
            FloatingNavigatorCell itemView = (FloatingNavigatorCell) floatParent.getChildAt(floatViewIndex);
            View nextView = null;
            //查找下一个导航的悬浮模块
            int nextChangePosition = findNextNavigationChange(position);
            if (nextChangePosition != RecyclerView.NO_POSITION) {
                nextView = findViewByPosition(nextChangePosition);
            }
            int distance = 0;
            if (nextView != null) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) nextView.getLayoutParams();
                distance = nextView.getTop() + lp.topMargin;
            }

            //滚动
            if (inLayoutPass && currentIndex >= 0) {
                itemView.anchorSearchTabByIndex(currentIndex);
            } else if (position == floatPosition || nextView == null || distance > floatNavigator.getHeight()) {
                itemView.anchorSearchTab(togetherModules.get(position).getNavigation());
            } else {
                itemView.anchorSearchTab(togetherModules.get(nextChangePosition).getNavigation());
            }
        }
    }

    /**
     * 获取下一个修改Navigation的浮动数据
     *
     * @param position
     * @return
     */
    private int findNextNavigationChange(int position) {
        int lastPos = findLastVisibleItemPosition();
        // Compares consecutive visible modules by navigation id, skips pairs where either
        // navigation is null, and returns the index where the id first changes, or NO_POSITION if
        // it never does.
        for (int i = position; i < lastPos; i++) {
            CompositeBean.TogetherModule item = togetherModules.get(i);
            CompositeBean.TogetherModule nextItem = togetherModules.get(i + 1);
            if (item.getNavigation() != null && nextItem.getNavigation() != null
                    && !item.getNavigation().getNavigationId().equals(nextItem.getNavigation().getNavigationId())) {
                return i + 1;
            }
        }
        return RecyclerView.NO_POSITION;
    }
    /**
     * 把浮动View添加到父容器内
     */
    private void moveFloatToParent() {
        if (floatNavigator != null) {
            // The navigator is detached from the RecyclerView before being added to the parent,
            // because a view cannot have two parents.
            recyclerView.removeView(floatNavigator);
            floatParent.addView(floatNavigator);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            floatNavigator.setLayoutParams(rlp);
            // The index is recorded so that a later upward scroll can remove exactly this child.
            floatViewIndex = floatParent.indexOfChild(floatNavigator);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        //布局完成后刷新Float
        inLayoutPass = true;
        refreshFloatView();
        super.onLayoutCompleted(state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        //滚动时刷新Float
        inLayoutPass = false;
        refreshFloatView();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public void scrollToPositionWithOffset(int index,int position, int offset) {
        // The index must be stored before scrolling so that the layout pass the scroll triggers
        // can read it.
        currentIndex = index;
        scrollToPositionWithOffset(position, offset);
    }

    /**
     * 滚动停止后刷新浮动View
     *
     * @param state
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            // A user drag clears the stored index, so the highlight follows the scroll position
            // again.
            currentIndex = -1;
        }
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Refreshing once more when scrolling stops settles the pin state and the highlight
            // for the final position.
            refreshFloatView();
        }
    }
}
