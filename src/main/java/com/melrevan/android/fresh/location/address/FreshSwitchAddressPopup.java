/*
 * Centered popup asking whether to switch to a given city; it shows the city name and a confirm
 * label built from it. Each button closes the popup and then reports the choice to the abstract
 * onAddressChoice: 1 for switching, 0 for staying.
 */
package com.melrevan.android.fresh.location.address;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.vegetables.biz.R;

public abstract class FreshSwitchAddressPopup extends CenterPopupView {
    private final String mCityName;

    public FreshSwitchAddressPopup(Context context, String city) {
        super(context);
        mCityName = city;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ac_popup_fresh_switch_address;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ((TextView) findViewById(R.id.tv_curr_city)).setText(mCityName);
        TextView tvCommit = findViewById(R.id.tv_commit_switch);
        tvCommit.setText(String.format("切换到%s", mCityName));
        // The callback goes through dismissWith, so the choice is delivered as the popup closes.
        tvCommit.setOnClickListener(e -> dismissWith(() -> onAddressChoice(1)));
        findViewById(R.id.tv_no_switch).setOnClickListener(e -> dismissWith(() -> onAddressChoice(0)));
    }

    /**
     * Subclasses act on the choice; only the values 1 and 0 are passed.
     */
    protected abstract void onAddressChoice(int choice);

}
