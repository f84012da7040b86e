/*
 * Vertical list of suggested goods that stays hidden until it has something to show. The
 * constructor hides the view, inflates the binding, and attaches a LinearLayoutManager and the
 * adapter. setGoodsList sets visibility from the list size and then hands the list to the adapter.
 * Each row is a FreshSearchResultsGoodsCell built in code and filled through the one-argument
 * showDmFreshGoodInfo.
 */
package com.melrevan.android.fresh.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.fresh.search.cell.FreshSearchResultsGoodsCell;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.SearchMayBeLikeLayoutBinding;

import java.util.List;

public class FreshSearchMayBeLikeLayout extends FrameLayout {
    private SearchMayBeLikeLayoutBinding binding;
    private MayBeLikeGoodsListAdapter goodsAdapter;

    public FreshSearchMayBeLikeLayout(Context context) {
        this(context, null);
    }

    public FreshSearchMayBeLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden from the start, so no blank area appears before setGoodsList is called.
        setVisibility(View.GONE);
        this.binding = (SearchMayBeLikeLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_search_layout_search_may_belike, this, true);
        this.binding.rvGoods.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView recyclerView = this.binding.rvGoods;
        MayBeLikeGoodsListAdapter mayBeLikeGoodsListAdapter = new MayBeLikeGoodsListAdapter();
        this.goodsAdapter = mayBeLikeGoodsListAdapter;
        recyclerView.setAdapter(mayBeLikeGoodsListAdapter);
    }

    public void setGoodsList(List<DmFreshGoodBean> goodsList) {
        // goodsList must not be null, because size() would throw a NullPointerException. An empty
        // list hides the layout and clears the adapter.
        if (goodsList.size() > 0) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
        this.goodsAdapter.setNewData(goodsList);
    }

    /**
     * Static because it uses nothing from the enclosing layout.
     */
    private static class MayBeLikeGoodsListAdapter extends BaseQuickAdapter<DmFreshGoodBean, BaseViewHolder> {
        @Override
        protected void convert(BaseViewHolder helper, DmFreshGoodBean item) {
            bindGoodsItem(helper, item);
        }

        public MayBeLikeGoodsListAdapter() {
            super((List<DmFreshGoodBean>) null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // The anonymous subclass overrides onItemClick only to call super, so clicks behave
            // exactly as in a plain cell.
            return new BaseViewHolder(new FreshSearchResultsGoodsCell(parent.getContext()) {
                @Override
                protected void onItemClick(View view) {
                    super.onItemClick(view);
                }
            });
        }

        /**
         * Uses the one-argument base method, so the cell's mPosition stays at its default of 0.
         */
        protected void bindGoodsItem(BaseViewHolder holder, DmFreshGoodBean value) {
            ((FreshSearchResultsGoodsCell) holder.itemView).showDmFreshGoodInfo(value);
        }
    }
}
