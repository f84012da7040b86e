/*
 * Shows a paged staggered list of recommended goods with banner ads mixed in, holds sold-out goods
 * back until the last page, and adds a footer tip for moving to the next floor. onLazyInitView
 * starts the first request. Each response goes through showWallFallPage, which turns goods into
 * rows with toWallFallData and passes them to appendWallFallData. That method either adds the rows
 * and updates the load-more state, or loads the next page when a page added nothing but more pages
 * remain. The adapter and the tip are created in initView, which must run before any response
 * arrives.
 */
package com.melrevan.android.fresh.main.wallfall;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.L2RStaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.entity.HttpResultEntity;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.fresh.main.bean.WallFallRecommendBean;
import com.melrevan.android.fresh.main.model.FreshMainModel;
import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.good.api.nestedscroll.ChildRecyclerView;
import com.melrevan.android.good.api.nestedscroll.NestedChildProvider;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.WallFallBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 次日达首页推荐Fragment
 */
public class RecommendWallFallFragment extends BaseDataBindingFragment<WallFallBinding> implements NestedChildProvider {

    /**
     * Footer view; whether it shows the next-floor jump decides how loadMoreEnd is called.
     */
    private NextFloorTip nextFloorTip;
    private MEmptyLayoutFooter emptyLayoutFooter;
    private WallFallListAdapter adapter;

    /**
     * Row indexes across the whole list where banner rows go; entry i pairs with banners.get(i),
     * so at most nine ads appear and never more than there are banners.
     */
    protected int adPositions[] = new int[]{0, 5, 8, 13, 16, 21, 24, 29, 32};
    /**
     * Next entry of adPositions and banners to use; it carries across pages and is not reset when
     * page 1 is reloaded.
     */
    protected int adIndex = 0;
    /**
     * Sold-out goods gathered across all pages; they are shown only when toWallFallData is told it
     * is building the last page.
     */
    private List<DmFreshGoodBean> soldOutGoods = new ArrayList<>();
    /**
     * Goods serial numbers already seen; a good repeated on a later page is dropped.
     */
    private Set<String> goodsSnSet = new HashSet<>();
    private List<BannerContent> banners = new ArrayList<>();

    /**
     * 推荐
     */
    protected int getListType() {
        return 0;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadRecommendGoods();
    }

    private int mPageNum = 1;
    private boolean lastPageReached;

    private void loadRecommendGoods() {
        // Category id from the fragment arguments, empty by default; the arguments bundle must be
        // set.
        String catId = getArguments().getString("id", "");
        // A page-1 request clears the state gathered so far, so a new run does not drop goods as
        // duplicates of an old run or reuse old banners.
        if (mPageNum == 1) {
            banners.clear();
            soldOutGoods.clear();
            goodsSnSet.clear();
        }
        new FreshMainModel(getTheActivity())
                .queryRecommendGoodsList(mPageNum, getListType(), catId,
                        new HttpCallback<WallFallRecommendBean>() {
                            @Override
                            public void onSuccess(WallFallRecommendBean wallFallRecommendBean, HttpResultEntity<WallFallRecommendBean> httpResultEntity) {
                                // No page info, or a page with no next page, both count as the
                                // last page.
                                boolean hasNext = !httpResultEntity.isPageEmpty() && httpResultEntity.getPage().hasNextPage();
                                // Set before showWallFallPage so that the load-more runnable reads
                                // the value for this response.
                                lastPageReached = !hasNext;
                                showWallFallPage(wallFallRecommendBean, hasNext);
                            }

                            @Override
                            public void onFail(int code, HttpError httpError) {
                                // A failure on the first page replaces the whole list with an empty
                                // one; on a later page, load-more is marked as failed.
                                if (mPageNum == 1) {
                                    adapter.setNewData(Collections.<WallFallData>emptyList());
                                } else {
                                    adapter.loadMoreFail();
                                }
                            }
                        });
    }

    protected void showWallFallPage(WallFallRecommendBean wallFallRecommendBean, boolean hasNext) {
        // Banners are only taken from the page-1 response; banners on later pages are ignored.
        if (mPageNum == 1) banners.addAll(wallFallRecommendBean.getBanners());
        // Advanced before appending, so the next request asks for the following page.
        if (hasNext) mPageNum++;
        appendWallFallData(hasNext,
                toWallFallData(!hasNext, wallFallRecommendBean.getGoodsList()),
                () -> onLoadMore(lastPageReached));
    }

