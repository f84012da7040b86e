package com.melrevan.buy.ui.order.comment.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RatingBar;

/**
 * Keeps a star bar exactly as tall as its star picture, so stars are not stretched by the row.
 */
public class RatingBarUtils {

    private RatingBarUtils() {
    }

    public static void retsetRatingBarHeight(Context context, RatingBar ratingBar) {
        if (ratingBar == null) {
            return;
        }
        Drawable drawable = ratingBar.getProgressDrawable();
        int height = drawable == null ? 0 : drawable.getIntrinsicHeight();
        if (height <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = ratingBar.getLayoutParams();
        if (params != null) {
            params.height = height;
            ratingBar.setLayoutParams(params);
        }
    }
}
