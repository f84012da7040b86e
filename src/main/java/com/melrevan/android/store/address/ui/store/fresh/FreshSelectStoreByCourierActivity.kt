/*
 * Lets the user pick a store that delivers to a given receiving address and hands the choice back
 * to a caller. FreshSelectStoreByCourierPage is a fragment with no view: it is added to a
 * FragmentManager, launches the activity with the address and optional current store as
 * serializable extras, and, on RESULT_OK, passes the returned "storeAddress" extra to its callback
 * before removing itself. The activity fills a header with the address and current store, then
 * requests nearby stores. It lists stores that support delivery first, with one of them
 * preselected. On leaving, it switches the store through FreshAddressManager and then finishes
 * with the result.
 */
package com.melrevan.android.store.address.ui.store.fresh

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrevan.android.addressbiz.bean.AddressBean
import com.melrevan.android.addressbiz.bean.CheckServiceResult
import com.melrevan.android.addressbiz.bean.StoreConfigBean
import com.melrevan.android.addressbiz.bean.StoreInfoBean
import com.melrevan.android.addressbiz.fresh.FreshAddressManager
import com.melrevan.android.appui.alert.AlertDialogManager
import com.melrevan.android.callback.ResultCallback
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.model.AddressDataModel
import com.melrevan.android.store.address.databinding.AddrStoreHeaderReceiveAddressStoresBinding
import com.melrevan.android.store.address.bean.NearStoreInfoBean
import com.melrevan.android.store.address.ui.DmBaseStoreListActivity
import com.melrevan.android.store.address.ui.store.StoreDetailActivity

class FreshSelectStoreByCourierActivity : DmBaseStoreListActivity() {

    companion object {

        /** 获取启动的intent参数  */
        fun start(
            fragment: Fragment,
            addressBean: AddressBean,
            storeConfig: StoreConfigBean?,
        ): Intent {
            // Only builds the Intent; the caller launches it. The keys "receiveAddress" and
            // "storeAddress" must match the reads in the lazy properties below and in the
            // fragment's result handler.
            return Intent(fragment.requireActivity(), FreshSelectStoreByCourierActivity::class.java)
                .apply {
                    putExtra("receiveAddress", addressBean)
                    // When storeConfig is null the extra is left out, so the activity's
                    // storeConfig reads back as null and the delivery-store line is hidden.
                    if (storeConfig != null) {
                        putExtra("storeAddress", storeConfig)
                    }
                }
        }
    }

    private val dataModel: AddressDataModel by lazy {
        AddressDataModel(this)
    }


    private val storeConfig: StoreConfigBean? by lazy {
        intent.getSerializableExtra("storeAddress") as StoreConfigBean?
    }

    private val addressBean: AddressBean by lazy {
        // The intent must carry receiveAddress: a missing extra casts null to a non-null type and
        // throws on first access.
        intent.getSerializableExtra("receiveAddress") as AddressBean
    }


    /**
     * Inflated against the RecyclerView's parent with attachToRoot false, so it gets that parent's
     * layout params but is only shown once added as an adapter header.
     */
    private val chooseStoreInfoBinding: AddrStoreHeaderReceiveAddressStoresBinding by lazy {
        DataBindingUtil.bind<AddrStoreHeaderReceiveAddressStoresBinding>(
            LayoutInflater.from(this).inflate(
                R.layout.addr_store_header_receive_address_stores,
                binding.recyclerView.parent as ViewGroup,
                false
            )
        )!!
    }

    override fun initView() {
        super.initView()
        // Headers appear in the order added, so the address and store block sits above the list
        // title.
        storeAdapter.addHeaderView(chooseStoreInfoBinding.root)
        storeAdapter.addHeaderView(nearbyStoresTitleBinding.root)

        nearbyStoresTitleBinding.tvTitle.text = "当前地址可配送门店"

        // The header is filled before the request starts, so it is complete before any list data
        // arrives.
        fillStoreInfo()

        requestData()
    }

