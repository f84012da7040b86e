/*
 * Data binding fragment that runs super for each hidden, user-visible-hint and lifecycle callback,
 * then passes the callback to a VisibleDelegate. As LazyVisibleHost it turns onSupportVisible and
 * onSupportInvisible into the overridable onFmShow and onFmHide. A private flag lets those hooks
 * fire only on real changes of state. isSupportVisible reports the delegate's own state, not that
 * flag.
 */
package com.melrevan.android.basic.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevan.android.base.support.LazyVisibleHost;
import com.melrevan.android.helper.VisibleDelegate;

/**
 * 通过VisibleDelegate分发fragment显示和隐藏回调的dataBinding fragment
 *
 * @param <DataBinding> dataBinding类型
 */
public class SupportFragment<DataBinding extends ViewDataBinding> extends BaseCoreDataBindingFragment<DataBinding> implements LazyVisibleHost {


    /**
     * Last state reported to subclasses; it starts false, so the first onSupportVisible always
     * reaches onFmShow.
     */
    private boolean isVisible;
    /**
     * Created in the field initializer with this fragment, so it already exists when onCreate
     * forwards to it.
     */
    private VisibleDelegate visibleDelegate = new VisibleDelegate(this);

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getVisibleDelegate().onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getVisibleDelegate().setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVisibleDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getVisibleDelegate().onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getVisibleDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        getVisibleDelegate().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getVisibleDelegate().onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getVisibleDelegate().onDestroyView();

    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

    }


    @Override
    public final void onSupportVisible() {
        // Repeated calls are collapsed: two onSupportVisible in a row produce one onFmShow, and
        // onFmHide likewise needs an earlier show.
        if (isVisible) return;
        isVisible = true;
        onFmShow();
    }


    /**
     * Override this instead of the final onSupportVisible.
     */
    public void onFmShow() {

    }

    @Override
    public final void onSupportInvisible() {
        if (!isVisible) return;
        isVisible = false;
        onFmHide();
    }


    public void onFmHide() {

    }

    @Override
    public boolean isSupportVisible() {
        return getVisibleDelegate().isSupportVisible();
    }


    @Override
    public final VisibleDelegate getVisibleDelegate() {
        return visibleDelegate;
    }
}
