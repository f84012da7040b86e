/*
 * Runtime-retained method annotation whose ScreenElement value, unlike the other annotations here,
 * has no default and so must always be given.
 */
package com.melrevan.android.sensor.center.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.METHOD)
@Retention(value = RetentionPolicy.RUNTIME)

public @interface TrackTimerEnd {
    //界面元素
    ScreenElement value();
}
