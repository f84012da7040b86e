/*
 * Runtime-retained method annotation carrying one integer city type, default 0, and also nested as
 * the city member of other annotations.
 */
package com.melrevan.android.sensor.center.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.METHOD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface CityType {
    int value() default 0;
}
