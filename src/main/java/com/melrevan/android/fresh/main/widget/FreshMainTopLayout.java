/*
 * Renders the top area of the home page (menu, floors, banners, address bar) from a
 * TopContainerDataBean. Concrete subclasses decide how a background bitmap is shown. The full
 * render is gated by a static flag: setFreshHomePage sets it and showTopContainerData clears it,
 * so each newly set non-null page is rendered once. The view subscribes to address results only
 * while attached to a window, and each result refreshes the address bar.
 */
package com.melrevan.android.fresh.main.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fresh.FreshAddressManager;
import com.melrevan.android.fresh.main.BackGroundRecyclerView;
import com.melrevan.android.fresh.main.bean.FreshHomePage;
import com.melrevan.android.fresh.main.loopbanner.widget.FreshMainBannerLayout;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshMainTopBinding;

import java.util.Collections;

public abstract class FreshMainTopLayout extends RelativeLayout implements LocationCheckListener2 {
    private final FreshMainTopBinding binding;
    /**
     * Static, so one flag is shared by every instance and every bean. Whichever bean set a page
     * last arms the next render.
     */
    private static boolean hasHomePageData = false;

    public FreshMainTopLayout(Context context) {
        this(context, null);
    }

    public FreshMainTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gpf_p_main_layout_fresh_maintop, this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with removal in onDetachedFromWindow, so the manager does not
        // keep notifying a detached view.
        FreshAddressManager.getInstance().addObserver(this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FreshAddressManager.getInstance().removeObserver(this);
    }

    public void showTopContainerData(TopContainerDataBean bean) {
        if (hasHomePageData) {
            // Cleared before rendering, so a repeat call with the same bean skips the floors and
            // banners.
            hasHomePageData = false;
            binding.firstFloorView.run();
            binding.secondFloorView.run();
            binding.thirdFloorView.run();

            FreshHomePage freshHomePage = bean.getFreshHomePage();
            if(freshHomePage != null){
                binding.menuView.showMenu(freshHomePage.getMetroBannerList());
                getBannerView().showLoopBannerData(freshHomePage.getLoopBanner(), this);
                binding.hotBannerView.showHotAndCopyBanner(freshHomePage.getHotBanner(), freshHomePage.getBrandsBanner());
            }else{
                binding.menuView.setVisibility(GONE);
                getBannerView().showLoopBannerData(Collections.emptyList(), this);
                binding.hotBannerView.setVisibility(GONE);
            }
        } else if (bean.getFreshHomePage() == null) {
            binding.menuView.setVisibility(GONE);
            binding.secondFloorView.setGoneThisView();
            getBannerView().showLoopBannerData(Collections.emptyList(), this);
            binding.hotBannerView.setVisibility(GONE);
        }

        // With no banner image to show, the subclass gets the default background bitmap with
        // morePlayBg true.
        if (binding.bannerView.isGone()) {
            combineShowBackGround(BackGroundRecyclerView.getDefaultBgBitmap(), true);
        }

        if (bean.getFreshHomePage() != null) {
            binding.addressView.checkShowDefaultAddressTips();
        }
    }

    public FreshMainBannerLayout getBannerView() {
        return binding.bannerView;
    }

    public int getAddressViewHeight() {
        return binding.addressView.getMeasuredHeight();
    }

    /**
     * Called with the default background when the banner view is gone.
     */
    public abstract void combineShowBackGround(Bitmap bm, boolean morePlayBg);

    public static class TopContainerDataBean implements MultiItemEntity {
        private FreshHomePage freshHomePage;

        public FreshHomePage getFreshHomePage() {
            return freshHomePage;
        }

        public void setFreshHomePage(FreshHomePage freshHomePage) {
            this.freshHomePage = freshHomePage;
            // Setting a non-null page arms the next showTopContainerData; setting null disarms it.
            hasHomePageData = freshHomePage != null;
        }

        @Override
        public int getItemType() {
            // Fixed type 10 lets a multi-item adapter pick the layout for this row.
            return 10;
        }
    }

    @Override public void onLocationCheckResult(CheckServiceResult bean) {
        binding.addressView.showTopAddress();
        // On each location check result, the address bar is redrawn and its default-address tips
        // are attached to this view.
        binding.addressView.attachDefaultAddressTips(this);
    }
}
