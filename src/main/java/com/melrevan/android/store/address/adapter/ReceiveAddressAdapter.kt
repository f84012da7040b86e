/*
 * Lists saved receiving addresses. Each row shows a name prefixed by an optional label chip, a
 * masked phone number, a full address line and a tick on the selected row. The caller passes the
 * selected position along with the data through the two-argument setNewData. Clicks on the edit
 * icon go to the base adapter's child-click listener.
 */
package com.melrevan.android.store.address.adapter

import android.text.SpannableString
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevan.android.addressbiz.bean.AddressBean
import com.melrevan.android.framework.api.AppContextHolder
import com.melrevan.android.store.address.R
import com.melrevan.android.ui.span.LabelSpan
import com.melrevan.android.utils.MaskUtils

/**
 * 收货地址列表的adapter
 */
class ReceiveAddressAdapter : BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.addr_store_item_receive_address_list) {

    /**
     * -1 means no row is ticked; each row's layout position is compared against this value when it
     * is bound.
     */
    private var selectedPosition: Int = -1

    override fun convert(helper: BaseViewHolder, item: AddressBean) {
        bindItem(helper, item)
    }

    fun setNewData(data: List<AddressBean>?, position: Int) {
        selectedPosition = position
        setNewData(data)
    }

    protected fun bindItem(helper: BaseViewHolder, item: AddressBean) {
        var labelSpan: LabelSpan? = null
        if (!TextUtils.isEmpty(item.label) && !TextUtils.isEmpty(item.labelNameColor)) {
            // 标签
            labelSpan = LabelSpan(
                helper.itemView.context, item.label,
                item.safetyTextColor,
                item.safetyTextColor,
                AppContextHolder.INSTANCE.dip2px(11f),
                AppContextHolder.INSTANCE.dip2px(4f)
            )
        }

        val textBuilder = if (labelSpan == null) {
            SpannableString(item.name ?: "")
        } else {
            SpannableString("${item.label} ${item.name}")
        }

        labelSpan?.let {
            // The span covers only the label part: label "Home" and name "Li" give "Home Li", with
            // the span over indexes 0 to 4.
            textBuilder.setSpan(labelSpan, 0, item.label.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        helper.setText(R.id.tvReceiveAddress, buildFullAddress(item))
                .setText(R.id.tvReceivePhone, MaskUtils.phoneNumberMasking(item.phoneNumber))
                .setText(R.id.tvReceiveName, textBuilder)
                .setGone(R.id.ivSelected, helper.layoutPosition == selectedPosition)
                .addOnClickListener(R.id.ivEdit)
    }

    private fun buildFullAddress(bean: AddressBean): String {
        // 地址描述如果包含【区】的话，就不再显示具体的【区】
        val gisAddress: String = bean.gisAddress
        val gisDistrict: String = bean.gisDistrict
        // gisDistrict is dropped when gisAddress already contains it. For example, district "A
        // District" inside "A District B Road" leaves the district slot empty between the two
        // spaces.
        val district = if (gisAddress.contains(gisDistrict)) "" else bean.gisDistrict

        val builder = StringBuilder()
        // Default addresses are prefixed with the [默认] marker and a space, placed before the city.
        if (bean.isDefault()) {
            builder.append("[默认]")
            //设置一个空格
            builder.append(" ")
        }

        return builder.append(bean.cityName)
                .append(" ")
                .append(district)
                .append(" ")
                .append(bean.gisAddress)
                .append(" ")
                .append(bean.address).toString()
    }
}
