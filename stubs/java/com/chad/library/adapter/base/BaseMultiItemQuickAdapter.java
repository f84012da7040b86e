// Stand-in for BaseRecyclerViewAdapterHelper 2.x: an adapter whose items (MultiItemEntity) pick their layout by item type.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
  private static final int DEFAULT_VIEW_TYPE = -0xff;
  public static final int TYPE_NOT_FOUND = -404;

  private SparseIntArray layouts;

  public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
    super(data);
  }

  @Override
  protected int getDefItemViewType(int position) {
    T item = getItem(position);
    if (item instanceof MultiItemEntity) {
      return ((MultiItemEntity) item).getItemType();
    }
    return DEFAULT_VIEW_TYPE;
  }

  protected void setDefaultViewTypeLayout(@LayoutRes int layoutResId) {
    addItemType(DEFAULT_VIEW_TYPE, layoutResId);
  }

  @Override
  protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
    return createBaseViewHolder(parent, getLayoutId(viewType));
  }

  private int getLayoutId(int viewType) {
    return layouts == null ? TYPE_NOT_FOUND : layouts.get(viewType, TYPE_NOT_FOUND);
  }

  protected void addItemType(int type, @LayoutRes int layoutResId) {
    if (layouts == null) {
      layouts = new SparseIntArray();
    }
    layouts.put(type, layoutResId);
  }
}
