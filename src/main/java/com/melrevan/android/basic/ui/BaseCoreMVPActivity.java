/*
 * Activity base that creates its presenter during initParams, after the parent has registered
 * delegates, and links the presenter back to this activity as its view.
 */
package com.melrevan.android.basic.ui;

import android.content.Intent;

import com.melrevan.android.framework.mvp.presenter.BasePresenter;

public abstract class BaseCoreMVPActivity<P extends BasePresenter> extends BaseCoreActivity {

    private P presenter;


    public P getPresenter() {
        return presenter;
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        presenter = createPresenter();
        // A null presenter is allowed; getPresenter then keeps returning null.
        if (presenter != null) {
            presenter.setViewModel(this);
        }
    }

    public abstract P createPresenter();
}
