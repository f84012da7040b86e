/*
 * Base for page sections that plug into a host view. attachView either inflates the delegate's own
 * layout and inserts it into the host, or adopts the host view directly; it then binds views and
 * runs initView and loadData. It also offers a repeated-click check and passes loading-dialog
 * requests to the hosting activity.
 */
package com.melrevan.android.basic.ui.delegate;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.melrevan.android.basic.check.ClickCheckable;
import com.melrevan.android.basic.ui.LoadingDialogHost;
import com.melrevan.android.common.ui.delegate.Delegate;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.android.ui.list.SuperRecyclerView;

public abstract class LocalDelegate extends Delegate implements ClickCheckable {

    private ClickHelper lightClickHelper;

    {
        lightClickHelper = ClickHelper.newInstance();
    }

    public LocalDelegate(Activity activity) {
        super(activity);
    }

    public LocalDelegate(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void attachView(View rootView) {
        // A non-zero layout id means the delegate owns a layout. It is added to a LinearLayout
        // host or as a header of a SuperRecyclerView host; any other host type leaves the created
        // view unattached. With id 0 the host view itself becomes the delegate view.
        if (bindDelegateLayoutId() != 0) {
            delegateView = createDelegateView();
            if (rootView instanceof LinearLayout) {
                ((ViewGroup) rootView).addView(delegateView);
            } else if (rootView instanceof SuperRecyclerView) {
                ((SuperRecyclerView) rootView).addHeader(delegateView);
            }
        } else {
            delegateView = rootView;
        }

        if (delegateView != null) {
            unbinder = ButterKnife.bind(this, delegateView);
            isInit = true;
        }

       // Called even when delegateView is null, and before initView, so initialisation can already
       // use the bound views.
       bindDataBinding(delegateView);

        //初始化与加载显示数据
        initView();
        loadData();

    }

    /**
     * 绑定的view类型
     *
     * @return
     */
    public int getDelegateViewType() {
        // The default type 1 makes DelegateManager pass the page root view itself.
        return 1;
    }


    public void notifyDataChange() {

    }

    /**
     * 是否允许点击（防止快速重复点击）
     */
    @Override
    public boolean checkLightClick() {
        return lightClickHelper.enableClick();
    }

    /**
     * 显示加载Dialog
     */
    public void showLoadingDialog() {
        // Each dialog method does nothing unless the activity implements LoadingDialogHost.
        if (getTheActivity() instanceof LoadingDialogHost) {
            ((LoadingDialogHost) getTheActivity()).showLoadingDialog();
        }
    }

    /**
     * 显示可被取消的加载Dialog
     */
    public void showLoadingDialogCancel() {
        if (getTheActivity() instanceof LoadingDialogHost) {
            ((LoadingDialogHost) getTheActivity()).showLoadingDialogCancel();
        }
    }

    /**
     * 关闭loadingDialog
     */
    public void dismissLoadingDialog() {
        if (getTheActivity() instanceof LoadingDialogHost) {
            ((LoadingDialogHost) getTheActivity()).dismissLoadingDialog();
        }
    }

}
