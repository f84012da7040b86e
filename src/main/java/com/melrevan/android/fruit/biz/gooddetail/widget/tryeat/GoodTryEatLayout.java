/*
 * Shows the first tasting report for a good on its detail page. The report is fetched
 * asynchronously by the good's eshop goods id. The view starts hidden and becomes visible only
 * when the request succeeds with at least one report. An empty result or a failed request hides it
 * again. On success, the first report fills the image and text. The whole layout is wired to open
 * that report's detail page, and the "view all" text is wired to open the report list. Both click
 * handlers capture the info passed in and the chosen report.
 */
package com.melrevan.android.fruit.biz.gooddetail.widget.tryeat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.api.ApolloTipsRequest;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodDetailTryEatReportBinding;
import com.melrevan.android.fruit.biz.gooddetail.bean.DmFruitGoodDetailInfo;
import com.melrevan.android.fruit.biz.gooddetail.bean.TryEatReport;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.service.AccountService;
import com.melrevan.android.ui.container.SuperLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试吃报告详情布局
 */
public class GoodTryEatLayout extends SuperLinearLayout {
    private FbLayoutGoodDetailTryEatReportBinding tryEatBinding;

    public GoodTryEatLayout(Context context) {
        this(context, null);
    }

    public GoodTryEatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tryEatBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fb_layout_good_detail_try_eat_report, this, true);
        // The view stays hidden until a request succeeds with data.
        setVisibility(GONE);
    }

    public void showTryEatData(final DmFruitGoodDetailInfo info) {
        // A null info or an empty eshop goods id returns before any request, so the view keeps
        // whatever visibility it had.
        if (info == null || TextUtils.isEmpty(info.getEshopGoodsId())) return;
        new ApolloTipsRequest(getContext()).getGoodsExcellentReport(info.getEshopGoodsId(),
            new HttpCallback<List<TryEatReport>>() {
                @Override public void onSuccess(final List<TryEatReport> data) {
                    // A null or empty list means there is nothing to show, so the section is
                    // hidden.
                    if (data == null || data.isEmpty()) {
                        setVisibility(GONE);
                        return;
                    }
                    setVisibility(VISIBLE);
                    // Only the first report is shown. Any others can be reached only through the
                    // list page.
                    final TryEatReport tryEatReport = data.get(0);

                    // With no picture URLs, the image view is not touched, so it keeps whatever it
                    // displayed before.
                    if (tryEatReport.getPicUrlList() != null && tryEatReport.getPicUrlList().size() > 0) {
                        ImageLoader.I.displayImage(tryEatReport.getPicUrlList().get(0), tryEatBinding.reportImageIv);
                    }

                    tryEatBinding.reportContentTv.setText(tryEatReport.getEvaluateContent());
                    // Each successful load replaces the layout's click listener, so it always
                    // points at the latest report.
                    setOnClickListener(new OnClickListener() {
                        @AppClickEvent(eventCode = "220100017", eventName = "试吃报告", screenCode = "2201",
                            screenName = "商品详情页", city = @CityType(1)) @Override
                        public void onClick(View view) {
                            SensorParams.createGoodInfo(view, info.getGoodsSn(), info.getGoodsName());
                            //跳转至试吃报告详情
                            if (!TextUtils.isEmpty(tryEatReport.getOrderTradeNo())) {
                                AccountService accountService =
                                    ServiceLocator.service(AccountService.class);
                                // This local map shadows the callback's data parameter inside
                                // onClick. It carries only orderTradeNo to the
                                // try_eat_report_detail protocol.
                                Map<String, String> data = new HashMap<>();
                                data.put("orderTradeNo", tryEatReport.getOrderTradeNo());
                                accountService.createUrlByProtocolAndJump(getContext(), "try_eat_report_detail", data);
                            }
                        }
                    });

                    tryEatBinding.viewAllTv.setOnClickListener(new OnClickListener() {
                        @AppClickEvent(eventCode = "220100016", eventName = "查看全部", screenCode = "2201",
                            screenName = "商品详情页", city = @CityType(1)) @Override
                        public void onClick(View view) {
                            SensorParams.createGoodInfo(view, info.getGoodsSn(), info.getGoodsName());
                            AccountService accountService = ServiceLocator.service(AccountService.class);
                            //跳转至试吃报告列表
                            if (!TextUtils.isEmpty(tryEatReport.getAllReportListH5Url())) {
                                accountService.startWebViewActivity(getContext(), tryEatReport.getAllReportListH5Url());
                            } else {
                                accountService.createUrlByProtocolAndJump(getContext(), "try_eat_report_list", null);
                            }
                        }
                    });
                }

                @Override public void onFail(int code, HttpError error) {
                    // A failure hides the section even if an earlier call had made it visible.
                    setVisibility(GONE);
                }
            });
    }
}
