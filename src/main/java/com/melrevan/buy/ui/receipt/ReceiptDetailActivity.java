/*
 * Shows the invoice details for one order. The launch extras carry the order channel, order serial
 * number, order type and entry page, and the screen finishes when the channel or serial number is
 * empty. loadData prepares the status arrow and fetches the detail through one of two InvoiceModel
 * calls, chosen by whether an order type was passed. Both callbacks store a ReceiptInfoDetail in
 * receiptDetail and call updateViews, which fills the bound views from it. Click handlers read
 * that same receiptDetail to open the invoice images. The back path uses the entry page type and
 * order type to reopen the screen the user came from before finishing.
 */
package com.melrevan.buy.ui.receipt;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.fruit.project.orderdetail.OrderDetailLauncher;
import com.melrevan.android.fruit.project.orderdetail.b2c.B2CDmOrderDetailActivity;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;
import com.melrevan.android.fruit.project.orderdetail.store.StoreDmOrderDetailActivity;
import com.melrevan.android.router.order.OrderNavigator;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.utils.MaskUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.preview.CommonPhotoViewActivity;
import com.melrevan.buy.model.InvoiceModel;
import com.melrevan.buy.portal.receipt.entity.ReceiptInfoDetail;
import com.melrevan.buy.portal.receipt.entity.ReceiptInfoNewDetail;

/**
 * 发票详情界面
 */
public class ReceiptDetailActivity extends BaseCoreActivity {

    /**
     * Both this row and its text view route clicks to dealOnClickEvent. updateViews hides the row
     * when the status is empty.
     */
    @BindView(R.id.rl_receipt_detail_receipt_status)
    RelativeLayout receiptStatusLayout;
    @BindView(R.id.tv_receipt_detail_receipt_status)
    TextView receiptStatusTv;
    @BindView(R.id.rl_receipt_detail_receipt_header)
    RelativeLayout headerLayout;
    @BindView(R.id.tv_receipt_detail_receipt_header)
    TextView headerTv;
    @BindView(R.id.ll_receipt_detail_duty_number)
    LinearLayout taxCodeLayout;
    @BindView(R.id.tv_receipt_detail_duty_number)
    TextView taxCodeTv;
    @BindView(R.id.tv_receipt_detail_receipt_amount)
    TextView amountTv;
    @BindView(R.id.tv_receipt_detail_apply_time)
    TextView applyTimeTv;
    @BindView(R.id.tv_receipt_detail_remark_desc)
    TextView remarkTv;
    @BindView(R.id.tv_receipt_detail_contact_address)
    TextView contactAddressTv;
    @BindView(R.id.tv_receipt_detail_contact_tel)
    TextView contactTelTv;
    @BindView(R.id.tv_receipt_detail_open_account_bank)
    TextView openAccountBankTv;
    /**
     * Reveal link for the bank name. updateViews shows it only when a bank name exists, and a tap
     * swaps it for openAccountBankTv.
     */
    @BindView(R.id.tv_show_account_bank)
    TextView tvShowAccountBank;
    @BindView(R.id.tv_receipt_detail_bank_account)
    TextView bankAccountTv;
    @BindView(R.id.tv_receipt_detail_electronic_email)
    TextView emailTv;
    @BindView(R.id.ll_receipt_detail_weixin_card_package)
    LinearLayout wxGrandLayout;
    @BindView(R.id.tv_receipt_detail_weixin_card_package)
    TextView wxGrandTv;
    /**
     * Paired with moreContentContentLayout: tapping this row hides it and shows the content, and
     * the put-away view reverses the swap.
     */
    @BindView(R.id.ll_receipt_detail_more_content_click)
    LinearLayout moreContentClickLayout;
    @BindView(R.id.ll_receipt_detail_more_content_content)
    LinearLayout moreContentContentLayout;
    @BindView(R.id.tv_receipt_detail_receipt_content)
    TextView receiptContentTv;
    @BindView(R.id.tv_activity_receipt_detail_order_sum)
    TextView orderSumTv;

    /**
     * Appended after the formatted amount in getReceiptTotalAmount and left uncoloured.
     */
    @BindString(R.string.rmb)
    String RMB;

    /**
     * Sent to both detail requests. Also picks recharge or consumption wording for the order
     * count.
     */
    private String orderChannel;
    private String channelOrderSn;
    /**
     * 0 when the extra is absent, as with the four-argument actionStart, so back navigation adds
     * nothing. 1 and 2 select the return target in returnToSourceOrder.
     */
    private int enterPageType;

