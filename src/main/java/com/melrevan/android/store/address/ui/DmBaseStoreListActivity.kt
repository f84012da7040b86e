/*
 * Base screen for choosing a store from a nearby-store list. initView binds StoreInfoAdapter to
 * the RecyclerView and routes three actions: row taps go to switchStoreAddress, the detail button
 * opens StoreDetailActivity, and the collect button calls an overridable hook. Subclasses fetch
 * nearby stores with nearCallBack, which records the list before calling the success or failure
 * hook; failure turns on the empty view. An optional CheckServiceResult stored through
 * setCheckServiceResult becomes the default second argument of switchStoreAddress.
 */
package com.melrevan.android.store.address.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevan.android.addressbiz.bean.CheckServiceResult
import com.melrevan.android.addressbiz.bean.StoreInfoBean
import com.melrevan.android.app.http.callback.HttpCallback
import com.melrevan.android.app.http.error.HttpError
import com.melrevan.android.appui.title.TitleLinearLayout
import com.melrevan.android.base.BaseDataBindingActivity
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.bean.NearStoreInfoBean
import com.melrevan.android.store.address.databinding.CurrentAddressHeaderBinding
import com.melrevan.android.store.address.databinding.NearbyStoresTitleBinding
import com.melrevan.android.store.address.databinding.StoreListBinding
import com.melrevan.android.store.address.ui.store.StoreDetailActivity
import com.melrevan.android.store.address.ui.widget.AddressListEmptyView
import com.melrevan.android.store.address.ui.widget.cell.StoreInfoCell

/**
 * 切换门店
 */
abstract class DmBaseStoreListActivity : BaseDataBindingActivity<StoreListBinding>(), TitleLinearLayout.onLeftImageButtonClickListener {
    /**
     * Read only by obtainCheckServiceResult, which feeds the default argument of
     * switchStoreAddress; stays null when never set.
     */
    private var checkServiceResult: CheckServiceResult? = null
    private var nearStoreList: List<NearStoreInfoBean>? = null
    /**
     * Built on first use with the empty view attached but hidden. isUseEmpty(false) keeps it
     * hidden until addNearbyStoresTitleAndEmpty switches it on, and setHeaderAndEmpty(true) keeps
     * header views visible alongside the empty view.
     */
    open val storeAdapter: StoreInfoAdapter by lazy {
        val adapter = StoreInfoAdapter()
        adapter.setEmptyView(storeEmptyView)
        adapter.isUseEmpty(false)
        adapter.setHeaderAndEmpty(true)
        adapter
    }
    protected val currentAddressBinding: CurrentAddressHeaderBinding by lazy {
        // Inflated against the RecyclerView's parent with attachToRoot false, so layout params
        // resolve without adding the view anywhere; it reads binding, so it must not be touched
        // before the layout is set.
        DataBindingUtil.bind<ViewDataBinding>(LayoutInflater.from(this).inflate(R.layout.addr_store_header_current_address, binding.recyclerView.parent as ViewGroup, false))!! as CurrentAddressHeaderBinding
    }

