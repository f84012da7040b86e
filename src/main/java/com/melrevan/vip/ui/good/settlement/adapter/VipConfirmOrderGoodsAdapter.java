/*
 * Binds the confirm-order list, where the base section adapter sends header entities to
 * convertHead and all other entities to convert. Header rows show the section title, an optional
 * tag and the delivery text, with colour and arrow chosen per entity. Content rows show either a
 * horizontal strip of goods with a computed total or a single good, plus a freight line. Goods
 * rendering is handed to one GoodsConvertHelper that the adapter creates once and reuses for every
 * row. The arrow drawable is also built once in the constructor and shared by all header rows.
 */
package com.melrevan.vip.ui.good.settlement.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.utils.SpannableUtils;
import com.melrevan.buy.R;
import com.melrevan.vip.ui.good.settlement.entity.VipConfrimOrderSectionMultipleEntity;
import com.melrevan.vip.ui.good.settlement.helper.GoodsConvertHelper;

import java.util.List;

public class VipConfirmOrderGoodsAdapter extends BaseSectionMultiItemQuickAdapter<VipConfrimOrderSectionMultipleEntity, BaseViewHolder> {

    /**
     * One helper instance is shared by all content rows, so it is created once rather than on each
     * bind.
     */
    private GoodsConvertHelper goodsHelper;

    /**
     * Bounds are set once in the constructor so every header row can reuse the same drawable.
     */
    private Drawable arrowDrawable;

