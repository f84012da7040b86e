/*
 * Shows a centered red-packet dialog listing the coupons from a home-dialog bean, topped by a
 * header image whose height follows its aspect ratio. showPopup always builds and shows the
 * dialog. The framework then calls initPopupContent, which wires a list adapter of
 * FreshRedPackageCell rows and sizes the header after layout, and onShow stores the server time
 * under the same per-user key that FreshNormalAdPopup uses. Tapping a coupon dismisses first and,
 * once closed, opens either the goods that coupon applies to or the fresh main page.
 */
package com.melrevan.android.fresh.location.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.router.goods.FreshCouponNavigator;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fresh.location.bean.FreshHomeDialogBean;
import com.melrevan.android.fresh.location.bean.FreshHomeDialogBean.FreshCouponRedPackage;
import com.melrevan.android.fresh.location.cells.FreshRedPackageCell;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshRedPackagePopupBinding;

import java.util.List;

public class FreshRedPackagePopup extends CenterPopupView {
    private FreshRedPackagePopupBinding binding;
    private FreshHomeDialogBean bean;

    public static void showPopup(Context context, final XPopupCallback callback, FreshHomeDialogBean bean) {
        XPopup.Builder builder = new XPopup.Builder(context);
        // Unlike FreshNormalAdPopup, no content check is made here, so the bean must be non-null
        // and carry a coupon list for initPopupContent to run.
        builder.hasShadowBg(true)
                .dismissOnBackPressed(true)
                .isRequestFocus(true)
                .setPopupCallback(callback)
                .dismissOnTouchOutside(false)
                .asCustom(new FreshRedPackagePopup(context, bean))
                .show();
    }

    public FreshRedPackagePopup(@NonNull Context context, FreshHomeDialogBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void onShow() {
        super.onShow();
        saveLastShowTime();
    }

    private void saveLastShowTime() {
        long serverTime = SystemConfigManager.getCurrServerTime();
        UserService loginService = ServiceLocator.service(UserService.class);
        CacheManager.I.putLong("last_fresh_normal_ad_popup_time_" + loginService.getUserID(), serverTime);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.gpf_p_fresh_popup_red_package;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.setFreshRedPackagePopup(this);
        // The adapter takes the bean's list as its data, so item positions index directly into it.
        FreshRedPackageListAdapter couponAdapter = new FreshRedPackageListAdapter(bean.getCouponList());
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @AppClickEvent(eventCode = "2100010002", eventName = "红包弹窗-去使用", screenCode = "21000", screenName = "次日达首页")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // dismissWith runs the navigation only after the dismiss finishes, so the next
                // screen starts once the dialog is gone.
                dismissWith(() -> {
                    FreshCouponRedPackage couponRedPackage = couponAdapter.getData().get(position);
                    // Coupons that are not free-shipping open their usable-goods list by coupon
                    // code; free-shipping coupons go to the fresh main page instead.
                    if (!couponRedPackage.isFreeShipping()) {
                        FreshCouponNavigator.get()
                                .startFreshCouponsAvailableGoodsListActivity(getContext(), couponRedPackage.getCouponCode());
                    } else {
                        AppRouter.routerFreshMain(getContext());
                    }
                });
            }
        });
        binding.rvCoupons.setAdapter(couponAdapter);
        // Posted so the root has been measured; before layout its measured width is not yet set.
        binding.getRoot().post(() -> {
            int maxWidth = binding.getRoot().getMeasuredWidth();
            float ratio = 2.4347825f;
            float width = maxWidth * 1f;
            // Default height from the built-in ratio: a 1080-pixel width gives 1080 / 2.4347825 ≈
            // 443.6, truncated to 443.
            int height = (int) (width / ratio);
            String url = bean.getTopAddressViewPicUrl();
            if (TextUtils.isEmpty(bean.getTopAddressViewPicUrl())) {
                binding.ivTopBg.setBackgroundResource(R.mipmap.gpf_p_fresh_red_package_top_bg);
            } else {
                // With a URL, the ratio is read from the URL, keeping the default when it cannot
                // be, and the height is recomputed; the default background also serves as the
                // placeholder.
                ratio = ImageLoader.I.parseRatioFromUrl(url, ratio);
                height = (int) (width / ratio);
                ImageLoader.I.displayImage(url, binding.ivTopBg, R.mipmap.gpf_p_fresh_red_package_top_bg);
            }
            // Sets the height on the existing layout params so the header keeps the image's
            // proportions at full width.
            binding.ivTopBg.getLayoutParams().height = height;
        });
        binding.rvCoupons.setRecyclerViewBg(bean.getToolsViewPicUrl(), getMaxWidth());
    }

    @AppClickEvent(eventCode = "2100010004", eventName = "退出红包弹窗", screenCode = "21000", screenName = "次日达首页")
    public void onClosePopup(@NonNull View view) {
        dismiss();
    }

    /**
     * Builds each row in code as a FreshRedPackageCell instead of inflating a layout id, so the
     * base constructor gets only the data list.
     */
    private static class FreshRedPackageListAdapter extends BaseQuickAdapter<FreshCouponRedPackage, BaseViewHolder> {


        public FreshRedPackageListAdapter(List<FreshCouponRedPackage> data) {
            super(data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FreshCouponRedPackage item) {
            bindCoupon(helper, item);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            FreshRedPackageCell cell = new FreshRedPackageCell(parent.getContext());
            return new BaseViewHolder(cell);
        }

        /**
         * Rows are reused, so binding relies on showRedPackageCoupon resetting every view state
         * for the new coupon.
         */
        protected void bindCoupon(BaseViewHolder holder, FreshCouponRedPackage couponRedPackage) {
            ((FreshRedPackageCell) holder.itemView).showRedPackageCoupon(couponRedPackage);
        }

    }
}