    private fun fillStoreInfo() {
        val addressText = buildAddressText(addressBean)
        chooseStoreInfoBinding.tvAddress.text = addressText
        chooseStoreInfoBinding.tvAddress.visibility = if (TextUtils.isEmpty(addressText)) View.GONE else View.VISIBLE

        if (storeConfig != null) {
            chooseStoreInfoBinding.tvDeliveryStore.visibility = View.VISIBLE
            // Builds the prefix text, then the store's short name, then the suffix text. The name
            // is bold, uses color_222222, and is 14 in dip units because AbsoluteSizeSpan's second
            // argument is true. A null shortName leaves an empty span.
            chooseStoreInfoBinding.tvDeliveryStore.text = SpannableStringBuilder("由 ").apply {
                val ss = SpannableString(storeConfig!!.shortName ?: "")
                ss.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@FreshSelectStoreByCourierActivity, R.color.color_222222)),
                    0,
                    ss.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(StyleSpan(Typeface.BOLD), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(AbsoluteSizeSpan(14, true), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(ss)
                append(" 送出")
            }
        } else {
            chooseStoreInfoBinding.tvDeliveryStore.visibility = View.GONE
        }
    }

    override fun initTopBar() {
        initTopBarForCustomLeft("选择门店") {
            onLiftClick()
        }
    }

    override fun onLiftClick() {
        // Leaving with a different store selected triggers a switch instead of a plain close.
        // Example: current "A" and selected "B" switches; selected "A" closes. TextUtils.equals
        // treats two nulls as equal.
        val selectedStore = storeAdapter.data.firstOrNull { it.isSelected }
        if (selectedStore != null && !TextUtils.equals(selectedStore.storeCode, storeConfig?.storeCode)) {
            switchStoreAddress(selectedStore, obtainCheckServiceResult())
            return
        }
        super.onLiftClick()
    }

    /** 获取地址描述 */
    private fun buildAddressText(addressBean: AddressBean): String {
        // The district is dropped when gisAddress already contains it, so it does not repeat.
        // Example: district "X" with gisAddress "X Rd 1" gives city + "X Rd 1" + address; with
        // gisAddress "Rd 1" it gives city + "X" + "Rd 1" + address. An empty district is always
        // contained, so it adds nothing.
        val districtAndGisAddress = (if (addressBean.gisAddress.contains(addressBean.gisDistrict)) "" else addressBean.gisDistrict) + addressBean.gisAddress
        return addressBean.cityName + districtAndGisAddress + addressBean.address
    }

    private fun requestData() {
        dataModel.getFreshNearStoresList(
            addressBean,
            storeConfig,
            isSelectVipStore = true,
            callBack = nearCallBack
        )
    }

    override fun obtainNearStoresListSuccess(list: List<NearStoreInfoBean>?) {
        // This filter also sets the disable flag on every item as a side effect, and keeps only
        // the stores that do not support delivery.
        val disableList: List<NearStoreInfoBean>? = list?.filter {
            val disable = !it.isSupportVipDelivery()
            it.disable = disable
            disable
        }
        val enableList = list?.filter { it.isSupportVipDelivery() }?.toMutableList()

        // The current store is moved to index 0 and selected. If it is absent, the first enabled
        // store is selected instead. If no store supports delivery, nothing is selected.
        val curStore = enableList?.firstOrNull { TextUtils.equals(it.storeCode, storeConfig?.storeCode) }
        if (curStore == null) {
            enableList?.firstOrNull()?.let {
                it.isSelected = true
            }
        } else {
            enableList!!.remove(curStore)
            curStore.isSelected = true
            enableList.add(0, curStore)
        }

        // Disabled stores go after the enabled ones. A null list leaves both lists null, so null
        // is passed to setNewData.
        if (disableList != null && enableList != null) {
            enableList.addAll(disableList)
        }

        storeAdapter.setNewData(enableList, false)

    }

