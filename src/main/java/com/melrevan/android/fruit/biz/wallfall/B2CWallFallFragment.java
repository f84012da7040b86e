/*
 * Shows goods in a two-column staggered waterfall that loads page by page, with adverts from the
 * first response mixed in at fixed list positions. initView builds the request object, layout
 * manager and adapter that loadGoodList then uses. loadGoodList runs once on lazy init and again
 * on each load-more request. mPageNum, fbIndex and advertQueue carry over between responses, so
 * later pages continue the ad slots and paging that earlier pages began.
 */
package com.melrevan.android.fruit.biz.wallfall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.L2RStaggeredGridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.GoodsLoadMoreView;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.api.ApolloTipsRequest;
import com.melrevan.android.fruit.biz.bean.AdvertBean;
import com.melrevan.android.fruit.biz.databinding.FbFragmentB2cWallfallBinding;
import com.melrevan.android.fruit.biz.shopcart.ShopCartUtils;
import com.melrevan.android.fruit.biz.wallfall.cell.AdvertItemCell;
import com.melrevan.android.fruit.biz.wallfall.cell.GlobalSendWaterfallFlowItemCell;
import com.melrevan.android.fruit.biz.wallfall.item.WallFallItem;
import com.melrevan.android.fruitbiz.b2c.bean.B2CDataInfo;
import com.melrevan.android.good.api.nestedscroll.ChildRecyclerView;
import com.melrevan.android.good.api.nestedscroll.NestedChildProvider;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class B2CWallFallFragment extends BaseDataBindingFragment<FbFragmentB2cWallfallBinding> implements BaseQuickAdapter.RequestLoadMoreListener,
        WallFallIndexProvider, NestedChildProvider {

    /**
     * Number of goods asked for in each request.
     */
    private int mPageSize = 12;
    /**
     * One-based page to request next; page 1 replaces the list. It only advances after a
     * successful page that reports more data, so a failed page is requested again.
     */
    private int mPageNum = 1;
    private ApolloTipsRequest b2cRepository;
    /**
     * Absolute list indices, counting both ads and goods, where ads go; fbIndex is the next unused
     * slot.
     */
    private int[] advertPositions = {0, 5, 8, 13, 16};
    private int fbIndex = 0;
    /**
     * Filled only from the first page's ad list and drained in order as slots are reached.
     */
    private Queue<AdvertBean> advertQueue = new LinkedList<>();
    protected B2CWallFallListAdapter listAdapter;

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadGoodList();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fb_fragment_b2c_wallfall;
    }

    @Override
    public void initView() {
        super.initView();
        b2cRepository = new ApolloTipsRequest(getContext());
        // Two columns scrolling vertically.
        binding.recyclerView.setLayoutManager(new L2RStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration((float) 8));

        listAdapter = new B2CWallFallListAdapter();
        binding.recyclerView.setAdapter(listAdapter);
        // Reaching the end of the list calls onLoadMoreRequested on this fragment.
        listAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        listAdapter.setLoadMoreView(new GoodsLoadMoreView());

    }

    /**
     * 请求、处理 、填充列表数据
     */
    private void loadGoodList() {
        b2cRepository.getB2CGoodList(true, mPageNum, mPageSize, new HttpCallback<B2CDataInfo>() {
            @Override
            public void onSuccess(B2CDataInfo requestBean) {
                // A null body counts as a failed load, and mPageNum is left unchanged.
                if (null == requestBean) {
                    listAdapter.loadMoreFail();
                    return;
                }

                // Only the first page's ads are queued, so later pages reuse what remains of that
                // queue.
                if (mPageNum == 1) {
                    advertQueue.addAll(requestBean.getAdList());
                }

                List<WallFallItem> displayList = new ArrayList<>();

                List<DmFruitGoodBean> dataList = requestBean.getItems();
                // Counting starts after the rows already shown, so slot positions stay absolute
                // across pages.
                int currentIndex = listAdapter.getData().size();
                for (int i = 0; i < dataList.size(); i++) {
                    // An ad is only placed just before a good. With 12 goods and five queued ads,
                    // page 1 puts ads at 0, 5, 8 and 13 and ends with 16 rows, so page 2 starts at
                    // index 16 and its first row is the last ad.
                    if (fbIndex < advertPositions.length && advertPositions[fbIndex] == currentIndex && !advertQueue.isEmpty()) {
                        AdvertBean advertBean = advertQueue.poll();
                        // Records the slot's order (0 to 4), not its list index.
                        advertBean.setLocationIndex(fbIndex);// 根据实际放置位置进行纠正
                        displayList.add(WallFallItem.createAd(advertBean));
                        fbIndex++;
                        currentIndex++;
                    }
                    displayList.add(WallFallItem.createGood(dataList.get(i)));
                    currentIndex++;
                }
                // Page 1 replaces any earlier content; later pages append.
                if (mPageNum == 1) {
                    listAdapter.setNewData(displayList);
                } else {
                    listAdapter.addData(displayList);
                }
                // With more data the footer resets and the page advances; otherwise the footer
                // shows its end state.
                if (requestBean.isHasNext()) {
                    listAdapter.loadMoreComplete();
                    mPageNum++;
                } else {
                    listAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFail(int httpRequestWhat, HttpError httpError) {
                FLogger.I.debug("B2CWallFallFragment", httpError.getErrorMessage());
                listAdapter.loadMoreFail();
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        loadGoodList();
    }

    @Override
    public ChildRecyclerView getCurrentChildRecyclerView() {
        // Returns null while there is no bound view.
        if (null == binding) {
            return null;
        }
        return binding.recyclerView;
    }

    // 点击埋点由 @AppClickEvent 切面上报
    @Override
    @AppClickEvent(city = @CityType(1), eventCode = "210024001", eventName = "全国送商品瀑布流tab", screenCode = "2100", screenName = "首页")
    public void onSensorClickTab(View view) {
    }

    /**
     * Maps each WallFallItem's type to an advert cell or a goods cell and fills it.
     */
    protected class B2CWallFallListAdapter extends BaseQuickAdapter<WallFallItem, BaseViewHolder> {
        public B2CWallFallListAdapter() {
            // Starts empty; rows arrive through setNewData and addData.
            super(null);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, WallFallItem wallFallItem) {
            bindItem(baseViewHolder, wallFallItem);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            if (viewType == WallFallItem.TYPE_ADVERT) {
                return new BaseViewHolder(new AdvertItemCell(mContext));
            } else if (viewType == WallFallItem.TYPE_B2C_GOOD) {
                // This subclass only adds click-event annotations and passes each call to the
                // parent cell.
                return new BaseViewHolder(new GlobalSendWaterfallFlowItemCell(mContext) {
                    @Override
                    @AppClickEvent(city = @CityType(1), eventCode = "210024003", eventName = "直接加购", screenCode = "2100", screenName = "首页")
                    protected void onAdd2CartAction(View clickView) {
                        super.onAdd2CartAction(clickView);
                    }

                    @Override
                    @AppClickEvent(city = @CityType(1), eventCode = "210024002", eventName = "全国送商品图", screenCode = "2100", screenName = "首页")
                    protected void onItemClick(View clickView) {
                        super.onItemClick(clickView);
                    }
                });
            } else {
                // Any other type, such as the load-more footer, gets the library's default holder.
                return super.onCreateDefViewHolder(parent, viewType);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Positions past the data belong to the footer and get the library's own view type.
            if (position < mData.size()) {
                return mData.get(position).getItemType();
            }
            return super.getItemViewType(position);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
            // The footer spans both columns so it sits below the whole grid, not inside one
            // column.
            if (viewType == LOADING_VIEW) {
                ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
                if (layoutParams instanceof L2RStaggeredGridLayoutManager.LayoutParams) {
                    ((L2RStaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                }
            }
            return viewHolder;
        }

        /**
         * The casts rely on onCreateDefViewHolder building an AdvertItemCell or a
         * GlobalSendWaterfallFlowItemCell for each type. A good is passed through
         * ShopCartUtils.findChoiceGoodInList before it is shown.
         */
        protected void bindItem(BaseViewHolder baseViewHolder, WallFallItem bean) {
            if (baseViewHolder.getItemViewType() == WallFallItem.TYPE_ADVERT) {
                ((AdvertItemCell) baseViewHolder.itemView).showAdvertInfo(bean.getAdvertBean());
            } else if (baseViewHolder.getItemViewType() == WallFallItem.TYPE_B2C_GOOD) {
                ((GlobalSendWaterfallFlowItemCell) baseViewHolder.itemView).showDmFruitGoodInfo(ShopCartUtils.findChoiceGoodInList(
                        bean.getDmFruitGoodBean()));
            }

        }
    }

}
