/*
 * Handles the first-return dialog's callbacks for VipGoodsNotSatisfiedActivity. Pressing "go on"
 * does not apply the refund directly. onGoOn builds an AspectJ join point and gives
 * ClickTrackingAspect a closure whose run calls applyRefundFromGoOn. That method asks the
 * activity's presenter for a refund with an empty code and false. Dismissing the dialog re-enables
 * clicking on the presenter. The join point is built once in the static initializer, and the
 * ClickTrack annotation is looked up on the first click and cached in a static field.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.view;

import android.view.View;

import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.framework.aspect.ClickTrackingAspect;
import com.melrevan.buy.ui.order.complaintrefund.view.FirstReturnDialog;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VipGoodsNotSatisfiedActivity$3 implements FirstReturnDialog.OnThreeNullClickListener {

    /**
     * Set by the static initializer before any instance exists; makeJP in onGoOn depends on it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    private static Annotation annotationCache;
    final VipGoodsNotSatisfiedActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VipGoodsNotSatisfiedActivity.java", VipGoodsNotSatisfiedActivity$3.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onGoOn", "com.melrevan.vip.ui.order.complaintrefund.threenull.view.VipGoodsNotSatisfiedActivity$3", "android.view.View", "view", "", "void"), 267);
    }

    VipGoodsNotSatisfiedActivity$3(VipGoodsNotSatisfiedActivity vipGoodsNotSatisfiedActivity) {
        this.activity = vipGoodsNotSatisfiedActivity;
    }

    /**
     * Reached only when the aspect proceeds through the closure; because it is static, it gets to
     * the presenter through the listener's activity field.
     */
    static final void applyRefundFromGoOn(VipGoodsNotSatisfiedActivity$3 listener, View v, JoinPoint thisJoinPoint) {
        listener.activity.goodsNotSatisfiedPresenter.applyRefund("", false);
    }

    @Override
    @ClickTrack
    public void onGoOn(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            ClickTrackingAspect aspect = ClickTrackingAspect.aspectOf();
            // The array order this, v, joinPoint must match the indexes AjcClosure1.run reads from
            // its state.
            ProceedingJoinPoint proceedingJoinPoint = new VipGoodsNotSatisfiedActivity$3$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = annotationCache;
            // Reflection happens on the first click only; later clicks reuse the cached
            // annotation.
            if (annotation == null) {
                annotation = VipGoodsNotSatisfiedActivity$3.class.getDeclaredMethod("onGoOn", new Class[]{View.class}).getAnnotation(ClickTrack.class);
                annotationCache = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (ClickTrack) annotation);
        } catch (Throwable throwable) {
            // rethrow declares RuntimeException as its return type so this throw statement
            // compiles, but the original throwable is what actually propagates.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onDismiss() {
        this.activity.goodsNotSatisfiedPresenter.setCanClick(true);
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
