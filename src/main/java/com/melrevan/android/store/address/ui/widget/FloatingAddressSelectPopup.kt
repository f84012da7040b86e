/*
 * Attach popup that offers one city-check address as a tappable title. On setup it picks the fresh
 * or fruit business city status by startPage, dismisses itself when that address has no gisAddress
 * text, and otherwise shows the text. A tap passes the address to the subclass through
 * onAddressClick, then dismisses.
 */
package com.melrevan.android.store.address.ui.widget

import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.AttachPopupView
import com.melrevan.android.addressbiz.manager.CityStatusManager
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.databinding.AddrStorePopupFloatingAddressSelectBinding
import com.melrevan.android.thirdparty.map.location.LocationAddress

/**
 * 悬浮地址选择弹窗：展示当前城市校验地址，点击后回调该地址
 */
abstract class FloatingAddressSelectPopup @JvmOverloads constructor(
    context: Context,
    val startPage: Int = 2
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.addr_store_popup_floating_address_select
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val binding: AddrStorePopupFloatingAddressSelectBinding? = DataBindingUtil.bind(popupImplView)
        // startPage 64, 32 or 16 selects the fresh status; any other value, including the default
        // 2, selects the fruit status.
        val address = if (startPage == 64 || startPage == 32 || startPage == 16) {
            //生鲜
            CityStatusManager.getFreshBizCityStatus().cityCheckAddress
        } else {
            CityStatusManager.getFruitBizCityStatus().cityCheckAddress
        }
        if (TextUtils.isEmpty(address?.gisAddress)) {
            dismiss()
            return
        }
        binding?.apply {
            btnTitle.text = address?.gisAddress
            btnTitle.setOnClickListener {
                // The status is read again at tap time, so the callback gets the current address
                // rather than the one captured when the popup was shown.
                val cityCheckAddress = if (startPage == 64 || startPage == 32 || startPage == 16) {
                    CityStatusManager.getFreshBizCityStatus().cityCheckAddress
                } else {
                    CityStatusManager.getFruitBizCityStatus().cityCheckAddress
                }
                onAddressClick(cityCheckAddress)
                dismiss()
            }
        }
    }
    
    abstract fun onAddressClick(address: LocationAddress)
}
