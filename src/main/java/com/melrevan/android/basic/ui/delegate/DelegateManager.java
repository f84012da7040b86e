/*
 * Keeps an ordered list of LocalDelegate instances for one Activity or Fragment and forwards page
 * calls to them. Callers add delegates, then call attachView once with the page's root view. Each
 * delegate is routed by its view type either to the root itself or to one of two container views
 * inside it. notifyDataChange forwards to the delegates in insertion order, and onDestroy empties
 * the list after the superclass teardown.
 */
package com.melrevan.android.basic.ui.delegate;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melrevan.android.componentservice.R;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.framework.base.lifecyle.SuperLifecycleDelegate;

import java.util.ArrayList;

public class DelegateManager extends SuperLifecycleDelegate {

    /**
     * Created in the instance initializer, so it is non-null under both private constructors;
     * addDelegate keeps duplicates and insertion order.
     */
    private ArrayList<LocalDelegate> delegates;
    public boolean usedDefView = true;

    {
        delegates = new ArrayList<>();
    }

    private DelegateManager(Activity activity) {
        super(activity);
    }

    private DelegateManager(Fragment fragment) {
        super(fragment);
    }

    public static DelegateManager newInstance(Activity activity) {
        return new DelegateManager(activity);
    }

    public static DelegateManager newInstance(Fragment fragment) {
        return new DelegateManager(fragment);
    }


    public void setUsedDefView(boolean usedDefView) {
        this.usedDefView = usedDefView;
    }

    /**
     * 添加代理
     */
    public void addDelegate(LocalDelegate localDelegate) {
        if (delegates == null || localDelegate == null) {
            return;
        }
        delegates.add(localDelegate);
    }

    /**
     * 绑定UI并初始化，根据不同的Delegate，绑定到指定的控件层上
     * 类型 1：自身布局，2：列表头部容器，3：底部容器
     */
    public void attachView(View rootView) {
        // Does nothing when no delegates were added. A delegate whose type is not 1, 2 or 3 is
        // skipped, so it never reaches its own attachView, initView or loadData.
        if (CollectionUtils.isEmpty(delegates) || rootView == null) {
            return;
        }

        for (LocalDelegate delegate : delegates) {
            if (1 == delegate.getDelegateViewType()) {
                delegate.attachView(rootView);
            } else if (2 == delegate.getDelegateViewType()) {
                delegate.attachView(rootView.findViewById(R.id.list_delegate_container));
            } else if (3 == delegate.getDelegateViewType()) {
                delegate.attachView(rootView.findViewById(R.id.bottom_delegate_container));
            }
        }
    }


    /**
     * 数据发生改变
     */
    public void notifyDataChange() {
        if (CollectionUtils.isEmpty(delegates)) {
            return;
        }

        for (LocalDelegate delegate : delegates) {
            if (delegate == null) {
                return;
            }
            delegate.notifyDataChange();
        }
    }

    public boolean isDelegateEmpty() {
        return CollectionUtils.isEmpty(delegates);
    }

    /**
     * 界面销毁时调用
     */
    @Override
    public void onDestroy() {
        // Superclass teardown runs first, then the list is cleared, so a later notifyDataChange or
        // attachView does nothing.
        super.onDestroy();
        if (delegates != null) {
            delegates.clear();
        }
    }
}
