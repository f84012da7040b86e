/*
 * Shows one store's details over a map. The StoreInfoBean comes from the launching intent, or is
 * fetched by store code or store id, and each non-null assignment to storeInfo redraws the text,
 * the map, the marker and the bubble. Tapping the bubble opens navigation in an installed map app,
 * and CacheManager remembers the last app chosen; the collect button toggles the favourite flag
 * and makes finishWithResult report RESULT_OK. The nested StoreDetailPage is a headless fragment
 * that launches this activity for a result and turns it into a Boolean callback. The map view's
 * resume, pause and destroy are forwarded from the activity lifecycle.
 */
package com.melrevan.android.store.address.ui.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.melrevan.android.addressbiz.bean.StoreInfoBean
import com.melrevan.android.app.http.callback.HttpCallback
import com.melrevan.android.app.http.error.HttpError
import com.melrevan.android.appui.alert.ActionSheetDialogManager
import com.melrevan.android.appui.alert.AlertDialogManager
import com.melrevan.android.base.BaseDataBindingActivity
import com.melrevan.android.framework.api.AppContextHolder
import com.melrevan.android.common.ui.ActivityManager
import com.melrevan.android.framework.api.cache.CacheManager
import com.melrevan.android.sensor.center.annotations.AppClickEvent
import com.melrevan.android.sensor.center.annotations.CityType
import com.melrevan.android.sensor.center.annotations.ScreenElement
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.model.AddressDataModel
import com.melrevan.android.store.address.databinding.AddrStoreActivityStoreDetailBinding
import com.melrevan.android.store.address.ui.store.fruit.FruitBaseStoreListActivity
import com.melrevan.android.store.address.utils.AddressUtils
import com.melrevan.android.thirdparty.MapManager
import com.melrevan.android.thirdparty.map.api.LocationView
import com.melrevan.android.thirdparty.map.helper.MapHelper
import com.melrevan.android.thirdparty.map.helper.MapParams
import com.melrevan.android.tools.utils.BitmapUtils
import com.melrevan.buy.utils.PhoneUtils
import com.melrevan.buy.utils.DensityUtils
import com.melrevan.android.common.toast.ToastUtils
import com.melrevan.android.hybrid.api.H5Navigator
import java.util.ArrayList
import java.util.Locale

/**
 * 门店详情
 */
class StoreDetailActivity : BaseDataBindingActivity<AddrStoreActivityStoreDetailBinding>() {

    /**
     * Built lazily with this activity; both the detail fetch and the collect and cancel requests
     * go through it.
     */
    private val dataModel: AddressDataModel by lazy { AddressDataModel(this) }

    /**
     * An absent extra becomes an empty string, which initData treats as no code and falls through
     * to storeID.
     */
    private val storeCode by lazy { intent.getStringExtra("storeCode") ?: "" }

    private val storeID by lazy { intent.getStringExtra("storeId") ?: "" }

    /**
     * Defaults to "0". After a fetch it overwrites the bean's distance, and updateView hides the
     * distance text for "0", so a launch without a distance shows no distance.
     */
    private val distance by lazy { intent.getStringExtra("distance") ?: "0" }

    /**
     * Defaults to true; it is passed to getStoreDetail and also gates whether the sales count is
     * shown.
     */
    private val isFruitModule by lazy { intent.getBooleanExtra("is_fruit", true) }

    /**
     * Created on first use; initView adds its root view to mapContainer, which must happen before
     * updateMapPosition posts work to that root view.
     */
    private val locationView: LocationView by lazy {
        MapManager.getInstance().mapApi.getLocationView(this)
    }

    /**
     * 收藏状态是否有变更，返回时据此设置结果
     */
    private var collectionChanged: Boolean = false

    /**
     * Only a non-null value triggers updateView, so a null assignment, for example from a fetch
     * that returns null, leaves the current screen as it is.
     */
    private var storeInfo: StoreInfoBean? = null
        set(value) {
            field = value
            if (field != null) {
                updateView()
            }
        }

