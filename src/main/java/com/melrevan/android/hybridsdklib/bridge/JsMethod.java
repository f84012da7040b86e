package com.melrevan.android.hybridsdklib.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a JS bridge object that pages may call.
 * async: the method takes a JsCallback and answers through it.
 * isMainThread: run it on the main thread.
 * paramType: the type the page's JSON argument is read as.
 * arrowInvoke: when set, only pages whose partner matches may call it (not checked by the
 * dispatcher for app pages).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsMethod {
    boolean async() default false;

    boolean isMainThread() default false;

    Class<?> paramType() default Object.class;

    String arrowInvoke() default "";
}
