/*
 * Lists frequently used fruit stores, marking the selected row and showing each store's sales
 * count when it has one.
 */
package com.melrevan.android.store.address.adapter

import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.bean.NearStoreInfoBean

/**
 * 水果常用店铺列表的adapter
 */
class FruitFrequentlyStoresAdapter : BaseQuickAdapter<NearStoreInfoBean, BaseViewHolder>(R.layout.addr_store_item_fruit_commonly_used_store) {

    override fun convert(helper: BaseViewHolder, item: NearStoreInfoBean) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: NearStoreInfoBean) {
        // Set on every bind so a recycled row drops the previous store's selection.
        helper.getView<ConstraintLayout>(R.id.clStore).isSelected = item.isSelected

        // The count text is formatted on every bind, but the view is shown only when salesCount is
        // non-empty.
        helper.setText(R.id.tvStoreName, item.shortName)
                .setText(R.id.tvSaleCount, mContext.getString(R.string.addr_store_sales_count, item.salesCount))
                .setVisible(R.id.tvSaleCount, !TextUtils.isEmpty(item.salesCount))
    }

}
