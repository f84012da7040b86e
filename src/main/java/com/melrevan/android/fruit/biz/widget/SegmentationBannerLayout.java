/*
 * Shows a two-column grid of split banners under a header container on the home page, and opens a
 * banner's target when it is tapped. run() starts the header container, then requests the banner
 * list. Either outcome passes through showBanners, which filters the list and fills the adapter,
 * and then runs the same BatchRunnable that was handed to the header. That runnable's onFinished
 * sets the grid's spacing and background and the spacer's height, colour and header corners. It
 * reads both the header's visibility and the adapter's first item, so it depends on both the
 * header and the banner data.
 */
package com.melrevan.android.fruit.biz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.framework.BatchRunnable;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.api.FruitHomeRepository;
import com.melrevan.android.fruit.biz.bean.ActivityBannerContent;
import com.melrevan.android.fruit.biz.databinding.FbPMainLayoutSegmentationBannerBinding;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.good.api.BannerContainer;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.ui.container.delegate.CornerType;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SegmentationBannerLayout extends SuperLinearLayout implements BannerContainer {
    private FruitHomeRepository fruitRepository;
    private FbPMainLayoutSegmentationBannerBinding binding;
    private SplitBannerListAdapter adapter;


    public SegmentationBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflate attaches the layout to this view, so the binding's views become this view's
        // children.
        this.fruitRepository = new FruitHomeRepository(getContext());
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_p_main_layout_segmentation_banner, this, true);
        RecyclerView bannerList = binding.bannerList;
        adapter = new SplitBannerListAdapter();
        bannerList.setAdapter(adapter);
        // Two columns pair up the items, which is why the adapter only reports an even count.
        // Nested scrolling is off so the grid scrolls with its parent instead of on its own.
        binding.bannerList.setLayoutManager(new GridLayoutManager(context,2));
        binding.bannerList.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            @AppClickEvent(
                    city = @CityType(1),
                    screenCode = "2100",
                    screenName = "首页",
                    eventCode = "2100030XX",
                    eventName = "切分BannerXX",
                    replace_XX = true
            )
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's own adapter parameter hides the field of the same name, so the
                // outer instance is named explicitly to read the tapped item.
                ActivityBannerContent content = SegmentationBannerLayout.this.adapter.getData().get(position);
                ServiceLocator.service(IntentRouter.class).parseIntentByOpenType(getContext(),
                        content.getOpenType(), content.getOpenValue(),content.getSource(),content.getWxMiniProgram());
            }
        });
    }

    public SegmentationBannerLayout(Context context) {
        this(context,null);
    }

    @Override
    public View getView() {
        // The container returns itself as the view for the caller to add to its hierarchy.
        return this;
    }

    @Override
    public void run() {
        // The count of 2 matches the two places this runnable is wired into: the header container
        // and the banner request's callbacks.
        BatchRunnable batchRunnable = new BatchRunnable(2) {
            @Override
            protected void onFinished() {
                if (adapter.getData().isEmpty()) {
                    updateTopSpace(0);
                } else {
                    // Any earlier spacing decoration is removed first, so calling run() again
                    // replaces the spacing instead of stacking a second decoration.
                    if (binding.bannerList.getItemDecorationCount() > 0) {
                        binding.bannerList.removeItemDecorationAt(0);
                    }
                    // 预设banner与普通banner使用不同的间距和背景
                    ActivityBannerContent item = adapter.getData().get(0);
                    // The style for the whole grid is chosen from the first item alone.
                    if (item.isPresetBanner()) {
                        binding.bannerList.addItemDecoration(new SpaceItemDecoration((float) 0.5));
                        binding.bannerList.setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_eeeeee));
                        updateTopSpace(0.5f);
                    } else {
                        binding.bannerList.addItemDecoration(new SpaceItemDecoration((float) 2.5));
                        binding.bannerList.setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_transparent));
                        updateTopSpace(8);
                    }

                }
            }

            private void updateTopSpace(float topMargin) {

                // With no visible header there is nothing to separate, so any requested gap
                // collapses to 0.
                if (!binding.headerContainer.isVisibility()) {
                    topMargin = 0;
                }
                // A 0.5 gap joins the header to the grid with a thin grey line, so only the
                // header's bottom corners are rounded. Every other value, including 0 when the
                // list is empty, gives a transparent spacer and rounds all of the header's
                // corners.
                if (topMargin == 0.5f) {
                    binding.spaceView.setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_eeeeee));
                    binding.headerContainer.setCorner(getRadius(), CornerType.BOTTOM);
                } else {
                    binding.spaceView.setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_transparent));
                    binding.headerContainer.setCorner(getRadius(), CornerType.ALL);
                }
                // The gap is given in dp; for example, 8 becomes dip2px(8) pixels of spacer
                // height.
                binding.spaceView.getLayoutParams().height = AppContextHolder.INSTANCE.dip2px(topMargin);
            }
        };

        binding.headerContainer.setRequestAfterRun(batchRunnable);
        binding.headerContainer.run();
        fruitRepository.getFruitHomeSegmentationBanner(new HttpCallback<List<ActivityBannerContent>>() {
            @Override
            public void onSuccess(List<ActivityBannerContent> data) {
                showBanners(data);
                batchRunnable.run();
            }

            @Override
            public void onFail(int code, HttpError error) {
                // On failure an empty list goes through the same path, which hides the grid and
                // shrinks the spacer to 0.
                showBanners(Collections.emptyList());
                batchRunnable.run();
            }
        });
    }


    /**
     * The list is changed in place: goods are removed from each banner's own goods list, and
     * banners are removed from data. For example, an openType 55 banner with three goods of which
     * one has a special price keeps that one good. If none of the three qualify, the banner itself
     * is dropped.
     */
    private void showBanners(List<ActivityBannerContent> data) {
        Iterator<ActivityBannerContent> iterator = data.iterator();
        while (iterator.hasNext()) {
            ActivityBannerContent item = iterator.next();
            // openType 55: keep only goods with special price, drop the banner when none remain
            if ("55".equals(item.getOpenType())) {
                Iterator<DmFruitGoodBean> it = item.getGoodsList().iterator();
                while (it.hasNext()) {
                    if (!FruitGoodBizHandler.isEnableSpecialPrice(it.next(), false)) {
                        it.remove();
                    }
                }
                if (item.getGoodsList().isEmpty()) {
                    iterator.remove();
                }
            }
        }

        // An empty result hides the grid entirely rather than leaving an empty area.
        binding.bannerList.setVisibility(data.isEmpty() ? GONE : VISIBLE);
        adapter.setNewData(data);
    }


    private class SplitBannerListAdapter extends BaseQuickAdapter<ActivityBannerContent, BaseViewHolder> {

        public SplitBannerListAdapter() {
            super(null);
        }

        @Override
        public int getItemViewType(int position) {
            // Positions past the data, such as any extra rows the base adapter adds, keep the base
            // adapter's view types.
            if (position < mData.size()) {
                return getData().get(position).getPresetBanner();
            } else {
                return super.getItemViewType(position);
            }
        }

        @Override
        public int getItemCount() {
            // An odd count drops the last item so that every grid row is full; for example, 5
            // banners show as 4, and 1 banner shows as none.
            return mData.size() - mData.size() % 2;
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // 2: limited time special goods, 1: activity banner
            if (viewType == 2) {
                return new BaseViewHolder(new LimitedTimeSpecialGoodLayout(SegmentationBannerLayout.this.getContext()));
            } else if (viewType == 1) {
                return new BaseViewHolder(new OldMiddleSplitBannerView(SegmentationBannerLayout.this.getContext()));
            } else {
                // Any view type other than 1 or 2 falls back to the base adapter's default holder.
                return super.onCreateDefViewHolder(parent, viewType);
            }
        }

        @Override
        protected void convert(BaseViewHolder holder, ActivityBannerContent item) {
            bindBannerHolder(holder, item);
        }

        protected void bindBannerHolder(BaseViewHolder holder, ActivityBannerContent item) {
            // Holders of any other view type are left unbound.
            switch (holder.getItemViewType()) {
                case 2:
                    ((LimitedTimeSpecialGoodLayout) holder.itemView).showLimitedTimeSpecialOfferGood(item,
                            holder.getAbsoluteAdapterPosition());
                    break;
                case 1:
                    ((OldMiddleSplitBannerView) holder.itemView).showActivityBanner(item);
                    break;
            }
        }

    }
}
