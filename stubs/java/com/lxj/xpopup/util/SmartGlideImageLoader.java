// Stand-in for XPopup: the image viewer's loader, loading each page through Glide.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public class SmartGlideImageLoader implements XPopupImageLoader {

  public SmartGlideImageLoader() {
  }

  @Override
  public View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar progressBar) {
    // This is always a plain PhotoView with the progress bar hidden at once, while the library's
    // loader can show large images in a subsampling view instead.
    PhotoView photoView = new PhotoView(popupView.getContext());
    if (progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
    Glide.with(popupView.getContext()).load(uri).into(photoView);
    photoView.setOnClickListener(v -> popupView.dismiss());
    return photoView;
  }

  @Override
  public void loadSnapshot(Object uri, PhotoView snapshot, ImageView srcView) {
    if (srcView != null && srcView.getDrawable() != null) {
      snapshot.setImageDrawable(srcView.getDrawable());
    } else {
      Glide.with(snapshot.getContext()).load(uri).into(snapshot);
    }
  }

  @Override
  public File getImageFile(Context context, Object uri) {
    try {
      return Glide.with(context).load(uri).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
    } catch (Exception e) {
      return null;
    }
  }
}
