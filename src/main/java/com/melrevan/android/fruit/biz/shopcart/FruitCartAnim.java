package com.melrevan.android.fruit.biz.shopcart;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melrevan.android.fresh.shopcart.framework.CartAnimator;

/**
 * The fly-to-cart animation of the fruit pages.
 */
public final class FruitCartAnim {

    private FruitCartAnim() {
    }

    /** Flies a copy of the cover image from the add button to the cart icon. */
    public static void startGoodsDetailAnim(Context context, View fromView, View cartView, ImageView coverImage) {
        CartAnimator.startGoodsDetailCartAnim(fromView, cartView, coverImage);
    }
}
