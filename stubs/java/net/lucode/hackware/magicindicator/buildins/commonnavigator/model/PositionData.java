// Stand-in for MagicIndicator: where a title sits, for the indicator to draw under it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
  public int mLeft;
  public int mTop;
  public int mRight;
  public int mBottom;
  public int mContentLeft;
  public int mContentTop;
  public int mContentRight;
  public int mContentBottom;

  public int width() {
    return mRight - mLeft;
  }

  public int height() {
    return mBottom - mTop;
  }

  public int horizontalCenter() {
    return mLeft + width() / 2;
  }
}
