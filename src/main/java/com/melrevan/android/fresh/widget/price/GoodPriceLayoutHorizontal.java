/*
 * Horizontal price view that fills the base handler's four view slots from its own binding and
 * adds an optional special-price badge on top of the base price logic. The one-argument
 * showDmFreshPrice always hides the badge. The two-argument form shows the badge only when asked
 * and the good qualifies. The text size setters return this for chaining.
 */
package com.melrevan.android.fresh.widget.price;

import android.content.Context;
import android.util.AttributeSet;

import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.fresh.widget.heartprice.BaseHeartPriceLayout;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfWidgetGoodpriceLayoutHorizontalBinding;

public class GoodPriceLayoutHorizontal extends BaseGoodPriceHandler<GpfWidgetGoodpriceLayoutHorizontalBinding> {

    public GoodPriceLayoutHorizontal(Context context) {
        this(context, null);
    }

    public GoodPriceLayoutHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gpf_p_widget_goodprice_layout_horizontal;
    }

    @Override
    public void showDmFreshPrice(DmFreshGoodBean goodBean) {
        // Passing false means callers of the base signature never see the badge; it is hidden on
        // each such call.
        showDmFreshPrice(goodBean, false);
    }

    public void showDmFreshPrice(DmFreshGoodBean goodBean, boolean enableShowSpecialPrice) {
        // Must call super, not the one-argument overload here, which would loop back into this
        // method.
        super.showDmFreshPrice(goodBean);
        // Both the caller's flag and the good's special-price check must hold; otherwise hide()
        // removes any badge left from a previously shown good.
        if (enableShowSpecialPrice && FreshGoodBizHandler.isEnableSpecialPrice(goodBean)) {
            // 规格显示特价商品
            binding.layoutSpecialPrice.showSpecialPrice(goodBean.getActivityPrice(), goodBean.getEffectOrderGoodsNumber());
        } else {
            binding.layoutSpecialPrice.hide();
        }
    }

    @Override
    public RTextView getMemberPriceView() {
        return binding.tvMemberPrice;
    }

    @Override
    public BaseHeartPriceLayout getVipPriceView() {
        return binding.layoutHeartPrice;
    }

    @Override
    public RTextView getLinePriceView() {
        return binding.tvLinePrice;
    }

    @Override
    public RTextView getVipPriceOnlyView() {
        return binding.tvVipPriceOnly;
    }


    public GoodPriceLayoutHorizontal setMemberPriceViewTextSize(float textSize) {
        getMemberPriceView().setTextSize(textSize);
        // tvPriceExtra takes whichever size was set last, since both setters resize it.
        binding.tvPriceExtra.setTextSize(textSize);
        return this;
    }

    public GoodPriceLayoutHorizontal setVipPriceOnlyViewTextSize(float textSize) {
        getVipPriceOnlyView().setTextSize(textSize);
        binding.tvPriceExtra.setTextSize(textSize);
        return this;
    }
}
