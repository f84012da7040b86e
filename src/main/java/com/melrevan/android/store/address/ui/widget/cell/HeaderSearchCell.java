package com.melrevan.android.store.address.ui.widget.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrevan.android.store.address.databinding.SearchAddressViewBinding;

/**
 * The city and address-search bar at the top of a store list, added to the given container at
 * once. The search field only takes taps: the search itself opens in a popup.
 */
public class HeaderSearchCell {
    private final SearchAddressViewBinding binding;

    public HeaderSearchCell(ViewGroup parent) {
        binding = SearchAddressViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
    }

    public HeaderSearchCell setAddressSearchListener(View.OnClickListener listener) {
        binding.etSearch.setOnClickListener(listener);
        return this;
    }

    public HeaderSearchCell setSelectCityListener(View.OnClickListener listener) {
        binding.tvCity.setOnClickListener(listener);
        return this;
    }

    public void setCityName(String cityName) {
        binding.tvCity.setText(cityName);
    }
}
