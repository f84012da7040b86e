/*
 * Horizontal strip of the logged-in user's frequently used stores, hidden until a non-empty list
 * loads. getFrequentlyStoreList fetches the list through AddressDataModel, marks the entry
 * matching the selected store code and hands the list to an adapter supplied from outside. Taps on
 * a row pass its bean to callback. updateCheckStore remembers a code that overrides the one given
 * on the next load and re-marks the current rows, while obtainSelectedStore reads back the marked
 * entry.
 */
package com.melrevan.android.store.address.ui.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevan.android.ServiceLocator
import com.melrevan.android.addressbiz.bean.StoreInfoBean
import com.melrevan.android.app.http.callback.HttpCallback
import com.melrevan.android.app.http.error.HttpError
import com.melrevan.android.service.login.UserService
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.model.AddressDataModel
import com.melrevan.android.store.address.databinding.AddrStoreHeaderCommonlyUsedStoresBinding
import com.melrevan.android.store.address.bean.NearStoreInfoBean
import com.melrevan.buy.utils.DensityUtils

open class FrequentlyStoresView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), BaseQuickAdapter.OnItemClickListener {

    private val binding: AddrStoreHeaderCommonlyUsedStoresBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.addr_store_header_commonly_used_stores,
        this,
        true
    )

    /**
     * Setting the adapter attaches it to the RecyclerView and registers this view as its
     * item-click listener, so a replacement adapter is wired the same way.
     */
    var storesAdapter : BaseQuickAdapter<NearStoreInfoBean, BaseViewHolder>? = null
        set(value) {
            field = value
            binding.rvStore.adapter = field
            field?.setOnItemClickListener(this)
        }
    var callback: ((StoreInfoBean) -> Unit)? = null
    /**
     * Set by updateCheckStore; when non-empty it overrides the storeCode passed to
     * getFrequentlyStoreList.
     */
    private var checkedStoreCode: String? = null

    private val dataModel by lazy { AddressDataModel(context) }

    init {
        // Stays hidden until a load returns at least one store.
        visibility = GONE
        initView()
        initListener()
    }

    private fun initView() {
        binding.rvStore.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvStore.addItemDecoration(object: RecyclerView.ItemDecoration() {

            val myDevider = DensityUtils.getDp(8)
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // With getDp(8) as d, the item at position 0 gets a left offset of 2d and every
                // later item gets d.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = myDevider * 2
                } else {
                    outRect.left = myDevider
                }
            }
        })
    }

    private fun initListener() {
        storesAdapter?.setOnItemClickListener(this)
    }

    /**
     * 获取常用门店列表
     */
    fun getFrequentlyStoreList(
        isChangeTab: Boolean = false,
        loading: Boolean = false,
        allowFindCache: Boolean = false,
        storeCode: String?
    ) {
        val userService = ServiceLocator.service(UserService::class.java)
        // Logged-out users get no request, so visibility and data are left as they are.
        if (!userService.isUserLogin()) {
            return
        }
        dataModel.getFrequentlyStoreList(isChangeTab, loading, allowFindCache, false, userService.getUserID(), object : HttpCallback<List<NearStoreInfoBean>> {
            override fun onSuccess(result: List<NearStoreInfoBean>?) {
                // A null or empty result returns early without touching visibility or the
                // adapter's data.
                if (result.isNullOrEmpty()) {
                    return
                }
                visibility = VISIBLE
                // Example: with checkedStoreCode empty and storeCode "A", store A is marked; after
                // updateCheckStore("B"), a later load marks B whatever storeCode is passed.
                val checkStoreCode = if (TextUtils.isEmpty(checkedStoreCode)) storeCode else checkedStoreCode
                //更新选中状态
                result.forEach {
                    it.isSelected = it.storeCode == checkStoreCode
                }
                storesAdapter?.setNewData(result)
            }

            override fun onFail(code: Int, subCode: HttpError?) {
                // A failed request hides the whole strip, even if an earlier load had shown it.
                visibility = View.GONE
            }
        })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Position comes from the adapter's click, and the bean is only forwarded when getItem
        // returns a row.
        val data = storesAdapter?.getItem(position)
        data?.apply {
            callback?.invoke(this)
        }
    }

    /**
     * 更新选中的门店
     */
    fun updateCheckStore(storeCode: String?) {
        // Stored before the empty check, so a list loaded later still marks this code.
        checkedStoreCode = storeCode
        val storeList = storesAdapter?.data
        if (storeList.isNullOrEmpty()) {
            return
        }
        val findSelectedStore = storeList.firstOrNull {
            it.isSelected
        }
        // Only the first marked row is compared; a null storeCode with no marked row also matches
        // and returns without refreshing.
        if (findSelectedStore?.storeCode == storeCode) {
            //相同不需刷新
            return
        }
        storeList.forEach {
            // Clears every non-matching row's flag, so at most one row stays marked when store
            // codes are unique.
            it.isSelected = it.storeCode == storeCode
        }
        storesAdapter?.notifyDataSetChanged()
    }

    fun obtainSelectedStore(): StoreInfoBean? {
        // Null when there is no adapter, no data or no marked row.
        return storesAdapter?.data?.firstOrNull {
            it.isSelected
        }
    }
}
