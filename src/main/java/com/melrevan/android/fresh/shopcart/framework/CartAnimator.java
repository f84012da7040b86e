/*
 * Plays the add-to-cart animation. A new ImageView showing the cover picture is added to the
 * activity's decor view and sized to the clicked view's height. It is moved from the clicked
 * view's window position to the cart icon, or three sizes straight up when there is no cart view,
 * while fading. When the animation ends the copy is removed again. Nothing happens without a
 * clicked view or when no Activity is found in its context.
 */
package com.melrevan.android.fresh.shopcart.framework;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The add-to-cart animation: a copy of the goods picture flies from the clicked view to the cart
 * icon (or upwards when there is none) and fades out.
 */
public final class CartAnimator {

    private static final long DURATION = 500L;

    private CartAnimator() {
    }

    public static void startGoodsDetailCartAnim(View fromView, View cartView, ImageView coverImage) {
        // Without a clicked view there is no start point; without an Activity there is no decor
        // view to draw in.
        if (fromView == null) {
            return;
        }
        Activity activity = findActivity(fromView.getContext());
        if (activity == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ImageView flying = new ImageView(activity);
        // A drawable with a constant state is copied through newDrawable rather than shared.
        // Without a cover drawable the flying view stays empty but still animates.
        if (coverImage != null && coverImage.getDrawable() != null) {
            flying.setImageDrawable(coverImage.getDrawable().getConstantState() == null
                    ? coverImage.getDrawable() : coverImage.getDrawable().getConstantState().newDrawable());
        }
        // A square as tall as the clicked view. The floor of 1 px keeps a view that is not laid
        // out yet (height 0) from giving a zero-size copy.
        int size = Math.max(1, fromView.getHeight());
        decor.addView(flying, new ViewGroup.LayoutParams(size, size));
        int[] from = new int[2];
        fromView.getLocationInWindow(from);
        int[] to = new int[2];
        if (cartView != null) {
            cartView.getLocationInWindow(to);
        } else {
            // With no cart view the target is straight above. A 100 px tall view at y 800 flies to
            // y 500.
            to[0] = from[0];
            to[1] = from[1] - 3 * size;
        }
        AnimatorSet set = new AnimatorSet();
        // The copy is added at the decor's origin, so window coordinates can be used directly as
        // translations. Alpha goes from 1 to 0.2 over the same 500 ms.
        set.playTogether(ObjectAnimator.ofFloat(flying, View.TRANSLATION_X, from[0], to[0]),
                ObjectAnimator.ofFloat(flying, View.TRANSLATION_Y, from[1], to[1]),
                ObjectAnimator.ofFloat(flying, View.ALPHA, 1f, 0.2f));
        set.setDuration(DURATION);
        set.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Removing the copy at the end keeps flying views from piling up in the decor
                // view.
                decor.removeView(flying);
            }
        });
        set.start();
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrappers until an Activity is found. It returns null for a context that
        // is not wrapped, such as an application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
