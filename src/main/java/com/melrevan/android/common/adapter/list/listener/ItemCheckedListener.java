/*
 * Receives the holder, data and position of an item the user checked.
 */
package com.melrevan.android.common.adapter.list.listener;

/**
 * 列表项被选中（勾选）。
 */
public interface ItemCheckedListener<T, VH> {
    void onItemChecked(VH holder, T data, int position);
}
