/*
 * Promotional header block for the home page. It is shown only when the FruitHomePage carries both
 * a top and a lower background URL. When shown, it downloads the top background into an image view
 * and displays a focus banner whose height is scaled to the screen width. showActivityHot stores
 * the page that the banner click handler reads later, so a click works only after that call. A
 * valid click records a sensor banner event and routes through IntentRouter using the banner's
 * open type and value.
 */
package com.melrevan.android.fruit.biz.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.bean.FruitHomePage;
import com.melrevan.android.fruit.biz.databinding.FbPMainActivityHotContainerBinding;
import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.tools.utils.PriceUtils;

public class ActivityHotContainer extends LinearLayout {
    private final FbPMainActivityHotContainerBinding activityHotBinding;
    /**
     * Last page passed to showActivityHot; the banner click listener reads it.
     */
    private FruitHomePage homePage;

    public ActivityHotContainer(Context context) {
        this(context, null);
    }

    public ActivityHotContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        activityHotBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fb_p_main_activity_hot_container,
                this,
                true);
        // Stays hidden until showActivityHot finds both background URLs.
        setVisibility(GONE);

        activityHotBinding.ivFocusBanner.setOnClickListener(new OnClickListener() {
            @Override
            @AppClickEvent(city = @CityType(1), eventCode = "210006003", eventName = "大促焦点banner", screenCode = "2100", screenName = "首页")
            public void onClick(View v) {
                String bgTop = homePage.getBackgroundTopUrl();
                String bgBtn = homePage.getBackgroundBelowUrl();

                // Repeats the visibility check from showActivityHot, so a click on a page missing
                // either background URL does nothing, not even the sensor event.
                if (TextUtils.isEmpty(bgTop) || TextUtils.isEmpty(bgBtn)) {
                    return;
                }
                BannerContent bannerContent = homePage.getFocusConfig().getFocusPic();
                SensorParams.createBanner(v, bannerContent.getBannerID(), bannerContent.getName());
                IntentRouter intentRouter = ServiceLocator.service(IntentRouter.class);
                intentRouter.parseIntentByOpenType(getContext(), bannerContent.getOpenType(), bannerContent.getOpenValue(), bannerContent.getSource(), bannerContent.getWxMiniProgram());

            }
        });
    }

    public void showActivityHot(FruitHomePage homePage) {
        this.homePage = homePage;
        String bgTop = homePage.getBackgroundTopUrl();
        String bgBtn = homePage.getBackgroundBelowUrl();

        if (TextUtils.isEmpty(bgTop) || TextUtils.isEmpty(bgBtn)) {
            if (getVisibility() != GONE) {
                setVisibility(GONE);
            }
            return;
        }

        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }

        // The top background is fetched as a bitmap and set in the callback, while the banner
        // below is bound directly through displayImage.
        ImageLoader.I.downloadOnly(getContext(), bgTop, new ImageLoader.OnImageLoaderCallback() {
            @Override
            public void onImageDownloadComplete(String uri, Bitmap bitmap, boolean isShowQrCode) {
                activityHotBinding.ivBackgroundTop.setImageBitmap(bitmap);
            }
        });

        BannerContent bannerContent = homePage.getFocusConfig().getFocusPic();
        String bannerUrl = bannerContent.getPic();
        ImageLoader.I.displayImage(bannerUrl, activityHotBinding.ivFocusBanner);

        if (!TextUtils.isEmpty(bannerUrl)) {
            // Width and height come from the banner URL's query parameters, with 750 and 444
            // passed to PriceUtils.parseInt as fallbacks. For example, with no parameters on a
            // 1080 px wide screen, 444 * 1080 / 750 gives 639 px in integer math.
            int height = PriceUtils.parseInt(Uri.parse(bannerUrl).getQueryParameter("height"), 444);
            int width = PriceUtils.parseInt(Uri.parse(bannerUrl).getQueryParameter("width"), 750);
            // scale the banner height to the screen width, keeping the image's aspect ratio
            if (height > 0) {
                height = height * AppContextHolder.INSTANCE.getScreenWidth() / width;
            }
            // Writes the height directly into the existing layout params; a height of zero or less
            // skips the scaling and is used as it is.
            activityHotBinding.ivFocusBanner.getLayoutParams().height = height;
        }
    }
}
