/*
 * Clickable text span that opens the privacy-policy web page and is used in both the launch and
 * update texts of the privacy dialog. A tap does not open the page directly: onClick builds a join
 * point, wraps openPrivacyPolicy in a closure, and hands both to ClickTrackingAspect's around
 * advice along with the cached ClickTrack annotation. The page opens only if that advice proceeds,
 * after which the body reports the click to ClickAspect. The join-point static part is built once,
 * when the class loads. The link is drawn bold in a fixed green.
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
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.aspect.ClickAspect;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PrivacyPolicyDialog$3 extends ClickableSpan {
    /**
     * Owning dialog; its context is used to start the web view activity.
     */
    final PrivacyPolicyDialog this$0;
    /**
     * Filled by initJoinPoints in the static initializer and shared by every instance of this
     * span.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Looked up by reflection on the first click and reused afterwards; two first clicks at once
     * only repeat the lookup.
     */
    private static Annotation clickTrackAnnotation = null;

    PrivacyPolicyDialog$3(PrivacyPolicyDialog privacyPolicyDialog) {
        this.this$0 = privacyPolicyDialog;
    }

    @Override // android.text.style.ClickableSpan
    @ClickTrack
    @AppClickEvent(city = @CityType(1), eventCode = "200100003", eventName = "\u9605\u8bfb\u7528\u6237\u670d\u52a1_\u793a\u4f8b\u7528\u6237\u670d\u52a1\u6761\u6b3e", screenCode = "2001", screenName = "\u767b\u5f55/\u6ce8\u518c\u9875")
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ClickTrackingAspect clickTrackingAspect = ClickTrackingAspect.aspectOf();
            // The closure captures this, view and joinPoint in the order its run method unpacks
            // them.
            ProceedingJoinPoint linkClosureAndJoinPoint = new PrivacyPolicyDialog$3$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickTrackAnnotation;
            if (annotation == null) {
                annotation = PrivacyPolicyDialog$3.class.getDeclaredMethod("onClick", View.class).getAnnotation(ClickTrack.class);
                clickTrackAnnotation = annotation;
            }
            // The advice gets the closure as a ProceedingJoinPoint; openPrivacyPolicy runs only if
            // the advice proceeds.
            clickTrackingAspect.aroundJoinPoint(linkClosureAndJoinPoint, (ClickTrack) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Body of the click, reached only through the closure. The page title reuses the same string
     * resource that the dialog marks as the privacy link. The finally block reports the click to
     * ClickAspect even on failure, and the throwable is then rethrown unchanged.
     */
    static final void openPrivacyPolicy(PrivacyPolicyDialog$3 span, View view, JoinPoint joinPoint) {
        try {
            try {
                H5Navigator.get().startHybridWebViewActivity(span.this$0.getContext(),
                        H5UrlConfig.getDefault().getPrivacyURL(),
                        AppContextHolder.INSTANCE.getString(R.string.p_global_dialog_pagoda_privacy_policy));
            } finally {
                ClickAspect.aspectOf().onClickAop(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        // The Android default draw state (underline and link colour) is not applied because super
        // is not called.
        textPaint.setFakeBoldText(true);
        textPaint.setColor(AppContextHolder.INSTANCE.getColor(R.color.color_00A644));
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PrivacyPolicyDialog.java", PrivacyPolicyDialog$3.class);
        // The signature names this class's onClick(View), which the advice can inspect.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.melrevan.android.global.compliance.dialog.PrivacyPolicyDialog$3", "android.view.View", "widget", "", "void"), 154);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