    public VipConfirmOrderGoodsAdapter(int layoutResId, List<VipConfrimOrderSectionMultipleEntity> data, Context context) {
        super(layoutResId, data);
        // Only GOODS_VIEW is registered, and convertGoodsItem renders nothing for any other content
        // type.
        addItemType(VipConfrimOrderSectionMultipleEntity.GOODS_VIEW, R.layout.item_vip_confirm_order_goods_list);
        goodsHelper = new GoodsConvertHelper();

        // The constructor reads resources from the passed Context, so a valid Context is required
        // at construction.
        arrowDrawable = context.getResources().getDrawable(R.drawable.icon_vip_confirm_order_arrow);
        // setCompoundDrawables draws a drawable at its own bounds, so without this call the arrow
        // would have zero size.
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, VipConfrimOrderSectionMultipleEntity item) {
        // Header entities from the base section adapter arrive here and go to convertHeader.
        convertHeader(helper, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipConfrimOrderSectionMultipleEntity item) {
        convertGoodsItem(helper, item);
    }

    /**
     * Every property has an explicit value on both branches because header views are recycled and
     * must not keep the previous row's colour, tag or arrow.
     */
    protected void convertHeader(BaseViewHolder helper, VipConfrimOrderSectionMultipleEntity item) {
        helper.setText(R.id.tv_title, item.header);
        // Only a title equal to the next-day-arrive string resource gets the highlight colour. Any
        // other title, including null, gets the dark colour.
        if (TextUtils.equals(item.header, AppContextHolder.INSTANCE.getString(R.string.next_day_arrive))) {
            helper.setTextColor(R.id.tv_title, AppContextHolder.INSTANCE.getColor(R.color.color_ff7387));
        } else {
            helper.setTextColor(R.id.tv_title, AppContextHolder.INSTANCE.getColor(R.color.color_222222));
        }
        helper.setText(R.id.tv_title_tag, item.getHeadTag());
        // An empty or null tag hides the tag view, so no blank tag area is shown.
        helper.setVisible(R.id.tv_title_tag, !TextUtils.isEmpty(item.getHeadTag()));

        helper.setText(R.id.tv_delivery_section, item.getDeliverySection());
        // Pickup rows show no arrow. All other rows show the shared arrow on the right.
        if (item.isPickUpType()) {
            ((TextView) helper.getView(R.id.tv_delivery_section)).setCompoundDrawables(null, null, null, null);
        } else {
            ((TextView) helper.getView(R.id.tv_delivery_section)).setCompoundDrawables(null, null, arrowDrawable, null);
        }

        if (item.isShowRedColor()) {
            helper.setTextColor(R.id.tv_delivery_section, mContext.getResources().getColor(R.color.color_ff3753));
        } else {
            helper.setTextColor(R.id.tv_delivery_section, mContext.getResources().getColor(R.color.color_00A644));
        }
    }

    /**
     * Only GOODS_VIEW rows are filled. Any other view type falls through the switch and leaves the
     * holder unchanged.
     */
    protected void convertGoodsItem(BaseViewHolder helper, VipConfrimOrderSectionMultipleEntity item) {
        switch (helper.getItemViewType()) {
            case VipConfrimOrderSectionMultipleEntity.GOODS_VIEW:
                //商家总计
                TextView tvGoodsTotalPrice = (TextView) helper.getView(R.id.tv_goods_total_price);
                // A non-empty goods list takes priority over a single good. With a list, the
                // single-goods container is hidden, the heads strip is shown, and the total comes
                // from caculateTotalPrice parsed as HTML. If the list is empty and getGood() is
                // null, neither branch runs, and the goods containers and total keep whatever
                // state the recycled holder had.
                if (item.getGoodList() != null && item.getGoodList().size() > 0) {
                    //多个商品---横向列表
                    goodsHelper.convertHorizontalHeadImageList(mContext, helper, item.getGoodList(), item.getFreightTemplate(), item.isOverWeight(), item.isPickUpType());
                    helper.getView(R.id.v_vip_confirm_order_root_goods).setVisibility(View.GONE);
                    helper.getView(R.id.v_vip_confirm_order_root_goods_heads).setVisibility(View.VISIBLE);
                    tvGoodsTotalPrice.setText(Html.fromHtml(GoodsConvertHelper.caculateTotalPrice(item.getGoodList())));
                    tvGoodsTotalPrice.setVisibility(View.VISIBLE);
                } else if (item.getGood() != null) {
                    //单个商品
                    goodsHelper.convertGoods(mContext, helper, item.t, true, item.isOverWeight(), item.isPickUpType());
                    // A single good passes true as the helper's fourth argument and hides the
                    // total, because the total is only shown for the list form.
                    helper.getView(R.id.v_vip_confirm_order_root_goods).setVisibility(View.VISIBLE);
                    helper.getView(R.id.v_vip_confirm_order_root_goods_heads).setVisibility(View.GONE);
                    tvGoodsTotalPrice.setVisibility(View.GONE);
                }

                //商家追加运费
                TextView tvGoodsAppendFreight = (TextView) helper.getView(R.id.tv_goods_append_freight);
                // Pickup rows hide the freight line entirely. Every other row always shows it with
                // one of four texts.
                if (item.isPickUpType()) {
                    tvGoodsAppendFreight.setVisibility(View.GONE);
                } else {
                    tvGoodsAppendFreight.setVisibility(View.VISIBLE);
                    SpannableString goodsAppendFreightStr;
                    // parseDouble falls back to -1, so a null or unparsable amount counts as not
                    // positive. For example, base "10" and renew "5" take this branch. Base "10"
                    // with renew missing takes the second branch, and base "0" with renew "5"
                    // takes the third. The string array and the spans pair up by position, so the
                    // currency sign gets 11dp and each amount gets 14dp.
                    if (PriceUtils.parseDouble(item.getSubBaseFreight(), -1) > 0 && PriceUtils.parseDouble(item.getSubRenewFreight(), -1) > 0) {
                        goodsAppendFreightStr = SpannableUtils.mapSpannableStringSpan(mContext.getString(R.string.vip_confirm_order_basis_additional_freight,
                                PriceUtils.parsePriceStringWithTwoDecimals(item.getSubBaseFreight()),
                                PriceUtils.parsePriceStringWithTwoDecimals(item.getSubRenewFreight())),
                                new String[]{"¥", PriceUtils.parsePriceStringWithTwoDecimals(item.getSubBaseFreight()), PriceUtils.parsePriceStringWithTwoDecimals(item.getSubRenewFreight())},
                                new AbsoluteSizeSpan(11, true),
                                new AbsoluteSizeSpan(14, true),
                                new AbsoluteSizeSpan(14, true));
                    } else if (PriceUtils.parseDouble(item.getSubBaseFreight(), -1) > 0 && PriceUtils.parseDouble(item.getSubRenewFreight(), -1) <= 0) {
                        goodsAppendFreightStr = SpannableUtils.mapSpannableStringSpan(mContext.getString(R.string.vip_confirm_order_basis_freight,
                                PriceUtils.parsePriceStringWithTwoDecimals(item.getSubBaseFreight())),
                                new String[]{"¥", PriceUtils.parsePriceStringWithTwoDecimals(item.getSubBaseFreight())},
                                new AbsoluteSizeSpan(11, true),
                                new AbsoluteSizeSpan(14, true));
                    } else if (PriceUtils.parseDouble(item.getSubBaseFreight(), -1) <= 0 && PriceUtils.parseDouble(item.getSubRenewFreight(), -1) > 0) {
                        goodsAppendFreightStr = SpannableUtils.mapSpannableStringSpan(mContext.getString(R.string.vip_confirm_order_additional_freight,
                                PriceUtils.parsePriceStringWithTwoDecimals(item.getSubRenewFreight())),
                                new String[]{"¥", PriceUtils.parsePriceStringWithTwoDecimals(item.getSubRenewFreight())},
                                new AbsoluteSizeSpan(11, true),
                                new AbsoluteSizeSpan(14, true));
                    } else {
                        // When neither amount is positive, the free-freight text is shown without
                        // any size spans.
                        String append = mContext.getString(R.string.vip_confirm_order_free_freight);
                        goodsAppendFreightStr = new SpannableString(append);
                    }
                    tvGoodsAppendFreight.setText(goodsAppendFreightStr);
                    break;
                }
        }
    }
}
