/*
 * Lets the user pick a delivery address for the fruit business and, except on page type 8, checks
 * the address against store coverage before handing it back. A pick goes to onAddressPicked. On
 * page type 8 it returns at once. Otherwise FruitLocationChecker checks the address, and
 * confirmStoreSelection builds a reduced CheckServiceResult that finishWithResult returns as
 * RESULT_OK extras. Back presses go through closePage, which can re-pick the preselected address
 * once. The nested fragment has no view: it launches the activity with request code 2 and turns
 * the returned extras into a Pair for its callback.
 */
package com.melrevan.android.store.address.ui.address.fruit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrevan.android.addressbiz.bean.AddressBean
import com.melrevan.android.addressbiz.bean.CheckServiceResult
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker
import com.melrevan.android.addressbiz.listener.LocationCheckListener2 as LocationCheckListener
import com.melrevan.android.addressbiz.manager.CityStatusManager
import com.melrevan.android.appui.alert.AlertDialogManager
import com.melrevan.android.appui.alert.LoadingManager
import com.melrevan.android.callback.ResultCallback
import com.melrevan.android.sensor.center.SensorParams
import com.melrevan.android.sensor.center.annotations.AppClickEvent
import com.melrevan.android.store.address.ui.address.AddOrEditAddressPage
import com.melrevan.android.store.address.ui.address.ReceiveAddressListActivity
import com.melrevan.android.store.address.utils.AddressUtils

class FruitReceiveAddressListActivity : ReceiveAddressListActivity() {

    /**
     * These three extras are only set by the fragment start overload. Through the context overload
     * the flags stay false and addressId stays null.
     */
    private val hasInTimeGoods by lazy { intent.getBooleanExtra("hasInTimeGoods", false) }
    private val hasB2cGoods by lazy { intent.getBooleanExtra("hasB2cGoods", false) }
    private val addressId by lazy { intent.getStringExtra("addressId") }

    /**
     * Holds the picked address while the async check runs, because finishWithResult returns it. It
     * is set back to null when a dialog is dismissed without confirming.
     */
    private var address: AddressBean? = null
    /**
     * Set by clearCheckedCityAddress. It makes closePage finish with an empty RESULT_OK instead of
     * a plain back press.
     */
    private var initialAddressChecked = false
    /**
     * Makes the automatic re-pick in closePage happen at most once. A second back press falls
     * through to the normal close.
     */
    private var closeAddressChecked = false

