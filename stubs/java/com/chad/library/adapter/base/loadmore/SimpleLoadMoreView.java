// Stand-in for BaseRecyclerViewAdapterHelper 2.x: the default load-more row, built in code (loading / fail / end texts).
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {
  private final int loadingId = View.generateViewId();
  private final int failId = View.generateViewId();
  private final int endId = View.generateViewId();

  /**
   * Builds three centred texts in code, with no progress bar as in the library's layout.
   */
  @Override
  public View createView(ViewGroup parent) {
    Context context = parent.getContext();
    FrameLayout root = new FrameLayout(context);
    int height = (int) (40 * context.getResources().getDisplayMetrics().density);
    root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    root.addView(text(context, loadingId, "正在加载中..."));
    root.addView(text(context, failId, "加载失败，请点我重试"));
    root.addView(text(context, endId, "没有更多数据"));
    return root;
  }

  private static TextView text(Context context, int id, String text) {
    TextView view = new TextView(context);
    view.setId(id);
    view.setText(text);
    view.setGravity(Gravity.CENTER);
    view.setVisibility(View.GONE);
    view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  /**
   * Fixed 0, unlike the library's layout resource; createView builds the row.
   */
  @Override
  public int getLayoutId() {
    return 0;
  }

  @Override
  protected int getLoadingViewId() {
    return loadingId;
  }

  @Override
  protected int getLoadFailViewId() {
    return failId;
  }

  @Override
  protected int getLoadEndViewId() {
    return endId;
  }
}
