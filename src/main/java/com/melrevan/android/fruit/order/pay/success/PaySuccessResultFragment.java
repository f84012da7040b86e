/*
 * Shows the page that follows a successful payment. initView reads the order number and type from
 * the arguments, wires the red-packet icon and the click handlers, then queries pay-success info
 * for that order. A successful query stores the result in paySuccessInfo, which the handlers read
 * later, and fills the order block, the bottom button and exactly one popup. The texts and the
 * bottom button switch between a store-pickup layout and a delivery layout by isTakeInStoreOrder.
 * When the fly-in animation ends, the goods list fragment is added and the header and page
 * background appear.
 */
package com.melrevan.android.fruit.order.pay.success;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.noober.background.drawable.DrawableCreator;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.router.IntentRouter;
import com.melrevan.android.hybrid.api.H5Navigator;
import com.melrevan.android.router.order.OrderNavigator;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.order.pay.success.api.PayStatusQuery;
import com.melrevan.android.fruit.order.pay.success.bean.PaySuccessInfoBean;
import com.melrevan.android.fruit.order.pay.success.popup.PaySuccessAdPopupView;
import com.melrevan.android.fruit.order.pay.success.popup.PaySuccessOpenNotifyPopupView;
import com.melrevan.android.fruit.order.pay.success.popup.PaySuccessRedPackagePopupView;
import com.melrevan.android.fruit.project.bean.OrderDetailBean;
import com.melrevan.android.fruit.project.bean.RedEnvelopeInfo;
import com.melrevan.android.fruit.project.orderdetail.OrderDetailLauncher;
import com.melrevan.android.good.api.provider.GoodsFragmentProvider;
import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.PaySuccessFragmentPaySuccessResultBinding;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.buy.utils.PhoneUtils;

/**
 * 支付成功页面
 */
public class PaySuccessResultFragment extends BaseDataBindingFragment<PaySuccessFragmentPaySuccessResultBinding> {

    /**
     * Read from the "OrderNo" argument; used both for the pay-success query and for opening the
     * order detail, and stays null when no arguments were passed.
     */
    private String orderNo;
    private String orderType;
    /**
     * Null until the query succeeds, so every click handler that reads it checks for null and
     * falls back to a simpler action.
     */
    private PaySuccessInfoBean paySuccessInfo;

    @Override
    protected int getLayoutResource() {
        return R.layout.op_fru_p_pay_success_fragment_pay_success_result;
    }

    @Override
    protected void initView() {
        super.initView();

        // Without arguments both fields stay null and loadPaySuccessInfo still runs, querying with
        // a null order number.
        if (getArguments() != null) {
            orderNo = getArguments().getString("OrderNo");
            orderType = getArguments().getString("orderType");
        }
        // Listeners are attached before the query starts, so clicks made while the request is in
        // flight take the null-info fallbacks.
        initRedPacket();
        initListener();

        loadPaySuccessInfo();
    }

