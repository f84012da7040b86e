/*
 * Builds a bottom popup that explains how an order's shipping charge is made up. The constructor
 * stores the city, freight template, totals and sub-order list. onCreate looks up the views and
 * then calls initData, so every field must be set before the popup is created. initData writes the
 * template's rule text, adds one row per sub-order while summing their base and overweight
 * charges, then adds combined rows for those sums and the discount, and finally shows the total
 * that was passed in. Each row's overweight text comes from formatOverweightWeight, which compares
 * the sub-order weight with the template's first weight.
 */
package com.melrevan.vip.ui.good.settlement.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.ui.span.LabelSpan;
import com.melrevan.android.utils.SpannableUtils;
import com.melrevan.buy.R;
import com.melrevan.vip.ui.good.settlement.entity.FreightTemplate;
import com.melrevan.vip.ui.good.settlement.entity.SubOrderListEntity;

import java.util.List;

/**
 * Sizes itself to 70% of the screen height; the confirm button and the close icon both only
 * dismiss it.
 */
public class VipGoodsFreightRulesPopupView extends BottomPopupView {

    /**
     * Source of the rule text and of the first weight used in the overweight calculation; it must
     * not be null when onCreate runs.
     */
    private FreightTemplate freightTemplate;
    /**
     * Each entry becomes one row in freightInfoLayout; an empty list hides the combined section.
     */
    private List<SubOrderListEntity> subOrderList;
    // 总运费
    private double totalFreight;
    // 优惠运费
    private double couponFreight;
    //基础运费文案需要展示的城市
    private String cityName;

    private TextView freightDescView;
    private LinearLayout freightInfoLayout;

    private TextView totalFreightView;

    private Group combinedFreightGroup;
    private LinearLayout combinedFreightInfoLayout;

    private ImageView closeView;


    public VipGoodsFreightRulesPopupView(Context context,String cityName, double totalFreight, FreightTemplate freightTemplate, double couponFreight, List<SubOrderListEntity> subOrderList) {
        super(context);
        this.freightTemplate = freightTemplate;
        this.subOrderList = subOrderList;
        this.totalFreight = totalFreight;
        this.couponFreight = couponFreight;
        this.cityName = cityName;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_vip_goods_freight_rules;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        freightDescView = findViewById(R.id.tvFreightDesc);
        freightInfoLayout = findViewById(R.id.llFreightInfo);
        totalFreightView = findViewById(R.id.tvTotalFreight);
        combinedFreightGroup = findViewById(R.id.groupCombinedFreight);
        combinedFreightInfoLayout = findViewById(R.id.llCombinedFreightInfo);
        closeView = findViewById(R.id.ivClose);
        initData();
        initListener();
    }

