// Stand-in for BaseRecyclerViewAdapterHelper 2.x: compares the adapter's old list with a new one for setNewDiffData.
package com.chad.library.adapter.base.diff;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's class, this one does not extend DiffUtil.Callback.
 */
public abstract class BaseQuickDiffCallback<T> {
  private final List<T> newList;
  private List<T> oldList;

  public BaseQuickDiffCallback(List<T> newList) {
    this.newList = newList == null ? new ArrayList<T>() : newList;
  }

  public List<T> getNewList() {
    return newList;
  }

  public List<T> getOldList() {
    return oldList;
  }

  public void setOldList(List<T> oldList) {
    this.oldList = oldList == null ? new ArrayList<T>() : oldList;
  }

  public int getOldListSize() {
    return oldList.size();
  }

  public int getNewListSize() {
    return newList.size();
  }

  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    return areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
  }

  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    return areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
  }

  protected abstract boolean areItemsTheSame(T oldItem, T newItem);

  protected abstract boolean areContentsTheSame(T oldItem, T newItem);
}
