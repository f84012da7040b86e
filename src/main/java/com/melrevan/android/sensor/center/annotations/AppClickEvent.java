/*
 * Runtime-retained method annotation describing a click event by name, code, city and screen, with
 * options for replacing XX in the code and for reporting without login; every member has a
 * default, so a bare @AppClickEvent is valid.
 */
package com.melrevan.android.sensor.center.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.METHOD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface AppClickEvent {

    String eventName() default "";

    String eventCode() default "";

    //需要替换前XX时，开启该选项
    boolean replace_XX()  default false;

    //从哪个下标开始替换event_code里面的XX
    int startIndex() default 1;

    //城市类型
    CityType city() default @CityType;

    //界面名称
    String screenName() default "";

    //界面码
    String screenCode() default "";

    //无登陆事件是否需要上报
    boolean isNeedNoLoginReport() default false;
}
