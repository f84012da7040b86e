/*
 * Adds click reporting to the cart's settle button. jumpSettle runs the base settle step, then
 * puts a screen type and the selected goods' total member price into the parameter map tied to the
 * view. Last, it reports the click through ClickAspect, using a join point made from the static
 * part built at class load. The report sits in finally, so it runs even when settling or the price
 * total throws.
 */
package com.melrevan.android.fresh.shopcart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fresh.shopcart.framework.core.ShoppingCartManager;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.aspect.ClickAspect;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 购物车底部结算页
 *
 */
public class ShopCartBottomLayout extends BaseShopCartBottomLayout {
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ShopCartBottomLayout.java", ShopCartBottomLayout.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "jumpSettle", "com.melrevan.android.fresh.shopcart.widget.ShopCartBottomLayout",
                        "android.view.View", "view", "", "void"), 40);
    }

    public ShopCartBottomLayout(Context context) {
        super(context);
    }

    public ShopCartBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @AppClickEvent(
            screenCode = "21002",
            eventCode = "2100200001",
            screenName = "购物车页",
            eventName = "结算",
            city = @CityType(0)
    )
    public void jumpSettle(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            try {
                super.jumpSettle(view);

                // These parameters are written after super.jumpSettle, so an exception there skips
                // them while the finally report still runs.
                Map<String, Object> params = SensorParams.createOrGetEmpty(view);
                params.put("screen_type", "次日达");
                // 次日达总金额
                params.put("orderAmount", getAllMemberPrice());
            } finally {
                // 埋点切面上报点击
                ClickAspect.aspectOf().onClickAop(joinPoint);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sums each selected good's parsed member price times its count. For example, "12" with count
     * 3 and "5" with count 1 give 36 + 5 = 41, and an empty selection gives 0.
     */
    private float getAllMemberPrice() {
        float price = 0f;
        List<DmFreshGoodBean> allSelectedGoodsList = ShoppingCartManager.findAllSelectedGoodsList();
        for (DmFreshGoodBean bean : allSelectedGoodsList) {
            price += NumberUtils.Standard.parseLong(bean.getMemberPrice()) * bean.getCount();
        }
        return price;
    }

    /**
     * Lets checked exceptions leave jumpSettle unchanged, although it declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
