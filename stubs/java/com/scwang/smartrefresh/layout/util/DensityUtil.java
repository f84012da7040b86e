// Stand-in for SmartRefreshLayout: dp/px conversion by the system display density.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
  public float density = Resources.getSystem().getDisplayMetrics().density;

  public static int dp2px(float dpValue) {
    return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
  }

  public static float px2dp(int pxValue) {
    return pxValue / Resources.getSystem().getDisplayMetrics().density;
  }

  public int dip2px(float dpValue) {
    return (int) (0.5f + dpValue * density);
  }
}
