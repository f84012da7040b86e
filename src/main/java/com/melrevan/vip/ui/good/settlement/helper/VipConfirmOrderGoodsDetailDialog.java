/*
 * Shows a near-full-screen dialog that lists the goods of an order, with the total item count in
 * the title. The constructor stores the goods, freight template and two flags and sets the layout
 * and size. onBindView fills the title; when a template exists and the order is over weight, it
 * shows a freight explanation and reorders the goods by total weight before handing them to the
 * list adapter. The explanation ends with a tappable colored phrase and an arrow icon; tapping the
 * phrase closes the dialog and sends a store-change event.
 */
package com.melrevan.vip.ui.good.settlement.helper;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.melrevan.android.common.ui.DialogBase;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.ui.img.DrawableSpan;
import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.vip.ui.good.settlement.adapter.VipConfirmOrderGoodsNoHeadAdapter;
import com.melrevan.vip.ui.good.settlement.entity.FreightTemplate;

import java.util.Collections;
import java.util.List;

public class VipConfirmOrderGoodsDetailDialog extends DialogBase {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rtv_freight_explain)
    RoundedTextView mTvFreightExplain;

    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;

    @BindString(R.string.confirm_order_goods_list)
    String title;

    private FreightTemplate freightTemplate;
    private boolean isOverWeight;
    private boolean isShowFreight;

    private VipConfirmOrderGoodsNoHeadAdapter goodsAdapter;
    private List<Good> goodList;

    public VipConfirmOrderGoodsDetailDialog(FragmentActivity activity, List<Good> goodList, FreightTemplate freightTemplate, boolean isOverWeight, boolean isShowFreight) {
        super(activity);
        this.goodList = goodList;
        this.freightTemplate = freightTemplate;
        this.isOverWeight = isOverWeight;
        this.isShowFreight = isShowFreight;
        setContentView(R.layout.dialog_confirm_order_goods_detail);
        // Full width and 80 percent of screen height: a 2000 px tall screen gives a 1600 px
        // dialog, with the int cast dropping any fraction.
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight(getTheActivity()) * 0.8));
        setClickOutsideHide(true);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        int totalGoods = 0;

        if (goodList != null) {
            for (Good good : goodList) {
                // Sums quantities, not lines: goods with counts 2 and 3 give a title reading
                // 共5件商品, and a null list gives 0.
                totalGoods += good.getCount();
            }
        }
        mTvTitle.setText(String.format("共%s件商品", totalGoods));

        if (freightTemplate != null && isOverWeight) {
            showFreightExplain();
            // 按总重量从大到小排序
            Collections.sort(goodList, (lhs, rhs) -> Double.compare(rhs.getCount() * PriceUtils.parseDouble(rhs.getWeight()), lhs.getCount() * PriceUtils.parseDouble(lhs.getWeight())));
        }

        // Both flags pass straight to the adapter; the sort above happens only when isOverWeight
        // is true and a template is present.
        goodsAdapter = new VipConfirmOrderGoodsNoHeadAdapter(false, isOverWeight, isShowFreight);
        mRvGoods.setLayoutManager(new LinearLayoutManager(getTheActivity()));
        mRvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(goodList);
    }

    private void showFreightExplain() {
        String freightExplain;
        // A positive reducedFreight selects the wording with the extra reduced-freight value; zero
        // or less uses the shorter string without it. In both, weights are formatted to three
        // decimals and amounts to two.
        if (PriceUtils.parseDouble(freightTemplate.reducedFreight) > 0) {
            freightExplain = getContext().getString(R.string.vip_freight_desc2_basis,
                    PriceUtils.parseWeightStringWithThreeDecimals(freightTemplate.firstWeight),
                    PriceUtils.parseStringPriceWithTwoDecimals(freightTemplate.fullReducedAmount),
                    PriceUtils.parseStringPriceWithTwoDecimals(freightTemplate.reducedFreight),
                    PriceUtils.parseWeightStringWithThreeDecimals(freightTemplate.continuousWeight),
                    PriceUtils.parseStringPriceWithTwoDecimals(freightTemplate.renewal));
        } else {
            freightExplain = getContext().getString(R.string.vip_freight_desc2,
                    PriceUtils.parseWeightStringWithThreeDecimals(freightTemplate.firstWeight),
                    PriceUtils.parseStringPriceWithTwoDecimals(freightTemplate.fullReducedAmount),
                    PriceUtils.parseWeightStringWithThreeDecimals(freightTemplate.continuousWeight),
                    PriceUtils.parseStringPriceWithTwoDecimals(freightTemplate.renewal));
        }

        // The phrase resolved here is the text the clickable span covers, so it must sit at the
        // end of the explanation.
        String freightEnd = getContext().getResources().getString(R.string.vip_freight_desc2_end);
        String[] urls = new String[]{freightEnd};

        int color = ContextCompat.getColor(getContext(), R.color.color_ff1f3a);

        SpannableString sps = new SpannableString(freightExplain);
        // The span covers the freightEnd.length() characters before the last one. For a
        // 30-character text and a 4-character phrase it spans indices 25 to 28, leaving index 29
        // for the arrow icon set below.
        sps.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Repeated fast taps are filtered by ClickHelper before the dialog closes and the
                // event is sent.
                if (!ClickHelper.newInstance().enableClick()) {
                    return;
                }

                dismiss();
                // The dialog closes first, then the store-change event is posted with false.
                EventManager.getInstance().sendVIPLatelyAddressChangeStoreEvent(false);
            }
        }, freightExplain.length() - freightEnd.length() - 1, freightExplain.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Drawable drawable = AppContextHolder.INSTANCE.getDrawable(R.drawable.icon_confirm_order_red_arrow_right);
        // The icon is sized to a 10 dp square before it is placed over the final character.
        drawable.setBounds(0, 0, AppContextHolder.INSTANCE.dip2px(10.0F), AppContextHolder.INSTANCE.dip2px(10.0F));
        sps.setSpan(new DrawableSpan(drawable), freightExplain.length() - 1, freightExplain.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the pressed span from drawing a colored background.
        mTvFreightExplain.setHighlightColor(mTvFreightExplain.getResources().getColor(android.R.color.transparent));
        mTvFreightExplain.setText(sps);
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        mTvFreightExplain.setMovementMethod(LinkMovementMethod.getInstance());
        // The explanation view becomes visible only on this over-weight path.
        mTvFreightExplain.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        // Handler for the close icon, reached through the debounced listener set up in the
        // binding.
        dismiss();
    }
}
