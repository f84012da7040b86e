/*
 * A right-aligned row of order action buttons. initData inflates one button layout per
 * OrderStateOperation in list order, sets its text, runs its runnable on click and styles it by
 * name through setStateStyle. Buttons are only appended, so existing children stay. A caller
 * rebuilding the row must remove the old views first, or the buttons repeat.
 */
package com.melrevan.buy.ui.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melrevan.android.ui.text.SuperTextView;
import com.melrevan.buy.App;
import com.melrevan.buy.R;

import java.util.List;

public class OrderStateOpeationLayout extends LinearLayout {

    public OrderStateOpeationLayout(Context context) {
        this(context, null);
    }

    public OrderStateOpeationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderStateOpeationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Right gravity packs the buttons against the trailing edge, with the last operation
        // rightmost.
        setGravity(Gravity.RIGHT);
    }

    public void initData(final List<OrderStateOperation> orderStateOperationList) {
        for (int i = 0; i < orderStateOperationList.size(); i++) {
            // Final so each click listener runs the runnable of its own operation, not the last
            // one in the loop.
            final OrderStateOperation orderStateOperation = orderStateOperationList.get(i);
            // Inflated with a null parent, so the layout's root layout_ attributes are not applied
            // when it is added below.
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_order_state_opeation_bottom_lauout, null);
            SuperTextView superTextView = viewGroup.findViewById(R.id.btn_order_opeation_state);
            superTextView.setText(orderStateOperation.content);
            superTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderStateOperation.runnable.run();
                }
            });
            setStateStyle(superTextView, orderStateOperation.style);
            addView(viewGroup);
        }
    }

    /**
     * Maps "gray", "green" and "pink" to stroke, fill and text colors. Any other style, null
     * included since equals is called on the literal, keeps the defaults -1, 0 and 0. As ARGB
     * these are opaque white for the stroke and fully transparent for the fill and text.
     */
    private void setStateStyle(SuperTextView superTextView, String style) {
        int strokeColor = -1;
        int solidColor = 0;
        int textColor = 0;
        if ("gray".equals(style)) {
            strokeColor = App.getContext().getResources().getColor(R.color.color_888888);
            solidColor = App.getContext().getResources().getColor(R.color.color_white);
            textColor = App.getContext().getResources().getColor(R.color.color_222222);
        } else if ("green".equals(style)) {
            strokeColor = App.getContext().getResources().getColor(R.color.color_base_green);
            solidColor = App.getContext().getResources().getColor(R.color.color_base_green);
            textColor = App.getContext().getResources().getColor(R.color.color_white);
        } else if ("pink".equals(style)) {
            strokeColor = App.getContext().getResources().getColor(R.color.color_ff7387);
            solidColor = App.getContext().getResources().getColor(R.color.color_ff7387);
            textColor = App.getContext().getResources().getColor(R.color.color_white);
        }
        // Clears any icons from the inflated layout and forces the button visible, so only text
        // and colors show.
        superTextView.setCompoundDrawables(null, null, null, null);
        superTextView.setVisibility(VISIBLE);
        superTextView.setRoundedBorderColor(strokeColor);
        superTextView.setRoundedBackgroundColor(solidColor);
        superTextView.setTextColor(textColor);
    }
}
