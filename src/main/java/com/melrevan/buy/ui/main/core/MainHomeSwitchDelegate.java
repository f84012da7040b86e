/*
 * Keeps two home fragments in one container, one under the tag "app" and one under "superVip", and
 * tracks which one is current through appType. initData must run before any lookup so that both
 * wrappers are in the inherited fragment store. getCurFragment then finds the current fragment by
 * appType, and the child lookups search that fragment's child manager with a tag built from a
 * prefix plus a tab index. showTabFragment records the type and notifies every registered listener
 * synchronously before it shows the fragment.
 */
package com.melrevan.buy.ui.main.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.common.ui.FragmentWrapper;
import com.melrevan.android.common.ui.delegate.SuperFragmentDelegate;
import com.melrevan.buy.R;
import com.melrevan.vip.ui.main.VipMainFragment;

import java.util.ArrayList;
import java.util.List;

public class MainHomeSwitchDelegate extends SuperFragmentDelegate {
    /**
     * Listeners are called in insertion order, so one added twice is called twice. A listener must
     * not add or remove listeners inside onAppTypeSwitch, because the for-each loop would then
     * throw ConcurrentModificationException.
     */
    public List<OnMainHomeSwitchManagerListener> listeners = new ArrayList<>();
    /**
     * The default matches the tag of the MainFragment wrapper, so getCurFragment resolves before
     * any switch happens.
     */
    private String appType = "app";

    public MainHomeSwitchDelegate(FragmentActivity activity) {
        super(activity);
    }

    public interface OnMainHomeSwitchManagerListener {
        void onAppTypeSwitch(String appType);
    }

    public void addListener(OnMainHomeSwitchManagerListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(OnMainHomeSwitchManagerListener listener) {
        this.listeners.remove(listener);
    }

    public void triggerTabAppTypeChangeListener(String appType) {
        for (OnMainHomeSwitchManagerListener listener : listeners) {
            listener.onAppTypeSwitch(appType);
        }
    }

    /**
     * Listeners are notified even when the new value equals the old one.
     */
    public void setAppType(String appType) {
        this.appType = appType;
        triggerTabAppTypeChangeListener(this.appType);
    }

    public String getAppType() {
        return appType;
    }

    public void initData() {
        //获取主页
        FragmentWrapper appHomeWrapper = new FragmentWrapper(R.id.fl_main_home, new MainFragment(), "app");
        putFragment(appHomeWrapper);
        //获取SVIP主页
        FragmentWrapper vipHomeWrapper = new FragmentWrapper(R.id.fl_main_home, new VipMainFragment(), "superVip");
        putFragment(vipHomeWrapper);
    }

    //获取某个Fragment
    public Fragment getCurFragment() {
        if (isFragmentsEmpty()) {
            return null;
        }
        // For example, after showTabFragment("superVip") this returns the VipMainFragment
        // registered in initData.
        return getFragmentForTag(getAppType());
    }

    public Fragment getMainFragmentChild(int tabIndex) {
        if (isFragmentsEmpty() ) {
            return null;
        }
        // For example, tabIndex 2 searches for "main_fragment_tag2". The search runs in whichever
        // home fragment is current, so in "superVip" mode it looks inside the VIP fragment.
        return findCurFragmentChild("main_fragment_tag" + tabIndex);
    }

    public Fragment getVipMainFragmentChild(int tabIndex) {
        if (isFragmentsEmpty()) {
            return null;
        }
        return findCurFragmentChild("vip_main_fragment_tag" + tabIndex);
    }

    private Fragment findCurFragmentChild(String tag) {
        // getHost is checked first because getChildFragmentManager throws IllegalStateException on
        // a fragment that is not attached.
        if (getCurFragment() != null && getCurFragment().getHost() != null && getCurFragment().getChildFragmentManager() != null) {
            return getCurFragment().getChildFragmentManager().findFragmentByTag(tag);
        }
        return null;
    }
    public boolean showFragmentAnim(String tag) {
        return switchFragment(tag, R.anim.main_page_left_in, R.anim.main_page_right_out);
    }

    public boolean showTabFragment(String tag) {
        // The type is set and the listeners notified before the fragment is shown.
        setAppType(tag);
        return showFragmentForTag(tag);
    }

    /**
     * 隐藏除去当前传入Fragment之外的其他全部Fragment
     */
    public void hideOtherFragment(String tag) {
        hideOtherFragments(tag);
    }
}
