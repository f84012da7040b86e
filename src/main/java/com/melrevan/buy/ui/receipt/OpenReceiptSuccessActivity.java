/*
 * Shows the screen reached after an invoice request succeeds. It keeps the order keys it was
 * started with so its buttons can return home or open the receipt detail. actionStart stores the
 * channel, the channel order number, the goods order id and, optionally, the order type and entry
 * page type as Intent extras under the keys that initParams reads back. initView also opens a
 * notify dialog over the page.
 */
package com.melrevan.buy.ui.receipt;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.message.NotifyDialogFragment;

public class OpenReceiptSuccessActivity extends BaseCoreActivity {

    private String orderChannel;
    private String channelOrderSn;
    private String orderType;
    private int enterPageType;
    private String goodsOrderID;

    /**
     * The short form sets neither ORDER_TYPE nor enter_page_type, so initParams later reads null
     * and 0.
     */
    public static void actionStart(Activity activity, String orderChannel, String setChannelOrderSn, String goodsOrderID) {
        Intent intent = new Intent(activity, OpenReceiptSuccessActivity.class);
        intent.putExtra("ORDER_CHANNEL", orderChannel);
        intent.putExtra("setChannelOrderSn", setChannelOrderSn);
        intent.putExtra("goodsOrderID", goodsOrderID);
        activity.startActivity(intent);
    }

    public static void actionStart(Activity activity, String orderChannel, String setChannelOrderSn, String goodsOrderID, String orderType, int enterPageType) {
        Intent intent = new Intent(activity, OpenReceiptSuccessActivity.class);
        intent.putExtra("ORDER_CHANNEL", orderChannel);
        intent.putExtra("setChannelOrderSn", setChannelOrderSn);
        intent.putExtra("goodsOrderID", goodsOrderID);
        intent.putExtra("ORDER_TYPE", orderType);
        intent.putExtra("enter_page_type", enterPageType);
        activity.startActivity(intent);
    }

    @OnClick({R.id.iv_open_receipt_success_back, R.id.tv_open_receipt_success_receipt_need_know,
            R.id.tv_open_receipt_success_back_to_home, R.id.tv_open_receipt_success_back_to_order})
    public void dealOnClickEvent(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_open_receipt_success_back:
                finish();
                break;

            case R.id.tv_open_receipt_success_receipt_need_know:
                // Opens the invoice information page from the H5 URL config in a web view.
                WebViewActivity.actionStart(OpenReceiptSuccessActivity.this, H5UrlConfig.getDefault().getInvoiceInformationURL(), "开票成功页");
                break;

            case R.id.tv_open_receipt_success_back_to_home:
                // Opens the main activity and then closes this screen.
                MainActivity.actionStartWithExtra(this, 0);
                this.finish();
                break;

            case R.id.tv_open_receipt_success_back_to_order:

                // If either key is missing, there is no order to open, so the button only closes
                // this screen.
                if (TextUtils.isEmpty(orderChannel) || TextUtils.isEmpty(channelOrderSn)) {
                    finish();
                } else {
                    // Order type "50" is looked up by the goods order id instead of the channel order number
                    ReceiptDetailActivity.actionStart(this,orderChannel, TextUtils.equals("50",orderType)?goodsOrderID:channelOrderSn, orderType,enterPageType);
                    finish();
                }

                break;

            default:
                // Logs any id this switch does not handle.
                Logger2.unknownSwitchCase("CoreFragmentActivity", id);
                break;
        }
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);

        // Values are read from getIntent() rather than from the intent parameter, using the same
        // keys that actionStart writes.
        orderChannel = getIntent().getStringExtra("ORDER_CHANNEL");
        channelOrderSn = getIntent().getStringExtra("setChannelOrderSn");
        goodsOrderID = getIntent().getStringExtra("goodsOrderID");
        orderType = getIntent().getStringExtra("ORDER_TYPE");
        enterPageType = getIntent().getIntExtra("enter_page_type", 0);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_open_receipt_success;
    }

    @Override
    public void initView() {
        super.initView();
        // The notify dialog is shown each time initView runs, under the tag "dialog_notify".
        NotifyDialogFragment dialogFragment = new NotifyDialogFragment();
        dialogFragment.show(OpenReceiptSuccessActivity.this, "dialog_notify");
    }

    @Override
    public void loadData() {

    }
}
