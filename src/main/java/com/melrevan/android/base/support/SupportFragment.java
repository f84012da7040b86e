/*
 * Serves as a base fragment that forwards its lifecycle and visibility callbacks to a
 * VisibleDelegate. It turns the LazyVisibleHost visible and invisible callbacks into single
 * onFmShow and onFmHide notifications, and listens for NetManager connectivity changes from
 * onCreate to onDestroy. Subclasses supply their view through onCreateFragmentView. Child
 * fragments are added, hidden and swapped through the child fragment manager with
 * commitAllowingStateLoss. The header helpers mirror the activity's: an initTopBar method stores a
 * CommonHeaderTitleComponent built on this fragment, and the later accessors act on it, so one of
 * them must run first.
 */
package com.melrevan.android.base.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.melrevan.android.appui.title.TitleLinearLayout.onLeftImageButtonClickListener;
import com.melrevan.android.appui.title.TitleLinearLayout.onRightImageButtonClickListener;
import com.melrevan.android.base.CommonHeaderTitleComponent;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.framework.api.net.NetManager;
import com.melrevan.android.framework.api.net.NetStateListener;
import com.melrevan.android.framework.base.lifecyle.host.AppHost;
import com.melrevan.android.helper.VisibleDelegate;
import com.melrevan.android.ui.text.RTextView;

import java.util.List;

/**
 * 通过一层封装，支持lazy拓展性。
 */
public abstract class SupportFragment extends Fragment implements LazyVisibleHost, NetStateListener, AppHost {
    /**
     * Created by the field initializer, so it exists before any lifecycle callback forwards to it;
     * the final getter below exposes this same instance.
     */
    private VisibleDelegate visibleDelegate = new VisibleDelegate(this);
    private CommonHeaderTitleComponent headerComponent;
    /**
     * Records the last visibility callback handled by onSupportVisible or onSupportInvisible. It
     * starts false, so the first onSupportVisible always fires onFmShow.
     */
    private boolean isVisible;

