/*
 * Shows a read-only breakdown of how much of a payment can be invoiced, built only from the
 * ReceiptCanOpenAmountDetail and the order channel carried in the launching Intent. actionStart
 * packs both extras, and initParams reads them back and closes the screen if either is missing.
 * initView wires the title bar and list callbacks, then calls updateDetailInfoView. That method
 * picks one of two row layouts by channel, appends the rows to the ReceiptDetailAdapter and writes
 * the styled invoice total into tvReceiptPrice through getReceiptTotalAmount. Nothing is fetched,
 * so loadData stays empty.
 */
package com.melrevan.buy.ui.receipt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.portal.receipt.entity.ReceiptCanOpenAmountDetail;
import com.melrevan.buy.ui.receipt.adapter.CommonReceiptDetailAdapter;
import com.melrevan.buy.ui.receipt.adapter.ReceiptDetailAdapter;
import com.melrevan.buy.ui.receipt.entity.ReceiptFillInfoEntity;
import com.melrevan.buy.ui.receipt.widget.OpenReceiptDetailHintDialog;

import java.util.ArrayList;

public class ReceiptPriceDetailActivity extends BaseCoreActivity {

    /**
     * Currency suffix appended to every amount row and to the styled total; its length also sets
     * the span range in getReceiptTotalAmount.
     */
    @BindString(R.string.rmb)
    String RMB;
    /**
     * Left description of the main-wallet row; the item click callback compares against the same
     * resource string to decide whether to open the recharge order list.
     */
    @BindString(R.string.can_open_recharge_receipt)
    String CAN_OPEN_RECHARGE_RECEIPT;
    @BindView(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.rv_receipt_price_detail_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_receipt_price_detail_total_price)
    TextView tvReceiptPrice;

    /**
     * Source of every displayed value; the update methods return early while it is null.
     */
    private ReceiptCanOpenAmountDetail amountDetail;
    /**
     * Selects the row layout: the two recharge channels get the short recharge list, and any other
     * value gets the order payment breakdown.
     */
    private String orderChannel;

    private ReceiptDetailAdapter adapter;

