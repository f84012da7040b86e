/*
 * Runtime-visible class annotation that ServiceLoader2 reads to rank several implementations of
 * one service.
 */
package com.melrevan.android.framework.api.spi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记一个服务实现；同一接口有多个实现时 order 大的优先。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    /**
     * Unannotated classes also count as 0; ties keep the earlier candidate.
     */
    int order() default 0;
}
