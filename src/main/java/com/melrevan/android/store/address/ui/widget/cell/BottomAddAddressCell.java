package com.melrevan.android.store.address.ui.widget.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrevan.android.store.address.databinding.AddAddressViewBinding;

/**
 * The "新增收货地址" bar at the bottom of a store list. It is added to the given container at
 * once; taps on it reach the listener set by setClickListener.
 */
public class BottomAddAddressCell {
    private final AddAddressViewBinding binding;

    public BottomAddAddressCell(ViewGroup parent) {
        binding = AddAddressViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
    }

    public void setClickListener(View.OnClickListener listener) {
        binding.tvAddAddress.setOnClickListener(listener);
    }
}
