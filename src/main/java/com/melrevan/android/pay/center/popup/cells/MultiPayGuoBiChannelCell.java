/*
 * 果币 row that uses a switch for selection: the checkbox is hidden, and the switch reports changes
 * through onSelectedChannel. setChannel rebinds the switch. setItemEnable derives the row's
 * enabled state and the pay amount's visibility from its arguments and the channel.
 */
package com.melrevan.android.pay.center.popup.cells;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.melrevan.android.pay.center.popup.BaseOrderPayChannelPopup;

public final class MultiPayGuoBiChannelCell extends BaseGuoBiChannelCell {

    public MultiPayGuoBiChannelCell(Context context) {
        this(context, null);
    }

    public MultiPayGuoBiChannelCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding.checkBox.setVisibility(GONE);
    }

    @Override
    public BaseGuoBiChannelCell setChannel(BaseOrderPayChannelPopup.ListChannel channel, boolean selected) {
        // Detaches the listener before setChecked so that restoring the state does not fire
        // onSelectedChannel; it is reattached right after.
        binding.switchButton.setOnCheckedChangeListener(null);
        binding.switchButton.setChecked(selected);
        binding.switchButton.setOnCheckedChangeListener((view, isChecked) -> actionEventListener.onSelectedChannel(view, channel));
        return super.setChannel(channel, selected);
    }

    @Override
    public BaseGuoBiChannelCell setItemEnable(boolean enabled, boolean canSelect) {
        // Enabled only when the enabled argument is false and the channel reports itself enabled;
        // the pay amount then shows only if canSelect is false.
        super.setEnabled(!enabled && channel.isEnable());
        binding.payAmountText.setVisibility(!isEnabled() || canSelect ? GONE : VISIBLE);
        binding.switchButton.setEnabled(isEnabled());
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Row itself is not clickable, leaving the switch as the selection control; set on attach
        // so it overrides earlier clickable state.
        setClickable(false);
    }
}
