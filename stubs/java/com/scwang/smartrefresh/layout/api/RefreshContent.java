// Stand-in for SmartRefreshLayout: the scrolling content inside a refresh layout, moved by the spinner.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshContent {
  @NonNull
  View getView();

  void moveSpinner(int spinner, int headerTranslationViewId, int footerTranslationViewId);

  boolean canRefresh();

  boolean canLoadMore();
}
