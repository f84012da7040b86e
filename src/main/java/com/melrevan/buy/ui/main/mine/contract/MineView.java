package com.melrevan.buy.ui.main.mine.contract;

/**
 * The mine page as seen by MinePresenter: the callbacks of MineContract.View.
 */
public interface MineView extends MineContract.View {
}
