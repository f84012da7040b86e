// Stand-in for PictureSelector: a single-line TextView that scrolls (marquee) a long title.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
  public MarqueeTextView(Context context) {
    this(context, null);
  }

  public MarqueeTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setSingleLine();
    setEllipsize(TextUtils.TruncateAt.MARQUEE);
    setMarqueeRepeatLimit(-1);
  }

  @Override
  public boolean isFocused() {
    return true;
  }
}
