/*
 * Base for tab fragments that turns the lazy-load visibility dispatch into onTabShown and
 * onTabHidden calls. The tabShown and tabHidden flags make sure each state is reported only once
 * until it changes. onPause always reports hidden. onStart reports shown again only after a pause,
 * when enablePageVisibleCalled is set and the fragment is visible. Subclasses that override the
 * tab callbacks must call super, because those methods keep the flags and the visible trigger in
 * step.
 */
package com.melrevan.vip.ui.main.base;

import com.melrevan.android.basic.ui.BaseCoreFragment;
import com.melrevan.android.component.log.Logger2;

/**
 * Tab 页 fragment 基础类
 */
@Deprecated
public class MainVIPTabFragment extends BaseCoreFragment {

    public boolean wasPaused = false;
    public boolean enablePageVisibleCalled = false;
    public boolean tabHidden = false;
    public boolean tabShown = false;

    /**
     * 是否需要分发当前Fragment的生命周期回调
     * @param enablePageVisibleCalled true: 启用; false: 禁用
     */
    public void setEnablePageVisibleCalled(boolean enablePageVisibleCalled) {
        this.enablePageVisibleCalled = enablePageVisibleCalled;
    }

    @Override
    protected final void dispatchLazyLoad(boolean isVisibleToUser) {
        super.dispatchLazyLoad(isVisibleToUser);
        // For example, two visible dispatches in a row call onTabShown once, since the first one
        // sets tabShown.
        if(isVisibleToUser) {
            if(!tabShown)
                onTabShown();
        } else {
            if(!tabHidden)
                onTabHidden();
        }
    }

    @Override
    protected void onLazyInit() {
        super.onLazyInit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // wasPaused is never reset, so every onStart after the first pause can dispatch.
        if(wasPaused)
            if (enablePageVisibleCalled && isFragVisible())
                dispatchLazyLoad(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchLazyLoad(false);
        wasPaused = true;
    }

    public void onTabHidden() {
        tabShown = false;
        tabHidden = true;
        Logger2.debug(MainVIPTabFragment.class.getSimpleName(), "[" + getClass().getSimpleName() + "]: onTabHidden");
        setVisibleTriggerCondition(false);
    }

    public void onTabShown() {
        tabShown = true;
        tabHidden = false;
        Logger2.debug(MainVIPTabFragment.class.getSimpleName(), "[" + getClass().getSimpleName() + "]: onTabShown");
        setVisibleTriggerCondition(true);
    }
}
