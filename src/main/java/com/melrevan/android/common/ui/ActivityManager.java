/*
 * Keeps a process-wide list of open activities in the order they were opened, the newest on top.
 * It offers lookups for the top activity, the one below it, the root and the newest of a class.
 * Every method except finishAll is synchronized on the single instance, and finishAll locks it
 * only while copying and clearing the list.
 */
package com.melrevan.android.common.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内打开中的页面栈（由 ActivityTracker 随页面创建/销毁维护），栈底为最早打开的页面。
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * Index 0 holds the oldest activity and the last index the current one.
     */
    private final List<Activity> stack = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * 已在栈中的页面不重复加入。
     */
    public synchronized void addActivity(Activity activity) {
        if (activity != null && !stack.contains(activity)) {
            stack.add(activity);
        }
    }

    public synchronized void removeManagedActivity(Activity activity) {
        stack.remove(activity);
    }

    public synchronized List<Activity> getStackActivityList() {
        // Returns a copy, so callers can iterate while activities are added or removed.
        return new ArrayList<>(stack);
    }

    /**
     * 栈顶（当前）页面，栈空时为 null。调用方按需要的类型接收（如 FragmentActivity）。
     */
    @SuppressWarnings("unchecked")
    public synchronized <T extends Activity> T getCurActivity() {
        // The cast is unchecked: asking for a type the top activity is not of throws
        // ClassCastException at the caller.
        return stack.isEmpty() ? null : (T) stack.get(stack.size() - 1);
    }

    /**
     * 当前页面的上一个页面，没有时为 null。
     */
    public synchronized Activity getPreActivity() {
        return stack.size() < 2 ? null : stack.get(stack.size() - 2);
    }

    public synchronized Activity getRootActivity() {
        return stack.isEmpty() ? null : stack.get(0);
    }

    /**
     * 栈中最近打开的该类页面。
     */
    public synchronized Activity findActivity(Class<? extends Activity> clazz) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            // Uses an exact class match, so instances of subclasses of clazz are not found.
            if (stack.get(i).getClass() == clazz) {
                return stack.get(i);
            }
        }
        return null;
    }

    /**
     * 关闭全部页面并清空栈。
     */
    public void finishAll() {
        List<Activity> all;
        synchronized (this) {
            // The list is copied and cleared under the lock, and finish runs outside it.
            // Activities that remove themselves while finishing then find an empty list and do not
            // change the loop.
            all = new ArrayList<>(stack);
            stack.clear();
        }
        // Finishes from top to bottom and skips activities already finishing.
        for (int i = all.size() - 1; i >= 0; i--) {
            Activity activity = all.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
