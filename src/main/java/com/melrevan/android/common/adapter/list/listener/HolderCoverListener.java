/*
 * Called for each holder before its data is bound, to apply shared styling.
 */
package com.melrevan.android.common.adapter.list.listener;

/**
 * 绑定数据前对 ViewHolder 的统一处理（覆盖样式等）。
 */
public interface HolderCoverListener<VH> {
    void onHolerCover(VH holder, int position);
}
