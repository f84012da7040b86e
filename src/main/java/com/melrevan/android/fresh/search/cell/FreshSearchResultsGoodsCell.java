/*
 * Search-result goods cell that hands its base class, FreshGoodBizHandler, the views it fills.
 * Each getter returns one child of the inherited binding, and getReferrerPageValue tags the cell
 * as SEARCH_GOODS. The two-argument showDmFreshGoodInfo first renders the bean through the base
 * method and then records the row position.
 */
package com.melrevan.android.fresh.search.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.fresh.widget.good.GoodBuyLayout;
import com.melrevan.android.fresh.widget.good.GoodNameTextView;
import com.melrevan.android.fresh.widget.label.LabelContainerView;
import com.melrevan.android.fresh.widget.price.BaseGoodPriceHandler;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.SearchResultsGoodsCellBinding;

public class FreshSearchResultsGoodsCell extends FreshGoodBizHandler<SearchResultsGoodsCellBinding> {
    /**
     * Set only by the two-argument showDmFreshGoodInfo. It keeps its default of 0 when a caller
     * uses the one-argument base method, as FreshSearchMayBeLikeLayout does.
     */
    public int mPosition;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public FreshSearchResultsGoodsCell(Context context) {
        // Passes a null AttributeSet to the two-argument constructor, which forwards it to the
        // base.
        this(context, null);
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public FreshSearchResultsGoodsCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ReferrerPageValue getReferrerPageValue() {
        return ReferrerPageValue.SEARCH_GOODS;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_search_results_goods_cell;
    }

    @Override
    protected ImageView getGoodCoverImageView() {
        // The cover image and the label image both come from the same goodImageLayout, which is
        // the overlay container.
        return binding.goodImageLayout.getHeadImageView();
    }

    @Override
    protected ImageView getGoodLabelImageView() {
        return binding.goodImageLayout.getLabelImageView();
    }

    @Override
    protected GoodNameTextView getGoodNameTextView() {
        return binding.tvGoodName;
    }

    @Override
    protected TextView getSubTitleTextView() {
        return binding.tvSubTitle;
    }

    @Override
    protected LabelContainerView getLabelContainerView() {
        return binding.labelContainer;
    }

    @Override
    protected GoodBuyLayout getAddCartView() {
        return binding.addCartLayout;
    }

    @Override
    protected BaseGoodPriceHandler getGoodPriceLayout() {
        return binding.priceLayout;
    }

    @Override
    protected View getSaleOutView() {
        return binding.tvSellOut;
    }

    public void showDmFreshGoodInfo(DmFreshGoodBean bean, int position) {
        // The bean is rendered before the position is stored, so mPosition still holds the
        // previous row's value while the base method runs.
        super.showDmFreshGoodInfo(bean);
        mPosition = position;
    }
}
