/*
 * Runtime-retained method annotation for a screen view, combining a nested ScreenElement for name
 * and code with a CityType; both default to empty values.
 */
package com.melrevan.android.sensor.center.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.METHOD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface TrackAppViewScreen {

    //界面元素
    ScreenElement value() default @ScreenElement;

    //城市类型
    CityType city() default @CityType;
}
