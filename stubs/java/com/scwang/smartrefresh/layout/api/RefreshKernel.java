// Stand-in for SmartRefreshLayout: what a header/footer may ask of its layout.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {
  @NonNull
  RefreshLayout getRefreshLayout();

  RefreshKernel setState(@NonNull RefreshState state);
}
