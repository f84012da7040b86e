/*
 * Turns an order's amount fields into rows of a TableLayout for its detail view.
 * dealForOrderDetail clears the table and then calls addRow for the goods total, the freight, the
 * packing fee and each valid discount. Rows appear on screen in that same order. addRow reads the
 * amount as a decimal number of cents and drops the row when the text is empty, unparsable or
 * zero. Otherwise it shows the absolute value in yuan with two decimals, with a leading minus only
 * when the caller asks for one.
 */
package com.melrevan.vip.ui.order.detail.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.melrevan.buy.portal.account.domain.DiscountInfo;
import com.melrevan.buy.portal.order.domain.OnLineOrder;

import java.math.BigDecimal;

/** Fills the amount rows of the order detail: goods, freight, packing and each discount. */
public final class OrderDetailUtils {

    private OrderDetailUtils() {
    }

    /** showMinus: discounts are shown as "-¥x". Empty or zero amounts get no row. */
    public static void dealForOrderDetail(Context context, OnLineOrder order, TableLayout table, boolean showMinus) {
        // Clearing comes before the null check, so a null order leaves an empty table and a
        // repeated call never stacks a second set of rows.
        table.removeAllViews();
        if (order == null) {
            return;
        }
        addRow(context, table, "商品金额", order.goodsTotalAmount, false);
        addRow(context, table, "运费", order.getTotalFreight(), false);
        addRow(context, table, "包装费", order.packAmount, false);
        if (order.freeInfoList != null) {
            for (DiscountInfo info : order.freeInfoList) {
                // Null entries and entries whose isDataValid is false are skipped; a null list
                // adds no discount rows at all.
                if (info != null && info.isDataValid()) {
                    addRow(context, table, info.getFreeName(), info.getFreeValue(), showMinus);
                }
            }
        }
    }

    private static void addRow(Context context, TableLayout table, String label, String cents, boolean minus) {
        BigDecimal amount;
        try {
            // Null or empty text counts as zero and so yields no row; trim lets an amount with
            // surrounding spaces still parse.
            amount = TextUtils.isEmpty(cents) ? BigDecimal.ZERO : new BigDecimal(cents.trim());
        } catch (NumberFormatException e) {
            // Text that is not a number drops only this row; the other rows still appear.
            return;
        }
        // signum ignores scale, so "0" and "0.00" alike are left out.
        if (amount.signum() == 0) {
            return;
        }
        TableRow row = new TableRow(context);
        TextView name = new TextView(context);
        name.setText(label);
        TextView value = new TextView(context);
        value.setGravity(Gravity.END);
        // The sign comes only from the flag, since abs drops any sign in the data: "1250" shows
        // "¥12.50", and "-300" with the flag shows "-¥3.00". Rounding is half up to two places, so
        // "0.5" cents becomes "¥0.01".
        value.setText(String.format("%s¥%s", minus ? "-" : "",
                amount.abs().divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        // Weight 1 lets the label take the spare width, which pushes the END-aligned amount to the
        // right edge.
        row.addView(name, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(value, new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
        table.addView(row);
    }
}
