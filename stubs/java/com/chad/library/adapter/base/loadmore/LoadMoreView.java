// Stand-in for BaseRecyclerViewAdapterHelper 2.x: the load-more row, showing one of loading/fail/end by status.
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
  public static final int STATUS_DEFAULT = 1;
  public static final int STATUS_LOADING = 2;
  public static final int STATUS_FAIL = 3;
  public static final int STATUS_END = 4;

  private int loadMoreStatus = STATUS_DEFAULT;
  private boolean loadMoreEndGone = false;

  public void setLoadMoreStatus(int loadMoreStatus) {
    this.loadMoreStatus = loadMoreStatus;
  }

  public int getLoadMoreStatus() {
    return loadMoreStatus;
  }

  public void convert(BaseViewHolder holder) {
    switch (loadMoreStatus) {
      case STATUS_LOADING:
        show(holder, true, false, false);
        break;
      case STATUS_FAIL:
        show(holder, false, true, false);
        break;
      case STATUS_END:
        show(holder, false, false, true);
        break;
      case STATUS_DEFAULT:
      default:
        show(holder, false, false, false);
        break;
    }
  }

  private void show(BaseViewHolder holder, boolean loading, boolean fail, boolean end) {
    holder.setGone(getLoadingViewId(), loading);
    holder.setGone(getLoadFailViewId(), fail);
    int loadEndViewId = getLoadEndViewId();
    if (loadEndViewId != 0) {
      holder.setGone(loadEndViewId, end);
    }
  }

  public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
    this.loadMoreEndGone = loadMoreEndGone;
  }

  public final boolean isLoadEndMoreGone() {
    if (getLoadEndViewId() == 0) {
      return true;
    }
    return loadMoreEndGone;
  }

  /** Makes the row's view; the default inflates getLayoutId(). */
  public View createView(ViewGroup parent) {
    return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
  }

  public abstract @LayoutRes int getLayoutId();

  protected abstract @IdRes int getLoadingViewId();

  protected abstract @IdRes int getLoadFailViewId();

  protected abstract @IdRes int getLoadEndViewId();
}
