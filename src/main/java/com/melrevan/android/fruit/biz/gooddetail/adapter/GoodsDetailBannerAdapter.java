/*
 * Builds each banner page in code and remembers which holder was last bound at each adapter
 * position, so that outside callers can swap a video page between its cover and the single shared
 * player. onBindView records the holder under position + 1, and showThumbView and addVideoView
 * look pages up by that key. Only one player view exists, so it is taken out of whatever page held
 * it before being started in the new page's container.
 */
package com.melrevan.android.fruit.biz.gooddetail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.gooddetail.bean.DmFruitGoodDetailInfo;
import com.melrevan.android.fruit.biz.gooddetail.video.GoodsDetailVideoPlayer;
import com.melrevan.android.videoplayer.DataSource;
import com.youth.banner.adapter.BannerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pages of the goods detail's top banner: pictures, and videos shown as their cover with a
 * play mark until the shared player is put into the page. Positions of showThumbView and
 * addVideoView are adapter positions (real position + 1).
 */
public class GoodsDetailBannerAdapter extends BannerAdapter<DmFruitGoodDetailInfo.GoodsDetailBannerBean, GoodsDetailBannerAdapter.PageHolder> {

    private final Context context;
    private final GoodsDetailVideoPlayer videoPlayer;
    /**
     * Holders keyed by adapter position, filled in onBindView; a later bind at the same key
     * replaces the earlier holder.
     */
    private final Map<Integer, PageHolder> boundPages = new HashMap<>();

    public GoodsDetailBannerAdapter(Context context, List<DmFruitGoodDetailInfo.GoodsDetailBannerBean> banners,
                                    GoodsDetailVideoPlayer videoPlayer) {
        super(banners);
        this.context = context;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public PageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page stacks three children in order: the cover, the centred play mark, and the video
        // container, which is added last so the player draws over the other two.
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView cover = new ImageView(parent.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView play = new TextView(parent.getContext());
        play.setText("▶");
        play.setTextSize(28);
        play.setTextColor(Color.WHITE);
        page.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        FrameLayout videoContainer = new FrameLayout(parent.getContext());
        page.addView(videoContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(page, cover, play, videoContainer);
    }

    @Override
    public void onBindView(PageHolder holder, DmFruitGoodDetailInfo.GoodsDetailBannerBean data, int position, int size) {
        // Stored under position + 1 so the key matches the adapter positions callers pass, e.g.
        // the real item 0 is found under key 1.
        boundPages.put(position + 1, holder);
        // A urlType of 1 marks a video, whose page loads its cover URL; any other type loads the
        // picture URL itself.
        boolean video = data.getUrlType() == 1;
        ImageLoader.I.displayImage(video ? data.getVideoCoverUrl() : data.getUrl(), holder.cover, R.drawable.default_product_image);
        holder.play.setVisibility(video ? View.VISIBLE : View.GONE);
        // A recycled holder may still carry the player from another page, so the container is
        // emptied on every bind.
        holder.videoContainer.removeAllViews();
        if (video) {
            // A tap starts the video from 0 ms, with started set so addVideoView does not return
            // early.
            holder.play.setOnClickListener(v -> addVideoView(position + 1, 0, true));
        }
    }

    /** Takes the player out of the page and shows its cover again. */
    public void showThumbView(int adapterPosition) {
        PageHolder holder = boundPages.get(adapterPosition);
        if (holder == null) return;
        holder.videoContainer.removeAllViews();
        holder.cover.setVisibility(View.VISIBLE);
        // The play mark shows again only for a video item, and only when the real position is
        // inside the data, so getData is not asked for an index out of range.
        int real = getRealPosition(adapterPosition);
        holder.play.setVisibility(real < getRealCount() && getData(real).getUrlType() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts the player into the video page; it plays from progress (ms) when the user had started
     * the video, otherwise the cover waits for a tap.
     */
    public void addVideoView(int adapterPosition, Integer progress, boolean started) {
        PageHolder holder = boundPages.get(adapterPosition);
        // With started false nothing changes and the page keeps its cover until a tap.
        if (holder == null || videoPlayer == null || !started) return;
        DmFruitGoodDetailInfo.GoodsDetailBannerBean data = getData(getRealPosition(adapterPosition));
        // The shared player is removed from its previous page's container before it is started in
        // this one.
        Views.detach(videoPlayer);
        holder.play.setVisibility(View.GONE);
        // A null progress starts the video from 0 ms.
        videoPlayer.start(new DataSource(data.getUrl()), progress == null ? 0 : progress, holder.videoContainer);
    }

    static final class Views {
        /**
         * A view whose parent is not a ViewGroup, including one with no parent, is left as it is.
         */
        static void detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    static final class PageHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView play;
        final FrameLayout videoContainer;

        PageHolder(View itemView, ImageView cover, TextView play, FrameLayout videoContainer) {
            super(itemView);
            this.cover = cover;
            this.play = play;
            this.videoContainer = videoContainer;
        }
    }
}
