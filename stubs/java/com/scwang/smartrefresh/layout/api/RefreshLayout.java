// Stand-in for SmartRefreshLayout: the refresh layout API the app talks to.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Declares only part of the library's RefreshLayout methods.
 */
public interface RefreshLayout {
  RefreshLayout setOnRefreshListener(OnRefreshListener listener);

  RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

  RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

  RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

  RefreshLayout setRefreshHeader(@NonNull RefreshHeader header);

  RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer);

  RefreshLayout setEnableRefresh(boolean enabled);

  RefreshLayout setEnableLoadMore(boolean enabled);

  RefreshLayout setDragRate(float rate);

  RefreshLayout setPrimaryColors(int... primaryColors);

  RefreshLayout setNoMoreData(boolean noMoreData);

  RefreshLayout finishRefresh();

  RefreshLayout finishRefresh(int delayed);

  RefreshLayout finishRefresh(boolean success);

  RefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData);

  RefreshLayout finishLoadMore();

  RefreshLayout finishLoadMore(int delayed);

  RefreshLayout finishLoadMore(boolean success);

  RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);

  RefreshLayout finishLoadMoreWithNoMoreData();

  boolean autoRefresh();

  boolean autoLoadMore();

  @NonNull
  ViewGroup getLayout();

  @NonNull
  RefreshState getState();

  boolean isRefreshing();

  boolean isLoading();
}
