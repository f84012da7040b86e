/*
 * Round-corner image view with a one-shot pre-draw hook: addPreDrawListener registers a
 * tree-observer listener that removes itself on the first pre-draw and then passes this laid-out
 * view to the caller's callback. Removal uses the observer captured in onAttachedToWindow, so the
 * view must be attached before the first pre-draw fires.
 */
package com.melrevan.android.fresh.main.loopbanner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.melrevan.android.ui.img.RoundCornerImageView;

public class FreshMainBannerImageView extends RoundCornerImageView {

    private ViewTreeObserver viewTreeObserver;

    public FreshMainBannerImageView(Context context) {
        this(context, null);
    }

    public FreshMainBannerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreshMainBannerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        viewTreeObserver = getViewTreeObserver();
    }

    public void addPreDrawListener(final OnViewPreDrawListener preDrawListener) {
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // A ViewTreeObserver can become dead, and removing a listener from a dead one
                // throws, so removal only happens while it is alive.
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnPreDrawListener(this);
                }
                if (preDrawListener != null) {
                    preDrawListener.onPreDraw(FreshMainBannerImageView.this);
                }
                // Returning true lets the current draw go ahead.
                return true;
            }
        });
    }

    public interface OnViewPreDrawListener {
        void onPreDraw(ImageView imageView);
    }
}
