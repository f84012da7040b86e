/*
 * Shows the goods found for a keyword as one flat list in a multi-type adapter and logs tracking
 * events for the page. doSearchByKeyword sends the request and then splitResultLists sorts each
 * good into in-stock or sold-out. The success callback then builds the rows in this order:
 * in-stock exact goods, the first sold-out good, a row with the count of remaining sold-out goods,
 * a "may be like" banner and the fuzzy goods. The count row rebuilds the list from the shared
 * searchResult when it is toggled. Between initView and onDestroyView the fragment is subscribed
 * to activity price changes, and each change rebinds every row.
 */
package com.melrevan.android.fruitbiz.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.apm.ActivityPriceManager;
import com.melrevan.android.fruit.biz.apm.ActivityPriceNotifier;
import com.melrevan.android.fruit.biz.apm.ActivityPriceListener;
import com.melrevan.android.fruit.biz.databinding.FbFragmentSearchResultBinding;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.shopcart.ShopCartUtils;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.fruitbiz.search.bean.SearchResultBean;
import com.melrevan.android.fruitbiz.search.presenter.SearchPresenter;
import com.melrevan.android.fruitbiz.search.widget.SearchFruitGoodCell;
import com.melrevan.android.fruitbiz.search.widget.SearchGlobalSendGoodsCell;
import com.melrevan.android.fruitbiz.search.widget.SearchSaleOutItemCell;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果展示
 */
