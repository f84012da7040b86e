/*
 * 果币 row that uses a checkbox for selection: the switch is hidden, and the checkbox mirrors the
 * selected flag passed to setChannel. setItemEnable enables the row only when canSelect is true
 * and the channel reports itself enabled, and swaps the checkbox drawable to match.
 */
package com.melrevan.android.pay.center.popup.cells;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.melrevan.android.pay.center.R;
import com.melrevan.android.pay.center.popup.BaseOrderPayChannelPopup;

/**
 * <p>支付果币的渠道Cell<p>
 *
 */
public final class PayGuoBiChannelCell extends BaseGuoBiChannelCell {

    public PayGuoBiChannelCell(Context context) {
        this(context, null);
    }

    public PayGuoBiChannelCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding.switchButton.setVisibility(GONE);
        binding.checkBox.setVisibility(VISIBLE);
    }

    @Override
    public BaseGuoBiChannelCell setChannel(BaseOrderPayChannelPopup.ListChannel channel, boolean selected) {
        // Checkbox gets no listener here; taps reach any click listener set on the clickable row
        // instead.
        binding.checkBox.setChecked(selected);
        return super.setChannel(channel, selected);
    }

    @Override
    public BaseGuoBiChannelCell setItemEnable(boolean enabled, boolean canSelect) {
        super.setEnabled(canSelect && channel.isEnable());
        // Disabled rows show a separate unenabled icon instead of the selector drawable.
        binding.checkBox.setButtonDrawable(isEnabled() ? R.drawable.pc_checkbox_pay_type_fruit : R.mipmap.pc_fruit_icon_unenable);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set clickable on attach so that taps on the row reach its click listener.
        setClickable(true);
    }

}
