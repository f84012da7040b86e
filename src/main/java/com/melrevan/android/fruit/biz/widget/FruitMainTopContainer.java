/*
 * Abstract top section of the fruit home page that inflates several child areas and renders them
 * when home-page data arrives. Rendering is gated by a static pendingRender flag, which
 * TopContainerDataBean.setFruitHomePage sets and showTopPartData clears, so a full render happens
 * once for each newly set page. While attached, the view observes FruitLocationChecker and updates
 * the address shown in toolsView. renderTop arranges the banner, activity view, content margin and
 * background according to whether topArea is visible, and subclasses supply combineShowBackGround.
 */
package com.melrevan.android.fruit.biz.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.bean.FruitHomePage;
import com.melrevan.android.fruit.biz.databinding.FbPMainTopContainerBinding;

public abstract class FruitMainTopContainer extends FrameLayout implements LocationCheckListener2 {
    //判断是否需要重新渲染首页
    private static boolean pendingRender;
    /**
     * This holds the last rendered page so that topArea's callback can repeat renderTop. It stays
     * null until the first gated render.
     */
    private RenderRunnable renderRunnable;
    private final FbPMainTopContainerBinding binding;

    public FruitMainTopContainer(Context context) {
        this(context, null);
    }

    public FruitMainTopContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_p_main_top_container, this, true);
        // Re-runs renderTop with the last page, which reads topArea's visibility again. Nothing
        // happens before the first render has created renderRunnable.
        binding.topArea.setRequestAfterRun(() -> {
            if (renderRunnable != null) {
                renderRunnable.run();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here is paired with removal in onDetachedFromWindow, so the checker only
        // notifies attached views.
        FruitLocationChecker.getInstance().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FruitLocationChecker.getInstance().removeObserver(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Every time the window regains focus, the refresh area and the coupon count are reloaded,
        // not just on the first render.
        if (hasWindowFocus) {
            binding.focusRefreshArea.run();
            binding.toolsView.requestCouponNumber();
        }
    }

    @Override
    public void onLocationCheckResult(CheckServiceResult result) {
        binding.toolsView.showAddress();
        binding.toolsView.attachDefaultAddressTips(this);
    }

    @Override
    public void onLocationCheckFail() {
        binding.toolsView.showLocationAddress();
    }

    public void showTopPartData(TopContainerDataBean dataBean) {
        //设置完数据才渲染
        if (pendingRender) {
            // The flag is cleared before rendering. topArea runs first so that renderTop sees its
            // visibility. A second call with no new setFruitHomePage skips all of this and only
            // checks the address tips.
            pendingRender = false;
            binding.topArea.run();
            (renderRunnable = new RenderRunnable(dataBean.getFruitHomePage())).run();
            binding.middleArea.run();
            binding.bottomArea.run();
            binding.focusRefreshArea.run();
            binding.toolsView.requestCouponNumber();
        }
        // This check runs on every call with a page, whether or not a render took place.
        if (dataBean.getFruitHomePage() != null) {
            binding.toolsView.checkShowDefaultAddressTips();
        }
    }

    public void setToolsViewPaddingTop(int paddingStatusBar) {
        // Padding is applied only while the top padding is still 0, so later calls with a
        // different value have no effect.
        if (binding.toolsView.getPaddingTop() == 0) {
            binding.toolsView.setPadding(0, paddingStatusBar, 0, 0);
        }
    }

    private void renderTop(FruitHomePage data) {
        boolean isTopVisible = binding.topArea.getVisibility() == View.VISIBLE;
        combineShowBackGround(data, isTopVisible);
        String topBackGround = data.getBackgroundTopUrl(), bottomBackGround = data.getBackgroundBelowUrl();
        // The banner is hidden only when topArea is hidden and both background URLs are present.
        // In every other case it is given the page to show.
        if (!isTopVisible && !TextUtils.isEmpty(topBackGround) && !TextUtils.isEmpty(bottomBackGround)) {
            binding.mainBannerGoodView.setVisibility(View.GONE);
        } else {
            binding.mainBannerGoodView.showMainBannerGood(data);
        }

        // The same condition makes the content background transparent with square corners.
        // Otherwise the background is a white to light grey gradient with 12 dp top corners.
        applyBackgroundGradient((!TextUtils.isEmpty(topBackGround) && !TextUtils.isEmpty(bottomBackGround)) && !isTopVisible);

        //由于topVisible不同，边距会变化
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (isTopVisible) {
            layoutParams.topMargin = AppContextHolder.INSTANCE.dip2px(-12.0F);
        } else {
            layoutParams.topMargin = 0;
        }
        binding.contentLayout.setLayoutParams(layoutParams);
        if (isTopVisible) {
            binding.activityHotView.setVisibility(View.GONE);
        } else {
            binding.activityHotView.showActivityHot(data);
        }
    }

    private void applyBackgroundGradient(boolean backGroundTransparent) {
        Drawable background = binding.contentLayout.getBackground();
        GradientDrawable drawable;
        // An existing GradientDrawable background is reused and recoloured, and any other
        // background is replaced by a new one.
        if (!(background instanceof GradientDrawable)) {
            drawable = new GradientDrawable();
        } else {
            drawable = (GradientDrawable) background;
        }
        drawable.setColors(new int[]{AppContextHolder.INSTANCE.getColor(backGroundTransparent ? R.color.color_transparent : R.color.color_ffffff), AppContextHolder.INSTANCE.getColor(backGroundTransparent ? R.color.color_transparent : R.color.color_f5f5f5)});
        int radius = backGroundTransparent ? 0 : AppContextHolder.INSTANCE.dip2px(12.0F);
        // only the top corners are rounded
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        binding.contentLayout.setBackground(drawable);
    }

    protected abstract void combineShowBackGround(FruitHomePage data, boolean isTopVisible);

    private final class RenderRunnable implements Runnable {
        private final FruitHomePage fruitHomePage;

        public RenderRunnable(FruitHomePage fruitHomePage) {
            this.fruitHomePage = fruitHomePage;
        }

        @Override
        public void run() {
            // A null page, for example when the data bean was never given one, skips rendering.
            if (null == fruitHomePage)
                return;
            renderTop(fruitHomePage);
        }
    }

    public static class TopContainerDataBean implements MultiItemEntity {
        private FruitHomePage fruitHomePage;

        public FruitHomePage getFruitHomePage() {
            return fruitHomePage;
        }

        public void setFruitHomePage(FruitHomePage fruitHomePage) {
            this.fruitHomePage = fruitHomePage;
            // Setting the page arms the shared static flag, so the next showTopPartData call
            // performs a full render.
            pendingRender = true;
        }

        @Override
        public int getItemType() {
            // Every bean reports item type 0.
            return 0;
        }
    }
}
