/*
 * A bottom popup that shows the delivery-fee rules for the current city. When its content is set
 * up, it asks FreightManager for freight info. On success it reads FreightManager's current
 * in-time rule and adds rule TextViews to the content layout; on failure it closes itself.
 * buildRuleText assembles numbered paragraphs: the minimum order and base fee, then the
 * order-amount tiers sorted from lowest to highest, then any per-weight surcharge. The confirm
 * button closes the popup at any time, without waiting for the request.
 */
package com.melrevan.android.fruit.biz.shopcart;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.shopcart.freight.CityFreightBean;
import com.melrevan.android.fruit.biz.shopcart.freight.FreightManager;
import com.melrevan.android.tools.utils.ScreenUtils;

import java.util.Collections;
import java.util.List;

/**
 * 配送规则ui
 */
public class FreightRulePopup extends BottomPopupView {

    public FreightRulePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fb_popup_cart_freight_rules;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The rule views are built only after the request succeeds. A failed request dismisses the
        // popup, so no rule text is ever added.
        FreightManager.getFreightInfo(new HttpCallback<CityFreightBean>() {
            @Override
            public void onSuccess(CityFreightBean cityFreightBean) {
                addFreightRuleViews();
            }

            @Override
            public void onFail(int code, HttpError httpError) {
                FreightRulePopup.this.dismiss();
            }
        });
        // This listener is registered right away, so the popup can be closed while the request is
        // still pending.
        findViewById(R.id.tv_enter).setOnClickListener(v -> FreightRulePopup.this.dismiss());
    }

    private void addFreightRuleViews() {
        // The rule is read from FreightManager's current state. If there is none, the popup stays
        // open with an empty content area.
        CityFreightBean.FreightRule freightRule = FreightManager.getCurrInTimeFreightRule();
        if (freightRule == null) return;
        LinearLayout layout = findViewById(R.id.ll_freight_content);
        // With no tiers, a single unnumbered line is shown. With tiers, the built text becomes
        // item 1, followed by a separate line numbered 2.
        if (freightRule.getFullDecrementRule().isEmpty()) {
            TextView textView = createRuleTextView();
            textView.setText("全国送商品免配送费。");
            layout.addView(textView);
        } else {
            TextView textView = createRuleTextView();
            layout.addView(textView);
            textView.setText(buildRuleText(freightRule));
            textView = createRuleTextView();
            textView.setText("2、全国送商品免配送费。");
            layout.addView(textView);
        }
    }

    /**
     * Every rule line gets a 24dp top gap, 14dp text and the same gray colour.
     */
    private TextView createRuleTextView() {
        TextView textView = new TextView(getContext());
        textView.setPadding(0, ScreenUtils.dp2px(getContext(), 24), 0, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_555555));
        return textView;
    }

    private String buildRuleText(CityFreightBean.FreightRule freightRule) {
        // The city name is placed at the start of the first paragraph.
        String cityName = CityStatusManager.getFruitBizCityStatus().getCityName();
        StringBuilder textBuilder = new StringBuilder();
        // Missing or unparsable values become 0. A positive secondWeightFreight turns on both the
        // weight prefix and the closing surcharge paragraph.
        double secondWeightFreight = NumberUtils.Standard.parseDouble(freightRule.getSecondWeightFreight(), 0);
        double baseFreight = NumberUtils.Standard.parseDouble(freightRule.getBaseFreight(), 0);
        // The base fee is compared with exactly 0, so "0" or "0.00" select the wording that says
        // the base fee is waived.
        if (baseFreight == 0) {
            //免基础配送费
            textBuilder.append(String.format("%s、%s%s-%s期间%s元起送，免基础配送费。",
                    1,
                    cityName,
                    freightRule.getFreightTimeStart(),
                    freightRule.getFreightTimeEnd(),
                    NumberUtils.Amount.parse(freightRule.getAmountStart()))
            );
        } else {
            //正常
            textBuilder.append(String.format("%s、%s%s-%s期间%s元起送，基础配送费为%s元。",
                    1,
                    cityName,
                    freightRule.getFreightTimeStart(),
                    freightRule.getFreightTimeEnd(),
                    NumberUtils.Amount.parse(freightRule.getAmountStart()),
                    NumberUtils.Amount.parse(freightRule.getBaseFreight())
            ));
        }
        List<CityFreightBean.FullDecrementRule> fullDecrementRules = freightRule.getFullDecrementRule();
        if (!fullDecrementRules.isEmpty()) {
            // The list is sorted in place from the lowest order amount to the highest, so the
            // bean's list keeps this order afterwards. Amounts that fail to parse sort as 0. For
            // example, tiers at "50" and "20" end up in the order 20, 50.
            Collections.sort(fullDecrementRules, (r1, r2) -> Double.compare(NumberUtils.Standard.parseDouble(r1.getOrderAmount(), 0), NumberUtils.Standard.parseDouble(r2.getOrderAmount(), 0)));
            if (fullDecrementRules.size() == 1) {
                CityFreightBean.FullDecrementRule one = fullDecrementRules.get(0);
                double freightValue = NumberUtils.Standard.parseDouble(one.getFreightValue(), 0);
                // A single tier is printed only if it charges something or the base fee is
                // positive. For example, a tier fee of 0 with a base fee of 0 adds nothing,
                // because the first paragraph already says the fee is waived.
                if (freightValue > 0 || NumberUtils.Standard.parseDouble(freightRule.getBaseFreight(), 0) > 0) {
                    textBuilder.append("\n\n");
                    if (secondWeightFreight > 0) textBuilder.append(String.format("重量%skg以内:", freightRule.getFirstWeight()));
                    textBuilder.append(String.format("满%s元（含商品金额、餐盒费、包装费、祝福卡费等）"
                            , NumberUtils.Amount.parse(one.getOrderAmount()))
                    );
                    // A tier fee of 0 is worded as waived; any other fee is printed as the amount
                    // charged.
                    if (NumberUtils.Standard.parseDouble(one.getFreightValue(), 0) == 0) {
                        //免基础配送费
                        textBuilder.append("免基础配送费。");
                    } else {
                        //正常
                        textBuilder.append(String.format("收取%s元基础配送费。", NumberUtils.Amount.parse(one.getFreightValue())));
                    }
                }
            } else {
                // With two or more tiers, the lowest tier gets the full sentence listing what
                // counts toward the order and always uses the "charge X" wording. Each higher tier
                // goes on its own line, worded as waived when its fee is 0.
                for (int i = 0; i < fullDecrementRules.size(); i++) {
                    CityFreightBean.FullDecrementRule one = fullDecrementRules.get(i);
                    if (i == 0) {
                        textBuilder.append("\n\n");
                        if (secondWeightFreight > 0) textBuilder.append(String.format("重量%skg以内:", freightRule.getFirstWeight()));
                        textBuilder.append(String.format("满%s元（含商品金额、餐盒费、包装费、祝福卡费等）收取%s元基础配送费。"
                                , NumberUtils.Amount.parse(one.getOrderAmount())
                                , NumberUtils.Amount.parse(one.getFreightValue())
                        ));
                    } else {
                        if (NumberUtils.Standard.parseDouble(one.getFreightValue(), 0) == 0) {
                            //免基础配送费
                            textBuilder.append("\n");
                            textBuilder.append(String.format("满%s元免基础配送费。", NumberUtils.Amount.parse(one.getOrderAmount())));
                        } else {
                            //正常
                            textBuilder.append("\n");
                            textBuilder.append(String.format("满%s元收取%s元基础配送费。"
                                    , NumberUtils.Amount.parse(one.getOrderAmount())
                                    , NumberUtils.Amount.parse(one.getFreightValue())
                            ));
                        }
                    }
                }
            }
        }
        // For example, a first weight of 5, a second weight of 1 and a surcharge of 2 add a
        // paragraph saying that past 5 kg, each further 1 kg costs the formatted amount 2.
        if (secondWeightFreight > 0) {
            textBuilder.append("\n\n");
            textBuilder.append(String.format("超出%skg的部分:每%skg收取%s元配送费。",
                    freightRule.getFirstWeight(),
                    freightRule.getSecondWeight(),
                    NumberUtils.Amount.parse(secondWeightFreight))
            );
        }
        return textBuilder.toString();
    }
}
