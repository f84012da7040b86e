/*
 * Tip bar shown when the fruit business city status holds a check address with default coordinates
 * and the user has not closed the tip; in guest mode checkShowTips always hides it. The close
 * button stores false under this class's simple name in CacheManager, and checkShowTips rereads
 * that flag, so after a close the bar stays hidden on each later check while the cache keeps that
 * value.
 */
package com.melrevan.android.fruit.biz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutDefaultAddressTipsBinding;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.thirdparty.map.location.LocationAddress;

public class DefaultAddressTipsLayout extends LinearLayout {

    private FbLayoutDefaultAddressTipsBinding tipsBinding;

    public DefaultAddressTipsLayout(Context context) {
        this(context, null);
    }

    public DefaultAddressTipsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        tipsBinding = DataBindingUtil.inflate(inflater, R.layout.fb_layout_default_address_tips, this, true);
        // Starts hidden; a caller must run checkShowTips to show it.
        setVisibility(GONE);
        tipsBinding.closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheManager.I.putBoolean(DefaultAddressTipsLayout.class.getSimpleName(), false);
                checkShowTips();
            }
        });
    }

    public void checkShowTips() {
        // Guest mode takes priority over both the stored flag and the address check.
        if (ComplianceConfig.isGuestMode()) {
            setVisibility(GONE);
            return;
        }
        if (canVisible()) {
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
        } else {
            if (getVisibility() != GONE) {
                setVisibility(GONE);
            }
        }
    }

    public boolean canVisible() {
        // True only when the check address is non-null and has default coordinates, and the cache
        // flag is still true; true is also the result when nothing has been stored.
        return isDefaultAddress(CityStatusManager.getFruitBizCityStatus().getCityCheckAddress())
                && CacheManager.I.getBoolean(DefaultAddressTipsLayout.class.getSimpleName(), true);
    }

    private boolean isDefaultAddress(LocationAddress locationAddress) {
        if (locationAddress == null) {
            return false;
        }

        return locationAddress.isDefaultLonLat();
    }
}
