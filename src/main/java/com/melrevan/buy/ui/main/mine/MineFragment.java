/*
 * Hosts the "mine" tab. initParams builds a MinePresenter and five section delegates, and initView
 * then wires the pull-down listener, analytics, location observation and an order-info view from
 * the goods module. The presenter reports its results through the MineView methods, which this
 * fragment forwards to the matching delegate, so the delegates must exist before any presenter
 * callback arrives. Page data loads each time the tab is shown and again after each location
 * check, whether it succeeds or fails. A user-state event reporting OFFLINE resets the user,
 * balance and order sections to their logged-out views.
 */
package com.melrevan.buy.ui.main.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.basic.event.UserState;
import com.melrevan.android.basic.event.UserStateEvent;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.fruit.biz.update.UpdateManager;
import com.melrevan.android.good.api.BannerContainer;
import com.melrevan.android.good.api.provider.GoodsFragmentProvider;
import com.melrevan.android.pay.center.bean.UserAccountBean;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.portal.content.domain.BannerContent;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.ui.main.mine.contract.MineView;
import com.melrevan.buy.ui.main.mine.bean.MineServiceContent;
import com.melrevan.buy.ui.main.mine.bean.OrderCommentCountBean;
import com.melrevan.buy.ui.main.mine.delegate.MineBottomServiceDelegate;
import com.melrevan.buy.ui.main.mine.delegate.MineInTimeOrderInfoDelegate;
import com.melrevan.buy.ui.main.mine.delegate.MineMiddleBannerDelegate;
import com.melrevan.buy.ui.main.mine.delegate.MineTopUserAccountDelegate;
import com.melrevan.buy.ui.main.mine.delegate.MineTopUserInfoDelegate;
import com.melrevan.buy.ui.main.mine.presenter.MinePresenter;
import com.melrevan.buy.ui.user.edit.view.PersonalInfoActivity;
import com.melrevan.vip.ui.main.base.MainVIPTabFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */
public class MineFragment extends MainVIPTabFragment implements LocationCheckListener2, MineView {

    /**
     * Set by MineFragment_ViewBinding and set back to null on unbind, which is why loadPageData
     * and the location callbacks check it before loading.
     */
    @BindView(R.id.srl_mine_scroll_layout)
    SmartRefreshLayout scrollViewParent;
    @BindView(R.id.iv_mine_pull_down_bg)
    ImageView pullDownLoadingIv;

    /**
     * Created in initParams and shared with the two top delegates; it loads page data and calls
     * back into the MineView methods below.
     */
    private MinePresenter presenter;

    MineTopUserInfoDelegate topUserInfoDelegate;
    MineTopUserAccountDelegate topUserAccountDelegate;
    MineInTimeOrderInfoDelegate inTimeOrderInfoDelegate;
    MineBottomServiceDelegate bottomServiceDelegate;
    MineMiddleBannerDelegate middleBannerDelegate;

    /**
     * Set in initView; loadPageData calls its run() method on each tab show.
     */
    private BannerContainer orderInfoLayout;

