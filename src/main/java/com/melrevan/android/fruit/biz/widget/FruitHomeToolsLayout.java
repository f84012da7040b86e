/*
 * Toolbar for the fruit store home page that shows an address and store name and a coupon count
 * badge, and opens the store selection, payment code and coupon screens. The constructor inflates
 * a data-bound layout and hands this view to the binding, so layout expressions can reach the
 * click methods, which take a View. The address comes either from the city service check result
 * through showAddress, which also fills in the store name, or from the phone location through
 * showLocationAddress, which hides the store name. A single tips view is built up front and added
 * to a caller's root only after layout, placed using this toolbar's window coordinates.
 */
package com.melrevan.android.fruit.biz.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.addressbiz.manager.LocationManager;
import com.melrevan.android.service.router.FreshRouterHelper;
import com.melrevan.android.service.AccountService;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPMainLayoutFruitHometoolsBinding;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.http.GrayHostUtils;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.android.pay.center.bean.UserAccountBean;
import com.melrevan.android.pay.center.model.UserAccountModel;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.thirdparty.map.location.LocationAddress;

/**
 * 水果店子工具条，包括地址选择，二维码和优惠券
 */

public class FruitHomeToolsLayout extends LinearLayout {

    private final FbPMainLayoutFruitHometoolsBinding binding;
    /**
     * Built once in the constructor and reused; whether it is already attached is judged only by
     * its parent.
     */
    private final DefaultAddressTipsLayout addressTipsLayout;

    public FruitHomeToolsLayout(Context context) {
        this(context, null);
    }