    override fun parseIntentValue(savedInstanceState: Bundle?) {
        super.parseIntentValue(savedInstanceState)
        // The nullable cast gives null when the extra is missing, and the setter then skips the
        // redraw.
        val storeParceable = intent.getSerializableExtra("store_info") as StoreInfoBean?
        storeInfo = storeParceable
    }

    override fun getLayoutId(): Int {
        return R.layout.addr_store_activity_store_detail
    }

    override fun initTopBar() {
        // The custom left button finishes through finishWithResult, so the result code matches the
        // one set on back press.
        initTopBarForCustomLeft(getString(R.string.addr_store_info)) { finishWithResult() }
    }

    /**
     * collectionChanged is set as soon as the collect button is tapped, before the request
     * returns, so RESULT_OK is reported whatever the request's outcome.
     */
    private fun finishWithResult() {
        if (collectionChanged) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    @TrackAppViewScreen(city = CityType(1), value = ScreenElement(screenCode = "2112", screenName = "门店详情页"))
    override fun initView() {
        // The map must be attached before initData, because an inline bean makes initData call
        // updateView, which posts to locationView.rootView.
        binding.mapContainer.addView(locationView.rootView)
        initData()
        initListener()
    }

    // 更新UI
    private fun updateView() {
        updateMapPosition()
        // A non-empty tasting quota takes priority over the sales count. In the sales branch, a
        // null salesCount shows "0" in the text but hides the view, because isEmpty(null) is true.
        if (!TextUtils.isEmpty(storeInfo?.foretasteStockCount)) {
            binding.tvGoodsCount.text = "试吃名额仅剩：${storeInfo?.foretasteStockCount}个"
        } else {
            binding.tvGoodsCount.text = "在售商品：${storeInfo?.salesCount ?: "0"}个"
            binding.tvGoodsCount.visibility =
                if (!TextUtils.isEmpty(storeInfo?.salesCount) && isFruitModule) View.VISIBLE else View.GONE
        }
        binding.tvStoreName.text = storeInfo?.shortName
        // Empty or "0" distances map to null and clear the text; anything else is formatted by
        // AddressUtils.getFormatDistance.
        val formatDistance = if (!TextUtils.isEmpty(storeInfo?.distance)) {
            if (!TextUtils.equals(storeInfo?.distance, "0")) {
                storeInfo?.distance
            } else {
                null
            }
        } else {
            null
        }?.run {
            AddressUtils.getFormatDistance(this)
        }
        binding.tvDistance.text = formatDistance
        binding.tvAddress.text = storeInfo?.address
        // A missing open flag counts as closed, which makes tvStoreClosed visible.
        val storeStatus = storeInfo?.isOpenStore ?: false
        if (!TextUtils.isEmpty(storeInfo?.openingTime)) {
            binding.tvOpeningTime.visibility = View.VISIBLE
            binding.tvOpeningTime.text = "门店营业时间:${storeInfo?.openingTime}"
        } else {
            binding.tvOpeningTime.visibility = View.GONE
        }
        val preActivity = ActivityManager.getInstance().getPreActivity()
        // The collect button is shown only when the previous activity is a
        // FruitBaseStoreListActivity or a StoreCollectListActivity; any other caller, or none,
        // hides it.
        binding.rtvCollect.visibility = if (preActivity == null || preActivity !is FruitBaseStoreListActivity && preActivity !is StoreCollectListActivity) View.GONE else View.VISIBLE
        binding.rtvCollect.setIconNormal(
            AppContextHolder.INSTANCE.getDrawable(
                if (storeInfo?.isUserCollection() == true) {
                    R.mipmap.addr_store_icon_collect
                } else {
                    R.mipmap.addr_store_icon_uncollect
                }
            )
        )
        binding.tvStoreClosed.visibility = if (storeStatus) View.GONE else View.VISIBLE
        binding.rtvCredential.visibility = if (!TextUtils.isEmpty(storeInfo?.credentialUrl)) View.VISIBLE else View.GONE
    }

    private fun initData() {
        // Branch order matters: a store code wins over a store id, and the bean from the intent is
        // used only when neither is given. The two fetch branches differ only in which key they
        // pass.
        when {
            !TextUtils.isEmpty(storeCode) -> {
                dataModel.getStoreDetail(storeCode, null, isFruitModule, object : HttpCallback<StoreInfoBean> {
                    override fun onSuccess(result: StoreInfoBean?) {
                        result?.run {
                            // The bean's distance is replaced by the intent value before
                            // assignment, so the setter's updateView formats the caller's
                            // distance.
                            this.distance = this@StoreDetailActivity.distance
                        }
                        this@StoreDetailActivity.storeInfo = result
                    }

                    override fun onFail(errorCode: Int, error: HttpError?) {
                        showToast("门店信息获取失败")
                    }
                })
            }
            !TextUtils.isEmpty(storeID) -> {
                dataModel.getStoreDetail(null, storeID, isFruitModule, object : HttpCallback<StoreInfoBean> {
                    override fun onSuccess(result: StoreInfoBean?) {
                        result?.run {
                            this.distance = this@StoreDetailActivity.distance
                        }
                        this@StoreDetailActivity.storeInfo = result
                    }

                    override fun onFail(errorCode: Int, error: HttpError?) {
                        showToast("门店信息获取失败")
                    }
                })
            }
            // This runs only when no fetch is made; a bean from the intent is then drawn again
            // with the map already attached.
            storeInfo != null -> updateView()
        }
    }

    private fun initListener() {
        binding.ivLocation.setOnClickListener { refreshMapOnClick(it) }
        // Tapping the map hides the store bubble, and tapping the marker shows it again; the
        // marker handler returns true.
        locationView.setOnMapClickListener { lat, lon -> onMapClickHideInfo(lat, lon) }
        locationView.setOnMarkerClickListener { onMarkerClick() }
        binding.rtvCredential.setOnClickListener(object : View.OnClickListener {
            @AppClickEvent(city = CityType(1), screenCode = "2112", screenName = "门店详情页", eventCode = "211200003", eventName = "门店资质")
            override fun onClick(v: View) {
                val credentialUrl = storeInfo?.credentialUrl
                if (TextUtils.isEmpty(credentialUrl)) {
                    showToast("暂无资质数据")
                } else {
                    H5Navigator.get().startHybridWebViewActivity(context, credentialUrl)
                }
            }
        })
        binding.tvContactStore.setOnClickListener(object : View.OnClickListener {
            @AppClickEvent(city = CityType(1), screenCode = "2112", screenName = "门店详情页", eventCode = "211200002", eventName = "联系门店")
            override fun onClick(v: View) {
                // storePhone is preferred, with phone as the fallback. A number is dialled only
                // after the user confirms it in the alert dialog.
                val phoneNo = if (TextUtils.isEmpty(storeInfo?.storePhone)) {
                    storeInfo?.phone
                } else {
                    storeInfo?.storePhone
                }
                if (TextUtils.isEmpty(phoneNo)) {
                    ToastUtils.showToast(context, "未获取到店家电话号码")
                } else {
                    AlertDialogManager().setRightClick {
                        PhoneUtils.openCallPhone(this@StoreDetailActivity, phoneNo)
                    }.showAlert(this@StoreDetailActivity, phoneNo, getString(R.string.common_cancel), getString(R.string.common_phone_call))
                }
            }
        })
        binding.rtvCollect.setOnClickListener { handleCollectClick(it) }
    }

    private fun refreshMapOnClick(view: View) {
        updateMapPosition()
    }

    private fun onMapClickHideInfo(lat: Double, lon: Double) {
        locationView.hideInfoWindow()
    }

    private fun onMarkerClick(): Boolean {
        showBubbleAtStore()
        return true
    }

    /**
     * Nothing happens while storeInfo is null. The request is chosen from the current flag, and
     * the flag ("Y" or "N") and the icon change only in onSuccess.
     */
    private fun handleCollectClick(view: View) {
        storeInfo?.run {
            collectionChanged = true
            if (this.isUserCollection()) {
                dataModel.cancelStore(this.storeCode, object : HttpCallback<Any> {
                    override fun onSuccess(result: Any?) {
                        storeInfo?.setIsUserCollection("N")
                        binding.rtvCollect.setIconNormal(AppContextHolder.INSTANCE.getDrawable(R.mipmap.addr_store_icon_uncollect))
                    }
                })
            } else {
                dataModel.collectStore(this.storeCode, object : HttpCallback<Any> {
                    override fun onSuccess(result: Any?) {
                        storeInfo?.setIsUserCollection("Y")
                        binding.rtvCollect.setIconNormal(AppContextHolder.INSTANCE.getDrawable(R.mipmap.addr_store_icon_collect))
                    }
                })
            }
        }
    }

    /**
     * 提供门店气泡显示
     */
    private fun showBubbleAtStore() {
        binding.layoutBubble.tvBubble.text = storeInfo?.shortName
        // The bubble text is set first, and the capture is posted so that it runs after the new
        // text has been laid out; the visible rect then gives the area to draw into the bitmap.
        binding.layoutBubble.tvBubble.post {
            val rect = Rect()
            binding.layoutBubble.bubbleContainer.getLocalVisibleRect(rect)
            // A null or non-numeric lat falls back to DEFAULT_LATITUDE; for example "abc" gives
            // 22.548515, while "22.6" gives 22.6.
            val latitude = storeInfo?.lat?.run {
                if (DensityUtils.isDoubleOrFloat(this)) {
                    this.toDouble()
                } else {
                    DEFAULT_LATITUDE
                }
            }
                ?: DEFAULT_LATITUDE
            val longitude = storeInfo?.lon?.run {
                if (DensityUtils.isDoubleOrFloat(this)) {
                    this.toDouble()
                } else {
                    DEFAULT_LONGITUDE
                }
            }
                ?: DEFAULT_LONGITUDE
            // The bitmap is drawn 25dp above the point, and tapping it starts openMapNavigation.
            locationView.showInfoWindow(
                latitude,
                longitude,
                BitmapUtils.getDownscaledBitmapForView(binding.layoutBubble.bubbleContainer, rect, 1f),
                -DensityUtils.getDp(25)
            ) {
                openMapNavigation()
            }
        }
    }

    /**
     * 更新地图的位置
     */
    private fun updateMapPosition() {
        val latitude = storeInfo?.lat?.run {
            if (DensityUtils.isDoubleOrFloat(this)) {
                this.toDouble()
            } else {
                DEFAULT_LATITUDE
            }
        }
            ?: DEFAULT_LATITUDE
        val longitude = storeInfo?.lon?.run {
            if (DensityUtils.isDoubleOrFloat(this)) {
                this.toDouble()
            } else {
                DEFAULT_LONGITUDE
            }
        }
            ?: DEFAULT_LONGITUDE
        // The callback's location is rounded to six decimals with %f, using Locale.US so the
        // decimal separator is a dot, and then compared with the store's coordinates. For example,
        // 22.5485151 becomes 22.548515, which matches a store lat of "22.548515", so the button is
        // disabled at level 1. An unparsable store coordinate gives null, which never matches, so
        // the button stays enabled at level 2.
        locationView.showMap(latitude, longitude) {
            val lat1 = String.format(Locale.US, "%f", it.lat).toDouble()
            val lat2 = storeInfo?.lat?.toDoubleOrNull()
            val lon1 = String.format(Locale.US, "%f", it.lon).toDouble()
            val lon2 = storeInfo?.lon?.toDoubleOrNull()
            if (lat1 == lat2 && lon1 == lon2) {
                binding.ivLocation.setImageLevel(1)
                binding.ivLocation.isEnabled = false
            } else {
                binding.ivLocation.setImageLevel(2)
                binding.ivLocation.isEnabled = true
            }
        }
        // The marker and bubble are added in a post after showMap. The coordinates are read again
        // at that point, so they come from storeInfo as it is when the post runs.
        locationView.rootView.post {
            val latitude = storeInfo?.lat?.run {
                if (DensityUtils.isDoubleOrFloat(this)) {
                    this.toDouble()
                } else {
                    DEFAULT_LATITUDE
                }
            }
                ?: DEFAULT_LATITUDE
            val longitude = storeInfo?.lon?.run {
                if (DensityUtils.isDoubleOrFloat(this)) {
                    this.toDouble()
                } else {
                    DEFAULT_LONGITUDE
                }
            }
                ?: DEFAULT_LONGITUDE
            locationView.addMarker(latitude, longitude, R.mipmap.addr_store_icon_store_location, false)
            showBubbleAtStore()
        }
    }

    /**
     * 开始地图导航
     */
    private fun openMapNavigation() {
        // If no map app is installed, only an alert is shown.
        val mapList = AddressUtils.obtainAllMap(this)
        if (mapList.isEmpty()) {
            AlertDialogManager().showAlertRight(this, getString(R.string.addr_store_no_map_app), "我知道了")
            return
        } else {
            // The empty default means no app is remembered, so the action sheet is shown.
            var lastSelectedMapPackageName = CacheManager.I.getString("lastSelectedMap", "")
            if (!TextUtils.isEmpty(lastSelectedMapPackageName)) {
                // A remembered package that is no longer in mapList falls through to the action
                // sheet.
                val lastSelectedMap = mapList.findLast { it.packageName == lastSelectedMapPackageName }
                if (lastSelectedMap != null) {
                    val mapParams = mapList.findLast { it.packageName == lastSelectedMapPackageName }
                    // The navigation intent is built from gisAddress, so it is set from the
                    // display address first.
                    storeInfo?.gisAddress = storeInfo?.address
                    val mapIntent = MapHelper.getMapIntent(this, mapParams, storeInfo)
                    // A null intent starts nothing, but the method still returns without showing
                    // the sheet.
                    if (mapIntent != null) {
                        startActivity(mapIntent)
                    }
                    return
                }
            }
            val itemName = ArrayList<String>()
            mapList.forEach {
                // Each sheet item's text embeds the map title, and openMapByTag later matches the
                // tapped item against it.
                val itemTitle = String.format("使用%s导航", it.title)
                itemName.add(itemTitle)
            }
            ActionSheetDialogManager()
                .showActionSheet(
                    this,
                    "取消",
                    itemName
                ) { view -> openMapByTag(mapList, view) }
        }
    }

    /**
     * The tapped item's tag must be a String. The last map whose title it contains is remembered,
     * so the next navigation skips the sheet. With no match nothing is cached, and MapHelper
     * receives null params.
     */
    private fun openMapByTag(installMapList: List<MapParams>, view: View) {
        if (view.tag is String) {
            val mapParams = installMapList.findLast { (view.tag as String).contains(it.title) }
            if (mapParams != null) {
                CacheManager.I.putString("lastSelectedMap", mapParams.packageName)
            }
            storeInfo?.gisAddress = storeInfo?.address
            val mapIntent = MapHelper.getMapIntent(this, mapParams, storeInfo)
            if (mapIntent != null) {
                startActivity(mapIntent)
            }
            return
        }
    }

    /**
     * A headless fragment that turns this activity's result into a Boolean callback and then
     * removes itself.
     */
    class StoreDetailPage : Fragment() {
        private var fragmentManager: FragmentManager? = null
        private var callBack: ((Boolean) -> Unit)? = null
        /**
         * Registered in onCreate, because a fragment's result launcher has to be registered before
         * it reaches STARTED.
         */
        private lateinit var startSelectStoreLauncher: ActivityResultLauncher<Intent>

        fun setCallBack(callBack: ((Boolean) -> Unit)?) {
            this.callBack = callBack
        }

        fun setStartPageFragmentManager(fragmentManager: FragmentManager) {
            this.fragmentManager = fragmentManager
        }

        companion object {
            /**
             * Adds the fragment with no container and allows state loss, so a commit made after
             * the host has saved its state is not rejected.
             */
            fun start(
                fragmentManager: FragmentManager,
                storeCode: String,
                distance: String?,
                isFruit: Boolean = true,
                callBack: ((Boolean) -> Unit)? = null
            ) {
                val fragment = StoreDetailPage().apply {
                    arguments = Bundle().apply {
                        putString("storeCode", storeCode)
                        putString("distance", distance)
                        putBoolean("is_fruit", isFruit)
                    }
                }
                // callBack and fragmentManager are plain fields set only here, so after the
                // fragment is recreated they are null.
                fragment.setCallBack(callBack)
                fragment.setStartPageFragmentManager(fragmentManager)
                fragmentManager.beginTransaction()
                    .add(fragment, null)
                    .commitAllowingStateLoss()

            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            startSelectStoreLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onActivityResult(it)
            }
            val storeCode = arguments?.getString("storeCode", "") ?: ""
            val distance = arguments?.getString("distance", null)
            val isFruit = arguments?.getBoolean("is_fruit", true) ?: true
            // The bare intent needs an attached activity, since start calls requireActivity; the
            // extras are copied from the arguments.
            val intent = StoreDetailActivity.start(this).apply {
                putExtra("storeCode", storeCode)
                putExtra("distance", distance)
                putExtra("is_fruit", isFruit)
            }
            // The activity is launched only on first creation; after recreation the re-registered
            // launcher still receives the pending result.
            if (savedInstanceState == null) {
                startSelectStoreLauncher.launch(intent)
            }
        }

        private fun onActivityResult(result: ActivityResult) {
            // RESULT_OK, which is set only after a collect tap, becomes true; anything else,
            // including a cancelled result, becomes false.
            if (result.resultCode == Activity.RESULT_OK) {
                callBack?.invoke(true)
            } else {
                callBack?.invoke(false)
            }
            (fragmentManager ?: parentFragmentManager).beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        // The map view needs these lifecycle calls forwarded to it.
        locationView.onResume()
    }

    override fun onPause() {
        super.onPause()
        locationView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        locationView.onDestroy()
    }

    override fun onBackPressed() {
        // super is not called here; finishWithResult sets the result code and finishes.
        finishWithResult()
    }

    companion object {

        /**
         * Fallback coordinates used wherever the store's lat or lon is missing or not numeric.
         */
        private const val DEFAULT_LATITUDE = 22.548515
        private const val DEFAULT_LONGITUDE = 114.066112

        /**
         * Starts the screen by store code; a null distance leaves the extra unset, so the activity
         * uses "0".
         */
        fun start(context: Context, storeCode: String, distance: String?, isFruit: Boolean = true) {
            val intent = Intent(context, StoreDetailActivity::class.java)
            intent.putExtra("storeCode", storeCode)
            intent.putExtra("distance", distance)
            intent.putExtra("is_fruit", isFruit)
            context.startActivity(intent)
        }

        /**
         * Returns only the intent, so StoreDetailPage can add extras and launch it for a result.
         */
        fun start(fragment: Fragment): Intent = Intent(fragment.requireActivity(), StoreDetailActivity::class.java)

        /**
         * Starts the screen by store id; with no distance extra, the distance is "0" and the
         * distance text is hidden.
         */
        fun start(context: Context, storeID: String, isFruit: Boolean = true) {
            val intent = Intent(context, StoreDetailActivity::class.java)
            intent.putExtra("storeId", storeID)
            intent.putExtra("is_fruit", isFruit)
            context.startActivity(intent)
        }
    }

}
