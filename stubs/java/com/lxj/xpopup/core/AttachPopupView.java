// Stand-in for XPopup: a popup placed next to its anchor view (popupInfo.atView), below it or above for PopupPosition.Top.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class AttachPopupView extends BasePopupView {
  protected int defaultOffsetY = 0;
  protected int defaultOffsetX = 0;
  protected FrameLayout attachPopupContainer;

  public AttachPopupView(@NonNull Context context) {
    super(context);
    attachPopupContainer = newSizedContainer();
    addView(attachPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
  }

  @Override
  protected void initPopupContent() {
    super.initPopupContent();
    addInnerContent(attachPopupContainer, Gravity.TOP | Gravity.START);
    if (popupInfo.atView == null) {
      throw new IllegalArgumentException("atView() must be called before show()！");
    }
  }

  @Override
  public View getPopupImplView() {
    addInnerContent(attachPopupContainer, Gravity.TOP | Gravity.START);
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
    float x = anchor[0] - self[0] + popupInfo.offsetX + defaultOffsetX;
    x = Math.max(0, Math.min(x, getWidth() - content.getMeasuredWidth()));
    float y;
    // Any position but Top, null included, puts the popup below the anchor, while the library,
    // given no position, puts it above when there is more room there.
    if (popupInfo.popupPosition == PopupPosition.Top) {
      y = anchor[1] - self[1] - content.getMeasuredHeight() - defaultOffsetY - popupInfo.offsetY;
    } else {
      y = anchor[1] - self[1] + atView.getHeight() + defaultOffsetY + popupInfo.offsetY;
    }
    content.setTranslationX(x);
    content.setTranslationY(y);
  }
}