    /**
     * Written only by the request callbacks and read by updateViews and the status click. It stays
     * null until the first successful response or until error 82019 arrives.
     */
    private ReceiptInfoDetail receiptDetail;
    /**
     * Given explicit bounds in loadData because setCompoundDrawables draws a drawable at its
     * current bounds, which would otherwise be empty.
     */
    private Drawable arrowDrawable;
    /**
     * Non-empty selects getInvoicedDetail instead of getReceiptDetail, and its value picks the
     * detail screen reopened on back.
     */
    private String orderType;

    @Override
    public void initParams(Intent savedInstanceState) {
        super.initParams(savedInstanceState);
        // The parameter is the launching Intent, not a saved-state bundle; onNewIntent passes the
        // new Intent here too.
        if (savedInstanceState == null) {
            finish();
            return;
        }
        orderChannel = savedInstanceState.getStringExtra("ORDER_CHANNEL");
        channelOrderSn = savedInstanceState.getStringExtra("setChannelOrderSn");
        // Missing extra yields 0, meaning no special return target.
        enterPageType = savedInstanceState.getIntExtra("enter_page_type", 0);
        orderType = savedInstanceState.getStringExtra("setChannelOrderType");
        // Channel and serial number are both needed by every request, so the screen closes without
        // them.
        if (TextUtils.isEmpty(orderChannel) || TextUtils.isEmpty(channelOrderSn)) {
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_receipt_detail;
    }

    @Override
    public void initView() {
        super.initView();

        // Bank name starts behind this link. One tap shows the name and removes the link, and
        // nothing hides the name again.
        tvShowAccountBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAccountBankTv.setVisibility(View.VISIBLE);
                tvShowAccountBank.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void loadData() {
        arrowDrawable = getResources().getDrawable(R.drawable.icon_12_right_gary);
        // Width and height come from the drawable's intrinsic size, so the arrow keeps its natural
        // size next to the status text.
        arrowDrawable.setBounds(0, 0, arrowDrawable.getIntrinsicWidth(), arrowDrawable.getIntrinsicHeight());

        loadReceiptDetail();
    }

    private void loadReceiptDetail() {
        if (TextUtils.isEmpty(channelOrderSn)) {
            finish();
        }
        // No order type means the older endpoint, whose response already is a ReceiptInfoDetail
        // and is used as is.
        if (TextUtils.isEmpty(orderType)) {
            new InvoiceModel(getTheActivity()).getReceiptDetail(channelOrderSn, orderChannel, new HttpCallback<ReceiptInfoDetail>() {
                @Override
                public void onSuccess(ReceiptInfoDetail data) {
                    // A null body or empty amount is replaced by a placeholder: status PROGRESSING
                    // and amount "0". The screen then shows the opening state and a zero total
                    // instead of blank fields.
                    if (data != null && !TextUtils.isEmpty(data.amount)) {
                        receiptDetail = data;
                    } else {
                        receiptDetail = new ReceiptInfoDetail();
                        receiptDetail.status = "PROGRESSING";
                        receiptDetail.amount = "0";
                    }
                    updateViews();
                }

                @Override
                public void onFail(int requestCode, HttpError error) {
                    // Error code 82019 gets the same placeholder as an empty body. Any other
                    // failure only shows a toast and leaves the views untouched.
                    if (error.errorCode == 82019) {
                        receiptDetail = new ReceiptInfoDetail();
                        receiptDetail.status = "PROGRESSING";
                        receiptDetail.amount = "0";
                        updateViews();
                    } else {
                        AppToast.I.shortToast(error.getErrorMessage());
                    }
                }
            });
        } else {
            // Tells the server which entry point asked: ORDER_DETAIL when enterPageType is 1,
            // HISTORY_LIST for 0, 2 or anything else.
            String invoicedFrom = "HISTORY_LIST";
            if (1 == enterPageType) {
                invoicedFrom = "ORDER_DETAIL";
            }

            new InvoiceModel(getTheActivity()).getInvoicedDetail(channelOrderSn,
                    orderChannel,
                    invoicedFrom,
                    orderType,
                    new HttpCallback<ReceiptInfoNewDetail>() {
                @Override
                public void onSuccess(ReceiptInfoNewDetail data) {
                    if (data != null && !TextUtils.isEmpty(data.getAmount())) {
                        // The JSON round trip copies every field whose JSON name matches in both
                        // entity types. The four fields whose names differ are then set by hand
                        // below.
                        String detailData = JsonFactory.I.toJson(data);
                        ReceiptInfoDetail resultData = JsonFactory.I.fromJson(detailData, ReceiptInfoDetail.class);
                        resultData.taxcode = data.getBuyerTaxCode();
                        resultData.title = data.getBuyerInvoiceTitle();
                        // Server status "2" maps to FINISH and every other value to PROGRESSING,
                        // the two states updateViews and the status click understand.
                        resultData.status = "2".equals(data.getStatus()) ? "FINISH" : "PROGRESSING";
                        // Invoice type "1" maps to "P" and anything else to "C". updateViews hides
                        // the tax code row only for "P".
                        resultData.type = "1".equals(data.getInvoiceType()) ? "P" : "C";
                        receiptDetail = resultData;
                    } else {
                        receiptDetail = new ReceiptInfoDetail();
                        receiptDetail.status = "PROGRESSING";
                        receiptDetail.amount = "0";
                    }
                    updateViews();
                }

                @Override
                public void onFail(int requestCode, HttpError error) {
                    AppToast.I.shortToast(error.getErrorMessage());
                }
            });
        }
    }

    public void updateViews() {
        // A null layout means the views were unbound, for example after the screen closed. A
        // callback arriving late then changes nothing.
        if (receiptDetail == null || receiptStatusLayout == null) {
            return;
        }

        if (TextUtils.isEmpty(receiptDetail.status)) {
            receiptStatusLayout.setVisibility(View.GONE);
        } else {
            receiptStatusLayout.setVisibility(View.VISIBLE);

            // Only PROGRESSING shows the opening text without an arrow. Any other non-empty
            // status, such as FINISH, shows the preview text with the arrow.
            if ("PROGRESSING".equals(receiptDetail.status)) {
                receiptStatusTv.setText(getString(R.string.receipt_opening));
                receiptStatusTv.setCompoundDrawables(null, null, null, null);
            } else {
                receiptStatusTv.setText(getString(R.string.previse));
                receiptStatusTv.setCompoundDrawables(null, null, arrowDrawable, null);
            }
        }

        // Any type other than "P", including null, shows the tax code row.
        if ("P".equals(receiptDetail.type)) {
            taxCodeLayout.setVisibility(View.GONE);
        } else {
            taxCodeLayout.setVisibility(View.VISIBLE);
            taxCodeTv.setText(receiptDetail.taxcode);
        }

        // The amount string is formatted to two decimals before getReceiptTotalAmount colours it.
        String parsePrice = PriceUtils.parsePriceStringWithTwoDecimals(receiptDetail.amount);
        amountTv.setText(getReceiptTotalAmount(parsePrice));
        remarkTv.setText(receiptDetail.remark);
        receiptContentTv.setText(receiptDetail.content);
        contactAddressTv.setText(receiptDetail.buyerCompanyAddress);
        // Phone, bank account and email pass through MaskUtils before display; address, bank name
        // and remark are shown as received.
        contactTelTv.setText(MaskUtils.phoneNumberMasking(receiptDetail.buyerCompanyPhone));
        openAccountBankTv.setText(receiptDetail.buyerBankName);
        // The reveal link appears only if there is a bank name to reveal.
        tvShowAccountBank.setVisibility(TextUtils.isEmpty(receiptDetail.buyerBankName) ? View.GONE : View.VISIBLE);
        bankAccountTv.setText(MaskUtils.bankCardMasking(receiptDetail.buyerBankAccount));
        emailTv.setText(MaskUtils.emailMasking(receiptDetail.email));
        applyTimeTv.setText(receiptDetail.applyTime);
        headerTv.setText(receiptDetail.title);

        // An empty merge count is shown as one order. For example, a channel of O2O_RECHARGE with
        // no count reads as one recharge order, while any other channel with count "3" reads as
        // three consumption orders.
        if (TextUtils.isEmpty(receiptDetail.mergeOrderUnitCount)) {
            if (orderChannel.equals("O2O_RECHARGE") || orderChannel.equals("MERGE_RECHARGE")) {
                orderSumTv.setText(String.format("共含%s个充值订单", 1));
            } else {
                orderSumTv.setText(String.format("共含%s个消费订单", 1));
            }
        } else {
            if (orderChannel.equals("O2O_RECHARGE") || orderChannel.equals("MERGE_RECHARGE")) {
                orderSumTv.setText(String.format("共含%s个充值订单", receiptDetail.mergeOrderUnitCount));
            } else {
                orderSumTv.setText(String.format("共含%s个消费订单", receiptDetail.mergeOrderUnitCount));
            }
        }
    }

    /**
     * Returns null for an empty amount, which clears amountTv. For "12.50", the text is "12.50"
     * followed by RMB, and only the first five characters, the number, get the colour.
     */
    public SpannableStringBuilder getReceiptTotalAmount(String totalAmount) {
        if (TextUtils.isEmpty(totalAmount)) {
            return null;
        }

        String wholeString = totalAmount + RMB;

        SpannableStringBuilder style = new SpannableStringBuilder(wholeString);
        // EXCLUSIVE_INCLUSIVE lets text later inserted right after the number take its colour,
        // while text inserted before it stays uncoloured.
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_008c3c)), 0, totalAmount.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    @OnClick({
            R.id.iv_receipt_detail_back,
            R.id.rl_receipt_detail_receipt_status,
            R.id.tv_receipt_detail_receipt_status,
            R.id.ll_receipt_detail_more_content_click,
            R.id.ll_receipt_detail_put_away,
    })
    public void dealOnClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_receipt_detail_back:
                onBackPressed();
                break;
            case R.id.rl_receipt_detail_receipt_status:
            case R.id.tv_receipt_detail_receipt_status:
                // Images open only for a FINISH status with a non-empty picture list. Taps while
                // the status is PROGRESSING, while data is still loading, or when there are no
                // pictures do nothing.
                if (receiptDetail != null && "FINISH".equals(receiptDetail.status)
                        && receiptDetail.picUrlList != null && !receiptDetail.picUrlList.isEmpty()) {
                    CommonPhotoViewActivity.actionStart(getTheActivity(), receiptDetail.picUrlList);
                }
                break;
            case R.id.ll_receipt_detail_more_content_click:
                moreContentClickLayout.setVisibility(View.GONE);
                moreContentContentLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_receipt_detail_put_away:
                moreContentClickLayout.setVisibility(View.VISIBLE);
                moreContentContentLayout.setVisibility(View.GONE);
                break;
            default:
                Logger2.unknownSwitchCase("CoreFragmentActivity", v.getId());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The target screen is started before super.onBackPressed finishes this one, so the user
        // lands on that screen instead of the previous one in the stack.
        returnToSourceOrder();

        super.onBackPressed();
    }

