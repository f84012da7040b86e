/*
 * Handler that holds its owner only weakly and gates all message processing on an alive flag.
 * While alive, each handled message also goes to every registered ExtraHandler in the order added.
 * suspend clears the flag, the extra handlers and all pending messages; awake restores the flag
 * only while the owner is still reachable; exit suspends and also clears the owner.
 */
package com.melrevan.android.framework.api.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SuperHandler<T> extends Handler {

    public interface ExtraHandler {
        void handle(Message msg);
    }

    //当前Handler和T绑定。
    private WeakReference<T> owner;
    //是否可用
    private boolean alive = true;

    /**
     * An ArrayList, so adding the same handler twice makes it run twice per message.
     */
    private List<ExtraHandler> extraHandlers = new ArrayList<ExtraHandler>();

    public SuperHandler(final T owner) {
        this(null, owner);
    }

    public SuperHandler(Looper looper, final T owner) {
        // A null looper means the main thread's looper.
        super(looper == null ? Looper.getMainLooper() : looper);
        this.owner = new WeakReference<T>(owner);
    }

    public T get() {
        return owner.get();
    }

    //只处理当前状态的message
    @Override
    public void dispatchMessage(Message msg) {
        // Posted Runnables also pass through dispatchMessage, so they are dropped too while
        // suspended.
        if (alive) {
            super.dispatchMessage(msg);
        }
    }

    @Override
    //只处理当前状态的message
    public void handleMessage(Message msg) {
        if (alive) {
            super.handleMessage(msg);
            for (ExtraHandler extraHandler : extraHandlers) {
                if (extraHandler != null) {
                    extraHandler.handle(msg);
                }
            }
        }
    }

    public void addHandler(ExtraHandler extraHandler) {
        extraHandlers.add(extraHandler);
    }

    public boolean isExist(ExtraHandler extraHandler) {
        return extraHandlers.contains(extraHandler);
    }

    public void clearHandlers() {
        extraHandlers.clear();
    }

    public void clearHandlers(ExtraHandler... extraHandlers) {
        // removeAll drops every occurrence of each given handler.
        this.extraHandlers.removeAll(Arrays.asList(extraHandlers));
    }

    public void clearHandlers(List<ExtraHandler> extraHandlers) {
        this.extraHandlers.removeAll(extraHandlers);
    }

    /**
     * 设置为无效，并清除所有消息
     */
    public synchronized void suspend() {
        this.alive = false;
        clearHandlers();
        removeCallbacksAndMessages(null);
    }

    /**
     * 绑定对象仍存在时恢复为可用
     */
    public synchronized boolean awake() {
        // Example: after exit the reference is cleared, so this returns false and the handler
        // stays inactive.
        if (this.owner.get() != null) {
            this.alive = true;
        }
        return alive;
    }

    /**
     * 设置为无效，并清除所有消息，并且清除target
     */
    public synchronized void exit() {
        suspend();
        this.owner.clear();
    }

    public boolean isAlive(){
        return alive;
    }
}
