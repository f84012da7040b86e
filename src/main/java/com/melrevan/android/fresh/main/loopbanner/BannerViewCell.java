/*
 * Builds one banner page: the item layout is inflated into this frame and shows a thumbnail image,
 * plus a play icon for video entries, then swaps to a video container once playback starts.
 * setData stores the entry and puts off the image load until the thumbnail's first pre-draw, so
 * that its measured size can be passed to the loader. A click on the play icon asks the shared
 * BannerVideoManager to play. The two VideoStateCallback methods hand the player to this cell when
 * playback starts and restore the thumbnail after a pause.
 */
package com.melrevan.android.fresh.main.loopbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fresh.main.bean.FreshHomePage;
import com.melrevan.android.fresh.main.loopbanner.widget.FreshMainBannerImageView;
import com.melrevan.android.fresh.main.loopbanner.widget.FreshMainBannerVideoPlayer;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfItemFreshBannerBinding;

/**
 * @Description: banner单个item view
 */
public class BannerViewCell extends FrameLayout implements View.OnClickListener, VideoStateCallback {

    private GpfItemFreshBannerBinding binding;

    private FreshHomePage.LoopBanner bannerData;

    public BannerViewCell(Context context) {
        this(context, null);
    }

    public BannerViewCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // attachToRoot is true, so the inflated views become children of this cell; the binding
        // gives direct access to thumbImage, playIcon and videoContainer.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gpf_item_fresh_banner, this, true);
        binding.playIcon.setOnClickListener(this);
    }

    public void setData(FreshHomePage.LoopBanner data) {
        this.bannerData = data;
        showThumbView();
        // The load waits for a pre-draw so that the image view's width and height are measured
        // rather than zero. Each setData call registers another one-shot listener.
        binding.thumbImage.addPreDrawListener(new FreshMainBannerImageView.OnViewPreDrawListener() {
            @Override
            public void onPreDraw(ImageView imageView) {
                ImageLoader.I.displayImage(data.getPic(), imageView, R.mipmap.global_place_holder_good_pic, imageView.getWidth(), imageView.getHeight());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The cell does not play anything itself; the request goes to the shared manager instance.
        BannerVideoManager.getDefault().onPlayVideo(true);
    }

    /**
     * 隐藏图片和按钮
     */
    public void hideThumbView() {
        binding.thumbImage.setVisibility(GONE);
        binding.playIcon.setVisibility(GONE);
    }

    /**
     * 显示图片和按钮
     */
    public void showThumbView() {
        // bannerData must already be set by setData, or this throws. For a video entry the
        // container's visibility is left unchanged; other entries also hide it.
        if (bannerData.getUrlType() == FreshHomePage.LoopBanner.TYPE_VIDEO) {
            binding.thumbImage.setVisibility(VISIBLE);
            binding.playIcon.setVisibility(VISIBLE);
        } else {
            binding.thumbImage.setVisibility(VISIBLE);
            binding.playIcon.setVisibility(GONE);
            binding.videoContainer.setVisibility(GONE);
        }
    }

    /**
     * 视频开始播放后回调
     */
    @Override
    public void onVideoStartAfter(FreshMainBannerVideoPlayer player) {
        hideThumbView();
        binding.videoContainer.setVisibility(VISIBLE);
        // The thumbnail is hidden first, then the player's view is attached into this cell's
        // container.
        player.addRootView(binding.videoContainer);
    }

    /**
     * 视频暂停后回调
     */
    @Override
    public void onVideoPauseAfter() {
        showThumbView();
    }

}
