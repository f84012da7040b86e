/*
 * Shows the user's receive addresses, loaded through AddressDataModel, in a list. The entry whose
 * id matches the city status's checked address is highlighted. Adding or editing goes through
 * AddOrEditAddressPage, and each save it reports reloads the whole list with initData. The empty
 * view stays off until the first load succeeds or fails, so it never shows before data arrives.
 * Open hooks such as closePage, onAddressPicked and the add and edit handlers let subclasses
 * change behaviour. returnAddress sends a chosen address back to the caller under the same
 * "receiveAddress" extra key that AddOrEditAddressPage reads.
 */
package com.melrevan.android.store.address.ui.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrevan.android.addressbiz.bean.AddressBean
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker
import com.melrevan.android.addressbiz.manager.CityStatusManager
import com.melrevan.android.app.http.callback.HttpCallback
import com.melrevan.android.app.http.error.HttpError
import com.melrevan.android.base.BaseDataBindingActivity
import com.melrevan.android.sensor.center.SensorParams
import com.melrevan.android.sensor.center.annotations.AppClickEvent
import com.melrevan.android.sensor.center.annotations.CityType
import com.melrevan.android.sensor.center.annotations.ScreenElement
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.adapter.ReceiveAddressAdapter
import com.melrevan.android.store.address.databinding.ReceiveAddressListBinding
import com.melrevan.android.store.address.model.AddressDataModel
import com.melrevan.android.store.address.ui.widget.AddressListEmptyView

/**
 * 地址列表
 */
open class ReceiveAddressListActivity : BaseDataBindingActivity<ReceiveAddressListBinding>() {
    companion object {
        fun start(context: Context) {
            Intent(context, ReceiveAddressListActivity::class.java).apply {
                // Page type 2 is the management mode: both the title and the add-button tracking
                // fields check for it.
                putExtra("pageType", 2)
                context.startActivity(this)
            }
        }
    }

    // Address last returned from the edit page
    protected var addressBean: AddressBean? = null
        /**
         * Only the edit callback writes this field, so it holds the address returned by the most
         * recent edit, or null.
         */
        private set

    protected val pageType by lazy {
        intent.getIntExtra("pageType", 2)
    }

    private val addressAdapter: ReceiveAddressAdapter by lazy {
        ReceiveAddressAdapter().apply {
            setEmptyView(this@ReceiveAddressListActivity.emptyView)
            // The empty view is disabled at first so it does not flash before data loads. Both
            // branches of initData turn it on.
            isUseEmpty(false)
        }
    }

    private val dataModel: AddressDataModel by lazy {
        AddressDataModel(this)
    }

    private val emptyView: AddressListEmptyView by lazy {
        AddressListEmptyView(this).apply {
            updateView(R.drawable.home_positioning_defaultpage, "快添加一个新地址吧")
        }
    }

    override fun getLayoutId() = R.layout.addr_store_activity_receive_address_list

    override fun initTopBar() {
        initTopBarForCustomLeft(if (pageType == 2) {
            getString(R.string.addr_store_my_receive_address)
        } else {
            "选择地址"
        }) {
            closePage()
        }
    }

    protected open fun closePage() {
        finish()
    }