public class SearchResultFragment extends BaseDataBindingFragment<FbFragmentSearchResultBinding>
        implements ActivityPriceListener {

    /**
     * Created in initView, so doSearchByKeyword and onActivityPriceChange must not run before
     * initView.
     */
    private SearchGoodListAdapter searchAdapter;
    /**
     * Holds the most recent successful result after splitting; the sold-out toggle rebuilds rows
     * from it and does nothing while it is null.
     */
    private SearchResultBean searchResult;
    /**
     * Referrer page sent with every search and click event; parseIntentValue makes it non-null.
     */
    private SensorPageValue pageValue;

    @Override
    protected void parseIntentValue(Bundle bundle) {
        super.parseIntentValue(bundle);
        // A missing "referrer" entry falls back to NONE, so tracking calls never receive null
        // here.
        pageValue = (SensorPageValue) bundle.getSerializable("referrer");
        if (pageValue == null) {
            pageValue = SensorPageValue.NONE;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fb_fragment_search_result;
    }


    @Override
    @TrackAppViewScreen(city = @CityType(1),
            value = @ScreenElement(screenCode = "2108", screenName = "搜索结果页"))
    public void initView() {
        super.initView();
        // Paired with unSubscribe in onDestroyView; subscribing here lets price changes reach
        // onActivityPriceChange while the view exists.
        ActivityPriceNotifier.getInstance().subscribe(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getTheActivity()));
        searchAdapter = new SearchGoodListAdapter();
        // Each search loads its whole result in one request, so the adapter's paging is marked
        // finished before any data is set.
        searchAdapter.loadMoreEnd(false);
        searchAdapter.bindToRecyclerView(binding.recyclerView);
        binding.shopCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AppClickEvent(
                    city = @CityType(1),
                    screenCode = "2108",
                    screenName = "搜索结果页",
                    eventCode = "210800003",
                    eventName = "购物车")
            public void onClick(View v) {
                // 仅用于点击埋点
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops price callbacks once the view is gone, so onActivityPriceChange does not touch a
        // destroyed list.
        ActivityPriceNotifier.getInstance().unSubscribe(this);
    }


    @Override
    public void onActivityPriceChange() {
        // A full rebind is needed because bindItem reads each DM_GOOD row's bean through
        // ActivityPriceManager, so every visible good picks up the new activity price.
        searchAdapter.notifyDataSetChanged();
    }

    public void doSearchByKeyword(final String keyword, final int sortType) {
        // Clears the previous rows right away so old results are not shown while the new request
        // is in flight.
        searchAdapter.setNewData(null);
        final SearchPresenter mvp = new SearchPresenter(getTheActivity());
        // The keyword passes through StringUtils.replaceAll before the request, but tracking at
        // the end of onSuccess receives the keyword as given.
        mvp.getSearchGoodByKeyWord(StringUtils.replaceAll(keyword), new HttpCallback<SearchResultBean>() {
            @Override
            public void onSuccess(SearchResultBean dataBean) {
                binding.defaultPageView.hideDefaultPage();
                // A null body is treated as an empty result, so the rest of onSuccess never sees
                // null.
                if (dataBean == null) {
                    dataBean = new SearchResultBean();
                }
                // Must run before any getSafe... list is read below, because it fills the
                // in-stock, sold-out and may-be-like lists from the raw exact and fuzzy lists.
                splitResultLists(dataBean);
                searchResult = dataBean;

                // Headers and footers from an earlier search are removed first; without this,
                // repeated searches would stack empty notices and slogans.
                searchAdapter.removeAllHeaderView();
                searchAdapter.removeAllFooterView();

                if (dataBean.isSearchEmpty()) {
                    // This header sits above every data row, which is why trackItemClick subtracts
                    // the header count from the clicked position.
                    View emptyHeaderView = LayoutInflater.from(getTheActivity())
                            .inflate(R.layout.fb_layout_search_empty_data, null);
                    searchAdapter.addHeaderView(emptyHeaderView);
                }
                List<SearchResultBean.MultiDmSearchItemBean> allResult = dataBean.getSafeUnSaleOutList();
                //添加slogan
                if ((dataBean.getSearchResultList().size() + dataBean.getSafeFuzzySearchList().size()) > 0) {
                    View item = createBottomSlogan(R.mipmap.fb_bg_bottom_slogen);
                    searchAdapter.addFooterView(item, 1);
                }
                // The cart view is given the number of in-stock exact goods plus all fuzzy goods.
                binding.shopCartView.checkVisibility(allResult.size() + dataBean.getSafeFuzzySearchList().size());
                //添加查看全部缺货商品
                List<SearchResultBean.MultiDmSearchItemBean> saleOutList = dataBean.getSafeSaleOutList();
                if (saleOutList.size() > 0) {
                    // Only the first sold-out exact good is shown directly; for example, with 3
                    // sold-out goods, one moves into the rows here and 2 remain for the count row.
                    allResult.add(saleOutList.remove(0));
                }
                if (saleOutList.size() > 0) {
                    // The count row is added only if sold-out goods remain after the first was
                    // moved; with exactly 1 sold-out good, no count row appears.
                    allResult.add(new SearchResultBean.MultiDmSearchItemBean(saleOutList.size(), false));
                }
                //添加猜你想找的商品
                if (dataBean.getSafeMayBeLikeList().size() > 0) {
                    // Placeholder row in front of the fuzzy goods; onCreateDefViewHolder gives any
                    // view type other than the three goods and sold-out types the "may be like"
                    // banner.
                    allResult.add(new SearchResultBean.MultiDmSearchItemBean());
                    allResult.addAll(dataBean.getSafeMayBeLikeList());
                }
                // Stores sortType with the data, so click tracking reports the sort order that
                // produced these rows.
                searchAdapter.setNewData(allResult, sortType);
                SearchSensorTracker.trackSearch(keyword, sortType, !dataBean.isSearchEmpty(), pageValue);
            }

            @Override
            public void onFail(int errorCode, HttpError httpError) {
                FLogger.I.debug("SearchResultFragment", httpError.getErrorMessage());
                // Retry runs the same search again with the same keyword and sort type.
                binding.defaultPageView.showNetDisConnectPage(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doSearchByKeyword(keyword, sortType);
                    }
                });
            }
        });

    }

    /**
     * Builds the footer image: full width, 31dp tall, with the drawable centred and not cropped.
     */
    private View createBottomSlogan(int id) {

        ImageView imageView = new ImageView(getActivity());
        int height = ScreenUtils.dp2px(getAppContext(), 31);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                height);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(id);
        return imageView;
    }

    /**
     * Wraps goods in list items and keeps the order from the response. Exact goods are split into
     * in-stock and sold-out lists. Fuzzy goods go into one list with in-stock goods first, so
     * fuzzy [A sold out, B, C sold out, D] becomes [B, D, A, C].
     */
    private void splitResultLists(SearchResultBean resultBean) {
        List<SearchResultBean.MultiDmSearchItemBean> unSaleOutList = new ArrayList<>();
        List<SearchResultBean.MultiDmSearchItemBean> saleOutList = new ArrayList<>();
        for (DmFruitGoodBean item : resultBean.getSafeAccurateSearchList()) {
            if (FruitGoodBizHandler.isRealSellOut(item)) {
                saleOutList.add(new SearchResultBean.MultiDmSearchItemBean(item));
            } else {
                unSaleOutList.add(new SearchResultBean.MultiDmSearchItemBean(item));
            }
        }
        resultBean.setSaleOutList(saleOutList);
        resultBean.setUnSaleOutList(unSaleOutList);

        List<SearchResultBean.MultiDmSearchItemBean> mayBeLikeList = new ArrayList<>();
        List<SearchResultBean.MultiDmSearchItemBean> fuzzySellOut = new ArrayList<>();
        for (DmFruitGoodBean item : resultBean.getSafeFuzzySearchList()) {
            if (!FruitGoodBizHandler.isRealSellOut(item)) {
                mayBeLikeList.add(new SearchResultBean.MultiDmSearchItemBean(item));
            } else {
                fuzzySellOut.add(new SearchResultBean.MultiDmSearchItemBean(item));
            }
        }
        mayBeLikeList.addAll(fuzzySellOut);
        resultBean.setMayBeLikeList(mayBeLikeList);

    }

    /**
     * 埋点
     */
    private void trackItemClick(int position, int sortType) {
        // Reads the keyword from the host when it is a SearchMainActivity and uses an empty string
        // otherwise.
        String keyword = getActivity() instanceof SearchMainActivity ? ((SearchMainActivity) getActivity()).getSearchKeyWord() : "";
        position -= searchAdapter.getHeaderLayoutCount(); // the "no exact match" header row holds no good
        // Rows built without a good, such as the count row or banner, return a null bean and are
        // not tracked.
        DmFruitGoodBean goodBean = searchAdapter.getData().get(position).getGoodBean();
        if (goodBean != null) {
            SearchSensorTracker.trackSearchResultClick(keyword, sortType, position, goodBean, pageValue);
        }
    }

    //===================================== 适配器 ==========================================
    private class SearchGoodListAdapter extends BaseMultiItemQuickAdapter<SearchResultBean.MultiDmSearchItemBean, BaseViewHolder> {

        /**
         * Sort type of the shown search, passed with every good click event; the diff path in
         * onSaleOutToggled leaves it unchanged.
         */
        private int sortType;

        public SearchGoodListAdapter() {
            // Starts with no data; rows arrive only through setNewData after a search.
            super(null);
        }

        public void setNewData(List<SearchResultBean.MultiDmSearchItemBean> data, int sortType) {
            super.setNewData(data);
            this.sortType = sortType;
        }

        /**
         * Picks a cell by view type. The two good cells report add-to-cart and item clicks for
         * tracking. The count row rebuilds the list on toggle. Any other type becomes the banner.
         */
        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

            if (viewType == SearchResultBean.DM_GOOD) {
                return new BaseViewHolder(new SearchFruitGoodCell(mContext) {
                    @Override
                    @AppClickEvent(
                            city = @CityType(1),
                            screenCode = "2108",
                            screenName = "搜索结果页",
                            eventCode = "210800002",
                            eventName = "加入购物车")
                    protected void onAdd2CartAction(View view) {
                        super.onAdd2CartAction(view);
                        // Calls the base handler first, then tracks the click with the cell's
                        // position and the adapter's current sort type.
                        trackItemClick(mPosition, sortType);
                    }

                    @Override
                    @AppClickEvent(
                            city = @CityType(1),
                            screenCode = "2108",
                            screenName = "搜索结果页",
                            eventCode = "210800001",
                            eventName = "商品列表")
                    protected void onItemClick(View view) {
                        super.onItemClick(view);
                        trackItemClick(mPosition, sortType);
                    }
                });
            } else if (viewType == SearchResultBean.DM_B2C) {
                return new BaseViewHolder(new SearchGlobalSendGoodsCell(mContext) {
                    @Override
                    @AppClickEvent(
                            city = @CityType(1),
                            screenCode = "2108",
                            screenName = "搜索结果页",
                            eventCode = "210800002",
                            eventName = "加入购物车")
                    protected void onAdd2CartAction(View view) {
                        super.onAdd2CartAction(view);
                        // Tracked the same way as the DM_GOOD cell, with the same event codes.
                        trackItemClick(mPosition, sortType);
                    }

                    @Override
                    @AppClickEvent(
                            city = @CityType(1),
                            screenCode = "2108",
                            screenName = "搜索结果页",
                            eventCode = "210800001",
                            eventName = "商品列表")
                    protected void onItemClick(View view) {
                        super.onItemClick(view);
                        trackItemClick(mPosition, sortType);
                    }
                });
            } else if (viewType == SearchResultBean.DM_SALE_OUT_MERGE) {
                return new BaseViewHolder(new SearchSaleOutItemCell(mContext) {
                    @Override
                    protected void onSaleOutToggled(View view, boolean isExpand) {
                        // The toggle needs the split lists from a successful search; before one,
                        // it is ignored.
                        if (searchResult == null) {
                            return;
                        }

                        List<SearchResultBean.MultiDmSearchItemBean> list;
                        // Expanding starts from getSearchResultList(). Collapsing starts from the
                        // in-stock exact goods plus the first sold-out good, the same order
                        // onSuccess builds.
                        if (isExpand) {
                            list = searchResult.getSearchResultList();
                        } else {
                            list = searchResult.getSafeUnSaleOutList();
                            List<SearchResultBean.MultiDmSearchItemBean> salesOut = searchResult.getSafeSaleOutList();
                            if (salesOut.size() > 0) {
                                list.add(salesOut.remove(0));
                            }
                        }
                        // The count row is rebuilt with the given isExpand flag and the sold-out
                        // list size minus one.
                        list.add(new SearchResultBean.MultiDmSearchItemBean(searchResult.getSafeSaleOutList().size() - 1, isExpand));
                        // The banner and fuzzy goods go back at the end, in the same order as the
                        // first display.
                        if (searchResult.getSafeMayBeLikeList().size() > 0) {
                            list.add(new SearchResultBean.MultiDmSearchItemBean());
                            list.addAll(searchResult.getSafeMayBeLikeList());
                        }

                        if (!isExpand) { //去掉缺货商品,执行动画效果
                            // Collapsing goes through a diff so the removed sold-out rows animate
                            // out instead of the whole list jumping.
                            searchAdapter.setNewDiffData(new BaseQuickDiffCallback<SearchResultBean.MultiDmSearchItemBean>(list) {
                                @Override
                                protected boolean areItemsTheSame(@NonNull SearchResultBean.MultiDmSearchItemBean oldItem,
                                                                  @NonNull SearchResultBean.MultiDmSearchItemBean newItem) {
                                    // Two rows count as the same item whenever their view types
                                    // match; the goods themselves are compared in
                                    // areContentsTheSame.
                                    return isSameItemType(oldItem, newItem);
                                }

                                @Override
                                protected boolean areContentsTheSame(@NonNull SearchResultBean.MultiDmSearchItemBean oldItem,
                                                                     @NonNull SearchResultBean.MultiDmSearchItemBean newItem) {
                                    return isSameContent(oldItem, newItem);
                                }

                                protected boolean isSameItemType(SearchResultBean.MultiDmSearchItemBean item1,
                                                                 SearchResultBean.MultiDmSearchItemBean item2) {
                                    return item1.getItemType() == item2.getItemType();
                                }

                                protected boolean isSameContent(SearchResultBean.MultiDmSearchItemBean item1,
                                                                SearchResultBean.MultiDmSearchItemBean item2) {
                                    // Types 1 and 2 count as equal when their goodsSn values
                                    // match. Types 3 and 4 always count as equal. Rows of
                                    // different types never count as equal.
                                    if (item1.getItemType() == 1
                                            && item2.getItemType() == 1) {
                                        return TextUtils.equals(item1.getGoodBean().getGoodsSn(), item2.getGoodBean().getGoodsSn());
                                    } else if (item1.getItemType() == 2
                                            && item2.getItemType() == 2) {
                                        return TextUtils.equals(item1.getGoodBean().getGoodsSn(), item2.getGoodBean().getGoodsSn());
                                    } else if (item1.getItemType() == 3
                                            && item2.getItemType() == 3) {
                                        return true;
                                    } else if (item1.getItemType() == 4
                                            && item2.getItemType() == 4) {
                                        return true;
                                    } else {
                                        return false;
                                    }
                                }
                            });
                        } else {
                            // Expanding replaces the data without a diff and keeps the current
                            // sort type.
                            searchAdapter.setNewData(list, sortType);
                            if (searchResult.getSafeUnSaleOutList().size() > 0) {
                                // Scrolls to the data index of the last in-stock exact good,
                                // keeping the point where the sold-out goods start in view.
                                searchAdapter.getRecyclerView().scrollToPosition(
                                        searchResult.getSafeUnSaleOutList().size() - 1);
                            }
                        }
                    }
                });
            } else {
                return new BaseViewHolder(createMayBeLikeView());
            }

        }

        /**
         * Banner row: full width, 30dp tall, with a 32dp top margin to separate it from the exact
         * results above.
         */
        private View createMayBeLikeView() {
            ImageView item = new ImageView(getActivity());
            int height = AppContextHolder.INSTANCE.dip2px(30);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    height);
            params.topMargin = AppContextHolder.INSTANCE.dip2px(32);
            item.setLayoutParams(params);
            item.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            item.setImageResource(R.mipmap.fb_icon_may_be_like);
            return item;
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchResultBean.MultiDmSearchItemBean item) {
            // All binding goes through bindItem, which picks the view type from the holder, not
            // from the item.
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, SearchResultBean.MultiDmSearchItemBean item) {
            switch (helper.getItemViewType()) {
                case SearchResultBean.DM_GOOD: {
                    DmFruitGoodBean bean = item.getGoodBean();
                    SearchFruitGoodCell cell = (SearchFruitGoodCell) helper.itemView;
                    // Each plain good is read through ActivityPriceManager, so rebinding after a
                    // price notice shows the current activity price.
                    DmFruitGoodBean dmFruitGoodBean = ActivityPriceManager.getInstance().get(bean);
                    // Multi-spec goods show the bean from ActivityPriceManager as is; other goods
                    // first go through ShopCartUtils.findChoiceGoodInList.
                    if (bean.isMultiSpecGoods()) {
                        cell.showDmFruitGoodInfo(dmFruitGoodBean, helper.getBindingAdapterPosition());
                    } else {
                        cell.showDmFruitGoodInfo(ShopCartUtils.findChoiceGoodInList(dmFruitGoodBean),
                                helper.getBindingAdapterPosition());
                    }
                    break;
                }
                case SearchResultBean.DM_B2C: {
                    DmFruitGoodBean bean = item.getGoodBean();
                    SearchGlobalSendGoodsCell cell = (SearchGlobalSendGoodsCell) helper.itemView;
                    // B2C goods are given their adapter position before display and are shown
                    // without the activity price lookup.
                    cell.setPosition(helper.getBindingAdapterPosition());
                    cell.showDmFruitGoodInfo(false, bean);
                    break;
                }
                case SearchResultBean.DM_SALE_OUT_MERGE:
                    SearchSaleOutItemCell cell = (SearchSaleOutItemCell) helper.itemView;
                    // The count and expanded flag set here come from the row built in onSuccess or
                    // onSaleOutToggled.
                    cell.setSaleOutGoodsInfo(item.getSaleOutCount(), item.isOpenSaleOutGoodList());
                    break;
                default:
                    break;
            }
        }

    }
}
