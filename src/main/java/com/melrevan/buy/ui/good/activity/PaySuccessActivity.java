/*
 * Shows the screen that follows a payment. loadData reads the pay order id and order type from the
 * launching intent and queries the pay-success details over HTTP. A successful reply fills the
 * membership tip, the arrival or pickup section and the overtime-compensation link, then opens one
 * post-payment dialog after 1210 ms. Delivery and in-store pickup orders give the shared bottom
 * button different text, style and action. Separately, when TickView reports that its drawing is
 * complete, playSuccessAnimation moves and shrinks the tick toward the success icon and switches
 * the page to its green header background.
 */
package com.melrevan.buy.ui.good.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.noober.background.drawable.DrawableCreator;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.basic.ui.delegate.DelegateManager;
import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.fresh.provider.FreshPaySuccessGoodsLayout;
import com.melrevan.android.mine.api.widget.vip.VipPrompView;
import com.melrevan.android.orderdetail.OrderDetailPageLauncherManager;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.router.order.OrderNavigator;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.android.ui.text.SuperTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.common.widget.SmallRedPacketView;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.PayModel;
import com.melrevan.buy.model.entity.PaySuccessInfoEntity;
import com.melrevan.buy.portal.content.domain.BannerContent;
import com.melrevan.buy.portal.order.domain.RedEnvelopeInfo;
import com.melrevan.buy.proxybridge.RouteBridge;
import com.melrevan.buy.ui.good.widget.RedEnvelopeDialogFrament;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.message.NotifyDialogFragment;
import com.melrevan.android.fruit.order.pay.success.widget.TickView;
import com.melrevan.vip.ui.order.detail.app.VipAppOrderDetailActivity;
import com.melrevan.buy.utils.EmptyUtils;

/**
 * 支付成功完成页面
 */
public class PaySuccessActivity extends BaseCoreActivity implements View.OnClickListener {

    /**
     * Read from the intent in loadData. The value "50" sends the order button to the VIP order
     * detail; any other value is passed on to the order detail launcher.
     */
    private String orderType;
    private static final String EXTRA_ORDER_PAY_ID = "extra_payOrderID";
    private static final String EXTRA_ORDER_TYPE = "extra_orderType";

    /**
     * Key for queryPaySuccessInfoNew; stays null until loadData has run.
     */
    private String payOrderID;
    @BindView(R.id.rtv_arrive_time)
    SuperTextView tvArriveTime;
    @BindView(R.id.tv_overtime_compensate_protocol)
    TextView overTimeProtocolTv;
    @BindView(R.id.iv_icon_pay_success_hint)
    ImageView ivPackageHint;
    private ImageView ivPaySuccess;
    private TextView tvPaySuccess;
    @BindView(R.id.fl_pay_success_vip_tip)
    VipPrompView flPaySuccessVipTip;
    @BindView(R.id.iv_small_redpacket)
    SmallRedPacketView smallRedPacket;
    @BindView(R.id.fsgl_good_layout)
    FreshPaySuccessGoodsLayout freshPaySuccessGoodsLayout;
    /**
     * Null until the first non-null, non-finishing HTTP reply arrives, so the click handlers must
     * cope with a null value before the data loads.
     */
    private PaySuccessInfoEntity payInfo;

    private TextView tvConfigTip;
    private TextView tvSubtitleContent;
    private TextView tvStoreName;
    private View layoutSearchOrder;
    private LinearLayout layoutContinueLook;
    private TextView tvContinueLook;
    private ImageView ivCallPhone;
    private TickView tickView;
    private View lyTick;
    /**
     * Created anew on each playSuccessAnimation call and started immediately.
     */
    private ValueAnimator tickAnimator;


    TextView tvHeartEnjoyActivateTipMiddle;
    TextView tvHeartEnjoyActivateTipRight;

    /**
     * 带有参数的页面开启方法
     */
    public static void actionStartWithExtra(Context context, String payOrderID, String orderType) {
        // The extras are read back in loadData, so both must be set under these keys for the page
        // to fetch and route correctly.
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra(EXTRA_ORDER_PAY_ID, payOrderID);
        intent.putExtra(EXTRA_ORDER_TYPE, orderType);
        context.startActivity(intent);
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        setEnableTitleBar(true);
    }

    @Override
    protected void attachDelegates(DelegateManager delegateManager) {
        super.attachDelegates(delegateManager);
    }

