/*
 * Builds and sends AppClick events for click methods annotated with AppClickEvent, and both entry
 * points funnel into report. report starts from a copy of the common properties for the
 * annotation's city. It stops when login is required but is_login is 否, then fills in the screen
 * and element fields and puts the list position in place of XX. Last, SensorParams attached to any
 * View argument are merged in and can override those keys. aspectOf and hasAspect expose one
 * shared instance.
 */
package com.melrevan.android.sensor.center.aspect;

import android.text.TextUtils;
import android.view.View;

import com.melrevan.android.sensor.center.SensorCenter;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 点击埋点切面：读取点击方法上的 {@link AppClickEvent}，合并公共属性与被点 View 上的
 * {@link SensorParams} 后上报 AppClick。方法没有该注解时不上报。
 */
public class ClickAspect {
    private static final ClickAspect INSTANCE = new ClickAspect();

    public static ClickAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    public void onClickAop(JoinPoint joinPoint) {
        report(joinPoint, -1);
    }

    /**
     * 列表项点击：参数中的 int 为位置，用于替换事件码中的 XX。
     */
    public void onItemClickAop(JoinPoint joinPoint) {
        int position = -1;
        // Every Integer argument is visited, so with several the last one becomes the position.
        // With none the position stays -1 and no XX replacement happens.
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof Integer) {
                position = (Integer) arg;
            }
        }
        report(joinPoint, position);
    }

    private void report(JoinPoint joinPoint, int position) {
        if (joinPoint == null || !(joinPoint.getSignature() instanceof MethodSignature)) {
            return;
        }
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        AppClickEvent event = method == null ? null : method.getAnnotation(AppClickEvent.class);
        if (event == null) {
            return;
        }
        // The copy into a new HashMap keeps the puts below out of the map returned by
        // getCommonValue.
        Map<String, Object> properties = new HashMap<>(SensorCenter.getInstance().getCommonValue(event.city().value()));
        if (!event.isNeedNoLoginReport() && "否".equals(properties.get("is_login"))) {
            return;
        }
        String eventCode = event.eventCode();
        // Example: eventCode "home_XX" with position 2 and startIndex 1 gives "home_03". Only the
        // first XX is replaced, and sums of 100 or more print with three digits.
        if (event.replace_XX() && position >= 0 && eventCode.contains("XX")) {
            eventCode = eventCode.replaceFirst("XX", String.format(Locale.CHINA, "%02d", position + event.startIndex()));
        }
        properties.put("screen_name", event.screenName());
        properties.put("screen_code", event.screenCode());
        properties.put("element_name", event.eventName());
        properties.put("element_code", eventCode);
        // View params are merged last, so a key on the view such as screen_name replaces the
        // annotation's value.
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                SensorParams params = SensorParams.get((View) arg);
                if (params != null) {
                    properties.putAll(params);
                }
            }
        }
        // This check runs after the map is built, so an annotation whose code and name are both
        // empty sends nothing.
        if (TextUtils.isEmpty(eventCode) && TextUtils.isEmpty(event.eventName())) {
            return;
        }
        SensorCenter.getInstance().get().trackAppClick(properties);
    }
}
