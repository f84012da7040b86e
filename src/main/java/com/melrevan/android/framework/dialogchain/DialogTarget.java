/*
 * Decides when a chained dialog may appear, based on whether a given Fragment class is visible in
 * the current activity. showIfNotShowing() calls the subclass's onShow() only while the request's
 * DialogShowManager reports no dialog on screen. FragmentClass takes the current activity and
 * queues one message to a main-looper Handler. That Handler scans the activity's top-level
 * fragments, and one level of their children, for a visible match. On the first match it calls
 * showIfNotShowing() once and stops.
 */
package com.melrevan.android.framework.dialogchain;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.log.FLogger;

import java.util.List;

public abstract class DialogTarget {
    private static final String TAG = DialogTarget.class.getSimpleName();

    /**
     * Enforces one dialog at a time across the chain: if any dialog is already showing, this
     * target is skipped rather than queued.
     */
    protected final void showIfNotShowing(DialogChainRequest request) {
        if (request.getDialogShowManager().hasShowingDialog()) {
            return;
        }
        onShow();
    }

    protected abstract void onShow();

    public static abstract class FragmentClass extends DialogTarget {
        /**
         * If there is no current activity, the constructor returns without scheduling anything,
         * and onShow() is never called for this target. The scan runs later from the main looper's
         * queue, not inside the constructor. When the target is built on the main thread, this
         * means subclass fields are set before onShow() runs.
         */
        public FragmentClass(final Class<? extends Fragment> fragmentClass, final DialogChainRequest request) {
            final FragmentActivity activity = ActivityManager.getInstance().getCurActivity();
            if (activity == null) {
                return;
            }
            final Handler scanHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    boolean matched;
                    switch (msg.what) {
                        case 3:
                            // Only fragments in the activity's own support fragment manager are
                            // scanned here. Deeper nesting is reached through the child loop
                            // below.
                            List<Fragment> fragmentList = activity.getSupportFragmentManager().getFragments();
                            for (Fragment fragment : fragmentList) {
                                matched = false;
                                // Fragments with no activity are skipped, along with their
                                // children.
                                if (fragment.getActivity() == null) {
                                    continue;
                                }
                                FLogger.I.debug(TAG, String.format("willShow:%s  now:%s  hide:%s  getUserVisibleHint:%s",
                                        fragmentClass.getSimpleName(),
                                        fragment.getClass().getSimpleName(),
                                        fragment.isHidden() + "",
                                        fragment.getUserVisibleHint() + ""
                                ));
                                // A top-level fragment matches by fully qualified class name. It
                                // must also be not hidden and have a true user-visible hint.
                                if (TextUtils.equals(fragment.getClass().getName(), fragmentClass.getName()) &&
                                        !fragment.isHidden() &&
                                        fragment.getUserVisibleHint()) {
                                    matched = true;
                                    showIfNotShowing(request);
                                    FLogger.I.debug(TAG, "onTargetShow:" + fragment);
                                } else {
                                    // For a non-matching top-level fragment, only its direct
                                    // children are checked. A child matches when its simple name
                                    // contains the target's simple name, so a child class
                                    // "HomeFragmentV2" matches target "HomeFragment". The parent
                                    // must also be visible, and so must the child.
                                    List<Fragment> childFragmentList = fragment.getChildFragmentManager().getFragments();
                                    for (Fragment childFragment : childFragmentList) {
                                        FLogger.I.debug(TAG, String.format("willShow:%s   parentIsHidden:%s  parentGetUserVisibleHint:%s  nowChild:%s  hide:%s  getUserVisibleHint:%s",
                                                fragmentClass.getSimpleName(),
                                                fragment.isHidden() + "",
                                                fragment.getUserVisibleHint() + "",
                                                childFragment.getClass().getSimpleName(),
                                                childFragment.isHidden() + "",
                                                childFragment.getUserVisibleHint() + ""
                                        ));
                                        if (!fragment.isHidden() &&
                                                fragment.getUserVisibleHint() &&
                                                childFragment.getClass().getSimpleName().contains(fragmentClass.getSimpleName()) &&
                                                !childFragment.isHidden() &&
                                                childFragment.getUserVisibleHint()) {
                                            matched = true;
                                            showIfNotShowing(request);
                                            FLogger.I.debug(TAG, "onTargetShow:" + childFragment);
                                            // This break ends the child loop. The matched check
                                            // below then ends the outer loop, so onShow() can run
                                            // at most once per scan.
                                            break;
                                        }
                                    }
                                }
                                if (matched) {
                                    break;
                                }
                            }
                            break;
                    }
                }
            };
            scanHandler.removeMessages(3);
            // One message means one scan. If nothing is visible at that moment, the target is not
            // retried.
            scanHandler.sendEmptyMessage(3);
        }
    }
}