    private void returnToSourceOrder() {
        // 0 is the default when actionStart was called without a page type, and keeps plain back
        // behaviour.
        if (enterPageType == 0) {
            return;
        }

        // From page type 2, the order list is opened with the current order type.
        if (2 == enterPageType) {
            OrderNavigator.get().startOrderListActivityBackFruitMine(this, orderType);
        }

        // From page type 1, only order types "100", "10" and "130" reopen a detail screen, each a
        // different activity. Other or null types fall through to plain back.
        if (1 == enterPageType && orderType != null) {
            switch (orderType) {
                case "100":
                    new OrderDetailLauncher(0).launcher(channelOrderSn, false, StoreDmOrderDetailActivity.class);
                    break;
                case "10":
                    new OrderDetailLauncher(0).launcher(channelOrderSn, false, FruitDmOrderDetailActivity.class);
                    break;
                case "130":
                    new OrderDetailLauncher(0).launcher(channelOrderSn, false, B2CDmOrderDetailActivity.class);

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Fields are refreshed from the new Intent and the detail is requested again. The old
        // receiptDetail stays on screen until the new response replaces it.
        initParams(intent);
        loadData();
    }

    /**
     * Leaves enter_page_type unset, so enterPageType reads 0 and back navigation opens nothing
     * extra.
     */
    public static void actionStart(Context context, String orderChannel, String channelOrderSn, String orderType) {
        Intent intent = new Intent(context, ReceiptDetailActivity.class);
        intent.putExtra("ORDER_CHANNEL", orderChannel);
        intent.putExtra("setChannelOrderSn", channelOrderSn);
        intent.putExtra("setChannelOrderType", orderType);

        context.startActivity(intent);
    }

    /**
     * @param pageType 1 从订单详情过去的 2 从水果商城 我的页面过去的
     */
    public static void actionStart(Context context, String orderChannel, String channelOrderSn, String orderType, int pageType) {
        // Same extras as the shorter overload plus the page type that returnToSourceOrder switches
        // on.
        Intent intent = new Intent(context, ReceiptDetailActivity.class);
        intent.putExtra("ORDER_CHANNEL", orderChannel);
        intent.putExtra("setChannelOrderSn", channelOrderSn);
        intent.putExtra("setChannelOrderType", orderType);
        intent.putExtra("enter_page_type", pageType);

        context.startActivity(intent);
    }
}
