/*
 * Fills a labels row in one pass. The special price, when enabled, takes the first slot, then
 * named labels are added until maxShow slots are used. The whole root is hidden when nothing is
 * shown. Subclasses supply only the views and the text size.
 */
package com.melrevan.android.fresh.widget.label;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.android.fresh.widget.good.FreshGoodBizHandler;
import com.melrevan.android.fresh.widget.specialprice.SpecialPriceLayoutBase;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.List;

/**
 * The labels row of a goods cell: the special price (when the goods has one) and then the goods
 * labels, at most maxShow of them. Subclasses give the layout (standard or compact).
 */
abstract class LabelView2 {

    /**
     * Counts the special price as well as labels; the default of 3 allows two labels when a
     * special price shows.
     */
    private int maxShow = 3;

    abstract View getRootView();

    abstract SpecialPriceLayoutBase<?> getSpecialPriceLayout();

    abstract LinearLayout getLabelsLayout();

    /** Text size of one label, in sp. */
    abstract float getLabelTextSize();

    void setDefaultMaxShow(int max) {
        this.maxShow = max;
    }

    /**
     * Hides the special price whatever the item is; the argument is not read.
     */
    void hideSpecialPriceLayout(DmFreshGoodBean item) {
        getSpecialPriceLayout().hide();
    }

    void showLabelView(DmFreshGoodBean item) {
        int shown = 0;
        // A null item hides the special price and shows no labels, which hides the whole row.
        if (item != null && FreshGoodBizHandler.isEnableSpecialPrice(item)) {
            getSpecialPriceLayout().showSpecialPrice(item.getActivityPrice(), item.getEffectOrderGoodsNumber());
            shown++;
        } else {
            getSpecialPriceLayout().hide();
        }
        LinearLayout labels = getLabelsLayout();
        // Clears the labels of a previous item, so that a reused row does not pile up labels on
        // each bind.
        labels.removeAllViews();
        List<DmGoodBaseBean.GoodsLabel> goodsLabels = item == null ? null : item.getGoodsLabelList();
        if (goodsLabels != null) {
            for (DmGoodBaseBean.GoodsLabel label : goodsLabels) {
                // Example: special price shown and five named labels with maxShow 3 gives two
                // labels.
                if (shown >= maxShow) {
                    break;
                }
                // Labels with empty names are skipped without using a slot.
                if (TextUtils.isEmpty(label.getName())) {
                    continue;
                }
                labels.addView(createLabel(labels.getContext(), label));
                shown++;
            }
        }
        labels.setVisibility(labels.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        // Visible when the special price or any label is shown.
        getRootView().setVisibility(shown > 0 ? View.VISIBLE : View.GONE);
    }

    private TextView createLabel(Context context, DmGoodBaseBean.GoodsLabel label) {
        TextView view = new TextView(context);
        view.setText(label.getName());
        // The label's color value is used directly as the text color.
        view.setTextColor(label.getColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, getLabelTextSize());
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        // The same padding value is used for left and right, with no vertical padding.
        int padding = AppContextHolder.INSTANCE.dip2px(3);
        view.setPadding(padding, 0, padding, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = AppContextHolder.INSTANCE.dip2px(4);
        view.setLayoutParams(params);
        return view;
    }
}
