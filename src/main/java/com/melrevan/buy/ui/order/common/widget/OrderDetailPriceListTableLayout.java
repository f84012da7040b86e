/*
 * A TableLayout subclass with no behaviour of its own; the one-argument constructor passes null
 * attributes to the two-argument one.
 */
package com.melrevan.buy.ui.order.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

public class OrderDetailPriceListTableLayout extends TableLayout {

    public OrderDetailPriceListTableLayout(Context context) {
        this(context, null);
    }

    public OrderDetailPriceListTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
