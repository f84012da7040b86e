/*
 * Row model for a store-selection section list with three view types. Header rows carry a title
 * and an optional left icon. Store rows wrap a StoreInfoBean marked as a regular or frequently
 * used store. getItemType returns the type chosen by the constructor so the adapter can pick a
 * layout.
 */
package com.melrevan.android.store.address.bean

import com.chad.library.adapter.base.entity.SectionMultiEntity
import com.melrevan.android.addressbiz.bean.StoreInfoBean
import com.melrevan.android.framework.entity.BaseSerializableEntity

class OpenMembershipSelectStoreMultipleEntity : SectionMultiEntity<StoreInfoBean?>, BaseSerializableEntity {
    /**
     * Starts as TYPE_HEADER; the store constructor overwrites it with its argument, which is
     * TYPE_STORE unless the caller passes another type.
     */
    private var itemType = TYPE_HEADER
    var leftIconId: Int? = null
        private set

    constructor(storeInfoBean: StoreInfoBean, itemType: Int = TYPE_STORE) : super(storeInfoBean) {
        this.itemType = itemType
    }

    constructor(isHeader: Boolean, header: String, leftIconId: Int?) : super(isHeader, header) {
        itemType = TYPE_HEADER
        this.leftIconId = leftIconId
    }

    override fun clone(): Any {
        return super.clone()
    }

    override fun getItemType(): Int {
        return itemType
    }

    companion object {
        const val TYPE_HEADER = 2
        const val TYPE_FREQUENTLY_STORE = 4
        const val TYPE_STORE = 8
    }
}
