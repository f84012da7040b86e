/*
 * Top address bar of the fresh home page. showTopAddress reads the fresh-business city status and
 * writes a shortened address and store name. A DefaultAddressTipsLayout is created here, and
 * attachDefaultAddressTips later places it into an outside parent. A click on
 * jumperVipAddressChange is wrapped in an AspectJ closure and handed to ClickTrackingAspect; only
 * when that advice proceeds does onStoreSelectClick open the store picker and report the click to
 * ClickAspect.
 */
package com.melrevan.android.fresh.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.service.router.FreshRouterHelper;
import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.framework.aspect.ClickTrackingAspect;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.aspect.ClickAspect;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshHomeAddressBinding;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 描述：用来展示地址和切换门店的view
 */
public class FreshHomeAddressLayout extends LinearLayout {

    private final FreshHomeAddressBinding binding;
    private final DefaultAddressTipsLayout tipsLayout;

    public FreshHomeAddressLayout(Context context) {
        this(context, null);
    }

    public FreshHomeAddressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.gpf_p_main_layout_fresh_home_address, this, true);
        binding.setFreshHomeAddressLayout(this);
        // The tip is not added here; it has no parent until attachDefaultAddressTips places it.
        tipsLayout = new DefaultAddressTipsLayout(context);
    }

    public void attachDefaultAddressTips(ViewGroup parent) {
        // Once the tip is attached, later calls only re-evaluate whether it should show.
        if (tipsLayout.getParent() != null) {
            checkShowDefaultAddressTips();
            return;
        }
        //在首页安装tips控件
        post(() -> {
            //防空
            int tipsTopMargin = binding.tvAddress.getMeasuredHeight();
            // The post makes this run after layout, when tvAddress has been measured. A height of
            // 0 or a null parent leaves the tip unattached, and the next call tries again.
            if (tipsTopMargin == 0 || parent == null) {
                return;
            }

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The top margin is the address height plus 10 px, so a 48 px address line gives 58
            // px. The left margin is 12 dp converted to pixels.
            int margin = 10;
            //顶部间距为地址高度加10
            layoutParams.topMargin = tipsTopMargin += margin;
            //左边间距12dp
            layoutParams.leftMargin = AppContextHolder.INSTANCE.dip2px(12.0F);

            // This is checked again because two posted runs can be pending at once. Once added,
            // the tip keeps its initial GONE state until checkShowDefaultAddressTips runs.
            if (tipsLayout.getParent() == null) {
                parent.addView(tipsLayout, layoutParams);
            }
        });
    }

    public void checkShowDefaultAddressTips() {
        tipsLayout.checkShowTips();
    }

    public void showTopAddress() {
        // A missing address or a default lon/lat shows the no-location text with no store.
        // Otherwise the GIS address is shown with the store short name, or with a select-a-store
        // prompt when no store is set.
        LocationAddress cityCheckAddress = CityStatusManager.getFreshBizCityStatus().getCityCheckAddress();
        if (cityCheckAddress != null) {
            if (cityCheckAddress.isDefaultLonLat()) {
                setAddressTexts("无定位地址", "");
            } else {
                StoreConfigBean freshStore = CityStatusManager.getFreshBizCityStatus().getStore();
                String storeName = freshStore != null ? freshStore.getShortName() : "请先选择门店";
                setAddressTexts(cityCheckAddress.getGisAddress(), storeName);
            }
        } else {
            setAddressTexts("无定位地址", "");
        }
    }

    private void setAddressTexts(String address, String storeName) {
        // The address is capped at 10 characters plus "...", so a 14-character address becomes its
        // first 10 characters and the ellipsis. Null or empty becomes "".
        address = TextUtils.isEmpty(address) ? "" : (
                address.length() > 10 ? address.substring(0, 10).concat("...") : address);
        // Store names are capped the same way, at 8 characters.
        storeName = TextUtils.isEmpty(storeName) ? "" : (
                storeName.length() > 8 ? storeName.substring(0, 8).concat("...") : storeName);

        binding.tvAddress.setText(address);
        binding.tvStoreName.setText(storeName);
        binding.tvStoreName.setVisibility(TextUtils.isEmpty(storeName) ? GONE : VISIBLE);
    }


    /**
     * Builds the static join-point description of jumperVipAddressChange once, from the static
     * initializer, for reuse on every click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FreshHomeAddressLayout.java", FreshHomeAddressLayout.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "jumperVipAddressChange", "com.melrevan.android.fresh.main.widget.FreshHomeAddressLayout", "android.view.View", "view", "", "void"), 118);
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    private static Annotation jumperAnnotation;

    static {
        initJoinPoints();
    }

    @ClickTrack
    @AppClickEvent(screenCode = "21000",
            screenName = "次日达首页",
            eventCode = "2100000005",
            eventName = "首页门店")
    public void jumperVipAddressChange(View view) {
        try {
            // Each click packs this view, the clicked view and a new join point into the closure.
            // The ClickTrack annotation is looked up once by reflection and cached, then passed to
            // the aspect.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ClickTrackingAspect aspectOf = ClickTrackingAspect.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new FreshHomeAddressLayout$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = jumperAnnotation;
            if (annotation == null) {
                annotation = FreshHomeAddressLayout.class.getDeclaredMethod(
                        "jumperVipAddressChange", View.class).getAnnotation(ClickTrack.class);
                jumperAnnotation = annotation;
            }
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint, (ClickTrack) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Target of the closure. It opens the store-selection screen, and the finally block reports
     * the click to ClickAspect even if starting the screen throws.
     */
    static final void onStoreSelectClick(FreshHomeAddressLayout freshHomeAddressLayout, View view, JoinPoint joinPoint) {
        try {
            try {
                FreshRouterHelper.get().startFreshSelectStoresActivity(freshHomeAddressLayout.getContext());
            } finally {
                ClickAspect.aspectOf().onClickAop(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unwrapped, through an unchecked generic cast. The RuntimeException
     * return type only allows callers to write throw rethrow(...); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
