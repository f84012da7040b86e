/*
 * Shows a dismissible tip when the fresh-business city check address has the default longitude and
 * latitude, meaning no real location. The view starts GONE, and checkShowTips sets its visibility
 * from guest mode and canVisible. The close button clears a cached flag, so the tip stays hidden
 * afterwards.
 */
package com.melrevan.android.fresh.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.DefaultAddressTipsBinding;

/**
 * 描述：无定位地址tips
 */
public class DefaultAddressTipsLayout extends LinearLayout {

    private DefaultAddressTipsBinding binding;

    public DefaultAddressTipsLayout(Context context) {
        this(context, null);
    }

    public DefaultAddressTipsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_layout_default_address_tips, this, true);
        setVisibility(GONE);
        binding.closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag under this key makes canVisible return false from now on, so
                // the checkShowTips call that follows hides the view.
                CacheManager.I.putBoolean("DefaultFreshAddressTipsLayout", false);
                checkShowTips();
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // This is recomputed on every intercepted touch. While alpha is 0, the layout itself stops
        // consuming taps, and this follows any alpha animation.
        setClickable(getAlpha() > 0);
        return super.onInterceptTouchEvent(event);
    }

    public void checkShowTips() {
        //游客模式不显示
        if (ComplianceConfig.isGuestMode()) {
            // Guest mode hides the tip regardless of the address or the dismissal flag.
            setVisibility(GONE);
            return;
        }

        if (canVisible()) {
            // Visibility is written only when it actually changes.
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
        // This is true only when a city check address exists, that address is marked as default
        // lon/lat, and the dismissal flag (default true) has not been cleared.
        return isDefaultLocation(CityStatusManager.getFreshBizCityStatus().getCityCheckAddress())
                && CacheManager.I.getBoolean("DefaultFreshAddressTipsLayout", true);
    }

    private boolean isDefaultLocation(LocationAddress locationAddress) {
        if (locationAddress == null) {
            return false;
        }

        return locationAddress.isDefaultLonLat();
    }
}
