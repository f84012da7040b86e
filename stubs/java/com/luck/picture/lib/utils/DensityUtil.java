// Stand-in for PictureSelector: dp to px and the status bar height.
package com.luck.picture.lib.utils;

import android.content.Context;

public final class DensityUtil {
  private DensityUtil() {
  }

  public static int dip2px(Context context, float dpValue) {
    return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  public static int getStatusBarHeight(Context context) {
    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
  }
}
