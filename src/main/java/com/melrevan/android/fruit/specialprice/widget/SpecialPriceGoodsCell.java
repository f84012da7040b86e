/*
 * Renders one goods row on the special-price page on top of a shared goods handler, which receives
 * its views through the getter overrides below. showDmFruitGoodInfo first lets the base class fill
 * the common fields. It then chooses between a reminder button and the add-to-cart view, based on
 * the sale state and the page index. A tap on the reminder puts analytics parameters together and
 * hands off to the abstract onSubscribeClick, which subclasses supply. Click analytics are
 * declared through AppClickEvent annotations on the click overrides, which only delegate to the
 * base class.
 */
package com.melrevan.android.fruit.specialprice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutSpecialPriceGoodCellBinding;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.fruit.biz.widget.good.GoodNameTextView;
import com.melrevan.android.fruit.biz.widget.label.LabelView;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;
import com.melrevan.android.fruit.specialprice.bean.DmFruitGoodBeanSpecial;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

import java.util.Map;

/**
 * 限时特价活动页：
 * 1.商品列表item
 */

public abstract class SpecialPriceGoodsCell extends FruitGoodBizHandler<FbLayoutSpecialPriceGoodCellBinding> {

    /**
     * This constructor is used when the cell is built in code: the attributes are null, so the
     * layout params are set here rather than from XML.
     */
    public SpecialPriceGoodsCell(Context context) {
        super(context, null);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as the goods list
    }

    /**
     * Inflation path, where the layout params come from the parent layout.
     */
    public SpecialPriceGoodsCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_layout_special_price_good_cell;
    }

    /**
     * A truly sold-out good never shows the add-cart view, whatever orderStatus says; in every
     * other case orderStatus alone decides its visibility.
     */
    public void hideOrShowAddCartBtn(boolean orderStatus) {
        if (isRealSellOut(goodBean)) {
            getAddCartView().setVisibility(View.GONE);
            return;
        }
        getAddCartView().setVisibility(orderStatus ? View.VISIBLE : View.GONE);
    }

    public void showDmFruitGoodInfo(DmFruitGoodBeanSpecial dataBean, int pageIndex) {
        // The base class fills the shared views before the reminder button is adjusted.
        super.showDmFruitGoodInfo(dataBean);

        // Sold-out or delisted goods hide the reminder on every page index.
        if (dataBean.isSellOutOrDownShelves()) {
            binding.tvRemind.setVisibility(View.GONE);
        } else if (pageIndex == 1) {
            if (dataBean.isSubscribed()) {
                binding.tvRemind.setRoundedBackgroundColor(getContext().getResources().getColor(R.color.color_d8f5e3));
                binding.tvRemind.setTextColor(getContext().getResources().getColor(R.color.base_green));
                binding.tvRemind.setText("取消提醒");
            } else {
                binding.tvRemind.setRoundedBackgroundColor(getContext().getResources().getColor(R.color.base_green));
                binding.tvRemind.setTextColor(getContext().getResources().getColor(R.color.color_white));
                binding.tvRemind.setText("提醒我");
            }

            binding.ivAddCart.setVisibility(View.GONE);
            binding.tvRemind.setVisibility(View.VISIBLE);
        } else {
            // Any other page index hides the reminder.
            binding.tvRemind.setVisibility(View.GONE);
        }


        // The listener is attached on every branch, even when the reminder is hidden, and it
        // captures this dataBean; binding the cell again replaces it.
        binding.tvRemind.setOnClickListener(new View.OnClickListener() {

            @Override
            @AppClickEvent(
                    screenCode = "2113",
                    screenName = "限时特价活动页",
                    eventCode = "211300006",
                    eventName = "取消提醒",
                    city = @CityType(1)
            )
            public void onClick(View v) {
                Map<String, Object> params = SensorParams.createGoodInfo(v, dataBean.getGoodsSn(), dataBean.getGoodsName());
                // The subscription is read before onSubscribeClick runs, so the parameters reflect
                // the state at the moment of the tap. For a good not yet subscribed, the element
                // name and code for the prompt action are put into the map.
                if (!dataBean.isSubscribed()) {
                    //提醒我
                    params.put("element_name", "提醒我");
                    params.put("element_code", "211300005");
                }
                onSubscribeClick(v, dataBean);
            }
        });
    }

    /**
     * Subclasses supply the reaction to a reminder tap and receive the clicked view and the bound
     * bean.
     */
    protected abstract void onSubscribeClick(View v, DmFruitGoodBeanSpecial dataBean);

    @Override
    protected SensorPageValue getSensorPageValue() {
        return SensorPageValue.SPECIAL_PRICE_GOOD_LIST;
    }

    @Override
    protected LabelView getLabelView() {
        return binding.labelView;
    }

    @Override
    protected ImageView getGoodCoverImageView() {
        return binding.ivCover;
    }

    @Override
    protected GoodNameTextView getGoodNameTextView() {
        return binding.tvGoodName;
    }

    /**
     * This layout has no subtitle view, so null is returned to the base handler.
     */
    @Override
    protected TextView getSubTitleTextView() {
        return null;
    }

    @Override
    protected BaseGoodPriceBizHandler<?> getGoodPriceView() {
        return binding.priceView;
    }

    @Override
    protected View getAddCartView() {
        return binding.ivAddCart;
    }

    @Override
    protected View getSaleOutView() {
        return binding.saleOutView;
    }

    /**
     * This override exists to carry the analytics annotation; its behaviour is the base class's.
     */
    @AppClickEvent(
            screenCode = "2113",
            screenName = "限时特价活动页",
            eventCode = "211300003",
            eventName = "直接加购",
            city = @CityType(1)
    )
    @Override
    protected void onAdd2CartAction(View v) {
        super.onAdd2CartAction(v);
    }

    /**
     * As with add-to-cart, only the annotation is added to the base item click.
     */
    @AppClickEvent(
            screenCode = "2113",
            screenName = "限时特价活动页",
            eventCode = "211300002",
            eventName = "商品区域",
            city = @CityType(1)
    )
    @Override
    protected void onItemClick(View v) {
        super.onItemClick(v);
    }

}
