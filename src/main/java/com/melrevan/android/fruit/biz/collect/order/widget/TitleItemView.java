/*
 * Tab title for one price range. showTitle turns a pair of integer bounds into label text. The
 * navigator's onSelected and onDeselected callbacks restyle the inner rounded text view: bold
 * green on a tinted background when selected, normal gray on light gray otherwise. The inner view
 * fixes its own size and margin, so every tab has the same pill shape.
 */
package com.melrevan.android.fruit.biz.collect.order.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.ui.text.RTextView;

import java.util.Locale;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TitleItemView extends CommonPagerTitleView {

    private final InnerTextView titleView;

    public TitleItemView(Context context) {
        super(context);
        titleView = new InnerTextView(context);
        setContentView(titleView);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (titleView != null) titleView.onSelected();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (titleView != null) titleView.onDeselected();
    }

    /**
     * Both bounds are divided by 100 with truncation. (-1, -1) shows "全部". A right bound of 99900
     * shows only the left bound, e.g. (5000, 99900) gives "¥50以上". Any other pair shows both
     * bounds, e.g. (1000, 2999) gives "¥10-29".
     */
    public void showTitle(Pair<Integer, Integer> data) {
        int leftPrice = data.first;
        int rightPrice = data.second;
        if (leftPrice == -1 && rightPrice == -1) {
            titleView.setText("全部");
        } else if (rightPrice == 99900) {
            titleView.setText(String.format(Locale.getDefault(), "¥%d以上", leftPrice / 100));
        } else {
            titleView.setText(String.format(Locale.getDefault(), "¥%d-%d", leftPrice / 100,
                    rightPrice / 100));
        }
    }

    private static class InnerTextView extends RTextView {
        public InnerTextView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(12f);
            setCornerRadius(AppContextHolder.INSTANCE.dip2px(13f));
        }

        /**
         * Each call returns a fresh 70×24 dp FrameLayout params object with a 12 dp left margin
         * and vertical centering, so params set on the view are ignored and edits to the returned
         * object are not kept.
         */
        @Override
        public ViewGroup.LayoutParams getLayoutParams() {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    AppContextHolder.INSTANCE.dip2px(70),
                    AppContextHolder.INSTANCE.dip2px(24));
            lp.leftMargin = AppContextHolder.INSTANCE.dip2px(12f);
            lp.gravity = Gravity.CENTER_VERTICAL;
            return lp;
        }

        public void onSelected() {
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            int textColor = AppContextHolder.INSTANCE.getColor(R.color.color_008c3d);
            // The same colour goes to all three arguments, so the text keeps one colour whatever
            // state RTextView resolves.
            setTextColor(textColor, textColor, textColor);
            // The background tint is parsed from a hex string rather than read from the colour
            // resources.
            int bgColor = AppContextHolder.INSTANCE.parseColor("#10008c3d");
            setBackground(bgColor, bgColor, bgColor);
        }

        public void onDeselected() {
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            int textColor = AppContextHolder.INSTANCE.getColor(R.color.color_555555);
            setTextColor(textColor, textColor, textColor);
            int bgColor = AppContextHolder.INSTANCE.getColor(R.color.color_f8f8f8);
            setBackground(bgColor, bgColor, bgColor);
        }
    }
}
