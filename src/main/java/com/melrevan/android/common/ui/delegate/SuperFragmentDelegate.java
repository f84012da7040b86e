/*
 * Keeps a registry of FragmentWrapper objects keyed by tag and shows, hides or switches their
 * fragments inside one container. It uses the activity's support FragmentManager or a fragment's
 * child manager, depending on the constructor. switchFragment does all its work in a single
 * animated transaction, while showFragmentForTag and hideOtherFragments give FragmentUtils a new
 * transaction for each fragment. onDestroy clears the registry.
 */
package com.melrevan.android.common.ui.delegate;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melrevan.android.common.ui.FragmentWrapper;
import com.melrevan.android.common.ui.fragment.FragmentUtils;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.framework.base.lifecyle.SuperLifecycleDelegate;

import java.util.Map;

/**
 * 管理 Fragment 的添加、显示与隐藏
 *
 */

public class SuperFragmentDelegate extends SuperLifecycleDelegate {

	private FragmentManager fragmentManager;

	/**
	 * ArrayMap keyed by each wrapper's tag; putFragment with an existing tag replaces the earlier
	 * wrapper.
	 */
	private Map<String, FragmentWrapper> fragmentWrappers;

	public SuperFragmentDelegate(FragmentActivity fragmentActivity) {
		super(fragmentActivity);
		fragmentWrappers = new ArrayMap<>();
		this.fragmentManager = fragmentActivity.getSupportFragmentManager();
	}

	public SuperFragmentDelegate(Fragment fragment) {
		super(fragment);
		fragmentWrappers = new ArrayMap<>();
		// Child manager, so the fragments are nested inside the host fragment and follow its
		// lifecycle.
		this.fragmentManager = fragment.getChildFragmentManager();
	}

	public FragmentManager getFragmentManager() {
		return fragmentManager;
	}

	public void putFragment(FragmentWrapper fragmentWrapper) {
		fragmentWrappers.put(fragmentWrapper.getTag(), fragmentWrapper);
	}

	public Fragment getFragmentForTag(String tag) {
		return fragmentWrappers.get(tag) == null ? null : fragmentWrappers.get(tag).getFragment();
	}

	public FragmentWrapper getFragmentWrapperForTag(String tag) {
		return fragmentWrappers.get(tag);
	}

	public boolean isFragmentsEmpty() {
		return CollectionUtils.isEmpty(fragmentWrappers);
	}

	/**
	 * Returns null once the host activity is gone; callers must check before using it.
	 */
	public FragmentTransaction newTransaction() {
		if (getTheActivity() == null) {
			return null;
		}
		return getFragmentManager().beginTransaction();
	}

	/**
	 * Matches tags ignoring case and stops at the first match; false when the registry is empty or
	 * no key matches.
	 */
	protected boolean showFragmentForTag(String tag) {
		boolean result = false;

		if (CollectionUtils.isEmpty(fragmentWrappers)) return result;

		for (String key : fragmentWrappers.keySet()) {
			FragmentWrapper fragmentWrapper = fragmentWrappers.get(key);

			if (tag.equalsIgnoreCase(key)) {
				result = addAndShowWrapper(fragmentWrapper);
				break;
			}
		}

		return result;
	}

	/**
	 * Adds any fragment not yet added under its own tag, then shows the one whose tag equals
	 * fragmentTag (case-sensitive) and hides the rest. With tags "home" and "me", switching to
	 * "me" shows "me" and hides "home" in one commit. commitAllowingStateLoss lets this run after
	 * state is saved, but such a change may be lost on restore.
	 */
	protected boolean switchFragment(String fragmentTag, int enter, int exit) {

		if (CollectionUtils.isEmpty(fragmentWrappers)) return false;

		FragmentTransaction transaction = newTransaction();
		if (transaction == null) return false;
		transaction.setCustomAnimations(enter, exit, enter, exit);
		for (String key : fragmentWrappers.keySet()) {
			FragmentWrapper fw = fragmentWrappers.get(key);
			Fragment current = fw.getFragment();

			if (!current.isAdded()) {
				transaction.add(fw.getLayoutId(), current, key);
			}

			if (fragmentTag.equals(key)) {
				transaction.show(current);
			} else {
				transaction.hide(current);
			}
		}
		transaction.commitAllowingStateLoss();

		return true;
	}

	/**
	 * Skips null wrappers and every tag equal to fragmentTag ignoring case; each hide uses its own
	 * transaction.
	 */
	protected void hideOtherFragments(String fragmentTag) {

		if (CollectionUtils.isEmpty(fragmentWrappers)) return;

		for (String s : fragmentWrappers.keySet()) {

			if (fragmentWrappers.get(s) == null) {
				continue;
			}

			Fragment current = fragmentWrappers.get(s).getFragment();

			if (!fragmentTag.equalsIgnoreCase(s)) {
				hideFragment(current);
			}
		}
	}

	private boolean addAndShowWrapper(FragmentWrapper fragmentWrapper) {
		boolean result = addAndShowFragment(fragmentWrapper.getFragment(), fragmentWrapper.getLayoutId(), fragmentWrapper.getTag());

		return result;
	}

	/**
	 * Each call starts a new transaction, so fragments shown one by one are committed separately.
	 */
	protected boolean addAndShowFragment(Fragment fragment, int layoutId, String tag) {
		return FragmentUtils.addAndShowFragment(newTransaction(), fragment, layoutId, tag);
	}

	protected void hideFragment(Fragment fragment) {
		FragmentUtils.hideFragment(newTransaction(), fragment);
	}

	/**
	 * 移除全部数据
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (fragmentWrappers != null) {
			fragmentWrappers.clear();
		}
	}
}
