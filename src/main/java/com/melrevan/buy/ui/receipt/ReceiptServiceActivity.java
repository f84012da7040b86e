/*
 * Hosts the invoice service menu: four rows that open the recharge order list, the pending consume
 * order list, the invoice history and an invoice help web page. A back button, bound through
 * ReceiptServiceActivity_ViewBinding, closes the screen. The screen view and each row click carry
 * tracking annotations with screen code 2418 and their own event codes. actionStart launches the
 * screen and also reports a click event for the entry point on the calling screen.
 */
package com.melrevan.buy.ui.receipt;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.sensor.center.SensorCenter;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.ScreenElement;
import com.melrevan.android.sensor.center.annotations.TrackAppViewScreen;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ReceiptServiceActivity extends BaseCoreActivity {

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_receipt_service;
    }

    /**
     * Tags initView with screen code 2418 for page-view tracking.
     */
    @TrackAppViewScreen(
            @ScreenElement(screenCode = "2418", screenName = "发票服务页")
    )
    @Override
    public void initView() {
        super.initView();
        // Each row listener has its own @AppClickEvent with a distinct event code under the same
        // screen code, so changing a row means updating its annotation too.
        findViewById(R.id.tv_receipt_service_recharge_order_open_receipt).setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(
                    eventCode = "241800001",
                    screenCode = "2418",
                    screenName = "发票服务页",
                    eventName = "充值订单开票")
            @Override
            public void onClick(View v) {

                RechargeOrderListActivity.actionStart(ReceiptServiceActivity.this);
            }
        });
        findViewById(R.id.tv_receipt_service_consume_order_open_receipt).setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(
                    eventCode = "241800002",
                    screenCode = "2418",
                    screenName = "发票服务页",
                    eventName = "消费订单开票")
            @Override
            public void onClick(View v) {
                WaitOpenConsumeOrderListActivity.actionStart(ReceiptServiceActivity.this);
            }
        });
        findViewById(R.id.tv_receipt_service_open_receipt_history).setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(
                    eventCode = "241800003",
                    screenCode = "2418",
                    screenName = "发票服务页",
                    eventName = "开票历史")
            @Override
            public void onClick(View v) {
                OpenReceiptHistoryActivity.actionStart(ReceiptServiceActivity.this);
            }
        });
        findViewById(R.id.tv_receipt_service_open_receipt_help).setOnClickListener(new View.OnClickListener() {
            @AppClickEvent(
                    eventCode = "241800004",
                    screenCode = "2418",
                    screenName = "发票服务页",
                    eventName = "开票帮助")
            @Override
            public void onClick(View v) {

                // Uses the same invoice information URL as the price detail help button, but with
                // a different page title.
                WebViewActivity.actionStart(ReceiptServiceActivity.this,H5UrlConfig.getDefault().getInvoiceInformationURL(),"开具发票页");
            }
        });
    }

    /**
     * Nothing is loaded because the menu is static.
     */
    @Override
    public void loadData() {

    }

    /**
     * Bound by the ViewBinding class, which wraps this method in a debouncing listener.
     */
    @OnClick(R.id.iv_receipt_service_back)
    public void onClick(View view) {
        finish();
    }


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ReceiptServiceActivity.class);
        context.startActivity(intent);
        // The event is sent after startActivity returns and describes the entry element on the
        // screen coded 2400, not this screen.
        Map<String, Object> map = new HashMap<>();
        map.put("screen_code", "2400");
        map.put("screen_name", "我的");
        map.put("element_code", "240000027");
        map.put("element_name", "发票服务");
        SensorCenter.getInstance().get().trackAppClick(map);
    }
}
