/*
 * Swaps its own content between a loading view, several empty or error layouts and a hidden state,
 * keyed by small integer codes kept in a list used as a stack. Callers push a code with
 * updateLayout(int) or drop one with clearException, and either way the view is rebuilt from the
 * code at the end of the list, so removing the top state reveals the one below it. Code 1 hides
 * the view, and 0 or any code without a case shows loading. A listener set through
 * setOnClickListener goes to the action button of the next layout drawn.
 */
package com.melrevan.buy.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.melrevan.android.appui.statusbarview.StatusBarLinearLayout;
import com.melrevan.buy.R;

import java.util.Collections;
import java.util.LinkedList;

/**
 * 空状态、异常状态 视图，要求可在外部添加点击事件
 * 修改视图状态需要存入栈作为一个状态
 */
public class ExceptionLinearLayout extends StatusBarLinearLayout {

    /**
     * 异常视图中按钮的点击事件
     */
    private View.OnClickListener clickListener;
    /**
     * 当前异常状态
     */
    private int currentExceptionType;

    private LayoutInflater layoutInflater;

    /**
     * 状态栈，通过获取栈顶元素作为当前页面状态
     */
    private LinkedList<Integer> exceptionStack;

    public ExceptionLinearLayout(Context context) {
        this(context, null);
    }

    public ExceptionLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExceptionLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutInflater = LayoutInflater.from(context);
        exceptionStack = new LinkedList<>();
        // Starts as [1, 0]: 0 on top matches the loading layout inflated here, and the 1 beneath
        // means clearing loading hides the view.
        layoutInflater.inflate(R.layout.layout_category_loading, this);
        exceptionStack.add(1);
        exceptionStack.add(0);
    }

    /**
     * Removes only the first entry equal to the code, wherever it sits, and a code not in the
     * stack still forces a redraw. E.g. [1, 2, 0] cleared of 0 becomes [1, 2] and shows the
     * service-busy layout.
     */
    public void clearException(int exception) {
        int index = -1;
        for (int i = 0; i < exceptionStack.size(); i++) {
            Integer typeInt = exceptionStack.get(i);
            if (typeInt == null) {
                continue;
            }
            int type = typeInt;
            if (exception == type) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            exceptionStack.remove(index);
        }
        updateLayout();
    }

    public void updateLayout(int exceptionType) {
        // Asking for the state already on top returns early, so the layout is not torn down and
        // inflated again.
        if (exceptionType == getCurrentExceptionLinkedListLast()) {
            return;
        }

        pushException(exceptionType);
        updateLayout();
    }

    public void updateLayout() {
        int exceptionType = getCurrentExceptionLinkedListLast();
        // Each redraw discards the previous layout, with its listeners, before inflating the new
        // one.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        switch (exceptionType) {
            case 1:
                // 无异常，隐藏视图
                currentExceptionType = 1;
                setVisibility(GONE);
                break;
            case 2:
                currentExceptionType = 2;
                layoutInflater.inflate(R.layout.layout_service_busy, this);
                setVisibility(VISIBLE);
                // Buttons get the listener only if it was set before this redraw; layouts 4 and 7
                // have no button wired.
                if (clickListener != null) {
                    findViewById(R.id.rtv_refresh_try_again).setOnClickListener(clickListener);
                }
                break;
            case 3:
                currentExceptionType = 3;
                layoutInflater.inflate(R.layout.layout_no_city_service, this);
                if (clickListener != null) {
                    findViewById(R.id.rtv_replace_address).setOnClickListener(clickListener);
                }
                setVisibility(VISIBLE);
                break;
            case 4:
                currentExceptionType = 4;
                layoutInflater.inflate(R.layout.layout_empty_good, this);
                setVisibility(VISIBLE);
                break;
            case 5:
                currentExceptionType = 5;
                layoutInflater.inflate(R.layout.layout_good_off_shelves, this);
                if (clickListener != null) {
                    findViewById(R.id.rtv_good_off_shelves_back_to_previous_page).setOnClickListener(clickListener);
                }
                setVisibility(VISIBLE);
                break;
            case 6:
                currentExceptionType = 6;
                layoutInflater.inflate(R.layout.include_common_empty_data, this);
                if (clickListener != null) {
                    findViewById(R.id.rtv_refresh).setOnClickListener(clickListener);
                }
                setVisibility(VISIBLE);
                break;
            case 7:
                currentExceptionType = 7;
                layoutInflater.inflate(R.layout.layout_temp_no_record, this);
                setVisibility(VISIBLE);
                break;
            default:
                // 加载中
                currentExceptionType = 0;
                layoutInflater.inflate(R.layout.layout_category_loading, this);
                setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * 返回栈中最后一个状态，栈为空时返回 1
     */
    public int getCurrentExceptionLinkedListLast() {
        // An empty stack reads as 1, so the view hides once every state is cleared.
        if (exceptionStack != null && !exceptionStack.isEmpty()) {
            return exceptionStack.get(exceptionStack.size() - 1);
        }
        return 1;
    }

    /**
     * A new code is appended; an existing one is swapped with the top, so the old top takes its
     * slot instead of the list shifting. E.g. [1, 0, 2] pushing 0 gives [1, 2, 0].
     */
    private void pushException(int exceptionType) {
        int stackSize = exceptionStack.size();
        Integer index = null;
        for (int i = 0; i < stackSize; i++) {
            Integer typeInt = exceptionStack.get(i);
            if (typeInt == null) {
                continue;
            }
            if (exceptionType == typeInt) {
                index = i;
                break;
            }
        }
        if (index == null) {
            exceptionStack.add(exceptionType);
        } else {
            Collections.swap(exceptionStack, index, stackSize - 1);
        }
    }

    /**
     * super is not called, so the layout itself gets no listener; the stored one reaches the inner
     * buttons on the next updateLayout.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }
}
