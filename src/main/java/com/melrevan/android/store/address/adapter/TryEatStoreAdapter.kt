/*
 * Lists try-eat stores under section headers, showing each store's name, address, distance,
 * opening time, remaining try-eat quota and a selection tick. The base section adapter sends
 * headers to convertHead and store rows to convert. The two-argument setNewData also sets
 * hideGoodsCount, which every row reads when bound. Enabled and disabled stores differ in text
 * color.
 */
package com.melrevan.android.store.address.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.bean.TryEatStoreSectionMultipleEntity
import com.melrevan.android.store.address.utils.AddressUtils

/**
 * 试吃店铺列表的adapter
 */
class TryEatStoreAdapter : BaseSectionMultiItemQuickAdapter<TryEatStoreSectionMultipleEntity, BaseViewHolder>(R.layout.addr_store_header_store_type, null) {

    private var hideGoodsCount = false // 是否隐藏名额剩余的信息

    init {
        addItemType(TryEatStoreSectionMultipleEntity.TYPE_STORE, R.layout.addr_store_item_try_ear_store)
    }

    override fun convert(helper: BaseViewHolder, item: TryEatStoreSectionMultipleEntity) {
        bindItem(helper, item)
    }

    override fun convertHead(helper: BaseViewHolder, item: TryEatStoreSectionMultipleEntity) {
        bindHeader(helper, item)
    }

    fun setNewData(data: List<TryEatStoreSectionMultipleEntity>, hideGood: Boolean) {
        setNewData(data)
        hideGoodsCount = hideGood
    }

    protected fun bindHeader(helper: BaseViewHolder, item: TryEatStoreSectionMultipleEntity) {
        helper.setText(R.id.tvStoreHeader, item.header)
    }

    protected fun bindItem(helper: BaseViewHolder, item: TryEatStoreSectionMultipleEntity) {
        // item.t may be null, so every field read below uses a safe call.
        val storeInfoBean = item.t

        // setGone takes a visibility flag, so the quota text is shown only while hideGoodsCount is
        // false. The tick further down is shown only when item.isSelect is true.
        helper.setGone(R.id.tvStoreGoodsCount, !hideGoodsCount)
                .setText(R.id.tvStoreName, storeInfoBean?.shortName)
                .setText(R.id.tvStoreGoodsCount, String.format("试吃名额仅剩：%s个", storeInfoBean?.foretasteStockCount))
                .setText(R.id.tvStoreAddress, storeInfoBean?.address)
                .setText(R.id.tvStoreDistance, storeInfoBean?.distance?.let { AddressUtils.getFormatDistance(it) })
                .setText(R.id.tvStoreTime, "门店营业时间:${storeInfoBean?.openingTime}")
                .setGone(R.id.ivStoreSelect, item.isSelect)
                .addOnClickListener(R.id.tvStoreDetail)

        // Disabled stores grey out the name, quota and distance, while the address and time keep
        // the layout's colors.
        helper.setTextColor(R.id.tvStoreName, ContextCompat.getColor(mContext, if (item.isEnable) R.color.color_222222 else R.color.color_999999))
        helper.setTextColor(R.id.tvStoreGoodsCount, ContextCompat.getColor(mContext, if (item.isEnable) R.color.color_555555 else R.color.color_999999))
        helper.setTextColor(R.id.tvStoreDistance, ContextCompat.getColor(mContext, if (item.isEnable) R.color.color_555555 else R.color.color_999999))
    }

}
