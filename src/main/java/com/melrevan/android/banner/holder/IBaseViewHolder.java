/*
 * Declares a two-step holder contract: create a VH for a parent and view type, then bind a T to
 * it.
 */
package com.melrevan.android.banner.holder;

import android.view.ViewGroup;

public interface IBaseViewHolder<T, VH> {

  VH onCreateHolder(ViewGroup parent, int viewType);

  void onBindView(VH holder, T data, int position, int pageSize, int realPosition);
}
