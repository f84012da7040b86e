/*
 * Collects and validates a delivery address, either creating a new one or editing one passed in
 * the launching intent, and saves it through AddressDataModel. A single AddressBean field is the
 * shared state: the intent or the city status seeds it, the city picker, location popup, locate
 * page and contacts picker update it, and the save button copies the form into it before the
 * request. It expects parseIntentValue to run before initTopBar and initView, because both read
 * the edit-mode flag and the bean that it sets. Save and delete responses set an activity result
 * and finish the page.
 */
package com.melrevan.android.store.address.ui.address

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.melrevan.android.addressbiz.bean.AddressBean
import com.melrevan.android.addressbiz.manager.CityStatusManager
import com.melrevan.android.addressbiz.manager.LocationManager
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker
import com.melrevan.android.app.http.callback.HttpCallback
import com.melrevan.android.app.http.error.HttpError
import com.melrevan.android.appui.alert.AlertDialogManager
import com.melrevan.android.appui.title.TitleLinearLayout
import com.melrevan.android.base.BaseDataBindingActivity
import com.melrevan.android.framework.api.log.FLogger
import com.melrevan.android.framework.aspect.ClickTrack
import com.melrevan.android.framework.permission.PermissionGroups
import com.melrevan.android.framework.permission.PermissionHelper
import com.melrevan.android.framework.permission.windows.ContactsPermissionWindow
import com.melrevan.android.sensor.center.SensorParams
import com.melrevan.android.sensor.center.annotations.AppClickEvent
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.bean.AddressLabelBean
import com.melrevan.android.store.address.bean.SelectCityBean
import com.melrevan.android.store.address.model.AddressDataModel
import com.melrevan.android.store.address.databinding.AddressBinding
import com.melrevan.android.store.address.ui.city.SwitchCityActivity
import com.melrevan.android.store.address.ui.widget.FloatingAddressSelectPopup
import com.melrevan.android.thirdparty.map.location.LocationAddress
import com.melrevan.android.tools.watcher.TextChangedCallback
import com.melrevan.android.tools.watcher.TextChangedWatcher
import com.melrevan.android.tools.utils.KeyboardUtils2
import com.melrevan.android.ui.edittext.EditTextInputFilter
import com.melrevan.buy.utils.DensityUtils
import java.io.Serializable

/**
 * 添加或编辑地址页面
 */
class AddOrEditAddressActivity : BaseDataBindingActivity<AddressBinding>() {

    /**
     * The bean that is shown, edited and sent; it stays null until parseIntentValue finds one in
     * the intent or initView creates one in add mode.
     */
    private var address: AddressBean? = null
    /**
     * True only when the intent carried an AddressBean, which selects the edit request, the delete
     * button and the edit success toast.
     */
    private var isEditMode = false
    private var phoneNumberValid = false
    private lateinit var startSwitchCityLauncher: ActivityResultLauncher<Intent>
    /**
     * The label the user has highlighted, or null for none; it is compared with list entries by
     * equality when toggling.
     */
    private var selectedLabel: AddressLabelBean? = null
    /**
     * Enabled labels from the server; null until the request succeeds, and it stays null if the
     * request fails.
     */
    private var labels: List<AddressLabelBean>? = null
    private var phoneNumber: String? = null
    private val dataModel: AddressDataModel by lazy { AddressDataModel(this) }
    /**
     * Page type from the launcher, 2 when the extra is absent; the same default as startActivity.
     */
    private val startPageType: Int by lazy { intent.getIntExtra("pageType", 2) }

    /**
     * Shared by the add and edit requests, so its toast text depends on isEditMode and on the
     * saved default flag.
     */
    private val httpResultCallback: HttpCallback<AddressBean> = object : HttpCallback<AddressBean> {
        override fun onSuccess(response: AddressBean?) {
            // Copies the server's id into the local bean, so a newly added address is returned to
            // the caller with its id.
            address?.addressId = response?.addressId
            val intent = Intent().apply {
                // The caller reads the saved bean under RECEIVE_ADDRESS from the result intent.
                putExtra(RECEIVE_ADDRESS, address as Serializable?)
            }
            setResult(Activity.RESULT_OK, intent)
            if (isEditMode) {
                showToast("保存成功")
            } else {
                if (address?.isDefault() == true) {
                    showToast("设置默认地址成功")
                } else {
                    showToast("新增地址成功")
                }
            }
            finish()
        }

        override fun onFail(errorCode: Int, error: HttpError?) {
            // With a null error nothing is shown, and the page stays open so the user can retry.
            error?.let { showToast(it.errorMessage) }
        }
    }

