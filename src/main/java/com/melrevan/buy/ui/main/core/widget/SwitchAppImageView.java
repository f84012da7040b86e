/*
 * Acts as an image button that toggles between "app" and "superVip" on each click. A click plays a
 * slide-and-bounce animation, swaps the icon during it and forwards the click to the listener
 * given to setBtnOnClickListener. While the view is attached it observes fruit location checks. In
 * "app" mode it is shown only when the fruit city status has a store and the tab bar is on index
 * 0. Each onClick runs inside an AspectJ join point, so ClickAspect receives the click in a
 * finally block even when the body throws.
 */
package com.melrevan.buy.ui.main.core.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.aspect.ClickAspect;
import com.melrevan.buy.R;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SwitchAppImageView extends AppCompatImageView implements View.OnClickListener, LocationCheckListener2 {
    /**
     * Must be set before a location result arrives in "app" mode, because updateVisibility
     * dereferences it.
     */
    private MainTabLayoutView mMainTabLayoutView;
    private OnClickListener clickListener;
    /**
     * Refreshed on every measure and used as the slide distance. It is 0 before the first measure,
     * so the slide then has no offset.
     */
    private int mWidth;
    private String appType = "app";

    public SwitchAppImageView(Context context) {
        this(context, null);
    }

    public SwitchAppImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
    }

    public void setBtnOnClickListener(OnClickListener listener) {
        // Refreshes the drawable to match the current appType.
        setImageDrawable(getImageDrawable());
        this.clickListener = listener;
    }

    public void setMainTabLayoutView(MainTabLayoutView mainTabLayoutView) {
        this.mMainTabLayoutView = mainTabLayoutView;
    }

    private Drawable getImageDrawable() {
        // "superVip" maps to icon_fruits_deliver, and every other value maps to
        // icon_vegetables_deliver.
        if ("superVip".equalsIgnoreCase(appType)) {
            return AppContextHolder.INSTANCE.getDrawable(R.drawable.icon_fruits_deliver);
        }
        return AppContextHolder.INSTANCE.getDrawable(R.drawable.icon_vegetables_deliver);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the removal on detach, so the singleton checker does not keep calling a
        // detached view.
        FruitLocationChecker.getInstance().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FruitLocationChecker.getInstance().removeObserver(this);
    }

    @Override
    public void onLocationCheckResult(CheckServiceResult result) {
        updateVisibility();
    }

    private void updateVisibility() {
        // In any mode other than "app", the visibility is left as it was.
        if (!"app".equalsIgnoreCase(getAppType())) {
            return;
        }

        // For example, with a store present but the tab bar on index 2, the view is hidden.
        if (CityStatusManager.getFruitBizCityStatus().getStore() == null
                || mMainTabLayoutView.getTabCurrIndex() != 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
    }

    @Override
    public void onLocationCheckFail() {
        setVisibility(GONE);
    }

    /**
     * Built once in the static initializer; it describes onClick's signature for the join point
     * created on each click.
     */
    private static JoinPoint.StaticPart staticPart = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SwitchAppImageView.java", SwitchAppImageView.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.melrevan.buy.ui.main.core.widget.SwitchAppImageView", "android.view.View", "v", "", "void"), 112);
    }

    @Override
    @AppClickEvent(
            city = @CityType(1),
            eventCode = "2100011001",
            eventName = "水果及时达",
            screenCode = "21000",
            screenName = "水果及时达")
    public void onClick(View view) {
        try {
            // The join point is created before the body runs so that the finally block can report
            // it.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);

            try {
                // The decision uses the type before the switch, because switchAppType runs further
                // down.
                if ("app".equalsIgnoreCase(getAppType())) {
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("screen_code", "2100");
                    paramMap.put("screen_name", "生鲜次日达");
                    paramMap.put("element_code", "210022001");
                    paramMap.put("element_name", "生鲜次日达");
                    paramMap.put("flag", 0);
                    view.setTag(com.melrevan.buy.R.id.sensor_data_tag, paramMap);
                } else {
                    view.setTag(R.id.sensor_data_tag, null);
                }
                // oa0 moves the view left by its own width in 10 ms. va1 then swaps the drawable
                // on a later frame; by then switchAppType has already changed appType, so the new
                // icon matches the new type.
                ObjectAnimator oa0 = ObjectAnimator.ofFloat(this, "translationX", 0, -mWidth).setDuration(10);
                ValueAnimator va1 = ValueAnimator.ofInt(0, 1).setDuration(1);
                va1.addUpdateListener(animation -> setImageDrawable(getImageDrawable()));

                // oa1 slides back from off-screen, overshoots to 10dp and settles at -5dp in 100
                // ms. oa2 wobbles from -5dp to 5dp and back to 0 in 50 ms.
                ObjectAnimator oa1 = ObjectAnimator.ofFloat(this, "translationX", -mWidth, AppContextHolder.INSTANCE.dip2px(10), AppContextHolder.INSTANCE.dip2px(-5)).setDuration(100);
                ObjectAnimator oa2 = ObjectAnimator.ofFloat(this, "translationX", AppContextHolder.INSTANCE.dip2px(-5), AppContextHolder.INSTANCE.dip2px(5), 0).setDuration(50);
                AnimatorSet as2 = new AnimatorSet();
                as2.setInterpolator(new AccelerateDecelerateInterpolator());
                as2.play(oa1).before(oa2);

                AnimatorSet as = new AnimatorSet();
                // The order is oa0, then va1, then as2: about 10 + 1 + 150 = 161 ms in total.
                as.play(va1).after(oa0).before(as2);
                as.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // While disabled, touches do not produce clicks, so the animation cannot
                        // be restarted before it ends.
                        setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setEnabled(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

                as.start();

                // The switch runs synchronously before clickListener is called, so the listener
                // sees the new type through getAppType.
                switchAppType();

                if (null != clickListener) {
                    clickListener.onClick(view);
                }
            } finally {
                ClickAspect.aspectOf().onClickAop(joinPoint);
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped; the return is never reached.
            throw sneakyThrow(throwable);
        }
    }

    public String getAppType() {
        return appType;
    }

    public void switchAppType() {
        // Comparisons ignore case, and any unrecognized value resets to "app".
        if ("superVip".equalsIgnoreCase(appType)) {
            appType = "app";
        } else if ("app".equalsIgnoreCase(appType)) {
            appType = "superVip";
        } else {
            appType = "app";
        }
        updateVisibility();
    }

    /**
     * The unchecked cast lets a checked Throwable leave a method that declares no throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
