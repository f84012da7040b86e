/*
 * Listens for clicks on one tab entry, fixed by its index. onClick builds an AspectJ join point
 * and a closure around onTabClicked and hands them, with the ClickTrack annotation, to
 * ClickTrackingAspect's around advice. The tab switch happens only if that advice proceeds the
 * closure. onTabClicked records the index, asks the host to switch and repaints the selection; for
 * index 3 it also marks the user center as selected and hides the coupon badge.
 */
package com.melrevan.buy.ui.main.core.widget;

import android.view.View;

import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.framework.aspect.ClickTrackingAspect;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TabClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;
    /**
     * Looked up by reflection on the first click and shared by all instances after that.
     * Concurrent first clicks would at worst look it up twice.
     */
    private static Annotation cachedAnnotation;
    static {
        initJoinPoints();
    }

    final MainTabLayoutView tabLayout;
    final int index;

    TabClickListener(MainTabLayoutView tabLayout, int index) {
        this.tabLayout = tabLayout;
        this.index = index;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MainTabLayoutView.java", TabClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.melrevan.buy.ui.main.core.widget.MainTabLayoutView$1", "android.view.View", "v", "", "void"), 74);
    }

    // Woven click: the aspect's around advice decides whether onTabClicked runs
    @Override
    @ClickTrack(value = 150)
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            ClickTrackingAspect aspectOf = ClickTrackingAspect.aspectOf();
            // The element order must match the casts in the closure's run: listener, view, join
            // point.
            Object[] args = new Object[]{this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new TabClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                annotation = TabClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(ClickTrack.class);
                cachedAnnotation = annotation;
            }

            aspectOf.aroundJoinPoint(proceedingJoinPoint, (ClickTrack) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onTabClicked(TabClickListener clickListener, View it, JoinPoint joinPoint) {
        // The index is stored before setIcon2ImageView(false) so that the clicked tab is the one
        // drawn as selected.
        clickListener.tabLayout.setCurrTabIndex(clickListener.index);
        clickListener.tabLayout.tabHost.switchIndex(clickListener.index);
        clickListener.tabLayout.setIcon2ImageView(false);
        // Index 3 is the fourth entry, whose icon in navIcons is nav_user_center.
        if (clickListener.index == 3) {
            clickListener.tabLayout.userCenterSelected = true;
            clickListener.tabLayout.binding.tvCouponExpire.setVisibility(View.GONE);
        }

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
