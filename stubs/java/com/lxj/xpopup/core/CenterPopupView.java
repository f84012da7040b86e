// Stand-in for XPopup: a popup whose content (getImplLayoutId) sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * It appears and leaves without the library's scale-and-fade animation.
 */
public class CenterPopupView extends BasePopupView {
  protected FrameLayout centerPopupContainer;

  public CenterPopupView(@NonNull Context context) {
    super(context);
    centerPopupContainer = newSizedContainer();
    addView(centerPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  @Override
  protected void initPopupContent() {
    super.initPopupContent();
    addInnerContent(centerPopupContainer, Gravity.CENTER);
  }

  @Override
  public View getPopupImplView() {
    addInnerContent(centerPopupContainer, Gravity.CENTER);
    return super.getPopupImplView();
  }

  @Override
  protected int getMaxWidth() {
    int maxWidth = super.getMaxWidth();
    return maxWidth == 0 ? (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f) : maxWidth;
  }
}