    @Override
    public void initParams(Intent bundle) {
        super.initParams(bundle);
        // Logs one page-view event each time the intent parameters are handled.
        AnalyticsTracker.getInstance().trackAppViewScreen("2314_支付成功页");
    }

    @Override
    public int bindLayout() {
        return R.layout.act_pay_success;
    }

    @Override
    protected void onTitleBarReady(CommonTitleBar titleBar) {
        super.onTitleBarReady(titleBar);
        titleBar.setTitle(getAppString(R.string.pay_success));
        titleBar.setBackground(AppContextHolder.INSTANCE.getColor(R.color.color_transparent));
        titleBar.setLeftBackDrawble(R.mipmap.fb_p_confirm_order_icon_white_back);
    }

    /**
     * The swipe-back container, whose background is replaced with the green top image when the
     * tick animation ends.
     */
    protected View getRootView() {
        return findViewById(R.id.swipeBackLayout);
    }

    @Override
    public void initView() {
        super.initView();


        tvHeartEnjoyActivateTipMiddle = findViewById(R.id.tv_heart_enjoy_activate_tip_middle);
        tvHeartEnjoyActivateTipRight = findViewById(R.id.tv_heart_enjoy_activate_tip_right);


        layoutSearchOrder = findViewById(R.id.layout_search_order);
        layoutContinueLook = findViewById(R.id.layout_continue_look);
        tvConfigTip = findViewById(R.id.tv_config_tip);
        tvStoreName = findViewById(R.id.tv_store_name);
        ivCallPhone = findViewById(R.id.iv_icon_call_phone);
        tvContinueLook = findViewById(R.id.tv_continue_look);
        tvSubtitleContent = findViewById(R.id.tv_subtitle_content);
        tickView = findViewById(R.id.view_tick);
        lyTick = findViewById(R.id.ly_tick);
        ivPaySuccess = findViewById(R.id.iv_icon_pay_success);
        tvPaySuccess = findViewById(R.id.tv_pay_success);
        // This click only logs an analytics event; it does not navigate.
        findViewById(R.id.cart_bottom_layout).setOnClickListener(v -> AnalyticsTracker.getInstance().trackAppClick("2314_支付成功页&231400005_购物车"));
        flPaySuccessVipTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.getInstance().trackAppClick("2314_支付成功页&231400001_开通百果心享_开通百果心享");
            }
        });
        // Must run after the findViewById lookups above, because it dereferences
        // layoutContinueLook, layoutSearchOrder and tickView.
        bindClickListeners();
    }

    private void bindClickListeners() {
        layoutContinueLook.setOnClickListener(this);
        layoutSearchOrder.setOnClickListener(this);
        overTimeProtocolTv.setOnClickListener(this);
        // Routes TickView progress to onTickPreCentListener, which starts the slide animation once
        // progress reaches exactly 1.0.
        tickView.setTickPreCentUpdateListener(onTickPreCentListener);
    }


    @Override
    public void loadData() {
        payOrderID = getIntent().getStringExtra(EXTRA_ORDER_PAY_ID);
        orderType = getIntent().getStringExtra(EXTRA_ORDER_TYPE);
        // The fetch needs payOrderID, so the extras are read first.
        loadPaySuccessInfo();
    }

    private void loadPaySuccessInfo() {
        PayModel payExecutor = new PayModel(this);
        // A failed request is ignored, so the page keeps its layout defaults and no post-payment
        // dialog appears.
        payExecutor.queryPaySuccessInfoNew(payOrderID, new HttpCallback<PaySuccessInfoEntity>() {
            @Override
            public void onSuccess(PaySuccessInfoEntity data) {
                if (data == null) {
                    return;
                }
                // Stops view binding and dialog display when the reply arrives after the user has
                // already left the page.
                if (isFinishing()) {
                    return;
                }
                // Must be assigned before showPostPayDialog runs, because that method reads
                // adPopInfo and redEnvelopeInfo from this field.
                payInfo = data;
                Logger2.info("PaySuccessActivity", "PayCompleteInfoEntity -->> " + payInfo.toString());

                //加载百果心享部分
                loadVipTip(payInfo);

                //加载订单信息
                bindOrderInfo(payInfo);

                //有广告时展示广告弹框，否则展示红包或通知弹框
                showPostPayDialog();
            }

            @Override
            public void onFail(int code, HttpError error) {

            }
        });

    }

    private void loadVipTip(PaySuccessInfoEntity countInfo) {
        // vipFree goes straight to the tip view, which decides how to render it.
        flPaySuccessVipTip.loadData(countInfo.vipFree);
    }

    /**
     * 绑定订单数据
     */
    private void bindOrderInfo(PaySuccessInfoEntity info) {
        PaySuccessInfoEntity.OrderInfoBean orderInfo = info.orderInfo;
        // With no orderInfo the whole section returns early, so the button text, styles and
        // overtime link keep their layout defaults.
        if (orderInfo == null) {
            return;
        }
        final String storeName = orderInfo.storeName;
        final String title = orderInfo.title;
        final String dispatchTime = orderInfo.dispatchTime;
        final String desc = String.format("%s", orderInfo.desc);
        final String dispatchLevelStr = orderInfo.dispatchLevelStr;
        // Decides only whether the overtime-compensation link is shown at the end of this method.
        final boolean isCommandOrder = orderInfo.isExistReparationActivity();

        setTextOrHide(tvSubtitleContent, title);
        // Delivery and combination orders take this branch; in-store pickup orders take the else
        // branch.
        if (!info.isTakeInStoreOrder()) {
            tvConfigTip.setVisibility(View.GONE);
//          普通配送订单或者是团购的订单
            setTextOrHide(tvStoreName, info.isCombinationOrder() ? desc : dispatchTime);

            // Combination orders show their longer description at 18sp, while other delivery
            // orders show the dispatch time at 24sp.
            tvStoreName.setTextSize(info.isCombinationOrder() ? 18 : 24);
            setTextOrHide(tvArriveTime, dispatchLevelStr);//根据接口的实际数据
            ivPackageHint.setVisibility(View.GONE);
            //按钮的文字及样式
            tvContinueLook.setText("继续逛逛");
            // An outlined pill with a 16dp corner radius, a transparent fill and a 1dp white
            // stroke, used together with white text.
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(AppContextHolder.INSTANCE.dip2px(16f))
                    .setSolidColor(AppContextHolder.INSTANCE.getColor(R.color.color_transparent))
                    .setStrokeWidth(AppContextHolder.INSTANCE.dip2px(1f))
                    .setStrokeColor(AppContextHolder.INSTANCE.getColor(R.color.color_white))
                    .build();
            layoutContinueLook.setBackground(drawable);
            ivCallPhone.setVisibility(View.GONE);
            tvContinueLook.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_white));
        } else {
//                到店自提的门店电话和门店名称
            setTextOrHide(tvConfigTip, desc);
            // The store name and dispatch time go on two lines, so storeName "A" and dispatchTime
            // "B" produce "A\nB".
            StringBuilder tvStoreNameText = new StringBuilder(storeName + "\n");
            tvStoreNameText.append(dispatchTime);
            ivPackageHint.setVisibility(View.VISIBLE);

            //按钮的内容和样式
            tvContinueLook.setText("联系门店");
            // A solid white pill with green text, which sets the pickup button apart from the
            // outlined delivery style.
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(AppContextHolder.INSTANCE.dip2px(16f))
                    .setSolidColor(AppContextHolder.INSTANCE.getColor(R.color.color_white))
                    .build();
            layoutContinueLook.setBackground(drawable);
            tvContinueLook.setTextColor(AppContextHolder.INSTANCE.getColor(R.color.color_28B953));

            ivCallPhone.setVisibility(View.VISIBLE);

            setTextOrHide(tvStoreName, tvStoreNameText.toString());
        }

        if (isCommandOrder) {
            overTimeProtocolTv.setVisibility(View.VISIBLE);
        } else {
            overTimeProtocolTv.setVisibility(View.GONE);
        }

    }

    private void showPostPayDialog() {
        BannerContent adPopInfo = payInfo.adPopInfo;
        RedEnvelopeInfo redEnvelopeInfo = payInfo.redEnvelopeInfo;
        // An ad needs both a non-empty bannerID and a non-empty pic; a red envelope needs a
        // non-empty shareUrl.
        boolean hasAd = adPopInfo != null && !TextUtils.isEmpty(adPopInfo.bannerID) && !TextUtils.isEmpty(adPopInfo.pic);
        boolean hadRedPackage = redEnvelopeInfo != null && !TextUtils.isEmpty(redEnvelopeInfo.shareUrl);
        Logger2.debug("PaySuccessActivity", "hasAd=" + hasAd + ",hadRedPackage=" + hadRedPackage);
        // At most one dialog is opened, in priority order: ad first, then red envelope, then
        // notification. Each is posted with a 1210 ms delay onto smallRedPacket's message queue.
        if (hasAd) {
            smallRedPacket.postDelayed(() -> {
                PaySuccessAdDialogFragment paySuccessAdDialogFragment = PaySuccessAdDialogFragment.newInstance(adPopInfo);
                paySuccessAdDialogFragment.show(this, "activityDialogFragment");
                paySuccessAdDialogFragment.setOnDialogDismissCallBack(() -> {

                });
            }, 1210);
        } else if (hadRedPackage) {
            smallRedPacket.postDelayed(() -> {
                RedEnvelopeDialogFrament envelopeDialogFrament = RedEnvelopeDialogFrament.newInstance(redEnvelopeInfo);
                envelopeDialogFrament.show(this, "RedEnvelopeDialogFrament");
                // After the envelope dialog closes, the small red-packet view becomes visible and
                // is filled with the same envelope data.
                envelopeDialogFrament.setOnDismissListener(() -> {
                    smallRedPacket.setVisibility(View.VISIBLE);
                    smallRedPacket.setData(redEnvelopeInfo);
                });
            }, 1210);
        } else if (!hadRedPackage) {
            // Reached when there is neither a usable ad nor an envelope share URL.
            smallRedPacket.postDelayed(this::prepareShowNotifyDialog, 1210);
        }
    }

    private void prepareShowNotifyDialog() {
        NotifyDialogFragment dialogFragment = new NotifyDialogFragment();
        dialogFragment.show(this, "dialog_notify");
    }

    /**
     * @param textView 控件
     * @param text     展示的文本
     */
    private void setTextOrHide(TextView textView, String text) {
        // Null or empty text hides the view; the text is still assigned either way.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_continue_look://继续逛逛
                // The same button serves both order kinds. Before the data loads, payInfo is null,
                // so a tap goes to the home screen.
                if (payInfo != null && payInfo.isTakeInStoreOrder()) {
                    //到店自提单联系门店
                    callStore(v);
                } else {
                    AnalyticsTracker.getInstance().trackAppClick("2314_支付成功页&231400002_回首页");
                    MainActivity.actionStartWithExtra(this, 0);
                }
                break;
            case R.id.layout_search_order://查询订单
                AnalyticsTracker.getInstance().trackAppClick("2314_支付成功页&231400003_查看订单");
                openOrderAndFinish();
                break;
            case R.id.tv_overtime_compensate_protocol:

                // Opens the overtime-compensation agreement page through the route bridge, passing
                // the source page label.
                RouteBridge.getInstance().parseRouteUrl(PaySuccessActivity.this,
                        H5UrlConfig.getDefault().getOvertimeCompensationCouponAgreementURL(),
                        "付款成功页");

                break;
            default:
                break;
        }
    }


    @AppClickEvent(city = @CityType(1), eventCode = "231400008", eventName = "联系门店",
            screenCode = "2314", screenName = "支付成功页")
    public void callStore(View v) {
        // Relies on payInfo being non-null; onClick calls this only after checking that. A missing
        // orderInfo makes the tap do nothing.
        PaySuccessInfoEntity.OrderInfoBean orderInfo = payInfo.orderInfo;
        if (orderInfo != null) {
            final String storeTel = orderInfo.storeTelephone;
            if (TextUtils.isEmpty(storeTel)) {
                AppToast.I.shortToast("未获取到店家电话号码");
            } else {
                AlertDialogManager alertDialogManager = new AlertDialogManager();
                // The confirm dialog shows the number as its message, and only the right-hand
                // button places the call.
                alertDialogManager.setRightClick(v1 -> {
                    PhoneUtils.openCallPhone(getTheActivity(), storeTel);
                }).showAlert(getTheActivity(),
                        storeTel,
                        AppContextHolder.INSTANCE.getString(R.string.common_cancel),
                        AppContextHolder.INSTANCE.getString(R.string.common_phone_call)
                );
            }
        }
    }

    private void openOrderAndFinish() {
        LocationAddress checkAddress = CityStatusManager.getFruitBizCityStatus().getCityCheckAddress();
        // Without loaded data or orderInfo there is no order number to open, so the order list is
        // shown instead.
        if (EmptyUtils.isEmpty(payInfo) || payInfo.orderInfo == null) {
//            直接可以跳转到订单列表
            openOrderList(checkAddress);

        } else {
            //组合订单直接展示订单列表
            if (payInfo.isCombinationOrder()) {
                openOrderList(checkAddress);

            } else if ("50".equals(orderType)) {
                VipAppOrderDetailActivity.actionStartWithExtra(this, true, payInfo.orderInfo.orderNo, 0);
            } else {
                //此处打开订单中心订单详情
                OrderDetailPageLauncherManager.FruitOrderDetailLauncher.launcherFormPaySuccess(payInfo.orderInfo.orderNo, orderType);
            }
        }
        // Runs on every path, even when openOrderList returned without navigating, so the page
        // always closes.
        finish();
    }

    private void openOrderList(LocationAddress checkAddress) {
        // Without a checked address nothing is opened, and the caller still finishes the page.
        if (checkAddress == null) {
            return;
        }
        // The list is opened with 4 when the checked address is a StoreConfigBean and with 0
        // otherwise.
        OrderNavigator.get().startOrderListActivityBackFruitMine(this, checkAddress instanceof StoreConfigBean ? 4 : 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first, then the app routes to the fruit main screen with
        // argument 2.
        AppRouter.routerFruitMain(getTheActivity(), 2);
    }

    private TickView.OnTickPreCentListener onTickPreCentListener = new TickView.OnTickPreCentListener() {
        @Override
        public void onTickPreCent(float percent) {
            tvPaySuccess.setAlpha((int) percent);
            // Uses an exact float comparison, so the slide animation starts only when TickView
            // reports exactly 1.0f.
            if (percent == 1.0f) {
                playSuccessAnimation();
            }
        }
    };

    /**
     * tick-√ 动画及背景渐变
     */
    private void playSuccessAnimation() {
        final int[] startXY = new int[2];
        int[] endXY = new int[2];
        // Both positions are window coordinates, so the path and the resulting translations share
        // one coordinate space.
        tickView.getLocationInWindow(startXY);
        ivPaySuccess.getLocationInWindow(endXY);
        Logger2.debug("PaySuccessActivity", "[mSlideImageView startXY] = " + startXY[0] + "," + startXY[1]);
        Logger2.debug("PaySuccessActivity", "[mIvPaySuccess endXY] = " + endXY[0] + "," + endXY[1]);

        Path path = new Path();
        path.moveTo(startXY[0], startXY[1]);
        // The path ends at 90% of the icon's y coordinate. For example, a start of (100, 800) and
        // an icon at (300, 400) give a straight line from (100, 800) to (300, 360).
        path.lineTo(endXY[0], endXY[1] * .9f);

        PathMeasure measure = new PathMeasure(path, false);

        // Progress runs from 0 to 1 over 300 ms, after a 300 ms start delay, easing in and out.
        tickAnimator = ValueAnimator.ofFloat(0, 1);
        tickAnimator.setStartDelay(300);
        tickAnimator.setDuration(300);
        tickAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        tickAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                tvPaySuccess.setVisibility(View.GONE);
                // mutate() lets this alpha change stay off other users of the same drawable state.
                // The alpha falls from 255 to 0; at progress 0.5 it is 127.
                lyTick.getBackground().mutate().setAlpha((int) ((1 - progress) * 255));
                // Scale falls from 1 to 0.3 and view alpha from 1 to 0.6; at progress 0.5 the
                // scale is 0.65 and the alpha is 0.8.
                tickView.setScaleX(1 - 0.7f * progress);
                tickView.setScaleY(1 - 0.7f * progress);
                tickView.setAlpha(1 - 0.4f * progress);
                float length = measure.getLength();
                float[] tickPos = new float[2];
                // Gets the point at fraction progress of the path's length. Subtracting the start
                // position turns it into an offset from where the tick was drawn.
                measure.getPosTan(length * progress, tickPos, null);
                tickView.setTranslationX(tickPos[0] - startXY[0]);
                tickView.setTranslationY(tickPos[1] - startXY[1]);
            }
        });
        tickAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the listeners once the animation ends, then leaves the page in its final
                // state: tick area gone, white title, transparent content and green header.
                tickAnimator.removeAllListeners();
                lyTick.setVisibility(View.GONE);
                getPageStateHelper().getCommonTitleBar().hideBottomLine();
                getPageStateHelper().getCommonTitleBar().setTitleColor(R.color.color_ffffff);
                findViewById(R.id.ll_content).setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_transparent));
                findViewById(R.id.layout_top_content).setBackgroundColor(AppContextHolder.INSTANCE.getColor(R.color.color_12B156));
                getRootView().setBackground(AppContextHolder.INSTANCE.getDrawable(R.drawable.op_fru_p_pay_success_top_bg));
            }
        });
        tickAnimator.start();
    }

}
