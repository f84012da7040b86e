/*
 * Shows a fruit good's detail page and keeps it in step with location and price events. The
 * activity reads the good's identifiers, service and referrer from the launch extras, then
 * registers with the location checker and the price notifier in onCreate. It fetches the detail
 * when either of these calls back, or when retryRequestData runs, as the spec popup does on a good
 * change. Each successful fetch fills every section, sets the spec and service row, and decides
 * whether the unavailable view shows. The spec popup either adds the chosen good to the cart or
 * reloads the page for another good, and onDestroy unregisters both listeners and ends the page
 * timer.
 */
package com.melrevan.android.fruit.biz.gooddetail.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.api.ApolloTipsRequest;
import com.melrevan.android.fruit.biz.apm.ActivityPriceListener;
import com.melrevan.android.fruit.biz.apm.ActivityPriceNotifier;
import com.melrevan.android.fruit.biz.databinding.ActivityGoodsDetailBinding;
import com.melrevan.android.fruit.biz.gooddetail.bean.DmFruitGoodDetailInfo;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopGoodRequest;
import com.melrevan.android.fruit.biz.shopcart.popup.GoodMoreSpecPopup;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.good.api.TakeawayAttr;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.service.router.FreshRouterHelper;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.android.sensor.center.annotations.TrackTimerEnd;
import com.melrevan.android.sensor.center.annotations.TrackTimerStart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商品详情页
 */
public class GoodsDetailActivity extends BaseDataBindingActivity<ActivityGoodsDetailBinding> implements LocationCheckListener2, ActivityPriceListener {

    /**
     * Read from the "goodID" extra, which start never puts, so it is null when launched through
     * start; retryRequestData leaves it unchanged, so it is passed to the request alongside a
     * switched goodSn.
     */
    private String goodId;
    /**
     * 商品编码
     */
    private String goodSn;

    /**
     * 外卖类目
     */
    private String takeawayAttr;

    /**
     * 已选服务
     */
    private DmGoodBaseBean.DmService service;

    /**
     * Falls back to SensorPageValue.NONE in parseIntentValue, so later referrer.getReferrer()
     * calls need no null check.
     */
    private SensorPageValue referrer;