    fun getHttpResultCallback(): HttpCallback<AddressBean> {
        return httpResultCallback
    }

    override fun getLayoutId(): Int {
        return R.layout.addr_store_activity_add_edit_address
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API needs launchers registered before
        // the activity is started.
        startSwitchCityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val city = data?.getParcelableExtra<SelectCityBean>("city")
                if (city != null) {
                    if (this.address == null) {
                        this.address = AddressBean()
                    }
                    val phoneLocation = LocationManager.getInstance().getPhoneLocation()

                    // When the picked city matches the phone's located city by both name and ID,
                    // the located coordinates are used instead of the city's own.
                    if (phoneLocation != null && TextUtils.equals(phoneLocation.cityName, city.name) && TextUtils.equals(phoneLocation.cityID, city.cityID)) {
                        this.address?.setCityName(phoneLocation.cityName)
                        this.address?.setLon(phoneLocation.lon)
                        this.address?.setLat(phoneLocation.lat)
                        this.address?.setCityID(phoneLocation.cityID)
                        binding.tvCity.setText(phoneLocation.cityName)
                    } else {
                        this.address?.setCityName(city.name)
                        this.address?.setLon(city.lon)
                        this.address?.setLat(city.lat)
                        this.address?.setCityID(city.cityID)
                        binding.tvCity.setText(city.name)
                    }

                    // The detailed location belonged to the previous city, so it is cleared, and
                    // save will then fail the detailed-address check until a new one is chosen.
                    binding.tvLocation.setText("")
                    address?.gisAddress = ""
                    address?.gisDistrict = ""
                }
            }
        }
    }

    override fun parseIntentValue(savedInstanceState: Bundle?) {
        // The key matches the one that startActivity writes.
        address = intent.getSerializableExtra("AddressBean") as AddressBean?
        isEditMode = address != null
    }

    override fun initTopBar() {
        if (isEditMode) {
            // Only edit mode gets the right-hand delete icon.
            initTopBarForBoth(
                getString(R.string.addr_store_edit_address),
                R.mipmap.addr_store_icon_delete_address,
                object : TitleLinearLayout.onRightImageButtonClickListener {
                    override fun onRightImageClick(view: View?) {
                        deleteAddressHint(view)
                    }
                }
            )
        } else {
            initTopBarForLeft(getString(R.string.addr_store_add_address))
        }
    }

    override fun initView() {

        onTrackAppViewScreen(binding.root)

        // Names are limited to 15 characters, in addition to EditTextInputFilter.
        binding.etName.setFilters(arrayOf(EditTextInputFilter(), InputFilter.LengthFilter(15)))

        // Keeps the latest phone text and its validity; save re-reads the field instead of using
        // these values.
        val watcher = TextChangedWatcher()
        watcher.setTextChangedCallback(object : TextChangedCallback {
            override fun afterTextChanged(text: String?, isValid: Boolean) {
                phoneNumber = text
                phoneNumberValid = isValid
            }
        })
        binding.etPhone.addTextChangedListener(watcher)
        // Add mode: seed a new bean with the city the matching business status reports, using
        // empty coordinates when it has none.
        if (address == null) {
            val cityCheckAddress: LocationAddress?

            // 页面类型 16、32、64 使用生鲜业务的城市状态
            if (startPageType != 16 && startPageType != 32 && startPageType != 64) {
                cityCheckAddress = CityStatusManager.getFruitBizCityStatus().cityCheckAddress
            } else {
                cityCheckAddress = CityStatusManager.getFreshBizCityStatus().cityCheckAddress
            }

            address = AddressBean()
            address?.setCityName(cityCheckAddress?.cityName)
            address?.setLat(cityCheckAddress?.lat ?: "")
            address?.setLon(cityCheckAddress?.lon ?: "")
            address?.setCityID(cityCheckAddress?.cityID ?: "")
        }
        // Runs after the bean exists, so initData fills the form from either the edited address or
        // the seeded city.
        initData()
        loadAddressLabels()
        initListener()

        val cityAddressBean: LocationAddress? = CityStatusManager.getFruitBizCityStatus().cityCheckAddress
        // A null status counts as valid here, so the popup still appears when no city check
        // address exists.
        val addressLonLatInvalid = cityAddressBean?.isDefaultLonLat ?: false

        // The suggestion popup is anchored under the location row and appears only when adding,
        // and only when the city status does not report default coordinates.
        if (!isEditMode && !addressLonLatInvalid) {

            val popupView = XPopup.Builder(context)
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .atView(binding.llLocation)
                .popupPosition(PopupPosition.Bottom)
                .isViewMode(true)
                .asCustom(object : FloatingAddressSelectPopup(getTheActivity(), startPageType) {
                    override fun onAddressClick(locationAddress: LocationAddress) {
                        this@AddOrEditAddressActivity.address?.setLon(locationAddress.lon)
                        this@AddOrEditAddressActivity.address?.setLat(locationAddress.lat)
                        this@AddOrEditAddressActivity.address?.gisAddress = locationAddress.getGisAddress()
                        this@AddOrEditAddressActivity.address?.gisDistrict = locationAddress.getGisDistrict()

                        val sb = StringBuilder()
                        // Shows the address alone when it already contains the district, otherwise
                        // district then address. For district "D1" and address "D1 Road 5", the
                        // label is "D1 Road 5"; for address "Road 5" it is "D1Road 5". A null
                        // district matches any address.
                        if (!TextUtils.isEmpty(locationAddress.getGisAddress()) && locationAddress.getGisAddress().contains(locationAddress.getGisDistrict() ?: "")) {
                            sb.append(locationAddress.getGisAddress() ?: "")
                        } else {
                            sb.append(locationAddress.getGisDistrict() ?: "")
                                .append(locationAddress.getGisAddress() ?: "")
                        }

                        this@AddOrEditAddressActivity.binding.tvLocation.setText(sb)
                    }
                })

            popupView.show()
        }
    }

    @TrackAppViewScreen
    fun onTrackAppViewScreen(view: View?) {
        view?.let {
            // Both modes share one screen code and differ only in screen name.
            val params = SensorParams.createOrGetEmpty(it)

            params.apply {
                if (isEditMode) {
                    put("screen_code", "2410")
                    put("screen_name", "地址编辑页")
                } else {
                    put("screen_code", "2410")
                    put("screen_name", "新增地址页")
                }
            }
        }
    }

    private fun initListener() {
        binding.btnContacts.setOnClickListener(View.OnClickListener {
            getPhoneContacts()
        })

        binding.btnSave.setOnClickListener(View.OnClickListener { view -> addAndEditAddressBefore(view) })

        binding.tvCity.setOnClickListener(View.OnClickListener {
            val cityBean = SelectCityBean().apply {
                this.name = binding.tvCity.text?.toString()
            }
            startSwitchCityLauncher.launch(
                SwitchCityActivity.start(
                    this,
                    if (startPageType == 64) 4 else 2,
                    cityBean
                )
            )
        })

        binding.tvLocation.setOnClickListener(View.OnClickListener {
            // Local copy so the null check smart-casts; the callback below writes back through
            // this.address.
            val address = address

            // The locate page needs a city's name and coordinates to search, so a city must be
            // chosen first.
            if (address == null || address.cityName.isNullOrEmpty()) {
                showToast("请先选择所在城市")
            } else {
                val selectCityBean = SelectCityBean()

                selectCityBean.name = address.cityName
                selectCityBean.lon = address.lon
                selectCityBean.lat = address.lat

                LocateAddressActivity.LocateAddressPage.start(
                    supportFragmentManager,
                    selectCityBean,
                    startPageType
                ) { locateAddress ->
                    locateAddress?.let {
                        // Unlike the popup, this result also sets the province.
                        this.address?.apply {
                            setLon(it.lon)
                            setLat(it.lat)
                            setGisProvince(it.getGisProvince())
                            this.gisAddress = it.getGisAddress()
                            this.gisDistrict = it.getGisDistrict()
                        }

                        val sb = StringBuilder()
                        // Same display rule as the popup: the address alone if it already contains
                        // the district, otherwise district plus address.
                        if (!TextUtils.isEmpty(it.getGisAddress()) && it.getGisAddress().contains(it.getGisDistrict() ?: "")) {
                            sb.append(it.getGisAddress() ?: "")
                        } else {
                            sb.append(it.getGisDistrict() ?: "")
                                .append(it.getGisAddress() ?: "")
                        }

                        binding.tvLocation.setText(sb)
                    }
                }
            }
        })
    }

    private fun initData() {
        FLogger.I.info("创建", "initData：" + address?.name)

        // Returns early when there is no bean, so views keep their layout defaults.
        val address = address ?: return

        binding.etName.setText(address.name)
        // Moves the cursor to the end of the prefilled name.
        binding.etName.setSelection(binding.etName.text?.length ?: 0)

        binding.etPhone.setText(address.phoneNumber)

        binding.tvCity.setText(address.cityName)

        val sb = StringBuilder()

        // Same district and address joining as the location pickers, so a reopened address shows
        // the same text it had when picked.
        if (!TextUtils.isEmpty(address.gisAddress) && address.gisAddress.contains(address.gisDistrict ?: "")) {
            sb.append(address.gisAddress ?: "")
        } else {
            sb.append(address.gisDistrict ?: "")
                .append(address.gisAddress ?: "")
        }

        binding.tvLocation.setText(sb)

        binding.etDoorNumber.setText(address.address)

        binding.cbDefault.isChecked = address.isDefault()
    }

    private fun loadAddressLabels() {
        dataModel.getAddressLabelList(object : HttpCallback<List<AddressLabelBean>> {
            override fun onSuccess(result: List<AddressLabelBean>?) {
                // Disabled labels are dropped before matching and display.
                labels = result?.filter { it.isLabelEnable() }

                // Preselects the label whose name equals the saved label; with duplicate names the
                // last match wins.
                labels?.forEach {
                    if (it.getLabelName() == address?.getLabel()) {
                        selectedLabel = it
                    }
                }
                refreshLabelViews()
            }

            override fun onFail(errorCode: Int, error: HttpError?) {
            }
        })
    }

    private fun refreshLabelViews() {
        // Rebuilt from scratch on every selection change, so each box gets its style again from
        // selectedLabel.
        binding.fblAddrType.removeAllViews()
        labels?.let { labels ->
            if (labels.isNotEmpty()) {
                labels.forEach { addressLabelBean ->
                    addLabelView(addressLabelBean)
                }
            }
        }
    }

    private fun addLabelView(chooseAddressLabelBean: AddressLabelBean) {
        val inflate = LayoutInflater.from(this).inflate(R.layout.addr_store_item_address_type_label, binding.fblAddrType, false)
        val cbLabel = inflate.findViewById<CheckBox>(R.id.cbLabel)

        // The view id is the label's id, and the tag carries the bean that the check listener
        // reads back.
        cbLabel.id = chooseAddressLabelBean.getId()

        cbLabel.text = chooseAddressLabelBean.getLabelName()

        cbLabel.tag = chooseAddressLabelBean

        selectedLabel?.let {
            styleLabelBox(chooseAddressLabelBean, cbLabel, TextUtils.equals(it.getLabelName(), chooseAddressLabelBean.getLabelName()))
        } ?: run {
            styleLabelBox(chooseAddressLabelBean, cbLabel, false)
        }

        // New boxes start unchecked and selection is shown only by styling, so a tap reports
        // checked. Tapping the highlighted label clears the selection, and tapping any other
        // selects it, which makes each label a toggle.
        cbLabel.setOnCheckedChangeListener { buttonView, checked ->
            selectedLabel = if (checked && selectedLabel != buttonView.tag) {
                buttonView.tag as AddressLabelBean
            } else {
                null
            }

            refreshLabelViews()
        }

        binding.fblAddrType.addView(inflate)
    }

    private fun styleLabelBox(addressLabelBean: AddressLabelBean, cbLabel: CheckBox, checked: Boolean) {
        val background: Drawable = cbLabel.background
        // Requires the label layout's background to be a GradientDrawable; any other drawable type
        // throws here.
        val gradientDrawable = background as GradientDrawable
        if (checked) {
            // Selected: no visible stroke and the label's own border, fill and text colors from
            // the server.
            gradientDrawable.setStroke(DensityUtils.getDp(0f).toInt(), addressLabelBean.getBorderColor())
            gradientDrawable.setColor(addressLabelBean.getLabelBackgroundColor())
            cbLabel.setTextColor(addressLabelBean.getLabelNameColor())
        } else {
            // Unselected: a 0.5dp gray border, white fill and dark gray text.
            gradientDrawable.setStroke(DensityUtils.getDp(0.5f).toInt(), ContextCompat.getColor(this, R.color.color_888888))
            gradientDrawable.setColor(ContextCompat.getColor(this, R.color.color_white))
            cbLabel.setTextColor(ContextCompat.getColor(this, R.color.color_555555))
        }
    }

    @ClickTrack
    @AppClickEvent(
        eventCode = "241000002",
        eventName = "删除地址",
        screenCode = "2410",
        screenName = "首页选择地址页"
    )
    private fun deleteAddressHint(view: View?) {
        // The delete request runs only from the dialog's confirm button; cancel does nothing.
        AlertDialogManager().setRightClick { v: View? ->
            dataModel.deleteReceiveAddress(address?.addressId ?: "", object : HttpCallback<Unit> {
                override fun onSuccess(result: Unit?) {
                    // When the deleted address is the fruit business's recommended address, the
                    // stored check-city user info is cleared so it is not offered again.
                    if (TextUtils.equals(
                            CityStatusManager.getFruitBizCityStatus().bestRecAddress?.addressId,
                            address?.addressId
                        )
                    ) {
                        FruitLocationChecker.getInstance().clearCheckCityAddressUserInfo()
                    }
                    // Unlike save, the delete result carries no data intent.
                    setResult(Activity.RESULT_OK)
                    showToast("删除成功")
                    finish()
                }

                override fun onFail(errorCode: Int, error: HttpError?) {
                    showToast("删除地址失败")
                }
            })
        }.showAlert(
            this,
            getString(R.string.addr_store_alert_delete_address_msg),
            getString(R.string.common_cancel),
            getString(R.string.addr_store_alert_delete_address_confirm)
        )
    }

    @ClickTrack
    private fun getPhoneContacts() {
        // The contacts picker opens only after the contacts permission is granted.
        PermissionHelper.checkPermission(this, PermissionGroups.getContacts()) {
            ContactsPermissionWindow.ContactsDelegateFragment.start(supportFragmentManager) { name, tel ->
                binding.etName.setText(name)
                binding.etName.setSelection(binding.etName.text?.length ?: 0)

                // Setting the phone text also runs the phone watcher.
                binding.etPhone.setText(tel)
            }
        }
    }

    @ClickTrack
    private fun addAndEditAddressBefore(view: View?) {
        val addressName = binding.etName.text?.toString()?.trim() ?: ""
        // Spaces and dashes are removed before the length check, so "123 4567-8901" becomes
        // "12345678901" and passes with 11 characters.
        val phoneNumber = binding.etPhone.text?.toString()?.trim()?.replace(" ", "")?.replace("-", "") ?: ""
        // This local holds the door-number text and shadows the bean field; the bean is reached
        // through this.address below.
        val address = binding.etDoorNumber.text?.toString()?.trim() ?: ""

        // Rules are checked in order and only the first failure is shown; the detailed-location
        // check comes before the city check.
        when {
            addressName.isEmpty() -> showToast("请输入收货人姓名")
            phoneNumber.isEmpty() -> showToast("请输入您的手机号码")
            phoneNumber.trim { it <= ' ' }.length != 11 -> showToast("请输入正确的手机号码")
            this.address?.gisAddress.isNullOrEmpty() -> showToast("请选择详细地址")
            this.address?.cityName.isNullOrEmpty() -> showToast("请选择城市")
            address.isEmpty() -> {
                showToast("请输入楼栋门牌号")
            }
            else -> {
                KeyboardUtils2.hideSoftInput(this)

                this.address?.name = addressName
                this.address?.phoneNumber = phoneNumber
                this.address?.address = address
                // Sent as "Y" or "N" from the checkbox state.
                this.address?.setIsDefault(if (binding.cbDefault.isChecked) "Y" else "N")
                // This becomes null when no label is selected. The existing label is kept when the
                // label list did not load.
                if (labels != null) {
                    this.address?.label = selectedLabel?.getLabelName()
                }

                // The mode chosen at launch decides which request runs, and both report to
                // httpResultCallback.
                if (isEditMode) {
                    editAddressReq(view)
                } else {
                    addAddressReq(view)
                }
            }
        }
    }

    @AppClickEvent(
        eventCode = "241000001",
        eventName = "保存地址",
        screenCode = "2410",
        screenName = "首页选择地址页"
    )
    private fun editAddressReq(view: View?) {
        // The non-null assertion relies on parseIntentValue loading the bean in edit mode.
        dataModel.editReceiveAddress(address!!, httpResultCallback)
    }

    @AppClickEvent(
        eventCode = "240900002",
        eventName = "添加新地址",
        screenCode = "2410",
        screenName = "首页选择地址页"
    )
    private fun addAddressReq(view: View?) {
        // In add mode initView has already created the bean, so the assertion holds once the view
        // is set up.
        dataModel.addReceiveAddress(address!!, httpResultCallback)
    }

    companion object {

        private const val RECEIVE_ADDRESS: String = "receiveAddress"

        /**
         * Launches through the fragment, so the result comes back to that fragment under
         * requestCode; without a bean the page opens in add mode.
         */
        fun startActivity(fragment: Fragment, addressBean: AddressBean? = null, pageType: Int = 2, requestCode: Int) {
            val intent = Intent(fragment.requireActivity(), AddOrEditAddressActivity::class.java)
            if (addressBean != null) {
                intent.putExtra("AddressBean", addressBean as Serializable)
            }
            intent.putExtra("pageType", pageType)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
