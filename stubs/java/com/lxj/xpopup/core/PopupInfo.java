// Stand-in for XPopup: the options a popup is shown with (filled by XPopup.Builder).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Unlike in the library, autoDismiss, autoOpenSoftInput, autoFocusEditText, isMoveUpToKeyboard,
 * enableDrag and isLightStatusBar are read by no popup here.
 */
public class PopupInfo {
  public Boolean isDismissOnBackPressed = true;
  public Boolean isDismissOnTouchOutside = true;
  public Boolean autoDismiss = true;
  public Boolean hasShadowBg = true;
  public int shadowBgColor = 0x7F000000;
  public View atView = null;
  public PopupPosition popupPosition = null;
  public XPopupCallback xPopupCallback;
  public Boolean isRequestFocus = true;
  public Boolean autoOpenSoftInput = false;
  public boolean autoFocusEditText = true;
  public Boolean isMoveUpToKeyboard = true;
  public boolean isDestroyOnDismiss = false;
  public boolean isViewMode = false;
  public boolean enableDrag = true;
  public boolean isLightStatusBar = false;
  public boolean isClickThrough = false;
  public int maxWidth;
  public int maxHeight;
  public int popupWidth;
  public int popupHeight;
  public int offsetX;
  public int offsetY;
  public int animationDuration = -1;

  public View getAtView() {
    return atView;
  }
}
