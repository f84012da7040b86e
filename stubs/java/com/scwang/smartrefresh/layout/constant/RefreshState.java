// Stand-in for SmartRefreshLayout: the states a refresh layout passes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
  None(0, false, false, false, false),
  PullDownToRefresh(1, true, false, false, false),
  PullUpToLoad(2, true, false, false, false),
  PullDownCanceled(1, false, false, false, false),
  PullUpCanceled(2, false, false, false, false),
  ReleaseToRefresh(1, true, false, false, false),
  ReleaseToLoad(2, true, false, false, false),
  ReleaseToTwoLevel(1, true, false, false, true),
  RefreshReleased(1, false, false, false, false),
  LoadReleased(2, false, false, false, false),
  Refreshing(1, false, true, false, false),
  Loading(2, false, true, false, false),
  RefreshFinish(1, false, false, true, false),
  LoadFinish(2, false, false, true, false);

  public final boolean isHeader;
  public final boolean isFooter;
  public final boolean isDragging;
  public final boolean isOpening;
  public final boolean isFinishing;

  /**
   * The fifth argument is ignored, and the library's other two-level states are not declared in
   * this stub.
   */
  RefreshState(int role, boolean dragging, boolean opening, boolean finishing, boolean unused) {
    this.isHeader = role == 1;
    this.isFooter = role == 2;
    this.isDragging = dragging;
    this.isOpening = opening;
    this.isFinishing = finishing;
  }
}