    @TrackAppViewScreen(value = ScreenElement(screenCode = "2409", screenName = "地址管理页"), city =
    CityType(1))
    override fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = addressAdapter
        addressAdapter.setOnItemClickListener { adapter, view, position ->
            onAddressItemClick(adapter, view, position)
        }
        addressAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            @AppClickEvent(city = CityType(1), eventCode = "240900001", eventName = "编辑地址",
                screenCode = "2409", screenName = "地址管理页")
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Only taps on the edit icon are handled, and each one opens the edit page for the
                // row at that position.
                if (view?.id == R.id.ivEdit) {
                    editAddress(addressAdapter.getItem(position))
                }
            }
        })
        binding.addAddressLayout.setOnClickListener {
            onAddAddressClick(it)
        }
        // Data is loaded last, after the adapter and listeners are attached, so results always
        // land in a fully wired list.
        initData()
    }

    protected open fun onAddressItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        onAddressPicked(addressAdapter.getItem(position))
    }

    @AppClickEvent
    protected open fun onAddAddressClick(view: View?) {
        if (view != null) {
            val params = SensorParams.createOrGetEmpty(view)
            // The tracking parameters are filled in only in management mode. In other modes the
            // click is tracked with whatever params already holds.
            if (pageType == 2) {
                params["screen_code"] = "2409"
                params["screen_name"] = "地址管理页"
                params["element_code"] = "240900002"
                params["element_name"] = "添加新地址"
            }
        }
        openAddAddressPage()
    }

    protected fun initData() {
        dataModel.getReceiveAddressList(object : HttpCallback<List<AddressBean>> {
            override fun onSuccess(result: List<AddressBean>?) {
                showAddressList(result)
            }

            override fun onFail(errorNo: Int, error: HttpError?) {
                // On failure the list data is left as it was, and the empty view is only enabled,
                // so it appears if the adapter holds no items.
                addressAdapter.isUseEmpty(true)
                addressAdapter.notifyDataSetChanged()
            }
        })
    }

    protected open fun showAddressList(result: List<AddressBean>?) {
        // checkIndex stays -1 when the result is null or no id matches. If several ids match, the
        // last one wins. For example, with ids [a, b, c] and checked id b, checkIndex becomes 1.
        var checkIndex = -1
        result?.forEachIndexed { index, addressBean ->
            if (TextUtils.equals(addressBean.addressId, getCheckedAddressId())) {
                checkIndex = index
            }
        }
        addressAdapter.isUseEmpty(true)
        addressAdapter.setNewData(result, checkIndex)
    }

    /**
     * Returns null when the city status's checked address is not an AddressBean, so no row is
     * highlighted.
     */
    protected open fun getCheckedAddressId(): String? {
        return if (CityStatusManager.getFruitBizCityStatus()?.cityCheckAddress is AddressBean) {
            (CityStatusManager.getFruitBizCityStatus()?.cityCheckAddress as AddressBean).addressId
        } else {
            null
        }
    }

    protected open fun editAddress(address: AddressBean?) {
        // After a save the edited address is stored, the city's checked address may be cleared,
        // and the list is reloaded, in that order, because clearCheckedCityAddress reads
        // addressBean.
        AddOrEditAddressPage.start(supportFragmentManager, address, pageType, {
            addressBean = it
            clearCheckedCityAddress()
            initData()
        })
    }

    protected open fun clearCheckedCityAddress() {
        // This compares against bestRecAddress, not cityCheckAddress. An empty or null edited id
        // never clears anything, even if checkAddressId is also empty.
        val checkAddressId = CityStatusManager.getFruitBizCityStatus().bestRecAddress?.addressId
        val editAddressId = addressBean?.addressId
        if (!TextUtils.isEmpty(editAddressId) && TextUtils.equals(checkAddressId, editAddressId)) {
            FruitLocationChecker.getInstance().clearCheckCityAddressUserInfo()
        }
    }

    protected open fun openAddAddressPage() {
        // Adding only reloads the list. addressBean is left unchanged, and the city address is
        // never cleared on this path.
        AddOrEditAddressPage.start(supportFragmentManager, pageType = pageType, callback = {
            initData()
        })
    }

    protected open fun onAddressPicked(address: AddressBean?) {
        // The base list only reads the page type; subclasses may override to act on the picked address
        pageType
    }

    protected fun returnAddress(address: AddressBean?) {
        val data = Intent()
        if (address != null) {
            data.putExtra("receiveAddress", address)
        }
        // The result is always RESULT_OK. When the address is null the extra is left out, so a
        // reader of "receiveAddress" gets null.
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
