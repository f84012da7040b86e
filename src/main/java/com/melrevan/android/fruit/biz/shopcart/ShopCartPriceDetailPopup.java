/*
 * Shows a price breakdown for a cart summary in a partial-shadow popup built from an
 * InTimeGroupSummary. initPopupContent binds the layout and fills in the favourable, goods, box
 * and grand total lines. When there is a box price, it also lists each good's chosen service.
 * closePopup dismisses the popup and showOrHideDetail collapses or expands that service list.
 */
package com.melrevan.android.fruit.biz.shopcart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPopupShopcartPriceDetailBinding;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.tools.utils.PriceUtils;

import java.math.BigDecimal;

/**
 * @description: 购物车价格详情弹窗
 */
public class ShopCartPriceDetailPopup extends PartShadowPopupView {

    /**
     * Set in the constructor and read only in initPopupContent.
     */
    private InTimeGroupSummary priceInfo;
    private FbPopupShopcartPriceDetailBinding binding;

    public ShopCartPriceDetailPopup(Context context, InTimeGroupSummary groupSummary) {
        super(context);
        this.priceInfo = groupSummary;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fb_popup_shopcart_price_detail;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.setShopCartPriceDetailPopup(this);
        // The special-price row appears only when its count takes effect, which also changes the
        // goods total below.
        binding.specialPriceLayout.setVisibility(priceInfo.isSpecialPriceCountEffect() ? View.VISIBLE : View.GONE);

        binding.favourablePriceText.setText(
                String.format("- ¥%s",
                        PriceUtils.parseStringPriceWithTwoDecimals(priceInfo.getFavourablePrice())));
        // With the special-price effect on, the favourable amount is added back: a total of 30.00
        // and a favourable price of 5.00 show as + ¥35.00, beside - ¥5.00.
        float totalPrice = priceInfo.getTotalPrice(false);
        // 勾选特价商品时，合计不需要去减特价商品价格
        if(priceInfo.isSpecialPriceCountEffect()){
            totalPrice = totalPrice + priceInfo.getFavourablePrice();
        }
        binding.totalPriceText.setText(String.format("+ ¥%s",
                PriceUtils.parseStringPriceWithTwoDecimals(totalPrice)));
        binding.boxPriceView.setText(String.format("+ ¥%s",
                PriceUtils.parseStringPriceWithTwoDecimals(priceInfo.getBoxPrice())));
        // The grand total uses the no-argument getTotalPrice, not the adjusted figure above.
        binding.totalText.setText(String.format("¥%s", PriceUtils.parseStringPriceWithTwoDecimals(priceInfo.getTotalPrice())));


        // A box price of exactly 0 hides the whole detail section and skips building the service
        // list.
        if (priceInfo.getBoxPrice() == 0) {
            binding.detailContainer.setVisibility(View.GONE);
        } else {
            binding.serviceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            BaseQuickAdapter<DmFruitGoodBean, BaseViewHolder> adapter = new BaseQuickAdapter<DmFruitGoodBean, BaseViewHolder>(R.layout.fb_item_cart_service_list_info, priceInfo.getSelectServiceGoodList()) {

                @Override
                protected void convert(BaseViewHolder helper, final DmFruitGoodBean item) {
                    convertService(helper, item);
                }

                protected void convertService(BaseViewHolder helper, final DmFruitGoodBean goodInfo) {
                    // Only the first selected service of each good is shown, so each listed good
                    // is expected to have at least one. A scheme price of 250 for 3 items gives
                    // 750, divided by 100 to 7.5.
                    helper.setText(R.id.tv_good_name, goodInfo.getGoodsName())
                            .setText(R.id.tv_service_desc, goodInfo.getSelectSpecsServiceList().get(0).getServiceName())
                            .setText(R.id.tv_service_total, NumberUtils.getRMBPricePrettyDoubleDecimals(new BigDecimal(goodInfo.getSelectSpecsServiceList().get(0)
                                    .getSchemePrice()).multiply(new BigDecimal(goodInfo.getCount())).doubleValue() / 100));
                }
            };
            binding.serviceList.setAdapter(adapter);
        }
    }

    /**
     * 关闭弹窗
     */
    public void closePopup(View view) {
        dismiss();
    }

    /**
     * 打开或关闭明细
     */
    public void showOrHideDetail(View view) {
        // Toggles on the list's current visibility and swaps the arrow on the box price row: up
        // while expanded, down while collapsed, with the same icon for the pressed and normal
        // states.
        if (binding.serviceList.getVisibility() == View.GONE) {
            binding.serviceList.setVisibility(View.VISIBLE);
            Drawable drawableUp = AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_icon_up_black_arrow);
            binding.boxPriceView.setIconNormal(drawableUp)
                    .setIconPressed(drawableUp);
        } else {
            binding.serviceList.setVisibility(View.GONE);
            Drawable drawableDown = AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_icon_down_black_arrow);
            binding.boxPriceView.setIconNormal(drawableDown)
                    .setIconPressed(drawableDown);
        }
    }
}
