/*
 * Hosts a VIP order detail screen whose sections sit in a bottom sheet above an optional map area,
 * and serves as the view side of a presenter contract. initParams reads the goods-order flag and
 * order id from the arguments and creates the presenter. initView gives that presenter to the
 * section widgets, registers them and a status dialog with OrderStatusManager, and sets up the
 * bottom sheet; loadData then asks the presenter for the order status. The presenter calls back
 * through the getters and the show and hide methods, while coordinator layout changes reset the
 * sheet's peek height around the map. Sharing restyles the views, captures them into a bitmap on a
 * worker thread, restores them and opens a share dialog.
 */
package com.melrevan.vip.ui.order.detail.app.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melrevan.android.tools.utils.BitmapUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.CarrierPositionEntity;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.OnLineOrder;
import com.melrevan.buy.ui.order.detail.app.widget.MyCoordinatorLayout;
import com.melrevan.buy.ui.order.detail.common.base.BaseOrderDetailFragment;
import com.melrevan.buy.ui.order.detail.common.manager.OrderStatusManager;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.ui.good.settlement.entity.DeliveryHourInterval;
import com.melrevan.vip.ui.good.settlement.fragment.VipSelectDeliveryTimeDialogFragment;
import com.melrevan.vip.ui.order.detail.app.contract.VipAppOrderDetailFragmentContract;
import com.melrevan.vip.ui.order.detail.app.dialog.ShareToFamilyDialog;
import com.melrevan.vip.ui.order.detail.app.dialog.helper.ShareDialogFromPage;
import com.melrevan.vip.ui.order.detail.app.model.VipAppOrderDetailModel;
import com.melrevan.vip.ui.order.detail.app.presenter.VipAppOrderDetailFragmentPresenter;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailAddressView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailBottomBtnView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailDeliverInfoView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailGoodsView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailInfoView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailPackageHintView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailRefundView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailReturnGoodsView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailSloganView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailStatusView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailTakeCodeView;
import com.melrevan.vip.ui.order.detail.app.widget.VipAppOrderDetailTimeView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 订单详情
 */

