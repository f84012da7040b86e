// Stand-in for XPopup: the zoomable image view of the image viewer (shows its image, scaled to fit).
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
  public PhotoView(Context context) {
    this(context, null);
  }

  public PhotoView(Context context, AttributeSet attr) {
    super(context, attr);
    setScaleType(ScaleType.FIT_CENTER);
  }
}
