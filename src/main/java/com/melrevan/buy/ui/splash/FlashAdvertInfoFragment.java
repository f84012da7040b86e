/*
 * Splash advert screen: when its view is set up it arms a one-second fallback that opens the main
 * screen, and on lazy init it asks the server for a splash banner matched to the screen's aspect
 * ratio. A banner that arrives cancels the fallback and starts a visible countdown through the
 * same handler, where message 0 means the wait ran out and message 1 is a countdown tick. Every
 * exit starts MainActivity and finishes the host activity: timeout, countdown end, a close tap or
 * an advert tap.
 */
package com.melrevan.buy.ui.splash;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.FragmentFlashAdvertinfoBinding;
import com.melrevan.buy.model.ConfigModel;
import com.melrevan.buy.portal.content.domain.BannerContent;
import com.melrevan.buy.proxybridge.business.BusinessRouter;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.utils.ViewUtils;

public class FlashAdvertInfoFragment extends BaseDataBindingFragment<FragmentFlashAdvertinfoBinding> {

    /**
     * Set only when a non-null banner arrives. While it is null, tapping the advert just opens the
     * main screen.
     */
    private BannerContent bannerContent;
    /**
     * Static; reset at the start of each advert countdown.
     */
    private static long advertCountdownSeconds = 3;

    @Override protected int getLayoutResource() {
        return R.layout.fragment_flash_advertinfo;
    }

    @Override public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // screens taller than 2:1 request the "X" variant of the splash picture
        boolean isLongScreen =
                (ScreenUtils.getDisplayHeight(getTheActivity()) * 1.0f / ScreenUtils.getDisplayWidth(getTheActivity())
                        * 1.0f) > 2.0f;
        String splashScreenInfo = "";
        // For example, 2340x1080 gives about 2.17 and requests "X", while 1920x1080 gives about
        // 1.78 and requests "N".
        if (isLongScreen) {
            splashScreenInfo = "X";
        }else{
            splashScreenInfo = "N";
        }

        new ConfigModel(getTheActivity()).splashScreenInfo(splashScreenInfo, new HttpCallback<BannerContent>() {
            @Override
            public void onSuccess(BannerContent bannerContent) {
                // Cancels the pending one-second fallback, so the arrived banner is shown instead
                // of the screen leaving at once.
                handler.removeMessages(0);
                showAdvert(bannerContent);
            }

            // Failure does nothing here, so the still-pending message 0 opens the main screen once
            // its second has passed.
            @Override
            public void onFail(int code, HttpError error) {

            }
        });
    }

    @Override public void initView() {
        super.initView();
        binding.setFlashAdvertInfoFragment(this);

        // what 0: no advert arrived in time, what 1: countdown tick
        handler.addHandler(message -> {
            if (message.what == 0) {
                gotoMain();
            } else if (message.what == 1) {
                // Trace after showAdvert sets 3: the ticks at 0, 1 and 2 seconds show 3, 2 and 1,
                // and the tick at 3 seconds finds 0 and leaves.
                if (advertCountdownSeconds == 0) {
                    gotoMain();
                } else {
                    binding.tvCloseTime.setText(getContext().getString(R.string.advert_close_time_text,
                            advertCountdownSeconds));
                    handler.sendEmptyMessageDelayed(1, 1000);
                    // The decrement comes after the label is set and the next tick is scheduled,
                    // so each tick shows the value before it is lowered.
                    advertCountdownSeconds--;
                }
            }
        });

        handler.sendEmptyMessageDelayed(0, 1000);
    }

    public void jumperAdvert(View v) {
        // The main screen is started first and the banner is routed after it, so the main screen
        // is opened whether or not the banner leads elsewhere.
        MainActivity.actionStart(getTheActivity());

        if (bannerContent != null) {
            BusinessRouter.parseIntentByOpenType(bannerContent, getTheActivity());
        }
        getTheActivity().finish();
    }

    public void closeAdvert(View v) {
        gotoMain();
    }

    private void gotoMain() {
        MainActivity.actionStart(getTheActivity());
        getTheActivity().finish();
    }

    private void showAdvert(BannerContent bannerContent) {
        if (bannerContent != null) {
            this.bannerContent = bannerContent;

            advertCountdownSeconds = 3;
            // Sends the first tick at once, so the label shows 3 without waiting a second.
            handler.sendEmptyMessage(1);
            Logger2.debug(TAG, "advert 不为 null");
            com.melrevan.android.basic.component.img.ImageLoader.getInstance()
                    .displayImage(bannerContent.pic, binding.ivAdvert, R.drawable.default_transparent_bg,
                            new ImageLoader.OnImageLoaderCallback() {
                                @Override public void onImageDisplayComplete(String uri, ImageView imageView,
                                                                             boolean successful) {
                                    // A failed picture hides the advert area, but the countdown
                                    // already started still runs on to the main screen.
                                    if (!successful) {
                                        ViewUtils.setViewVisibility(TAG, binding.advertLayout, View.GONE);
                                    } else {
                                        ViewUtils.setViewVisibility(TAG, binding.advertLayout, View.VISIBLE);
                                    }
                                }
                            });
        } else {
            gotoMain();
        }
    }

}
