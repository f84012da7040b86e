/*
 * Lets the user pick a fruit pickup store from a nearby-store list topped by a header of
 * frequently used stores, then returns the chosen store and its service check result to the
 * caller. obtainNearStoreList requests nearby stores, and obtainNearStoresListSuccess handles a
 * returned list: it splits the list into open and closed stores, orders the open ones in
 * sortAndMarkStores, and lets loadDataIntercept stop display. Every store choice goes through
 * switchStoreAddress and then handleSwitchStore. That path either re-runs the location check when
 * the store's city differs, or sets the activity result and finishes. The nested fragment launches
 * this activity with request code 2 and relays the result through its callback.
 */
package com.melrevan.android.store.address.ui.store.fruit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melrevan.android.addressbiz.bean.CheckServiceResult
import com.melrevan.android.addressbiz.bean.StoreConfigBean
import com.melrevan.android.addressbiz.bean.StoreInfoBean
import com.melrevan.android.addressbiz.fruit.FruitAddressManager
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker
import com.melrevan.android.addressbiz.listener.LocationCheckListener2
import com.melrevan.android.addressbiz.manager.CityStatusManager
import com.melrevan.android.addressbiz.manager.LocationManager
import com.melrevan.android.appui.alert.AlertDialogManager
import com.melrevan.android.appui.alert.LoadingManager
import com.melrevan.android.callback.ResultCallback
import com.melrevan.android.framework.aspect.ClickTrack
import com.melrevan.android.framework.api.utils.NumberUtils
import com.melrevan.android.sensor.center.SensorParams
import com.melrevan.android.sensor.center.annotations.AppClickEvent
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.adapter.FruitFrequentlyStoresAdapter
import com.melrevan.android.store.address.bean.NearStoreInfoBean
import com.melrevan.android.store.address.ui.widget.FrequentlyStoresView

class FruitStoresAndFrequentlyStoresActivity : FruitBaseStoreListActivity() {

    /**
     * Read lazily from the "storeAddress" extra on first use; null when the caller passed no
     * store, since start only puts non-null extras.
     */
    private val currStoreBeanLazy = lazy {
        intent.getSerializableExtra("storeAddress") as StoreConfigBean?
    }
    private val currStoreBean by currStoreBeanLazy

    private val frequentlyStoresAdapterLazy = lazy { FruitFrequentlyStoresAdapter() }
    private val frequentlyStoresAdapter by frequentlyStoresAdapterLazy

    /**
     * Created on first access; getCustomHeadView hands this to the base class as the list header,
     * already wired to the frequent-stores adapter.
     */
    private val frequentlyStoresViewLazy = lazy {
        FrequentlyStoresView(this).apply {
            storesAdapter = frequentlyStoresAdapter
        }
    }
    private val frequentlyStoresView by frequentlyStoresViewLazy

