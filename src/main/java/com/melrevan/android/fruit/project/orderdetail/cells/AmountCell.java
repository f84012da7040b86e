package com.melrevan.android.fruit.project.orderdetail.cells;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The amounts card of an order detail: one row per amount and the amount paid at the end.
 */
public class AmountCell extends RowsCell {

    private TextView totalView;

    public AmountCell(ViewGroup parent) {
        super(parent);
    }

    public void createItem(String title, CharSequence amount) {
        addRow(title, amount);
    }

    /**
     * @param showTip       whether the row has a tap-for-details tip
     * @param clickListener what the tip does
     */
    public void createItem(String title, CharSequence amount, boolean showTip, View.OnClickListener clickListener) {
        TextView valueView = addRow(title, amount);
        if (showTip && clickListener != null) {
            ((View) valueView.getParent()).setOnClickListener(clickListener);
        }
    }

    /**
     * @param vipOnly whether the discount is a heart-VIP one (marked in the title)
     */
    public void createItem(String title, boolean vipOnly, CharSequence amount) {
        TextView valueView = addRow(vipOnly ? title + "(心享)" : title, amount);
        if (vipOnly) {
            valueView.setTextColor(Color.parseColor("#FF5A00"));
        }
    }

    /** The amount paid, in fen. */
    public void showTotalAmount(String payAmountFen) {
        String text = String.format("实付款 ¥%s", com.melrevan.android.framework.api.utils.NumberUtils.Amount.parse(payAmountFen).toPlainString());
        if (totalView == null) {
            totalView = new TextView(getContext());
            totalView.setGravity(android.view.Gravity.END);
            root.addView(totalView);
        }
        totalView.setText(text);
    }
}
