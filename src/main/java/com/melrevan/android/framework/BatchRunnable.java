package com.melrevan.android.framework;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Waits for several things to finish: each finished part calls {@link #run()}, and the call that
 * completes the count runs {@link #runBatch()} once, on that caller's thread. Further calls do
 * nothing.
 */
public abstract class BatchRunnable implements Runnable {
    private final AtomicInteger remaining;

    /**
     * @param count how many {@link #run()} calls complete the batch
     */
    public BatchRunnable(int count) {
        this.remaining = new AtomicInteger(count);
    }

    @Override
    public final void run() {
        if (remaining.decrementAndGet() == 0) {
            runBatch();
        }
    }

    /**
     * Runs once when every part has finished; by default calls {@link #onFinished()}.
     */
    protected void runBatch() {
        onFinished();
    }

    protected void onFinished() {
    }
}
