/*
 * Hands out one executor per name, creating it on first request and again after it has been shut
 * down. The pool kind is chosen by comparing the name with constants from ExecutorFactory, and
 * every pool's threads are daemons named after the pool.
 */
package com.melrevan.android.framework.api.thread;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 按名称提供的共享线程池，同名只创建一次。
 */
public class DefaultExecutorFactory implements ExecutorFactory {
    private final Map<String, ExecutorService> executors = new HashMap<>();

    @Override
    public synchronized ExecutorService get(String name) {
        ExecutorService executor = executors.get(name);
        // Synchronized so concurrent callers for one name share a single executor; a shut-down
        // executor is replaced rather than returned.
        if (executor == null || executor.isShutdown()) {
            executor = create(name);
            executors.put(name, executor);
        }
        return executor;
    }

    private ExecutorService create(final String name) {
        ThreadFactory factory = new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                // Each pool has its own counter, so threads are named name-1, name-2 and so on.
                Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
                // Daemon threads don't keep the process's JVM from exiting.
                thread.setDaemon(true);
                return thread;
            }
        };
        int cpu = Runtime.getRuntime().availableProcessors();
        if (CPU_ECX.equals(name)) {
            // At least two threads: 8 cores give 8 threads, a single core gives 2.
            return Executors.newFixedThreadPool(Math.max(2, cpu), factory);
        }
        if (DISCOVERY_SERVICE.equals(name) || EVENT_BUS.equals(name)) {
            // Single-thread executors run their tasks one at a time in submission order.
            return Executors.newSingleThreadExecutor(factory);
        }
        if (TIMER_TASK.equals(name)) {
            // The object is a ScheduledExecutorService at runtime, though it is returned as
            // ExecutorService.
            return Executors.newScheduledThreadPool(1, factory);
        }
        // Any name not matched above gets an unbounded cached pool.
        return Executors.newCachedThreadPool(factory);
    }
}
