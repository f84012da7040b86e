package com.melrevan.android.fresh.category;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Holds at most one pending task: a new one replaces the one waiting. The owner polls the queue
 * when its data is ready and runs what it finds.
 */
public class PendingTaskHelper {

    private final Queue<Runnable> taskQueue = new LinkedList<>();

    public void replaceTask(Runnable task) {
        taskQueue.clear();
        taskQueue.add(task);
    }

    public Queue<Runnable> getTaskQueue() {
        return taskQueue;
    }
}
