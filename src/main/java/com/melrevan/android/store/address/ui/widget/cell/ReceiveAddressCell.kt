/*
 * Renders one delivery address row with a name, a masked phone number, the address text and a
 * selected marker. setData() compares the row's address with the list's current selection to set
 * the marker. buildAddressText() joins the GIS address and the detailed address, prefixing a
 * styled label when one is configured.
 */
package com.melrevan.android.store.address.ui.widget.cell

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.melrevan.android.addressbiz.bean.AddressBean
import com.melrevan.android.framework.api.AppContextHolder
import com.melrevan.android.store.address.R
import com.melrevan.android.store.address.databinding.ReceiveAddressBinding
import com.melrevan.android.ui.span.LabelSpan
import com.melrevan.android.utils.MaskUtils

class ReceiveAddressCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ReceiveAddressBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.addr_store_item_receive_address,
            this,
            true
        )
    }

    fun setData(
        listAddressId: String?,
        listGisAddress: String?,
        data: AddressBean
    ) {
        val spannableString = buildAddressText(data)
        // Selected only when the row has a non-empty addressId and both its id and its gisAddress
        // equal the list's values. TextUtils.equals treats two nulls as equal, so a null
        // gisAddress on both sides still matches.
        val oldEquals = !TextUtils.isEmpty(data.addressId) && TextUtils.equals(
            listAddressId,
            data.addressId
        ) && TextUtils.equals(data.gisAddress, listGisAddress)
        binding.tvName.text = data.name
        binding.tvPhoneNumber.text =
            MaskUtils.phoneNumberMasking(data.phoneNumber)
        binding.tvAddress.text = spannableString
        binding.selectedView.isSelected = oldEquals

    }

    private fun buildAddressText(data: AddressBean): SpannableString {
        val spannableString: SpannableString
        // The label is drawn only when both label and labelNameColor are non-empty. Otherwise null
        // parts become "", so a null gisAddress with address "5" gives "5".
        if (TextUtils.isEmpty(data.label) || TextUtils.isEmpty(data.labelNameColor)) {
            spannableString = SpannableString("${data.gisAddress ?: ""}${data.address ?: ""}")
        } else {
            // Example: label "Home", gis "X Rd", address "5" gives "HomeX Rd5", and the span
            // covers indices 0 to 4, the label only.
            val addressText = "${data.label}${data.gisAddress ?: ""}${data.address ?: ""}"
            spannableString = SpannableString(addressText)
            // Both colour arguments are safetyTextColor. The two dp values are converted to pixels
            // before being passed to the span.
            val labelSpan = LabelSpan(
                AppContextHolder.INSTANCE.appContext,
                data.label,
                data.safetyTextColor,
                data.safetyTextColor,
                AppContextHolder.INSTANCE.dip2px(11.0f),
                AppContextHolder.INSTANCE.dip2px(4.0f)
            )
            spannableString.setSpan(
                labelSpan,
                0,
                data.label.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
}
