/*
 * A text view that can render a numeric count badge on itself or on another view, hiding that view
 * when the count is not positive.
 */
package com.melrevan.android.order.project.menu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class BizBubbleView extends AppCompatTextView {

    public BizBubbleView(Context context) {
        super(context);
    }

    public BizBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 带背景的数字显示
     *
     * @param view                   view
     * @param value                  value
     * @param smallBubbleBackgroundId smallBubbleBackground drawable res id
     * @param largeBubbleBackgroundId largeBubbleBackground drawable res id
     */
    public void showBubbleNumber(TextView view, int value, int smallBubbleBackgroundId, int largeBubbleBackgroundId) {
        // Zero and negative values hide the view entirely.
        if (value <= 0) {
            view.setVisibility(View.GONE);
            return;
        }

        // Counts from 1 to 99 show their number, while larger counts, such as 120, show empty text
        // with the large style instead. A background id of -1 keeps the current background and
        // switches the style through the selected state, false for small and true for large.
        if (value <= 99) {
            if (smallBubbleBackgroundId != -1) {
                view.setBackgroundResource(smallBubbleBackgroundId);
            } else {
                view.setSelected(false);
            }
            view.setText(String.valueOf(value));
        } else {
            if (largeBubbleBackgroundId != -1) {
                view.setBackgroundResource(largeBubbleBackgroundId);
            } else {
                view.setSelected(true);
            }
            view.setText("");
        }
        view.setVisibility(View.VISIBLE);
    }


    /**
     * 显示红色圆圈背景的单个TextView
     *
     * @param value 需要显示的数字
     */
    public void showSingleTextViewCountByRedBg(int value) {
        // Passes -1 for both backgrounds, so this view switches between the small and large look
        // through its selected state.
        showBubbleNumber(this, value, -1, -1);
    }




}
