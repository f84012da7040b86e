/*
 * Opens a gift's goods detail screen when its row is tapped, with two click-tracking aspects
 * around the navigation. onClick builds a join point and packs itself, the view and that join
 * point into the closure. It hands the closure and its ClickTrack annotation to
 * ClickTrackingAspect. When the closure runs, it calls openGoodsDetail, which navigates and then
 * reports the click to ClickAspect.
 */
package com.melrevan.android.fresh.shopcart.widget;

import android.view.View;

import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.framework.aspect.ClickTrackingAspect;
import com.melrevan.android.fresh.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.aspect.ClickAspect;
import com.melrevan.android.router.goods.FreshCouponNavigator;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击赠品跳转商品详情
 *
 */
class SendGiftItemGroup$1 implements View.OnClickListener {
	final SendGiftItemGroup group;
	final ShopCartGoodBean bean;
	private static JoinPoint.StaticPart joinPointStaticPart;
	/**
	 * Filled by reflection on the first click and reused on later clicks; it is null until then.
	 */
	private static Annotation cachedAnnotation;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("SendGiftItemGroup.java", SendGiftItemGroup$1.class);
		// Built once in the static initializer, so every click reuses the same static part for its
		// per-call join point.
		joinPointStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.melrevan.android.fresh.shopcart.widget.SendGiftItemGroup$1", "android.view.View", "v", "", "void"), 61);
	}

	SendGiftItemGroup$1(SendGiftItemGroup group, ShopCartGoodBean bean) {
		this.group = group;
		this.bean = bean;
	}

	// 点击的实际逻辑, 执行后交给埋点切面上报
	static final void openGoodsDetail(SendGiftItemGroup$1 o, View v, JoinPoint joinPoint) {
		try {
			try {
				FreshCouponNavigator.get()
						.startFreshGoodsDetailActivity(o.group.getContext(), o.bean.getEshopGoodsId(), o.bean.getGoodsSn());
			} finally {
				// The report is in finally, so the click is reported whether or not navigation
				// succeeds.
				ClickAspect.aspectOf().onClickAop(joinPoint);
			}
		} catch (Throwable thrown) {
			// Rethrows the original exception unwrapped, although this method declares no checked
			// exceptions.
			throw sneakyThrow(thrown);
		}
	}

	@ClickTrack
	@Override
	@AppClickEvent(screenCode = "21002",
			eventCode = "2100200012",
			screenName = "次日达购物车页",
			eventName = "赠品详情页")
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
			ClickTrackingAspect aspect = ClickTrackingAspect.aspectOf();
			Object[] args = {this, v, joinPoint};
			ProceedingJoinPoint proceedingJoinPoint = new SendGiftItemGroup$1$AjcClosure1(args).linkClosureAndJoinPoint(69648);
			// 注解只反射读取一次并缓存
			Annotation annotation = cachedAnnotation;
			if (annotation == null) {
				// The lookup uses onClick's exact signature. Renaming the method or changing its
				// parameter makes getDeclaredMethod throw NoSuchMethodException, and sneakyThrow
				// passes that on.
				annotation = SendGiftItemGroup$1.class.getDeclaredMethod("onClick", View.class)
						.getAnnotation(ClickTrack.class);
				cachedAnnotation = annotation;
			}
			aspect.aroundJoinPoint(proceedingJoinPoint, (ClickTrack) annotation);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
