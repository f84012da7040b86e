/*
 * Shows up to two image banners on the fresh home page, a hot banner and a copy banner, each taken
 * from the first entry of its list. showHotAndCopyBanner binds both first, then derives the
 * container's visibility and the divider from the two images' states. Each bind loads the image
 * and installs a click listener. The listener reports the banner, routes through IntentRouter
 * using the banner's open settings, and reports the click to ClickAspect.
 */
package com.melrevan.android.fresh.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.aspect.ClickAspect;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshMainHotFocusBinding;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FreshMainHotFocusLayout extends LinearLayout {

    private FreshMainHotFocusBinding binding;

    public FreshMainHotFocusLayout(Context context) {
        this(context, null);
    }

    public FreshMainHotFocusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gpf_p_main_layout_fresh_main_hot_focus, this, true);
        // Hidden until showHotAndCopyBanner finds at least one banner to show.
        setVisibility(View.GONE);
    }

    public void showHotAndCopyBanner(List<BannerContent> copyBanner, List<BannerContent> hotBanner) {
        bindHotBanner(hotBanner);
        bindCopyBanner(copyBanner);

        // Visible if either image is visible. The divider appears only when both are, so a hidden
        // hot banner with a shown copy banner gives a visible layout with no divider.
        setVisibility((binding.ivHotBanner.getVisibility() == View.VISIBLE || binding.ivCopyBanner.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);

        binding.bannerDivider.setVisibility((binding.ivHotBanner.getVisibility() == View.VISIBLE && binding.ivCopyBanner.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
    }

    private void bindHotBanner(List<BannerContent> hotFocus) {
        // A null or empty list hides the image and returns before any new listener is set, so the
        // previous click listener stays in place.
        if (hotFocus == null || hotFocus.isEmpty()) {
            if (binding.ivHotBanner.getVisibility() != View.GONE) {
                binding.ivHotBanner.setVisibility(View.GONE);
            }
            return;
        }

        // Only the first banner is used; later entries are ignored.
        BannerContent banner = hotFocus.get(0);
        CheckServiceResult checkServiceResult = CityStatusManager.getFreshBizCityStatus().getCheckServiceResult();
        // Shown only when the city service result exists, it allows super VIP service, and the
        // banner has a picture; otherwise hidden.
        if (checkServiceResult != null && checkServiceResult.isCityCanSuperVipService() && !TextUtils.isEmpty(banner.getPic())) {
            if (binding.ivHotBanner.getVisibility() != View.VISIBLE) {
                binding.ivHotBanner.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.ivHotBanner.getVisibility() != View.GONE) {
                binding.ivHotBanner.setVisibility(View.GONE);
            }
        }

        // The image and listener are set even when the view was just hidden, with the image loaded
        // at ratio 4.1.
        binding.ivHotBanner.builder()
                .loadImageRatio(banner.getPic(), 4.1F)
                .build();

        binding.ivHotBanner.setOnClickListener(new OnClickListener() {
            // Static join-point description for this listener's onClick, built once per listener
            // instance by the initializer below.
            private JoinPoint.StaticPart clickJoinPoint = null;

            {
                initJoinPoints();
            }

            private void initJoinPoints() {
                Factory factory = new Factory("FreshMainHotFocusLayout.java", getClass());
                clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.melrevan.android.fresh.main.widget.FreshMainHotFocusLayout$1", "android.view.View", "v",
                        "", "void"), 80);
            }

            @AppClickEvent(screenCode = "21000",
                    screenName = "次日达首页",
                    eventCode = "2100000008",
                    eventName = "了解示例会员")
            @Override
            public void onClick(View v) {
                try {
                    // A join point is made per click. The banner report and routing run inside
                    // try, so the finally block reports the click to ClickAspect even if they
                    // throw.
                    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                    try {
                        SensorParams.createBanner(v, banner.getBannerID(), banner.getName());

                        // The captured banner's open type, value, source and mini-program data
                        // decide where the tap leads.
                        IntentRouter service = ServiceLocator.service(IntentRouter.class);
                        service.parseIntentByOpenType(
                                getContext(),
                                banner.getOpenType(),
                                banner.getOpenValue(),
                                banner.getSource(),
                                banner.getWxMiniProgram());
                    } finally {
                        ClickAspect.aspectOf().onClickAop(joinPoint);
                    }
                } catch (Throwable throwable) {
                    // Rethrows the original Throwable unwrapped, through the unchecked generic
                    // cast below.
                    throw rethrow(throwable);
                }
            }

            // Throws the given Throwable as it is. The RuntimeException return type only allows
            // the throw at the call site; the method never returns.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    private void bindCopyBanner(List<BannerContent> copyBanner) {
        if (copyBanner == null || copyBanner.isEmpty()) {
            if (binding.ivCopyBanner.getVisibility() != View.GONE) {
                binding.ivCopyBanner.setVisibility(View.GONE);
            }
            return;
        }

        BannerContent banner = copyBanner.get(0);
        // Unlike the hot banner, the copy banner shows for any non-empty list, with no service or
        // picture check.
        if (binding.ivCopyBanner.getVisibility() != View.VISIBLE) {
            binding.ivCopyBanner.setVisibility(View.VISIBLE);
        }

        binding.ivCopyBanner.builder()
                .loadImageRatio(banner.getPic(), 4.1F)
                .build();

        // Same click flow as the hot banner, with its own event code and join-point description.
        binding.ivCopyBanner.setOnClickListener(new OnClickListener() {
            private JoinPoint.StaticPart clickJoinPoint = null;

            {
                initJoinPoints();
            }

            private void initJoinPoints() {
                Factory factory = new Factory("FreshMainHotFocusLayout.java", getClass());
                clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.melrevan.android.fresh.main.widget.FreshMainHotFocusLayout$2", "android.view.View", "v",
                        "", "void"), 110);
            }

            @AppClickEvent(screenCode = "21000",
                    screenName = "次日达首页",
                    eventCode = "2100007001",
                    eventName = "热点banner")
            @Override
            public void onClick(View v) {
                try {
                    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                    try {
                        SensorParams.createBanner(v, banner.getBannerID(), banner.getName());

                        IntentRouter service = ServiceLocator.service(IntentRouter.class);
                        service.parseIntentByOpenType(
                                getContext(),
                                banner.getOpenType(),
                                banner.getOpenValue(),
                                banner.getSource(),
                                banner.getWxMiniProgram());
                    } finally {
                        ClickAspect.aspectOf().onClickAop(joinPoint);
                    }
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
