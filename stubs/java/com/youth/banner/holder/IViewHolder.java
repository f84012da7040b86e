// Stand-in for youth Banner: how a banner adapter creates and binds its pages.
package com.youth.banner.holder;

import android.view.ViewGroup;

public interface IViewHolder<T, VH> {
  VH onCreateHolder(ViewGroup parent, int viewType);

  void onBindView(VH holder, T data, int position, int size);
}
