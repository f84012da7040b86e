/*
 * Renders the service block of a fresh-goods detail page: a tappable list of buy-gift activities,
 * a delivery-deadline row and a coupon and purchase-limit rule row. The constructor builds the
 * view tree and the gift list, and hides the whole layout. showDmFreshGoodInfo stores the goods
 * detail, fills the gift list and composes the rule text. showDeadLineInfo and onServiceClick read
 * that stored detail, so they act as if no goods exist until it has been called. Gift rows open
 * the buy-gift goods screen, and the service click opens a popup describing the special services.
 */
package com.melrevan.android.fresh.detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fresh.detail.bean.DeladlineTimeBean;
import com.melrevan.android.fresh.detail.bean.DmFreshGoodsDetailBean;
import com.melrevan.android.fresh.detail.bean.FreshGiftActivityLabel;
import com.melrevan.android.fresh.detail.popup.FreshServiceDescPopup;
import com.melrevan.android.fresh.gift.FreshBuyGiftGoodsActivity;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.GpfPDetailLayoutFreshGoodDetailServiceBinding;

import java.util.List;

/**
 *
 * 商品详情：服务信息、赠品活动
 *
 */
public class FreshGoodsServiceLayout extends SuperLinearLayout {
    private GpfPDetailLayoutFreshGoodDetailServiceBinding binding;
    /**
     * Set only by showDmFreshGoodInfo; null until then, which turns the presale check in
     * showDeadLineInfo off and makes onServiceClick do nothing.
     */
    private DmFreshGoodsDetailBean goodsDetail;

    public FreshGoodsServiceLayout(final Context context) {
        this(context, null);
    }

