// Stand-in for XPopup: window size, navigation bar and save-to-album helpers.
package com.lxj.xpopup.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class XPopupUtils {
  private XPopupUtils() {
  }

  public static Activity context2Activity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }

  public static int getAppWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  public static int getAppHeight(Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }

  public static int getNavBarHeight() {
    Resources res = Resources.getSystem();
    int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
    return resourceId != 0 ? res.getDimensionPixelSize(resourceId) : 0;
  }

  /** True when the window's decor shows a navigation bar background view. */
  public static boolean isNavBarVisible(Window window) {
    ViewGroup decorView = (ViewGroup) window.getDecorView();
    for (int i = 0, count = decorView.getChildCount(); i < count; i++) {
      View child = decorView.getChildAt(i);
      if (child.getId() != View.NO_ID && child.getId() == android.R.id.navigationBarBackground
          && child.getVisibility() == View.VISIBLE) {
        return true;
      }
    }
    return false;
  }

  /** Copies the loader's file of uri into the media store's images, off the main thread, and toasts the outcome. */
  public static void saveBmpToAlbum(final Context context, final XPopupImageLoader imageLoader, final Object uri, final boolean showToast) {
    final Handler main = new Handler(Looper.getMainLooper());
    new Thread(() -> {
      boolean ok = false;
      try {
        File source = imageLoader.getImageFile(context, uri);
        if (source != null && source.exists()) {
          ContentValues values = new ContentValues();
          values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + "_" + source.getName());
          values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
          Uri target = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
          if (target != null) {
            try (InputStream in = new FileInputStream(source);
                 OutputStream out = context.getContentResolver().openOutputStream(target)) {
              byte[] buffer = new byte[8192];
              int read;
              while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
              }
              ok = true;
            }
          }
        }
      } catch (Exception ignored) {
        ok = false;
      }
      final boolean saved = ok;
      if (showToast) {
        main.post(() -> Toast.makeText(context, saved ? "已保存到相册！" : "没有保存权限，保存功能无法使用！", Toast.LENGTH_SHORT).show());
      }
    }).start();
  }
}
