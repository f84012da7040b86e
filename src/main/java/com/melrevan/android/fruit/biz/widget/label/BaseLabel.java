package com.melrevan.android.fruit.biz.widget.label;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;

import java.util.List;

/**
 * The labels of a goods (e.g. "新品", "限购"), each a small outlined text in the label's colour;
 * at most the set count is shown unless all are asked for. With no label the view is gone.
 */
public abstract class BaseLabel {

    private final LinearLayout rootView;
    private int showMaxLabelCount = 3;

    protected BaseLabel(Context context, int orientation) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(orientation);
        rootView.setVisibility(View.GONE);
    }

    public View getRootView() {
        return rootView;
    }

    public void setShowMaxLabelCount(int showMaxLabelCount) {
        this.showMaxLabelCount = showMaxLabelCount;
    }

    public boolean isGone() {
        return rootView.getVisibility() == View.GONE;
    }

    public void showLabel(DmFruitGoodBean goodBean) {
        showLabel(goodBean, false);
    }

    /** The goods' labels as the goods cards filter them; showAll lifts the count limit. */
    public void showLabel(DmFruitGoodBean goodBean, boolean showAll) {
        show(FruitGoodBizHandler.handlerLabels(goodBean), showAll);
    }

    public void showLabel(List<DmGoodBaseBean.GoodsLabel> labels) {
        show(labels, false);
    }

    private void show(List<DmGoodBaseBean.GoodsLabel> labels, boolean showAll) {
        rootView.removeAllViews();
        int shown = 0;
        if (labels != null) {
            for (DmGoodBaseBean.GoodsLabel label : labels) {
                if (label == null || label.getName() == null || label.getName().isEmpty()) continue;
                if (!showAll && shown >= showMaxLabelCount) break;
                rootView.addView(createLabelView(label), layoutParams(shown));
                shown++;
            }
        }
        rootView.setVisibility(shown > 0 ? View.VISIBLE : View.GONE);
    }

    /** Where a label sits: beside (inline) or below (stacked) the previous one. */
    protected abstract LinearLayout.LayoutParams layoutParams(int index);

    private TextView createLabelView(DmGoodBaseBean.GoodsLabel label) {
        Context context = rootView.getContext();
        TextView textView = new TextView(context);
        textView.setText(label.getName());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setTextColor(label.getColor());
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (3 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(Math.max(1, padding / 3), label.getColor());
        border.setCornerRadius(padding);
        textView.setBackground(border);
        return textView;
    }

    protected int gap() {
        return (int) (4 * rootView.getContext().getResources().getDisplayMetrics().density);
    }
}
