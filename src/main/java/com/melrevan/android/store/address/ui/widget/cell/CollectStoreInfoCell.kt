/*
 * A list cell for a saved store that shows its short name, address, opening hours and the
 * collected icon. setData() stores the bean and position, and the click listeners read them later.
 * Taps on the name or on the content area go to onPrimaryClick, and taps on the action button go
 * to onSecondaryClick. Both hooks are empty here, so subclasses supply the behaviour. A tap before
 * setData() passes a null bean and position 0.
 */
package com.melrevan.android.store.address.ui.widget.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.melrevan.android.framework.api.AppContextHolder
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.bean.NearStoreInfoBean
import com.melrevan.android.store.address.databinding.CollectStoreInfoBinding

open class CollectStoreInfoCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CollectStoreInfoBinding
    private var storeInfo: NearStoreInfoBean? = null
    private var position: Int = 0

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.addr_store_item_collect_store_info,
            this,
            true
        )
        // Fills the width and wraps its height when the cell is created in code, not from XML.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.tvStoreName.setOnClickListener {
            onPrimaryClick(it, position, storeInfo)
        }
        binding.contentLayout.setOnClickListener {
            onPrimaryClick(it, position, storeInfo)
        }
        binding.actionButton.setOnClickListener {
            onSecondaryClick(it, position, storeInfo)
        }
    }

    /**
     * Empty by default; override it to react to taps on the name or the content area.
     */
    protected open fun onPrimaryClick(
        view: View,
        position: Int,
        bean: NearStoreInfoBean?
    ) {
    }

    protected open fun onSecondaryClick(
        view: View,
        position: Int,
        bean: NearStoreInfoBean?
    ) {
    }

    fun setData(storeInfo: NearStoreInfoBean, position: Int) {
        this.storeInfo = storeInfo
        this.position = position
        binding.tvStoreName.text = storeInfo.shortName
        binding.tvAddress.text = storeInfo.address
        // The format string receives openingTime unchanged, even if it is null or empty.
        binding.tvBusinessHours.text =
            context.getString(R.string.addr_store_business_hours, storeInfo.openingTime)
        // The icon is always the collected one; it does not depend on any field of the bean.
        binding.tvStoreName.setIconNormal(
            AppContextHolder.INSTANCE.getDrawable(
                R.mipmap.addr_store_icon_collect
            )
        )
    }
}
