// Stand-in for SmartRefreshLayout: wraps the content view; moves it with the spinner and tells whether it can still scroll.
package com.scwang.smartrefresh.layout.impl;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshContent;

public class RefreshContentWrapper implements RefreshContent {
  protected View mContentView;

  public RefreshContentWrapper(@NonNull View view) {
    this.mContentView = view;
  }

  @NonNull
  @Override
  public View getView() {
    return mContentView;
  }

  @Override
  public void moveSpinner(int spinner, int headerTranslationViewId, int footerTranslationViewId) {
    mContentView.setTranslationY(spinner);
  }

  @Override
  public boolean canRefresh() {
    return !mContentView.canScrollVertically(-1);
  }

  @Override
  public boolean canLoadMore() {
    return !mContentView.canScrollVertically(1);
  }
}
