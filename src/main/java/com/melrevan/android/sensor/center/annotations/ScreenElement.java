/*
 * Runtime-retained method annotation naming a screen by name and code, both empty by default, and
 * nested as the value of the screen-tracking annotations.
 */
package com.melrevan.android.sensor.center.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.METHOD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ScreenElement {
    //界面名称
    String screenName() default "";

    //界面码
    String screenCode() default "";
}
