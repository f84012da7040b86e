/*
 * Names the shared executor pools, for CPU work, IO work, component discovery, the event bus and
 * timed tasks, and returns one by name through get; the implementation comes from
 * ExecutorFactory$_CC.create.
 */
package com.melrevan.android.framework.api.thread;

import java.util.concurrent.ExecutorService;

/**
 * Executor工厂类，定制统一的Executor规范，方便调试及按需区分。
 */
public interface ExecutorFactory {
    /**
     * 计算密集型线程池
     */
    String CPU_ECX = "cpu_ecx";

    /**
     * IO密集型线程池
     */
    String IO_ECX = "io_ecx";

    /**
     * 组件的管理线程
     */
    String DISCOVERY_SERVICE = "discovery-service";

    /**
     * 事件总线
     */
    String EVENT_BUS = "event-bus";

    /**
     * 定时任务线程池
     */
    String TIMER_TASK = "timer-task";

    ExecutorService get(String name);

}
