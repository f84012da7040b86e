/*
 * Lists the goods of one price range in a two-column paged grid, fetching each page from
 * MakeTheOrderApi with the min and max bounds taken from the fragment's arguments. Refresh and
 * load-more both call requestData. Each response drops group-supported goods, shows the sellable
 * ones at once, and holds the really sold-out ones in soldOutGoods until the last page, where they
 * are appended at the end. A refresh clears that held list first, and the first lazy
 * initialisation starts a refresh. The adapter reports an even item count (except for a single
 * item), and a custom decoration spaces the grid's outer edges.
 */
package com.melrevan.android.fruit.biz.collect.order;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.entity.HttpResultEntity;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.collect.order.api.MakeTheOrderApi;
import com.melrevan.android.fruit.biz.collect.order.widget.GoodsMakeUpBillCell;
import com.melrevan.android.fruit.biz.databinding.FbFragmentMakeTheOrderBinding;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 凑单页金额筛选子页
 */
public class MakeTheOrderFragment extends BaseDataBindingFragment<FbFragmentMakeTheOrderBinding> {
    /**
     * Assigned in initView. Both the decoration and the response handler read its count, so they
     * rely on initView having run first.
     */
    private DoubleColumnGoodsAdapter adapter;
    //真正售罄需去掉的商品
    private final List<DmFruitGoodBean> soldOutGoods = new ArrayList<>();
    /**
     * Adds spacing only on the grid's outer edges: above the first row, below the last row once no
     * more pages remain, and on the outer side of each column.
     */
    private final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {

        // Converted from 12 dp to pixels once, when the fragment instance is constructed.
        final int spacing = AppContextHolder.INSTANCE.dip2px(12.0F);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // With two columns, even positions are the left column, odd positions are the right
            // column, and index / 2 is the row number.
            int index = parent.getChildAdapterPosition(view);

            //1和2 顶部视觉距离
            if (index < 2) {
                outRect.top = spacing;
            }else if(index / 2 == (adapter.getItemCount() - 1) / 2
                    && binding.recyclerView.isFooterNoMoreData()){ //最后一行底部视觉距离
                // This branch runs when the item's row equals the row of the last counted item and
                // no more data will come. For example, with 6 items, indices 4 and 5 give 4/2 = 2
                // and (6-1)/2 = 2. First-row items only take the top branch, so a one-row list
                // gets no bottom spacing.
                outRect.bottom = spacing;
            }

            //左右视觉距离
            if (index % 2 == 0) {
                // left
                outRect.left = spacing;
            } else if (index % 2 == 1) {
                // right
                outRect.right = spacing;
            }
        }
    };

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Scrolls back to the top before the automatic refresh, so the reloaded first page is what
        // the user sees.
        binding.recyclerView.scrollToPosition(0);
        // Starts a refresh through the listener set in initView, which clears soldOutGoods before
        // requesting.
        binding.recyclerView.autoRefresh();
    }

    private void requestData() {
        // Without arguments there is no price range, so nothing is requested and the list stays as
        // it is.
        if (getArguments() == null) {
            return;
        }
        // -1 is the default when a bound is missing, matching the first entry of the activity's
        // price pairs.
        final int minPrice = getArguments().getInt("min", -1);
        final int maxPrice = getArguments().getInt("max", -1);
        final MakeTheOrderApi api = new MakeTheOrderApi(getContext());
        // Paging comes from the recycler's own page number and size, so the same call serves both
        // a refresh and a load-more.
        api.getMakeTheOrderGoodList(
                binding.recyclerView.getPageNumber(),
                binding.recyclerView.getPageSize(),
                minPrice,
                maxPrice,
                new HttpCallback<List<DmFruitGoodBean>>() {
                    @Override
                    public void onSuccess(List<DmFruitGoodBean> data, HttpResultEntity<List<DmFruitGoodBean>> entity) {
                        // Filtering also adds this page's sold-out goods to soldOutGoods as a side
                        // effect.
                        List<DmFruitGoodBean> goodBeans = filterSellableGoods(data);
                        final boolean hasNextPage = entity.getPage().hasNextPage();
                        if (!hasNextPage) {
                            //最后一页售罄数据加到后面
                            if(!soldOutGoods.isEmpty()){
                                // Sold-out goods held from every page since the last refresh go
                                // after the last page's sellable goods, so they appear at the end
                                // of the list.
                                goodBeans.addAll(soldOutGoods);
                            }
                            // Marking no more data also lets the item decoration add bottom
                            // spacing to the last row.
                            binding.recyclerView.finishLoadMoreWithNoMoreData();
                        }
                        binding.recyclerView.bindData(goodBeans);
                        //当前页没有商品，需要继续加载
                        if (hasNextPage && adapter.getItemCount() < 1) {
                            // If the whole list is still empty after binding (for example, every
                            // good so far was sold out or group-supported) and more pages exist,
                            // another request is made at once instead of waiting for a scroll. The
                            // check uses the adapter's trimmed count, so a single visible item is
                            // enough to stop it.
                            requestData();
                        }
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        // The refresh or load-more is finished as failed and the error logged; the
                        // list keeps what it has.
                        binding.recyclerView.finishRefresh(false);
                        binding.recyclerView.finishLoadMore(false);
                        FLogger.I.debug("MakeTheOrderFragment",error.getErrorMessage());
                    }
                });
    }

    /**
     * Returns a new list of goods that are neither group-supported nor really sold out.
     * Group-supported goods are dropped entirely, while sold-out goods are set aside in
     * soldOutGoods instead of being returned. An empty input yields an empty list.
     */
    private List<DmFruitGoodBean> filterSellableGoods(List<DmFruitGoodBean> data){
        final List<DmFruitGoodBean> sellableGoods  = new ArrayList<>();
        for (DmFruitGoodBean goodBean : data) {
            if (goodBean.isGroupSupport()){
                continue;
            }
            if(FruitGoodBizHandler.isRealSellOut(goodBean)){
                soldOutGoods.add(goodBean);
            }else{
                sellableGoods.add(goodBean);
            }
        }
        return sellableGoods;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fb_fragment_make_the_order;
    }

    @Override
    protected void initView() {
        super.initView();
        // Two columns, matching the parity and row arithmetic in the item decoration and the
        // adapter's even count.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.setAdapter(adapter = new DoubleColumnGoodsAdapter());
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(12.0F));
        // Applied in addition to the SpaceItemDecoration above; this one only adds the outer edge
        // spacing.
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This is the total scrolled offset, not the per-event delta. The button shows
                // once the list has scrolled past one screen height and hides again when it
                // scrolls back.
                final int offFirst = recyclerView.computeVerticalScrollOffset();
                setBackToTopVisible(offFirst > ScreenUtils.getScreenHeight(getTheActivity()));
            }
        });
        //返回顶部
        binding.backToTop.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(city = @CityType(1),
                           eventCode = "231500004",
                           eventName = "顶部",
                           screenCode = "2315",
                           screenName = "凑单页")
            @Override
            public void onClick(View v) {
                // Once the offset drops below a screen height during this scroll, the scroll
                // listener hides the button.
                binding.recyclerView.smoothScrollToPosition(0);
            }
        });
        binding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps soldOutGoods, so sold-out goods from earlier pages still reach
                // the end of the list.
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //清除售罄数据
                soldOutGoods.clear();
                // Clearing first keeps sold-out goods from the previous pass from being appended
                // again after the reload.
                requestData();
            }
        });

    }

    private void setBackToTopVisible(boolean isVisible) {
        if (isVisible) {
            binding.backToTop.setVisibility(View.VISIBLE);
        } else {
            binding.backToTop.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter whose item views are GoodsMakeUpBillCell instances created in code rather than
     * inflated from a layout.
     */
    private static class DoubleColumnGoodsAdapter extends BaseQuickAdapter<DmFruitGoodBean, BaseViewHolder> {

        @SuppressWarnings("unchecked")
        public DoubleColumnGoodsAdapter() {
            // Starts with no initial data list.
            super(null);
        }

        @Override
        protected void convert(BaseViewHolder helper, DmFruitGoodBean item) {
            bindGoodInfo(helper, item);
        }

        @NonNull
        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Each cell overrides the add-to-cart and item-click hooks only to attach
            // click-tracking annotations, and it reports the gather-order page value.
            final GoodsMakeUpBillCell cell = new GoodsMakeUpBillCell(mContext) {
                @AppClickEvent(eventCode = "231500002", eventName = "加入购物车", screenCode = "2315", screenName = "凑单页")
                @Override
                protected void onAdd2CartAction(View view) {
                    super.onAdd2CartAction(view);
                }

                @Override
                protected SensorPageValue getSensorPageValue() {
                    return SensorPageValue.GATHER_ORDER;
                }

                @AppClickEvent(city = @CityType(1),
                                eventCode = "231500001",
                                eventName = "商品列表",
                                screenCode = "2315",
                                screenName = "凑单页")
                @Override
                protected void onItemClick(View view) {
                    super.onItemClick(view);
                }
            };

            return new BaseViewHolder(cell);
        }

        @Override
        public int getItemCount() {
            //只需要显示双数个
            if (super.getItemCount() == 1) {
                return 1;
            }
            // Drops a trailing odd item so every row is full: 5 items report 4, 6 report 6 and 0
            // report 0, while a single item reports 1 so it is not hidden. This count also drives
            // the decoration's last-row check and the empty-list check in requestData.
            return super.getItemCount() - super.getItemCount() % 2;
        }

        protected void bindGoodInfo(BaseViewHolder helper, DmFruitGoodBean item) {
            // The cast holds because onCreateDefViewHolder wraps every holder around a
            // GoodsMakeUpBillCell.
            final GoodsMakeUpBillCell cell = (GoodsMakeUpBillCell) helper.itemView;
            cell.showDmFruitGoodInfo(item);
        }

    }

}
