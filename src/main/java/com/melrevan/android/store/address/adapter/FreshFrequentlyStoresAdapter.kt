/*
 * Lists frequently used fresh stores, marking the selected one and showing each store's distance
 * from a location the caller supplies. setCurrentLocation stores the coordinates that every later
 * bind reads. Until it is called, both stay empty and no distance is computed.
 */
package com.melrevan.android.store.address.adapter

import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.bean.NearStoreInfoBean
import com.melrevan.android.store.address.utils.AddressUtils
import com.melrevan.android.thirdparty.MapManager

/**
 * 生鲜常用店铺列表的adapter
 */
class FreshFrequentlyStoresAdapter : BaseQuickAdapter<NearStoreInfoBean, BaseViewHolder>(R.layout.addr_store_item_fresh_commonly_used_store) {

    /**
     * Empty until setCurrentLocation runs; if either coordinate is empty, the distance calculation
     * is skipped.
     */
    private var lat: String = ""
    private var lon: String = ""

    override fun convert(helper: BaseViewHolder, item: NearStoreInfoBean) {
        bindItem(helper, item)
    }

    fun setCurrentLocation(lat: String, lon: String) {
        this.lat = lat
        this.lon = lon
    }

    protected fun bindItem(helper: BaseViewHolder, item: NearStoreInfoBean) {
        helper.getView<ConstraintLayout>(R.id.clStore).isSelected = item.isSelected

        // Stays empty when the location is unknown, and that empty string is still passed to
        // getFormatDistance.
        var distance = ""
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            distance = MapManager.getInstance().getMapApi().locationApi.calculateTwoPointDistance(
                lat, lon,
                item.lat, item.lon
            ).toString()
        }

        helper.setText(R.id.tvStoreName, item.shortName)
                .setText(R.id.tvDistance, "距离" + AddressUtils.getFormatDistance(distance))
    }
}