    private void initData() {
        // Picks the rule string: a reducedFreight above zero selects the variant with one extra
        // argument for the reduced amount, placed between fullReducedAmount and the weights;
        // otherwise the shorter variant is used. The city is always the first argument.
        if(PriceUtils.parseDouble(freightTemplate.reducedFreight) > 0 ){
            freightDescView.setText(getContext().getString(R.string.vip_freight_desc_basis,cityName
                    , PriceUtils.parseStringPriceWithTwoDecimals(freightTemplate.freight)
                    ,PriceUtils.parseStringPriceWithTwoDecimals(freightTemplate.fullReducedAmount)
                    ,PriceUtils.parseStringPriceWithTwoDecimals(freightTemplate.reducedFreight)
                    ,freightTemplate.getFirstWeight()
                    ,freightTemplate.getContinuousWeight()
                    ,PriceUtils.parseStringPriceWithTwoDecimals(freightTemplate.renewal)));
        }else{
            freightDescView.setText(getContext().getString(R.string.vip_freight_desc,cityName
                    , PriceUtils.parseStringPriceWithTwoDecimals(freightTemplate.freight)
                    ,PriceUtils.parseStringPriceWithTwoDecimals(freightTemplate.fullReducedAmount)
                    ,freightTemplate.getFirstWeight()
                    ,freightTemplate.getContinuousWeight()
                    ,PriceUtils.parseStringPriceWithTwoDecimals(freightTemplate.renewal)));
        }
        // Clears earlier rows so that running this again does not stack duplicate rows.
        freightInfoLayout.removeAllViews();
        double totalBaseFreight = 0 ;
        double totalOverweightFreight = 0 ;
        for (int i = 0; i < subOrderList.size(); i++) {
            SubOrderListEntity subOrder = subOrderList.get(i);
            // isMulti is true only when there are two or more sub-orders, so number labels appear
            // only then.
            View freightView = createFreightItem(subOrder, subOrderList.size() > 1, i);

            // Sums are built with PriceUtils.add rather than plain double addition. For example,
            // base charges "5.00" and "3.00" give a totalBaseFreight of 8.0.
            totalBaseFreight = PriceUtils.add(totalBaseFreight,PriceUtils.parseDouble(subOrder.subBaseFreight));

            totalOverweightFreight = PriceUtils.add(totalOverweightFreight,PriceUtils.parseDouble(subOrder.subRenewFreight));

            freightInfoLayout.addView(freightView);
        }

        // Combined rows are added in a fixed order: base, discount, then overweight.
        if (subOrderList.size() > 0){ //代表有子单
            combinedFreightInfoLayout.removeAllViews();
            int grayColor = AppContextHolder.INSTANCE.getColor(R.color.color_0F0F0F);
            if (totalBaseFreight >= 0){
                String basicFreightTitle = getContext().getString(R.string.vip_combined_basis_freight);
                View basicFreightView = createCombinedFreightItem(basicFreightTitle,totalBaseFreight,grayColor,"");
                combinedFreightInfoLayout.addView(basicFreightView);
            }
            if (couponFreight >= 0){
                String couponFreightTitle = getContext().getString(R.string.vip_combined_coupon_freight);
                int greenColor = AppContextHolder.INSTANCE.getColor(R.color.color_00A644);
                // The discount row is drawn in its own color and prefixed with "-", because it is
                // subtracted from the charge.
                View couponFreightView = createCombinedFreightItem(couponFreightTitle,couponFreight,greenColor,"-");
                combinedFreightInfoLayout.addView(couponFreightView);
            }
            if (totalOverweightFreight >= 0){
                String overweightFreightTitle = getContext().getString(R.string.vip_combined_overweight_freight);
                View overweightFreightView = createCombinedFreightItem(overweightFreightTitle,totalOverweightFreight,grayColor,"");
                combinedFreightInfoLayout.addView(overweightFreightView);
            }
            combinedFreightGroup.setVisibility(VISIBLE);
        }else{
            combinedFreightGroup.setVisibility(GONE);
        }
        // The displayed total is the constructor's totalFreight, not a value recomputed from the
        // row sums.
        totalFreightView.setText(""+PriceUtils.parseStringPriceWithTwoDecimals(""+totalFreight));
    }

