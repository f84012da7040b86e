package com.melrevan.buy.ui.order;

import android.view.View;

import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.App;
import com.melrevan.buy.R;

/**
 * Dresses an order button in one of the order styles and sets its text and action: "gray" is a
 * white button with grey border and dark text, "green" and "pink" are filled buttons with white
 * text. Any other style keeps the button's look and only sets text and action.
 */
public class OrderButtonHelper {

    private OrderButtonHelper() {
    }

    public static void setButtonConfig(RoundedTextView button, String style, String content, View.OnClickListener listener) {
        if (button == null) {
            return;
        }
        if ("gray".equals(style)) {
            setColors(button, R.color.color_888888, R.color.color_white, R.color.color_222222);
        } else if ("green".equals(style)) {
            setColors(button, R.color.color_base_green, R.color.color_base_green, R.color.color_white);
        } else if ("pink".equals(style)) {
            setColors(button, R.color.color_ff7387, R.color.color_ff7387, R.color.color_white);
        }
        button.setText(content);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }

    private static void setColors(RoundedTextView button, int borderRes, int solidRes, int textRes) {
        button.setRoundedBorderColor(App.getContext().getResources().getColor(borderRes));
        button.setRoundedBackgroundColor(App.getContext().getResources().getColor(solidRes));
        button.setTextColor(App.getContext().getResources().getColor(textRes));
    }
}
