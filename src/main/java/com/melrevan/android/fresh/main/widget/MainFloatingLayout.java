/*
 * Shows a floating image for the first banner in a list, and slides it partly off screen while the
 * user drags a list. The view stays GONE until showFloating receives a non-empty list. A click
 * opens that banner through IntentRouter. onScrollStateChanged uses floatingShown to run the out
 * animation once per drag and the in animation once per return to idle. Both animations are built
 * lazily and reused.
 */
package com.melrevan.android.fresh.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FloatingBinding;

import java.util.List;

public class MainFloatingLayout extends RelativeLayout {
    private BannerContent bannerContent;
    private boolean floatingShown = true;
    private TranslateAnimation floatingOutAnimation;
    private TranslateAnimation floatingInAnimation;
    private FloatingBinding binding;

    public MainFloatingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.gpf_layout_fresh_main_floating,
                this, true);
        // Hidden until showFloating receives at least one banner.
        setVisibility(GONE);

        binding.floatingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the bannerContent stored by the last non-empty showFloating call.
                ServiceLocator.service(IntentRouter.class).parseIntentByOpenType(getContext(),bannerContent.getOpenType(),
                        bannerContent.getOpenValue(), bannerContent.getSource(),bannerContent.getWxMiniProgram());
            }
        });
    }

    public MainFloatingLayout(Context context) {
        this(context, null);
    }

    public void showFloating(List<BannerContent> bannerContents) {
        // Clearing the animation drops any slid-out offset left by fillAfter. Resetting the flag
        // matches that, so the next drag hides the image again.
        binding.floatingImage.clearAnimation();
        floatingShown = true;
        if (bannerContents == null || bannerContents.isEmpty()) {
            setVisibility(GONE);
        } else {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
            }
            // Only the first element is used; later entries are ignored.
            bannerContent = bannerContents.get(0);
            ImageLoader.I.displayImage(bannerContent.getPic(), binding.floatingImage, R.mipmap.global_place_holder_good_pic);
        }
    }

    public void onScrollStateChanged(int newState) {
        // Scroll events are ignored while the view is GONE, which keeps the flag unchanged.
        if (getVisibility() == GONE) {
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (floatingShown) {
                floatingShown = false;

                if (floatingOutAnimation == null) {
                    floatingOutAnimation = getFloatingOutAnimation();
                }
                binding.floatingImage.startAnimation(floatingOutAnimation);
                // startNow() sets the animation's start time to the current time.
                floatingOutAnimation.startNow();
            }
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Settling states fall through both branches, so the image returns only on IDLE.
            if (!floatingShown) {
                floatingShown = true;

                if (floatingInAnimation == null) {
                    floatingInAnimation = getFloatingInAnimation();
                }
                binding.floatingImage.startAnimation(floatingInAnimation);
                floatingInAnimation.startNow();
            }
        }
    }

    private TranslateAnimation getFloatingOutAnimation() {
        // Moves x from 0 to 0.72 of the image's own width with y unchanged, leaving part of the
        // image on screen. AnticipateInterpolator pulls it back slightly before it slides.
        // fillAfter holds the offset position after the animation ends.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.72f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(400);
        animation.setInterpolator(new AnticipateInterpolator());
        animation.setFillAfter(true);
        return animation;
    }

    private TranslateAnimation getFloatingInAnimation() {
        // Reverses the out motion from 0.72 of its width back to 0. It waits 100 ms, then
        // AnticipateOvershootInterpolator carries it slightly past its resting place before
        // settling.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.72f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(400);
        animation.setStartOffset(100);
        animation.setInterpolator(new AnticipateOvershootInterpolator());
        animation.setFillAfter(true);
        return animation;
    }
}
