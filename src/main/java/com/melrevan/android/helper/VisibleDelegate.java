/*
 * Works out one Fragment's user visibility from its lifecycle, hidden state, user-visible hint and
 * parent, and reports the changes to the host, which must itself be the Fragment because the
 * constructor casts it. The host forwards its callbacks here, and onCreate must come first so the
 * saved flag and bundle are in place. Every change goes through dispatchSupportVisible, which
 * keeps supportVisible and firstVisible and walks the visible child hosts. needDispatch lets
 * lifecycle-driven changes skip the children, since they get their own lifecycle calls.
 */
package com.melrevan.android.helper;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melrevan.android.base.support.LazyVisibleHost;

import java.util.List;

/**
 * 根据 Fragment 的 hidden / userVisibleHint / resume-pause 推算它是否对用户可见，
 * 在变化时回调宿主的 onSupportVisible/onSupportInvisible，第一次可见时回调 onLazyInitView；
 * 可见性变化也传给同样是 LazyVisibleHost 的子 Fragment。
 */
public class VisibleDelegate {
    private static final String KEY_INVISIBLE_WHEN_LEAVE = "visible_delegate_invisible_when_leave";

    private final Fragment fragment;
    private final LazyVisibleHost host;

    private boolean supportVisible;
    private boolean needDispatch = true;
    /**
     * True when the fragment was already not visible as it paused. It is kept across state saves
     * so that resume and recreation don't show the fragment again.
     */
    private boolean invisibleWhenLeave;
    private boolean firstVisible = true;
    private Bundle savedInstanceState;

    public VisibleDelegate(LazyVisibleHost host) {
        this.host = host;
        this.fragment = (Fragment) host;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.savedInstanceState = savedInstanceState;
            invisibleWhenLeave = savedInstanceState.getBoolean(KEY_INVISIBLE_WHEN_LEAVE);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_INVISIBLE_WHEN_LEAVE, invisibleWhenLeave);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        if (!invisibleWhenLeave && !fragment.isHidden() && fragment.getUserVisibleHint()) {
            if (parentVisible()) {
                needDispatch = false;
                dispatchSupportVisible(true);
            }
        }
    }

    public void onResume() {
        if (!firstVisible && !supportVisible && !invisibleWhenLeave && isFragmentVisible()) {
            needDispatch = false;
            dispatchSupportVisible(true);
        }
    }

    public void onPause() {
        if (supportVisible && isFragmentVisible()) {
            needDispatch = false;
            invisibleWhenLeave = false;
            dispatchSupportVisible(false);
        } else {
            invisibleWhenLeave = true;
        }
    }

    public void onHiddenChanged(boolean hidden) {
        // Shown again while not resumed: the flag is only cleared, so the next onResume makes the
        // fragment visible once it has been visible before.
        if (!hidden && !fragment.isResumed()) {
            invisibleWhenLeave = false;
            return;
        }
        dispatchSupportVisible(!hidden);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Before resume nothing is dispatched; the checks in onActivityCreated and onResume pick
        // up the hint later.
        if (fragment.isResumed()) {
            if (!supportVisible && isVisibleToUser) {
                dispatchSupportVisible(true);
            } else if (supportVisible && !isVisibleToUser) {
                dispatchSupportVisible(false);
            }
        }
    }

    public void onDestroyView() {
        // A new view counts as never seen, so onLazyInitView runs again the next time it becomes
        // visible.
        firstVisible = true;
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    /**
     * 还没有对用户可见过（或视图已重建）。
     */
    public boolean isFirstVisible() {
        return firstVisible;
    }

    private boolean isFragmentVisible() {
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    private boolean parentVisible() {
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof LazyVisibleHost) {
            return ((LazyVisibleHost) parent).isSupportVisible();
        }
        // A parent without the delegate counts as visible when it is shown and not hidden; having
        // no parent counts as visible.
        return parent == null || (parent.isVisible() && !parent.isHidden());
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible && !parentVisible()) {
            return;
        }
        // No change: needDispatch is restored so that a skipped lifecycle dispatch doesn't swallow
        // the next child dispatch.
        if (supportVisible == visible) {
            needDispatch = true;
            return;
        }
        supportVisible = visible;
        // On becoming visible, the host initialises and shows before its children; on becoming
        // invisible, the children are hidden before their parent.
        if (visible) {
            if (firstVisible) {
                firstVisible = false;
                host.onLazyInitView(savedInstanceState);
            }
            host.onSupportVisible();
            dispatchChild(true);
        } else {
            dispatchChild(false);
            host.onSupportInvisible();
        }
    }

    private void dispatchChild(boolean visible) {
        if (!needDispatch) {
            needDispatch = true;
            return;
        }
        // The child fragment manager is read only while the fragment is added.
        if (!fragment.isAdded()) {
            return;
        }
        FragmentManager manager = fragment.getChildFragmentManager();
        List<Fragment> children = manager.getFragments();
        for (Fragment child : children) {
            // Hidden children, and children whose hint is false, are left as they are.
            if (child instanceof LazyVisibleHost && !child.isHidden() && child.getUserVisibleHint()) {
                ((LazyVisibleHost) child).getVisibleDelegate().dispatchSupportVisible(visible);
            }
        }
    }
}