    companion object {
        /**
         * Results come back to the fragment's onActivityResult under requestCode; null arguments
         * are simply left out of the intent.
         */
        fun start(
            fragment: Fragment,
            storeAddress: StoreConfigBean? = null, checkServiceResult: CheckServiceResult? = null,
            requestCode: Int
        ) {
            val intent = Intent(fragment.requireActivity(), FruitStoresAndFrequentlyStoresActivity::class.java)
            storeAddress?.let { intent.putExtra("storeAddress", it) }
            checkServiceResult?.let { intent.putExtra("CheckServiceResult", it) }
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    override fun getCustomHeadView(): View? {
        return frequentlyStoresView
    }

    override fun getHeaderTitle(): String {
        return "选择提货门店"
    }

    override fun initView() {
        super.initView()
        // A frequent store in a different city from the fruit business default city is
        // location-checked first, under a loading dialog, and then switched with the fresh check
        // result; a same-city store is switched directly without a check result.
        frequentlyStoresAdapter.setOnItemClickListener { adapter, view, position ->
            frequentlyStoresAdapter.getItem(position)?.let { frequentlyStore ->
                if (!TextUtils.equals(frequentlyStore.cityID, CityStatusManager.getFruitBizCityStatus().defCityID)) {
                    LoadingManager.showLoading(theActivity, true, false)
                    FruitLocationChecker.getInstance().locationOnlyCheck(
                        frequentlyStore, object : LocationCheckListener2 {
                            override fun onLocationCheckResult(checkServiceResult: CheckServiceResult?) {
                                LoadingManager.dismiss(theActivity)
                                switchStoreAddress(frequentlyStore, checkServiceResult)
                            }

                            override fun onLocationCheckFail() {
                                this@FruitStoresAndFrequentlyStoresActivity.onLocationCheckFail()
                            }
                        }
                    )
                } else {
                    switchStoreAddress(frequentlyStore)
                }
            }
        }
    }

    /**
     * Prefers the check result passed in the intent, overwriting its current store and check
     * address with currStoreBean and copying the store address into gisAddress; if currStoreBean
     * is null those fields become null. Falls back to super only when the extra is absent.
     */
    override fun obtainLocalCacheCheckService(): CheckServiceResult? {
        return (intent.getSerializableExtra("CheckServiceResult") as CheckServiceResult?)?.apply {
            this.currStoreConfigBean = currStoreBean
            this.checkCityAddress = currStoreBean
            this.checkCityAddress?.gisAddress = currStoreBean?.address
        } ?: super.obtainLocalCacheCheckService()
    }

    override fun requestData() {
        super.requestData()
        // The current store code is passed so the header can mark which frequent store is in use.
        frequentlyStoresView.getFrequentlyStoreList(
            storeCode = obtainCheckServiceResult()?.currStoreConfigBean?.storeCode
        )
    }

    /**
     * With the selected-address state set, the current location is used; otherwise the check
     * result's address, then the phone location. When neither an address nor a current store
     * exists, an empty nearby section is shown and no request is made.
     */
    override fun obtainNearStoreList() {
        val userAddressBean =
            if (obtainSelectedAddressState()) {
                currentLocation
            } else {
                obtainCheckServiceResult()?.checkCityAddress ?: LocationManager.getInstance().phoneLocation
            }
        val storeConfigBean = obtainCheckServiceResult()?.currStoreConfigBean
        if (userAddressBean == null && storeConfigBean == null) {
            addNearbyStoresTitleAndEmpty()
            storeAdapter.notifyDataSetChanged()
            return
        }
        dataModel.getFruitNearStoresList(userAddressBean, storeConfig = storeConfigBean, isEmptyEnable = true, callBack = nearCallBack)
    }

    /**
     * mapNotNull both collects closed stores and flags every item: stores that cannot take pickup
     * get disable = true, others get disable = false. Example: [A open, B closed, C open] gives
     * closed [B] and open [A, C]. Open stores are sorted, loadDataIntercept may end here, and then
     * closed stores are appended after all open ones.
     */
    override fun obtainNearStoresListSuccess(nearStoreInfoList: List<NearStoreInfoBean>?) {
        val closedNearStoreInfoList = nearStoreInfoList?.mapNotNull {
            if (!it.isSupportTake()) {
                it.disable = true
                it
            } else {
                it.disable = false
                null
            }
        }?.toMutableList()
        val openedNearStoreInfoList = nearStoreInfoList?.filter { it.isSupportTake()}?.toMutableList()
        sortAndMarkStores(openedNearStoreInfoList)
        if (loadDataIntercept(openedNearStoreInfoList)) return
        addNearbyStoresTitleAndEmpty()
        moveCollectedStoresToTop(closedNearStoreInfoList)
        closedNearStoreInfoList?.let { openedNearStoreInfoList?.addAll(it) }
        storeAdapter.setNewData(openedNearStoreInfoList, true)
    }

    /**
     * Collected stores are those whose storeCode is in collectedStores, sorted by distance parsed
     * as an int, with a non-numeric distance counting as 0. Example: distances "800" and "200"
     * give [200, 800], which is moved to the front in that order and marked "Y".
     */
    private fun moveCollectedStoresToTop(storeInfoList: MutableList<NearStoreInfoBean>?) {
        val collectedStoreInfoList = storeInfoList?.filter { collectedStores?.get(it.storeCode) != null }
            ?.sortedBy { NumberUtils.Standard.parseInt(it.distance, 0) }
        collectedStoreInfoList?.forEach { collectedStoreInfo ->
            collectedStoreInfo.setIsUserCollection("Y")
        }
        if (!collectedStoreInfoList.isNullOrEmpty()) {
            storeInfoList?.removeAll(collectedStoreInfoList)
            storeInfoList?.addAll(0, collectedStoreInfoList)
        }
    }

    /**
     * The header highlights the selected list store, or else the check result's current store.
     * Returning true tells obtainNearStoresListSuccess to skip showing the list.
     */
    override fun loadDataIntercept(nearStoreInfoList: List<NearStoreInfoBean>?): Boolean {
        val storeCode = if (!nearStoreInfoList.isNullOrEmpty() && nearStoreInfoList.firstOrNull { it.isSelected } != null) {
            nearStoreInfoList.first { it.isSelected }.storeCode
        } else {
            obtainCheckServiceResult()?.currStoreConfigBean?.storeCode
        }
        frequentlyStoresView.updateCheckStore(storeCode = storeCode)
        // In the selected-address or reposition state, the first store is handed to
        // switchStoreAddress, which clears both states in this class.
        if (obtainSelectedAddressState() || obtainRepositionState()) {
            if (!nearStoreInfoList.isNullOrEmpty() && (switchStoreAddress(nearStoreInfoList[0]))) return true
            updateSelectedAddressState(false)
            updateRepositionState(false)
        }
        return false
    }

    /**
     * The store to select is currStoreBean when it supports pickup, else the check result's
     * current store when that does, else "". The loop selects only the matching store and finds
     * the pull-new store, but only when its id is non-empty. The moves run in order (ad store,
     * then the collected block, then the selected store), so the final order is selected,
     * collected by distance, ad, rest. Example: [A, B(ad), C(collected), D(selected)] becomes
     * [B,A,C,D], then [C,B,A,D], then [D,C,B,A].
     */
    override fun sortAndMarkStores(nearStoreInfoList: MutableList<NearStoreInfoBean>?) {
        val pullNewStoreId =
            FruitAddressManager.getInstance().obtainPullNewStoreId(obtainCheckServiceResult())
        val currSupportTakeStore = currStoreBean?.isSupportTake() == true
        val currSupportTakeStoreId = if (currSupportTakeStore) currStoreBean?.storeID else {
            if (obtainCheckServiceResult()?.currStoreConfigBean?.isSupportTake() == true) obtainCheckServiceResult()?.currStoreConfigBean?.storeID else ""
        }
        var adInfoBean: NearStoreInfoBean? = null
        var currNearStoreInfoIndex: NearStoreInfoBean? = null
        nearStoreInfoList?.forEach { nearStoreInfo ->
            if (TextUtils.equals(currSupportTakeStoreId, nearStoreInfo.storeID)) {
                currNearStoreInfoIndex = nearStoreInfo.apply { isSelected = true }
            } else {
                nearStoreInfo.isSelected = false
            }
            if (!TextUtils.isEmpty(pullNewStoreId) && TextUtils.equals(pullNewStoreId, nearStoreInfo.storeID)) {
                adInfoBean = nearStoreInfo
            }
        }
        val collectedStoreInfoList = nearStoreInfoList?.filter { collectedStores?.get(it.storeCode) != null }
            ?.sortedBy { NumberUtils.Standard.parseInt(it.distance, 0) }
        collectedStoreInfoList?.forEach { collectedStoreInfo ->
            collectedStoreInfo.setIsUserCollection("Y")
        }
        adInfoBean?.let { adInfo ->
            nearStoreInfoList?.remove(adInfo)
            nearStoreInfoList?.add(0, adInfo)
        }
        if (!collectedStoreInfoList.isNullOrEmpty()) {
            nearStoreInfoList?.removeAll(collectedStoreInfoList)
            nearStoreInfoList?.addAll(0, collectedStoreInfoList)
        }
        currNearStoreInfoIndex?.let { nearStoreInfo ->
            nearStoreInfoList?.remove(nearStoreInfo)
            nearStoreInfoList?.add(0, nearStoreInfo)
        } ?: let { nearStoreInfoList?.firstOrNull()?.isSelected = true }
    }

    /**
     * In the selected-address or reposition state, this only clears both flags and returns false
     * without switching. A closed store (isOpenStore false) shows a confirm dialog, and only its
     * left button goes on to handleSwitchStore. Return false because any switch is deferred to
     * that click.
     */
    override fun switchStoreAddress(storeInfoBean: StoreInfoBean?, checkServiceResult: CheckServiceResult?): Boolean {
        if (obtainSelectedAddressState() || obtainRepositionState()) {
            updateSelectedAddressState(false)
            updateRepositionState(false)
        } else {
            if (null != storeInfoBean && !storeInfoBean.isOpenStore) {
                AlertDialogManager()
                    .setLeftClick {
                        handleSwitchStore(storeInfoBean, checkServiceResult)
                    }
                    .setContentGravity(Gravity.LEFT)
                    .showAlert(
                        this@FruitStoresAndFrequentlyStoresActivity,
                        getString(R.string.addr_store_business), "仍然使用", "换个门店"
                    )
                return false
            } else return handleSwitchStore(storeInfoBean, checkServiceResult)
        }
        return false
    }

    /**
     * 所选门店与校验结果不在同一城市时先重新校验定位，否则带回所选门店并关闭页面
     */
    private fun handleSwitchStore(storeInfoBean: StoreInfoBean?, checkServiceResult: CheckServiceResult?): Boolean {
        // An empty cityID skips the recheck. After a recheck, the new result re-enters
        // switchStoreAddress, and both branches return true.
        if (!TextUtils.isEmpty(storeInfoBean?.cityID) && !TextUtils.equals(storeInfoBean?.cityID, checkServiceResult?.city?.cityID) ) {
            LoadingManager.showLoading(this, true, false)
            FruitLocationChecker.getInstance()
                .locationOnlyCheck(storeInfoBean, object : LocationCheckListener2 {
                    override fun onLocationCheckResult(result: CheckServiceResult?) {
                        LoadingManager.dismiss(theActivity)
                        switchStoreAddress(storeInfoBean, result)
                    }

                    override fun onLocationCheckFail() {
                        this@FruitStoresAndFrequentlyStoresActivity.onLocationCheckFail()
                    }
                })
            return true
        } else {
            // The returned check result is cleared of its store list before being packed with the
            // store into the result intent.
            checkServiceResult?.storeList = null
            val userStoreIntent = Intent()
            storeInfoBean?.let { userStoreIntent.putExtra("storeAddress", it) }
            checkServiceResult?.let { userStoreIntent.putExtra("CheckServiceResult", it) }
            setResult(Activity.RESULT_OK, userStoreIntent)
            finish()
            return true
        }
    }

    /**
     * Takes the selected nearby store, else the header's selected store; only a store that
     * supports pickup is switched, otherwise the base handling runs.
     */
    override fun onLiftClick() {
        val storeInfoBean: StoreInfoBean? = storeAdapter.data.firstOrNull { it.isSelected }
            ?: frequentlyStoresView.obtainSelectedStore()
        if (storeInfoBean != null && storeInfoBean.isSupportTake()) {
            switchStoreAddress(storeInfoBean)
            return
        }
        super.onLiftClick()
    }

    /**
     * Only when no search popup is shown: the list's selected store wins, and the header is
     * consulted only when the list has no selected store. A selected store without pickup support
     * falls through to normal back handling.
     */
    override fun onBackPressed() {
        if (searchPopupView == null || searchPopupView?.isShow == false) {
            storeAdapter.data.firstOrNull { it.isSelected }?.let { storeInfoBean ->
                if (storeInfoBean.isSupportTake()) {
                    switchStoreAddress(storeInfoBean)
                    return
                }
            } ?: let {
                frequentlyStoresView.obtainSelectedStore()?.let { storeInfoBean ->
                    if (storeInfoBean.isSupportTake()) {
                        switchStoreAddress(storeInfoBean)
                        return
                    }
                }
            }
        }
        super.onBackPressed()
    }

    @ClickTrack
    @AppClickEvent
    override fun onRepositionClick(view: View) {
        // The tracking parameters are filled on the clicked view after the base reposition
        // handling.
        super.onRepositionClick(view)
        view?.let {
            SensorParams.createOrGetEmpty(it).let { params ->
                params["screen_code"] = "2103"
                params["screen_name"] = "门店自提页"
                params["element_code"] = "210300001"
                params["element_name"] = "重新定位"
            }
        }
    }

    /**
     * A container-less fragment that bridges a FragmentManager caller to this activity: it
     * launches the activity and forwards the picked store through a callback. The store and check
     * result survive in the arguments bundle; the callback and manager are plain fields.
     */
    class FruitStoreAndFrequentlyStoresPage : Fragment() {

        companion object {
            fun start(
                fragmentManager: FragmentManager,
                storeAddress: StoreConfigBean? = null, checkServiceResult: CheckServiceResult? = null,
                callBack: ResultCallback<Pair<StoreConfigBean?, CheckServiceResult?>>? = null
            ) {
                val page = FruitStoreAndFrequentlyStoresPage()
                val bundle = Bundle()
                storeAddress?.let { bundle.putSerializable("storeAddress", it) }
                checkServiceResult?.let { bundle.putSerializable("CheckServiceResult", it) }
                page.arguments = bundle
                page.setCallBack(callBack)
                page.setStartPageFragmentManager(fragmentManager)
                fragmentManager.beginTransaction().add(page, null)
                    .commitAllowingStateLoss()
            }
        }

        private val storeAddressLazy = lazy {
            arguments?.getSerializable("storeAddress") as StoreConfigBean?
        }
        private val storeAddress by storeAddressLazy

        private val checkServiceResultLazy = lazy {
            arguments?.getSerializable("CheckServiceResult") as CheckServiceResult?
        }
        private val checkServiceResult by checkServiceResultLazy

        private var callBack: ResultCallback<Pair<StoreConfigBean?, CheckServiceResult?>>? = null
        private var startPageFragmentManager: FragmentManager? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Launching only on a fresh create keeps a recreated fragment from opening a second
            // picker.
            if (savedInstanceState == null) {
                FruitStoresAndFrequentlyStoresActivity.start(
                    this@FruitStoreAndFrequentlyStoresPage,
                    storeAddress, checkServiceResult,
                    requestCode = 2
                )
            }
        }

        fun setCallBack(callBack: ResultCallback<Pair<StoreConfigBean?, CheckServiceResult?>>?) {
            this.callBack = callBack
        }

        fun setStartPageFragmentManager(fragmentManager: FragmentManager) {
            this.startPageFragmentManager = fragmentManager
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                val userStore = data?.getSerializableExtra("storeAddress") as StoreConfigBean?
                val checkServiceResult = data?.getSerializableExtra("CheckServiceResult") as CheckServiceResult?
                callBack?.callBack(Pair(userStore, checkServiceResult))
            }
            (startPageFragmentManager ?: parentFragmentManager).beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

}
