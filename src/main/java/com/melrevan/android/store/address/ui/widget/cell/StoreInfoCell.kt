/*
 * A list cell for a nearby store that shows its name, address, distance, hours, sales, score, tags
 * and selected state. setData() has two modes chosen by isShowCollect. In collect mode it shows
 * the collect icon, a tip on the first row and a delivery label derived from the take/timely
 * flags. In the other mode there is no icon, the tip is hidden and the label comes from the VIP
 * flags. Taps on the action button and on the name forward the stored position and bean to empty
 * overridable hooks. Disabled stores are drawn at half opacity.
 */
package com.melrevan.android.store.address.ui.widget.cell

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.melrevan.android.framework.api.AppContextHolder
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.config.AddressConfig
import com.melrevan.android.store.address.bean.NearStoreInfoBean
import com.melrevan.android.store.address.databinding.StoreInfoBinding
import com.melrevan.android.store.address.utils.AddressUtils

open class StoreInfoCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Initialised before the init block runs, because initialisers and init blocks execute in
     * declaration order.
     */
    private val binding: StoreInfoBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.addr_store_item_store_info,
        this,
        true
    )

    /**
     * Stays null until setData() runs, so an early tap passes null to the hooks.
     */
    private var storeInfo: NearStoreInfoBean? = null
    private var position: Int = 0

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.actionButton.setOnClickListener {
            onSecondaryClick(it, position, storeInfo)
        }
        binding.tvStoreName.setOnClickListener {
            onPrimaryClick(it, position, storeInfo)
        }
    }

    protected open fun onPrimaryClick(
        view: View,
        position: Int,
        bean: NearStoreInfoBean?
    ) {
    }

    protected open fun onSecondaryClick(
        view: View,
        position: Int,
        bean: NearStoreInfoBean?
    ) {
    }

    /**
     * isShowCollect defaults to true, which selects collect mode.
     */
    fun setData(
        storeInfoBean: NearStoreInfoBean,
        position: Int,
        isShowCollect: Boolean = true
    ) {
        this.position = position
        storeInfo = storeInfoBean
        binding.tvStoreName.text = storeInfoBean.shortName
        binding.tvAddress.text = storeInfoBean.address
        // The distance is formatted by AddressUtils and then inserted into the localized template.
        binding.tvDistance.text = context.getString(
            R.string.addr_store_store_distance,
            AddressUtils.getFormatDistance(storeInfoBean.distance)
        )
        binding.tvBusinessHours.text = context.getString(
            R.string.addr_store_business_hours,
            storeInfoBean.openingTime
        )
        // The text is set even when salesCount is empty; the visibility check below hides it in
        // that case.
        binding.tvSalesCount.text = context.getString(R.string.addr_store_goods_num, storeInfoBean.salesCount)
        binding.tvScore.text = storeInfoBean.scoreNumber
        binding.selectedView.isSelected = storeInfoBean.isSelected
        binding.newStoreTag.visibility =
            if (storeInfoBean.isNewStoreOpen()) View.VISIBLE else View.GONE
        // The invoice tag needs both invoice support and collect mode; in any other case it is
        // GONE.
        binding.invoiceTag.visibility =
            if (storeInfoBean.isSupportInvoice()) {
                if (isShowCollect) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
        binding.tvSalesCount.visibility =
            if (TextUtils.isEmpty(storeInfoBean.salesCount)) View.GONE else View.VISIBLE
        binding.tvScore.visibility =
            if (TextUtils.isEmpty(storeInfoBean.scoreNumber)) View.GONE else View.VISIBLE
        binding.tvBusinessHours.visibility =
            if (TextUtils.isEmpty(storeInfoBean.openingTime)) View.GONE else View.VISIBLE
        if (isShowCollect) {
            binding.tvStoreName.setIconNormal(
                AppContextHolder.INSTANCE.getDrawable(
                    if (storeInfoBean.isUserCollection()) R.mipmap.addr_store_icon_collect else R.mipmap.addr_store_icon_uncollect
                )
            )
            // In collect mode a hidden tip stays INVISIBLE and keeps its space. The other mode
            // uses GONE instead.
            binding.collectTipView.visibility =
                if (AddressConfig.collectStoreTipIsShow() && position == 0) View.VISIBLE else View.INVISIBLE
            // A label appears only when exactly one of the two is supported: take without timely
            // gives "仅支持自提" (pickup only), and timely without take gives "仅支持配送" (delivery only).
            // Both or neither hides the label.
            when {
                storeInfoBean.isSupportTake() && !storeInfoBean.isTimelySupport() -> {
                    binding.tvSupportType.visibility = View.VISIBLE
                    binding.tvSupportType.text = "仅支持自提"
                }
                !storeInfoBean.isSupportTake() && storeInfoBean.isTimelySupport() -> {
                    binding.tvSupportType.visibility = View.VISIBLE
                    binding.tvSupportType.text = "仅支持配送"
                }
                else -> {
                    binding.tvSupportType.visibility = View.GONE
                }
            }
        } else {
            binding.tvStoreName.setIconNormal(null)
            binding.collectTipView.visibility = View.GONE
            when {
                // Same exactly-one rule as in collect mode, but it reads the VIP pickup and VIP
                // delivery flags.
                storeInfoBean.isSupportVip() && !storeInfoBean.isSupportVipDelivery() -> {
                    binding.tvSupportType.visibility = View.VISIBLE
                    binding.tvSupportType.text = "仅支持自提"
                }
                !storeInfoBean.isSupportVip() && storeInfoBean.isSupportVipDelivery() -> {
                    binding.tvSupportType.visibility = View.VISIBLE
                    binding.tvSupportType.text = "仅支持配送"
                }
                else -> {
                    binding.tvSupportType.visibility = View.GONE
                }
            }
        }
        // Alpha is set in both branches, so a cell bound again after showing a disabled store
        // returns to full opacity.
        if (storeInfoBean.isDisable) {
            binding.root.alpha = 0.5f
        } else {
            binding.root.alpha = 1.0f
        }
    }

    companion object {
        private const val maxDisplayCount = 5
    }
}