    @Override
    public String getTitle() {
        return getString(R.string.mine_page);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initParams(Bundle bundle) {
        super.initParams(bundle);
        UpdateManager.getInstance().onMinePageCheck(getTheActivity());
        presenter = new MinePresenter(getTheFragment(), this);

        // Each delegate is kept in a field as well as registered, because the MineView callbacks
        // call them directly; only the two top delegates receive the presenter.
        getDelegateManager().addDelegate(topUserInfoDelegate = new MineTopUserInfoDelegate(getTheFragment(), presenter));
        getDelegateManager().addDelegate(topUserAccountDelegate = new MineTopUserAccountDelegate(getTheFragment(), presenter));
        getDelegateManager().addDelegate(inTimeOrderInfoDelegate = new MineInTimeOrderInfoDelegate(getTheFragment()));
        getDelegateManager().addDelegate(bottomServiceDelegate = new MineBottomServiceDelegate(getTheFragment()));
        getDelegateManager().addDelegate(middleBannerDelegate = new MineMiddleBannerDelegate(getTheFragment()));
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // Lets the pull-down background image follow the refresh header; see multiPurposeListener.
        scrollViewParent.setOnMultiPurposeListener(multiPurposeListener);

        AnalyticsTracker.getInstance().trackAppViewScreen("2400_我的");

        // Registers for location-check results; onDestroy removes this observer again.
        FruitLocationChecker.getInstance().addObserver(this);

        // 获取订单信息控件
        orderInfoLayout = GoodsFragmentProvider.get().getOrderInfoLayout(getTheActivity());
        // 将订单信息控件放入容器
        FrameLayout flOrderInfo = getRootView().findViewById(R.id.flOrderInfo);
        // Clearing the container first means it holds exactly one order-info view, even if
        // initView runs again.
        flOrderInfo.removeAllViews();
        flOrderInfo.addView(orderInfoLayout.getView());

    }

    /**
     * Both guards skip the load until initParams and view binding have run. The tab-show path
     * passes true to initPageData, while the location callbacks pass false.
     */
    public void loadPageData() {
        if (presenter != null && scrollViewParent != null) {
            presenter.initPageData(true);
        }
        if (orderInfoLayout != null) {
            orderInfoLayout.run();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.info("MineFragment", "MineFragment.onPause");
        setEnablePageVisibleCalled(true);
    }

    @Override
    public void onTabShown() {
        super.onTabShown();
        Logger2.info("MineFragment", "MineFragment.onTabShown");
        // Starts the page timer, which onTabHidden stops with the screen name "2400_我的".
        AnalyticsTracker.getInstance().trackTimerStart();
        loadPageData();
    }

    @Override
    public void onTabHidden() {
        super.onTabHidden();
        Logger2.debug("MineFragment", "MineFragment.onTabHidden");
        AnalyticsTracker.getInstance().trackTimerEnd("2400_我的");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event-bus delivery of onUserStateChangedEvent and location callbacks to this
        // fragment once it is destroyed.
        EventManager.getInstance().unRegister(this);
        FruitLocationChecker.getInstance().removeObserver(this);
    }

    @Override
    public void showUserInfoViewWithoutLogin() {
        topUserInfoDelegate.showUserInfoViewWithoutLogin();
    }

    @Override
    public void showUserInfoViewWithLogin(User user, boolean refresh) {
        // A null user is ignored, and the current user view stays as it is.
        if (null == user) {
            return;
        }
        topUserInfoDelegate.showUserInfoViewWithLogin(user, refresh);
    }

    @Override
    public void showUserBalanceInfoViewWithLogin(UserAccountBean info) {
        topUserAccountDelegate.showUserBalanceInfoViewWithLogin(info);
    }

    @Override
    public void showUserBalanceInfoViewWithoutLogin() {
        topUserAccountDelegate.showUserBalanceInfoViewWithoutLogin();
    }

    @Override
    public void showAllOrderCountViewWithLogin(HashMap<String, HashMap<String, Integer>> countMap, OrderCommentCountBean commentCount, String mallCode) {
        inTimeOrderInfoDelegate.showAllOrderCountViewWithLogin(countMap);
        inTimeOrderInfoDelegate.showAllOrderCommentCountViewWithLogin(commentCount);
    }

    @Override
    public void showAllOrderCountViewWithoutLogin(String mallCode) {
        // Only the mall code "app" resets the order counts; any other code, null included, leaves
        // the view unchanged.
        if (TextUtils.equals(mallCode, "app")) {
            inTimeOrderInfoDelegate.showAllOrderCountViewWithoutLogin(mallCode);
        }
    }

    @Override
    public void showMiddleBanner(ArrayList<BannerContent> bannerList) {
        middleBannerDelegate.setData(bannerList);
    }

    @Override
    public void showUserServiceWithApiReturn(List<MineServiceContent> services) {
        bottomServiceDelegate.showUserServiceWithApiReturn(services);
    }

    @Override
    public void showUserServiceWithDefaultConfig() {
        bottomServiceDelegate.showUserServiceWithDefaultConfig();
    }

    @Override
    public void startUserInfoActivityWithUser(User user) {
        PersonalInfoActivity.actionStartWithExtra(getActivity());
    }

    /**
     * Keeps the pull-down image just above the header's moving edge using translationY = offset -
     * image height. For example, with a 120px image, offset 0 gives -120, so the image sits fully
     * above; offset 200 gives 80 as the header is dragged down.
     */
    private OnMultiPurposeListener multiPurposeListener = new SimpleMultiPurposeListener() {
        @Override
        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            pullDownLoadingIv.setTranslationY(offset - pullDownLoadingIv.getHeight());
        }
    };

    /**
     * Delivered on the main thread. The null check skips events that arrive before initParams; all
     * three delegates are created there together, so the other two are set as well.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStateChangedEvent(UserStateEvent event) {
        Logger2.info("MineFragment", "onUserStateChangedEvent.event.userState=" + event.userState);
        if (UserState.OFFLINE == event.userState && topUserInfoDelegate != null) {
            topUserInfoDelegate.showUserInfoViewWithoutLogin();
            topUserAccountDelegate.showUserBalanceInfoViewWithoutLogin();
            // Passes "app", the only mall code that showAllOrderCountViewWithoutLogin acts on.
            inTimeOrderInfoDelegate.showAllOrderCountViewWithoutLogin("app");
        }
    }

    /**
     * Ignores results once the host is gone. Otherwise the reload is posted through
     * postVisibleRunnable and passes false to initPageData.
     */
    @Override
    public void onLocationCheckResult(CheckServiceResult result) {
        if (!isHostAlive()) {
            return;
        }
        postVisibleRunnable(() -> {
            if (presenter != null && scrollViewParent != null) {
                // 定位校验后重新加载数据
                presenter.initPageData(false);
            }
        });
    }

    /**
     * A failed check triggers the same reload as a result, so the page refreshes either way.
     */
    @Override
    public void onLocationCheckFail() {
        if (!isHostAlive()) {
            return;
        }
        postVisibleRunnable(() -> {
            if (presenter != null && scrollViewParent != null) {
                // 定位校验后重新加载数据
                presenter.initPageData(false);
            }
        });
    }
}
