// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a section adapter whose content items pick their layout by item type.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

import java.util.List;

public abstract class BaseSectionMultiItemQuickAdapter<T extends SectionMultiEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
  private static final int DEFAULT_VIEW_TYPE = -0xff;
  public static final int TYPE_NOT_FOUND = -404;
  protected static final int SECTION_HEADER_VIEW = 0x00000444;

  private SparseIntArray layouts;
  protected int mSectionHeadResId;

  public BaseSectionMultiItemQuickAdapter(int sectionHeadResId, List<T> data) {
    super(data);
    this.mSectionHeadResId = sectionHeadResId;
  }

  @Override
  protected int getDefItemViewType(int position) {
    T item = mData.get(position);
    if (item == null) {
      return DEFAULT_VIEW_TYPE;
    }
    return item.isHeader ? SECTION_HEADER_VIEW : item.getItemType();
  }

  protected void setDefaultViewTypeLayout(@LayoutRes int layoutResId) {
    addItemType(DEFAULT_VIEW_TYPE, layoutResId);
  }

  @Override
  protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
    if (viewType == SECTION_HEADER_VIEW) {
      return createBaseViewHolder(getItemView(mSectionHeadResId, parent));
    }
    int layoutId = layouts == null ? TYPE_NOT_FOUND : layouts.get(viewType, TYPE_NOT_FOUND);
    return createBaseViewHolder(parent, layoutId);
  }

  protected void addItemType(int type, @LayoutRes int layoutResId) {
    if (layouts == null) {
      layouts = new SparseIntArray();
    }
    layouts.put(type, layoutResId);
  }

  @Override
  protected boolean isFixedViewType(int type) {
    return super.isFixedViewType(type) || type == SECTION_HEADER_VIEW;
  }

  @Override
  public void onBindViewHolder(@NonNull K holder, int position) {
    if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
      setFullSpan(holder);
      convertHead(holder, getItem(position - getHeaderLayoutCount()));
    } else {
      super.onBindViewHolder(holder, position);
    }
  }

  protected abstract void convertHead(K helper, T item);
}
