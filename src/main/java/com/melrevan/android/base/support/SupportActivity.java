/*
 * Serves as a base activity that locks the screen to portrait and subscribes itself to NetManager
 * connectivity callbacks from onCreate to onDestroy. It also offers helpers that add, show, hide
 * and swap fragments through the support fragment manager. The header helpers build a
 * CommonHeaderTitleComponent bound to this activity and keep it in headerComponent, and the later
 * setters and getters act on that stored instance, so one of the initTopBar methods has to run
 * before them. Each fragment transaction is committed with commitAllowingStateLoss, so it may run
 * after state is saved, at the cost of the change being lost if the activity is restored.
 */
package com.melrevan.android.base.support;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.melrevan.android.appui.title.TitleLinearLayout.onLeftImageButtonClickListener;
import com.melrevan.android.appui.title.TitleLinearLayout.onRightImageButtonClickListener;
import com.melrevan.android.base.CommonHeaderTitleComponent;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.net.NetManager;
import com.melrevan.android.framework.api.net.NetStateListener;
import com.melrevan.android.framework.base.lifecyle.host.AppHost;
import com.melrevan.android.ui.text.RTextView;

import java.util.List;

/**
 * <p>描述：支持fragment管理的activity父类</p>
 * 简化了Fragment的管理
 */
public abstract class SupportActivity extends AppCompatActivity implements NetStateListener, AppHost {
    /**
     * Null until an initTopBar method runs. Each such call replaces it with a fresh component, so
     * only the most recent header configuration is reachable from the accessors below.
     */
    private CommonHeaderTitleComponent headerComponent;

    /**
     * Satisfies the AppHost contract by handing back this activity itself.
     */
    @Override
    public FragmentActivity getTheActivity() {
        return this;
    }

    /**
     * super.onCreate runs first so the activity is set up before registering. The matching
     * unRegister is in onDestroy, so callbacks cover the whole created lifetime of the activity.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* 注册网络状态监听 */
        NetManager.getInstance().register(this);
        /* 全局竖屏 */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Only forwards to the AppCompat implementation; view inflation behaves exactly as in the
     * parent class.
     */
    @Override public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    /**
     * Balances the register call made in onCreate, after the parent's own teardown has run.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        /* 反注册网络状态监听 */
        NetManager.getInstance().unRegister(this);
    }

    /**
     * By default connectivity changes are ignored; subclasses override this to react to the
     * connect flag reported by NetManager.
     */
    @Override public void onNetState(boolean connect) {
    }

    /**
     * 显示加载fragment
     *
     * @param layout   一个Fragment占位布局ID，相当于fragment外面包裹的父容器ID
     * @param fragment 需要加载的fragment
     */
    public <T extends SupportFragment> void showFragment(int layout, T fragment) {
        // 开启事物
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adding only when not yet added lets one call both attach a fragment into layout the
        // first time and re-show one previously hidden, for example after hideFragment.
        if (!fragment.isAdded()) {
            transaction.add(layout, fragment);
        }
        transaction.show(fragment).commitAllowingStateLoss();
    }

    /**
     * 隐藏fragment
     */
    public void hideFragment(SupportFragment fragment) {
        // Hides without removing, so the fragment stays added and keeps its view, and showFragment
        // can bring it back without adding it again.
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /**
     * 切换fragment
     *
     * @param lastIndex 要隐藏的fragment，-1表示没有
     * @param index     要显示的fragment
     */
    public synchronized int switchIndex(int index, int layout, List<Fragment> fragments, int lastIndex) {
        // The lock is on this activity, so concurrent callers enter one at a time; the committed
        // transaction itself is still executed later on the main thread.
        try {
            // 开启事物
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment index_fragment = fragments.get(index);

            // Example: with lastIndex 0 and index 2, fragment 0 is hidden if added, fragment 2 is
            // added into layout if not yet added, then shown, and 2 is returned for use as the
            // next lastIndex. Passing -1 skips the hide step entirely.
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
            // Any failure, such as an index outside the list, is printed and swallowed; nothing is
            // committed when the failure comes before commitAllowingStateLoss.
            e.printStackTrace();
        }
        // Returned even when the switch failed, so the return value alone does not show whether
        // the switch happened.
        return index;
    }

    /*----------------------------抽取出的Header区域-----------------------------*/
    /**
     * 获取标题组件
     *
     * @return 标题组件
     */
    public View getHeaderLayout() {
        // The only header accessor that tolerates a missing header: it returns null before any
        // initTopBar call.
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
        // Each initTopBar variant builds a new component on this activity instead of reusing
        // headerComponent; the previous instance is dropped.
        headerComponent = new CommonHeaderTitleComponent(this);
        headerComponent.initTopBarForOnlyTitle(title);
    }

    /**
     * 初始化标题 (操作在右边)
     *
     * @param title        标题
     * @param resId        资源ID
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
     * @param rightTxt       右边文字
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
     * @param title              标题
     * @param rightTxt            右边文字
     * @param resId              右图标资源ID
     * @param leftListener       左边点击事件
     * @param onRightListener 右边点击事件
     */
    public void initTopBarForBoth(String title, String rightTxt, int resId, onLeftImageButtonClickListener leftListener, onRightImageButtonClickListener onRightListener) {
        headerComponent = new CommonHeaderTitleComponent(this);
        headerComponent.initTopBarForBoth(title, rightTxt, resId, leftListener, onRightListener);
    }

    /**
     * 初始化标题 (操作在右边)
     *
     * @param title        标题
     * @param resId        资源ID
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
        // Resolves txtId through AppContextHolder, then uses the text-plus-icon initTopBarForBoth
        // layout rather than initTopBarForRight.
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
     * This and the accessors after it dereference headerComponent directly, so they rely on a
     * prior initTopBar call having set it.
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
