// Stand-in for XPopup: tells the app the image viewer moved to another page, so it can hand over that page's source view.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
  void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
