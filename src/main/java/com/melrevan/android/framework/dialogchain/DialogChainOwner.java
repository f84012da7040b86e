/*
 * Keeps an ordered list of dialog items bound to an Activity or Fragment lifecycle and starts them
 * as a chain. show() hands the list, a start index of 0, the shared DialogShowManager and the
 * context to a DialogChainRequest and calls proceed(). When the owner's lifecycle reports
 * ON_DESTROY, destroy() marks the owner destroyed and empties both the list and the set of
 * cancelled ids. cancel() records ids that isCancelled() later reports as cancelled.
 */
package com.melrevan.android.framework.dialogchain;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DialogChainOwner implements LifecycleEventObserver {
    private final List<DialogChainItem> dialogChain = new ArrayList<>();
    private boolean destroyed = false;
    private final Context mContext;
    /**
     * Stays null until the first cancel() call, so isCancelled() and destroy() both check it for
     * null.
     */
    private Set<Integer> cancelledCodes;

    private final DialogShowManager dialogShowManager = new DialogShowManager();

    /**
     * The observer is registered before the owner type is checked. An Activity is used as the
     * context directly, and a Fragment supplies its host activity. Any other LifecycleOwner throws
     * IllegalArgumentException.
     */
    public DialogChainOwner(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
        if (lifecycleOwner instanceof Activity) {
            mContext = (Context) lifecycleOwner;
        } else if (lifecycleOwner instanceof Fragment) {
            mContext = ((Fragment) lifecycleOwner).getActivity();
        } else {
            throw new IllegalArgumentException("owner is illegal!");
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    }

    public DialogChainOwner join(DialogChainItem dialogChainItem) {
        dialogChain.add(dialogChainItem);
        return this;
    }

    /**
     * Does nothing while the manager reports a dialog on screen. Otherwise each call builds a
     * fresh request that starts again at index 0.
     */
    public void show() {
        if (dialogShowManager.hasShowingDialog()) {
            return;
        }
        DialogChainRequest request = new DialogChainRequest(this, dialogChain, 0, dialogShowManager , mContext);
        request.proceed();
    }

    /**
     * The destroyed flag is never reset in this class, so isDestroyed() stays true from here on.
     */
    public void destroy() {
        destroyed = true;
        dialogChain.clear();
        if (cancelledCodes != null) {
            cancelledCodes.clear();
        }
    }

    /**
     * Removes every item with a matching id, not only the first. Removing through the iterator
     * avoids a ConcurrentModificationException while looping.
     */
    public void remove(int id) {
        Iterator<DialogChainItem> iter = dialogChain.iterator();
        while (iter.hasNext()) {
            DialogChainItem item = iter.next();
            if (item.getId() == id) {
                iter.remove();
            }
        }
    }

    /**
     * 取消指定id的请求
     */
    public void cancel(int id) {
        if (cancelledCodes == null) {
            cancelledCodes = new HashSet<>();
        }
        cancelledCodes.add(id);
    }

    /**
     * Ids are kept until destroy() clears them, so a cancelled id stays cancelled even if the item
     * is joined again.
     */
    boolean isCancelled(int id) {
        return cancelledCodes != null && cancelledCodes.contains(id);
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
