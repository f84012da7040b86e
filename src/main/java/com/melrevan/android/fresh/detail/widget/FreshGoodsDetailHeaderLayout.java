/*
 * Fills the header of a goods detail page from one goods bean: name, price, subtitle, a stock and
 * sales line, and a VIP savings view. The binding is inflated in the constructor, so setData can
 * run any time after construction. The VIP savings view is shown unless the user is a super or
 * trial VIP and the goods either have a special price enabled or no member-to-heart difference.
 * That decision is made only when the city service check has a result.
 */
package com.melrevan.android.fresh.detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.fresh.detail.bean.DmFreshGoodsDetailBean;
import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.utils.SpannableUtils;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshGoodsDetailHeaderBinding;

public class FreshGoodsDetailHeaderLayout extends RelativeLayout {

    private FreshGoodsDetailHeaderBinding binding;

    public FreshGoodsDetailHeaderLayout(Context context) {
        this(context, null);
    }

    public FreshGoodsDetailHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreshGoodsDetailHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Lets child views draw outside their own bounds.
        setClipChildren(false);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.gpf_p_detail_layout_fresh_goods_detail_header, this, true);
    }

    public void setData(DmFreshGoodsDetailBean dmFreshGoodsDetail) {
        binding.goodNameView.showGoodName(dmFreshGoodsDetail);
        // Both the member and VIP-only price views use size 26; each setter returns the price
        // view, so the calls chain.
        binding.priceView
                .setMemberPriceViewTextSize(26)
                .setVipPriceOnlyViewTextSize(26)
                .showDmFreshPrice(dmFreshGoodsDetail, true);
        binding.subtitleTv.setText(dmFreshGoodsDetail.getSubtitle());
        binding.subtitleTv.setVisibility(TextUtils.isEmpty(dmFreshGoodsDetail.getSubtitle()) ? GONE : VISIBLE);
        setSaleCount(dmFreshGoodsDetail);
        // Without a check result the whole VIP block is skipped and vipSaveView keeps its previous
        // state.
        if (CityStatusManager.getFreshBizCityStatus().getCheckServiceResult() != null) {
            int heartValue = 0;
            // Both prices must be non-empty, digit-only strings. For example, "1290" and "1190"
            // give 100; a value such as "12.9" leaves heartValue at 0.
            if (!TextUtils.isEmpty(dmFreshGoodsDetail.getMemberPrice()) && TextUtils.isDigitsOnly(dmFreshGoodsDetail.getMemberPrice()) && !TextUtils.isEmpty(dmFreshGoodsDetail.getHeartPrice()) && TextUtils.isDigitsOnly(dmFreshGoodsDetail.getHeartPrice())) {
                heartValue = Integer.parseInt(dmFreshGoodsDetail.getMemberPrice()) - Integer.parseInt(dmFreshGoodsDetail.getHeartPrice());
            }
            UserService userService = ServiceLocator.service(UserService.class);
            if ((userService.isUserSuperVip() || userService.isUserTryVip()) && (FreshGoodBizHandler.isEnableSpecialPrice(dmFreshGoodsDetail) || heartValue == 0)) {
                binding.vipSaveView.setVisibility(GONE);
            } else {
                binding.vipSaveView.setVisibility(VISIBLE);
                // For non-VIP users this can load "0" when the prices are missing or equal.
                binding.vipSaveView.loadData(String.valueOf(heartValue));
            }
        }
    }

    private void setSaleCount(DmFreshGoodsDetailBean dmFreshGoodsDetail) {
        if (dmFreshGoodsDetail == null) return;
        StringBuilder descBuilder = new StringBuilder();
        String tmpStr = FreshGoodBizHandler.getStockNumberTips(dmFreshGoodsDetail);
        if (!TextUtils.isEmpty(tmpStr)) descBuilder.append(tmpStr);

        // The sales tip is skipped when it is empty, equals "0", or the goods are a gift. The
        // full-width bar is added only if a stock tip came first, so "A" plus "B" becomes "A｜B".
        if (!TextUtils.isEmpty(dmFreshGoodsDetail.getSaleCountTip())
                && !"0".equals(dmFreshGoodsDetail.getSaleCountTip())
                && !dmFreshGoodsDetail.isGift()) {
            if (!TextUtils.isEmpty(descBuilder)) {
                descBuilder.append("｜");
            }
            descBuilder.append(dmFreshGoodsDetail.getSaleCountTip());
        }

        if (!TextUtils.isEmpty(descBuilder)) {
            binding.saleCountTv.setVisibility(VISIBLE);
            // Only the stock-tip part of the text is colored with R.color.color_f64742.
            binding.saleCountTv.setText(SpannableUtils.mapSpannableStringSpan(
                    descBuilder.toString(), new String[]{tmpStr},
                    new ForegroundColorSpan(AppContextHolder.INSTANCE.getColor(R.color.color_f64742)))
            );
        } else {
            binding.saleCountTv.setVisibility(GONE);
        }
    }

}
