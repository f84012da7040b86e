// Stand-in for XPopup: a popup whose content (getImplLayoutId) sits at the bottom of the screen, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Its content cannot be dragged down to close it, unlike the library's bottom popup.
 */
public class BottomPopupView extends BasePopupView {
  protected FrameLayout bottomPopupContainer;

  public BottomPopupView(@NonNull Context context) {
    super(context);
    bottomPopupContainer = newSizedContainer();
    addView(bottomPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
  }

  @Override
  protected void initPopupContent() {
    super.initPopupContent();
    addInnerContent(bottomPopupContainer, Gravity.BOTTOM);
  }

  @Override
  public View getPopupImplView() {
    addInnerContent(bottomPopupContainer, Gravity.BOTTOM);
    return super.getPopupImplView();
  }
}
