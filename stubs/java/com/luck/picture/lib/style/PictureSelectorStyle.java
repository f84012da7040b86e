// Stand-in for PictureSelector: the selector's styles.
package com.luck.picture.lib.style;

public class PictureSelectorStyle {
  private TitleBarStyle titleBarStyle = new TitleBarStyle();

  public TitleBarStyle getTitleBarStyle() {
    return titleBarStyle;
  }

  public void setTitleBarStyle(TitleBarStyle titleBarStyle) {
    this.titleBarStyle = titleBarStyle == null ? new TitleBarStyle() : titleBarStyle;
  }
}
