/*
 * Holds tasks until a caller-set condition flag becomes true, then runs them in the order they
 * were queued. postTrigger and postTriggerDelay handle a task at once when the flag is already
 * set, and otherwise add it to a FIFO queue that performTrigger drains. Plain tasks are posted to
 * the UI thread or run on the calling thread, as taskRunUIThread chooses, while delayed tasks
 * always go to the UI thread. Each public method that reads or changes the queue or the flags is
 * synchronized on the instance, so queuing and draining do not interleave.
 */
package com.melrevan.android.tools.helper;

import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.thread.MainThreadUtils;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * <p>
 * 触发条件管理类
 * <p>
 * 当有一些事情，需要满足一定的条件，才能执行的时候，可以使用此类
 */
public class TaskTriggerManager {

    /**
     * Tasks waiting for the condition; delayed tasks are stored as TriggerDelayRunnable so they
     * keep their place among the plain ones.
     */
    private volatile Queue<Runnable> triggerTasks = new ConcurrentLinkedQueue<Runnable>();
    private volatile boolean taskRunUIThread = true;
    private volatile boolean triggerCondition;

    private TaskTriggerManager(boolean isTaskRunOnUIThread) {

        this.taskRunUIThread = isTaskRunOnUIThread;
    }

    /**
     * 创建对象
     */
    public static TaskTriggerManager newInstance() {

        return new TaskTriggerManager(true);
    }

    /**
     * 创建实例
     *
     * @param isTaskRunOnUIThread 任务执行是否在UI线程
     */
    public static TaskTriggerManager newInstance(boolean isTaskRunOnUIThread) {

        return new TaskTriggerManager(isTaskRunOnUIThread);
    }

    /**
     * 触发条件达成后，设置任务任务执行的线程线程
     *
     * @param isUIthread 触发条件达成后，任务是否在UI线程运行
     */
    public synchronized void setTaskRunUIThread(boolean isUIthread) {

        if (taskRunUIThread == isUIthread) {
            return;
        }

        taskRunUIThread = isUIthread;
    }

    /***
     * <p>
     * 设置触发条件是否达到
     *
     * @param isConditionAchieve 触发条件是否达到
     */
    public synchronized void setTriggerCondition(boolean isConditionAchieve) {
        // Setting false neither clears nor runs anything; queued tasks wait for the next
        // performTrigger.
        triggerCondition = isConditionAchieve;
    }

    /**
     * 判断触发条件
     */
    public synchronized boolean isAllowTrigger() {
        return triggerCondition;
    }

    /**
     * The nested performTrigger call re-enters the same instance monitor. Passing false only
     * records the flag and leaves queued tasks in place.
     */
    public synchronized TaskTriggerManager setTriggerConditionAndPerform(boolean isConditionAchieve) {
        setTriggerCondition(isConditionAchieve);
        if (isConditionAchieve) {
            performTrigger();// 立即执行任务
        }
        return this;
    }

    public synchronized boolean isTriggerTaskEmpty() {
        return CollectionUtils.isEmpty(triggerTasks);
    }

    /**
     * <p>
     * 执行已经符合执行条件的任务
     */
    public synchronized void performTrigger() {
        if (CollectionUtils.isEmpty(triggerTasks)) {
            return;
        }

        // Loops until the queue is empty rather than over a snapshot, so when a task runs
        // synchronously and posts another while the condition is false, the new task is drained in
        // this same call.
        while (!triggerTasks.isEmpty()) {
            Runnable runnable = triggerTasks.poll();
            if (runnable == null) {
                continue;
            }

            // Delayed tasks bypass runTask and go to the UI thread with their delay, whatever
            // taskRunUIThread says.
            if (runnable instanceof TriggerDelayRunnable) {
                runTriggerDelay((TriggerDelayRunnable) runnable);
                continue;
            }

            runTask(runnable);

        }

    }

    private void runTask(Runnable runnable) {
        if (taskRunUIThread) {
            MainThreadUtils.postUI(runnable);// 投递到UI线程执行runnable
        } else {
            // Runs while the instance monitor is held, so a long task blocks other callers of this
            // manager until it returns.
            runnable.run();// 在当前线程，同步执行runnable
        }
    }

    private void runTriggerDelay(TriggerDelayRunnable runnable) {
        runnable.run();
    }

    /***
     * 推送触发任务。
     * <p>
     * 如果条件达成了，则运行这个任务，否则这个任务依然在队列中，等待达到触发条件
     *
     * @param runnable 要运行的任务
     */
    public synchronized TaskTriggerManager postTrigger(Runnable runnable) {
        if (runnable == null) {
            return this;
        }
        // When the condition already holds, the task is not queued: it is posted to the UI thread
        // or run at once on the calling thread, as taskRunUIThread chooses.
        if (triggerCondition) {
            runTask(runnable);
        } else {
            triggerTasks.add(runnable);
        }
        return this;
    }

    /**
     * 判断该任务是否在在触发任务队列中，该任务可能在布置下之后，没有被执行触发
     */
    public synchronized boolean isTriggerTaskHasRunnable(Runnable runnable) {
        return triggerTasks.contains(runnable);
    }


    /***
     * 判断当前队列中，是否有等待执行的任务
     *
     * @return 只表示当前队列中是否有待执行的任务对象
     */
    public synchronized boolean hasTaskRunnable() {
        return !triggerTasks.isEmpty();
    }

    /***
     * 在某一时间延迟，推送触发任务。
     * <p>
     * 如果条件达成了，则运行一个UI线程的任务，否则依然在队列中
     * <p>
     * 保持任务的顺序，比如之前有循环，生成一一对应的任务，都放在了触发队列中，但是在此方法启动之后，可能进行了运行
     * 但是又不想之前的任务和之后的任务执行的时间要严格的分割，这个时候就需要按照顺序来执行，让延迟任务add到队列中，方便后期处理
     * <p>
     * 时间单位:毫秒
     *
     * @param runnable  要运行的任务
     * @param delayTime 运行之后的延迟时间/触发之后延迟
     */
    public synchronized TaskTriggerManager postTriggerDelay(Runnable runnable, long delayTime) {
        if (runnable == null) {
            return this;
        }
        if (triggerCondition) {
            // Unlike postTrigger, this posts to the UI thread even when taskRunUIThread is false.
            MainThreadUtils.postUIDelay(runnable, delayTime);// 条件达成时，在UI线程延迟执行runnable
        } else {
            triggerTasks.add(new TriggerDelayRunnable(runnable, delayTime));
        }
        return this;
    }

    public synchronized void clearAll() {

        if (triggerTasks != null) {
            triggerTasks.clear();
        }
    }

    /***
     * 触发条件到达后，延迟执行。
     */
    public static class TriggerDelayRunnable implements Runnable {

        private long delayTime;// 毫秒
        public Runnable runnable;

        public TriggerDelayRunnable(Runnable runnable, long delayTime) {
            this.runnable = runnable;
            this.delayTime = delayTime;
        }

        @Override
        public void run() {
            MainThreadUtils.postUIDelay(runnable, delayTime);
        }
    }

}
