// Stand-in for PictureSelector: time-stamped file names.
package com.luck.picture.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
  private DateUtils() {
  }

  public static String getCreateFileName(String prefix) {
    return prefix + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date());
  }

  public static String getCreateFileName() {
    return getCreateFileName("");
  }
}
