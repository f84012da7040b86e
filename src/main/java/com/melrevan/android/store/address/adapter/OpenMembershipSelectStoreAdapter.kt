/*
 * Shows stores for opening a membership in sections. Each header row carries a title and an
 * optional left icon, and each store row is bound by its item type. The base section adapter
 * routes header entities to convertHead and the rest to convert, and both hand off to the bind
 * methods here. Store rows get a tick when their storeID matches defStoreID from
 * CityStatusManager.getFruitBizCityStatus().
 */
package com.melrevan.android.store.address.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevan.android.addressbiz.manager.CityStatusManager
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.bean.OpenMembershipSelectStoreMultipleEntity
import com.melrevan.android.ui.text.RTextView
import com.melrevan.buy.utils.DensityUtils

/**
 * 选择开通会员店铺列表的adapter
 */
class OpenMembershipSelectStoreAdapter : BaseSectionMultiItemQuickAdapter<OpenMembershipSelectStoreMultipleEntity, BaseViewHolder>(R.layout.addr_store_header_store_type, null) {

    /**
     * TYPE_STORE rows show the name, the address and a tick. TYPE_FREQUENTLY_STORE rows show only
     * the name.
     */
    init {
        addItemType(OpenMembershipSelectStoreMultipleEntity.TYPE_STORE, R.layout.addr_store_item_open_membership_store_info)
        addItemType(OpenMembershipSelectStoreMultipleEntity.TYPE_FREQUENTLY_STORE, R.layout.addr_store_item_open_membership_frequently_store)
    }

    override fun convert(helper: BaseViewHolder, item: OpenMembershipSelectStoreMultipleEntity) {
        bindItem(helper, item)
    }

    override fun convertHead(helper: BaseViewHolder, item: OpenMembershipSelectStoreMultipleEntity) {
        bindHeader(helper, item)
    }

    protected fun bindHeader(helper: BaseViewHolder, item: OpenMembershipSelectStoreMultipleEntity) {
        val tvStoreHeader = helper.getView<RTextView>(R.id.tvStoreHeader)
        tvStoreHeader.text = item.header
        val leftIconId = item.leftIconId
        // A null or non-positive icon id clears the icon, so a recycled header view does not keep
        // the icon of a previous section.
        if (leftIconId != null && leftIconId > 0) {
            tvStoreHeader.iconNormal = ContextCompat.getDrawable(mContext, leftIconId)
            tvStoreHeader.iconDirection = 1
            // The icon is 8 by 10 dp with 5 dp between icon and text, each converted to pixels
            // through DensityUtils.
            tvStoreHeader.iconWidth = DensityUtils.getDp(8)
            tvStoreHeader.iconHeight = DensityUtils.getDp(10)
            tvStoreHeader.compoundDrawablePadding = DensityUtils.getDp(5)
        } else {
            tvStoreHeader.iconNormal = null
        }
    }

    protected fun bindItem(helper: BaseViewHolder, item: OpenMembershipSelectStoreMultipleEntity) {
        val storeInfoBean = item.t
        if (item.itemType == OpenMembershipSelectStoreMultipleEntity.TYPE_FREQUENTLY_STORE) {
            helper.setText(R.id.tvStoreName, storeInfoBean.shortName)
        } else {
            helper.setText(R.id.tvStoreName, storeInfoBean.shortName)
                    .setText(R.id.tvStoreAddress, storeInfoBean.address)
                    .setGone(R.id.ivStoreSelect, !TextUtils.isEmpty(storeInfoBean.storeID) && TextUtils.equals(storeInfoBean.storeID, CityStatusManager.getFruitBizCityStatus().defStoreID))
        }
    }
}
