/*
 * Row for a third-party payment channel, with icon, name, checkbox and optional activity text.
 * showCell fills everything from a channel and a checked flag. setEnabled dims the row and swaps
 * the checkbox icon. Unlike the 果币 rows it keeps no channel reference, so setEnabled may run
 * before showCell.
 */
package com.melrevan.android.pay.center.popup.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melrevan.android.pay.center.R;
import com.melrevan.android.pay.center.databinding.PcPaymentThirdpartyChannelCellBinding;
import com.melrevan.android.pay.center.popup.BaseOrderPayChannelPopup;

/**
 * <p>第三方支付渠道的cell<p>
 *
 */
public class ThirdPartyChannelCell extends LinearLayout {
    /**
     * Views of pc_payment_thirdparty_channel_cell, inflated and attached once in the constructor.
     */
    private final PcPaymentThirdpartyChannelCellBinding binding;

    public ThirdPartyChannelCell(Context context) {
        this(context, null);
    }

    public ThirdPartyChannelCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pc_payment_thirdparty_channel_cell, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as the list
    }

    /**
     * Activity text is hidden when the channel has none, leaving just icon, name and checkbox.
     */
    public void showCell(BaseOrderPayChannelPopup.ListChannel channel, boolean checked) {
        binding.channelIcon.setImageResource(channel.getIcon());
        binding.checkBox.setChecked(checked);
        binding.nameText.setText(channel.getDiscountEntity().getPayName());
        binding.activityText.setText(channel.getDiscountEntity().getPayActivity());
        binding.activityText.setVisibility(TextUtils.isEmpty(channel.getDiscountEntity().getPayActivity()) ? GONE : VISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.getRoot().setAlpha(enabled ? 1f : 0.5f);
        binding.checkBox.setButtonDrawable(enabled ? R.drawable.pc_checkbox_pay_type_fruit : R.mipmap.pc_fruit_icon_unenable);
        binding.activityText.setEnabled(enabled);
    }
}
