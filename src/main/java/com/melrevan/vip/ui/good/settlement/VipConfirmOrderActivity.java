/*
 * Runs the VIP order-confirmation screen. It caches the cart's selected goods and gives them,
 * together with the bound section views, to a VipConfirmOrderPresenter, then spreads each
 * settlement result the presenter returns across those sections. Address changes arrive in three
 * ways: a new intent carrying a LocationAddress, a location-check callback from
 * FreshAddressManager, and EventBus events. Each one updates the presenter's getLatelyAddress()
 * object, then refreshes the delivery-way view or re-runs settlement. A scroll listener and a
 * global-layout listener together decide whether the bottom bar shows its address line and whether
 * the bar is collapsed while the soft keyboard is up.
 */
package com.melrevan.vip.ui.good.settlement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.fresh.FreshAddressManager;
import com.melrevan.android.appui.alert.LoadingManager;
import com.melrevan.android.basic.model.entity.good.CouponActivityEntity;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.common.ui.ActivityFeatureExecutor;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fresh.shopcart.framework.bean.ShoppingCartEntity;
import com.melrevan.android.fresh.shopcart.framework.core.ShoppingCartManager;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.android.vegetables.DmFreshGoodBean;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.event.Event;
import com.melrevan.buy.ui.good.settlement.widget.MyNestedScrollView;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.ui.good.settlement.contract.VipConfirmOrderContract;
import com.melrevan.vip.ui.good.settlement.entity.DeliveryHourInterval;
import com.melrevan.vip.ui.good.settlement.entity.VipJoinActivity;
import com.melrevan.vip.ui.good.settlement.entity.VipSettlementResult;
import com.melrevan.vip.ui.good.settlement.fragment.VipSelectDeliveryTimeDialogFragment;
import com.melrevan.vip.ui.good.settlement.helper.VipSelectSpecialOffersDialog;
import com.melrevan.vip.ui.good.settlement.presenter.VipConfirmOrderPresenter;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderActivityView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderBottomView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderChangeAddressView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderDeliveryWayView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderGoodsView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderInfoView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderPackageFreeView;
import com.melrevan.vip.ui.good.settlement.widget.VipConfirmOrderTotalAmountView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VIP确认订单
 */