    /**
     * Three outcomes: more pages but no rows means fetch again without touching the adapter; more
     * pages with rows means add them and call loadMoreComplete; last page means add the rows, even
     * if there are none, and end load-more.
     */
    protected final void appendWallFallData(boolean hasNext, List<WallFallData> wallFallData, Runnable runnable) {
        if (hasNext && wallFallData.isEmpty()) {
            runnable.run();
        } else {
            adapter.addData(wallFallData);
            if (hasNext) {
                adapter.loadMoreComplete();
            } else {
                boolean enableNextFloor = nextFloorTip.showJumpNextFloor();
                // BaseQuickAdapter.loadMoreEnd(true) hides the load-more end view, so it is hidden
                // whenever the next-floor jump is showing.
                adapter.loadMoreEnd(enableNextFloor);
            }
        }
    }

    protected final List<WallFallData> toWallFallData(boolean lastPage, List<DmFreshGoodBean> freshGoodBeans) {
        List<DmFreshGoodBean> normalList = new ArrayList<>();
        for (DmFreshGoodBean dmFreshGoodBean : freshGoodBeans) {
            // Set.add returns false for a serial number already seen, so each good is kept once
            // across all pages; sold-out goods are diverted to soldOutGoods.
            if (goodsSnSet.add(dmFreshGoodBean.getGoodsSn())) {
                if (dmFreshGoodBean.isSellOut()) {
                    soldOutGoods.add(dmFreshGoodBean);
                } else {
                    normalList.add(dmFreshGoodBean);
                }
            }
        }
        // Rows already in the adapter, so ad positions count from the start of the whole list and
        // not from this page.
        int adFloorIndex = adapter.getData().size();
        List<WallFallData> wallFallDatas = new ArrayList<>();
        for (int i = 0; i < normalList.size(); i++) {
            //加入广告楼层
            if (adIndex < adPositions.length
                    && adPositions[adIndex] == wallFallDatas.size() + adFloorIndex
                    && banners.size() > adIndex) {
                wallFallDatas.add(new WallFallData().setAdContent(banners.get(adIndex), adIndex));
                adIndex++;
            }
            wallFallDatas.add(new WallFallData().setDmFreshGoodBean(normalList.get(i)));
        }
        if (lastPage && !soldOutGoods.isEmpty()) {
            for (DmFreshGoodBean freshGoodBean : soldOutGoods) {
                wallFallDatas.add(new WallFallData().setDmFreshGoodBean(freshGoodBean));
            }
        }
        return wallFallDatas;
    }

    public boolean isEnableJumperNext() {
        // The next-floor jump is allowed only after the last page, with a non-empty list, scrolled
        // to the bottom.
        return lastPageReached && !adapter.getData().isEmpty() && binding.recyclerView.isScrollBottom();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.gpf_p_main_fragment_fresh_childlist;
    }