    private void initRedPacket() {
        String pic = "";
        // The bundled small red-packet icon is used as the placeholder when a remote pic is
        // loaded, and directly when no config or no pic exists.
        if (SystemConfigManager.getSystemConfig() != null) {
            pic = SystemConfigManager.getSystemConfig().getShareActivityFloatingPic();
        }

        if (!TextUtils.isEmpty(pic)) {
            ImageLoader.I.displayImage(pic, binding.ivRedPacket, R.mipmap.op_fru_p_pay_success_icon_red_packet_small);
        } else {
            binding.ivRedPacket.setImageResource(R.mipmap.op_fru_p_pay_success_icon_red_packet_small);
        }

        binding.ivRedPacket.setOnClickListener(new View.OnClickListener() {
            @Override
            @AppClickEvent(city = @CityType(1), screenName = "支付成功页", eventName = "发红包", screenCode = "2314", eventCode = "231400007")
            public void onClick(View v) {
                // Routing needs loaded info with a non-empty share URL; the URL is handed to
                // IntentRouter with the page label as its source, and any missing piece shows a
                // toast instead.
                if (paySuccessInfo != null && paySuccessInfo.getRedEnvelopeInfo() != null && !TextUtils.isEmpty(paySuccessInfo.getRedEnvelopeInfo().getShareUrl())) {
                    IntentRouter routerService = ServiceLocator.service(IntentRouter.class);
                    routerService.parseRouteUrl(getContext(), paySuccessInfo.getRedEnvelopeInfo().getShareUrl(), "付款成功页");
                } else {
                    ToastUtils.showToast("分享内容为空，请稍后再试~");
                }
            }
        });
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft("支付成功");

        getSubTextView().setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_ffffff));
        // The header starts hidden and transparent; the animation-end callback makes it visible
        // again.
        getHeaderLayout().setVisibility(View.INVISIBLE);
        getHeaderLayout().setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_transparent));
        setLeftBackIconRes(R.mipmap.op_fru_p_theme_icon_white_back);
    }

    private void initListener() {
        binding.tvViewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            @AppClickEvent(city = @CityType(1), screenName = "支付成功页", eventName = "查看订单", screenCode = "2314", eventCode = "231400003")
            public void onClick(View v) {
                openOrderDetail();
            }
        });
        binding.layoutBottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen at click time, matching the label bindOrderInfo gave the
                // button: store-pickup orders call the store, everything else, including clicks
                // before the info loads, goes home.
                if (paySuccessInfo != null && paySuccessInfo.isTakeInStoreOrder()) {
                    callStore(v);
                } else {
                    goToHome(v);
                }
            }
        });

        binding.tvReparation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Navigator.get().startHybridWebViewActivity(getTheActivity(), H5UrlConfig.getDefault().getOvertimeCompensationCouponAgreementURL());
            }
        });

        //飞入动画 设置终点view
        binding.flyInAnimView.bindEndPointView(binding.animEndPointView);

        //飞入动画 执行完成回调
        binding.flyInAnimView.setAnimationEndCallBack(
                new Runnable() {
                    @Override
                    public void run() {
                        // Runs once the fly-in animation finishes: only then is the goods list
                        // added, the header shown and the top background drawable applied to the
                        // root view.
                        addFreshGoodsFragment();
                        getHeaderLayout().setVisibility(View.VISIBLE);
                        getRootView().setBackground(AppContextHolder.INSTANCE.getDrawable(R.drawable.op_fru_p_pay_success_top_bg));
                    }
                }
        );
    }

    /**
     * 回首页
     */
    @AppClickEvent(city = @CityType(1), screenName = "支付成功页", eventName = "回首页", screenCode = "2314", eventCode = "231400002")
    private void goToHome(View v) {
        AppRouter.routerFruitMain(getTheActivity());
    }

    /**
     * 联系门店
     */
    @AppClickEvent(city = @CityType(1), screenName = "支付成功页", eventName = "联系门店", screenCode = "2314", eventCode = "231400008")
    private void callStore(View v) {
        // Reached only through the bottom button after its non-null check on paySuccessInfo; a
        // null orderInfo makes the click do nothing.
        final PaySuccessInfoBean.OrderInfoBean orderInfo = paySuccessInfo.getOrderInfo();
        if (orderInfo != null) {
            final String phoneNumber = orderInfo.getStoreTelephone();
            if (TextUtils.isEmpty(phoneNumber)) {
                AppToast.I.shortToast("未获取到店家电话号码");
            } else {
                // The dialog shows the phone number as its message; only the right (call) button
                // has an action, which opens the dialer with that number.
                AlertDialogManager manager = new AlertDialogManager();
                manager.setRightClick(view -> PhoneUtils.openCallPhone(getTheActivity(), phoneNumber));
                manager.showAlert(getTheActivity(), phoneNumber, AppContextHolder.INSTANCE.getString(R.string.common_cancel), AppContextHolder.INSTANCE.getString(R.string.common_phone_call));
            }
        }
    }

    private void loadPaySuccessInfo() {
        new PayStatusQuery(getTheActivity()).queryPaySuccessInfo(orderNo, new HttpCallback<PaySuccessInfoBean>() {
            @Override
            public void onSuccess(PaySuccessInfoBean data) {
                // Stored before binding so that later clicks see the loaded info; the VIP tip, the
                // order block and the popups are then filled in that order.
                paySuccessInfo = data;
                //VIP免费查看权益
                binding.flPaySuccessVipTip.loadData(data.getVipFree());
                bindOrderInfo(data);
                // Called even when bindOrderInfo returned early because orderInfo was null, so a
                // popup still appears.
                showPopups(data);
            }

            // Failure leaves the page in its initial state and paySuccessInfo null, so the
            // handlers keep their fallbacks and no popup is shown.
            @Override
            public void onFail(int code, HttpError error) {
            }
        });
    }

    private void bindOrderInfo(PaySuccessInfoBean data) {
        PaySuccessInfoBean.OrderInfoBean orderInfo = data.getOrderInfo();
        // Without order info the title, times, bottom button and compensation entry keep their
        // layout defaults.
        if (orderInfo == null) {
            return;
        }
        //标题
        binding.tvTitle.setVisibility(TextUtils.isEmpty(orderInfo.getTitle()) ? View.GONE : View.VISIBLE);
        binding.tvTitle.setText(orderInfo.getTitle());

        // Delivery branch: the description line is hidden and the bottom button becomes an
        // outlined "continue shopping" button.
        if (!data.isTakeInStoreOrder()) {
            //非门店自提订单,隐藏描述文案
            binding.tvDesc.setVisibility(View.GONE);
            //合单显示描述,否则显示配送时间
            binding.tvDispatchTime.setVisibility(TextUtils.isEmpty(data.isCombinationOrder() ? orderInfo.getDesc() : orderInfo.getDispatchTime()) ? View.GONE : View.VISIBLE);
            // A combined order shows its description at 18sp; a single order shows its dispatch
            // time at 24sp, and the line hides when the chosen text is empty.
            binding.tvDispatchTime.setText(data.isCombinationOrder() ? orderInfo.getDesc() : orderInfo.getDispatchTime());
            binding.tvDispatchTime.setTextSize(data.isCombinationOrder() ? 18.0F : 24.0F);

            //送货时效
            binding.tvDispatchLevel.setVisibility(TextUtils.isEmpty(orderInfo.getDispatchLevelStr()) ? View.GONE : View.VISIBLE);
            binding.tvDispatchLevel.setText(orderInfo.getDispatchLevelStr());

            binding.layoutStoreOrder.setVisibility(View.GONE);

            //底部按钮
            binding.tvBottomButton.setText("继续逛逛");
            binding.tvBottomButton.setIconNormal(null);
            binding.tvBottomButton.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_white));
            // Transparent fill with a 1dp white stroke and 16dp corners, so the button reads as an
            // outline over the page background.
            Drawable bg = new DrawableCreator.Builder()
                    .setCornersRadius(AppContextHolder.INSTANCE.dip2px(16))
                    .setSolidColor(AppContextHolder.INSTANCE.getColor(R.color.color_transparent))
                    .setStrokeWidth(AppContextHolder.INSTANCE.dip2px(1))
                    .setStrokeColor(AppContextHolder.INSTANCE.getColor(R.color.color_white))
                    .build();
            binding.layoutBottomButton.setBackground(bg);
        } else {
            binding.tvDesc.setVisibility(TextUtils.isEmpty(orderInfo.getDesc()) ? View.GONE : View.VISIBLE);
            binding.tvDesc.setText(orderInfo.getDesc());

            //门店名 取餐时间
            String storeAndTakeTime = TextUtils.isEmpty(orderInfo.getStoreName()) ? orderInfo.getDispatchTime()
                    : String.format("%s\n%s", orderInfo.getStoreName(), orderInfo.getDispatchTime());
            // With store name "S" and time "T" the text is "S\nT"; an empty name leaves just "T",
            // and the line hides only when that result is empty.
            binding.tvDispatchTime.setVisibility(TextUtils.isEmpty(storeAndTakeTime) ? View.GONE : View.VISIBLE);
            binding.tvDispatchTime.setText(storeAndTakeTime);

            binding.layoutStoreOrder.setVisibility(View.VISIBLE);

            //底部按钮
            binding.tvBottomButton.setText("联系门店");
            // Store-pickup button: solid white with 16dp corners, green text and a call icon.
            Drawable bg = new DrawableCreator.Builder()
                    .setCornersRadius(AppContextHolder.INSTANCE.dip2px(16))
                    .setSolidColor(AppContextHolder.INSTANCE.getColor(R.color.color_white))
                    .build();
            binding.layoutBottomButton.setBackground(bg);
            binding.tvBottomButton.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_28B953));
            binding.tvBottomButton.setIconNormal(AppContextHolder.INSTANCE.getDrawable(R.mipmap.op_fru_p_pay_success_icon_pay_success_connect));
        }

        //赔付入口
        binding.tvReparation.setVisibility(orderInfo.isExistReparationActivity() ? View.VISIBLE : View.GONE);
    }

    /**
     * 添加商品列表fragment
     */
    private void addFreshGoodsFragment() {
        // The callback fires after an animation, by which time the activity may be finishing or
        // the fragment detached; commitAllowingStateLoss avoids the exception a plain commit
        // throws after state is saved.
        if (getTheActivity() == null || getTheActivity().isFinishing() || !isAdded()) {
            return;
        }

        Fragment fragment = GoodsFragmentProvider.get().freshPaySuccessGoodsFragment(getTheActivity());
        getChildFragmentManager().beginTransaction()
                .add(R.id.flFreshGoodsLayout, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * 打开订单详情
     */
    private void openOrderDetail() {
        // Fetched up front but only used by the order-list path.
        LocationAddress locationAddress = CityStatusManager.getFruitBizCityStatus().getCityCheckAddress();

        // Without loaded order info, and for combined orders, the order list opens; only a single
        // order with loaded info opens its detail.
        if (paySuccessInfo == null || paySuccessInfo.getOrderInfo() == null) {
            jumpToOrderList(locationAddress);
        } else {
            //合单前往订单列表
            if (paySuccessInfo != null && paySuccessInfo.isCombinationOrder()) {
                jumpToOrderList(locationAddress);
            } else {
                // The detail request is built from the fragment arguments, not from
                // paySuccessInfo, so a null orderNo or orderType is passed through as is.
                OrderDetailBean orderDetailModel = new OrderDetailBean();
                orderDetailModel.setOrderNo(orderNo);
                orderDetailModel.setOrderType(orderType);

                OrderDetailLauncher launcher = new OrderDetailLauncher(4);
                launcher.launcher(orderDetailModel);
            }
        }

        //关闭当前页面
        getTheActivity().finish();
    }

    /**
     * A null address opens nothing, yet the caller still finishes the current page.
     */
    private void jumpToOrderList(LocationAddress locationAddress) {
        if (locationAddress == null) {
            return;
        }

        // The value is 0 unless the address is a StoreConfigBean, in which case it is 4.
        int cityId = 0;
        if (locationAddress instanceof StoreConfigBean) {
            cityId = 4;
        }

        OrderNavigator.get().startOrderListActivityBackFruitMine(getTheActivity(), cityId);
    }

    /**
     * 显示广告弹窗/红包分享弹窗/提示开启推送弹窗
     */
    private void showPopups(PaySuccessInfoBean data) {
        // Exactly one popup is shown, in priority order: advertisement first, then the red-packet
        // share, otherwise the prompt to turn on notifications.
        BannerContent adPopInfo = data.getAdPopInfo();
        RedEnvelopeInfo redEnvelopeInfo = data.getRedEnvelopeInfo();
        // An ad popup needs both a banner id and a picture; either being empty skips it.
        boolean hasAdPopup = adPopInfo != null && !TextUtils.isEmpty(adPopInfo.getBannerID()) && !TextUtils.isEmpty(adPopInfo.getPic());
        boolean hasRedPacket = redEnvelopeInfo != null && !TextUtils.isEmpty(redEnvelopeInfo.getShareUrl());

        if (hasAdPopup) {
            PaySuccessAdPopupView.show(getContext(), adPopInfo);
        } else if (hasRedPacket) {
            // The floating red-packet icon is made visible just before this popup dismisses; this
            // is the only place the fragment changes that icon's visibility.
            PaySuccessRedPackagePopupView.show(getContext(), redEnvelopeInfo, new SimpleCallback() {
                @Override
                public void beforeDismiss(BasePopupView basePopupView) {
                    binding.ivRedPacket.setVisibility(View.VISIBLE);
                }
            });
        } else {
            PaySuccessOpenNotifyPopupView.show(getContext());
        }
    }

}
