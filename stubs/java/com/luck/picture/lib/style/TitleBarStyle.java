// Stand-in for PictureSelector: the title bar look (0 / empty = use the default).
package com.luck.picture.lib.style;

public class TitleBarStyle {
  private int titleBarHeight;
  private boolean displayTitleBarLine;
  private int titleBarLineColor;
  private int titleBackgroundColor;
  private int titleLeftBackResource;
  private String titleDefaultText;
  private int titleDrawableRightResource;
  private int titleAlbumBackgroundResource;
  private boolean hideCancelButton;
  private int previewDeleteBackgroundResource;

  public int getTitleBarHeight() {
    return titleBarHeight;
  }

  public void setTitleBarHeight(int titleBarHeight) {
    this.titleBarHeight = titleBarHeight;
  }

  public boolean isDisplayTitleBarLine() {
    return displayTitleBarLine;
  }

  public void setDisplayTitleBarLine(boolean displayTitleBarLine) {
    this.displayTitleBarLine = displayTitleBarLine;
  }

  public int getTitleBarLineColor() {
    return titleBarLineColor;
  }

  public void setTitleBarLineColor(int titleBarLineColor) {
    this.titleBarLineColor = titleBarLineColor;
  }

  public int getTitleBackgroundColor() {
    return titleBackgroundColor;
  }

  public void setTitleBackgroundColor(int titleBackgroundColor) {
    this.titleBackgroundColor = titleBackgroundColor;
  }

  public int getTitleLeftBackResource() {
    return titleLeftBackResource;
  }

  public void setTitleLeftBackResource(int titleLeftBackResource) {
    this.titleLeftBackResource = titleLeftBackResource;
  }

  public String getTitleDefaultText() {
    return titleDefaultText;
  }

  public void setTitleDefaultText(String titleDefaultText) {
    this.titleDefaultText = titleDefaultText;
  }

  public int getTitleDrawableRightResource() {
    return titleDrawableRightResource;
  }

  public void setTitleDrawableRightResource(int titleDrawableRightResource) {
    this.titleDrawableRightResource = titleDrawableRightResource;
  }

  public int getTitleAlbumBackgroundResource() {
    return titleAlbumBackgroundResource;
  }

  public void setTitleAlbumBackgroundResource(int titleAlbumBackgroundResource) {
    this.titleAlbumBackgroundResource = titleAlbumBackgroundResource;
  }

  public boolean isHideCancelButton() {
    return hideCancelButton;
  }

  public void setHideCancelButton(boolean hideCancelButton) {
    this.hideCancelButton = hideCancelButton;
  }

  public int getPreviewDeleteBackgroundResource() {
    return previewDeleteBackgroundResource;
  }

  public void setPreviewDeleteBackgroundResource(int previewDeleteBackgroundResource) {
    this.previewDeleteBackgroundResource = previewDeleteBackgroundResource;
  }
}
