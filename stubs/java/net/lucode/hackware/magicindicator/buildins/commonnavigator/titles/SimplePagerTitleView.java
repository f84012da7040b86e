// Stand-in for MagicIndicator: a text title shown in the selected colour when selected, else the normal colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {
  protected int mSelectedColor;
  protected int mNormalColor;
  protected boolean mSelectedBold;

  public SimplePagerTitleView(Context context) {
    super(context, null);
    setGravity(Gravity.CENTER);
    int padding = UIUtil.dip2px(context, 10);
    setPadding(padding, 0, padding, 0);
    setSingleLine();
    setEllipsize(TextUtils.TruncateAt.END);
  }

  @Override
  public void onSelected(int index, int totalCount) {
    setTextColor(mSelectedColor);
    if (mSelectedBold) {
      setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
    }
  }

  @Override
  public void onDeselected(int index, int totalCount) {
    setTextColor(mNormalColor);
    if (mSelectedBold) {
      setTypeface(android.graphics.Typeface.DEFAULT);
    }
  }

  @Override
  public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
  }

  @Override
  public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
  }

  /** Shows the selected title in bold. */
  public void setSelectedBold(boolean selectedBold) {
    mSelectedBold = selectedBold;
  }

  /** Sets the same padding on the left and right of the title. */
  public void setPadding(int horizontalPadding) {
    setPadding(horizontalPadding, getPaddingTop(), horizontalPadding, getPaddingBottom());
  }

  public int getSelectedColor() {
    return mSelectedColor;
  }

  public void setSelectedColor(int selectedColor) {
    mSelectedColor = selectedColor;
  }

  public int getNormalColor() {
    return mNormalColor;
  }

  public void setNormalColor(int normalColor) {
    mNormalColor = normalColor;
  }
}