    public FreshGoodsServiceLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Inflates with attachToParent true, so the bound views are children of this layout; this
        // instance is then handed to the binding as its click-event target.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gpf_p_detail_layout_fresh_good_detail_service, this, true);
        binding.setClickEvent(this);
        binding.rvBuyGift.setLayoutManager(new LinearLayoutManager(context));
        binding.rvBuyGift.addItemDecoration(new SpaceItemDecoration(10.0F));
        // The assignment here is the only value giftAdapter gets; the field has no initializer
        // that could overwrite it.
        binding.rvBuyGift.setAdapter(giftAdapter = new DetailBuyGiftListAdapter());
        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item ends the click quietly.
                FreshGiftActivityLabel giftActivityLabel = giftAdapter.getItem(position);
                if (giftActivityLabel == null) {
                    return;
                }
                // Rows without an activity code do nothing on click; renderGiftLabel hides the
                // arrow for the same rows, so only rows showing an arrow react.
                if (TextUtils.isEmpty(giftActivityLabel.getBuyGiftActivityCode())) {
                    return;
                }
                FreshBuyGiftGoodsActivity.start(getContext(), giftActivityLabel.getBuyGiftActivityCode());
            }
        });
        // The inner sections are toggled by the show methods, but this outer layout stays hidden
        // until a caller makes it visible.
        setVisibility(GONE);
    }

    private DetailBuyGiftListAdapter giftAdapter;

    public void onServiceClick(final View view) {
        // No popup opens when the detail is missing or its special-service list is null or empty.
        if (goodsDetail == null || goodsDetail.getSpecialServiceList() == null || goodsDetail.getSpecialServiceList().isEmpty()) {
            return;
        }
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new FreshServiceDescPopup(getContext(), goodsDetail.getSpecialServiceList()))
                .show();
    }

    public void showDeadLineInfo(DeladlineTimeBean deladlineTimeBean) {
        // A null bean or empty text hides the whole deadline row rather than showing a blank line.
        if (deladlineTimeBean == null || TextUtils.isEmpty(deladlineTimeBean.getDeladlineTimeInfo())) {
            binding.llDeadline.setVisibility(GONE);
        } else {
            binding.llDeadline.setVisibility(VISIBLE);
            binding.tvDeadline.setText(deladlineTimeBean.getDeladlineTimeInfo());
            // The leading icon is dropped for presale goods or when the text contains the phrase
            // "现在下单"; if goodsDetail is not set yet, only the phrase check applies.
            if ((goodsDetail != null && goodsDetail.isPreSale()) || deladlineTimeBean.getDeladlineTimeInfo().contains("现在下单")) {
                binding.tvDeadline.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                binding.tvDeadline.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.gpf_p_detail_icon_vip_goods_detail_label, 0, 0, 0);
                // The drawable padding is set only on the icon branch; the no-icon branch leaves
                // any earlier padding in place.
                binding.tvDeadline.setCompoundDrawablePadding(AppContextHolder.INSTANCE.dip2px(4.0F));
            }

        }
    }

    /**
     * goodsDetail must be non-null: it is dereferenced straight away, and it is kept for later
     * calls to the other methods.
     */
    public void showDmFreshGoodInfo(DmFreshGoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
        // Gift goods never show the buy-gift section, even when they carry an activity list.
        if (goodsDetail.isGift()) {
            binding.llBuyGift.setVisibility(GONE);
        } else if (goodsDetail.getBuyGiftActivityLabelList() == null || goodsDetail.getBuyGiftActivityLabelList().size() <= 0) {
            binding.llBuyGift.setVisibility(GONE);
        } else {
            binding.llBuyGift.setVisibility(VISIBLE);
            List<FreshGiftActivityLabel> giftActivityLabelList = goodsDetail.getBuyGiftActivityLabelList();
            // setNewData replaces the adapter's list, so repeated calls do not pile up rows.
            giftAdapter.setNewData(giftActivityLabelList);
        }
        StringBuilder sbUseRule = new StringBuilder();
        // The outer test decides whether any coupon notice is shown; the inner test picks the
        // wording. Only presale false, isSupportCoupon "Y", special price on and no stacking
        // reaches the special-price text. For example, isSupportCoupon "N" gives the general text,
        // and so does a null isSupportCoupon on a special-price item without stacking, because it
        // is not "Y".
        if (goodsDetail.isPreSale() || TextUtils.equals(goodsDetail.getIsSupportCoupon(), "N") || (FreshGoodBizHandler.isEnableSpecialPrice(goodsDetail) && !goodsDetail.isCouponStacking())) {
            // 普通商品
            if (goodsDetail.isPreSale() || !TextUtils.equals(goodsDetail.getIsSupportCoupon(), "Y") || !FreshGoodBizHandler.isEnableSpecialPrice(goodsDetail) || goodsDetail.isCouponStacking()) {
                sbUseRule.append("该商品不可用券");
            } else {
                // 特价商品
                sbUseRule.append("特价商品不可用券");
            }

        }
        String purchaseLimitTips = FreshGoodBizHandler.getPurchaseLimitTips(goodsDetail);


        // Generic purchase-limit tips appear only for goods without special price; special-price
        // goods get the itemised limits built below.
        if (!FreshGoodBizHandler.isEnableSpecialPrice(goodsDetail)) {
            // 不是特价时显示限购提示
            if (!TextUtils.isEmpty(purchaseLimitTips)) {
                if (!TextUtils.isEmpty(sbUseRule.toString())) {
                    sbUseRule.append("\n");
                }
                sbUseRule.append(purchaseLimitTips);
            }
        }


        // 特价商品限购 EffectOrderNumber =3表示每人限购3份
        // DayEffectOrderNumber=2表示每日限购2份
        // EffectOrderGoodsNumber=2表示每单限购2份
        if (FreshGoodBizHandler.isEnableSpecialPrice(goodsDetail)) {
            // Each limit is added only when its string is non-empty and parses to a positive
            // number; parts are joined with a full-width comma. For example, EffectOrderNumber
            // "3", DayEffectOrderNumber "0" and EffectOrderGoodsNumber "2" give "每人限购3份，每单限购2份".
            StringBuilder sbLimit = new StringBuilder();
            if (!TextUtils.isEmpty(goodsDetail.getEffectOrderNumber()) && PriceUtils.parseInt(goodsDetail.getEffectOrderNumber()) > 0) {
                sbLimit.append("每人限购");
                sbLimit.append(goodsDetail.getEffectOrderNumber());
                sbLimit.append("份");
            }
            if (!TextUtils.isEmpty(goodsDetail.getDayEffectOrderNumber()) && PriceUtils.parseInt(goodsDetail.getDayEffectOrderNumber()) > 0) {
                if (!TextUtils.isEmpty(sbLimit.toString())) {
                    sbLimit.append("，");
                }
                sbLimit.append("每日限购");
                sbLimit.append(goodsDetail.getDayEffectOrderNumber());
                sbLimit.append("份");
            }
            if (!TextUtils.isEmpty(goodsDetail.getEffectOrderGoodsNumber()) && PriceUtils.parseInt(goodsDetail.getEffectOrderGoodsNumber()) > 0) {
                if (!TextUtils.isEmpty(sbLimit.toString())) {
                    sbLimit.append("，");
                }
                sbLimit.append("每单限购");
                sbLimit.append(goodsDetail.getEffectOrderGoodsNumber());
                sbLimit.append("份");
            }
            if (!TextUtils.isEmpty(sbLimit)) {
                // A newline separates the limits from any coupon notice already written.
                if (!TextUtils.isEmpty(sbUseRule.toString())) {
                    sbUseRule.append("\n");
                }
                sbUseRule.append(sbLimit);
            }
        }

        binding.tvUseRule.setText(sbUseRule);
        // The rule row is hidden when neither a coupon notice nor any limit was produced.
        binding.llUseRule.setVisibility(TextUtils.isEmpty(sbUseRule) ? GONE : VISIBLE);
    }

    /**
     * Static, so it holds no reference to the outer layout; it inflates one gift row layout per
     * label and starts with no data.
     */
    private static class DetailBuyGiftListAdapter extends BaseQuickAdapter<FreshGiftActivityLabel, BaseViewHolder> {

        @Override
        protected void convert(final BaseViewHolder helper, final FreshGiftActivityLabel item) {
            renderGiftLabel(helper, item);
        }

        public DetailBuyGiftListAdapter() {
            super(R.layout.gpf_p_detail_goods_buy_gift, null);
        }


        /**
         * The prefix is trimmed and shown in the badge, and the badge is hidden when the prefix is
         * empty. The suffix is always written to the main text, even when it is null.
         */
        protected void renderGiftLabel(BaseViewHolder holder, FreshGiftActivityLabel item) {
            if (item == null) {
                return;
            }
            TextView vipGoodsBuyGiftText = holder.getView(R.id.vip_goods_buy_gift_text);
            RTextView vipGoodsBuyGiftFlag = holder.getView(R.id.vip_goods_buy_gift_icon);
            if (!TextUtils.isEmpty(item.getBuyGiftActivityTipPrefix())) {
                vipGoodsBuyGiftFlag.setText(item.getBuyGiftActivityTipPrefix().trim());
                vipGoodsBuyGiftFlag.setVisibility(VISIBLE);
            } else {
                vipGoodsBuyGiftFlag.setVisibility(GONE);
            }

            // The arrow appears only for labels with an activity code, which matches the click
            // handler that ignores labels without one.
            holder.setVisible(R.id.vip_goods_act_gift_arrow, !TextUtils.isEmpty(item.getBuyGiftActivityCode()));
            vipGoodsBuyGiftText.setText(item.getBuyGiftActivityTipSuffix());
        }

    }
}
