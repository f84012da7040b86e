// Stand-in for MagicIndicator: a line under the selected title (title width, wrap or exact width).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
  public static final int MODE_MATCH_EDGE = 0;
  public static final int MODE_WRAP_CONTENT = 1;
  public static final int MODE_EXACTLY = 2;

  private int mMode;
  private float mYOffset;
  private float mLineHeight;
  private float mXOffset;
  private float mLineWidth;
  private float mRoundRadius;
  private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private List<PositionData> mPositionDataList;
  private List<Integer> mColors;
  private final RectF mLineRect = new RectF();
  private int mPosition;
  private float mOffset;

  public LinePagerIndicator(Context context) {
    super(context);
    mPaint.setStyle(Paint.Style.FILL);
    mLineHeight = UIUtil.dip2px(context, 3);
    mLineWidth = UIUtil.dip2px(context, 10);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (mPositionDataList == null || mPositionDataList.isEmpty()) {
      return;
    }
    PositionData current = mPositionDataList.get(Math.min(mPosition, mPositionDataList.size() - 1));
    PositionData next = mPositionDataList.get(Math.min(mPosition + 1, mPositionDataList.size() - 1));
    float left = leftOf(current) + (leftOf(next) - leftOf(current)) * mOffset;
    float right = rightOf(current) + (rightOf(next) - rightOf(current)) * mOffset;
    mLineRect.set(left, getHeight() - mLineHeight - mYOffset, right, getHeight() - mYOffset);
    if (mColors != null && !mColors.isEmpty()) {
      mPaint.setColor(mColors.get(mPosition % mColors.size()));
    }
    canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
  }

  private float leftOf(PositionData data) {
    if (mMode == MODE_EXACTLY) {
      return data.mLeft + (data.width() - mLineWidth) / 2;
    }
    return (mMode == MODE_MATCH_EDGE ? data.mLeft : data.mContentLeft) + mXOffset;
  }

  private float rightOf(PositionData data) {
    if (mMode == MODE_EXACTLY) {
      return data.mLeft + (data.width() + mLineWidth) / 2;
    }
    return (mMode == MODE_MATCH_EDGE ? data.mRight : data.mContentRight) - mXOffset;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    mPosition = position;
    mOffset = positionOffset;
    invalidate();
  }

  @Override
  public void onPageSelected(int position) {
    mPosition = position;
    mOffset = 0;
    invalidate();
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPositionDataProvide(List<PositionData> dataList) {
    mPositionDataList = dataList;
    invalidate();
  }

  public void setMode(int mode) {
    if (mode == MODE_EXACTLY || mode == MODE_MATCH_EDGE || mode == MODE_WRAP_CONTENT) {
      mMode = mode;
    } else {
      throw new IllegalArgumentException("mode " + mode + " not supported.");
    }
  }

  public int getMode() {
    return mMode;
  }

  public void setLineHeight(float lineHeight) {
    mLineHeight = lineHeight;
  }

  public void setLineWidth(float lineWidth) {
    mLineWidth = lineWidth;
  }

  public void setRoundRadius(float roundRadius) {
    mRoundRadius = roundRadius;
  }

  public void setYOffset(float yOffset) {
    mYOffset = yOffset;
  }

  public void setXOffset(float xOffset) {
    mXOffset = xOffset;
  }

  public void setColors(Integer... colors) {
    mColors = Arrays.asList(colors);
  }

  public List<Integer> getColors() {
    return mColors;
  }
}
