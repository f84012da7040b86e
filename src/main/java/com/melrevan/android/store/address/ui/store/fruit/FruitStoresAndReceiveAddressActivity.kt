/*
 * Lets the user pick a receiving address or a nearby fruit store, then switches the fruit business
 * to a store and closes. Choosing an address in the header, or adding one through the bottom cell,
 * sets the selected-address flag and stores the address in currentLocation. obtainNearStoreList
 * loads nearby stores for that address, or else for the checked city address or the phone
 * location. loadDataIntercept may switch straight to the first returned store. switchStore hands
 * the switch to FruitLocationChecker and closes the screen from its callback.
 */
package com.melrevan.android.store.address.ui.store.fruit

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrevan.android.addressbiz.bean.AddressBean
import com.melrevan.android.addressbiz.bean.CheckServiceResult
import com.melrevan.android.addressbiz.bean.StoreConfigBean
import com.melrevan.android.addressbiz.bean.StoreInfoBean
import com.melrevan.android.addressbiz.AddressDispatcher
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker
import com.melrevan.android.addressbiz.manager.CityStatusManager
import com.melrevan.android.addressbiz.manager.LocationManager
import com.melrevan.android.appui.alert.AlertDialogManager
import com.melrevan.android.callback.ResultCallback
import com.melrevan.android.service.login.UserService
import com.melrevan.android.ServiceLocator
import com.melrevan.android.framework.aspect.ClickTrack
import com.melrevan.android.sensor.center.SensorCenter
import com.melrevan.android.sensor.center.annotations.AppClickEvent
import com.melrevan.android.sensor.center.annotations.CityType
import com.melrevan.android.store.address.bean.NearStoreInfoBean
import com.melrevan.android.store.address.ui.address.AddOrEditAddressPage
import com.melrevan.android.store.address.ui.widget.ReceiveAddressView
import com.melrevan.android.store.address.ui.widget.cell.BottomAddAddressCell
import com.melrevan.android.thirdparty.map.location.LocationAddress

