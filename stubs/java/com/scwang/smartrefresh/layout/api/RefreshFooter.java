// Stand-in for SmartRefreshLayout: a pull-up (load more) footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
  /** Shows or clears the "no more data" look; returns whether the footer supports it. */
  boolean setNoMoreData(boolean noMoreData);
}