public class VipConfirmOrderActivity extends BaseCoreActivity
        implements LocationCheckListener2,
        VipConfirmOrderContract.View,
        VipSelectDeliveryTimeDialogFragment.OnDeliveryTimeSelectedListener,
        VipSelectSpecialOffersDialog.OnSelectedListener {

    // find View
    @BindView(R.id.view_vip_confirm_order_nested_scroll)
    MyNestedScrollView mNestedScrollView;
    @BindView(R.id.view_vip_confirm_order_delivery_way)
    VipConfirmOrderDeliveryWayView mDeliveryWayView;
    @BindView(R.id.view_vip_confirm_order_change_address)
    VipConfirmOrderChangeAddressView mChangeAddressView;
    @BindView(R.id.view_vip_confirm_order_goods)
    VipConfirmOrderGoodsView mGoodsView;
    @BindView(R.id.confirm_order_amount_view)
    VipConfirmOrderTotalAmountView mTotalAmountView;
    @BindView(R.id.view_vip_confirm_order_info)
    VipConfirmOrderInfoView mOrderInfoView;
    @BindView(R.id.view_vip_confirm_order_bottom)
    VipConfirmOrderBottomView mBottomView;
    @BindView(R.id.view_vip_confirm_order_empty)
    View mEmptyView;
    @BindView(R.id.view_vip_confirm_order_package_free)
    VipConfirmOrderPackageFreeView mPackageFree;
    @BindView(R.id.iv_pick_up_tag)
    ImageView ivPickUpTag;

    // data
    private VipConfirmOrderPresenter presenter;

    // 购物车选中的商品数据
    private List<DmFreshGoodBean> selectedNormalGoods;
    /**
     * Both lists are captured once in initParams. The getters below hand the presenter these same
     * references instead of asking the cart again.
     */
    private List<ShoppingCartEntity.SubSuperVipCartGoodsList> selectedBuyGiftGoods;

    /**
     * Starts the page without an "extra_address" extra. If an existing instance receives this
     * intent, onNewIntent skips the address update because the extra is absent.
     */
    public static void actionStartWithExtra(Context context) {

        Intent intent = new Intent(context, VipConfirmOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * Puts the address under "extra_address" as a Serializable; onNewIntent reads the same key back.
     */
    public static void actionStartWithExtra(Context context, LocationAddress absAddress) {
        Intent intent = new Intent(context, VipConfirmOrderActivity.class);
        intent.putExtra("extra_address", (Serializable) absAddress);
        context.startActivity(intent);
    }

    @Override
    public void addSingleInfoData(CouponActivityEntity entity) {
        mOrderInfoView.addData(entity);
    }

    @Override
    public void deleteSingleInfoData(int position) {
        mOrderInfoView.delData(position);
    }

    /**
     * Shows the bottom bar's address line once the content has scrolled past the bottom edge of
     * the change-address section. Example: if that section ends at 300 px, a scrollY of 320 gives
     * VISIBLE unless the section reports an empty address, and 250 gives GONE.
     */
    private MyNestedScrollView.OnScrollListener scrollListener
            = new MyNestedScrollView.OnScrollListener() {
        @Override
        public void onScroll(int scrollY) {
            if (isFinishing()) {
                return;
            }

            // A negative offset is compared by its magnitude.
            scrollY = Math.abs(scrollY);
            boolean isShowBottomAddress = scrollY >= mChangeAddressView.getBottom();
            // A height of 0 means the keyboard listener below has collapsed the bar, so its
            // address line is left alone until the bar is restored.
            if (mBottomView.getHeight() != 0) {
                mBottomView.setBottomAddressVisibility(isShowBottomAddress
                        && !mChangeAddressView.isShowAddressEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    };

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        setEnableTitleBar(true);
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState, ActivityFeatureExecutor executor) {
        super.onPreLoad(savedInstanceState, executor);
        executor.setStatusBarLightMode(2);
        executor.setStatusColor(R.color.vip_app_major_color_new);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);

        // init presenter
        presenter = new VipConfirmOrderPresenter(this, this);

        // bind presenter
        mDeliveryWayView.bindPresenter(presenter);
        mGoodsView.bindPresenter(presenter, this);
        mChangeAddressView.bindPresenter(presenter);
        mOrderInfoView.bindPresenter(presenter, this);
        mBottomView.bindPresenter(presenter);
        mPackageFree.bindPresenter(presenter);

        // 缓存购物车选中的商品数据
        selectedNormalGoods = ShoppingCartManager.findAllSelectedGoodsList();
        selectedBuyGiftGoods = ShoppingCartManager.findSelectedBuyGiftGoodsList();

        // Records a page-view event under a fixed screen key.
        AnalyticsTracker.getInstance()
                .trackAppViewScreen("21006_\u6b21\u65e5\u8fbe\u786e\u8ba4\u8ba2\u5355\u9875");
    }

    @Override
    public int bindLayout() {
        return (R.layout.activity_vip_confirm_order);
    }

    @Override
    public void initView() {
        super.initView();

        initTitleBar();

        // 设置滚动监听，控制底部地址栏的显示
        mNestedScrollView.setOnScrollListener(scrollListener);

        //获取当前Activity下面的DecorView
        decorView = getTheActivity().getWindow().getDecorView();
        //设置界面的布局改变的监听
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        // 1 addObserver
        FreshAddressManager.getInstance().addObserver(this);
    }

    private void initTitleBar() {
        // Styling is skipped entirely when getCommonTitleBar() is empty.
        if (EmptyUtils.isNotEmpty(getCommonTitleBar())) {
            setTitle(getAppString(R.string.cart_confirm_order));
            setLeftBackDrawable(R.drawable.btn_backarrow_white);
            getCommonTitleBar().hideBottomLine();
            getCommonTitleBar().setBackMarginLeftDp(17);
            getCommonTitleBar().setTitleColor(R.color.color_white);
            getCommonTitleBar().setBackgroundColor(getAppColor(R.color.vip_app_major_color_new));
        }
    }

    @Override
    public void loadData() {
        // 获取店铺信息
        presenter.getStoreInfo();
    }

    @Override
    public void setEmptyViewVisibility(boolean isVisible) {
        // The no-op click listener makes the empty view clickable, so taps on it are consumed
        // rather than reaching the sections behind it.
        mEmptyView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mEmptyView.setOnClickListener(v -> {
        });
    }

    @Override
    public boolean isActivityFinished() {
        return isFinishing();
    }

    @Override
    public List<DmFreshGoodBean> getSelectNormalAndPreSaleGoods() {
        return selectedNormalGoods;
    }

    @Override
    public List<ShoppingCartEntity.SubSuperVipCartGoodsList> getSelectBuyGiftGoods() {
        return selectedBuyGiftGoods;
    }

    @Override
    public void setData(VipSettlementResult data) {
        // A null result leaves every section showing its previous content.
        if (data != null) {
            // 配送/自提方式切换
            mChangeAddressView.setData(data);
            // 商品配额信息
            mGoodsView.setData(data);
            // 商品金额信息
            mTotalAmountView.showAmountInfo(data);
            // 运费、店铺、配送时间信息
            mOrderInfoView.setData(data);
            // 底部支付信息
            mBottomView.setData(data);
            // 店铺包邮
            mPackageFree.setData(data);
        }
    }

    @Override
    public void doAfterGetLatelyAddress() {
        // Returns quietly if the view field has been cleared by unbind.
        if (mDeliveryWayView != null) {
            mDeliveryWayView.updateDeliveryTakeData();
        }
    }

    @Override
    public VipConfirmOrderGoodsView getGoodsView() {
        return mGoodsView;
    }

    @Override
    public VipConfirmOrderTotalAmountView getTotalAmountView() {
        return mTotalAmountView;
    }

    @Override
    public VipConfirmOrderInfoView getOrderInfoView() {
        return mOrderInfoView;
    }

    @Override
    public VipConfirmOrderDeliveryWayView getDeliveryWayView() {
        return mDeliveryWayView;
    }

    @Override
    public VipConfirmOrderChangeAddressView getChangeAddressView() {
        return mChangeAddressView;
    }

    @Override
    public VipConfirmOrderActivityView getActivityView() {
        // Delegates to the info section, which holds the activity view.
        return mOrderInfoView.getActivityView();
    }

    @Override
    public VipConfirmOrderPackageFreeView getPackageFree() {
        return mPackageFree;
    }

    @Override
    public VipConfirmOrderBottomView getBottomView() {
        return mBottomView;
    }

    @Override
    public MyNestedScrollView getScrollView() {
        return mNestedScrollView;
    }

    @Override
    public void onShowLoadingDialog() {
        LoadingManager.showLoading(this);
    }

    @Override
    public void onDismissLoadingDialog() {
        LoadingManager.dismiss(this);
    }

    /**
     * Handles an address chosen elsewhere when the page is brought back with a new intent. The
     * extra is read as a Serializable LocationAddress.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Serializable extra = intent.getSerializableExtra("extra_address");
        // The instanceof check also rejects a missing extra, since null is not an instance of any
        // type.
        if (extra instanceof LocationAddress) {
            updateAddressViewAfterSelectAddress((LocationAddress) extra);
        }
    }

    /**
     * Returns the extra only when it is a StoreConfigBean. An AddressBean, any other type, or no
     * extra at all gives null.
     */
    public StoreConfigBean getAbsAddressByIntent(Intent intent) {
        Serializable extra = intent.getSerializableExtra("extra_address");
        return extra instanceof StoreConfigBean ? (StoreConfigBean) extra : null;
    }

    public void updateAddressViewAfterSelectAddress(LocationAddress absAddress) {
        Log.d("CoreFragmentActivity", "updateAddressViewAfterSelectAddress absAddress=" + absAddress);
        if (EmptyUtils.isNotEmpty(absAddress)) {
            if (absAddress instanceof AddressBean) {
                AddressBean addressBean = (AddressBean) absAddress;
                // An AddressBean that fails isValidAddress is ignored entirely, leaving the
                // presenter's address and the delivery-way view untouched.
                if (!addressBean.isValidAddress()) {
                    return;
                }
                // Delivery way "2" is stored with a customer address and "1" with a store, so the
                // mode and its data change together.
                presenter.getLatelyAddress().setLatelyDeliveryWay("2");
                presenter.getLatelyAddress().setAddress(addressBean);
            } else if (absAddress instanceof StoreConfigBean) {
                presenter.getLatelyAddress().setLatelyDeliveryWay("1");
                presenter.getLatelyAddress().setStore((StoreConfigBean) absAddress);
            }
            // Reached for any non-empty LocationAddress. A subtype that is neither bean refreshes
            // the view without changing the presenter.
            mDeliveryWayView.updateDeliveryTakeData();
        }
    }

    @Override
    public void onDeliveryTimeSelected(DeliveryHourInterval interval, String selectTimeShowStr) {
        // The chosen window is only passed to the goods section, and no settlement request is made
        // here.
        mGoodsView.setDeliveryTime(interval, selectTimeShowStr);
    }

    @Override
    public void onSpecialOffersSelected(VipJoinActivity joinActivity) {
        // The selection is stored first so the settlement request that follows includes it.
        presenter.setSelectJoinActivity(joinActivity);
        presenter.orderSettlement();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCouponEvent(Event.SelectCouponEvent event) {


    }

    @Override
    public void onLocationCheckResult(CheckServiceResult result) {
        // Nothing happens before the view is bound or before the presenter holds an address.
        if (mChangeAddressView == null || presenter.getLatelyAddress() == null) {
            return;
        }
        // 配送模式不处理
        if (presenter.isDeliveryType()) {
            // Only pick-up mode reacts. In delivery mode the result is dropped here.
            return;
        }
        // Without a store in the result, the current store is kept, but the address is still
        // redrawn and settlement still re-runs.
        if (presenter.getLatelyAddress() != null && result.getCurrStoreConfigBean() != null) {
            // 自提仅更新门店信息
            StoreConfigBean currStoreConfigBean = result.getCurrStoreConfigBean();
            presenter.getLatelyAddress().setStore(currStoreConfigBean);
        }
        mChangeAddressView.showAddress(presenter);
        // 重新结算
        presenter.orderSettlement();
    }

    /** Posted by the goods popup's 运费规则 link (VipConfirmOrderGoodsDetailDialog): the 运费 row's rules popup. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreightRulesEvent(Event.VipAddressChangeNeedUpdateDataEvent event) {
        mOrderInfoView.showFreightRules();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeDeliveryWayTypeEvent(Event.VIPChangeDeliveryTypeEvent event) {
        if (mDeliveryWayView == null) {
            return;
        }
        // A changed value of true switches the view to delivery, and false switches it to pick-up.
        if (event.changed) {
            mDeliveryWayView.updateDeliveryStatus();
        } else {
            mDeliveryWayView.updatePickUpStatus();
        }
    }

    @Override
    public void recalculatePayAmount() {
        // Redraws the pay amount and button from the presenter's last stored result without making
        // a new request.
        mBottomView.setPayAmountAndButton(presenter.getSettlementResult());
    }

    @Override
    public void updatePickUpTag(boolean needShow) {
        if (ivPickUpTag == null) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams;
        layoutParams = (ViewGroup.MarginLayoutParams) ivPickUpTag.getLayoutParams();

        // The top margin is 12 dp when the tag should show and 18 dp otherwise. The other three
        // margins are kept from the current params.
        int margin = needShow ? AppContextHolder.INSTANCE.dip2px(12.0F) : AppContextHolder.INSTANCE.dip2px(18.0F);
        layoutParams.setMargins(layoutParams.leftMargin, margin, layoutParams.rightMargin, layoutParams.bottomMargin);
        // Reassigning the params is what makes the new margin take effect in the next layout.
        ivPickUpTag.setLayoutParams(layoutParams);
    }

    /**
     * Assigned in initView and read by the layout listener and by onPreDestroy.
     */
    View decorView;

    /**
     * Runs on every global layout pass of the window, not only on keyboard changes, so each branch
     * checks the current bar height before acting.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener
            = new ViewTreeObserver.OnGlobalLayoutListener() {
        //当键盘弹出隐藏的时候会 调用此方法。
        @Override
        public void onGlobalLayout() {
            if (decorView == null) {
                return;
            }
            final Rect rect = new Rect();
            // The visible display frame excludes the area covered by the soft keyboard.
            decorView.getWindowVisibleDisplayFrame(rect);

            //获取屏幕的高度
            int screenHeight = decorView.getRootView().getHeight();
            //计算出键盘的高度
            int heightDifference = screenHeight - rect.bottom;
            // 高度差超过屏幕的四分之一视为软键盘弹出
            if (heightDifference > screenHeight / 4) {
                //隐藏
                if (mBottomView.getHeight() != 0) {
                    // Example: a 2000 px root with the frame bottom at 1200 gives a difference of
                    // 800, which is above 500, so the bar is pinned to the parent's bottom at
                    // height 0. A difference of 100 keeps the bar or restores it.
                    RelativeLayout.LayoutParams sellerTotalParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            0);
                    sellerTotalParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // setLayoutParams requests another layout, which calls this listener again.
                    // The height check above stops that from repeating.
                    mBottomView.setLayoutParams(sellerTotalParams);
                }
            } else {
                //显示
                if (mBottomView.getHeight() == 0) {
                    // Restores the bar at its content height, which also lets the scroll listener
                    // update its address line again.
                    RelativeLayout.LayoutParams sellerTotalParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    sellerTotalParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    mBottomView.setLayoutParams(sellerTotalParams);
                }
            }
        }
    };

    @Override
    protected void onPreDestroy() {
        super.onPreDestroy();
        // Undoes the registration made in initView on the same decor view.
        if (globalLayoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }

        // Logs the presenter's address state, or the text "null" when no presenter was created.
        FLogger.I.debug("CoreFragmentActivity", "onPreDestroy mPresenter.latelyAddress=" +
                (presenter != null ? presenter.getLatelyAddress() : "null"));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the addObserver call in initView, so the manager no longer holds this
        // activity.
        super.onDestroy();
        // 1 removeObserver
        FreshAddressManager.getInstance().removeObserver(this);
    }
}
