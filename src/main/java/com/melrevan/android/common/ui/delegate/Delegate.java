/*
 * Hosts a piece of UI inside an activity or fragment and follows its lifecycle. attachView either
 * inflates the delegate's own layout, when bindDelegateLayoutId is nonzero, or adopts the given
 * view. It then binds views with ButterKnife, optionally applies data binding, and calls initView
 * and then loadData. The show, hide and dismiss methods switch the view's visibility, and
 * onDestroy drops the view and unbinds.
 */
package com.melrevan.android.common.ui.delegate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrevan.android.framework.base.lifecyle.SuperLifecycleDelegate;

public abstract class Delegate extends SuperLifecycleDelegate {

	protected View delegateView;
	protected Unbinder unbinder;

	/**
	 * Set only when attachView obtains a non-null view; onDestroy resets it.
	 */
	protected boolean isInit = false;

	/**
	 * Must be set before attachView, since both inflation and bindDataBinding read it there.
	 */
	protected boolean useDataBinding = false;

	public Delegate(Activity parent) {
		super(parent);
	}

	public Delegate(Fragment fragmentParent) {
		super(fragmentParent);
	}

	public Delegate setUseDataBinding(boolean canUse) {
		useDataBinding = canUse;
		return this;
	}

	public boolean isUseDataBinding() {
		return useDataBinding;
	}

	/**
	 * The inflated view is added to the given view only when that view is a LinearLayout; with any
	 * other container the caller must add getView itself.
	 */
	public void attachView(View view) {
		if (bindDelegateLayoutId() != 0) {
			delegateView = createDelegateView();

			if (view instanceof LinearLayout) {
				((ViewGroup) view).addView(delegateView);
			}
		} else {
			delegateView = view;
		}

		if (delegateView != null) {
			unbinder = ButterKnife.bind(this, delegateView);
			isInit = true;
		}

		bindDataBinding(delegateView);

		initView();

		loadData();
	}

	/**
	 * Returns null when no layout id is given; with data binding the root of the binding is
	 * returned.
	 */
	protected View createDelegateView() {
		if (bindDelegateLayoutId() != 0) {
			if (useDataBinding) {
				return DataBindingUtil.inflate(LayoutInflater.from(getContext()), bindDelegateLayoutId(), null, false).getRoot();
			} else {
				return LayoutInflater.from(getContext()).inflate(bindDelegateLayoutId(), null);

			}
		}
		return null;
	}

	protected ViewDataBinding bindDataBinding(View view) {

		// Returns null when data binding is off; attachView ignores the returned binding.
		if (!useDataBinding) {
			return null;
		} else {
			return DataBindingUtil.bind(view);
		}
	}

	public int bindDelegateLayoutId() {
		return 0;
	}

	public void loadData() {

	}

	public void detachView() {
		this.delegateView = null;
	}

	public View getView() {
		return delegateView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		isInit = false;
		detachView();
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	public boolean isInit() {
		return isInit;
	}



	/**
	 * 空	页面不可见
	 * 在有限状态下需要判断当前部件是否可见
	 */
	public boolean isVisible() {
		// False when no view is attached; INVISIBLE and GONE both count as not visible.
		return getView() != null && getView().getVisibility() == View.VISIBLE;
	}

	/**
	 * INVISIBLE keeps the view's space in the layout, whereas dismiss uses GONE and frees it.
	 */
	public void hide() {
		if (delegateView != null) {
			delegateView.setVisibility(View.INVISIBLE);
		}
	}

	public void dismiss() {
		if (delegateView != null) {
			delegateView.setVisibility(View.GONE);
		}

	}

	public void show() {
		if (delegateView != null) {
			delegateView.setVisibility(View.VISIBLE);
		}
	}

	public void initView() {

	}


	public View getDelegateView() {
		return delegateView;
	}
}
