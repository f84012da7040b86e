package com.melrevan.buy.basic.presenter;

import java.lang.ref.WeakReference;

/**
 * Presenter of the older MVP screens (MVPBaseActivity): the screen attaches itself as the view
 * after creation and detaches when destroyed. The view is held weakly.
 */
public abstract class BasePresenter2<V> {
    private WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /** The attached view, null when none. */
    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }
}
