// Stand-in for PictureSelector: whether a style value was set.
package com.luck.picture.lib.utils;

import android.text.TextUtils;

public final class StyleUtils {
  private StyleUtils() {
  }

  public static boolean checkStyleValidity(int resource) {
    return resource != 0;
  }

  public static boolean checkSizeValidity(int size) {
    return size > 0;
  }

  public static boolean checkTextValidity(String text) {
    return !TextUtils.isEmpty(text);
  }
}
