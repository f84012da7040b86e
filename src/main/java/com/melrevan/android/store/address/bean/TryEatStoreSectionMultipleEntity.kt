/*
 * Row model for a sectioned store list with two view types: header rows holding a title, and store
 * rows wrapping a StoreInfoBean with enabled and selected flags. Both flags can be set only
 * through the store constructor. getItemType hands the constructor-chosen type to the adapter.
 */
package com.melrevan.android.store.address.bean

import com.chad.library.adapter.base.entity.SectionMultiEntity
import com.melrevan.android.addressbiz.bean.StoreInfoBean
import com.melrevan.android.framework.entity.BaseSerializableEntity

class TryEatStoreSectionMultipleEntity : SectionMultiEntity<StoreInfoBean?>, BaseSerializableEntity {
    private var itemType = TYPE_HEADER
    var isEnable = true
        private set
    /**
     * The field starts as true, but the store constructor defaults isSelect to false, so store
     * rows are unselected unless asked for while header rows keep true.
     */
    var isSelect = true
        private set

    constructor(storeInfoBean: StoreInfoBean, isEnable: Boolean, isSelect: Boolean = false) : super(storeInfoBean) {
        itemType = TYPE_STORE
        this.isEnable = isEnable
        this.isSelect = isSelect
    }

    constructor(isHeader: Boolean, header: String) : super(isHeader, header) {
        itemType = TYPE_HEADER
    }

    override fun clone(): Any {
        return super.clone()
    }

    override fun getItemType(): Int {
        return itemType
    }

    companion object {
        const val TYPE_HEADER = 2
        const val TYPE_STORE = 4
    }
}
