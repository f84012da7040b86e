// Stand-in for youth Banner: told which banner page was clicked.
package com.youth.banner.listener;

public interface OnBannerListener<T> {
  void OnBannerClick(T data, int position);
}
