/*
 * Renders the home-page focus banner: one image and, in goods mode, a row of product item views
 * placed by per-template offsets. showMainBannerGood takes the page data, records an exposure,
 * then takes one of three paths: the bundled default image with clicks off, the banner image plus
 * item views, or a plain image sized to its aspect ratio. It then applies the chosen height to the
 * image. The click listener reads the bannerContent stored by the last showMainBannerGood call and
 * uses the image's enabled flag to ignore taps on the default image.
 */
package com.melrevan.android.fruit.biz.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.bean.FruitHomePage;
import com.melrevan.android.fruit.biz.databinding.FbPMainFruitMainBannerGoodLayoutBinding;
import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.tracks.SensorExposure;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FruitMainBannerGoodLayout extends LinearLayout {

    //焦点图全模块
    private FbPMainFruitMainBannerGoodLayoutBinding binding;

    //焦点图默认高度
    private static final int bannerHeight = AppContextHolder.INSTANCE.dip2px(94.0F);

    //焦点图商品模板布局数据
    private static final Map<String, List<PointF>> focusTemplatePoints = new HashMap<String, List<PointF>>(3) {
        {
            // Each template key maps to one PointF per item view, in order. The list size sets how
            // many item views are added, and each point's x and y go to
            // FocusGoodItemView.showFocusGoodList as its first two arguments.
            put(FruitHomePage.FocusConfig.FOCUSTEMPLATE1, Arrays.asList(new PointF(31.5F, 5F)));
            put(FruitHomePage.FocusConfig.FOCUSTEMPLATE2, Arrays.asList(new PointF(195.0F, 7F), new PointF(10F, 7F)));
            put(FruitHomePage.FocusConfig.FOCUSTEMPLATE3, Arrays.asList(new PointF(77.5F, 8F), new PointF(7F, 8F), new PointF(7F, 8F)));
        }
    };

    /**
     * Set by showMainBannerGood and read by the click listener, which returns early while it is
     * still null before the first call.
     */
    private BannerContent bannerContent;

    public FruitMainBannerGoodLayout(Context context) {
        this(context, null);
    }

    public FruitMainBannerGoodLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated layout becomes the child of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_p_main_fruit_main_banner_good_layout, this, true);

        binding.bannerImage.setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(eventName = "常态焦点banner", eventCode = "210006004"
                    , screenCode = "2100", screenName = "首页", city = @CityType(1))
            @Override
            public void onClick(View v) {
                if (bannerContent == null) return;
                // Only showDefaultBanner disables the image, and showMainBannerGood enables it
                // again at the start of each call, so taps are ignored only while the default
                // image is shown.
                if (!binding.bannerImage.isEnabled()) return;
                // The map built from the click view and banner id/name is extended with the screen
                // and banner type keys used on this page.
                Map<String, Object> position = SensorParams.createBanner(
                        v,
                        bannerContent.getBannerID(),
                        bannerContent.getName());
                position.put("screen_type", "及时达");
                position.put("banner_type", "首页焦点广告位");

                // Navigation is handed to the router, using the banner's open type, open value,
                // source and mini-program data.
                IntentRouter router = ServiceLocator.service(IntentRouter.class);
                router.parseIntentByOpenType(
                        getContext(),
                        bannerContent.getOpenType(),
                        bannerContent.getOpenValue(),
                        bannerContent.getSource(),
                        bannerContent.getWxMiniProgram());
            }
        });
    }

    /**
     * banner曝光埋点
     */
    private static void trackBannerExposure(View view, BannerContent bannerContent) {
        // Uses the same fixed banner type, screen type and screen codes as the click listener,
        // with the time taken from SystemTime.getFixedCurrTime.
        SensorExposure.builder()
                .bannerType("首页焦点广告位")
                .bannerId(bannerContent.getBannerID())
                .bannerName(bannerContent.getName())
                .screenType("及时达")
                .view(view)
                .screenName("首页")
                .screenCode("2100")
                .build()
                .track("Banner_Show_Main_Focus", SystemTime.getFixedCurrTime());
    }

    /**
     * Exposure is tracked at the start of every call, before any branch, so the default-image case
     * is reported as well.
     */
    public void showMainBannerGood(FruitHomePage homePage) {
        bannerContent = homePage.getFocusConfig().getFocusPic();
        FruitMainBannerGoodLayout.trackBannerExposure(this, bannerContent);

        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }

        // Clears item views from the previous call, so repeated calls do not stack them.
        binding.goodsContainer.removeAllViews();

        // Starts at the default height. Only the plain-image branch replaces it, so the default
        // and goods paths always end at bannerHeight.
        int currentHeight = bannerHeight;
        binding.bannerImage.setEnabled(true);

        // The default path leaves goodsContainer's visibility as the previous call set it.
        if (homePage.getFocusConfig().isDefaultShow()) {//默认焦点图
            showDefaultBanner();
        } else {
            if (homePage.getFocusConfig().isGoodFocusType()) {//焦点图-配置了商品,模板配置

                int goodsVisibility = homePage.getFocusConfig().getGoodsList().isEmpty() ? View.GONE : View.VISIBLE;
                if (binding.goodsContainer.getVisibility() != goodsVisibility) {
                    binding.goodsContainer.setVisibility(goodsVisibility);
                }

                if (homePage.getFocusConfig().getGoodsList().isEmpty()) {//容错处理
                    showDefaultBanner();
                } else {
                    ImageLoader.I.displayImage(bannerContent.getPic(),
                            binding.bannerImage,
                            R.mipmap.global_place_holder_good_pic);

                    // The number of item views follows the template's point count, not the goods
                    // count. For example, a three-point template with two goods adds three views,
                    // and the third gets a null bean.
                    List<PointF> pointFList = focusTemplatePoints.get(homePage.getFocusConfig().getFocusTemplate());
                    for (int i = 0; i < pointFList.size(); i++) {
                        PointF pointF = pointFList.get(i);

                        FocusGoodItemView focusGoodItemView = new FocusGoodItemView(getContext());

                        DmFruitGoodBean goodBean = null;
                        if (homePage.getFocusConfig().getGoodsList().size() > i) {
                            goodBean = homePage.getFocusConfig().getGoodsList().get(i);
                        }

                        focusGoodItemView.showFocusGoodList(pointF.x, pointF.y, goodBean);

                        binding.goodsContainer.addView(focusGoodItemView.getView());
                    }
                }

            } else {//普通焦点图


                //根据广告图宽和高，显示等比例高度
                int bannerWidth = binding.bannerImage.getMeasuredWidth();
                // Height keeps the image's aspect ratio at the measured width. For example, a
                // width of 1000 with parsed sizes 750x300 gives 1000 / 750 * 300 = 400. A measured
                // width of 0 gives 0, which falls back to bannerHeight.
                int[] sizes = ImageLoader.I.parseSizeFromUrl(bannerContent.getPic());
                int showHeight = (int) (bannerWidth * 1f / sizes[0] * sizes[1]);
                currentHeight = showHeight == 0 ? bannerHeight : showHeight;

                ImageLoader.I.displayImage(bannerContent.getPic(),
                        binding.bannerImage,
                        R.mipmap.global_place_holder_good_pic);
                if (binding.goodsContainer.getVisibility() != View.GONE) {
                    binding.goodsContainer.setVisibility(View.GONE);
                }

            }
        }

        ViewGroup.LayoutParams layoutParams = binding.bannerImage.getLayoutParams();
        // setLayoutParams requests a new layout, so it is called only when the height actually
        // changes.
        if (layoutParams.height != currentHeight) {
            layoutParams.height = currentHeight;
            binding.bannerImage.setLayoutParams(layoutParams);
        }
    }

    /**
     * Disables taps and shows the bundled bitmap. The caller keeps the height at bannerHeight for
     * this case.
     */
    private void showDefaultBanner() {
        binding.bannerImage.setEnabled(false);
        binding.bannerImage.setImageBitmap(AppContextHolder.INSTANCE.getBitmap(R.mipmap.fb_p_main_fruit_defalut_banner));
    }

}
