/*
 * Declares what the topic-page presenter can ask of its screen: set the title, show dialogs for an
 * activity not yet started or already ended, toggle the share and cart buttons, build or refresh
 * the page from TogetherMoudle modules, update the cart and open a coupon group. The screen
 * implements it as an MvpView.
 */
package com.melrevan.vip.ui.good.composite.view;

import android.view.View;

import com.melrevan.android.framework.mvp.view.MvpView;
import com.melrevan.buy.model.entity.activity.TogetherMoudle;

import java.util.List;

/** What the topic-page presenter asks of its screen. */
public interface CompositeActivityDetailView extends MvpView {
    void setActivityTitle(String title);

    void showActivityNotStartDialog();

    void showActivityEndDialog();

    void setShareButtonVisibility(boolean visible);

    void inflateComprehensiveActivityView(List<TogetherMoudle> moudleList);

    void setShoppingCartButtonVisibility(boolean showCart);

    void jumpToGetCouponGroup(String couponGroupID);

    void showDefaultImageWhenDataIsChange(boolean showDefault);

    void setComprehensiveActivityData(List<TogetherMoudle> moudleList);

    void setCartNumber(int count);

    void performCartAnim(View animView);

    void updateViews();
}
