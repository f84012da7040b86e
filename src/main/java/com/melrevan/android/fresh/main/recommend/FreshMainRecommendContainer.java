/*
 * Shows up to three recommended goods and loads them itself when run is called through the
 * BannerContainer interface. run asks FreshMainModel for the list. A successful reply goes to
 * renderGoods, which rebuilds the child cells, and a failed reply hides the whole view. The
 * container starts hidden and becomes visible only after a non-empty list has been rendered.
 */
package com.melrevan.android.fresh.main.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.fresh.main.model.FreshMainModel;
import com.melrevan.android.good.api.BannerContainer;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPMainFreshMainRecommendContainerBinding;

import java.util.ArrayList;
import java.util.List;

public class FreshMainRecommendContainer extends LinearLayout implements BannerContainer{
    public FreshMainRecommendContainer(Context context) {
        this(context, null);
    }

    public FreshMainRecommendContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden until data arrives, so an empty or failed load takes up no space in the layout.
        setVisibility(View.GONE);
        // Inflated with attachToParent set to true, so the layout's root becomes a child of this
        // LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_main_fresh_main_recommend_container, this, true);
    }

    private GpfPMainFreshMainRecommendContainerBinding binding;

    public void setGoneThisView(){
        setVisibility(View.GONE);
    }

    private void renderGoods(List<DmFreshGoodBean> goods) {
        // Old cells are removed first, so a repeated run replaces the cells instead of appending
        // to them.
        binding.goodsContainer.removeAllViews();
        if (goods == null || goods.isEmpty()) {
            if (getVisibility() == View.VISIBLE) {
                setVisibility(View.GONE);
            }
            return;
        }
        if (getVisibility() == View.GONE) {
            setVisibility(View.VISIBLE);
        }
        // A stable partition puts in-sale goods first in their original order, with sold-out goods
        // after them. For [A sold out, B, C, D sold out] the list becomes [B, C, A, D], and cells
        // B, C and A are added with positions 0, 1 and 2.
        List<DmFreshGoodBean> inSellGoods = new ArrayList<>();
        List<DmFreshGoodBean> soldOutGoods = new ArrayList<>();
        for (DmFreshGoodBean goodBean : goods) {
            if (goodBean.isSellOut()) {
                soldOutGoods.add(goodBean);
            } else {
                inSellGoods.add(goodBean);
            }
        }
        inSellGoods.addAll(soldOutGoods);
        // The cap is three cells, or fewer when the list is shorter.
        int count = Math.min(3, inSellGoods.size());
        for (int i = 0; i < count; i++) {
            RecommendGoodsCell cell = new RecommendGoodsCell(getContext());
            cell.showDmFreshGoodInfo(inSellGoods.get(i), i);
            binding.goodsContainer.addView(cell);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void run() {
        // A new model is created on each run, and each call makes its own request.
        new FreshMainModel(getContext())
                .getHomeRecommendGoodsList(new HttpCallback<List<DmFreshGoodBean>>() {
                    @Override
                    public void onSuccess(List<DmFreshGoodBean> data) {
                        renderGoods(data);
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        setGoneThisView();
                    }
                });
    }
}
