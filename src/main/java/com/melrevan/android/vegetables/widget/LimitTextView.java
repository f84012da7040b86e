/*
 * Shows a purchase-limit or stock-left message, or hides the view when neither applies. Both
 * counts arrive as strings and are parsed to ints, where any result of -1 or less counts as "no
 * figure". The limit message is preferred while the limit does not exceed the stock. The stock
 * message appears only when the caller's flag allows it.
 */
package com.melrevan.android.vegetables.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.melrevan.android.framework.api.utils.FormatUtils;
import com.melrevan.android.good.api.R;
import com.melrevan.android.ui.text.RTextView;

@Deprecated
public class LimitTextView extends RTextView{
    public LimitTextView(Context context) {
        super(context);
    }

    public LimitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showText(String remain_number, String after_Stock, boolean isShowAfterLeftStock) {
        String showStr = null;
        // -1 is passed as the fallback. Every branch below tests `<= -1`, so a fallback result and
        // an explicit negative value are handled the same way.
        int remain = FormatUtils.stringFormatInt(remain_number, -1);
        int stock = FormatUtils.stringFormatInt(after_Stock, -1);
        // With no limit, only the stock message can appear. For example, remain -1, stock 8 and
        // the flag true give the "8 left" text, while stock 0 gives nothing.
        if (remain <= -1) {
            //限购数没有
            if (stock > 0 && isShowAfterLeftStock) {
                showStr = getContext().getString(R.string.gpf_stock_left, stock);
            }
        } else {
            //限购数有
            if (stock <= -1) {
                //库存没有
                if (remain > 0) {
                    showStr = getContext().getString(R.string.gpf_limit_amount, remain);
                } else {
                    showStr = getContext().getString(R.string.gpf_today_match_limit);
                }
            } else {
                //有库存
                if (remain <= stock) {
                    //只显示限购数
                    if (remain > 0) {
                        showStr = getContext().getString(R.string.gpf_limit_amount, remain);
                    } else {
                        showStr = getContext().getString(R.string.gpf_today_match_limit);
                    }
                } else if (isShowAfterLeftStock) {
                    //显示库存剩余量
                    showStr = getContext().getString(R.string.gpf_stock_left, stock);
                }
            }
        }
        //设置最终值
        if (TextUtils.isEmpty(showStr)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            setText(showStr);
        }
    }
}
