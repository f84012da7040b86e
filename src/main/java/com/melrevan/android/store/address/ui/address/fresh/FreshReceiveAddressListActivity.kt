/*
 * Lets a user pick a delivery address and, for page type 16, checks it against nearby stores
 * before handing it back. A caller adds the headless FreshReceiveAddressPage, which launches this
 * activity with request code 2 and turns the activity result into a Pair of address and
 * CheckServiceResult for its callback. Inside the activity, a picked or newly added address goes
 * through onAddressPicked. For type 16 a location check runs, and its listener callbacks either
 * show an alert or switch to a store and finish with a rebuilt result. Other page types return the
 * address through the inherited returnAddress, and closing after a city check returns an empty OK
 * result.
 */
package com.melrevan.android.store.address.ui.address.fresh

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melrevan.android.addressbiz.bean.AddressBean
import com.melrevan.android.addressbiz.bean.CheckServiceResult
import com.melrevan.android.addressbiz.fresh.FreshAddressManager
import com.melrevan.android.addressbiz.listener.LocationCheckListener2
import com.melrevan.android.addressbiz.manager.CityStatusManager
import com.melrevan.android.addressbiz.manager.LocationManager
import com.melrevan.android.appui.alert.AlertDialogManager
import com.melrevan.android.appui.alert.LoadingManager
import com.melrevan.android.callback.ResultCallback
import com.melrevan.android.framework.api.AppToast
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.ui.address.AddOrEditAddressPage
import com.melrevan.android.store.address.ui.address.ReceiveAddressListActivity

class FreshReceiveAddressListActivity : ReceiveAddressListActivity(), LocationCheckListener2 {

    /**
     * Address under location check, kept so the result finished after the store switch carries it.
     */
    private var address: AddressBean? = null
    /**
     * Read from the launching intent once, on first use.
     */
    private val addressIdLazy by lazy {
        intent.getStringExtra("addressId")
    }
    /**
     * True only between starting a location check and its first result, so a result arriving when
     * this page started no check is ignored.
     */
    private var locationChecking = false

    /**
     * Set once a city check has been cleared; closePage then finishes with RESULT_OK and no extras
     * instead of a plain finish.
     */
    private var cityChecked = false

    /**
     * Headless fragment that bridges a caller's FragmentManager and callback to this activity's
     * startActivityForResult result.
     */
    class FreshReceiveAddressPage : Fragment() {

        companion object {
            /**
             * The callback and manager are plain fields rather than arguments, so only addressId
             * and pageType survive the fragment being recreated.
             */
            fun start(fragmentManager: FragmentManager, addressId: String? = null, pageType: Int = 16,
                      callBack: ResultCallback<Pair<AddressBean?, CheckServiceResult?>>? = null) {
                val fragment = FreshReceiveAddressPage()
                val bundle = Bundle()
                bundle.putInt("pageType", pageType)
                bundle.putString("addressId", addressId)
                fragment.arguments = bundle
                fragment.setCallBack(callBack)
                fragment.setStartPageFragmentManager(fragmentManager)
                // Added with no container or tag, so the fragment has no view and only relays the
                // result.
                fragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
            }
        }

        private var callBack: ResultCallback<Pair<AddressBean?, CheckServiceResult?>>? = null
        private var startFragmentManager: FragmentManager? = null

        private val addressId: String? by lazy {
            arguments?.getString("addressId")
        }
        private val pageTypeLazy: Int by lazy {
            // Falls back to 16 both when the key is missing and when there are no arguments.
            arguments?.getInt("pageType", 16) ?: 16
        }
        private val pageType: Int
            get() = pageTypeLazy

        // 页面加载
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Only on first creation; a restored fragment does not launch the activity again and
            // waits for the pending result instead.
            if (savedInstanceState == null) {
                FreshReceiveAddressListActivity.start(this, addressId, pageType, 2)
            }
        }

        fun setCallBack(callBack: ResultCallback<Pair<AddressBean?, CheckServiceResult?>>?) {
            this.callBack = callBack
        }