public class VipAppOrderDetailFragment extends BaseOrderDetailFragment implements
        MyCoordinatorLayout.OnLayoutChange, VipSelectDeliveryTimeDialogFragment.OnDeliveryTimeSelectedListener,
        VipAppOrderDetailFragmentContract.View, VipBaiduMapFragment.OnSendInfoListener, VipAppOrderDetailStatusView.OrderStatusListener {

    /**
     * Holds the coordinator height and map visibility last applied in onchange, so the peek height
     * is reset only when one of them changes. With starting values of 0 and GONE, a first callback
     * that reports height 0 with the map hidden is skipped.
     */
    private int coordinatorHeight = 0;
    private int mapVisibility = View.GONE;

    /**
     * Holds the stitched share image, which showShareDialog reuses while it is non-empty and not
     * recycled; onDestroyView recycles it.
     */
    private Bitmap shareBitmap;
    /**
     * These argument keys are written by newInstance and read back by initParams, so the two must
     * stay in step.
     */
    private static final String ARG_GOODS_ORDER = "param1";
    private static final String ARG_ORDER_ID = "param2";
    private boolean goodsOrder;
    private String orderId;
    /**
     * Set by the host through setOnClickPayListener. While it is unset, pay and refresh requests
     * from the presenter are silently dropped.
     */
    private OnClickPayListener payListener;

    /**
     * 父布局
     */
    @BindView(R.id.ll_parent)
    LinearLayout mLlParent;

    /**
     * initView attaches a BottomSheetBehavior to this view, so its layout params must carry that
     * behavior or BottomSheetBehavior.from throws.
     */
    @BindView(R.id.app_order_detail_nested_scroll_view)
    NestedScrollView mAppOrderDetailNestedScrollView;
    /**
     * Reports layout changes to onchange through the listener set in initView.
     */
    @BindView(R.id.app_order_detail_coordinator_layout)
    MyCoordinatorLayout mAppOrderDetailCoordinatorLayout;
    /**
     * Container that prepareShareBitmap draws into the body of the share image, below the header
     * drawable.
     */
    @BindView(R.id.app_order_detail_share_view)
    LinearLayout mAppOrderDetailShareView;

    /**
     * 配送人员信息布局
     */
    @BindView(R.id.app_order_detail_deliver_info_view)
    VipAppOrderDetailDeliverInfoView mAppOrderDetailDeliverInfoView;

    /**
     * 订单状态布局
     */
    @BindView(R.id.app_order_detail_status_view)
    VipAppOrderDetailStatusView mAppOrderDetailStatusView;

    /**
     * 退货状态布局
     */
    @BindView(R.id.app_order_detail_return_goods_view)
    VipAppOrderDetailReturnGoodsView mAppOrderDetailReturnGoodsView;
    /**
     * 退款
     */
    @BindView(R.id.app_order_detail_refund_view)
    VipAppOrderDetailRefundView mAppOrderDetailRefundView;
    /**
     * 打包信息提示
     */
    @BindView(R.id.app_order_detail_package_hint_view)
    VipAppOrderDetailPackageHintView mAppOrderDetailPackageView;

    /**
     * 地址
     */
    @BindView(R.id.app_order_detail_address_view)
    VipAppOrderDetailAddressView mAppOrderDetailAddressView;
    /**
     * 取货码
     */
    @BindView(R.id.app_order_detail_take_code_view)
    VipAppOrderDetailTakeCodeView mAppOrderDetailTakeCodeView;
    /**
     * 商品列表
     */
    @BindView(R.id.app_order_detail_goods_view)
    VipAppOrderDetailGoodsView mAppOrderDetailGoodsView;
    /**
     * Like the other section widgets, it gets the presenter in initView and order status updates
     * through OrderStatusManager.
     */
    @BindView(R.id.app_order_detail_info_view)
    VipAppOrderDetailInfoView mAppOrderDetailInfoView;
    @BindView(R.id.app_order_detail_time_view)
    VipAppOrderDetailTimeView mAppOrderDetailTimeView;
    /**
     * 底部操作按钮
     */
    @BindView(R.id.app_order_detail_bottom_btn_view)
    VipAppOrderDetailBottomBtnView mAppOrderDetailBottomBtnView;
    /**
     * 地图
     */
    @BindView(R.id.map_container)
    LinearLayout mMapContainer;

    /**
     * 底部标语
     */
    @BindView(R.id.app_order_detail_slogan_view)
    VipAppOrderDetailSloganView mAppOrderDetailSloganView;
    /**
     * 分享家人的打包信息状态
     */
    @BindView(R.id.vipOrderDetailPackageShareHintView)
    VipAppOrderDetailPackageHintView vipOrderDetailPackageShareHintView;

    /**
     * Created in initParams, which therefore has to run before initView binds the presenter into
     * each widget.
     */
    private VipAppOrderDetailFragmentPresenter presenter;
    /**
     * Controls the nested scroll view as a bottom sheet; onchange sets its peek height and state.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Built in initView and registered for status updates; it is shown when the status view calls
     * onOrderStatusShow.
     */
    OrderStatusDialogFragment orderStatusDialog;

    /**
     * Factory that packs the order kind and id into arguments, so that the values survive fragment
     * re-creation and reach initParams.
     */
    public static VipAppOrderDetailFragment newInstance(boolean goodsOrder, String orderId) {
        VipAppOrderDetailFragment fragment = new VipAppOrderDetailFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_GOODS_ORDER, goodsOrder);
        args.putString(ARG_ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParams(Bundle bundle) {
        super.initParams(bundle);
        // A missing flag means a non-goods order, and orderId stays null when the key is absent.
        this.goodsOrder = bundle.getBoolean(ARG_GOODS_ORDER, false);
        this.orderId = bundle.getString(ARG_ORDER_ID);

        presenter = new VipAppOrderDetailFragmentPresenter(this, this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_vip_app_order_detail;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // The address view and the share hint view get no presenter here, but they are still
        // registered for status updates below.
        mAppOrderDetailDeliverInfoView.bindPresenter(presenter);
        mAppOrderDetailStatusView.bindPresenter(presenter);

        mAppOrderDetailReturnGoodsView.bindPresenter(presenter);
        mAppOrderDetailRefundView.bindPresenter(presenter);

        mAppOrderDetailInfoView.bindPresenter(presenter);
        mAppOrderDetailTimeView.bindPresenter(presenter);
        mAppOrderDetailBottomBtnView.bindPresenter(presenter);
        mAppOrderDetailTakeCodeView.bindPresenter(presenter);
        mAppOrderDetailGoodsView.bindPresenter(presenter);
        mAppOrderDetailPackageView.bindPresenter(presenter);

        // The cast requires the host context to be a FragmentActivity; any other context throws
        // ClassCastException here.
        orderStatusDialog = new OrderStatusDialogFragment((FragmentActivity) getContext());
        OrderStatusManager.registerAllOrderStatusListener(
                mAppOrderDetailDeliverInfoView,
                mAppOrderDetailStatusView,
                mAppOrderDetailAddressView,
                mAppOrderDetailGoodsView,
                mAppOrderDetailInfoView,
                mAppOrderDetailTimeView,
                mAppOrderDetailBottomBtnView,
                mAppOrderDetailTakeCodeView,
                mAppOrderDetailReturnGoodsView,
                mAppOrderDetailPackageView,
                vipOrderDetailPackageShareHintView,
                mAppOrderDetailRefundView,
                orderStatusDialog);
        bottomSheetBehavior = BottomSheetBehavior.from(mAppOrderDetailNestedScrollView);
        // A non-hideable sheet cannot be dragged fully off screen, so the order sections always
        // keep at least the peek height visible.
        bottomSheetBehavior.setHideable(false);

        mAppOrderDetailCoordinatorLayout.setListener(this);
        mAppOrderDetailStatusView.setOrderStatusListener(this);
        mAppOrderDetailSloganView.setImageResource(R.drawable.vip_order_slogan);
    }

    @Override
    public void loadData() {
        // Starts the data flow. The presenter's results come back through the contract callbacks
        // in this class.
        presenter.callOrderStatus();
    }

    @Override
    public void payOverLimitTimeEvent() {
        // Both over-limit events refresh the goods header the same way. They differ only in the
        // firstGoodsOrderOnly value set before the delivery time fetch: false here, true for the
        // count limit.
        mAppOrderDetailGoodsView.updateRecyclerHeader(getString(R.string.vip_goods_view_desc), true, true);
        presenter.firstGoodsOrderOnly = false;
        presenter.getPaymentOrderDeliveryTime();
    }

    @Override
    public void payOverLimitCountEvent() {
        mAppOrderDetailGoodsView.updateRecyclerHeader(getString(R.string.vip_goods_view_desc), true, true);
        presenter.firstGoodsOrderOnly = true;
        presenter.getPaymentOrderDeliveryTime();
    }

    /**
     * 配送人员信息布局
     */
    @Override
    public VipAppOrderDetailDeliverInfoView getDeliverInfoView() {
        return mAppOrderDetailDeliverInfoView;
    }

    @Override
    public VipAppOrderDetailStatusView getStatusView() {
        return mAppOrderDetailStatusView;
    }

    @Override
    public VipAppOrderDetailGoodsView getGoodsView() {
        return mAppOrderDetailGoodsView;
    }

    @Override
    public VipAppOrderDetailReturnGoodsView getReturnGoodsView() {
        return mAppOrderDetailReturnGoodsView;
    }

    @Override
    public VipAppOrderDetailRefundView getRefundView() {
        return mAppOrderDetailRefundView;
    }

    /**
     * The contract calls this the pickup view, and it returns the address section.
     */
    @Override
    public VipAppOrderDetailAddressView getPickupView() {
        return mAppOrderDetailAddressView;
    }

    @Override
    public VipAppOrderDetailTakeCodeView getTakeCodeView() {
        return mAppOrderDetailTakeCodeView;
    }

    @Override
    public VipAppOrderDetailBottomBtnView getBottomBtnView() {
        return mAppOrderDetailBottomBtnView;
    }

    @Override
    public void showSendingLayout() {
        // The map is added only when the cached order is a GoodsOrder that is not a presale order,
        // no map fragment is already tagged in the child manager, and the order has a store.
        OnLineOrder onLineOrder = VipAppOrderDetailModel.getInstance().getOnLineOrder();
        if (!(onLineOrder instanceof GoodsOrder)) {
            return;
        }
        GoodsOrder goodsOrder = (GoodsOrder) onLineOrder;
        if (goodsOrder.isPreSellOrder()) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The tag lookup keeps repeated calls from stacking a second map fragment into the
        // container.
        VipBaiduMapFragment fragment = (VipBaiduMapFragment) fm.findFragmentByTag(VipBaiduMapFragment.class.getSimpleName());
        if (EmptyUtils.isNotEmpty(fragment)) {
            //说明存在一个BaiduMapFragment
            return;
        }
        if (goodsOrder.store == null) {
            return;
        }
        Log.d("CoordinatorLayout", "添加百度地图Fragment");
        // Showing the container changes what onchange measures. For a 1800 px coordinator and a
        // 600 px map, the peek height becomes 1200 and the sheet collapses below the map.
        mMapContainer.setVisibility(View.VISIBLE);
        // Passes the receiver longitude and latitude, the store longitude and latitude, and the
        // store distance, in that order.
        fragment = VipBaiduMapFragment.newInstance(goodsOrder.goodsOrderID,
                goodsOrder.receiverLon,
                goodsOrder.receiverLat,
                goodsOrder.store.lon,
                goodsOrder.store.lat,
                goodsOrder.store.getDistance());
        transaction.replace(R.id.map_container, fragment, VipBaiduMapFragment.class.getSimpleName());
        // commitAllowingStateLoss does not throw if the host state is already saved, but then the
        // transaction may be lost on restore.
        transaction.commitAllowingStateLoss();
        // The listener is attached right after the commit, which runs asynchronously. Courier
        // positions from the map then reach onSendingInfo.
        fragment.setOnSendInfoListener(this);
    }

    @Override
    public void hideSendingLayout() {
        // Only the container is hidden here; the map fragment itself stays in the child manager.
        mMapContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean getIsGoodsOrder() {
        return goodsOrder;
    }

    @Override
    public void showPayDialogFragment() {
        // With no pay listener the request does nothing.
        if (!EmptyUtils.isNotEmpty(payListener)) {
            return;
        }
        // When the goods view reports that the delivery time has not been updated, a delivery time
        // fetch runs instead of the payment.
        if (mAppOrderDetailGoodsView.isNotUpdateDeliveryTime()) {
            presenter.getPaymentOrderDeliveryTime();
        } else {
            payListener.onClickPay();
        }
    }

    @Override
    public void showShareDialog() {
        // A cached, unrecycled image skips the whole restyle and capture.
        if (EmptyUtils.isNotEmpty(shareBitmap) && !shareBitmap.isRecycled()) {
            showShareToFamilyDialog();
            return;
        }

        // Switches the share area into its capture look: the slogan is shown, the take-code and
        // address share parts and the package details are hidden, the goods title is replaced, and
        // white backgrounds are set. leaveShareLook reverses these changes.
        mAppOrderDetailSloganView.setVisibility(View.VISIBLE);
        mAppOrderDetailTakeCodeView.setShareTakeVisibility(View.GONE);
        mAppOrderDetailAddressView.setShareAddressVisibility(View.GONE);
        mAppOrderDetailPackageView.setDetailVisibility(View.GONE);
        mAppOrderDetailGoodsView.setTitle(requireContext().getString(R.string.goods_info));
        mAppOrderDetailAddressView.setBackgroundResource(R.color.color_white);
        mAppOrderDetailGoodsView.setBackgroundResource(R.color.color_white);
        //立即执行时，布局还未完成重新渲染，延迟调整
        mAppOrderDetailSloganView.post(new Runnable() {
            @Override
            public void run() {
                prepareShareBitmap();
            }
        });
    }

    /**
     * Draws the header drawable and the share container into bitmaps on a new thread and stitches
     * them vertically into shareBitmap. It then continues on the main thread to restore the views
     * and open the dialog.
     */
    private void prepareShareBitmap() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                Bitmap shareHead = BitmapUtils.drawable2Bitmap(getAppDrawable(R.drawable.vip_order_top_sharepic));
                Bitmap shareBody = BitmapUtils.getViewGroupBitmap(mAppOrderDetailShareView);
                shareBitmap = BitmapUtils.stitchBitmapVertical(shareHead, shareBody);
                // The emitted 1 only signals completion; the result itself lives in shareBitmap.
                emitter.onNext(1);
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // The host may be gone, or the bindings cleared to null, by the time the
                        // worker finishes. Touching the views then would fail, so both are
                        // checked.
                        if (!isHostAlive()) {
                            return;
                        }
                        if (mAppOrderDetailTakeCodeView == null) {
                            //视图已解绑
                            return;
                        }
                        leaveShareLook();

                        showShareToFamilyDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the views are still restored, but no dialog is shown.
                        if (!isHostAlive() || mAppOrderDetailTakeCodeView == null) {
                            return;
                        }
                        leaveShareLook();
                    }
                });
    }

    /**
     * Undoes the capture look. The goods background is cleared, the share parts are shown again,
     * the slogan is hidden, and the package details return to the visibility the view reports as
     * original.
     */
    private void leaveShareLook() {
        // A resource id of 0 removes the background instead of setting one.
        mAppOrderDetailGoodsView.setBackgroundResource(0);
        mAppOrderDetailTakeCodeView.setShareTakeVisibility(View.VISIBLE);
        mAppOrderDetailAddressView.setShareAddressVisibility(View.VISIBLE);
        mAppOrderDetailSloganView.setVisibility(View.GONE);
        mAppOrderDetailGoodsView.setTitle(getContext().getString(R.string.next_day_arrive));
        mAppOrderDetailPackageView.setDetailVisibility(mAppOrderDetailPackageView.getOriginalVisibility());
    }

    private void showShareToFamilyDialog() {
        // Opens the dialog with the current shareBitmap, so it is called only after the image is
        // built or found cached.
        new ShareToFamilyDialog(getTheActivity(), shareBitmap, ShareDialogFromPage.VIP_ORDER_DETAIL, false, true).show();
    }

    @Override
    public void refreshAppOrder() {
        // The refresh is forwarded to the host, and dropped when no listener is set.
        if (!EmptyUtils.isNotEmpty(payListener)) {
            return;
        }
        payListener.refreshAppOrder();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public boolean isActivityFinished() {
        return getTheActivity().isFinishing();
    }

    @Override
    public VipAppOrderDetailFragment getOrderDetailFragment() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After recycling, showShareDialog's isRecycled check forces a fresh capture on the next
        // share.
        BitmapUtils.recycleBitmap(shareBitmap);//回收分享图片
        // Stops the bottom button view's loop so it does not outlive the views.
        mAppOrderDetailBottomBtnView.removeLoop();
    }

    public void setOnClickPayListener(OnClickPayListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public void onSendingInfo(CarrierPositionEntity entity) {
        mAppOrderDetailDeliverInfoView.setDeliveryInfo(entity);
    }

    /**
     * CoordinatorLayout布局变化回调
     */
    @Override
    public void onchange() {
        // The peek height is the coordinator height minus the map height when the map is visible.
        // For example, 1800 px minus a 600 px map gives a peek of 1200 with the sheet collapsed;
        // with the map gone the peek is 1800 and the sheet expands.
        int coordinatorLayoutHeight = mAppOrderDetailCoordinatorLayout.getHeight();
        if (coordinatorHeight == coordinatorLayoutHeight &&
                mapVisibility == mMapContainer.getVisibility()) {
            //如果高度和VISIBLE都没有发生变化就不进行setPeekHeight
            return;
        }
        int mapHeight;
        if (mMapContainer.getVisibility() == View.VISIBLE) {
            mapHeight = mMapContainer.getHeight();
            mapVisibility = View.VISIBLE;
        } else {
            mapHeight = 0;
            mapVisibility = View.GONE;
        }
        bottomSheetBehavior.setPeekHeight(coordinatorLayoutHeight - mapHeight);
        if (mMapContainer.getVisibility() == View.VISIBLE) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // Only the height is saved here, because mapVisibility was already updated in the branch
        // above.
        coordinatorHeight = coordinatorLayoutHeight;
        Log.d("CoordinatorLayout", "CoordinatorLayout高度变化回调 " + " coordinatorLayoutHeight = " +
                coordinatorLayoutHeight +
                "mMapContainer.getVisibility()" +
                mMapContainer.getVisibility());
    }

    @Override
    public void onDeliveryTimeSelected(DeliveryHourInterval deliveryHourInterval, String time) {
        // Only the interval reaches the presenter; the time string is not used.
        presenter.updatePaymentOrderDeliveryTime(deliveryHourInterval);
    }

    @Override
    public void onOrderStatusShow() {
        orderStatusDialog.show();
    }

    /**
     * Implemented by the host so this fragment can hand off the actual payment and ask for a fresh
     * order load.
     */
    public interface OnClickPayListener {
        void onClickPay();

        void refreshAppOrder();
    }
}
