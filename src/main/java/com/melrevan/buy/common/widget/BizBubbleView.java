/*
 * Shows a count badge on a TextView. The view is hidden for zero or negative counts, shows the
 * number for 1 to 99, and switches to an overflow background above 99. Two showBubbleNumber
 * overloads do the work, one taking background resource ids and one taking drawables. The
 * showSingleTextViewCount methods supply fixed backgrounds for particular looks; some badge this
 * view itself and others a view passed in. Visibility, text and resource backgrounds are set
 * through ViewUtils.
 */
package com.melrevan.buy.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.drawable.DrawableCreator;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.utils.ViewUtils;

public class BizBubbleView extends AppCompatTextView {

    /**
     * Built lazily on first use of the no-point red badge and reused afterwards, together with the
     * pill background.
     */
    private Drawable ovalBackground;
    private Drawable pillBackground;

    public BizBubbleView(Context context) {
        super(context);
    }

    public BizBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Above 99 the text is cleared so only the overflow resource shows. Example: 7 shows "7" on
     * numRes, while 120 shows no text on errorNumRes.
     */
    public void showBubbleNumber(TextView view, int count, int numRes, int errorNumRes) {
        if (count <= 0) {
            ViewUtils.setViewVisibility("BizBubbleView", view, View.GONE);
            return;
        }
        if (count <= 99) {
            ViewUtils.setViewText("BizBubbleView", view, count + "");
            ViewUtils.setViewBackgroundResource("BizBubbleView", view, numRes);
        } else {
            ViewUtils.setViewText("BizBubbleView", view, "");
            ViewUtils.setViewBackgroundResource("BizBubbleView", view, errorNumRes);
        }

        // Made visible last, so a view hidden by an earlier zero count reappears.
        ViewUtils.setViewVisibility("BizBubbleView", view, View.VISIBLE);
    }

    /**
     * Uses the same thresholds as the resource version, but above 99 the text reads 99+ on the
     * overflow drawable instead of being cleared.
     */
    public void showBubbleNumber(TextView view, int count, Drawable numRes, Drawable errorNumRes) {
        if (count <= 0) {
            ViewUtils.setViewVisibility("BizBubbleView", view, View.GONE);
            return;
        }
        if (count <= 99) {
            ViewUtils.setViewText("BizBubbleView", view, count + "");
            view.setBackground(numRes);
        } else {
            ViewUtils.setViewText("BizBubbleView", view, "99+");
            view.setBackground(errorNumRes);
        }
        ViewUtils.setViewVisibility("BizBubbleView", view, View.VISIBLE);

    }

    /**
     * Badges this view. The red-background and VIP variants that take a TextView badge that view
     * instead.
     */
    public void showSingleTextViewCountByWhiteBg(int count) {

        showBubbleNumber(this, count, R.drawable.shape_home_fragment_message_number_bg, R.drawable.icon_whitedot);
    }

    public void showSingleTextViewCountByRedBg(TextView view, int count) {

        showBubbleNumber(view, count, R.drawable.icon_red_point, R.drawable.icon_reddot);
    }

    public void showSingleTextViewCountByRedBgNoPoint(int count) {
        if (ovalBackground == null) {

            // A 17dp oval for counts up to 99, sized with this view's context density and built
            // once per view.
            ovalBackground = new DrawableCreator.Builder()
                    .setShape(DrawableCreator.Shape.Oval)
                    .setSolidColor(getContext().getResources().getColor(R.color.color_F64742))
                    .setSizeWidth(ScreenUtils.dp2px(getContext(), 17.0F))
                    .setSizeHeight(ScreenUtils.dp2px(getContext(), 17.0F))
                    .build();
        }

        if (pillBackground == null) {
            // A 26 by 12 dp rounded rectangle with 6dp corners, used for counts above 99.
            pillBackground = new DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtils.dp2px(getContext(), 6.0F))
                    .setSolidColor(getContext().getResources().getColor(R.color.color_F64742))
                    .setSizeWidth(ScreenUtils.dp2px(getContext(), 26.0F))
                    .setSizeHeight(ScreenUtils.dp2px(getContext(), 12.0F))
                    .build();
        }

        showBubbleNumber(this, count, ovalBackground, pillBackground);
    }

    public void showSingleTextViewCountByVipBg(TextView view, int count) {

        showBubbleNumber(view, count, R.drawable.shape_mine_fragment_vip_order_count_bg, R.drawable.icon_whitedot);
    }
}