    companion object {
        /**
         * Started without a result request, so no picked address reaches the caller. The default
         * page type 8 makes picks return without a service check.
         */
        fun start(context: Context, pageType: Int = 8) {
            val intent = Intent(context, FruitReceiveAddressListActivity::class.java)
            intent.putExtra("pageType", pageType)
            context.startActivity(intent)
        }

        /**
         * The result arrives in fragment.onActivityResult under the given requestCode. The nested
         * page uses 2.
         */
        fun start(
            fragment: Fragment, addressId: String? = null, hasInTimeGoods: Boolean, hasB2cGoods: Boolean,
            pageType: Int = 8, requestCode: Int
        ) {
            val intent = Intent(fragment.requireActivity(), FruitReceiveAddressListActivity::class.java)
            intent.putExtra("pageType", pageType)
            intent.putExtra("hasInTimeGoods", hasInTimeGoods)
            intent.putExtra("hasB2cGoods", hasB2cGoods)
            intent.putExtra("addressId", addressId)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Passes the caller's addressId to the base list as the checked entry. It is null when none
     * was given.
     */
    override fun getCheckedAddressId(): String? {
        return addressId
    }

    override fun showAddressList(bizAddressList: List<AddressBean>?) {
        super.showAddressList(bizAddressList)
        // A null or empty list sends the user straight to the add page, after the base class has
        // shown the list.
        if (bizAddressList == null || bizAddressList.isEmpty()) {
            // 没有地址时直接进入新增地址
            openAddAddressPage()
        }
    }

    @AppClickEvent
    override fun onAddAddressClick(view: View?) {
        view?.let {
            val map = SensorParams.createOrGetEmpty(view)
            // Tracking fields are filled only on page type 8. On other page types the map is left
            // as it was.
            if (pageType == 8) {
                map["screen_code"] = "2114"
                map["screen_name"] = "首页选择地址页"
                map["element_code"] = "211400004"
                map["element_name"] = "新增收货地址"
            }
        }
        super.onAddAddressClick(view)
    }

    @AppClickEvent
    override fun onAddressItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        view?.let {
            val map = SensorParams.createOrGetEmpty(view)
            // Here only page type 4 adds tracking fields.
            if (pageType == 4) {
                map["screen_code"] = "2102"
                map["screen_name"] = "配送上门页"
                map["element_code"] = "210200007"
                map["element_name"] = "收货地址"
            }
        }
        super.onAddressItemClick(adapter, view, position)
    }

    override fun openAddAddressPage() {
        AddOrEditAddressPage.start(
            supportFragmentManager, null, pageType,
            object : ResultCallback<AddressBean> {
                override fun callBack(newAddress: AddressBean?) {
                    // After a save, the list is reloaded and the new address is handled like a
                    // pick. If newAddress is null, onAddressPicked only runs its super call.
                    initData()
                    onAddressPicked(newAddress)
                }
            }
        )
    }

    override fun onAddressPicked(address: AddressBean?) {
        super.onAddressPicked(address)
        address?.let {
            // Page type 8 returns the address through the base returnAddress, with no coverage
            // check.
            if (pageType == 8) {
                returnAddress(address)
                return
            }
            // Stored before the check so that confirmStoreSelection, which may run later from a
            // dialog click, can return it.
            this@FruitReceiveAddressListActivity.address = address
            LoadingManager.showLoading(this, true, false)
            FruitLocationChecker.getInstance().locationOnlyCheck(it, object : LocationCheckListener {
                override fun onLocationCheckResult(result: CheckServiceResult?) {
                    // Loading is dismissed before any branch. On failure, or on a code other than
                    // CHECK_OK, CHECK_PART or CHECK_NONE, the page simply stays open.
                    LoadingManager.dismiss(theActivity)
                    if (result != null) {
                        // CHECK_OK confirms straight away. CHECK_PART lets the user continue the order from a
                        // dialog. CHECK_NONE only tells the user and confirms nothing.
                        AddressUtils.checkSelectedAddress(result, hasInTimeGoods, hasB2cGoods) { message: String, code: Int ->
                            when (code) {
                                AddressUtils.CHECK_OK -> {  //选中当前地址并设为当前提货点
                                    confirmStoreSelection(result)
                                }
                                AddressUtils.CHECK_PART -> {  //提示对话框，继续下单或知道了
                                    AlertDialogManager()
                                        .setRightClick {
                                            confirmStoreSelection(result)
                                        }
                                        .setLeftClick {
                                            // Dropping the address keeps the page open for another
                                            // pick.
                                            this@FruitReceiveAddressListActivity.address = null
                                        }
                                        .setContentGravity(Gravity.LEFT)
                                        .showAlert(theActivity, message, "知道了", "继续下单")
                                }
                                AddressUtils.CHECK_NONE -> {  //提示对话框，知道了
                                    AlertDialogManager()
                                        .setRightClick {
                                            this@FruitReceiveAddressListActivity.address = null
                                        }.setContentGravity(Gravity.LEFT)
                                        .showAlertRight(theActivity, message, "知道了")
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }

                override fun onLocationCheckFail() {
                    LoadingManager.dismiss(theActivity)
                }
            })
        }
    }

    /**
     * Marks that the initial address was handled, so closing later returns RESULT_OK. The
     * checker's stored user info is cleared only when the displayed address has a non-empty id
     * equal to the fruit city's bestRecAddress id.
     */
    override fun clearCheckedCityAddress() {
        initialAddressChecked = true
        val addressId1 = CityStatusManager.getFruitBizCityStatus().bestRecAddress?.addressId
        val addressId2 = addressBean?.addressId
        if (!TextUtils.isEmpty(addressId2) && TextUtils.equals(addressId1, addressBean?.addressId)) {
            FruitLocationChecker.getInstance().clearCheckCityAddressUserInfo()
        }
    }

    /**
     * Chooses the store to switch to and return. It prefers the last timely-support store whose ID
     * matches the current safeStore, and otherwise takes the first timely store. Example:
     * storeList [A timely id1, B not timely id2, C timely id3] gives timely [A, C]. A safeStore id
     * of id3 picks C, and id2 picks A.
     */
    private fun confirmStoreSelection(result: CheckServiceResult) {
        val store = CityStatusManager.getFruitBizCityStatus().safeStore
        val timelyStoreList = result.storeList?.filter {
            it.isTimelySupport()
        }
        var currStoreConfigBean = timelyStoreList?.lastOrNull { it.storeID == store.storeID }
        if (currStoreConfigBean == null) {
            currStoreConfigBean = if (timelyStoreList != null && timelyStoreList.isNotEmpty()) timelyStoreList[0] else null
        }
        // The switch happens only when the list has stores. With no timely store it switches to
        // storeList[0], but the returned currStoreConfigBean stays null.
        if (result.storeList?.isNotEmpty() == true) {
            FruitLocationChecker.getInstance().switchStoreAddress(currStoreConfigBean
                ?: result.storeList[0], result)
        }
        // Only the fields below are copied into a fresh CheckServiceResult. Every other field
        // keeps its default value.
        var checkServiceResult = CheckServiceResult()
        checkServiceResult.currStoreConfigBean = currStoreConfigBean
        checkServiceResult.city = result.city
        checkServiceResult.hasStoreService = result.hasStoreService
        checkServiceResult.hasPreSaleGoods = result.hasPreSaleGoods
        checkServiceResult.supportBToCService = result.supportBToCService
        checkServiceResult.supportSuperVipShop = result.supportSuperVipShop
        finishWithResult(address, checkServiceResult)
    }

    /**
     * Null arguments simply leave their extras out, and the result is still RESULT_OK. The caller
     * then reads those extras as null.
     */
    private fun finishWithResult(bizAddress: AddressBean?, checkServiceResult: CheckServiceResult?) {
        val data = Intent()
        if (bizAddress != null) {
            data.putExtra("receiveAddress", bizAddress)
        }
        if (checkServiceResult != null) {
            data.putExtra("CheckServiceResult", checkServiceResult)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onBackPressed() {
        closePage()
    }

    override fun closePage() {
        // On the first back press, if the displayed address has a non-empty id equal to the id
        // passed in, that address is picked again instead of closing. That either returns it (page
        // type 8) or re-runs the coverage check.
        if (!closeAddressChecked && !TextUtils.isEmpty(addressBean?.addressId) && TextUtils.equals(
                addressId,
                addressBean?.addressId
            )
        ) {
            closeAddressChecked = true
            onAddressPicked(addressBean!!)
            return
        }
        // Otherwise the page finishes with an empty RESULT_OK once clearCheckedCityAddress has
        // run, or closes normally with Activity's default RESULT_CANCELED.
        if (initialAddressChecked) {
            finishWithResult(null, null)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Adapts the activity-for-result flow to a callback for callers that only have a
     * FragmentManager.
     */
    class FruitReceiveAddressPage : Fragment() {

        private val addressId by lazy { arguments?.getString("addressId") }
        private val hasInTimeGoods by lazy { arguments?.getBoolean("hasInTimeGoods", false) ?: false }
        private val hasB2cGoods by lazy { arguments?.getBoolean("hasB2cGoods", false) ?: false }
        /**
         * Defaults match the activity's start overloads: flags false and page type 8.
         */
        private val pageType by lazy { arguments?.getInt("pageType", 8) ?: 8 }

        /**
         * Both fields are plain properties set by start and are not kept in the arguments. After
         * recreation they are null, so no callback runs and removal uses parentFragmentManager.
         */
        private var callBack: ResultCallback<Pair<AddressBean?, CheckServiceResult?>>? = null
        private var startPageFragmentManager: FragmentManager? = null

        companion object {
            fun start(fragmentManager: FragmentManager, hasInTimeGoods: Boolean, hasB2cGoods: Boolean, addressId: String? = null,
                      pageType: Int = 8,
                      callBack: ResultCallback<Pair<AddressBean?, CheckServiceResult?>>? = null) {
                val fragment = FruitReceiveAddressPage()
                val bundle = Bundle()
                bundle.putInt("pageType", pageType)
                bundle.putBoolean("hasInTimeGoods", hasInTimeGoods)
                bundle.putBoolean("hasB2cGoods", hasB2cGoods)
                bundle.putString("addressId", addressId)
                fragment.arguments = bundle
                fragment.setCallBack(callBack)
                fragment.setStartPageFragmentManager(fragmentManager)
                // Added with no container, so the fragment has no view. commitAllowingStateLoss
                // lets the add go through even after the host saved its state.
                fragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The launch happens only on first creation, so a recreated fragment does not open a
            // second list activity.
            if (savedInstanceState == null) {
                FruitReceiveAddressListActivity.start(this, addressId, hasInTimeGoods, hasB2cGoods, pageType, 2)
            }
        }

        fun setCallBack(callBack: ResultCallback<Pair<AddressBean?, CheckServiceResult?>>?) {
            this.callBack = callBack
        }

        fun setStartPageFragmentManager(fragmentManager: FragmentManager) {
            startPageFragmentManager = fragmentManager
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Only request code 2 with RESULT_OK yields values. Any other outcome, such as a
            // cancel, gives Pair(null, null), and the callback still runs.
            var address = if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                data?.getSerializableExtra("receiveAddress") as AddressBean?
            } else {
                null
            }
            var result = if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                data?.getSerializableExtra("CheckServiceResult") as CheckServiceResult?
            } else {
                null
            }
            callBack?.callBack(Pair(address, result))
            (startPageFragmentManager ?: parentFragmentManager).beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
