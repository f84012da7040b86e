/*
 * A ClickableSpan that paints its text in the given color and, when clicked, opens the invoice
 * regulation page in WebViewActivity. onClick does not navigate itself. It builds a join point,
 * wraps its arguments in OpenReceiptNewActivity$4$AjcClosure1, and passes both to
 * ClickTrackingAspect's around advice. The advice reaches openInvoiceRegulation through that
 * closure. The join point's static part is built once in the static initializer, before any click.
 */
package com.melrevan.buy.ui.receipt;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.framework.aspect.ClickTrackingAspect;
import com.melrevan.buy.common.ui.webview.WebViewActivity;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OpenReceiptNewActivity$4 extends ClickableSpan {
    private static JoinPoint.StaticPart staticPart = null;
    /**
     * Filled on the first click by a reflective lookup of onClick's ClickTrack annotation, then
     * reused for later clicks.
     */
    private static Annotation annotation;
    final OpenReceiptNewActivity activity;
    final int color;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OpenReceiptNewActivity.java", OpenReceiptNewActivity$4.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.melrevan.buy.ui.receipt.OpenReceiptNewActivity$4", "android.view.View", "widget", "", "void"), 629);
    }

    OpenReceiptNewActivity$4(OpenReceiptNewActivity activity, int color) {
        this.activity = activity;
        this.color = color;
    }

    static final void openInvoiceRegulation(OpenReceiptNewActivity$4 span, View widget, JoinPoint joinPoint) {
        WebViewActivity.actionStart(span.activity.getContext(), H5UrlConfig.getDefault().getInvoiceRegulationURL(), "");
    }

    @Override
    @ClickTrack
    public void onClick(View widget) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, widget);
            ClickTrackingAspect aspectOf = ClickTrackingAspect.aspectOf();
            Object[] objArr = new Object[]{this, widget, joinPoint};
            // The closure holds this span, the widget and the join point, so the aspect can
            // proceed into openInvoiceRegulation with them.
            ProceedingJoinPoint proceedingJoinPoint = new OpenReceiptNewActivity$4$AjcClosure1(objArr).linkClosureAndJoinPoint(69648);
            Annotation clickAnnotation = OpenReceiptNewActivity$4.annotation;
            if (clickAnnotation == null) {
                clickAnnotation = OpenReceiptNewActivity$4.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(ClickTrack.class);
                OpenReceiptNewActivity$4.annotation = clickAnnotation;
            }
            // Navigation happens only if the around advice proceeds through the closure.
            aspectOf.aroundJoinPoint(proceedingJoinPoint, (ClickTrack) clickAnnotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Sets only the color and does not call super, so the default link underline is not
        // applied.
        ds.setColor(this.color);
    }

    /**
     * Rethrows any Throwable unchanged and unwrapped; the RuntimeException return type lets
     * callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
