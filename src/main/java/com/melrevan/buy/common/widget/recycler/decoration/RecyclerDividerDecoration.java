package com.melrevan.buy.common.widget.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable between the items of a list, in the list's direction, and leaves no
 * divider after the last item. orientation takes the values of DividerItemDecoration (0
 * horizontal, 1 vertical).
 */
public class RecyclerDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int HORIZONTAL = 0;

    private final Drawable divider;
    private final int orientation;

    public RecyclerDividerDecoration(Context context, int orientation, Drawable divider) {
        this.orientation = orientation;
        this.divider = divider;
    }

    private int size() {
        if (divider == null) {
            return 0;
        }
        int s = orientation == HORIZONTAL ? divider.getIntrinsicWidth() : divider.getIntrinsicHeight();
        return Math.max(s, 0);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (position < 0 || position >= count - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == HORIZONTAL) {
            outRect.set(0, 0, size(), 0);
        } else {
            outRect.set(0, 0, 0, size());
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            if (orientation == HORIZONTAL) {
                int left = child.getRight();
                divider.setBounds(left, child.getTop(), left + size(), child.getBottom());
            } else {
                int top = child.getBottom();
                divider.setBounds(child.getLeft(), top, child.getRight(), top + size());
            }
            divider.draw(c);
        }
    }
}
