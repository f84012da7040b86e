/*
 * Listener for the first-return dialog that sends the continue click through the click-tracking
 * aspect before refunding. onGoOn builds a join point and wraps the real work in a closure. It
 * passes both, with the cached ClickTrack annotation, to the aspect, which can then proceed into
 * refundWithoutVerification. Dismissing the dialog makes the presenter accept clicks again.
 */
package com.melrevan.buy.ui.order.complaintrefund.view;

import android.view.View;

import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.framework.aspect.ClickTrackingAspect;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GoodsNotSatisfiedActivity$4 implements FirstReturnDialog.OnThreeNullClickListener {
    GoodsNotSatisfiedActivity$4(GoodsNotSatisfiedActivity activity) {
        this.activity = activity;
    }

    @Override
    @ClickTrack
    public void onGoOn(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPoints, this, this, view);
            ClickTrackingAspect aspect = ClickTrackingAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The order in this array must match the casts in the closure's run: listener, then
            // view, then join point.
            ProceedingJoinPoint proceedingJoinPoint = new GoodsNotSatisfiedActivity$4$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            // 缓存 onGoOn 上的注解，交给切面处理
            Annotation annotation = cachedAnnotation;
            // Reflection runs only while the static cache is still null; later clicks reuse the
            // stored annotation.
            if (annotation == null) {
                annotation = GoodsNotSatisfiedActivity$4.class.getDeclaredMethod("onGoOn", View.class)
                        .getAnnotation(ClickTrack.class);
                cachedAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (ClickTrack) annotation);
        } catch (Throwable throwable) {
            // rethrow lets any checked Throwable from the aspect or reflection leave this method
            // unwrapped, though onGoOn declares no throws clause.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onDismiss() {
        this.activity.presenter2.setCanClick(true);
    }

    /**
     * Applies the refund with an empty code and a false flag, the same call the activity makes
     * when no dialog is needed.
     */
    static final void refundWithoutVerification(GoodsNotSatisfiedActivity$4 listener, View view, JoinPoint joinPoint) {
        listener.activity.presenter2.applyRefund("", false);
    }

    final GoodsNotSatisfiedActivity activity;
    private static JoinPoint.StaticPart joinPoints;
    private static Annotation cachedAnnotation;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GoodsNotSatisfiedActivity.java", GoodsNotSatisfiedActivity$4.class);
        joinPoints = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onGoOn", "com.melrevan.buy.ui.order.complaintrefund.view.GoodsNotSatisfiedActivity$4", "android.view.View", "view", "", "void"), 270);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
