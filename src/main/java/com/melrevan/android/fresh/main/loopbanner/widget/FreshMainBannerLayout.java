/*
 * Hosts the home-page loop banner: it inflates the banner layout, sets a BannerAdapter2 with a
 * rectangle indicator, registers itself for page changes and clicks, and hands the banner to the
 * shared BannerVideoManager. showLoopBannerData fills the banner and hides the whole layout when
 * there is nothing to show. It then starts either the video or the auto-loop, depending on the
 * first entry's type. Each selected page loads its background image and passes it to the top
 * layout. Fragment show, hide and destroy callbacks and the host's scroll position drive pausing,
 * resuming and releasing the shared video.
 */
package com.melrevan.android.fresh.main.loopbanner.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.base.lifecyle.LifeComponentCallback;
import com.melrevan.android.fresh.main.FreshMainFragment;
import com.melrevan.android.fresh.main.bean.FreshHomePage;
import com.melrevan.android.fresh.main.loopbanner.BannerVideoManager;
import com.melrevan.android.fresh.main.loopbanner.adapter.BannerAdapter2;
import com.melrevan.android.fresh.main.widget.FreshMainTopLayout;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPMainLayoutFreshMainBannerBinding;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * @Description: 次日达首页轮播banner
 */
@LifeComponentCallback.LifeBindComponent(FreshMainFragment.class)
public class FreshMainBannerLayout extends FrameLayout implements LifeComponentCallback, OnBannerListener<FreshHomePage.LoopBanner>, OnPageChangeListener {

    private GpfPMainLayoutFreshMainBannerBinding binding;
    private FreshMainTopLayout topLayout;
    /**
     * True while the banner counts as within the visible scroll range; scrollVisible flips it, and
     * onFmShow resumes only when it is true.
     */
    private boolean autoPlay = true;

    public FreshMainBannerLayout(Context context) {
        this(context, null);
    }

    public FreshMainBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_main_layout_fresh_main_banner, this, true);
        BannerVideoManager.getDefault().initVideoPlayer(getContext());
        // Stays hidden until showLoopBannerData receives a non-empty list.
        setVisibility(GONE);
        // The adapter starts with no data; pages are supplied later through setDatas.
        binding.banner.setAdapter(new BannerAdapter2(null))
                .setIndicator(new RectangleIndicator(getContext()), true)
                .addOnPageChangeListener(this)
                .setOnBannerListener(this);
        BannerVideoManager.getDefault().setBanner(binding.banner);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        loadBackground(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Scroll state changes go straight to the manager, which picks the video state from them.
        BannerVideoManager.getDefault().onVideoStateByPageScrollStateChanged(state);
    }

    public boolean isGone() {
        return getVisibility() == GONE;
    }

    public void showLoopBannerData(List<FreshHomePage.LoopBanner> loopBannerList, FreshMainTopLayout topLayout) {
        // topLayout is assigned only here, and loadBackground's callback uses it, so this must run
        // before any background download completes.
        this.topLayout = topLayout;
        // Any running video is stopped before the pages are replaced.
        BannerVideoManager.getDefault().stop();
        if (loopBannerList == null || loopBannerList.isEmpty()) {
            // An empty or null list clears the old pages so none are left behind the hidden
            // layout.
            binding.banner.setDatas(Collections.emptyList());
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        binding.banner.setDatas(loopBannerList);
        // The first page's background is loaded directly here.
        loadBackground(0);
        // If the first entry is a video, it plays without a click (the false argument) and the
        // auto-loop is not started here. Any other type starts the auto-loop.
        if (loopBannerList.get(0).getUrlType() == FreshHomePage.LoopBanner.TYPE_VIDEO) {
            BannerVideoManager.getDefault().onPlayVideo(false);
        } else {
            binding.banner.isAutoLoop(true).start();
        }
    }

    private void loadBackground(int position) {
        // The position is passed as is to the adapter's getData, and the result is cast because
        // the adapter hands it back untyped.
        FreshHomePage.LoopBanner data = (FreshHomePage.LoopBanner) binding.banner.getAdapter().getData(position);
        ImageLoader.I.downloadOnly(getContext(), data.getBgImage(), new ImageLoader.OnImageLoaderCallback() {

            @Override
            public void onImageDownloadComplete(String url, Bitmap bitmap, boolean isFromMemory) {
                // A download that finishes after the layout has been hidden (for example, by an
                // empty data update) does not change the top background.
                if (FreshMainBannerLayout.this.getVisibility() == VISIBLE) {
                    topLayout.combineShowBackGround(bitmap, false);
                }
            }
        });
    }

    @Override
    public void OnBannerClick(FreshHomePage.LoopBanner loopBanner, int position) {
        // The click target is resolved from the entry's open type and value, with its source and
        // mini-program fields, through the router service.
        ServiceLocator.service(IntentRouter.class)
                .parseIntentByOpenType(getContext(), loopBanner.getOpenType(), loopBanner.getOpenValue(),
                        loopBanner.getSource(), loopBanner.getWxMiniProgram());
        bannerClickSensor(binding.banner, position);
    }

    @AppClickEvent(screenCode = "21000", screenName = "次日达首页", replace_XX = true, eventCode = "21000010XX", eventName = "轮播bannerXX")
    private void bannerClickSensor(View bannerView, int position) {
        // The parameter map is obtained per view from SensorParams and filled with the screen and
        // banner type; nothing is returned.
        Map<String, Object> map = SensorParams.createOrGetEmpty(bannerView);
        map.put("screen_type", "次日达");
        map.put("banner_type", "轮播图");
    }

    @Override
    public void onFmShow() {
        // Resumes only if the banner is shown and has not been scrolled out of view.
        if (autoPlay && getVisibility() == VISIBLE) {
            BannerVideoManager.getDefault().onResumeVideo();
        }
    }

    @Override
    public void onFmHide() {
        // Pauses whenever the banner is shown, whatever the value of autoPlay.
        if (getVisibility() == VISIBLE) {
            BannerVideoManager.getDefault().onPauseVideo(false);
        }
    }

    @Override
    public void onDestroyView() {
        // The shared video is destroyed along with the fragment's view.
        BannerVideoManager.getDefault().destroy();
    }

    // banner滚出可见区域时暂停视频，滚回时恢复播放
    public void scrollVisible(int scrollHeight, int topViewHeight) {
        if (getVisibility() != VISIBLE) {
            return;
        }
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) getLayoutParams();
        // Example: scrollHeight 900, topViewHeight 200, height 500 and topMargin 100 give 100,
        // which is above 0, so the banner is past the top and the video pauses. With a
        // scrollHeight of 700 the result is -100 and a paused video resumes. A value of exactly 0
        // changes nothing.
        int margin = scrollHeight - topViewHeight - getHeight() - marginLayoutParams.topMargin;
        if (margin < 0 && !autoPlay) {
            autoPlay = true;
            BannerVideoManager.getDefault().onResumeVideo();
        } else if (margin > 0 && autoPlay) {
            autoPlay = false;
            BannerVideoManager.getDefault().onPauseVideo(false);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the interface's default behaviour.
        LifeComponentCallback.super.onActivityResult(requestCode, resultCode, data);
    }
}
