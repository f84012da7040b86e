/*
 * Lists street address search results, optionally painting the first row in the accent color and
 * optionally showing each result's formatted distance. Both options are fixed at construction and
 * default to off.
 */
package com.melrevan.android.store.address.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevan.android.framework.api.AppContextHolder
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.bean.SearchAddressBean
import com.melrevan.android.store.address.utils.AddressUtils

/**
 * 街道地址列表的adapter
 *
 * @param showDistance 是否展示距离
 * @param highlightFirst 是否高亮第一条数据的颜色
 */
class StreetAddressAdapter(private val showDistance: Boolean = false, private val highlightFirst: Boolean = false) : BaseQuickAdapter<SearchAddressBean, BaseViewHolder>(R.layout.addr_store_item_street_address) {

    override fun convert(helper: BaseViewHolder, item: SearchAddressBean) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: SearchAddressBean) {
        // Both branches set all three colors, so a recycled view that once held the first row
        // returns to the normal black and grey.
        if (helper.layoutPosition == 0 && highlightFirst) {
            helper.setTextColor(R.id.tvAddressName, AppContextHolder.INSTANCE.getColor(R.color.color_ff8a00))
            helper.setTextColor(R.id.tvDistance, AppContextHolder.INSTANCE.getColor(R.color.color_ff8a00))
            helper.setTextColor(R.id.tvDetailAddress, AppContextHolder.INSTANCE.getColor(R.color.color_ff8a00))
        } else {
            helper.setTextColor(R.id.tvAddressName, AppContextHolder.INSTANCE.getColor(R.color.color_000000))
            helper.setTextColor(R.id.tvDistance, AppContextHolder.INSTANCE.getColor(R.color.color_999999))
            helper.setTextColor(R.id.tvDetailAddress, AppContextHolder.INSTANCE.getColor(R.color.color_999999))
        }

        helper.setText(R.id.tvAddressName, item.gisAddress)
                .setText(R.id.tvDetailAddress, item.detailAddress)
        // With showDistance off, tvDistance is never set and keeps the layout's text; when it is
        // on, a null distance sets null text.
        if (showDistance) {
            helper.setText(R.id.tvDistance, item.distance?.let { AddressUtils.getFormatDistance(it) })
        }
    }

}
