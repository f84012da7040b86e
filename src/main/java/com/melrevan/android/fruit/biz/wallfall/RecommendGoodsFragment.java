/*
 * Shows a paged two-column staggered grid of recommended goods for one tab, with adverts mixed in
 * at fixed adapter positions. loadGoodsPage fetches a page and hands it to onGoodsLoaded. That
 * calls appendGoods, which uses buildGoodItems and insertAdIfDue to turn the goods into list items
 * and drops any goods SN already shown. Sold-out goods are held back across pages and appended
 * only when the last page arrives. The adapter's load-more callback drives each next request, and
 * when a page adds nothing but more pages exist, autoLoadMoreIfEmpty asks for the next page at
 * once.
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
import com.melrevan.android.app.http.entity.HttpResultEntity;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.GoodsLoadMoreView;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.api.FruitHomeRepository;
import com.melrevan.android.fruit.biz.apm.ActivityPriceListener;
import com.melrevan.android.fruit.biz.apm.ActivityPriceManager;
import com.melrevan.android.fruit.biz.apm.ActivityPriceNotifier;
import com.melrevan.android.fruit.biz.bean.AdvertBean;
import com.melrevan.android.fruit.biz.bean.WallFallResultDTO;
import com.melrevan.android.fruit.biz.databinding.FbFragmentHomeWallfallListBinding;
import com.melrevan.android.fruit.biz.shopcart.ShopCartUtils;
import com.melrevan.android.fruit.biz.wallfall.cell.AdvertItemCell;
import com.melrevan.android.fruit.biz.wallfall.cell.GlobalSendWaterfallFlowItemCell;
import com.melrevan.android.fruit.biz.wallfall.cell.GoodWallFallItemCell;
import com.melrevan.android.fruit.biz.wallfall.item.WallFallItem;
import com.melrevan.android.fruit.biz.widget.FruitMainBottomLayout;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.good.api.nestedscroll.ChildRecyclerView;
import com.melrevan.android.good.api.nestedscroll.NestedChildProvider;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public class RecommendGoodsFragment extends BaseDataBindingFragment<FbFragmentHomeWallfallListBinding> implements BaseQuickAdapter.RequestLoadMoreListener, ActivityPriceListener, WallFallIndexProvider, NestedChildProvider {

    /**
     * Adapter positions that take an advert, in order; adPositionIndex points at the next slot
     * still to fill.
     */
    private final int[] advertPositions = {0, 5, 8, 13, 16, 21, 24, 29, 32};
    private int adPositionIndex = 0;

    /**
     * Sold-out goods gathered from every page so far, kept until the last page so they sink to the
     * end of the list.
     */
    private final List<DmFruitGoodBean> soldOutGoods = new ArrayList<>();
    /**
     * Adverts from the first page's response, polled one per filled slot.
     */
    private final Queue<AdvertBean> adQueue = new LinkedList<>();
    /**
     * Goods SNs already placed, including the SN of every specification of a multi-spec good, so a
     * good repeated on a later page or already shown as a spec is skipped.
     */
    private final Set<String> addedGoodSns = new HashSet<>();

    private FruitMainBottomLayout bottomLayout;
    /**
     * Set from each recommend response before onGoodsLoaded runs; true once the server reports no
     * next page.
     */
    private boolean noMorePages;

    protected GoodListAdapter goodListAdapter;

    /**
     * Page to request next; buildGoodItems advances it only when more pages exist, and
     * onGoodsLoaded puts it back to 1 after the last page.
     */
    protected int mPageNum = 1;
    protected int mPageSize = 20;

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadGoodsPage();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fb_fragment_home_wallfall_list;
    }

    @Override
    public void initView() {
        super.initView();
        // Paired with unSubscribe in onDestroyView so the notifier stops calling this fragment
        // once its view is gone.
        ActivityPriceNotifier.getInstance().subscribe(this);

        binding.recyclerView.setLayoutManager(new L2RStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodListAdapter = new GoodListAdapter();
        binding.recyclerView.setAdapter(goodListAdapter);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(8.0F));
        // Load-more fires once binding reaches the last 10 rows, before the user sees the footer.
        goodListAdapter.setPreLoadNumber(10);
        goodListAdapter.setLoadMoreView(new GoodsLoadMoreView());
        goodListAdapter.setOnLoadMoreListener(this, binding.recyclerView);
    }

    @Override
    public final void onLoadMoreRequested() {
        // Passes the flag on so a subclass can choose what to load once the recommend pages run
        // out.
        requestNextPage(noMorePages);
    }

    protected void requestNextPage(boolean noMorePages) {
        // Past the last page nothing is requested here; the footer already shows the end state set
        // by loadMoreEnd.
        if (noMorePages) {
            return;
        }
        loadGoodsPage();
    }

    @Override
    public void onActivityPriceChange() {
        if (goodListAdapter != null) {
            // A full rebind makes bindItem look every good up again in the activity-price manager.
            goodListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ActivityPriceNotifier.getInstance().unSubscribe(this);
    }

    private final String[] tabEventCodes = {"210018001", "210015001", "210016001"};
    private final String[] tabEventNames = {"为你优选标题", "第一个商品瀑布流标题", "第二个商品瀑布流标题"};

    @Override
    @AppClickEvent(eventCode = "210018001", eventName = "为你优选标题", city = @CityType(1), screenCode = "2100", screenName = "首页")
    public void onSensorClickTab(View v) {
        // The annotation carries the codes for tab index 0; these entries put the current tab's
        // name and code into the event, so getWallFallIndex must stay within 0 to 2.
        Map<String, Object> info = SensorParams.createOrGetEmpty(v);
        info.put("element_name", tabEventNames[getWallFallIndex()]);
        info.put("element_code", tabEventCodes[getWallFallIndex()]);
    }

    public final void setBottomLayout(FruitMainBottomLayout bottomLayout) {
        this.bottomLayout = bottomLayout;
    }

    @Override
    public final int getWallFallIndex() {
        // Without a bottom layout, the fragment acts as the first tab, index 0.
        return bottomLayout != null ? bottomLayout.getCurrTabBean().getWallFallIndex() : 0;
    }

    private void loadGoodsPage() {
        // The fragment must be created with arguments, or getArguments returns null and this line
        // throws.
        String tabId = getArguments().getString("tabId");
        new FruitHomeRepository(getContext())
                .getStoreRecommendGoodsList(getWallFallIndex(), tabId, mPageNum, mPageSize, new HttpCallback<WallFallResultDTO>() {
                    @Override
                    public void onSuccess(WallFallResultDTO data, HttpResultEntity<WallFallResultDTO> dataHttpResultEntity) {
                        // A null body fails the load-more state so the footer can retry the same
                        // page.
                        if (data == null) {
                            goodListAdapter.loadMoreFail();
                            return;
                        }
                        // Adverts are taken only from page 1, so later responses never refill the
                        // queue.
                        if (mPageNum == 1) {
                            adQueue.addAll(data.getAdList());
                        }
                        boolean hasNextPage = dataHttpResultEntity.getPage().hasNextPage();
                        // Stored before onGoodsLoaded, which reads it to reset the page number;
                        // onLoadMoreRequested reads it later.
                        noMorePages = !hasNextPage;
                        onGoodsLoaded(data, hasNextPage);
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        FLogger.I.debug("HomeWallFallListFragment", error.getErrorMessage());
                        // mPageNum is left unchanged on failure, so a retry from the footer asks
                        // for the same page again.
                        goodListAdapter.loadMoreFail();
                    }
                });
    }

    protected void onGoodsLoaded(WallFallResultDTO data, boolean hasNextPage) {
        boolean isEmpty = appendGoods(data.getGoodsList(), hasNextPage);
        // After the last page the page number goes back to 1, so a follow-on paged source, as in
        // RecommendStoreShelvesGoodsFragment, starts from its first page.
        if (noMorePages) {
            mPageNum = 1;
        }
        autoLoadMoreIfEmpty(hasNextPage, isEmpty);
    }

    protected final void autoLoadMoreIfEmpty(boolean hasNextPage, boolean isEmpty) {
        // A page can add nothing when every good on it was sold out or a duplicate. In that case
        // no new row binds to trigger load-more, so the next load is triggered here.
        if (isEmpty && hasNextPage) {
            int pos = goodListAdapter.getData().size();
            // When rows exist, BaseQuickAdapter's private autoLoadMore is called through
            // reflection with the current size as the position; a failure there is only printed.
            // With an empty list there is nothing to bind, so the request is made directly.
            if (pos != 0) {
                // 通过反射触发适配器的自动加载更多
                try {
                    Method method = BaseQuickAdapter.class.getDeclaredMethod("autoLoadMore", int.class);
                    method.setAccessible(true);
                    method.invoke(goodListAdapter, pos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                onLoadMoreRequested();
            }
        }
    }

    /**
     * Returns true when nothing was added to the adapter. Example: a middle page of 20 goods that
     * are all sold out adds no rows, stores all 20 in soldOutGoods and returns true; the last page
     * then appends them after its own goods.
     */
    protected final synchronized boolean appendGoods(List<DmFruitGoodBean> goods, boolean hasNextPage) {
        List<WallFallItem> allItems = buildGoodItems(goods, hasNextPage);

        if (!hasNextPage) {
            int pos = goodListAdapter.getData().size();
            // 列表为空时在首位插入广告
            if (pos == 0) {
                // This adds something only if slot 0 is still free, which means buildGoodItems
                // placed no good, for example because every good was sold out. The advert then
                // goes ahead of the sold-out goods. If slot 0 was already filled, adPositionIndex
                // has moved on and nothing is added.
                insertAdIfDue(allItems, pos);
            }
            // 添加垫底的售罄商品到列表尾部
            for (DmFruitGoodBean item : soldOutGoods) {
                // Sold-out goods go through the same SN check, so one already listed, or seen on
                // two pages, is added once.
                if (addedGoodSns.add(item.getGoodsSn())) {
                    if (item.isMoreSpecGoods()) {
                        for (DmFruitGoodBean specGoodsItem : item.getSpecificationGoodsList()) {
                            addedGoodSns.add(specGoodsItem.getGoodsSn());
                        }
                    }
                    allItems.add(WallFallItem.createGood(item));
                }
            }
            // Cleared so the held goods are appended only once.
            soldOutGoods.clear();
        }

        if (!allItems.isEmpty()) {
            goodListAdapter.addData(allItems);
        }

        // loadMoreEnd shows the end footer and stops further load-more callbacks; loadMoreComplete
        // lets the next one fire.
        if (hasNextPage) {
            goodListAdapter.loadMoreComplete();
        } else {
            goodListAdapter.loadMoreEnd();
        }
        return allItems.isEmpty();
    }

    private List<WallFallItem> buildGoodItems(List<DmFruitGoodBean> goods, boolean hasNextPage) {
        List<DmFruitGoodBean> afterSplitGoods = new ArrayList<>();

        for (DmFruitGoodBean item : goods) {
            // Sold-out goods are set aside here rather than placed, whether or not this is the
            // last page.
            if (FruitGoodBizHandler.isRealSellOut(item)) {
                soldOutGoods.add(item);
            } else {
                afterSplitGoods.add(item);
            }
        }

        // The page number advances before any items are built, and only when the server reports
        // another page.
        if (hasNextPage) {
            mPageNum++;
        }

        List<WallFallItem> allItems = new ArrayList<>();
        // pos is the adapter position the next item will take, starting after the rows already
        // shown.
        int pos = goodListAdapter.getData().size();

        for (int i = 0; i < afterSplitGoods.size(); i++) {
            // 过滤一下重复的商品
            pos = insertAdIfDue(allItems, pos);
            DmFruitGoodBean item = afterSplitGoods.get(i);
            if (addedGoodSns.add(item.getGoodsSn())) {
                if (item.isMoreSpecGoods()) {
                    // 单品里把多规格的规格商品也记录
                    for (DmFruitGoodBean specGoodsItem : item.getSpecificationGoodsList()) {
                        addedGoodSns.add(specGoodsItem.getGoodsSn());
                    }
                }
                allItems.add(WallFallItem.createGood(item));
                // pos moves only for goods actually added; a skipped duplicate takes no position.
                pos++;
            }
            // Checked again after each good so an advert due right after the page's last good is
            // still placed.
            pos = insertAdIfDue(allItems, pos);
        }
        return allItems;
    }

    private int insertAdIfDue(List<WallFallItem> list, int pos) {
        // Tabs other than index 0 get an advert only at position 0; index 0 uses every slot in
        // advertPositions.
        if (getWallFallIndex() == 0 || pos <= 0) {
            if (adPositionIndex < advertPositions.length && advertPositions[adPositionIndex] == pos) {
                // With the queue empty, the slot index does not advance and pos comes back
                // unchanged.
                if (!adQueue.isEmpty()) {
                    AdvertBean advertBean = adQueue.poll();
                    // The slot index stored on the advert is read later by the click tracking to
                    // build the banner's name and code.
                    advertBean.setLocationIndex(adPositionIndex);
                    list.add(WallFallItem.createAd(advertBean));
                    adPositionIndex++;
                    pos++;
                }
            }
        }
        return pos;
    }

    protected class GoodListAdapter extends BaseQuickAdapter<WallFallItem, BaseViewHolder> {
        public GoodListAdapter() {
            super(null);
        }

        @Override
        public int getItemViewType(int position) {
            // Positions past the data belong to the load-more footer, whose type comes from the
            // base adapter.
            if (position < mData.size()) {
                return mData.get(position).getItemType();
            } else {
                return super.getItemViewType(position);
            }
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder vh = super.onCreateViewHolder(parent, viewType);
            // 加载更多视图占满整行
            if (viewType == LOADING_VIEW) {
                ViewGroup.LayoutParams lp = vh.itemView.getLayoutParams();
                if (lp instanceof L2RStaggeredGridLayoutManager.LayoutParams) {
                    ((L2RStaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            }
            return vh;
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            if (viewType == WallFallItem.TYPE_ADVERT) {
                // Advert cells report clicks with a name and code picked by the current tab index
                // and combined with the advert's slot index.
                return new BaseViewHolder(new AdvertItemCell(mContext) {
                    private final String[] bannerNames = {"首页为你优选广告位","第一个瀑布流广告位","第二个瀑布流广告位"};
                    private final String[] bannerCodes = {"2100090XX","210015002","210016002"};
                    @AppClickEvent(eventCode = "210014002", eventName = "首页为你优选广告位", city = @CityType(1), screenCode = "2100", screenName = "首页")
                    @Override
                    protected void onItemClick(View v) {
                        super.onItemClick(v);
                        Map<String, Object> info = SensorParams.createBanner(v, advertBean.getBannerID(), advertBean.getName());
                        info.put("element_name", bannerNames[RecommendGoodsFragment.this.getWallFallIndex()] + advertBean.getLocationIndex());
                        // For tab 0 the XX in the code is replaced by the slot index; the other
                        // two codes contain no XX and pass through unchanged.
                        info.put("element_code", bannerCodes[RecommendGoodsFragment.this.getWallFallIndex()].replace("XX", advertBean.getLocationIndex()));
                    }
                });
            } else if (viewType == WallFallItem.TYPE_GOOD) {
                return new BaseViewHolder(new GoodWallFallItemCell(mContext) {
                    private final String[] categoryNames = {"为你优选","第一个瀑布流","第二个瀑布流"};
                    private final String[] categoryCodes = {"210000007","210015004","210016004"};
                    private final String[] cartButtonNames = {"加入购物车","直接加购","直接加购"};
                    @AppClickEvent(eventCode = "210000007", eventName = "加入购物车", city = @CityType(1), screenCode = "2100", screenName = "首页")
                    @Override
                    protected void onAdd2CartAction(View v) {
                        super.onAdd2CartAction(v);
                        Map<String, Object> info = SensorParams.createOrGetEmpty(v);
                        info.put("category_name", categoryNames[RecommendGoodsFragment.this.getWallFallIndex()]);
                        // Goods that need a spec choice leave the element code and name out of the
                        // event.
                        if (!goodBean.isNeedChoiceForSensor()) {
                            info.put("element_code", categoryCodes[RecommendGoodsFragment.this.getWallFallIndex()]);
                            info.put("element_name", cartButtonNames[RecommendGoodsFragment.this.getWallFallIndex()]);
                        }
                    }

                    private final String[] detailEventCodes = {"210000006","210015003","210016003"};
                    private final String[] detailNames = {"为你优选商品图","商品图","商品图"};
                    @AppClickEvent(eventCode = "210000006", eventName = "为你优选商品图", city = @CityType(1), screenCode = "2100", screenName = "首页")
                    @Override
                    protected void onItemClick(View v) {
                        super.onItemClick(v);
                        Map<String, Object> info = SensorParams.createOrGetEmpty(v);
                        info.put("element_name", detailNames[RecommendGoodsFragment.this.getWallFallIndex()]);
                        info.put("element_code", detailEventCodes[RecommendGoodsFragment.this.getWallFallIndex()]);
                    }
                });
            } else if (viewType == WallFallItem.TYPE_B2C_GOOD) {
                return new BaseViewHolder(new GlobalSendWaterfallFlowItemCell(mContext));
            } else {
                return super.onCreateDefViewHolder(parent, viewType);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, WallFallItem item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder baseViewHolder, final WallFallItem item) {
            // Dispatch uses the holder's view type, which must match the cell class built for it
            // in onCreateDefViewHolder or the casts fail. Goods pass through the activity-price
            // manager and then ShopCartUtils before they are shown, together with the bound
            // position and the tab index.
            if (baseViewHolder.getItemViewType() == WallFallItem.TYPE_ADVERT) {
                ((AdvertItemCell) baseViewHolder.itemView).showAdvertInfo(item.getAdvertBean());
            } else if (baseViewHolder.getItemViewType() == WallFallItem.TYPE_GOOD) {
                ((GoodWallFallItemCell) baseViewHolder.itemView)
                        .showDmFruitGoodInfo(ShopCartUtils.findChoiceGoodInList(ActivityPriceManager.getInstance()
                                .get(item.getDmFruitGoodBean())), baseViewHolder.getBindingAdapterPosition(), getWallFallIndex());
            } else if (baseViewHolder.getItemViewType() == WallFallItem.TYPE_B2C_GOOD) {
                ((GlobalSendWaterfallFlowItemCell) baseViewHolder.itemView).showDmFruitGoodInfo(item.getDmFruitGoodBean());
            }
        }
    }

    // 获取子recycle
    @Override
    public ChildRecyclerView getCurrentChildRecyclerView() {
        // Null before the view is bound, so callers must handle a missing list.
        return binding == null ? null : binding.recyclerView;
    }
}
