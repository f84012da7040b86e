// Stand-in for XPopup: life-cycle callbacks of a popup.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
  void onCreated(BasePopupView popupView);

  void beforeShow(BasePopupView popupView);

  void onShow(BasePopupView popupView);

  void onDismiss(BasePopupView popupView);

  void beforeDismiss(BasePopupView popupView);

  /** Returns true when the callback handled the back press itself (the popup then stays). */
  boolean onBackPressed(BasePopupView popupView);

  void onKeyBoardStateChanged(BasePopupView popupView, int height);

  void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);

  void onClickOutside(BasePopupView popupView);
}
