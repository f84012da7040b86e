/*
 * Turns drags into onDragListener calls, flagged as repeats when they come within 2000 ms of an
 * earlier unpaired drag; the init callback sends each drag through dispatchDrag, which tracks
 * timing in lastDragTime.
 */
package com.melrevan.android.ui.scroll

import android.content.Context
import android.util.AttributeSet

import com.melrevan.android.ui.drag.DragContainer

/** 拖拽监听, 2s内再次触发时回调true */
class BuyDragContainer @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : DragContainer(context, attr, defStyle) {
    private var lastDragTime = 0L
    private val threshold = 2000
    var onDragListener: OnDragListener? = null

    init {
        setDragListener { dispatchDrag(this) }
    }

    private fun dispatchDrag(dragView: BuyDragContainer) {
        val now = System.currentTimeMillis()
        val isRepeat = if (now - dragView.lastDragTime > threshold) { // 超过间隔, 视为首次触发
            dragView.lastDragTime = now
            false
        } else {
            // Clearing the time pairs drags off, so drags at 10000, 11500 and 12000 ms report
            // false, true, false.
            dragView.lastDragTime = 0
            true
        }
        dragView.onDragListener?.onDrag(isRepeat)
    }

    interface OnDragListener {
        /** @param isRepeat true表示短时间多次触发 */
        fun onDrag(isRepeat: Boolean)
    }
}
