/*
 * Shows a home-page red-package popup: a top image whose height follows its width-to-height ratio,
 * and a list of coupons in which each tap routes by coupon kind and closes the popup. showPopup
 * shows it without checking the content, so the caller is responsible for passing usable banner
 * content. initPopupContent sets up the top image after layout, then the list background and
 * adapter; onShow records an exposure for the banner.
 */
package com.melrevan.android.fruit.biz.location.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPopupRedPackageBinding;
import com.melrevan.android.fruit.biz.location.bean.HomeDialogBannerContent;
import com.melrevan.android.fruit.biz.location.cells.RedPackageCell;
import com.melrevan.android.router.goods.FreshCouponNavigator;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.tracks.SensorExposure;

import java.util.List;

public class RedPackagePopup extends BaseMainBizAdPopup<FbPopupRedPackageBinding> {

    public static void showPopup(Context context, XPopupCallback callback, HomeDialogBannerContent bannerContent) {
        RedPackagePopup redPackagePopup = new RedPackagePopup(context, bannerContent);
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .isRequestFocus(true)
                .setPopupCallback(callback)
                .dismissOnTouchOutside(false)
                .asCustom(redPackagePopup)
                .show();
    }

    public RedPackagePopup(Context context, HomeDialogBannerContent bannerContent) {
        super(context, bannerContent);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fb_popup_red_package;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        binding.setRedPackagePopup(this);
        // Posting waits until the root has been measured; measured width is 0 before layout, which
        // would make the image height 0.
        binding.getRoot().post(() -> {
            float parentWidth = binding.getRoot().getMeasuredWidth() * 1.0f;
            // 2.4347825 is the default width-to-height ratio of the top image
            int imageHeight = (int) (parentWidth / 2.4347825f);
            String imageUrl = bannerContent.getTopAddressViewPicUrl();
            if (TextUtils.isEmpty(bannerContent.getTopAddressViewPicUrl())) {
                // With no URL, the bundled background is shown and the default ratio height
                // computed above is kept.
                binding.topImage.setBackgroundResource(R.mipmap.fb_red_package_top_bg);
            } else {
                // The ratio is parsed from the URL, with the default as fallback, so the height
                // matches the remote image rather than the bundled one.
                float ratio = ImageLoader.I.parseRatioFromUrl(imageUrl, 2.4347825f);
                imageHeight = (int) (parentWidth / ratio);
                ImageLoader.I.displayImage(imageUrl, binding.topImage, R.mipmap.fb_red_package_top_bg);
            }
            // The height is written into the existing layout params inside the posted task, after
            // the image source has been chosen.
            binding.topImage.getLayoutParams().height = imageHeight;
        });
        // The list background is sized from the popup's maximum width rather than the measured
        // root, so it does not wait for layout.
        binding.couponList.setRecyclerViewBg(bannerContent.getToolsViewPicUrl(), getMaxWidth());

        RedPackageListAdapter adapter = new RedPackageListAdapter(bannerContent.getCouponList());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Reads the coupon from the adapter's data at the tapped position, which is the same
            // list passed to the constructor.
            HomeDialogBannerContent.HomeDialogCoupon coupon = adapter.getData().get(position);
            // Non-free-shipping coupons open a goods list filtered by coupon code, while
            // free-shipping coupons open only the main page of the matching business, so four
            // targets result from the two flags.
            if (!coupon.isFreeShipping()) {
                if (coupon.isVegetableCoupon()) {
                    //菜篮子优惠券
                    FreshCouponNavigator.get().startFreshCouponsAvailableGoodsListActivity(getContext(), coupon.getCouponCode());
                } else {
                    //果篮子优惠券
                    FreshCouponNavigator.get().startFruitCouponGoodsListActivity(getContext(), coupon.getCouponCode());
                }
            } else {
                if (coupon.isVegetableCoupon()) {
                    AppRouter.routerFreshMain(getContext());
                } else {
                    AppRouter.routerFruitMain(getContext());
                }
            }
            // Runs on every branch, so any tap closes the popup after navigating.
            dismiss();
        });
        binding.couponList.setAdapter(adapter);
    }

    @Override
    protected void onShow() {
        super.onShow();
        SensorExposure.builder().bannerType("首页红包弹窗").bannerId(bannerContent.getBannerID())
                .bannerName(bannerContent.getName()).screenType("及时达").view(this).screenName("首页").screenCode("2100").build()
                .track("Banner_Show_RedPackage", SystemTime.getFixedCurrTime());
    }

    @AppClickEvent(city = @CityType(1), eventCode = "210012002", eventName = "关闭弹窗", screenCode = "2100", screenName = "首页弹窗")
    public final void onClosePopup(View view) {
        dismiss();
    }

    private static class RedPackageListAdapter extends BaseQuickAdapter<HomeDialogBannerContent.HomeDialogCoupon, BaseViewHolder> {

        public RedPackageListAdapter(List<HomeDialogBannerContent.HomeDialogCoupon> data) {
            super(data);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Every row is a RedPackageCell created in code, so bindCoupon can cast itemView
            // without checking.
            return new BaseViewHolder(new RedPackageCell(parent.getContext()));
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeDialogBannerContent.HomeDialogCoupon item) {
            bindCoupon(helper, item);
        }

        protected void bindCoupon(BaseViewHolder holder, HomeDialogBannerContent.HomeDialogCoupon banner) {
            RedPackageCell cell = (RedPackageCell) holder.itemView;
            cell.showRedPackageCoupon(banner);
        }
    }
}
