/*
 * Clickable span that opens the online-shopping information page from the shopping dialog's
 * message. onClick builds a join point, wraps openShoppingPage in a closure, and passes both to
 * ClickTrackingAspect's around advice with the cached ClickTrack annotation; the page opens only
 * if the advice proceeds. Unlike the privacy links, this span has no AppClickEvent annotation, and
 * its body does not report to ClickAspect. The link is drawn bold in a fixed green.
 */
package com.melrevan.android.global.compliance.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melrevan.android.componentservice.R;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.framework.aspect.ClickTrackingAspect;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.hybrid.api.H5Navigator;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShoppingDialog$1 extends ClickableSpan {
    /**
     * Owning dialog; its context starts the web view activity.
     */
    final ShoppingDialog this$0;
    /**
     * Set once by initJoinPoints when the class loads and shared by every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Cached after the first reflective lookup in onClick.
     */
    private static Annotation clickTrackAnnotation = null;

    ShoppingDialog$1(ShoppingDialog shoppingDialog) {
        this.this$0 = shoppingDialog;
    }

    /**
     * Opens the page with only a URL and no title argument, and has no try block, so failures pass
     * straight to the advice.
     */
    static final void openShoppingPage(ShoppingDialog$1 span, View view, JoinPoint joinPoint) {
        H5Navigator.get().startHybridWebViewActivity(span.this$0.getContext(), H5UrlConfig.getDefault().getPrivacyShop());
    }

    @Override // android.text.style.ClickableSpan
    @ClickTrack
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ClickTrackingAspect clickTrackingAspect = ClickTrackingAspect.aspectOf();
            // The captured array order (this, view, joinPoint) is the order the closure's run
            // unpacks.
            ProceedingJoinPoint linkClosureAndJoinPoint = new ShoppingDialog$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickTrackAnnotation;
            if (annotation == null) {
                annotation = ShoppingDialog$1.class.getDeclaredMethod("onClick", View.class).getAnnotation(ClickTrack.class);
                clickTrackAnnotation = annotation;
            }
            // The advice decides whether openShoppingPage runs by proceeding on the closure.
            clickTrackingAspect.aroundJoinPoint(linkClosureAndJoinPoint, (ClickTrack) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        // The Android default underline and link colour are not applied, since super is not
        // called.
        textPaint.setFakeBoldText(true);
        textPaint.setColor(AppContextHolder.INSTANCE.getColor(R.color.color_00A644));
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ShoppingDialog.java", ShoppingDialog$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.melrevan.android.global.compliance.dialog.ShoppingDialog$1", "android.view.View", "widget", "", "void"), 61);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
