/*
 * Top carousel of the goods detail page mixing images and videos, with a page indicator and a head
 * image that serves as the cart animation's start picture. showTopBanner loads the head image and
 * creates one shared GoodsDetailVideoPlayer when any banner has url type 1. It then installs a
 * non-looping adapter. As pages change, the listeners save each video page's progress, stop or
 * pause playback, and reattach the player on the newly selected video page. Player events keep
 * videoStarted current and advance the page when a video completes. onPause, onResume and
 * onDestroy forward to the player.
 */
package com.melrevan.android.fruit.biz.gooddetail.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodDetailTopbannerBinding;
import com.melrevan.android.fruit.biz.gooddetail.adapter.GoodsDetailBannerAdapter;
import com.melrevan.android.fruit.biz.gooddetail.bean.DmFruitGoodDetailInfo;
import com.melrevan.android.fruit.biz.gooddetail.video.GoodsDetailVideoPlayer;
import com.melrevan.android.videoplayer.player.OnPlayerEventListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodTopBannerVideoLayout extends FrameLayout implements OnPageChangeListener {

    private FbLayoutGoodDetailTopbannerBinding binding;
    private GoodsDetailVideoPlayer videoPlayer;
    private GoodsDetailBannerAdapter adapter;
    /**
     * Real index of the page selected last. Player callbacks and onPageSelected use it to address
     * the page being left.
     */
    private int selectedPosition = 0;
    /**
     * Set by start, resume and complete events and cleared by stop and pause events; it is passed
     * to addVideoView when a video page is selected.
     */
    private boolean videoStarted = false;
    /**
     * Position from the latest scroll callback, used to tell which page a drag started on.
     */
    private int currentPosition = 0;
    /**
     * Page whose video a drag paused. Playback resumes only if the scroll settles back on this
     * page.
     */
    private int pausedPosition = 0;
    /**
     * Maps a real page index to its saved playback position. A page that was never saved yields
     * null for addVideoView.
     */
    private Map<Integer, Integer> videoProgress;

    public GoodTopBannerVideoLayout(Context context) {
        this(context, null);
    }

    public GoodTopBannerVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fb_layout_good_detail_topbanner, this, true);
        videoProgress = new HashMap<>();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Registered after inflation, so this view receives every page change of the banner.
        binding.banner.addOnPageChangeListener(this);
    }

    private boolean isVideoAt(int position) {
        // True when the player's source path equals that page's url. It is false whenever there is
        // no player or no source.
        return videoPlayer != null && videoPlayer.getOriginDataSource() != null && TextUtils.equals(videoPlayer.getOriginDataSource().getPath(), adapter.getData(position).getUrl());
    }

    public void showTopBanner(List<DmFruitGoodDetailInfo.GoodsDetailBannerBean> banners) {

        // The head image uses the first banner's video cover when its url type is 1, and its url
        // otherwise. An empty list leaves the image unchanged.
        if (!banners.isEmpty()) {
            String goodThumb;
            if (banners.get(0).getUrlType() == 1) {
                goodThumb = banners.get(0).getVideoCoverUrl();
            } else {
                goodThumb = banners.get(0).getUrl();
            }
            ImageLoader.I.displayImage(goodThumb, binding.ivGoodsHeadPic, R.drawable.default_product_image);
        }

        // The first video banner resets saved progress and positions, then creates the player if
        // none exists. With no video banner, the player field keeps its earlier value, which is
        // null on the first show.
        for (DmFruitGoodDetailInfo.GoodsDetailBannerBean item : banners) {
            if (item.getUrlType() != 1) {
                continue;
            }
            videoProgress = new HashMap<>();
            currentPosition = 0;
            selectedPosition = 0;
            pausedPosition = 0;
            initVideoPlayer();
            break;
        }

        adapter = new GoodsDetailBannerAdapter(getContext(), banners, videoPlayer);
        // Auto-loop is off, so pages change only by the user or by a finished video.
        binding.banner.isAutoLoop(false).start().setAdapter(adapter);

        // The indicator starts at page 1, for example "1/4" for four banners, and onPageSelected
        // keeps it current.
        binding.tvIndicator.setText(String.format("%s/%s", 1, banners.size()));
    }

    private void initVideoPlayer() {
        // The guard keeps a single player for the life of the view. onDestroy stops playback but
        // does not clear this field.
        if (videoPlayer != null) {
            return;
        }
        videoProgress = new HashMap<>();
        videoPlayer = new GoodsDetailVideoPlayer(getContext());
        videoPlayer.setCustomPlayerEventListener(new GoodsDetailVideoPlayer.CustomPlayerEventListener() {
            @Override
            public void onPlayerEvent(int event, Bundle extras) {
                switch (event) {
                    // 播放结束：重置进度并切到下一页
                    case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                        videoStarted = true;
                        // Adapter calls in this class take the real index plus one. A finished
                        // video restarts from 0 next time, and on the last real page the banner
                        // stays put instead of wrapping.
                        adapter.showThumbView(selectedPosition + 1);
                        videoProgress.put(selectedPosition, 0);
                        if (selectedPosition >= binding.banner.getRealCount() - 1) {
                            return;
                        }
                        // Jumps without animation; the banner itself then updates the indicator
                        // and video state through onPageSelected with the next real index. For
                        // example, page 0 of 3 moves to 1.
                        int itemPosition = (binding.banner.getCurrentItem() + 1) % binding.banner.getItemCount();
                        binding.banner.setCurrentItem(itemPosition, false);
                        break;
                    case -99014:
                    case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                    case OnPlayerEventListener.PLAYER_EVENT_ON_START:
                        videoStarted = true;
                        break;
                    case -99013:
                    case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
                    case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
                        videoStarted = false;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public ImageView getFirstBannerImage() {
        return binding.ivGoodsHeadPic;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
    }

    @Override
    public void onPageSelected(int position) {
        // Shows the real index plus one over the real count, so position 2 of 4 shows "3/4".
        binding.tvIndicator.setText(String.format("%s/%s", position + 1, binding.banner.getAdapter().getRealCount() + ""));
        if (videoPlayer != null) {
            // The old and new pages both revert to thumbnails before the player is reattached to a
            // video page.
            adapter.showThumbView(selectedPosition + 1);
            adapter.showThumbView(position + 1);
            DmFruitGoodDetailInfo.GoodsDetailBannerBean data = adapter.getData(position);
            // Progress of the page being left is saved only if the video is still playing. A video
            // paused by a drag keeps the value the scroll handler stored.
            if (videoPlayer.isPlaying()) {
                videoProgress.put(selectedPosition, videoPlayer.getCurrentPosition());
                videoPlayer.stop();
            }
            if (data.getUrlType() == 1) {
                FLogger.I.info(com.melrevan.android.fruit.biz.gooddetail.widget.GoodTopBannerVideoLayout.class.getSimpleName(), "onPageSelected:" + position);
                adapter.addVideoView(position + 1, videoProgress.get(position), videoStarted);
            }
        }
        // Updated even without a player, so later callbacks address the right page.
        selectedPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        FLogger.I.info(com.melrevan.android.fruit.biz.gooddetail.widget.GoodTopBannerVideoLayout.class.getSimpleName(), "onPageScrollStateChanged:" + state);
        boolean res = true;
        // State 1 matches ViewPager's dragging state. The video is paused only when the dragged
        // page is the playing one, and its progress and page are recorded.
        if (state == 1) {
            if (videoPlayer != null && videoPlayer.isPlaying() && isVideoAt(currentPosition)) {
                pausedPosition = currentPosition;
                videoProgress.put(pausedPosition, videoPlayer.getCurrentPosition());
                videoPlayer.pause();
                res = false;
            }
        }
        // State 0 matches ViewPager's idle state. Playback resumes only when the scroll settles on
        // the page that was paused; for example, a drag from page 1 back to page 1 resumes the
        // video.
        if (res && videoPlayer != null && !videoPlayer.isPlaying() && state == 0 && pausedPosition == currentPosition) {
            videoPlayer.resume();
        }
    }

    public void onPause() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    public void onResume() {
        if (videoPlayer != null) {
            videoPlayer.resume();
        }
    }

    /**
     * Stops playback but keeps the reference, so initVideoPlayer will not create a new player
     * afterwards.
     */
    public void onDestroy() {
        if (videoPlayer != null) {
            videoPlayer.stopPlayback();
        }
    }
}