    /**
     * 附近门店标题
     */
    protected val nearbyStoresTitleBinding: NearbyStoresTitleBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(LayoutInflater.from(this).inflate(R.layout.addr_store_header_nearby_stores_title, binding.recyclerView.parent as ViewGroup, false))!! as NearbyStoresTitleBinding
    }
    /**
     * The list is stored before the success hook runs, so overrides already see it there; the
     * failure path leaves any earlier list in place.
     */
    val nearCallBack: HttpCallback<List<NearStoreInfoBean>> by lazy {
        object : HttpCallback<List<NearStoreInfoBean>> {
            override fun onSuccess(storeList: List<NearStoreInfoBean>?) {
                setNearStoreList(storeList)
                obtainNearStoresListSuccess(storeList)
            }

            override fun onFail(errorCode: Int, error: HttpError?) {
                obtainNearStoresListFail(errorCode, error)
            }
        }
    }
    /**
     * Lazy, so the adapter's initializer creates it first; updateEmpty then edits this same
     * instance.
     */
    private val storeEmptyView by lazy {
        AddressListEmptyView(this)
    }

    protected fun setNearStoreList( list: List<NearStoreInfoBean>?) {
        nearStoreList = list
    }

    override fun getLayoutId(): Int {
        return R.layout.addr_store_activity_store_list
    }



    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Reading storeAdapter here triggers its lazy creation, including the empty-view setup,
        // before the listeners are attached.
        storeAdapter.bindToRecyclerView(binding.recyclerView)
        storeAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            onStoreListClick(adapter, view, position)
        }
        storeAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            onStoreDetailClick(adapter, view, position)
        }
        // The bean passed by the cell is dropped; onStoreCollectClick receives only the adapter,
        // view and position.
        storeAdapter.storeCollectCallBack = { view, position, bean -> onStoreCollectClick(storeAdapter, view, position) }
    }

    override fun initTopBar() {
        initTopBarForCustomLeft(getHeaderTitle(), this)
    }

    /**
     * 标题栏名称
     *
     * @return 标题内容
     */
     open fun getHeaderTitle(): String {
        return "选择地址"
    }

    /**
     * 更新空状态的提示文案
     *
     * @param imgResource 图标资源id
     * @param emptyText   提示信息
     */
     open fun updateEmpty(imgResource: Int = R.mipmap.addr_store_icon_store_empty, emptyText: String) {
        storeEmptyView.updateView(imgResource, emptyText)
    }

    /**
     * 获取附近门店列表失败
     */
    open fun obtainNearStoresListFail(errorCode: Int, error: HttpError?) {

        // Shows the empty view with the default icon and list-empty text; notifyDataSetChanged
        // then redraws so it appears.
        addNearbyStoresTitleAndEmpty()

        storeAdapter.notifyDataSetChanged()
    }

    fun addNearbyStoresTitleAndEmpty() {
        // The empty view appears only while the adapter holds no data, so a failure after stores
        // were loaded still shows the old rows.
        storeAdapter.isUseEmpty(true)
        updateEmpty(emptyText = getString(R.string.addr_store_list_empty))
    }

    /**
     * 获取附近门店成功
     */
    open fun obtainNearStoresListSuccess(storeList: List<NearStoreInfoBean>?) {
    }

    /**
     * 门店列表点击事件（切换门店地址）
     */
    open fun onStoreListClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItem yields null for an out-of-range position, so a stale click does nothing;
        // disabled stores are ignored too.
        val storeInfoBean = storeAdapter.getItem(position)
        storeInfoBean?.let {
            if (it.isDisable) {
                return
            }
            // Uses the default second argument, the result stored by setCheckServiceResult.
            switchStoreAddress(it)
        }

    }

    /**
     * 门店详情点击事件
     */
    open fun onStoreDetailClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        var storeInfoBean = storeAdapter.getItem(position)
        storeInfoBean?.let {
            var storeCode = it.storeCode
            // Reached through the item-child listener, which the cell's secondary click fires with
            // its own position.
            StoreDetailActivity.start(this, storeCode, it.distance)
        }
    }

    /**
     * 门店收藏
     */
    open fun onStoreCollectClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    /**
     * 头部View的容器
     */
     open fun getHeaderViewGroup(): ViewGroup {
        return binding.flHeaderView
    }

    /**
     * 底部View的容器
     */
     open fun getBottomViewGroup(): ViewGroup {
        return binding.flBottomView
    }

    override fun onLiftClick() {
        finish()
    }

    fun setCheckServiceResult(checkServiceResult: CheckServiceResult?) {
        this.checkServiceResult = checkServiceResult
    }

    /**
     * 可配置监测结果对象
     *
     * @return 地址监测结果
     */
    fun obtainCheckServiceResult(): CheckServiceResult? {
        return checkServiceResult
    }

    /**
     * 切换门店地址
     *
     * @param storeInfo      地址对象
     * @param checkServiceResult 地址切换监测结果，可为null
     * @return 切换结果
     */
    abstract fun switchStoreAddress(storeInfo: StoreInfoBean?, checkServiceResult: CheckServiceResult? = obtainCheckServiceResult()): Boolean

    /**
     * 门店列表适配器
     */
    class StoreInfoAdapter : BaseQuickAdapter<NearStoreInfoBean, BaseViewHolder>(null) {
        /**
         * Set by each setNewData call and read in convert for every bound row, so one value
         * applies to the whole list.
         */
        private var showDivider = true
        var storeCollectCallBack: ((view: View, pos: Int, bean: NearStoreInfoBean?) -> Unit)? = null

        /**
         * The row index passed to the cell excludes header views; for example, with two headers
         * the holder at adapter position 2 gets index 0.
         */
        override fun convert(helper: BaseViewHolder, item: NearStoreInfoBean) {
            (helper.itemView as StoreInfoCell).setData(item, helper.adapterPosition - headerLayoutCount, showDivider)
        }

         /**
          * The flag is stored before super.setNewData because the rebind it triggers already reads
          * it; omitting the flag resets dividers to shown.
          */
         fun setNewData(data: List<NearStoreInfoBean>?, showDivider: Boolean = true) {
            this.showDivider = showDivider
            super.setNewData(data)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

            // Every row view is a StoreInfoCell, which is what lets convert cast itemView. The
            // secondary click goes to the item-child listener and the primary click to
            // storeCollectCallBack.
            var holder = BaseViewHolder(object : StoreInfoCell(parent.context) {
                override fun onSecondaryClick(view: View, pos: Int, bean: NearStoreInfoBean?) {
                    onItemChildClickListener?.onItemChildClick(this@StoreInfoAdapter, view, pos)
                }

                override fun onPrimaryClick(view: View, pos: Int, bean: NearStoreInfoBean?) {
                    storeCollectCallBack?.invoke(view, pos, bean)
                }
            })

            return holder
        }
    }

}
