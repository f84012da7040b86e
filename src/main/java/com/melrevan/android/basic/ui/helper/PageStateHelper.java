/*
 * Builds a page shell for an Activity or Fragment. It inflates a common layout holding a title
 * bar, a refresh-state view and a content container, then inflates the caller's layout into that
 * container and returns the shell as the page's root view. The title bar and state view are kept
 * in fields so callers can reach them through the getters; both are null until bindBasicView has
 * run.
 */
package com.melrevan.android.basic.ui.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.android.basic.widget.state.RefreshStateView;
import com.melrevan.android.componentservice.R;
import com.melrevan.android.framework.base.lifecyle.SuperLifecycleDelegate;

/**
 *抽取重复代码的Helper
 */
 public class PageStateHelper extends SuperLifecycleDelegate {

    /**
     * 通用返回标题栏
     */
    protected CommonTitleBar commonTitleBar;
    /**
     * 通用空页面
     */
    protected RefreshStateView commonPageStateView;

    public PageStateHelper(FragmentActivity activity) {
        super(activity);
    }

    public PageStateHelper(Fragment fragment) {
        super(fragment);
    }


    public View bindBasicView(int layoutId, boolean isTitleBarVisible) {
        return bindBasicView(null, layoutId, isTitleBarVisible);
    }

    public View bindBasicView(ViewGroup viewGroup, int layoutId, boolean isTitleBarVisible) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        View view = LayoutInflater.from(getTheActivity()).inflate(R.layout.common_base_action_bar_layout, null);
        commonTitleBar = view.findViewById(R.id.common_title_bar);
        // The state view starts dismissed, and the title bar's final visibility comes only from
        // isTitleBarVisible.
        commonTitleBar.setVisibility(View.GONE);
        commonPageStateView = view.findViewById(R.id.common_page_refresh_stateView);
        commonPageStateView.dismiss();

        commonTitleBar.setVisibility(isTitleBarVisible ? View.VISIBLE : View.GONE);

        //添加内容View
        ViewGroup llContent = view.findViewById(R.id.ll_content);

        View childView;
        // Both branches inflate with no parent, so the layout's own root layout params are
        // dropped, and viewGroup only picks the branch. That is why MATCH_PARENT params are set on
        // the child and passed to addView.
        if (null != getFragment() && null != viewGroup) {
            childView = LayoutInflater.from(getTheActivity()).inflate(layoutId, null, false);
        } else {
            childView = LayoutInflater.from(getTheActivity()).inflate(layoutId, null);
        }
        childView.setLayoutParams(layoutParams);
        llContent.addView(childView, layoutParams);
        return view;
    }

    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    public RefreshStateView getCommonPageStateView() {
        return commonPageStateView;
    }
}
