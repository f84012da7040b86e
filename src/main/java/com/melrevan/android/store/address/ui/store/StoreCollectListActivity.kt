/*
 * Shows the user's collected stores in a list, lets them cancel a collect or open a store's detail
 * page, and reports on exit whether any collect changed. initData loads the list through
 * AddressDataModel into StoreCollectAdapter, whose cells pass clicks back through two callbacks to
 * cancelCollect or onStoreDetailClick. Both paths can set the shared collectChanged flag, which
 * finishWithResult turns into RESULT_OK or RESULT_CANCELED. StoreCollectListPage is a fragment
 * without a view that launches this activity for a result, passes a Boolean to its caller's
 * callback, and then removes itself.
 */
package com.melrevan.android.store.address.ui.store

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevan.android.app.http.callback.HttpCallback
import com.melrevan.android.app.http.error.HttpError
import com.melrevan.android.appui.title.TitleLinearLayout
import com.melrevan.android.base.BaseDataBindingActivity
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.bean.NearStoreInfoBean
import com.melrevan.android.store.address.databinding.AddrStoreActivityStoreCollectListBinding
import com.melrevan.android.store.address.model.AddressDataModel
import com.melrevan.android.store.address.ui.widget.AddressListEmptyView
import com.melrevan.android.store.address.ui.widget.cell.CollectStoreInfoCell
import com.melrevan.buy.utils.DensityUtils

class StoreCollectListActivity : BaseDataBindingActivity<AddrStoreActivityStoreCollectListBinding>() {

    /**
     * Set to true after a successful cancel or when the detail page reports a change, and never
     * reset to false, so one change anywhere in the session gives RESULT_OK.
     */
    private var collectChanged = false

    val dataModel: AddressDataModel by lazy {
        AddressDataModel(this)
    }

    companion object {
        /**
         * Only builds the Intent and does not launch it; requireActivity throws if the fragment is
         * not attached.
         */
        fun start(fragment: Fragment): Intent {
            return Intent(
                fragment.requireActivity(),
                StoreCollectListActivity::class.java
            )
        }
    }


    /**
     * The empty view is attached but switched off until the first load finishes, so the
     * placeholder does not flash while the request is pending.
     */
    private val collectAdapter: StoreCollectAdapter by lazy {
        val adapter = StoreCollectAdapter()
        adapter.setEmptyView(storeEmptyView)
        adapter.isUseEmpty(false)
        adapter
    }

    private val storeEmptyView: AddressListEmptyView by lazy {
        val addressListEmptyView = AddressListEmptyView(this)
        addressListEmptyView.updateView(
            R.mipmap.addr_store_icon_bg_empty_monkey05,
            "您还没有收藏门店"
        )
        addressListEmptyView
    }


    override fun getLayoutId(): Int = R.layout.addr_store_activity_store_collect_list

