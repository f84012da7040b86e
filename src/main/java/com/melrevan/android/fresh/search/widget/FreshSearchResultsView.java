/*
 * Shows goods search results in a list that stays hidden until a search starts. doSearchByKeyword
 * asks FreshSearchModel for results, and classifyGoods splits exact matches into in-stock and
 * sold-out lists and puts in-stock fuzzy matches first. The success callback then flattens these
 * into one row list: in-stock goods, the first sold-out good, a toggle row for the rest, then the
 * may-be-like goods. The last result bean is kept in a field so the toggle row can rebuild the
 * list when tapped. The inner adapter keeps the keyword, source type and referrer page for click
 * tracking.
 */
package com.melrevan.android.fresh.search.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.search.SearchTracker;
import com.melrevan.android.fresh.search.bean.FreshSearchResultBean;
import com.melrevan.android.fresh.search.cell.FreshSearchResultsGoodsCell;
import com.melrevan.android.fresh.search.model.FreshSearchModel;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.utils.StringUtils;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshSearchResultsViewBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FreshSearchResultsView extends FrameLayout
        implements OnLoadMoreListener, OnRefreshListener {

    private FreshSearchResultsViewBinding binding;
    private SearchGoodsListAdapter goodsListAdapter;
    private FreshSearchModel searchModel;
    /**
     * Holds the last successful result so a toggle tap can rebuild the rows from it; it stays null
     * until the first success, and until then a toggle tap does nothing.
     */
    private FreshSearchResultBean searchResultBean;

    public FreshSearchResultsView(Context context) {
        this(context, null);
    }

    public FreshSearchResultsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreshSearchResultsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Hidden until doSearchByKeyword runs; this call happens before the adapter exists, which
        // is why the setVisibility override checks the adapter for null.
        setVisibility(GONE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_search_results_view, this, true);
        searchModel = new FreshSearchModel(context);
        initViews(context);
    }

    private void initViews(Context context) {
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Load-more and refresh gestures are both switched off, which matches the empty listener
        // bodies below.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        goodsListAdapter = new SearchGoodsListAdapter();
        goodsListAdapter.bindToRecyclerView(binding.recyclerView);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {}

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {}

    /**
     * Hiding the view also drops footers such as the slogan, so a later search does not start with
     * the previous search's footer.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == GONE) {
            if (goodsListAdapter != null) {
                goodsListAdapter.removeAllFooterView();
            }
        }
    }

    /**
     * Builds a full-width image row 31dp tall with the image centred inside it, used as the bottom
     * slogan footer.
     */
    private View createSloganView(@DrawableRes int resId) {
        ImageView imageView = new ImageView(getContext());
        int sloganHeight = AppContextHolder.INSTANCE.dip2px(31.0F);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sloganHeight));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(resId);
        return imageView;
    }

    /**
     * The keyword is cleaned with StringUtils.replaceAll only for the request, while the raw
     * keyword, sourceType and referrerPage are captured by the callback and passed to the adapter
     * and SearchTracker.
     */
    public void doSearchByKeyword(final String keyword, final int sourceType, final ReferrerPageValue referrerPage) {
        setVisibility(VISIBLE);
        searchModel.searchGoodsList(StringUtils.replaceAll(keyword), new HttpCallback<FreshSearchResultBean>() {
            @Override
            public void onSuccess(FreshSearchResultBean searchResultBean) {
                // Headers and footers from an earlier result are cleared first so they do not pile
                // up across searches; a null result is handled as an empty bean.
                goodsListAdapter.removeAllHeaderView();
                goodsListAdapter.removeAllFooterView();
                if (searchResultBean  == null) {
                    searchResultBean = new FreshSearchResultBean();
                }
                classifyGoods(searchResultBean);

                FreshSearchResultsView.this.searchResultBean = searchResultBean;
                // An empty search adds a header row, which shifts adapter positions by one;
                // trackItemClick subtracts it again.
                if (searchResultBean.isSearchEmpty()) {
                    goodsListAdapter.addHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.gpf_p_search_layout_search_empty_data, null));
                }

                List<FreshSearchResultBean.MultiDmFreshGoodBean> newGoodBeans = searchResultBean.getSafeUnSaleOutList();

                // The count is taken before any sold-out goods are appended, so the layout is
                // shown only when there is at least one in-stock exact match or any fuzzy match.
                if (newGoodBeans.size() + searchResultBean.getSafeMayBeLikeList().size() > 0) {
                    binding.shopCartLeftNumberLayout.setVisibility(VISIBLE);
                } else {
                    binding.shopCartLeftNumberLayout.setVisibility(GONE);
                }

                // Example: 3 in-stock and 3 sold-out exact matches plus 2 fuzzy matches give 3
                // goods, 1 sold-out good, a toggle entry counting the remaining 2, a marker entry
                // and 2 fuzzy goods, 8 rows in all. remove(0) takes the first sold-out good out of
                // the stored list, so that list then holds only the hidden ones.
                List<FreshSearchResultBean.MultiDmFreshGoodBean> saleOutList = searchResultBean.getSafeSaleOutList();
                if (saleOutList.size() > 0) {
                    newGoodBeans.add(saleOutList.remove(0));
                }
                if (saleOutList.size() > 0) {
                    // The (count, flag) entry becomes the toggle row, read back in bindItem
                    // through getSaleOutCount and isOpenSaleOutGoodList; false starts it
                    // collapsed.
                    newGoodBeans.add(new FreshSearchResultBean.MultiDmFreshGoodBean(saleOutList.size(), false));
                }
                if (searchResultBean.getSafeMayBeLikeList().size() > 0) {
                    // The no-argument entry marks where the may-be-like goods begin.
                    newGoodBeans.add(new FreshSearchResultBean.MultiDmFreshGoodBean());
                    newGoodBeans.addAll(searchResultBean.getSafeMayBeLikeList());
                }

                if (searchResultBean.getSearchResultList().size() + searchResultBean.getSafeMayBeLikeList().size() > 0) {
                    // The slogan footer goes in at index 1 of the footer area whenever there are
                    // any results or suggestions.
                    goodsListAdapter.addFooterView(createSloganView(R.mipmap.gpf_bg_bottom_slogen), 1);
                }

                // The search context is handed over together with the rows because click tracking
                // reads it later.
                goodsListAdapter.setNewData(newGoodBeans, keyword, sourceType, referrerPage);
                SearchTracker.trackSearch(keyword, sourceType, searchResultBean.getSearchResultList().size() > 0, referrerPage);
            }

            @Override
            public void onFail(int errorCode, HttpError error) {
                // On failure the rows are cleared, but no empty-state header is added and the
                // result bean from an earlier search stays in the field.
                goodsListAdapter.removeAllFooterView();
                goodsListAdapter.setNewData(null, keyword, sourceType, referrerPage);
            }
        });
    }

    /**
     * Wraps each exact match in a new MultiDmFreshGoodBean and sorts it into the sold-out or
     * in-stock list by FreshGoodBizHandler.isRealSellOut. Fuzzy matches become the may-be-like
     * list with in-stock goods first: fuzzy goods A (sold out), B, C give B, C, A. Order within
     * each group follows the source list.
     */
    private void classifyGoods(FreshSearchResultBean searchResultBean) {
        List<FreshSearchResultBean.MultiDmFreshGoodBean> unSaleOutList = new ArrayList<>();
        List<FreshSearchResultBean.MultiDmFreshGoodBean> saleOutList = new ArrayList<>();
        for (DmFreshGoodBean goodBean : searchResultBean.getSafeAccurateSearchList()) {
             if (FreshGoodBizHandler.isRealSellOut(goodBean)) {
                 saleOutList.add(new FreshSearchResultBean.MultiDmFreshGoodBean(goodBean));
             } else {
                 unSaleOutList.add(new FreshSearchResultBean.MultiDmFreshGoodBean(goodBean));
             }
        }
        searchResultBean.setSaleOutList(saleOutList);
        searchResultBean.setUnSaleOutList(unSaleOutList);

        // New lists are needed because the bean now holds the first pair; reusing them would mix
        // exact and fuzzy goods.
        unSaleOutList = new ArrayList<>();
        saleOutList = new ArrayList<>();
        for (DmFreshGoodBean goodBean : searchResultBean.getSafeFuzzySearchList()) {
            if (FreshGoodBizHandler.isRealSellOut(goodBean)) {
                saleOutList.add(new FreshSearchResultBean.MultiDmFreshGoodBean(goodBean));
            } else {
                unSaleOutList.add(new FreshSearchResultBean.MultiDmFreshGoodBean(goodBean));
            }
        }
        unSaleOutList.addAll(saleOutList);
        searchResultBean.setMayBeLikeList(unSaleOutList);
    }

    /**
     * Multi-type adapter: type 0 is a goods cell, 2 is the sold-out toggle row and 3 is the
     * may-be-like header image; any other type falls back to the base adapter.
     */
    private class SearchGoodsListAdapter extends BaseMultiItemQuickAdapter<FreshSearchResultBean.MultiDmFreshGoodBean, BaseViewHolder> {
        private int sourceType;
        // 搜索关键词
        private String keyword;
        private ReferrerPageValue referrerPage;

        public SearchGoodsListAdapter() {
            // Starts with no data; rows arrive through setNewData.
            super(null);
        }

        /**
         * Replaces the rows and stores the search context used by trackItemClick and by the
         * toggle's expand path.
         */
        public void setNewData(List<FreshSearchResultBean.MultiDmFreshGoodBean> data, String keyword, int sourceType, ReferrerPageValue referrerPage) {
            super.setNewData(data);
            this.sourceType = sourceType;
            this.keyword = keyword;
            this.referrerPage = referrerPage;
        }

        @Override
        protected void convert(final BaseViewHolder helper, FreshSearchResultBean.MultiDmFreshGoodBean item) {
            bindItem(helper, item);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Goods cells report both opening an item and adding it to the cart as a result click,
            // using the cell's own mPosition.
            if (viewType == 0) {
                FreshSearchResultsGoodsCell searchResultsCell = new FreshSearchResultsGoodsCell(parent.getContext()) {
                    @Override
                    protected void onItemClick(View view) {
                        super.onItemClick(view);
                        trackItemClick(mPosition, SearchGoodsListAdapter.this.sourceType);
                    }

                    @Override
                    public void onAddGoods2Cart(View cartObj) {
                        super.onAddGoods2Cart(cartObj);
                        trackItemClick(mPosition, SearchGoodsListAdapter.this.sourceType);
                    }
                };
                return new BaseViewHolder(searchResultsCell);
            } else if (viewType == 2) {
                FreshSearchSaleOutItemCell itemCell = new FreshSearchSaleOutItemCell(mContext) {
                    @Override
                    protected void onToggleClick(View view, boolean openSaleOutGoodList) {
                        // Ignored until a search has succeeded.
                        if (searchResultBean == null) {
                            return;
                        }

                        List<FreshSearchResultBean.MultiDmFreshGoodBean> newData;

                        // Expanding uses the full search result list; collapsing rebuilds from the
                        // in-stock goods plus the first sold-out good, as onSuccess does.
                        if (openSaleOutGoodList) {
                            newData = searchResultBean.getSearchResultList();
                        } else {
                            newData = searchResultBean.getSafeUnSaleOutList();
                            List<FreshSearchResultBean.MultiDmFreshGoodBean> saleOutList = searchResultBean.getSafeSaleOutList();
                            if (saleOutList.size() > 0) {
                                newData.add(saleOutList.remove(0));
                            }
                        }
                        // A new toggle entry carrying the new open state is appended so the
                        // rebound cell shows the matching label; its count is the stored sold-out
                        // list size minus one.
                        newData.add(new FreshSearchResultBean.MultiDmFreshGoodBean(searchResultBean.getSafeSaleOutList().size() - 1, openSaleOutGoodList));

                        if (searchResultBean.getSafeMayBeLikeList().size() > 0) {
                            newData.add(new FreshSearchResultBean.MultiDmFreshGoodBean());
                            newData.addAll(searchResultBean.getSafeMayBeLikeList());
                        }

                        // Collapsing diffs against the current rows. Rows match when their types
                        // match, goods rows count as unchanged when goodsSn is equal, and toggle
                        // and marker rows always count as unchanged, so only changed rows are
                        // redrawn. Expanding replaces all rows instead.
                        if (!openSaleOutGoodList) {
                            goodsListAdapter.setNewDiffData(new BaseQuickDiffCallback<FreshSearchResultBean.MultiDmFreshGoodBean>(newData) {
                                @Override
                                protected boolean areContentsTheSame(FreshSearchResultBean.MultiDmFreshGoodBean oldItem, FreshSearchResultBean.MultiDmFreshGoodBean newItem) {
                                    return isSameContent(oldItem, newItem);
                                }

                                @Override
                                protected boolean areItemsTheSame(FreshSearchResultBean.MultiDmFreshGoodBean oldItem, FreshSearchResultBean.MultiDmFreshGoodBean newItem) {
                                    return isSameItemType(oldItem, newItem);
                                }

                                protected boolean isSameItemType(FreshSearchResultBean.MultiDmFreshGoodBean oldItem, FreshSearchResultBean.MultiDmFreshGoodBean newItem) {
                                    return oldItem.getItemType() == newItem.getItemType();
                                }

                                protected boolean isSameContent(FreshSearchResultBean.MultiDmFreshGoodBean oldItem, FreshSearchResultBean.MultiDmFreshGoodBean newItem) {
                                    if (oldItem.getItemType() == 0
                                            && newItem.getItemType() == 0) {
                                        return TextUtils.equals(oldItem.getGoodBean().getGoodsSn(), newItem.getGoodBean().getGoodsSn());
                                    } else if (oldItem.getItemType() == 2
                                            && newItem.getItemType() == 2) {
                                        return true;
                                    } else if (oldItem.getItemType() == 3
                                            && newItem.getItemType() == 3) {
                                        return true;
                                    }
                                    return false;
                                }
                            });
                        } else {
                            goodsListAdapter.setNewData(newData, keyword, sourceType, referrerPage);
                            if (searchResultBean.getSafeUnSaleOutList().size() > 0) {
                                // Scrolls to the last in-stock index, so 3 in-stock goods scroll
                                // to position 2; with none, no scroll happens.
                                goodsListAdapter.getRecyclerView().scrollToPosition(searchResultBean.getSafeUnSaleOutList().size() - 1);
                            }
                        }
                    }
                };
                return new BaseViewHolder(itemCell);
            } else if (viewType == 3) {
                return new BaseViewHolder(createMayBeLikeHeader());
            }
            return super.onCreateDefViewHolder(parent, viewType);
        }

        /**
         * Builds the 30dp header image shown above the may-be-like goods, with a 32dp top margin
         * separating it from the rows above.
         */
        private View createMayBeLikeHeader() {
            ImageView imageView = new ImageView(FreshSearchResultsView.this.getContext());
            int sloganHeight = AppContextHolder.INSTANCE.dip2px(30.0F);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sloganHeight);
            params.topMargin = AppContextHolder.INSTANCE.dip2px(32.0F);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.mipmap.gpf_p_search_icon_search_may_like);
            return imageView;
        }

        /**
         * mPosition counts header rows, so they are subtracted before the data lookup: with the
         * empty-state header present, position 3 maps to item 2. Rows without a good, such as the
         * toggle, are not tracked, and the shifted index is the one reported.
         */
        private void trackItemClick(int position, int sourceType) {
            position -= getHeaderLayoutCount();
            FreshSearchResultBean.MultiDmFreshGoodBean item = getItem(position);
            if (item != null && item.getGoodBean() != null) {
                SearchTracker.trackSearchResultClick(keyword, sourceType, position, item.getGoodBean(), referrerPage);
            }
        }

        /**
         * Type 3 needs no binding because its image is fixed when it is created.
         */
        protected void bindItem(BaseViewHolder holder, FreshSearchResultBean.MultiDmFreshGoodBean item) {
            if (holder.getItemViewType() == 0) {
                FreshSearchResultsGoodsCell goodsCell = (FreshSearchResultsGoodsCell) holder.itemView;
                goodsCell.showDmFreshGoodInfo(item.getGoodBean(), holder.getLayoutPosition());
            } else if (holder.getItemViewType() == 2) {
                FreshSearchSaleOutItemCell itemCell = (FreshSearchSaleOutItemCell) holder.itemView;
                itemCell.setSaleOutGoodsInfo(item.getSaleOutCount(), item.isOpenSaleOutGoodList());
            }
        }
    }
}