    public FruitHomeToolsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true as attachToRoot puts the inflated layout straight under this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fb_p_main_layout_fruit_hometools, this, true);
        binding.setFruitHomeToolsLayout(this);
        addressTipsLayout = new DefaultAddressTipsLayout(context);
    }

    /**
     * 请求优惠券数量
     */

    public void requestCouponNumber() {
        UserAccountModel model = new UserAccountModel(getContext());
        model.getUserAccountCoupon(GrayHostUtils.isUpdateNewUrlPath("business_key:fruit"),
                new ResultCallback<HttpResult<UserAccountBean>, UserAccountBean>() {
                    @Override
                    public void onSuccess(UserAccountBean data) {
                        // A null body counts as zero coupons, which hides the badge.
                        int couponCount = data != null ? data.getCouponsAmount() : 0;
                        // Counts above 99 are capped for display: 150 shows "99+" and 5 shows "5".
                        binding.tvCouponCount.setText(couponCount > 99 ? "99+" : couponCount + "");
                        binding.tvCouponCount.setVisibility(couponCount <= 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(HttpResult<UserAccountBean> response) {
                        // On failure the badge is hidden rather than left showing an older count.
                        binding.tvCouponCount.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Returns the top edge of the store name view in window coordinates; attachDefaultAddressTips
     * treats a sum of zero as having no position yet.
     */
    public int getStoreNameInWindowY() {
        int[] storeNameTvLocation = new int[2];
        binding.tvStoreName.getLocationInWindow(storeNameTvLocation);
        return storeNameTvLocation[1];
    }

    /**
     * When the tips view already has a parent, this only re-checks the tips. Otherwise it waits
     * for the next frame so the views have been measured before the margin is computed.
     */
    public void attachDefaultAddressTips(final ViewGroup rootView) {
        if (addressTipsLayout.getParent() != null) {
            checkShowDefaultAddressTips();
        } else {
            //延迟到下一帧再计算位置
            post(() -> {
                // Places the tips below the address line. For example, an address height of 40 and
                // a store name top of 200 give a topMargin of 240.
                int topMargin = binding.tvAddress.getMeasuredHeight() + getStoreNameInWindowY();
                // A zero margin or a missing root adds nothing and does not retry here, so a later
                // call attaches the view because its parent is still null.
                if (topMargin != 0 && rootView != null) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = topMargin;
                    layoutParams.leftMargin = AppContextHolder.INSTANCE.dip2px(12f);
                    // Checked again inside the posted task, because two calls made before the
                    // first frame would each post one; addView throws for a child that already has
                    // a parent.
                    if (addressTipsLayout.getParent() == null) {
                        rootView.addView(addressTipsLayout, layoutParams);
                    }
                }
            });
        }
    }

    public void checkShowDefaultAddressTips() {
        addressTipsLayout.checkShowTips();
    }

    public void showAddress() {

        //获取定位地址
        CheckServiceResult checkServiceResult = CityStatusManager.getFruitBizCityStatus().getCheckServiceResult();

        // Without a check result or a city address, the current text is left unchanged.
        if (checkServiceResult == null || checkServiceResult.getCheckCityAddress() == null) {
            return;
        }

        if (binding.tvStoreName.getVisibility() != View.VISIBLE) {
            binding.tvStoreName.setVisibility(View.VISIBLE);
        }

        String locateAddressName = checkServiceResult.getCheckCityAddress().getGisAddress();
        if (!TextUtils.isEmpty(locateAddressName)) {
            locateAddressName = locateAddressName.trim();
        }
        // Addresses longer than eight characters are cut. For example, "12345678901" becomes
        // "12345678...".
        if (!TextUtils.isEmpty(locateAddressName) && locateAddressName.length() > 8) {
            locateAddressName = locateAddressName.substring(0, 8).concat("...");
        }
        //更新地址
        binding.tvAddress.setText(locateAddressName);

        //更新门店名称
        StoreConfigBean storeConfigBean = checkServiceResult.getCurrStoreConfigBean();
        // With no current store, the label depends on whether home delivery by express is
        // supported.
        if (storeConfigBean == null) {
            if (checkServiceResult.isSupportBToCService()) {
                binding.tvStoreName.setText("快递送到家");
            } else {
                binding.tvStoreName.setText("附近无门店");
            }
        } else {
            String storeName = storeConfigBean.getShortName().trim();
            // Store names are cut at six characters. For example, "ABCDEFGH" becomes "ABCDEF...".
            if (!TextUtils.isEmpty(storeName) && storeName.length() > 6) {
                storeName = storeName.substring(0, 6).concat("...");
            }
            binding.tvStoreName.setText(storeName);
        }
    }

    public void showLocationAddress() {
        LocationAddress locationAddress = LocationManager.getInstance().getPhoneLocation();
        // Without a phone location, the current text and store name are left unchanged.
        if (locationAddress == null) {
            return;
        }
        String gisAddress = locationAddress.getGisAddress();
        if (!TextUtils.isEmpty(gisAddress)) {
            gisAddress = gisAddress.trim();
        }
        if (!TextUtils.isEmpty(gisAddress) && gisAddress.length() > 8) {
            gisAddress = gisAddress.substring(0, 8).concat("...");
        }
        //更新地址
        binding.tvAddress.setText(gisAddress);
        //定位地址，不需要显示门店logo信息
        binding.tvStoreName.setVisibility(View.GONE);
    }

    /**
     * The annotation carries the click tracking codes for this button.
     */
    @AppClickEvent(city = @CityType(1), eventCode = "210000001", eventName = "地址切换", screenCode = "2100", screenName = "首页")
    public final void jumperChangeAddress(View view) {
        FreshRouterHelper.get().startFruitSelectStoresActivity(getContext());
    }

    @AppClickEvent(city = @CityType(1), eventCode = "210000003", eventName = "支付码", screenCode = "2100", screenName = "首页")
    public final void jumperShowQrCode(View view) {
        AccountService accountService = ServiceLocator.service(AccountService.class);
        // The QR code screen opens only from the callback passed to checkLogin.
        accountService.checkLogin(getContext(), new Runnable() {
            @Override
            public void run() {
                accountService.startQRCodeActivity(getContext());
            }
        });
    }

    @AppClickEvent(city = @CityType(1), eventCode = "210000010", eventName = "优惠券", screenCode = "2100", screenName = "首页")
    public final void jumperCouponPage(View view) {
        // The order is the compliance popup check, then the login check, then the coupon screen.
        // Each step runs inside the callback of the step before it.
        ComplianceConfig.checkShowMemberAppreciationPopup(() -> {
            AccountService accountService = ServiceLocator.service(AccountService.class);
            accountService.checkLogin(getContext(), new Runnable() {
                @Override
                public void run() {
                    accountService.startCouponActivity(getContext());
                }
            });
        });
    }

}
