// Stand-in for youth Banner: a page indicator shown by the banner.
package com.youth.banner.indicator;

import android.view.View;

import androidx.annotation.NonNull;

import com.youth.banner.listener.OnPageChangeListener;

public interface Indicator extends OnPageChangeListener {
  @NonNull
  View getIndicatorView();

  void onPageChanged(int count, int currentPosition);
}
