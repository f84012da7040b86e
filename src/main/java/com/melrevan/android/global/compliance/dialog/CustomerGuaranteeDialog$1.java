/*
 * Clickable link span in the customer guarantee message, drawn bold in the app's green. A click
 * does not open the page directly: onClick builds an AspectJ join point from the static part set
 * up at class load, wraps this span, the view and that join point in a closure, and hands it to
 * ClickTrackingAspect's around advice with the @ClickTrack annotation. When the advice proceeds,
 * the closure calls openCustomerGuaranteeWebView, which starts a hybrid web view activity on the
 * customer service guarantee URL from the owning dialog's context.
 */
package com.melrevan.android.global.compliance.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melrevan.android.componentservice.R;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.framework.aspect.ClickTrackingAspect;
import com.melrevan.android.hybrid.api.H5Navigator;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CustomerGuaranteeDialog$1 extends ClickableSpan {

    private static void initCustomerGuaranteeJoinPoints() {
        final Factory factory = new Factory("CustomerGuaranteeDialog.java", CustomerGuaranteeDialog$1.class);
        customerGuaranteeClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.melrevan.android.global.compliance.dialog.CustomerGuaranteeDialog$1", "android.view.View", "widget", "", "void"), 63);
    }

    static {
        initCustomerGuaranteeJoinPoints();
    }
    /**
     * The view and join point parameters are not used; only the dialog's context and the
     * configured URL matter.
     */
    static final void openCustomerGuaranteeWebView(CustomerGuaranteeDialog$1 customerGuaranteeDialog$1, View view, JoinPoint joinPoint) {
        H5Navigator.get()
                .startHybridWebViewActivity(
                        customerGuaranteeDialog$1.outer.getContext(),
                        H5UrlConfig.getDefault().getCustomerServiceGuaranteeURL()
                );
    }

    @ClickTrack
    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(customerGuaranteeClickJoinPoint, this, this, view);
            ClickTrackingAspect aspectOf = ClickTrackingAspect.aspectOf();
            // Order matters: the closure's run reads index 0 as the span, 1 as the view and 2 as
            // the join point.
            Object[] objArr = {this, view, makeJP};
            ProceedingJoinPoint linkClosureAndJoinPoint = new CustomerGuaranteeDialog$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648);
            Annotation annotation = customerGuaranteeClickAnnotation;
            // The annotation is found by reflection on the first click only, then reused from the
            // static field.
            if (annotation == null) {
                annotation = CustomerGuaranteeDialog$1.class.getDeclaredMethod("onClick", View.class).getAnnotation(ClickTrack.class);
                customerGuaranteeClickAnnotation = annotation;
            }
            // The page opens only if the aspect proceeds with this join point.
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint, (ClickTrack) annotation);
        } catch (Throwable throwable) {
            // Rethrows checked failures, such as NoSuchMethodException from the lookup, unwrapped
            // even though onClick declares none.
            throw sneakyThrow(throwable);
        }
    }

    final CustomerGuaranteeDialog outer;
    private static JoinPoint.StaticPart customerGuaranteeClickJoinPoint;
    private static Annotation customerGuaranteeClickAnnotation;

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so ClickableSpan's default link colour and underline are not
        // applied.
        ds.setFakeBoldText(true);
        ds.setColor(AppContextHolder.INSTANCE.getColor(R.color.color_00A644));
    }

    CustomerGuaranteeDialog$1(CustomerGuaranteeDialog customerGuaranteeDialog) {
        super();
        this.outer = customerGuaranteeDialog;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
