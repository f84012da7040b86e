// Stand-in for XPopup: a full-width popup that drops down from under its anchor view (or up above it for PopupPosition.Top).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public abstract class PartShadowPopupView extends BasePopupView {
  protected FrameLayout attachPopupContainer;

  public PartShadowPopupView(@NonNull Context context) {
    super(context);
    attachPopupContainer = newSizedContainer();
    addView(attachPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
  }

  @Override
  protected void initPopupContent() {
    super.initPopupContent();
    addInnerContent(attachPopupContainer, Gravity.TOP);
    if (popupInfo.atView == null) {
      throw new IllegalArgumentException("atView() must be called before show()！");
    }
  }

  @Override
  public View getPopupImplView() {
    addInnerContent(attachPopupContainer, Gravity.TOP);
    return super.getPopupImplView();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    View content = getPopupContentView();
    View atView = popupInfo == null ? null : popupInfo.atView;
    if (content == null || atView == null) {
      return;
    }
    int[] anchor = new int[2];
    atView.getLocationInWindow(anchor);
    int[] self = new int[2];
    getLocationInWindow(self);
    // Only the content moves, and the shadow on the whole view still covers the screen above the
    // anchor, which the library leaves unshaded.
    if (popupInfo.popupPosition == PopupPosition.Top) {
      content.setTranslationY(anchor[1] - self[1] - content.getMeasuredHeight());
    } else {
      content.setTranslationY(anchor[1] - self[1] + atView.getHeight());
    }
  }
}
