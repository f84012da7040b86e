/*
 * Clickable link span in the info exchange message, drawn bold in the app's green. onClick does
 * not open the page itself: it creates a join point from the static part built at class load,
 * packs this span, the view and the join point into a closure, and passes it to
 * ClickTrackingAspect's around advice along with the @ClickTrack annotation. If the advice
 * proceeds, the closure calls openInfoExchangeWebView, which starts a hybrid web view activity on
 * the info service URL from the owning dialog's context.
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

class InfoExchangeDialog$1 extends ClickableSpan {

    private static void initInfoExchangeJoinPoints() {
        final Factory factory = new Factory("InfoExchangeDialog.java", InfoExchangeDialog$1.class);
        infoExchangeClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.melrevan.android.global.compliance.dialog.InfoExchangeDialog$1", "android.view.View", "widget", "", "void"), 62);
    }

    static {
        initInfoExchangeJoinPoints();
    }
    /**
     * Uses only the dialog's context and the configured URL; the view and join point are ignored.
     */
    static final void openInfoExchangeWebView(InfoExchangeDialog$1 infoExchangeDialog$1, View view, JoinPoint joinPoint) {
        H5Navigator.get()
                .startHybridWebViewActivity(
                        infoExchangeDialog$1.outer.getContext(),
                        H5UrlConfig.getDefault().getInfoServiceURL()
                );
    }

    @ClickTrack
    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(infoExchangeClickJoinPoint, this, this, view);
            ClickTrackingAspect aspectOf = ClickTrackingAspect.aspectOf();
            // The closure's run casts index 0 to the span, 1 to the view and 2 to the join point,
            // so this order must hold.
            Object[] objArr = {this, view, makeJP};
            ProceedingJoinPoint linkClosureAndJoinPoint = new InfoExchangeDialog$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648);
            Annotation annotation = infoExchangeClickAnnotation;
            // Reflection runs on the first click only; later clicks reuse the annotation cached in
            // the static field.
            if (annotation == null) {
                annotation = InfoExchangeDialog$1.class.getDeclaredMethod("onClick", View.class).getAnnotation(ClickTrack.class);
                infoExchangeClickAnnotation = annotation;
            }
            // The info page opens only if the aspect proceeds with this join point.
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint, (ClickTrack) annotation);
        } catch (Throwable throwable) {
            // Checked failures, such as NoSuchMethodException from the lookup, leave unwrapped
            // even though onClick declares none.
            throw sneakyThrow(throwable);
        }
    }

    final InfoExchangeDialog outer;
    private static JoinPoint.StaticPart infoExchangeClickJoinPoint;
    private static Annotation infoExchangeClickAnnotation;

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so ClickableSpan's default link colour and underline do not apply.
        ds.setFakeBoldText(true);
        ds.setColor(AppContextHolder.INSTANCE.getColor(R.color.color_00A644));
    }

    InfoExchangeDialog$1(InfoExchangeDialog infoExchangeDialog) {
        super();
        this.outer = infoExchangeDialog;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