class FruitStoresAndReceiveAddressActivity : FruitBaseStoreListActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FruitStoresAndReceiveAddressActivity::class.java))
        }
    }

    /**
     * Built on first access; getCustomHeadView hands this same instance to the base list as its
     * header.
     */
    private val receiveAddressView: ReceiveAddressView by lazy { ReceiveAddressView(this) }
    /**
     * Lazy because the cell is built inside the base class's bottom view group, which it needs to
     * exist first.
     */
    private val bottomAddAddressCell: BottomAddAddressCell by lazy { BottomAddAddressCell(getBottomViewGroup()) }

    override fun getCustomHeadView(): View = receiveAddressView

    override fun initListener() {
        super.initListener()
        // A header pick is dispatched for the "fruit" business and tracked with fixed screen and
        // element codes before it becomes the selected address.
        receiveAddressView.callback = { view, receiveAddress ->
            AddressDispatcher.onDispatch(receiveAddress, "fruit", true)
            val map: MutableMap<String, Any> = HashMap()
            map["screen_code"] = "2114"
            map["screen_name"] = "首页选择地址页"
            map["element_code"] = "211400005"
            map["element_name"] = "收货地址"
            SensorCenter.getInstance().get().trackAppClick(map)
            selectAddress(receiveAddress)
        }
        bottomAddAddressCell.setClickListener { onBottomAddClick(it) }
    }

    private fun onBottomAddClick(view: View) {
        // The add page is opened from the callback passed to checkLogin, not directly.
        ServiceLocator.service(UserService::class.java).checkLogin(this) {
            openAddAddressPage()
        }
    }

    /**
     * The picked address comes back through onAddressPicked, which ignores a null result.
     */
    private fun openAddAddressPage() = AddOrEditAddressPage.start(supportFragmentManager, pageType = 8, callback = ResultCallback { onAddressPicked(it) })

    private fun onAddressPicked(address: AddressBean?) {
        // 只处理选择了地址的情况
        address?.let { selectAddress(it) }
    }

    private fun selectAddress(address: LocationAddress?) {
        // The flag tells obtainNearStoreList and loadDataIntercept to use currentLocation instead
        // of the located address.
        updateSelectedAddressState(true)
        currentLocation = address
    }

    override fun requestData() {
        super.requestData()
        var address: AddressBean? = null
        // checkCityAddress is passed on only when it is an AddressBean; any other type leaves the
        // header list request with null.
        if (obtainCheckServiceResult()?.checkCityAddress is AddressBean) {
            address = obtainCheckServiceResult()?.checkCityAddress as AddressBean
        }
        receiveAddressView.getReceiveAddressList(address)
    }

    override fun obtainNearStoreList() {
        // Address order: the chosen address if the flag is set, else the checked city address,
        // else the phone location.
        val address: LocationAddress? = if (obtainSelectedAddressState()) {//选中了普通地址显示普通地址
            currentLocation
        } else {//其他情况显示定位地址
            obtainCheckServiceResult()?.checkCityAddress ?: LocationManager.getInstance().getPhoneLocation()
        }
        val storeConfig = obtainCheckServiceResult()?.currStoreConfigBean
        // Either side with real coordinates is enough. For example, a null address with a store
        // config that has real coordinates still sends the request.
        if ((address != null && !address.isDefaultLonLat()) || (storeConfig != null && !storeConfig.isDefaultLonLat())) {
            //获取水果门店列表
            dataModel.getFruitNearStoresList(address, storeConfig, callBack = nearCallBack)
        } else {
            //没有定位信息 无需请求服务
            addNearbyStoresTitleAndEmpty()
            // The adapter is refreshed so the empty title shows without a network round trip.
            storeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Returning true consumes the list. With an address chosen or after repositioning, an empty
     * list switches with no store, and otherwise the first store is tried. Only when that switch
     * is refused are both flags cleared and the list shown normally.
     */
    override fun loadDataIntercept(list: List<NearStoreInfoBean>?): Boolean {
        if (obtainSelectedAddressState() || obtainRepositionState()) {
            if (list.isNullOrEmpty()) {
                return switchStore(null)
            }

            if (switchStoreAddress(list[0])) {
                return true
            }
            //当主动定位或者选中他处收货地址时，如果此门店无法服务，则走普通逻辑，切换到用户的定位地址
            updateSelectedAddressState(false)
            updateRepositionState(false)
        }
        return false
    }

    override fun onLiftClick() {
        val data = storeAdapter.data
        val selectData = data.firstOrNull { it.isSelected() }
        //如果选中的门店与当前门店不一致，则切换到选中的门店提供服务
        if (!TextUtils.isEmpty(selectData?.storeCode) && !TextUtils.equals(selectData?.storeCode, CityStatusManager.getFruitBizCityStatus().store?.storeCode)) {
            switchStoreAddress(selectData)
            return
        } else if (selectData == null) {//无配送门店fall-back到定位地址
            val defaultAddress = obtainCheckServiceResult()?.checkCityAddress
            if (defaultAddress != null && !defaultAddress.isDefaultLonLat()) {
                switchStoreAddress(null)
                return
            }
        }
        // Remaining cases, such as the current store still being selected, fall to the base
        // behaviour.
        super.onLiftClick()
    }

    override fun switchStoreAddress(storeInfoBean: StoreInfoBean?, result: CheckServiceResult?): Boolean {
        // Without a service check there is nothing to switch against, so both flags are reset, the
        // user is asked to relocate or choose an address, and false is returned.
        if (obtainCheckServiceResult() == null) {
            updateSelectedAddressState(false)
            updateRepositionState(false)
            AlertDialogManager().showAlertRight(this@FruitStoresAndReceiveAddressActivity, "抱歉，请先重新定位或选择一个地址", "我知道了")
            return false
        }
        return switchStore(storeInfoBean as StoreConfigBean?)
    }

    private fun switchStore(storeConfigBean: StoreConfigBean?): Boolean {
        FruitLocationChecker.getInstance().switchStoreAddress(storeConfigBean,
                obtainCheckServiceResult(), ResultCallback { onStoreSwitched(it) })
        // Reports success at once; the actual switch and the finish happen later in the callback.
        return true
    }

    private fun onStoreSwitched(result: CheckServiceResult?) {
        // The result is not inspected; the screen closes whatever it holds.
        finish()
    }

    override fun onBackPressed() {
        // Back goes through the same store-switch logic as the lift click, so leaving can change
        // the current store.
        onLiftClick()
    }

    @AppClickEvent(eventCode = "211400001", city = CityType(1), screenCode = "2114", eventName = "选择城市", screenName = "首页选择地址页")
    override fun onSelectCity(it: View) {
        // These overrides only add click-tracking annotations; behaviour stays the base class's.
        super.onSelectCity(it)
    }

    @AppClickEvent(eventCode = "211400006", city = CityType(1), screenCode = "2114", eventName = "选择门店", screenName = "首页选择地址页")
    override fun onStoreListClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onStoreListClick(adapter, view, position)
    }

    @AppClickEvent(eventCode = "211400007", city = CityType(1), screenCode = "2114", eventName = "门店详情", screenName = "首页选择地址页")
    override fun onStoreDetailClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onStoreDetailClick(adapter, view, position)
    }

    @ClickTrack
    @AppClickEvent(eventCode = "211400003", city = CityType(1), screenCode = "2114", eventName = "重新定位", screenName = "首页选择地址页")
    override fun onRepositionClick(it: View) {
        super.onRepositionClick(it)
    }
}