    override fun onStoreDetailClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = storeAdapter.getItem(position) as NearStoreInfoBean?
        if (item != null) {
            // Opens the detail page for the tapped row. A null item, such as a position with no
            // data, does nothing.
            StoreDetailActivity.start(this, item.storeCode, item.distance, false)
        }
    }

    override fun switchStoreAddress(storeInfoBean: StoreInfoBean?, result: CheckServiceResult?): Boolean {
        // A null store or one without delivery support shows a dialog and returns false. The
        // activity stays open.
        if (storeInfoBean == null || !storeInfoBean.isSupportVipDelivery()) {
            AlertDialogManager()
                .showAlertRight(
                    this,
                    "抱歉，该门店不支持配送上门",
                    "我知道了"
                )
            return false
        }
        // The switch runs with a callback, so the activity finishes only when the callback fires.
        // Until then onLiftClick can start another switch.
        FreshAddressManager.getInstance().switchStoreAddress((storeInfoBean as StoreConfigBean?)) {
            handleSwitchResult(storeInfoBean, it)
        }
        return true
    }

    private fun handleSwitchResult(storeInfoBean: StoreInfoBean?, result: CheckServiceResult) {
        // The CheckServiceResult is not inspected: any completed switch returns the store and
        // finishes.
        setResultAndFinish(storeInfoBean as StoreConfigBean?)
    }

    private fun setResultAndFinish(storeInfoBean: StoreConfigBean?) {
        val resIntent = Intent()
        if (storeInfoBean != null) {
            resIntent.putExtra("storeAddress", storeInfoBean)
        }
        // RESULT_OK is set even when no store extra was added, so the caller's callback may
        // receive null.
        setResult(Activity.RESULT_OK, resIntent)
        finish()
    }

    override fun onBackPressed() {
        onLiftClick()
    }

    class FreshSelectStoreByCourierPage : Fragment() {

        companion object {

            fun start(
                fragmentManager: FragmentManager,
                addressBean: AddressBean,
                storeConfig: StoreConfigBean?,
                callBack: ResultCallback<StoreConfigBean>? = null,
            ) {
                // No container is given, so the fragment never shows a view; it exists only to own
                // the result launcher.
                val fragment = FreshSelectStoreByCourierPage()
                val bundle = Bundle()
                bundle.putSerializable("receiveAddress", addressBean)
                if (storeConfig != null) {
                    bundle.putSerializable("storeAddress", storeConfig)
                }
                fragment.arguments = bundle
                fragment.callBack = callBack
                fragment.setStartPageFragmentManager(fragmentManager)
                // commitAllowingStateLoss lets start run even after the host has saved its state.
                fragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
            }
        }


        var callBack: ResultCallback<StoreConfigBean>? = null

        private var startPageFragmentManager: FragmentManager? = null

        private lateinit var startSelectStoreLauncher: ActivityResultLauncher<Intent>

        private val addressBean: AddressBean by lazy {
            arguments?.getSerializable("receiveAddress") as AddressBean
        }

        private val storeConfigBean: StoreConfigBean? by lazy {
            arguments?.getSerializable("storeAddress") as StoreConfigBean?
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Registration happens in onCreate, because the Activity Result API requires launchers
            // to be registered before the fragment is STARTED.
            startSelectStoreLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) {
                handleActivityResult(it)
            }
            // The activity is launched only on first creation. A fragment recreated from saved
            // state waits for the pending result instead of launching again.
            if (savedInstanceState == null) {
                startSelectStoreLauncher.launch(FreshSelectStoreByCourierActivity.start(this, addressBean, storeConfigBean))
            }
        }

        private fun handleActivityResult(result: ActivityResult) {
            // A cancelled or other non-OK result skips the callback, but the fragment is still
            // removed below, using the manager passed to start or, if none, parentFragmentManager.
            if (result.resultCode == Activity.RESULT_OK) {
                val storeBean = result.data?.getSerializableExtra("storeAddress") as StoreConfigBean?
                callBack?.callBack(storeBean)
            }
            (startPageFragmentManager ?: parentFragmentManager).beginTransaction().remove(this).commitAllowingStateLoss()
        }


        /**
         * start calls this before committing, so removal uses the same manager that added the
         * fragment.
         */
        fun setStartPageFragmentManager(fragmentManager: FragmentManager) {
            this.startPageFragmentManager = fragmentManager
        }

    }

}
