/*
 * Creates the presenter after super.onCreate and attaches this activity to it, then detaches it
 * after super.onDestroy; createPresenter must not return null.
 */
package com.melrevan.buy.basic.ui;

import android.os.Bundle;

import com.melrevan.buy.basic.presenter.BasePresenter2;

@Deprecated
public abstract class MVPBaseActivity<V,T extends BasePresenter2> extends BaseActivity{
    private T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter=createPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    protected abstract T createPresenter();


}
