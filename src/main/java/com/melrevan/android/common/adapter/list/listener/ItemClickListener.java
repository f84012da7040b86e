/*
 * Receives the holder, data and position of a clicked list item.
 */
package com.melrevan.android.common.adapter.list.listener;

/**
 * 列表项点击。
 */
public interface ItemClickListener<T, VH> {
    void onItemClick(VH holder, T data, int position);
}
