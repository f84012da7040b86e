/*
 * Shows up to four recommended goods in a two-column staggered grid. A one-shot address observer
 * starts the load, and a served city loads its goods at once. An unserved city hides the layout;
 * when the phone sits in a different city, the layout is rechecked with the phone location, shown
 * again and loaded for that result. Sold-out goods are dropped before the adapter gets the list,
 * and the adapter switches between the goods layout and the empty layout according to what it
 * holds.
 */
package com.melrevan.android.fresh.provider;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.L2RStaggeredGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fresh.FreshAddressManager;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fresh.location.address.FreshLocationAddress;
import com.melrevan.android.fresh.search.model.FreshSearchModel;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.thirdparty.map.location.PhoneLocationHolder;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshPaySuccessGoodsLayoutBinding;

import java.util.Iterator;
import java.util.List;

public class FreshPaySuccessGoodsLayout extends SuperLinearLayout {

    /**
     * Largest number of goods shown. It is applied in getItemCount after sold-out goods have been
     * removed, so sold-out goods never take a slot.
     */
    private int MAX = 4;

    private FreshPaySuccessGoodsLayoutBinding binding;

    private GoodListAdapter goodAdapter;

    public FreshPaySuccessGoodsLayout(Context context) {
        this(context, null);
    }

    public FreshPaySuccessGoodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_layout_fresh_paysuccess_goodlayout, this, true);

        RecyclerView mRvList = binding.rvList;
        goodAdapter = new GoodListAdapter();
        mRvList.setAdapter(goodAdapter);
        binding.rvList.addItemDecoration(new SpaceItemDecoration(11));
        binding.rvList.setLayoutManager(new L2RStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        FreshAddressManager.getInstance().addObserver(new LocationCheckListener2() {
            @Override
            public void onLocationCheckResult(CheckServiceResult checkServiceResult) {
                // Removes itself on the first result, so only the first location check loads goods
                // directly.
                FreshAddressManager.getInstance().removeObserver(this);
                if (!checkServiceResult.isCityCanSuperVipService()) {
                    setVisibility(View.GONE);
                    recheckLocation(checkServiceResult);
                } else {
                    loadMaybeLikeGoods(checkServiceResult);
                }
            }
        });

    }

    private void recheckLocation(CheckServiceResult result) {
        // Rechecks only when the result belongs to the cached location address object, a phone
        // location exists, and its city name differs from the checked city; otherwise the layout
        // stays hidden.
        if (FreshLocationAddress.getLocalCacheLocationAddress() == result.getCheckCityAddress() && PhoneLocationHolder.getInstance().getPhoneLocation() != null
                && !TextUtils.equals(result.getCity().getCityName(), PhoneLocationHolder.getInstance().getPhoneLocation().getCityName())) {
            FreshAddressManager.getInstance().locationOnlyCheck(PhoneLocationHolder.getInstance().getPhoneLocation(), new LocationCheckListener2() {
                @Override
                public void onLocationCheckResult(CheckServiceResult result) {
                    // Undoes the GONE set for the unserved city before loading, whether or not the
                    // phone's city is served.
                    setVisibility(View.VISIBLE);
                    loadMaybeLikeGoods(result);
                }
            });
        }
    }

    private void loadMaybeLikeGoods(CheckServiceResult checkServiceResult) {
        new FreshSearchModel(getContext()).getMaybeLikeList(checkServiceResult, new HttpCallback<List<DmFreshGoodBean>>() {
            @Override
            public void onSuccess(List<DmFreshGoodBean> data) {
                // Null or empty data goes in as null, so the adapter shows the empty layout.
                if (data == null || data.isEmpty()) {
                    goodAdapter.setNewData(null);
                } else {
                    // Removes sold-out goods in place through the iterator, which avoids the
                    // ConcurrentModificationException that removing inside a for-each loop throws.
                    // Example: six goods with one sold out leave five, of which four are shown; if
                    // all are sold out, the empty layout appears.
                    Iterator<DmFreshGoodBean> iterator = data.iterator();
                    while (iterator.hasNext()) {
                        DmFreshGoodBean bean = iterator.next();
                        if (bean.isSellOut()) {
                            iterator.remove();
                        }
                    }
                    goodAdapter.setNewData(data);
                }
            }

            @Override
            public void onFail(int code, HttpError httpError) {
                // A failure is only logged; the adapter and both layouts keep their previous
                // state.
                FLogger.I.debug("FreshGuideGoodsLayout", httpError.getErrorMessage());
            }
        });
    }

    private class GoodListAdapter extends BaseQuickAdapter<DmFreshGoodBean, BaseViewHolder> {

        public GoodListAdapter() {
            // Passes null as the initial data list. No layout id is needed because
            // onCreateDefViewHolder builds each item view in code.
            super(null);
        }

        @Override
        public void setNewData(List<DmFreshGoodBean> data) {
            super.setNewData(data);
            // Runs after every data change so that exactly one of the empty layout and the goods
            // layout is visible.
            updateEmptyState();
        }

        private void updateEmptyState() {
            if (getData().isEmpty()) {
                if (binding.emptyLayout.getVisibility() != VISIBLE) {
                    binding.emptyLayout.setVisibility(VISIBLE);
                }
                binding.goodsLayout.setVisibility(GONE);
            } else {
                if (binding.emptyLayout.getVisibility() != GONE) {
                    binding.emptyLayout.setVisibility(GONE);
                }
                binding.goodsLayout.setVisibility(VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // Caps shown items at MAX while getData keeps the full filtered list, so
            // updateEmptyState tests real emptiness rather than the cap.
            return Math.min(super.getItemCount(), MAX);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Each holder wraps a new FreshPayWallFallGoodCell, which is what lets bindGoodItem
            // cast itemView to that type.
            return new BaseViewHolder(new FreshPayWallFallGoodCell(mContext));
        }

        @Override
        protected void convert(BaseViewHolder helper, DmFreshGoodBean item) {
            bindGoodItem(helper, item);
        }

        protected void bindGoodItem(BaseViewHolder helper, DmFreshGoodBean item) {
            FreshPayWallFallGoodCell goodCell = (FreshPayWallFallGoodCell) helper.itemView;
            goodCell.showDmFreshGoodInfo(item);
        }
    }

}
