/*
 * Renders one goods cell of a composite page from a view binding. It hands its child views to the
 * inherited goods handler and overlays a sold-out cover. Construction rounds the corners by 4dp
 * and disables the more-spec option on the add-to-cart view, while the white background comes from
 * the parent's two-argument constructor. showDmFruitGoodInfo lets the parent fill the views first,
 * then shows or hides the cover.
 */
package com.melrevan.android.fruitbiz.composite.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutCompositeB2cColumn2Binding;
import com.melrevan.android.fruit.biz.widget.good.GoodNameTextView;
import com.melrevan.android.fruit.biz.widget.label.LabelView;
import com.melrevan.android.fruit.biz.widget.price.BaseGoodPriceBizHandler;

public class B2CColumnLayout2 extends CompositeSensorHandler<FbLayoutCompositeB2cColumn2Binding> {
    /**
     * Chains to the two-argument constructor so that views created in code also get the corner
     * radius, the add-cart setting and the parent's white background.
     */
    public B2CColumnLayout2(Context context) {
        this(context, null);
    }

    public B2CColumnLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);

        setCorner(AppContextHolder.INSTANCE.dip2px(4.0F));
        binding.addCartView.setDisableShowMoreSpec(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_layout_composite_b2c_column2;
    }

    @Override
    public void showDmFruitGoodInfo(DmFruitGoodBean info, boolean attr) {
        // The parent binds the data first. info must not be null, since it is dereferenced right
        // after this call.
        super.showDmFruitGoodInfo(info, attr);
        if (info.isSellOutOrDownShelves()) {
            binding.sellOutCover.setVisibility(View.VISIBLE);
        } else {
            binding.sellOutCover.setVisibility(View.GONE);
        }
    }

    @Override
    protected LabelView getLabelView() {
        return binding.labelView;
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
        // Returns null because this layout supplies no subtitle view.
        return null;
    }

    @Override
    protected BaseGoodPriceBizHandler getGoodPriceView() {
        return binding.goodPriceView;
    }

    @Override
    protected View getAddCartView() {
        return binding.addCartView;
    }

    @Override
    protected View getSaleOutView() {
        // Returns null because there is no separate sale-out view; sellOutCover, toggled in
        // showDmFruitGoodInfo, shows that state instead.
        return null;
    }
}
