/*
 * Receives the holder, data and position of a long-pressed list item.
 */
package com.melrevan.android.common.adapter.list.listener;

/**
 * 列表项长按。
 */
public interface ItemLongClickListener<T, VH> {
    void onItemLongClick(VH holder, T data, int position);
}