    /**
     * Each forwarding override calls super first and then the delegate, so the delegate sees the
     * fragment after the framework has applied the change.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getVisibleDelegate().onHiddenChanged(hidden);
    }

    /**
     * Forwards the visibility hint as well as hidden changes, so the delegate receives both kinds
     * of update.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getVisibleDelegate().setUserVisibleHint(isVisibleToUser);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVisibleDelegate().onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so a fragment whose view is destroyed
        // and recreated keeps receiving onNetState.
        NetManager.getInstance().register(this);
    }

    /**
     * Lets the delegate add its own entries to outState after the framework's. onCreate and
     * onActivityCreated hand the saved Bundle back to it.
     */
    @Override public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        getVisibleDelegate().onSaveInstanceState(outState);
    }

    /**
     * Subclasses build and return their root view here; returning null falls back to the Fragment
     * default in onCreateView.
     */
    public abstract View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = onCreateFragmentView(inflater, container, savedInstanceState);
        // super.onCreateView inflates the layout id given to the Fragment constructor, if there is
        // one, and otherwise returns null, which leaves the fragment without a view.
        if (view == null) {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getVisibleDelegate().onActivityCreated(savedInstanceState);
    }

    @Override public void onResume() {
        super.onResume();
        getVisibleDelegate().onResume();
    }

    @Override public void onPause() {
        super.onPause();
        getVisibleDelegate().onPause();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The delegate is told after the framework has torn down the view.
        getVisibleDelegate().onDestroyView();
    }

    @Override public void onDestroy() {
        // Counterpart of the register call made in onCreate.
        super.onDestroy();
        /* 反注册网络状态监听器 */
        NetManager.getInstance().unRegister(this);
    }

    /**
     * By default connectivity changes are ignored; subclasses override this to react to the
     * connect flag.
     */
    @Override public void onNetState(boolean connect) {
    }

    /**
     * Only logs the call; subclasses override it for deferred setup and receive the saved state
     * Bundle.
     */
    @Override public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        FLogger.I.info("SupportFragment", "onLazyInitView");
    }

    /**
     * Final, so subclasses react through onFmShow instead. The isVisible guard collapses repeated
     * visible callbacks into one onFmShow. For example, visible, visible, invisible, invisible
     * gives one onFmShow and then one onFmHide.
     */
    @Override public final void onSupportVisible() {
        FLogger.I.info("SupportFragment", "onSupportVisible");
        if (isVisible) {
            return;
        }
        isVisible = true;
        onFmShow();
    }

    /**
     * Reports the local flag kept by the two callbacks; isSupportVisible queries the delegate
     * instead.
     */
    public boolean isFmVisible() {
        return isVisible;
    }

    /**
     * Empty hook, run once for each change from invisible to visible.
     */
    public void onFmShow() {
    }

    /**
     * Mirrors onSupportVisible. It does nothing unless the flag is true, and only onSupportVisible
     * sets it, so onFmHide never fires before an onFmShow.
     */
    @Override public final void onSupportInvisible() {
        FLogger.I.info("SupportFragment", "onSupportInvisible");
        if (!isVisible) {
            return;
        }
        isVisible = false;
        onFmHide();
    }

    public void onFmHide() {
    }

    @Override public boolean isSupportVisible() {
        return getVisibleDelegate().isSupportVisible();
    }

    /**
     * Final, so subclasses cannot swap the delegate; every forwarding override above reaches it
     * through this getter.
     */
    @Override public final VisibleDelegate getVisibleDelegate() {
        return visibleDelegate;
    }

    /**
     * getActivity returns null while the fragment is not attached, so AppHost callers get null at
     * those times.
     */
    @Override public FragmentActivity getTheActivity() {
        return getActivity();
    }

    /**
     * 显示加载fragment
     *
     * @param layout   一个Fragment占位布局ID
     * @param fragment 需要加载的fragment
     */
    public void showFragment(int layout, SupportFragment fragment) {
        // 开启事物
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Adds without an isAdded check, unlike the activity version, so the fragment must not
        // already be in this child manager. A newly added fragment is shown without an explicit
        // show call.
        transaction.add(layout, fragment).commitAllowingStateLoss();
    }

    /**
     * 隐藏fragment
     */
    public void hideFragment(SupportFragment fragment) {
        // Hides the child fragment without removing it, so it stays attached to the child manager.
        getChildFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /**
     * 切换fragment
     *
     * @param lastIndex 要隐藏的fragment，-1表示没有
     * @param index     要显示的fragment
     */
    public synchronized int switchIndex(int index, int layout, List<Fragment> fragments, int lastIndex) {
        // Same hide-then-add-then-show sequence as the activity version, but on the child manager
        // and locked on this fragment. Example: index 1 with lastIndex -1 skips hiding, adds
        // fragment 1 if needed, shows it and returns 1.
        try {
            // 开启事物
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            Fragment index_fragment = fragments.get(index);

            if (lastIndex != -1) {
                Fragment last_fragment = fragments.get(lastIndex);
                // 判断要隐藏的fragment当前是否有被添加
                if (last_fragment != null && last_fragment.isAdded()) {
                    transaction.hide(last_fragment);
                }
            }

            // 判断是否添加过fragment，
            if (index_fragment != null && !index_fragment.isAdded()) {
                transaction.add(layout, index_fragment);
            }
            transaction.show(index_fragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // Failures, such as an index outside the list, are printed and swallowed, and index is
            // still returned.
            e.printStackTrace();
        }
        return index;
    }

    /*----------------------------抽取出的Header区域-----------------------------*/

    /**
     * 获取标题组件
     *
     * @return 标题组件
     */
    public View getHeaderLayout() {
        // Returns null before any initTopBar call instead of dereferencing the missing component.
        if (null != headerComponent) {
            return headerComponent.getHeaderLayout();
        }
        return null;
    }

    /**
     * 初始化标题 (只有标题)
     *
     * @param title 标题
     */
    public void initTopBarForOnlyTitle(String title) {
        // Builds a new component on this fragment each time; a header set up earlier is no longer
        // reachable through headerComponent.
        headerComponent = new CommonHeaderTitleComponent(this);
        headerComponent.initTopBarForOnlyTitle(title);
    }

    /**
     * 初始化标题 (操作在右边)
     *
     * @param title         标题
     * @param resId         资源ID
     * @param clickListener 点击事件
     */
    public void initTopBarForBoth(String title, int resId, onRightImageButtonClickListener clickListener) {
        headerComponent = new CommonHeaderTitleComponent(this);
        headerComponent.initTopBarForBoth(title, resId, clickListener);
    }

    /**
     * 初始化标题 (左右各有一个按钮)
     *
     * @param title                标题
     * @param leftResId            左边资源ID
     * @param rightResId           右边资源ID
     * @param onclickRightListener 点击事件
     */
    public void initTopBarForBoth(String title, int leftResId, int rightResId, onRightImageButtonClickListener onclickRightListener) {
        headerComponent = new CommonHeaderTitleComponent(this);
        headerComponent.initTopBarForBoth(title, leftResId, rightResId, onclickRightListener);
    }

    /**
     * 初始化标题 (右边第一个按钮是text,第二个图标)
     *
     * @param title         标题
     * @param rightTxt      右边文字
     * @param resId         右图标资源ID
     * @param clickListener 点击事件
     */
    public void initTopBarForBoth(String title, String rightTxt, int resId, onRightImageButtonClickListener clickListener) {
        headerComponent = new CommonHeaderTitleComponent(this);
        headerComponent.initTopBarForBoth(title, rightTxt, resId, clickListener);
    }

    /**
     * 初始化标题 (右边第一个按钮是text,第二个图标)
     *
     * @param title         标题
     * @param rightTxt      右边文字
     * @param resId         右图标资源ID
     * @param leftListener  左边点击事件
     * @param onRightListener 右边点击事件
     */
    public void initTopBarForBoth(String title, String rightTxt, int resId, onLeftImageButtonClickListener leftListener, onRightImageButtonClickListener onRightListener) {
        headerComponent = new CommonHeaderTitleComponent(this);
        headerComponent.initTopBarForBoth(title, rightTxt, resId, leftListener, onRightListener);
    }

    /**
     * 初始化标题 (操作在右边)
     *
     * @param title         标题
     * @param resId         资源ID
     * @param clickListener 点击事件
     */
    public void initTopBarForRight(String title, int resId, onRightImageButtonClickListener clickListener) {
        headerComponent = new CommonHeaderTitleComponent(this);
        headerComponent.initTopBarForRight(title, resId, clickListener);
    }

    /**
     * 初始化标题 (右边是文字和图标)
     *
     * @param title 标题
     * @param txtId 文字资源ID
     */
    public void initTopBarForRight(String title, int txtId, int resId, onRightImageButtonClickListener clickListener) {
        headerComponent = new CommonHeaderTitleComponent(this);
        // Resolves txtId through AppContextHolder and then uses the text-plus-icon
        // initTopBarForBoth variant.
        headerComponent.initTopBarForBoth(title, AppContextHolder.INSTANCE.getString(txtId), resId, clickListener);
    }

    /**
     * 初始化标题 (操作在左边)
     *
     * @param title 标题
     */
    public void initTopBarForLeft(String title) {
        headerComponent = new CommonHeaderTitleComponent(this);
        headerComponent.initTopBarForLeft(title);
    }

    /**
     * 初始化标题 (自定义左边)
     *
     * @param title         标题
     * @param clickListener 点击事件
     */
    public void initTopBarForCustomLeft(String title, onLeftImageButtonClickListener clickListener) {
        headerComponent = new CommonHeaderTitleComponent(this);
        headerComponent.initTopBarForCustomLeft(title, clickListener);
    }

    /**
     * This and the accessors after it dereference headerComponent directly, so they rely on an
     * initTopBar call having run first.
     */
    public View getHeaderRight() {
        return headerComponent.getHeaderRight();
    }

    public void setSubText(CharSequence text) {
        headerComponent.setSubText(text);
    }

    public RTextView getSubTextView() {
        return headerComponent.getSubTextView();
    }

    public TextView getRightTextView2() {
        return headerComponent.getRightTextView2();
    }

    public TextView getRightTextView() {
        return headerComponent.getRightTextView();
    }

    public void setLeftSecondImageRes(int ResId) {
        headerComponent.setLeftSecondImageRes(ResId);
    }

    public void setLeftSecondImageViewStatus(int status) {
        headerComponent.setLeftSecondImageViewStatus(status);
    }

    public void setHeaderRightText(CharSequence text) {
        headerComponent.setHeaderRightText(text);
    }

    public ImageView getRightImage() {
        return headerComponent.getRightImage();
    }

    public void setTitleBackgroundColor(int bgColor) {
        headerComponent.setTitleBackgroundColor(bgColor);
    }

    public void setTitleBackground(int imgRes) {
        headerComponent.setTitleBackground(imgRes);
    }

    public void setLeftBackIconRes(int resId) {
        headerComponent.setLeftBackIconRes(resId);
    }

    public void setOnLeftClickListener(onLeftImageButtonClickListener OnLeftListener) {
        headerComponent.setOnLeftClickListener(OnLeftListener);
    }

}
