/*
 * Wraps an item view for the adapter, optionally binding ButterKnife fields, and finds child views
 * by id through a cache of weak references. The chainable setters look up a view, apply the change
 * only when the view exists and has the needed type, and return the holder. getTheActivity reads
 * the activity from the item view's context when that context is a FragmentActivity.
 */
package com.melrevan.android.common.adapter.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.lang.ref.WeakReference;

@Deprecated
public class BaseRvHolder extends RecyclerView.ViewHolder {

    /**
     * Maps view ids to weak references, so repeated lookups skip findViewById without the cache
     * itself keeping views alive.
     */
    private ArrayMap<Integer, WeakReference<View>> cache = new ArrayMap<Integer, WeakReference<View>>();
    private View rootView;

    public BaseRvHolder(View itemView) {
        this(itemView, true);
    }

    public BaseRvHolder(View itemView, boolean bindButterKnife) {
        super(itemView);
        rootView = itemView;
        if (bindButterKnife) {
            // Binds the annotated fields of this holder or a subclass to views inside itemView.
            // Pass false to skip binding.
            ButterKnife.bind(this, itemView);
        }
    }

    public View getRootView() {
        return rootView;
    }

    public FragmentActivity getTheActivity() {
        // Returns null when the item view's context is not a FragmentActivity.
        if (rootView != null && rootView.getContext() instanceof FragmentActivity) {
            return ((FragmentActivity) rootView.getContext());
        }
        return null;
    }

    /**
     * find槽点击
     *
     * @param ids           ids
     * @param clickListener clickListener
     * @param <E>           E
     * @return View
     */
    public final <E extends View> E findView(int ids, View.OnClickListener clickListener) {
        View view = findView(ids);
        if (view != null) {
            // The listener is set only when the view is found; a missing id returns null.
            view.setOnClickListener(clickListener);
        }
        return (E) view;
    }

    /**
     * find
     *
     * @param ids ids
     * @param <T> T
     * @return View
     */
    public final <T extends View> T findView(int ids) {
        try {
            // A cached id returns its referent, which becomes null once the view has been
            // collected. Otherwise findViewById runs, and only a found view is cached, so missing
            // ids are searched again on every call.
            if (cache.containsKey(ids) && cache.get(ids) != null) {
                return (T) cache.get(ids).get();
            } else {
                View view = itemView.findViewById(ids);
                if (view != null) {
                    cache.put(ids, new WeakReference<>(view));
                }
                return (T) view;
            }
        } catch (ClassCastException e) {
            throw e;
        }
    }

    /**
     * 通过viewId设置文本
     *
     * @param viewId viewId
     * @param text   text
     */
    public final BaseRvHolder setText(int viewId, String text) {
        View view = findView(viewId);
        // Each setter returns this for chaining and silently skips views that are absent or of the
        // wrong type.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public final BaseRvHolder setTextColor(int viewId, int color) {
        View view = findView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ActivityCompat.getColor(itemView.getContext(), color));
        }
        return this;
    }

    public final BaseRvHolder setImageDrawable(int viewId, int resId) {
        View view = findView(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }

    public final BaseRvHolder setVisibility(int viewId, int visibility) {
        View view = findView(viewId);
        // Here instanceof View works as a null check.
        if (view instanceof View) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public final BaseRvHolder setBackground(int viewId, int resId) {
        View view = findView(viewId);
        if (view != null) {
            view.setBackgroundResource(resId);
        }
        return this;
    }

    public final BaseRvHolder setOnClickListener(int viewId, View.OnClickListener clickListener) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
        return this;
    }
}