        fun setStartPageFragmentManager(fragmentManager: FragmentManager) {
            startFragmentManager = fragmentManager
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            var pair: AddressBean? = null
            var result: CheckServiceResult? = null
            // Any other request code or a cancelled result still reports, as Pair(null, null), so
            // a set callback hears back even on cancel.
            if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                pair = data?.getSerializableExtra("receiveAddress") as AddressBean?
                result = data?.getSerializableExtra("CheckServiceResult") as CheckServiceResult?
            }
            // Removes itself after reporting, falling back to parentFragmentManager when the start
            // manager was lost to recreation.
            callBack?.callBack(Pair(pair, result))
            (startFragmentManager ?: parentFragmentManager).beginTransaction().remove(this@FreshReceiveAddressPage).commitAllowingStateLoss()
        }
    }


    override fun getCheckedAddressId(): String? {
        return addressIdLazy
    }

    override fun showAddressList(list: List<AddressBean>?) {
        super.showAddressList(list)
        // A null or empty list goes straight to the add page, and the address added there comes
        // back through onAddressPicked.
        if (list == null || list.isEmpty()) openAddAddressPage()
    }

    /**
     * 跳转新增地址 新增地址完成后回到这里返回地址
     * 无地址时添加地址
     * */
    override fun openAddAddressPage() {
        AddOrEditAddressPage.start(supportFragmentManager, null, pageType, ResultCallback {
            // 选择地址后的返回值为addressBean
            onAddressPicked(it)
        })
    }

    /**
     *  标记已做过城市检查，返回时会设置返回值；
     *  当前选中地址即为检查城市地址时，清除其用户信息
     */
    override fun clearCheckedCityAddress() {
        // Set before the id comparison, so closePage returns an OK result even when no user info
        // was cleared.
        cityChecked = true
        val freshCityStatus = LocationManager.getInstance().freshCityStatus
        val checkCityAddressId = (freshCityStatus.checkCityAddress as? AddressBean)?.addressId
        // A null checkCityAddress gives a null id, which never equals the non-empty selected id,
        // so nothing is cleared.
        if (!TextUtils.isEmpty(addressBean?.addressId)) {
            if (TextUtils.equals(checkCityAddressId, addressBean?.addressId)) {
                FreshAddressManager.getInstance().clearCheckCityAddressUserInfo()
            }
        }
    }

    /**
     *    返回到上一页或者继续做检查处理
     * */
    override fun onAddressPicked(address: AddressBean?) {
        // A null address is ignored, leaving the page open.
        address?.let {
            // The loading dialog stays up until onLocationCheckResult or onLocationCheckFail
            // dismisses it.
            if (pageType == 16) {
                locationChecking = true
                this.address = address
                LoadingManager.showLoading(this, true, false)
                FreshAddressManager.getInstance().locationOnlyCheck(address, this)
            } else {
                returnAddress(address)
            }
        }
    }

    private fun finishWithResult(address: AddressBean?, result: CheckServiceResult?) {
        val intent = Intent().apply {
            // Extras are put only for non-null values, so the fragment reads a missing key back as
            // null.
            address?.let { putExtra("receiveAddress", address) }
            result?.let { putExtra("CheckServiceResult", result) }
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onLocationCheckResult(result: CheckServiceResult?) {
        if (locationChecking) {
            LoadingManager.dismiss(this@FreshReceiveAddressListActivity)
            locationChecking = false
            // Alerts when no store supports VIP delivery, including a null result or storeList,
            // since the count then defaults to 0. Example: two stores, neither VIP-capable, filter
            // to size 0 and show the alert.
            if ((result?.storeList?.filter { it.isSupportVipDelivery() }?.size ?: 0) == 0 || result?.storeList?.isEmpty() == true) {
                val alertTxt = if (result?.isCityCanSuperVipService == true) {
                    getString(R.string.addr_store_vip_address_without_store)
                } else {
                    getString(R.string.addr_store_vip_address_can_not_service)
                }
                AlertDialogManager().showAlertRight(this, alertTxt, "我知道了")
                // Returns without finishing, so the user stays on the list to pick another
                // address.
                return
            }

            result?.let {
                switchToStore(it)
            }
        }
    }

    override fun onLocationCheckFail() {
        // Dismisses the loading dialog and stays on the page so the user can pick again.
        LoadingManager.dismiss(this@FreshReceiveAddressListActivity)
        AppToast.I.shortToast("网络异常，请稍后重试")
    }

    private fun switchToStore(result: CheckServiceResult) {
        // 查询默认城市站
        val vipDeliveryStores = result.storeList?.filter { it.isSupportVipDelivery() }
        // Prefers the VIP store whose storeID equals the default store id, else the first VIP
        // store. Example: store A (VIP) and store B (not VIP), default id B: B is filtered out,
        // firstOrNull finds nothing, and A is used. first() never sees an empty list because
        // onLocationCheckResult returns early when no VIP store exists.
        val defStoreBean = vipDeliveryStores
            ?.firstOrNull {
                TextUtils.equals(it.storeID, CityStatusManager.getFreshBizCityStatus().defStoreID)
            }
            ?: vipDeliveryStores?.first()
        FreshAddressManager.getInstance().switchStoreAddress(result, defStoreBean) {
            // The returned result holds only the chosen store plus the copied city and service
            // flags, not the store list.
            val newResult = CheckServiceResult()
            newResult.currStoreConfigBean = defStoreBean
            newResult.city = result.city
            newResult.hasStoreService = result.hasStoreService
            newResult.hasPreSaleGoods = result.hasPreSaleGoods
            newResult.supportBToCService = result.supportBToCService
            newResult.supportSuperVipShop = result.supportSuperVipShop
            finishWithResult(address, newResult)
        }
    }

    override fun onBackPressed() {
        // Back goes through closePage so the city-check result is set the same way as any other
        // close.
        closePage()
    }

    override fun closePage() {
        // Without a city check the plain finish leaves the default cancelled result.
        if (cityChecked) {
            finishWithResult(null, null)
        }
        finish()
    }

    /**
     * FreshReceiveAddressPage calls this with request code 2, the code its onActivityResult
     * checks.
     */
    companion object {
        /**
         * @param addressId         地址ID
         * @param pageType          跳转类型，不传则默认为16
         */
        fun start(fragment: Fragment, addressId: String? = null, pageType: Int = 16, requestCode: Int) {
            val intent = Intent(fragment.requireActivity(), FreshReceiveAddressListActivity::class.java)
            // These extra keys must match those read by addressIdLazy and pageType.
            intent.putExtra("pageType", pageType)
            intent.putExtra("addressId", addressId)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