    /**
     * The extra keys written here must match the ones read back in initParams.
     */
    public static void actionStart(Activity context, ReceiptCanOpenAmountDetail amountDetail, String orderChannel) {
        Intent intent = new Intent(context, ReceiptPriceDetailActivity.class);
        intent.putExtra("ReceiptCanOpenAmountDetail", amountDetail);
        intent.putExtra("ORDER_CHANNEL", orderChannel);
        context.startActivity(intent);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        // finish() only requests closing and later setup can still run, which is why both update
        // methods check amountDetail for null again.
        if (intent == null) {
            finish();
            return;
        }

        amountDetail = intent.getParcelableExtra("ReceiptCanOpenAmountDetail");
        orderChannel = intent.getStringExtra("ORDER_CHANNEL");
        // Both extras are required, and an empty channel string counts as absent.
        if (amountDetail == null || TextUtils.isEmpty(orderChannel)) {
            finish();
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_receipt_price_detail;
    }

    @Override
    public void initView() {
        super.initView();
        commonTitleBar.setCallback(new CommonTitleBar.TitleBarCallback() {
            @Override
            public void onClickOption() {
                super.onClickOption();
                // Opens the invoice information page in a web view under this page title.
                WebViewActivity.actionStart(getTheActivity(),H5UrlConfig.getDefault().getInvoiceInformationURL(),"发票价格详情页面");
            }
        });
        adapter = new ReceiptDetailAdapter(getTheActivity());
        adapter.setOnReceiptDetailItemClickCallback(new CommonReceiptDetailAdapter.OnReceiptDetailItemClickCallback() {

            @Override
            public void onLeftDrawableClick() {

                // Shows the explanatory hint as a custom XPopup dialog with a dimmed background
                // that closes on back press or an outside touch.
                new XPopup.Builder(getTheActivity())
                        .hasShadowBg(true)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(new OpenReceiptDetailHintDialog(getTheActivity())).show();
            }

            @Override
            public void onLeftDescRightDrawableClick(String leftDesc) {
                // Only a row whose left text equals the can-open-recharge-receipt string reacts,
                // so of the rows built here only the main-wallet row leads to the recharge order
                // list.
                if (getString(R.string.can_open_recharge_receipt).equals(leftDesc)) {
                    RechargeOrderListActivity.actionStart(ReceiptPriceDetailActivity.this);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getTheActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Rows are built only after the layout manager and adapter are attached.
        updateDetailInfoView();
    }

    @Override
    public void loadData() {

    }

    public void updateDetailInfoView() {
        // Exact, case-sensitive match; any other channel, such as an unrecognised one, falls
        // through to the order breakdown.
        if ("O2O_RECHARGE".equals(orderChannel) || "MERGE_RECHARGE".equals(orderChannel)) {
            updateDetailInfoViewForRecharge();
        } else {
            updateDetailInfoViewForO2OOffline();
        }
    }

    public void updateDetailInfoViewForO2OOffline() {
        if (amountDetail == null) {
            return;
        }
        ArrayList<ReceiptFillInfoEntity> list = new ArrayList<>();

        // A missing order amount is formatted from "0" instead of being left blank.
        list.add(ReceiptFillInfoEntity.newEntity("订单金额", PriceUtils.parsePriceStringWithTwoDecimals(TextUtils.isEmpty(amountDetail.orderAmount) ? "0" : amountDetail.orderAmount) + RMB));
        // 果币支付
        String gbPayAmount = "0";
        if (!TextUtils.isEmpty(amountDetail.gbPayAmount)) {
            gbPayAmount = amountDetail.gbPayAmount;
        }
        // The coin and wallet rows are added only when their value is not the literal text "0",
        // and an absent value defaults to "0" and is skipped, while the cash row below is always
        // added.
        if (!"0".equals(gbPayAmount)) {
            list.add(ReceiptFillInfoEntity.newEntity("果币支付", "不可开票", "", PriceUtils.parsePriceStringWithTwoDecimals(gbPayAmount) + RMB, false));
        }
        // 主钱包支付
        String walletPayAmount = "0";
        if (!TextUtils.isEmpty(amountDetail.walletPayAmount)) {
            walletPayAmount = amountDetail.walletPayAmount;
        }
        if (!"0".equals(walletPayAmount)) {
            list.add(ReceiptFillInfoEntity.newEntity("主钱包支付", CAN_OPEN_RECHARGE_RECEIPT, R.drawable.icon_12_right_gary, "", PriceUtils.parsePriceStringWithTwoDecimals(walletPayAmount) + RMB, false));

        }
        String cashPayAmount = "0";
        if (!TextUtils.isEmpty(amountDetail.cashPayAmount)) {
            cashPayAmount = amountDetail.cashPayAmount;
        }
        list.add(ReceiptFillInfoEntity.newEntity("现金类支付", R.drawable.icon_question, "", -1, "", PriceUtils.parsePriceStringWithTwoDecimals(cashPayAmount) + RMB, false));

        list.add(ReceiptFillInfoEntity.newEntity("发票内容", TextUtils.isEmpty(amountDetail.content) ? "" : amountDetail.content));
        list.add(ReceiptFillInfoEntity.newEntity("开票方", TextUtils.isEmpty(amountDetail.invoicer) ? "" : amountDetail.invoicer));
        // Unlike the other amounts, an empty drawable amount is passed on as an empty string, so
        // the total can come out empty and the summary text is then cleared below.
        String drawableAmount = PriceUtils.parsePriceStringWithTwoDecimals(TextUtils.isEmpty(amountDetail.drawableAmount) ? "" : amountDetail.drawableAmount);
        list.add(ReceiptFillInfoEntity.newEntity("发票总额", drawableAmount + RMB));

        // Rows arrive in display order: order amount, optional coin and wallet rows, cash,
        // content, invoicer and total.
        adapter.addData(list);
        SpannableStringBuilder builder = getReceiptTotalAmount(drawableAmount);
        if (builder == null) {
            tvReceiptPrice.setText("");
        } else {
            tvReceiptPrice.setText(builder);
        }
    }

    public void updateDetailInfoViewForRecharge() {
        if (amountDetail == null) {
            return;
        }
        ArrayList<ReceiptFillInfoEntity> list = new ArrayList<>();

        // Same pattern as the order breakdown but with only the recharge amount, content, invoicer
        // and total rows; recharge channels show no payment split.
        list.add(ReceiptFillInfoEntity.newEntity("充值金额", PriceUtils.parsePriceStringWithTwoDecimals(TextUtils.isEmpty(amountDetail.orderAmount) ? "0" : amountDetail.orderAmount) + RMB));
        list.add(ReceiptFillInfoEntity.newEntity("发票内容", TextUtils.isEmpty(amountDetail.content) ? "" : amountDetail.content));
        list.add(ReceiptFillInfoEntity.newEntity("开票方", TextUtils.isEmpty(amountDetail.invoicer) ? "" : amountDetail.invoicer));
        String drawableAmount = PriceUtils.parsePriceStringWithTwoDecimals(TextUtils.isEmpty(amountDetail.drawableAmount) ? "" : amountDetail.drawableAmount);
        list.add(ReceiptFillInfoEntity.newEntity("发票总额", drawableAmount + RMB));

        adapter.addData(list);
        SpannableStringBuilder builder = getReceiptTotalAmount(drawableAmount);
        if (builder == null) {
            tvReceiptPrice.setText("");
        } else {
            tvReceiptPrice.setText(builder);
        }
    }

    public SpannableStringBuilder getReceiptTotalAmount(String amount) {

        // Null tells the caller to clear the text view instead of showing a bare currency suffix.
        if (TextUtils.isEmpty(amount)) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(amount + RMB);
        StyleSpan typeFace = new StyleSpan(Typeface.BOLD);
        // The size is in dip because the second argument is true; it is computed by
        // ScreenUtils.px2dp(38) and truncated to int.
        AbsoluteSizeSpan absoluteSize = new AbsoluteSizeSpan((int) ScreenUtils.px2dp(38), true);
        int amountSize = amount.length();
        // Bold covers only the amount characters and the size span only the suffix. For example,
        // "12.50" with a one-character RMB puts bold over 0–5 and the size span over 5–6.
        // EXCLUSIVE_EXCLUSIVE keeps either span from spreading over text inserted at its edges.
        builder.setSpan(typeFace, 0, amountSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(absoluteSize, amountSize, amountSize + RMB.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
