/*
 * Resizes an activity's content view by hand when the soft keyboard opens. On each global layout
 * it reads the bottom of the visible window frame. When that bottom has changed, it sets the
 * content height to it if more than a quarter of the root height is hidden, and back to
 * match-parent otherwise.
 */
package com.melrevan.buy.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 全屏（沉浸式）页面弹出软键盘时，adjustResize 不生效：按可见区域高度调整内容高度，使输入框不被遮挡。
 */
public final class ActivityAssist {
    private final View content;
    private int usableHeightPrevious;
    private final ViewGroup.LayoutParams layoutParams;

    private ActivityAssist(Activity activity) {
        FrameLayout root = activity.findViewById(android.R.id.content);
        content = root.getChildAt(0);
        layoutParams = content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeIfNeeded);
    }

    /**
     * 在 setContentView 之后调用。
     */
    public static void assistActivity(Activity activity) {
        FrameLayout root = activity == null ? null : (FrameLayout) activity.findViewById(android.R.id.content);
        // The content frame's first child must already exist, so this has an effect only after
        // setContentView.
        if (root != null && root.getChildCount() > 0) {
            new ActivityAssist(activity);
        }
    }

    private void resizeIfNeeded() {
        Rect rect = new Rect();
        content.getWindowVisibleDisplayFrame(rect);
        int usableHeight = rect.bottom;
        if (usableHeight == usableHeightPrevious || usableHeight <= 0) {
            return;
        }
        int fullHeight = content.getRootView().getHeight();
        int keyboardHeight = fullHeight - usableHeight;
        // Example: a root of 2000 px with a visible bottom of 1200 leaves 800 hidden, which is
        // over 500, so the content becomes 1200 px tall; a bottom of 1900 leaves 100 hidden and
        // restores match-parent.
        layoutParams.height = keyboardHeight > fullHeight / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
