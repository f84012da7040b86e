/*
 * Draws a half-transparent cart row with its sold-out marker shown, built on BaseCell, which
 * receives this row's views through the getter overrides and returns null where the row has no
 * such view. showDmFruitGoodInfo runs the base binding first, then attaches the swipe-to-delete
 * layout and fills one of two spec layouts. Selection is tied to the shared filter from
 * ShopCartManager: the selector only toggles, and only shows as checked, while that filter is
 * GoodFilter.EDIT.
 */
package com.melrevan.android.fruit.biz.shopcart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.appui.swipe.SwipeHelper;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbShopCartInvalidGoodCellBinding;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopCartGoodInfoBuilder;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.filters.GoodFilter;
import com.melrevan.android.fruit.biz.widget.good.GoodNameTextView;
import com.melrevan.android.fruit.biz.widget.label.LabelView;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

import java.util.List;

public class InvalidGoodCell extends BaseCell<FbShopCartInvalidGoodCellBinding> {

    public InvalidGoodCell(Context context) {
        this(context, null);
    }

    public InvalidGoodCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Outside edit mode taps are ignored, so the checked state set by showDmFruitGoodInfo
        // stays as it was.
        binding.ivSelect.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(
                    screenCode = "2300",
                    screenName = "购物车",
                    eventCode = "230000006",
                    eventName = "单选",
                    city = @CityType(1)
            )
            @Override
            public void onClick(View v) {
                if (ShopCartManager.getFilter() == GoodFilter.EDIT) {
                    binding.ivSelect.setSelected(!binding.ivSelect.isSelected());
                    // The view is flipped first, so the hook receives the new state, e.g.
                    // unchecked becomes true.
                    onCheckedChanged(binding.ivSelect.isSelected());
                }
            }
        });
    }

    /**
     * Empty hook that subclasses override to react to the edit-mode toggle.
     */
    protected void onCheckedChanged(boolean b) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_shop_cart_invalid_good_cell;
    }

    @Override
    protected LabelView getLabelView() {
        return binding.labelView;
    }

    public void showDmFruitGoodInfo(ShopCartGoodBean bean, SwipeHelper swipeHelper) {
        super.showDmFruitGoodInfo(bean, swipeHelper);
        // Must run after the base call so the swipe helper binds the layout for the bean just
        // shown.
        swipeHelper.bind(binding.swipeLayout, ShopCartGoodInfoBuilder.build(bean));
        // Goods needing a choice show the choice row with the spec and the first selected service;
        // others show only the plain spec line.
        if (bean.isNeedChoice()) {
            binding.llChoiceSpec.setVisibility(View.VISIBLE);
            binding.tvGoodsSpec.setVisibility(View.GONE);
            binding.tvChoiceSpec.setText(bean.getSpecDesc());
            List<DmGoodBaseBean.DmService> serviceList = bean.getSelectSpecsServiceList();
            // An empty service list gives an empty name instead of calling get(0), which would
            // throw.
            String serviceName = serviceList.isEmpty() ? "" : serviceList.get(0).getServiceName();
            binding.tvServiceName.setText(serviceName);
        } else {
            binding.llChoiceSpec.setVisibility(View.GONE);
            binding.tvGoodsSpec.setVisibility(View.VISIBLE);
            binding.tvGoodsSpec.setText(bean.getSpecDesc());
        }
        GoodFilter<DmFruitGoodBean> filter = ShopCartManager.getFilter();
        // Both checks must pass: with any filter other than EDIT the row is forced unchecked, even
        // if the bean would pass that filter.
        boolean isSelect = filter == GoodFilter.EDIT && filter.doFilter(bean);
        binding.ivSelect.setSelected(isSelect);
        // Alpha is set on the root on every bind, so the whole row, swipe area included, is half
        // transparent.
        binding.getRoot().setAlpha(0.5f);
        // The null check covers subclasses whose getSaleOutView override returns null.
        if (getSaleOutView() != null) {
            getSaleOutView().setVisibility(VISIBLE);
        }
    }

    @Override
    protected ViewGroup getFrontLayout() {
        return binding.frontLayout;
    }

    @Override
    protected View getDeleteView() {
        return binding.tvDelete;
    }

    /**
     * These null returns tell the base class this row supplies no more-spec selector, subtitle or
     * add-to-cart button.
     */
    @Override
    protected View getMoreSpecSelectView() {
        return null;
    }

    @Override
    protected ImageView getGoodCoverImageView() {
        return binding.ivGoodPic;
    }

    @Override
    protected GoodNameTextView getGoodNameTextView() {
        return binding.tvGoodName;
    }

    @Override
    protected TextView getSubTitleTextView() {
        return null;
    }

    @Override
    protected BaseGoodPriceBizHandler getGoodPriceView() {
        return binding.priceView;
    }

    @Override
    protected View getAddCartView() {
        return null;
    }

    @Override
    protected View getSaleOutView() {
        return binding.saleOutView;
    }
}