    /**
     * Only the first service of the list travels in the intent; a null or empty list puts no
     * "service" extra, which parseIntentValue then reads as a null service.
     */
    static void start(Context context, String goodSn, List<DmGoodBaseBean.DmService> service,
                             String takeawayAttr, SensorPageValue referrer) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodSn", goodSn);
        if (service != null && service.size() > 0) {
            intent.putExtra("service", service.get(0));
        }
        intent.putExtra("takeawayAttr", takeawayAttr);
        intent.putExtra("referrer", referrer);
        context.startActivity(intent);
    }

    @Override
    public void parseIntentValue(Bundle extras) {
        super.parseIntentValue(extras);
        goodId = extras.getString("goodID");
        goodSn = extras.getString("goodSn");
        // The default only covers a missing or null extra; the next check also maps an empty
        // string, so an extra of "" becomes TakeawayAttr.FRUIT's text.
        takeawayAttr = extras.getString("takeawayAttr", TakeawayAttr.FRUIT.toString());
        takeawayAttr = TextUtils.isEmpty(takeawayAttr)
                ? TakeawayAttr.FRUIT.toString() : takeawayAttr;
        service = (DmGoodBaseBean.DmService) extras.getSerializable("service");
        referrer = (SensorPageValue) extras.getSerializable("referrer");
        if (referrer == null) {
            referrer = SensorPageValue.NONE;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No request is made here; the first detail load waits for onLocationCheckResult or
        // onActivityPriceChange, and both registrations are undone in onDestroy.
        FruitLocationChecker.getInstance().addObserver(this);
        ActivityPriceNotifier.getInstance().subscribe(this, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fb_activity_goods_detail;
    }

    @Override
    @TrackTimerStart
    public void initView() {
        super.initView();
        // Hands this activity to the layout's binding as clickEvent, the object whose public
        // View-taking methods below the layout can call.
        binding.setClickEvent(this);
    }

    @Override
    public void onLocationCheckResult(CheckServiceResult result) {
        // Any location result reloads the detail; the result itself is not read, and the
        // unavailable check later takes the city status from CityStatusManager instead.
        loadGoodDetail();
    }

    private void loadGoodDetail() {
        // Sends the current field values, so retryRequestData must set goodSn, takeawayAttr and
        // service before calling this.
        new ApolloTipsRequest(getTheActivity()).getGoodDetailInfo(goodId, goodSn,takeawayAttr,
                new HttpCallback<DmFruitGoodDetailInfo>() {
                    @Override
                    public void onSuccess(DmFruitGoodDetailInfo data) {
                        // Null data leaves the page as it was, the same as a failed request.
                        if (data != null) {
                            onTrackAppViewScreen(binding.getRoot(), data);
                            binding.topTitleBar.bindScroll(binding.scrollView, binding.bannerView, binding.anchorView, data);
                            binding.scrollView.setVisibility(View.VISIBLE);
                            binding.bannerView.showTopBanner(data.getBannerList());
                            binding.goodBaseInfoView.showGoodBaseInfo(data);
                            binding.goodActInfoView.showGoodActInfo(data);
                            binding.tryEatView.showTryEatData(data);
                            binding.goodInfoView.showDmFruitGoodInfo(data);
                            binding.bottomMenuView.showBottomMenu(referrer, data,binding.bannerView);
                            // showSelectService reads the bean from goodBaseInfoView, so it comes
                            // after showGoodBaseInfo; it shows the service held in the field, set
                            // from the launch intent or by retryRequestData.
                            showSelectService(service);
                            binding.commentView.requestComment(data);

                            // The city status may hold no result; a null result counts as
                            // supporting B2C, so then only an off-shelf good or an empty goodsId
                            // marks the good unavailable.
                            CheckServiceResult checkServiceResult = CityStatusManager.getFruitBizCityStatus().getCheckServiceResult();
                            // Example: a B2C good that is on shelf and has a goodsId, in a city
                            // whose result says B2C is unsupported, shows the unavailable view;
                            // any good whose isB2c is false hides it.
                            if (data.isB2c()
                                    && (data.isDownShelves() || (checkServiceResult != null && !checkServiceResult.isSupportBToCService()) ||
                                    TextUtils.isEmpty(data.getGoodsId()))) {
                                binding.unavailableView.setVisibility(View.VISIBLE);
                            } else {
                                binding.unavailableView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        // 请求失败时不做处理
                    }
                });
    }

    @Override
    public void onActivityPriceChange() {
        loadGoodDetail();
    }

    /**
     * Scrolls the scroll view to its top; the annotation records a click under screen code 2201.
     */
    @AppClickEvent(screenCode = "2201",screenName = "商品详情页",
            eventCode = "220100010",eventName = "顶部",city = @CityType(1))
    public void goToTop(View view) {
        binding.scrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Opens the store selection page; nothing is reloaded here.
     */
    public void onChangeAddress(View view) {
        FreshRouterHelper.get().startFruitSelectStoresActivity(getTheActivity());
    }

    @AppClickEvent(screenCode = "2201",screenName = "商品详情页",
            eventCode = "220100015",eventName = "规格和服务栏",city = @CityType(1))
    public void showSelectSpecPopup(View view) {
        // The popup starts from the bean goodBaseInfoView holds, which reflects the last loaded
        // detail.
        final GoodMoreSpecPopup goodMoreSpecPopup = new GoodMoreSpecPopup(getContext(), binding.goodBaseInfoView.getDmFruitGoodBean(), SensorPageValue.GOOD_DETAIL,
                view) {
            @Override
            protected void applySelection(View view, DmFruitGoodBean dmFruitGoodBean, DmGoodBaseBean.DmService service) {
                // Confirming in the popup adds the chosen bean and service to the cart through the
                // bottom menu, passing the first banner image along with the request.
                ShopGoodRequest shopGoodRequest = ShopGoodRequest.builder()
                        .context(this.getContext())
                        .dmFruitGoodBean(dmFruitGoodBean)
                        .selectSpecsService(service)
                        .build();
                binding.bottomMenuView.addCart(shopGoodRequest, binding.bannerView.getFirstBannerImage());
            }

            @Override
            protected void onGoodChanged(DmFruitGoodBean dmFruitGoodBean) {
                super.onGoodChanged(dmFruitGoodBean);
                // Picking another good in the popup reloads the whole page for that good through
                // retryRequestData.
                retryRequestData(dmFruitGoodBean);
            }
        };

        XPopup.Builder builder = new XPopup.Builder(getContext())
                .isViewMode(false)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        // On every dismissal the row is redrawn from the popup's current service,
                        // which also writes that service into the bean; the service field is not
                        // changed, so the next load shows the field's service again.
                        showSelectService(goodMoreSpecPopup.getCurrSelectService());
                    }
                })
                .dismissOnTouchOutside(true);
        builder.asCustom(goodMoreSpecPopup).show();
    }

    public void retryRequestData(DmFruitGoodBean dmFruitGoodBean) {
        // Example: a bean with goodsSn "B2", an empty takeawayAttr and no selected services sets
        // goodSn to "B2", takeawayAttr to FRUIT's text and service to null, then reloads.
        goodSn = dmFruitGoodBean.getGoodsSn();
        takeawayAttr = TextUtils.isEmpty(dmFruitGoodBean.getTakeawayAttr())
                ? TakeawayAttr.FRUIT.toString() : dmFruitGoodBean.getTakeawayAttr();
        service = CollectionUtils.isEmpty(dmFruitGoodBean.getSelectSpecsServiceList())
                ? null : dmFruitGoodBean.getSelectSpecsServiceList().get(0);
        loadGoodDetail();
    }

    /**
     * The text is the spec description followed by the service. For example, "500g" with service
     * "A" gives "500g A". With no service chosen but services on offer it gives "500g 未选服务". With
     * neither it gives "500g " with a trailing space. The row and its divider are hidden when the
     * good needs no choice. The good then carries the row's service (none with 未选服务), so
     * 加入购物车 adds what the row reads.
     */
    public void showSelectService(DmGoodBaseBean.DmService dmService) {
        DmFruitGoodBean dmFruitGoodBean = binding.goodBaseInfoView.getDmFruitGoodBean();

        if (dmFruitGoodBean.isNeedChoice()) {
            String currSpecServiceText = "";
            if (CollectionUtils.isEmpty(dmService)
                    && !CollectionUtils.isEmpty(dmFruitGoodBean.getServiceList())) {
                currSpecServiceText = "未选服务";
            } else if (!CollectionUtils.isEmpty(dmService)) {
                currSpecServiceText = dmService.getServiceName();
            }
            if (!TextUtils.isEmpty(dmFruitGoodBean.getSpecDesc())) {
                currSpecServiceText = dmFruitGoodBean.getSpecDesc() + " " + currSpecServiceText;
            }
            binding.specServiceText.setText(currSpecServiceText);
            // A new list is built each time, so the bean does not share a list with the caller.
            dmFruitGoodBean.setSelectSpecsServiceList(dmService == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(dmService)));
        }
        // Visibility is set outside the if, so a good without choices hides the row even after an
        // earlier good showed it.
        binding.specServiceLayout.setVisibility(dmFruitGoodBean.isNeedChoice() ? View.VISIBLE : View.GONE);
        binding.specServiceDivider.setVisibility(dmFruitGoodBean.isNeedChoice() ? View.VISIBLE : View.GONE);
    }

    @TrackAppViewScreen(city = @CityType(1),
            value = @ScreenElement(
                    screenCode = "2201",
                    screenName = "商品详情页"
            )
    )
    public void onTrackAppViewScreen(View view, DmFruitGoodDetailInfo dmFruitGoodDetailInfo) {
        // Runs on every successful load, so each reload records another screen view carrying the
        // good's base fields and the referrer.
        if (dmFruitGoodDetailInfo != null) {
            FruitGoodBizHandler.configSensorsGoodsBase(
                    SensorParams.createOrGetEmpty(view),dmFruitGoodDetailInfo)
                    .put("referrer",referrer.getReferrer());
        }
    }

    @TrackTimerEnd(value = @ScreenElement(
            screenCode = "2201",
            screenName = "商品详情页"
    ))
    public void onTrackTimerEnd(View view, DmFruitGoodBean dmFruitGoodBean) {
        // Paired with the TrackTimerStart annotation on initView; only a non-null bean adds its
        // goods sn and name to the view's params.
        if (dmFruitGoodBean != null) {
            SensorParams.createGoodInfo(view, dmFruitGoodBean.getGoodsSn(),
                    dmFruitGoodBean.getGoodsName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner when the page leaves the foreground; the banner's onDestroy follows in
        // onDestroy.
        binding.bannerView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy so the binding and its bean are still reachable;
        // unregistering stops later location or price callbacks from starting requests, and the
        // timer end reads the good shown last.
        binding.bannerView.onDestroy();
        FruitLocationChecker.getInstance().removeObserver(this);
        ActivityPriceNotifier.getInstance().unSubscribe(this);
        onTrackTimerEnd(binding.getRoot(), binding.goodBaseInfoView.getDmFruitGoodBean());
        super.onDestroy();
    }
}
