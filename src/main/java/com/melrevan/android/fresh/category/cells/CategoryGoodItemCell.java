/*
 * Category-page goods cell that hands the views of its generated layout binding to the slots
 * PlaceHolderCell and its parent ask for, and remembers the category and index it was last shown
 * with. The three-argument showDmFreshGoodInfo stores those two values and then runs the inherited
 * binding. Both click handlers run the inherited action first and then add the category name and a
 * one-based index to the tracking map tied to the clicked view.
 */
package com.melrevan.android.fresh.category.cells;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.fresh.category.bean.Category;
import com.melrevan.android.fresh.shopcart.framework.ReferrerPageValue;
import com.melrevan.android.fresh.widget.good.GoodBuyLayout;
import com.melrevan.android.fresh.widget.good.GoodNameTextView;
import com.melrevan.android.fresh.widget.label.LabelContainerView;
import com.melrevan.android.fresh.widget.price.BaseGoodPriceHandler;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPCategoryGoodCellBinding;

import java.util.Map;

/**
 * 类描述：时鲜商品专用的分类商品item
 */
public class CategoryGoodItemCell extends PlaceHolderCell<GpfPCategoryGoodCellBinding> {
    /**
     * Zero-based index supplied by the caller. Click tracking reports it as leftIndex + 1.
     */
    protected int leftIndex;
    /**
     * Set only by the three-argument showDmFreshGoodInfo. Both click handlers read its name, so
     * that overload must run before any click can reach them.
     */
    private Category category;

    public CategoryGoodItemCell(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_category_good_cell;
    }

    @Override
    protected ReferrerPageValue getReferrerPageValue() {
        return ReferrerPageValue.CATEGORY;
    }


    @Override
    protected ImageView getGoodCoverImageView() {
        return binding.goodImage.getHeadImageView();
    }

    @Override
    protected ImageView getGoodLabelImageView() {
        return binding.goodImage.getLabelImageView();
    }

    @Override
    protected GoodNameTextView getGoodNameTextView() {
        return binding.goodName;
    }

    @Override
    protected TextView getSubTitleTextView() {
        return binding.subTitle;
    }

    @Override
    protected LabelContainerView getLabelContainerView() {
        return binding.labelContainer;
    }

    @Override
    protected GoodBuyLayout getAddCartView() {
        return binding.goodBuyLayout;
    }

    @Override
    protected BaseGoodPriceHandler<?> getGoodPriceLayout() {
        return binding.goodPrice;
    }

    @Override
    protected RTextView getSaleOutView() {
        return binding.saleOut;
    }


    /**
     * Both fields are assigned before the inherited bind, so they already match the shown good
     * when a later click reads them.
     */
    public void showDmFreshGoodInfo(DmFreshGoodBean good, Category category, int leftIndex) {
        this.category = category;
        this.leftIndex = leftIndex;
        super.showDmFreshGoodInfo(good);
    }

    /**
     * 埋点-点击加入购物车按钮
     *
     * @param v View
     */
    @AppClickEvent(screenCode = "21001", screenName = "次日达品类页", city = @CityType(0), eventCode = "2100102001", eventName = "加入购物车")
    @Override
    public void onAddGoods2Cart(View v) {
        super.onAddGoods2Cart(v);

        //埋点
        Map<String, Object> params = SensorParams.createOrGetEmpty(v);
        // Fields are added to the map returned for this view after the inherited action has run.
        // module_id is one-based, so a leftIndex of 0 is reported as 1.
        params.put("module_name", category.getCategoryName());
        params.put("module_id", leftIndex + 1);

    }

    /**
     * 埋点-点击商品
     *
     * @param v View
     */
    @AppClickEvent(screenCode = "21001", screenName = "次日达品类页", city = @CityType(0), eventCode = "2100102002", eventName = "商品图片")
    @Override
    protected void onItemClick(View v) {
        super.onItemClick(v);

        //埋点
        Map<String, Object> params = SensorParams.createOrGetEmpty(v);
        // Carries the same two fields as the add-to-cart event; only the event named in the
        // annotation differs.
        params.put("module_name", category.getCategoryName());
        params.put("module_id", leftIndex + 1);

    }
}