    @Override
    public void initView() {
        super.initView();
        binding.recyclerView.setLayoutManager(
                new L2RStaggeredGridLayoutManager(2, 1));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(8F));
        adapter = new WallFallListAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(new FreshLoadMoreView());
        //下一个楼层布局
        String nextFloorName = getArguments().getString("nextFloorName", "");
        nextFloorTip = new NextFloorTip(getTheActivity());
        nextFloorTip.showNextFloorName(nextFloorName);
        adapter.addFooterView(nextFloorTip.getRootView());
        // The adapter asks for more when the user scrolls within four items of the end.
        adapter.setPreLoadNumber(4);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passes the current lastPageReached so an override of onLoadMore can switch to
                // another source when the list has ended.
                onLoadMore(lastPageReached);
            }
        }, binding.recyclerView);
    }

    protected void onLoadMore(boolean lastPageReached) {
        if (lastPageReached) return;
        loadRecommendGoods();
    }

    @Override
    public ChildRecyclerView getCurrentChildRecyclerView() {
        // Returns null while the binding is not set.
        if (binding == null) {
            return null;
        }
        return binding.recyclerView;
    }

    public MEmptyLayoutFooter getMEmptyLayoutFooter() {
        if (emptyLayoutFooter == null) {
            emptyLayoutFooter = new MEmptyLayoutFooter(getTheActivity());
        }
        return emptyLayoutFooter;
    }

    private class MEmptyLayoutFooter extends com.melrevan.android.fresh.main.EmptyLayoutFooter {

        public MEmptyLayoutFooter(Context context) {
            this(context, null);
        }

        public MEmptyLayoutFooter(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
            // Returning 0 means SmartRefreshLayout applies no delay after loading finishes.
            return 0;
        }

        @Override
        public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            switch (newState) {
                case PullUpToLoad:
                case PullUpCanceled:
                case LoadFinish:
                    // The tip gets the drag text and an angle of 0, or 180 for the release state.
                    nextFloorTip.showDragTip("上拉继续浏览", 0);
                    break;
                case ReleaseToLoad:
                    nextFloorTip.showDragTip("释放继续浏览", 180);
                    break;
                default:
                    break;
            }
        }
    }

    private static class FreshLoadMoreView extends LoadMoreView {

        @Override
        public int getLayoutId() {
            return R.layout.gpf_layout_fresh_main_load_more;
        }

        @Override
        protected int getLoadingViewId() {
            return R.id.load_more_loading_view;
        }

        @Override
        protected int getLoadFailViewId() {
            return R.id.load_more_load_fail_view;
        }

        @Override
        protected int getLoadEndViewId() {
            return R.id.load_more_load_end_view;
        }
    }

    /**
     * One list row: type 0 is an ad and type 1 is a good, the same values the adapter uses as view
     * types.
     */
    private static class WallFallData {
        private int type;
        private BannerContent adContent;
        private DmFreshGoodBean goodsBean;
        /**
         * The adIndex at creation time, used as the banner's index; it is passed to showAdvertInfo
         * as its position, not as the adapter position.
         */
        private int adRealPosition;

        public int getType() {
            return type;
        }

        public BannerContent getAdContent() {
            return adContent;
        }

        public DmFreshGoodBean getDmFreshGoodBean() {
            return goodsBean;
        }

        public int getMAdRealPosition() {
            return adRealPosition;
        }

        public WallFallData setAdContent(BannerContent adContent, int adRealPosition) {
            this.adContent = adContent;
            this.type = 0;
            this.adRealPosition = adRealPosition;
            return this;
        }

        public WallFallData setDmFreshGoodBean(DmFreshGoodBean goodsBean) {
            this.goodsBean = goodsBean;
            this.type = 1;
            return this;
        }
    }

    private class WallFallListAdapter extends BaseQuickAdapter<WallFallData, BaseViewHolder> {
        public WallFallListAdapter() {
            super(null);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
            // load-more view and footer view span the full width
            if (viewType == BaseQuickAdapter.LOADING_VIEW || viewType == BaseQuickAdapter.FOOTER_VIEW) {
                ViewGroup.LayoutParams layoutParams = baseViewHolder.itemView.getLayoutParams();
                if (layoutParams instanceof L2RStaggeredGridLayoutManager.LayoutParams) {
                    L2RStaggeredGridLayoutManager.LayoutParams p = (L2RStaggeredGridLayoutManager.LayoutParams) baseViewHolder.itemView.getLayoutParams();
                    p.setFullSpan(true);
                } else {
                    L2RStaggeredGridLayoutManager.LayoutParams fullSpanParams = new L2RStaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    fullSpanParams.setFullSpan(true);
                    baseViewHolder.itemView.setLayoutParams(fullSpanParams);
                }
            }
            return baseViewHolder;
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // View types 0 and 1 come from getDefItemViewType; any other type falls through to the
            // library.
            if (viewType == 0) {
                return new BaseViewHolder(new FreshMainAdCell(parent.getContext()) {

                    @AppClickEvent(eventCode = "21000090XX", eventName = "瀑布流广告位XX", replace_XX = true, screenCode = "21000", screenName = "次日达首页")
                    @Override
                    protected void onADClick(View view, int position) {
                        super.onADClick(view, position);
                    }
                });
            } else if (viewType == 1) {
                return new BaseViewHolder(new GoodsWallFallItemCell(parent.getContext()));
            }
            return super.onCreateDefViewHolder(parent, viewType);
        }

        @Override
        protected int getDefItemViewType(int position) {
            // Each row's view type is its WallFallData type.
            return getData().get(position).getType();
        }

        protected void bindViewHolder(BaseViewHolder holder, WallFallData item) {
            if (holder.getItemViewType() == 0) {
                ((FreshMainAdCell) holder.itemView).showAdvertInfo(item.getAdContent(), item.getMAdRealPosition());
            } else if (holder.getItemViewType() == 1) {
                ((GoodsWallFallItemCell) holder.itemView).showDmFreshGoodInfo(item.getDmFreshGoodBean());
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, WallFallData item) {
            bindViewHolder(helper, item);
        }
    }
}
