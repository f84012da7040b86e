/*
 * Floating ad image on the home page that slides partly aside while the list is dragged and slides
 * back two seconds after scrolling stops. showFloating stores the banner and decides visibility
 * and size. The host passes scroll states and its SuperHandler to onScrollStateChanged, which
 * registers extraHandler once. A drag runs the out animation, and an idle state posts a delayed
 * message that extraHandler turns into the in animation. The shown flag tracks the current side,
 * so each animation runs only when the state changes.
 */
package com.melrevan.android.fruit.biz.widget;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.content.center.ratio.BannerRatioManager;
import com.melrevan.android.content.center.ratio.bean.BannerSizeDataEntity;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.thread.SuperHandler;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutFruitMainFloatingBinding;
import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;

/**
 * 首页悬浮广告位
 */
public class FruitMainFloatingLayout extends RelativeLayout {

    /**
     * Set by showFloating and read by the click listener.
     */
    private BannerContent banner;

    private FbLayoutFruitMainFloatingBinding binding;

    /**
     * Each animation is created on first use and reused afterwards.
     */
    private TranslateAnimation floatingOutAnimation, floatingInAnimation;

    /**
     * True while the image is in its resting place. A drag sets it false, and the delayed message
     * or showFloating set it true again.
     */
    private boolean shown = true;

    private SuperHandler.ExtraHandler extraHandler = new SuperHandler.ExtraHandler() {
        @Override
        public void handle(Message msg) {
            switch (msg.what) {
                // Handles the message onScrollStateChanged posts when scrolling becomes idle. The
                // same code is used to cancel it.
                case 0x333:
                    if (!shown) {
                        shown = true;
                        if (floatingInAnimation == null)
                            floatingInAnimation = getFloatingInAnimation();

                        binding.floatingImage.startAnimation(floatingInAnimation);
                        // startNow sets the start time to the current moment instead of waiting
                        // for the next drawing pass.
                        floatingInAnimation.startNow();
                    }
                    break;
            }
        }
    };

    public FruitMainFloatingLayout(Context context) {
        this(context, null);
    }

    public FruitMainFloatingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_layout_fruit_main_floating, this, true);
        // Hidden until showFloating receives a banner with a picture.
        setVisibility(GONE);

        binding.floatingImage.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(eventName = "floating广告", eventCode = "210010001", screenCode = "2100", screenName = "首页", city = @CityType(1))
            @Override
            public void onClick(View v) {
                SensorParams.createBanner(v,
                        banner.getBannerID(),
                        banner.getName());
                IntentRouter router = ServiceLocator.service(IntentRouter.class);
                router.parseIntentByOpenType(
                        getContext(),
                        banner.getOpenType(),
                        banner.getOpenValue(),
                        banner.getSource(),
                        banner.getWxMiniProgram());
            }
        });
    }

    public void showFloating(BannerContent banner) {
        this.banner = banner;

        // A null banner or empty picture URL hides the view.
        if (banner == null || TextUtils.isEmpty(banner.getPic())) {
            setVisibility(GONE);
        } else {
            // The layout is replaced only when both width and height differ from the stored banner
            // size. The new size is half of each value converted with dip2px, so a width of 200
            // becomes dip2px(100).
            BannerSizeDataEntity.BannerSize bannerSize = BannerRatioManager.getInstance().getBannerSize(4);
            ViewGroup.LayoutParams lp = binding.floatingImage.getLayoutParams();
            if (lp != null) {
                if (lp.width != bannerSize.getWidth() && lp.height != bannerSize.getHeight())
                    binding.floatingImage.setLayoutParams(new LayoutParams(
                            AppContextHolder.INSTANCE.dip2px(bannerSize.getWidth() / 2),
                            AppContextHolder.INSTANCE.dip2px(bannerSize.getHeight() / 2)));
            }
            ImageLoader.I.displayImage(banner.getPic(), binding.floatingImage, R.mipmap.global_place_holder_good_pic);

            setVisibility(VISIBLE);
        }

        // fillAfter would otherwise keep a slid-out offset. Clearing it returns the image to its
        // resting place, and shown is reset to match.
        binding.floatingImage.clearAnimation();
        shown = true;
    }

    public void hideFloating() {
        setVisibility(GONE);
    }

    public void onScrollStateChanged(int newState, SuperHandler handler) {
        // Ignored while hidden, so no delayed slide-in is posted.
        if (getVisibility() == GONE) return;

        // The same extraHandler is added to the shared handler only once.
        if (!handler.isExist(extraHandler))
            handler.addHandler(extraHandler);

        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (shown) {
                    shown = false;
                    if (floatingOutAnimation == null)
                        floatingOutAnimation = getFloatingOutAnimation();

                    binding.floatingImage.startAnimation(floatingOutAnimation);
                    floatingOutAnimation.startNow();
                }
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                // Removing any pending message before posting restarts the 2000 ms delay. Several
                // idle states in a row therefore give one slide-in, 2 s after the last one.
                handler.removeMessages(0x333);
                handler.sendEmptyMessageDelayed(0x333, 2000);
                break;
        }
    }

    private TranslateAnimation getFloatingOutAnimation() {
        // Moves from 0 to 0.72 of its own width along x, with y unchanged, over 400 ms. fillAfter
        // keeps the shifted position after the animation ends.
        TranslateAnimation tAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0.72f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f);
        tAnimation.setDuration(400);
        tAnimation.setInterpolator(new AnticipateInterpolator());
        tAnimation.setFillAfter(true);
        return tAnimation;
    }

    private TranslateAnimation getFloatingInAnimation() {
        TranslateAnimation tAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.72f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f);
        tAnimation.setDuration(400);
        // Moves back from 0.72 of its width to 0, starting 100 ms after it is started, with an
        // overshoot at the end.
        tAnimation.setStartOffset(100);
        tAnimation.setInterpolator(new AnticipateOvershootInterpolator());
        tAnimation.setFillAfter(true);
        return tAnimation;
    }
}
