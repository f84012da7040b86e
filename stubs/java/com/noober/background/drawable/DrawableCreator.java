// Stand-in for noober background: builds GradientDrawables (shape, solid/gradient colour, corners, stroke, size) in code,
// with selected/unselected state lists for solid and text colours.
package com.noober.background.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableCreator {
  public enum Shape {
    Rectangle(GradientDrawable.RECTANGLE), Oval(GradientDrawable.OVAL), Line(GradientDrawable.LINE), Ring(GradientDrawable.RING);

    final int value;

    Shape(int value) {
      this.value = value;
    }
  }

  public static class Builder {
    private Shape shape = Shape.Rectangle;
    private Integer solidColor;
    private float cornersRadius;
    private float[] corners;
    private Integer strokeColor;
    private float strokeWidth;
    private Integer gradientAngle;
    private int[] gradientColors;
    private float sizeWidth = -1;
    private float sizeHeight = -1;
    private Integer selectedSolidColor;
    private Integer unSelectedSolidColor;
    private Integer selectedTextColor;
    private Integer unSelectedTextColor;

    public Builder setShape(Shape shape) {
      this.shape = shape;
      return this;
    }

    public Builder setSolidColor(int solidColor) {
      this.solidColor = solidColor;
      return this;
    }

    public Builder setCornersRadius(float cornersRadius) {
      this.cornersRadius = cornersRadius;
      return this;
    }

    public Builder setCornersRadius(float bottomLeftRadius, float bottomRightRadius, float topLeftRadius, float topRightRadius) {
      this.corners = new float[] {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
          bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
      return this;
    }

    public Builder setStrokeColor(int strokeColor) {
      this.strokeColor = strokeColor;
      return this;
    }

    public Builder setStrokeWidth(float strokeWidth) {
      this.strokeWidth = strokeWidth;
      return this;
    }

    public Builder setGradientAngle(int gradientAngle) {
      this.gradientAngle = gradientAngle;
      return this;
    }

    public Builder setGradientColor(int startColor, int endColor) {
      this.gradientColors = new int[] {startColor, endColor};
      return this;
    }

    public Builder setSizeWidth(float sizeWidth) {
      this.sizeWidth = sizeWidth;
      return this;
    }

    public Builder setSizeHeight(float sizeHeight) {
      this.sizeHeight = sizeHeight;
      return this;
    }

    public Builder setSelectedSolidColor(int selectedSolidColor, int unSelectedSolidColor) {
      this.selectedSolidColor = selectedSolidColor;
      this.unSelectedSolidColor = unSelectedSolidColor;
      return this;
    }

    public Builder setSelectedTextColor(int selectedTextColor) {
      this.selectedTextColor = selectedTextColor;
      return this;
    }

    public Builder setUnSelectedTextColor(int unSelectedTextColor) {
      this.unSelectedTextColor = unSelectedTextColor;
      return this;
    }

    public Drawable build() {
      if (selectedSolidColor != null) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_selected}, shapeWith(selectedSolidColor));
        states.addState(new int[] {}, shapeWith(unSelectedSolidColor));
        return states;
      }
      return shapeWith(solidColor);
    }

    private GradientDrawable shapeWith(Integer color) {
      GradientDrawable drawable = new GradientDrawable();
      drawable.setShape(shape.value);
      if (corners != null) {
        drawable.setCornerRadii(corners);
      } else if (cornersRadius > 0) {
        drawable.setCornerRadius(cornersRadius);
      }
      if (gradientColors != null) {
        drawable.setColors(gradientColors);
        drawable.setOrientation(orientation(gradientAngle == null ? 0 : gradientAngle));
      } else if (color != null) {
        drawable.setColor(color);
      }
      if (strokeColor != null && strokeWidth > 0) {
        drawable.setStroke((int) strokeWidth, strokeColor);
      }
      if (sizeWidth >= 0 || sizeHeight >= 0) {
        drawable.setSize((int) sizeWidth, (int) sizeHeight);
      }
      return drawable;
    }

    private static GradientDrawable.Orientation orientation(int angle) {
      switch (((angle % 360) + 360) % 360) {
        case 45:
          return GradientDrawable.Orientation.BL_TR;
        case 90:
          return GradientDrawable.Orientation.BOTTOM_TOP;
        case 135:
          return GradientDrawable.Orientation.BR_TL;
        case 180:
          return GradientDrawable.Orientation.RIGHT_LEFT;
        case 225:
          return GradientDrawable.Orientation.TR_BL;
        case 270:
          return GradientDrawable.Orientation.TOP_BOTTOM;
        case 315:
          return GradientDrawable.Orientation.TL_BR;
        default:
          return GradientDrawable.Orientation.LEFT_RIGHT;
      }
    }

    public ColorStateList buildTextColor() {
      int selected = selectedTextColor == null ? 0 : selectedTextColor;
      int normal = unSelectedTextColor == null ? selected : unSelectedTextColor;
      return new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}}, new int[] {selected, normal});
    }
  }
}
