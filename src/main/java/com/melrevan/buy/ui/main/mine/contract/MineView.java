package com.melrevan.buy.ui.main.mine.contract;

import com.melrevan.android.framework.mvp.view.MvpView;

/**
 * The mine page as seen by MinePresenter: the callbacks of MineContract.View plus the loading
 * dialog of an MvpView.
 */
public interface MineView extends MineContract.View, MvpView {
}