    override fun initTopBar() {
        // The title's left button goes through finishWithResult, so it sets the same result as the
        // back key.
        initTopBarForCustomLeft("已收藏门店", TitleLinearLayout.onLeftImageButtonClickListener {
            finishWithResult()
        })
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(getTheActivity())
        // Each item gets 16dp on both sides and 12dp above it, with nothing below, so cards are
        // 12dp apart.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = DensityUtils.getDp(16)
                outRect.right = DensityUtils.getDp(16)
                outRect.top = DensityUtils.getDp(12)
            }
        })
        // Binding also sets the adapter on the RecyclerView. The callbacks are read only at click
        // time, and initData runs last, once the adapter is in place.
        collectAdapter.bindToRecyclerView(binding.recyclerView)
        // Only the position is used; cancelCollect looks the item up again by position.
        collectAdapter.storeCollectCallBack = { view, position, storeInfoBean ->
            cancelCollect(position)
        }
        collectAdapter.storeDetailCallBack = { view, position, storeInfoBean ->
            onStoreDetailClick(collectAdapter, view, position)
        }
        initData()
    }

    /**
     * Looks up the item by position; getItem gives null for an invalid position, and then nothing
     * opens.
     */
    fun onStoreDetailClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        collectAdapter.getItem(position)?.run {
            StoreDetailActivity.StoreDetailPage.start(
                supportFragmentManager,
                storeCode = storeCode,
                distance = distance,
                isFruit = true
            ) {
                // Reloads the whole list when the detail page calls back; a changed collect there
                // also makes this page return RESULT_OK.
                if (it) collectChanged = true
                initData()
            }
        }
    }

    /**
     * The clicked item is captured before the request. On success it is found again by identity,
     * because the list may have shifted meanwhile. For example, if the item was at position 2 and
     * the item at 0 was removed first, it is removed from index 1. If a reload replaced the data,
     * the index is -1 and nothing is removed.
     */
    private fun cancelCollect(position: Int) {
        collectAdapter.getItem(position)?.run {
            val item = this
            dataModel.cancelStore(storeCode, object : HttpCallback<Any> {
                override fun onSuccess(data: Any) {
                    collectChanged = true
                    val index = collectAdapter.data.indexOfFirst { it === item }
                    if (index >= 0) collectAdapter.remove(index)
                }
            })
        }
    }

    /**
     * Both outcomes switch the empty view on. Success replaces the whole list; failure keeps any
     * current items and only refreshes, so the placeholder appears when the list is empty.
     */
    private fun initData() {
        dataModel.queryAllCollectStore(object : HttpCallback<List<NearStoreInfoBean>> {
            override fun onSuccess(data: List<NearStoreInfoBean>) {
                collectAdapter.isUseEmpty(true)
                collectAdapter.setNewData(data)
            }

            override fun onFail(code: Int, error: HttpError) {
                collectAdapter.isUseEmpty(true)
                collectAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Rows are CollectStoreInfoCell views built in code, not from a layout resource. The primary
     * click goes to the cancel callback and the secondary click to the detail callback.
     */
    class StoreCollectAdapter : BaseQuickAdapter<NearStoreInfoBean, BaseViewHolder>(null) {

        /**
         * Both callbacks stay null until the activity assigns them, and the ?. calls ignore clicks
         * that come before that.
         */
        var storeCollectCallBack: ((View, Int, NearStoreInfoBean?) -> Unit)? = null
        var storeDetailCallBack: ((View, Int, NearStoreInfoBean?) -> Unit)? = null

        override fun convert(holder: BaseViewHolder, item: NearStoreInfoBean) {
            bindItem(holder, item)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseViewHolder(object : CollectStoreInfoCell(parent.context) {
                override fun onSecondaryClick(view: View, position: Int, bean: NearStoreInfoBean?) {
                    storeDetailCallBack?.invoke(view, position, bean)
                }

                override fun onPrimaryClick(view: View, position: Int, bean: NearStoreInfoBean?) {
                    storeCollectCallBack?.invoke(view, position, bean)
                }
            })
        }

        /**
         * Subtracting headerLayoutCount gives the cell its index in the data list. The cast holds
         * because onCreateDefViewHolder creates every row as a CollectStoreInfoCell.
         */
        protected fun bindItem(helper: BaseViewHolder, storeInfo: NearStoreInfoBean) {
            (helper.itemView as CollectStoreInfoCell).setData(
                storeInfo,
                helper.adapterPosition - headerLayoutCount
            )
        }
    }

    private fun finishWithResult() {
        // RESULT_OK only when a collect changed here or on a detail page opened from here.
        if (collectChanged) setResult(Activity.RESULT_OK) else setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The system back key leaves through the same path as the title button, so a result is always
     * set.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    // Headless fragment that opens the collect list and reports whether any collect was cancelled
    class StoreCollectListPage : Fragment() {
        companion object {
            /**
             * The fragment is added with no container or tag; adding it runs its onCreate, which
             * launches the activity.
             */
            fun start(
                fragmentManager: FragmentManager,
                callBack: ((Boolean) -> Unit)? = null
            ) {
                val fragment = StoreCollectListPage()
                fragment.setCallBack(callBack)
                fragment.setStartPageFragmentManager(fragmentManager)
                fragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
            }

            /**
             * Any result other than RESULT_OK, including RESULT_CANCELED from finishWithResult, is
             * reported as false.
             */
            private fun onSelectResult(page: StoreCollectListPage, result: ActivityResult) {
                if (result.resultCode == Activity.RESULT_OK) {
                    page.callBack?.invoke(true)
                } else {
                    page.callBack?.invoke(false)
                }
                // Uses the manager stored at start; if none was stored the parent manager is used.
                (page.fragmentManager ?: page.parentFragmentManager).beginTransaction().remove(page)
                    .commitAllowingStateLoss()
            }
        }

        /**
         * Set only by setStartPageFragmentManager. Within this class the name refers to this
         * field, not Fragment's own property.
         */
        private var fragmentManager: FragmentManager? = null

        private var callBack: ((Boolean) -> Unit)? = null

        fun setCallBack(callBack: ((Boolean) -> Unit)?) {
            this.callBack = callBack
        }

        fun setStartPageFragmentManager(fragmentManager: FragmentManager) {
            this.fragmentManager = fragmentManager
        }

        private lateinit var startSelectStoreLauncher: ActivityResultLauncher<Intent>

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The launcher is registered in onCreate because registration has to happen before the
            // fragment is started.
            startSelectStoreLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    onSelectResult(
                        this,
                        it
                    )
                }
            // After re-creation the activity is not launched again; the launcher registered above
            // still receives its pending result.
            if (savedInstanceState == null) {
                startSelectStoreLauncher.launch(StoreCollectListActivity.start(this))
            }
        }
    }
}
