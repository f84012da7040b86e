/*
 * Wraps an Android Handler so that posted Runnables and the message Callback are reached from the
 * message queue only through weak references. For each posted Runnable, a ChainedRef node holds it
 * strongly and is linked into a list anchored at head, while the queue receives the node's
 * WeakRunnable, which holds both the Runnable and the node weakly. A posted task therefore stays
 * reachable while this WeakHandler is, and running a wrapper unlinks its node first.
 * removeCallbacks finds a node by identity and removes its wrapper from the queue, and all list
 * edits share one lock.
 */
package com.melrevan.android.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WeakHandler {

    /**
     * One lock shared by head and every node created in wrap, so all list edits on this handler
     * are serialized; it must be reentrant because ChainedRef.remove(Runnable) calls remove() on a
     * node while already holding it.
     */
    private Lock mLock = new ReentrantLock();
    private final ExecHandler execHandler;
    /**
     * Sentinel node with no Runnable that is never unlinked; new nodes are linked on its prev
     * side, so the pending tasks hang off head.prev.
     */
    final ChainedRef head = new ChainedRef(mLock, null);
    /**
     * Strong reference that keeps the callback reachable as long as this WeakHandler is, since
     * ExecHandler only holds it weakly.
     */
    private final Handler.Callback callback;

    /**
     * Handler's no-argument constructor binds ExecHandler to the calling thread's Looper; with no
     * callback, messages sent through this handler are ignored in handleMessage.
     */
    public WeakHandler() {
        this.callback = null;
        execHandler = new ExecHandler();
    }

    public WeakHandler(Handler.Callback callback) {
        this.callback = callback; // Hard referencing body
        execHandler = new ExecHandler(new WeakReference<Handler.Callback>(callback)); // Weak referencing inside
                                                                                              // ExecHandler
    }

    public WeakHandler(Looper looper) {
        callback = null;
        execHandler = new ExecHandler(looper);
    }

    public WeakHandler(Looper looper, Handler.Callback callback) {
        this.callback = callback;
        execHandler = new ExecHandler(looper, new WeakReference<>(callback));
    }

    public final boolean post(Runnable r) {

        return (execHandler.post(wrap(r)));
    }

    public final boolean postAtTime(Runnable r, long uptimeMillis) {

        return (execHandler.postAtTime(wrap(r), uptimeMillis));
    }

    public final boolean postAtTime(Runnable r, Object token, long uptimeMillis) {

        return (execHandler.postAtTime(wrap(r), token, uptimeMillis));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {

        return (execHandler.postDelayed(wrap(r), delayMillis));
    }

    public final boolean postAtFrontOfQueue(Runnable r) {

        return (execHandler.postAtFrontOfQueue(wrap(r)));
    }

    /**
     * Matching is by reference, not equals, and only the most recently posted pending copy of r is
     * found, because nodes are searched from head outward; if r is not pending, nothing is removed
     * from the queue.
     */
    public final void removeCallbacks(Runnable r) {

        WeakRunnable runnable = head.remove(r);
        if (runnable != null) {
            execHandler.removeCallbacks(runnable);
        }
    }

    public final void removeCallbacks(Runnable r, Object token) {

        WeakRunnable runnable = head.remove(r);
        if (runnable != null) {
            execHandler.removeCallbacks(runnable, token);
        }
    }

    public final boolean sendMessage(Message msg) {

        return (execHandler.sendMessage(msg));
    }

    public final boolean sendEmptyMessage(int what) {

        return (execHandler.sendEmptyMessage(what));
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {

        return (execHandler.sendEmptyMessageDelayed(what, delayMillis));
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {

        return (execHandler.sendEmptyMessageAtTime(what, uptimeMillis));
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {

        return (execHandler.sendMessageDelayed(msg, delayMillis));
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {

        return (execHandler.sendMessageAtTime(msg, uptimeMillis));
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {

        return (execHandler.sendMessageAtFrontOfQueue(msg));
    }

    public final void removeMessages(int what) {

        execHandler.removeMessages(what);
    }

    public final void removeMessages(int what, Object object) {

        execHandler.removeMessages(what, object);
    }

    public final void removeCallbacksAndMessages(Object token) {

        execHandler.removeCallbacksAndMessages(token);
    }

    public final boolean hasMessages(int what) {

        return execHandler.hasMessages(what);
    }

    public final boolean hasMessages(int what, Object object) {

        return execHandler.hasMessages(what, object);
    }

    public final Looper getLooper() {

        return execHandler.getLooper();
    }

    /**
     * Rejects null before the list is touched, then links a node that holds r strongly and returns
     * that node's wrapper for the queue.
     */
    private WeakRunnable wrap(Runnable r) {

        Objects.requireNonNull(r, "Runnable can't be null");
        ChainedRef hardRef = new ChainedRef(mLock, r);
        head.insertAfter(hardRef);
        return hardRef.wrapper;
    }

    static class ChainedRef {

        final Runnable runnable;
        ChainedRef next;
        ChainedRef prev;
        Lock lock;
        final WeakRunnable wrapper;

        public ChainedRef(Lock lock, Runnable r) {

            this.runnable = r;
            this.lock = lock;
            this.wrapper = new WeakRunnable(new WeakReference<Runnable>(r), new WeakReference<ChainedRef>(this));
        }

        /**
         * Unlinks this node by joining its neighbours, then clears its own links, so a second
         * call, or a call on a node that was never linked, changes nothing. The wrapper is
         * returned so the caller can remove it from the queue.
         */
        public WeakRunnable remove() {

            lock.lock();
            try {
                if (next != null) {
                    next.prev = prev;
                }
                if (prev != null) {
                    prev.next = next;
                }
                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }
            return wrapper;
        }

        /**
         * Links candidate between this node and its former prev, so when called on head the newest
         * node sits at head.prev. Example: head with prev A, after inserting B the chain is A <->
         * B <-> head.
         */
        public void insertAfter(ChainedRef candidate) {

            lock.lock();
            try {
                if (this.prev != null) {
                    this.prev.next = candidate;
                }
                candidate.prev = this.prev;
                this.prev = candidate;
                candidate.next = this;
            } finally {
                lock.unlock();
            }
        }

        /**
         * Walks from this node's prev toward older nodes, comparing by reference; returns the
         * first match's wrapper after unlinking it, or null if there is no match.
         */
        public WeakRunnable remove(Runnable r) {

            lock.lock();
            try {
                ChainedRef curr = prev;
                while (curr != null) {
                    if (curr.runnable == r) {
                        return curr.remove();
                    }
                    curr = curr.prev;
                }
            } finally {
                lock.unlock();
            }
            return null;
        }
    }

    static class WeakRunnable implements Runnable {

        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<ChainedRef> refRef;

        WeakRunnable(WeakReference<Runnable> runnable, WeakReference<ChainedRef> ref) {

            this.runnableRef = runnable;
            this.refRef = ref;
        }

        @Override
        public void run() {

            // Both references are read before the node is unlinked, so the node leaves the list
            // even when r has already been collected.
            Runnable r = runnableRef.get();
            ChainedRef hardRef = refRef.get();
            if (hardRef != null) {
                hardRef.remove();
            }
            if (r != null) {
                r.run();
            }
        }

    }

    private static class ExecHandler extends Handler {

        private final WeakReference<Handler.Callback> mCallback;

        ExecHandler() {

            mCallback = null;
        }

        ExecHandler(WeakReference<Callback> callback) {

            this.mCallback = callback;
        }

        ExecHandler(Looper looper) {

            super(looper);
            mCallback = null;
        }

        ExecHandler(Looper looper, WeakReference<Callback> callback) {

            super(looper);
            this.mCallback = callback;
        }

        @Override
        public void handleMessage(Message msg) {

            // With no callback, or one already collected, the message is consumed and ignored.
            if (mCallback == null) {
                return;
            }
            Handler.Callback callback = mCallback.get();
            if (callback == null) {
                return;
            }

            callback.handleMessage(msg);
        }
    }

}
