package com.melrevan.android.fruit.project.order.comment.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RatingBar;

/**
 * Makes a rating bar exactly as tall as its star pictures, so custom stars are not cut or
 * stretched.
 */
public final class RatingBarHelper {

    private RatingBarHelper() {
    }

    public static void retsetRatingBarHeight(Context context, RatingBar ratingBar) {
        Drawable stars = ratingBar.getProgressDrawable();
        int height = stars == null ? 0 : stars.getIntrinsicHeight();
        if (height <= 0) {
            height = (int) (20 * context.getResources().getDisplayMetrics().density);
        }
        ViewGroup.LayoutParams params = ratingBar.getLayoutParams();
        if (params != null) {
            params.height = height;
            ratingBar.setLayoutParams(params);
        }
        ratingBar.setMinimumHeight(height);
    }
}
