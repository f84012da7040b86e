/*
 * Renders one cart good as a swipeable row. showFruitGoodInfo hands the bean and the shared
 * SwipeHelper up to BaseCell, then registers the row's swipe layout under a key built from the
 * bean. It fills either the spec-choice area or the plain spec text, and sets the check mark from
 * the cart's selection filter. Tapping the check mark flips it and reports the new state through
 * onCheckedChanged, which subclasses override to act on, as GroupB2CContainer does. The other
 * overrides give BaseCell and its superclass the views from the generated binding.
 */
package com.melrevan.android.fruit.biz.shopcart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.appui.swipe.SwipeHelper;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbShopCartB2cGoodCellBinding;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopCartGoodInfoBuilder;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fruit.biz.widget.good.GoodBuyLayout;
import com.melrevan.android.fruit.biz.widget.good.GoodNameTextView;
import com.melrevan.android.fruit.biz.widget.label.LabelView;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

import java.util.List;

public class B2CGoodCell extends BaseCell<FbShopCartB2cGoodCellBinding> {
    public B2CGoodCell(Context context) {
        this(context, null);
    }

    public B2CGoodCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding.selectView.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(
                    eventCode = "230000006", eventName = "单选", screenCode = "2300",
                    screenName = "购物车", city = @CityType(1)
            )
            @Override
            public void onClick(View v) {
                // A good that is over its restricted quantity cannot be toggled: the click is
                // swallowed and the check mark stays as it was.
                if(isRestrictedNumReached(v)){
                    return;
                }
                // The view is flipped first so onCheckedChanged gets the new value, e.g. an
                // unchecked row passes true.
                binding.selectView.setSelected(!binding.selectView.isSelected());
                onCheckedChanged(binding.selectView.isSelected());
            }
        });
    }

    /**
     * Empty hook, called after each user toggle with the new checked state. It does not touch the
     * selection filter itself.
     */
    protected void onCheckedChanged(boolean isSelected) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_shop_cart_b2c_good_cell;
    }

    @Override
    protected ImageView getGoodCoverImageView() {
        return binding.ivGoodPic;
    }

    @Override
    protected GoodNameTextView getGoodNameTextView() {
        return binding.tvGoodName;
    }

    /**
     * This cell supplies no subtitle, add-to-cart or sold-out view, so those getters return null.
     */
    @Override
    protected TextView getSubTitleTextView() {
        return null;
    }

    @Override
    protected LabelView getLabelView() {
        return binding.labelView;
    }

    public void showFruitGoodInfo(ShopCartGoodBean goodBean, SwipeHelper swipeLayoutManager) {
        // Must run before the bind below, because BaseCell stores the SwipeHelper here and shows
        // the shared good info through the handler.
        super.showDmFruitGoodInfo(goodBean, swipeLayoutManager);
        // Registers this row's swipe layout under the key built from the bean. BaseCell's delete
        // click closes the row with a key built the same way.
        swipeLayoutManager.bind(binding.swipeLayout, ShopCartGoodInfoBuilder.build(goodBean));

        // A good that needs a choice shows the tappable spec area, which BaseCell wires to the
        // spec popup, in place of the plain spec text.
        if (goodBean.isNeedChoice()) {
            binding.moreSpecLayout.setVisibility(VISIBLE);
            binding.tvGoodsSpec.setVisibility(GONE);

            binding.tvSpecDesc.setText(goodBean.getSpecDesc());
            List<DmGoodBaseBean.DmService> serviceList = goodBean.getSelectSpecsServiceList();
            // Only the first selected service is shown, and the list must not be null. An empty
            // list gives empty text, so a reused row never keeps the previous good's service.
            String selectedServiceText = serviceList.isEmpty() ? "" : serviceList.get(0).getServiceName();
            binding.tvSpecService.setText(selectedServiceText);
        } else {
            binding.moreSpecLayout.setVisibility(GONE);
            binding.tvGoodsSpec.setVisibility(VISIBLE);
            binding.tvGoodsSpec.setText(goodBean.getSpecDesc());
        }

        binding.cartGoodView.bind(goodBean);

        // The selection filter holds the checked state. It is applied again on every bind because
        // rows are reused for other goods.
        boolean isSelected = ShopCartManager.getFilter().doFilter(goodBean);
        binding.selectView.setSelected(isSelected);
    }

    @Override
    protected ViewGroup getFrontLayout() {
        return binding.frontLayout;
    }

    @Override
    protected View getDeleteView() {
        return binding.deleteView;
    }

    @Override
    protected View getMoreSpecSelectView() {
        return binding.moreSpecLayout;
    }

    @Override
    protected GoodBuyLayout getAddCartView() {
        return null;
    }

    @Override
    protected BaseGoodPriceBizHandler getGoodPriceView() {
        return binding.priceView;
    }

    @Override
    protected View getSaleOutView() {
        return null;
    }
}
