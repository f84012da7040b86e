// Stand-in for XPopup: the entry point; XPopup.Builder collects the options and shows custom popups with them.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
  private XPopup() {
  }

  /**
   * Unlike the XPopup builder, which also builds its own confirm, input and list popups, this
   * builder only passes its collected options to a custom popup through asCustom.
   */
  public static class Builder {
    private final PopupInfo popupInfo = new PopupInfo();
    private final Context context;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder dismissOnBackPressed(Boolean isDismissOnBackPressed) {
      popupInfo.isDismissOnBackPressed = isDismissOnBackPressed;
      return this;
    }

    public Builder dismissOnTouchOutside(Boolean isDismissOnTouchOutside) {
      popupInfo.isDismissOnTouchOutside = isDismissOnTouchOutside;
      return this;
    }

    public Builder autoDismiss(Boolean autoDismiss) {
      popupInfo.autoDismiss = autoDismiss;
      return this;
    }

    public Builder hasShadowBg(Boolean hasShadowBg) {
      popupInfo.hasShadowBg = hasShadowBg;
      return this;
    }

    public Builder shadowBgColor(int shadowBgColor) {
      popupInfo.shadowBgColor = shadowBgColor;
      return this;
    }

    public Builder atView(View atView) {
      popupInfo.atView = atView;
      return this;
    }

    public Builder popupPosition(PopupPosition popupPosition) {
      popupInfo.popupPosition = popupPosition;
      return this;
    }

    public Builder setPopupCallback(XPopupCallback xPopupCallback) {
      popupInfo.xPopupCallback = xPopupCallback;
      return this;
    }

    public Builder isRequestFocus(boolean isRequestFocus) {
      popupInfo.isRequestFocus = isRequestFocus;
      return this;
    }

    public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
      popupInfo.autoOpenSoftInput = autoOpenSoftInput;
      return this;
    }

    public Builder autoFocusEditText(boolean autoFocusEditText) {
      popupInfo.autoFocusEditText = autoFocusEditText;
      return this;
    }

    public Builder moveUpToKeyboard(Boolean isMoveUpToKeyboard) {
      popupInfo.isMoveUpToKeyboard = isMoveUpToKeyboard;
      return this;
    }

    public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
      popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
      return this;
    }

    public Builder isViewMode(boolean viewMode) {
      popupInfo.isViewMode = viewMode;
      return this;
    }

    public Builder enableDrag(boolean enableDrag) {
      popupInfo.enableDrag = enableDrag;
      return this;
    }

    public Builder isLightStatusBar(boolean lightStatusBar) {
      popupInfo.isLightStatusBar = lightStatusBar;
      return this;
    }

    public Builder isClickThrough(boolean isClickThrough) {
      popupInfo.isClickThrough = isClickThrough;
      return this;
    }

    public Builder maxWidth(int maxWidth) {
      popupInfo.maxWidth = maxWidth;
      return this;
    }

    public Builder animationDuration(int animationDuration) {
      popupInfo.animationDuration = animationDuration;
      return this;
    }

    /** Gives the popup these options; show() on the result puts it over the activity. */
    public BasePopupView asCustom(BasePopupView popupView) {
      popupView.popupInfo = popupInfo;
      return popupView;
    }
  }
}
