/*
 * Shows an empty-list placeholder: the init block inflates the layout into this frame, and callers
 * then set its icon and message through updateView.
 */
package com.melrevan.android.store.address.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.melrevan.android.store.address.R

class AddressListEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Resolved lazily, after init has inflated the layout, so the lookup finds the inflated child.
     */
    private val ivEmpty by lazy { findViewById<ImageView>(R.id.ivEmpty) }
    private val tvEmpty by lazy { findViewById<TextView>(R.id.tvEmpty) }

    init {
        inflate(context, R.layout.addr_store_address_list_empty, this)
    }

    fun updateView(@DrawableRes iconRes: Int, emptyStr: String) {
        ivEmpty.setImageResource(iconRes)
        tvEmpty.text = emptyStr
    }

}