    /**
     * Inflates one label and amount row with no parent; it is attached only when the caller adds
     * it. The amount is formatted to two decimals and prefixed with freightSymbol, so 3.5 with "-"
     * shows as "-" followed by the formatted 3.5.
     */
    private View createCombinedFreightItem(String title,double freight,int color,String freightSymbol){
        View freightView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_vip_goods_combined_freight_children, null);
        TextView freightTitleView = freightView.findViewById(R.id.tvVipFreightTitle);
        TextView freightValueView = freightView.findViewById(R.id.tvVipFreight);
        freightTitleView.setText(title);
        String prettyNumber = PriceUtils.parseStringPriceWithTwoDecimals(""+freight);
        freightValueView.setText(freightSymbol+""+prettyNumber);
        freightValueView.setTextColor(color);
        return freightView;
    }

    /**
     * order is the zero-based index, and the label shows order + 1, so the first sub-order is
     * labelled "1".
     */
    private View createFreightItem(SubOrderListEntity subOrder, boolean isMulti, int order) {
        View freightView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_vip_goods_freight_children, null);
        TextView vipTitle = freightView.findViewById(R.id.tvVipTitle);
        String merchantDesc = "";
        // A switch on a String throws NullPointerException if saleType is null. Values other than
        // the listed cases keep the empty text.
        switch (subOrder.saleType) {
            case "N":
                merchantDesc = "";
                break;
            case "P":
                merchantDesc = "";
                break;
            case "C":
                merchantDesc = "";
                break;
        }
        if (isMulti) { // 有多子单
            String orderStr = (order + 1) + "";
            // The label is built with two color resources, a 10dp size value and a 2dp value, all
            // converted to pixels through AppContextHolder.
            LabelSpan orderLabel = new LabelSpan(getContext(),
                    AppContextHolder.INSTANCE.getColor(R.color.color_ff9a00),
                    AppContextHolder.INSTANCE.getColor(R.color.color_ffffff),
                    AppContextHolder.INSTANCE.dip2px(10f),
                    AppContextHolder.INSTANCE.dip2px(2f), orderStr);
            orderLabel.setLabelDirection(true);
            orderLabel.setLeftMarginDpValue(4);

            SpannableString spannableStatus = SpannableUtils.mapSpannableStringSpan(merchantDesc, new String[]{" "}, orderLabel);
            vipTitle.setText(spannableStatus);
        } else { // 只有单子
            vipTitle.setText(merchantDesc);
        }
        TextView vipDeliveryDate = freightView.findViewById(R.id.tvVipDeliveryDate);
        vipDeliveryDate.setText(subOrder.beginTakeTime+"");

        String basisFreight = "" + PriceUtils.parseStringPriceWithTwoDecimals(subOrder.subBaseFreight);
        // AbsoluteSizeSpan with dip = true sizes the matched text at 14dp. The text to match is
        // the same formatted price as the whole string, so the whole amount gets that size.
        AbsoluteSizeSpan labelSpan = new AbsoluteSizeSpan(14, true);
        SpannableString freightSpannable = SpannableUtils.mapSpannableStringSpan(basisFreight,
                new String[]{PriceUtils.parseStringPriceWithTwoDecimals(subOrder.subBaseFreight)},
                labelSpan);
        TextView vipBasisFreight = freightView.findViewById(R.id.tvVipBasisFreight);
        vipBasisFreight.setText(freightSpannable);
        String overweightFreight = "" + PriceUtils.parseStringPriceWithTwoDecimals(subOrder.subRenewFreight);
        // The overweight amount is styled the same way as the base amount, using a separate span
        // instance.
        SpannableString overweightFreightSpannable = SpannableUtils.mapSpannableStringSpan(overweightFreight,
                new String[]{PriceUtils.parseStringPriceWithTwoDecimals(subOrder.subRenewFreight)},
                new AbsoluteSizeSpan(14, true));
        TextView vipOverweightFreight = freightView.findViewById(R.id.tvVipOverweightFreight);
        vipOverweightFreight.setText(overweightFreightSpannable);

        TextView vipOverweightWeight = freightView.findViewById(R.id.tvVipOverweightWeight);
        // Shows an empty string when the sub-order is not over the template's first weight.
        vipOverweightWeight.setText(formatOverweightWeight(subOrder.subWeight));

        return freightView;
    }

    /**
     * 格式化超重重量
     */
    private String formatOverweightWeight(String subWeight) {
        // Both weights are parsed as integers. For example, a subWeight of "2500" and a
        // firstWeight of "1000" give 1500, which is then divided by 1000 to give 1.5.
        int overweightWeight = PriceUtils.parseInt(subWeight) - PriceUtils.parseInt(freightTemplate.firstWeight);
        // At or under the first weight there is nothing extra to show.
        if (overweightWeight <= 0) {
            return "";
        }
        double divide = 0;
        try {
            // Divides by 1000, keeping three decimal places.
            divide = PriceUtils.div(PriceUtils.parseDouble(overweightWeight + ""), 1000, 3);
        } catch (IllegalAccessException e) {
            FLogger.I.error("VipGoodsFreightRulesPopupView", e);
        }
        return "" + PriceUtils.getPrettyNumber("" + divide) + "";
    }

    private void initListener() {
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            dismiss();
        });
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getPopupHeight() {
        // For example, a screen 2000 px tall gives a popup height of 1400 px.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * .7);
    }
}
