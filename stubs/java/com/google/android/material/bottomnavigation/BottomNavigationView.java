// Stand-in for Google Material: the bottom navigation bar view (a horizontal LinearLayout of its items).
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomNavigationView extends LinearLayout {
  public BottomNavigationView(Context context) {
    this(context, null);
  }

  public BottomNavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }
}
