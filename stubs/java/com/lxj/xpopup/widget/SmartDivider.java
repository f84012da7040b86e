// Stand-in for XPopup: a RecyclerView item decoration drawing a divider drawable between rows (or columns).
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SmartDivider extends RecyclerView.ItemDecoration {
  public static final int HORIZONTAL = 0;
  public static final int VERTICAL = 1;

  private final Rect bounds = new Rect();
  private Drawable divider;
  private int orientation;

  /**
   * The context is ignored here, so nothing is drawn and no space is reserved until setDrawable is
   * called. XPopup's class instead loads the theme's listDivider drawable from the context and
   * rejects any orientation other than HORIZONTAL or VERTICAL.
   */
  public SmartDivider(Context context, int orientation) {
    this.orientation = orientation;
  }

  public void setDrawable(@NonNull Drawable drawable) {
    this.divider = drawable;
  }

  @Override
  public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    if (parent.getLayoutManager() == null || divider == null) {
      return;
    }
    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount - 1; i++) {
      View child = parent.getChildAt(i);
      if (orientation == VERTICAL) {
        int top = child.getBottom();
        divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
      } else {
        int left = child.getRight();
        divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
      }
      divider.draw(c);
    }
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    if (divider == null) {
      outRect.set(0, 0, 0, 0);
      return;
    }
    int position = parent.getChildAdapterPosition(view);
    int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
    boolean last = position == count - 1;
    if (orientation == VERTICAL) {
      outRect.set(0, 0, 0, last ? 0 : divider.getIntrinsicHeight());
    } else {
      outRect.set(0, 0, last ? 0 : divider.getIntrinsicWidth(), 0);
    }
  }
}
