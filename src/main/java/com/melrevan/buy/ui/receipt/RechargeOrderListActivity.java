/*
 * Lists the user's recharge orders in two pager tabs, tracks which ones are selected, shows a
 * highlighted count-and-total summary, and starts the receipt screen for the selection. Orders are
 * fetched through InvoiceModel on each onResume and onNewIntent. Each result is stored in
 * orderList and handed to one RechargeOrderAdapter, which is created on the first load and only
 * refreshed afterwards. The adapter reports selection changes through selectListener, which
 * replaces selectedOrders and syncs the select-all icon. The select-all controls work the other
 * way: they flip the Boolean kept in the icon's tag and pass the new state to the adapter.
 */
package com.melrevan.buy.ui.receipt;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.model.InvoiceModel;
import com.melrevan.buy.portal.receipt.entity.MergeOrderUnit;
import com.melrevan.buy.portal.receipt.entity.ReceiptCanOpenAmountDetail;
import com.melrevan.buy.portal.receipt.entity.RechargeOrder;
import com.melrevan.buy.portal.receipt.entity.RechargeOrderList;
import com.melrevan.buy.ui.receipt.callback.SelectCallback;
import com.melrevan.buy.ui.receipt.adapter.RechargeOrderAdapter;
import com.melrevan.buy.ui.view.VpRvTwoTabLayout;

import java.util.ArrayList;
import java.util.List;

public class RechargeOrderListActivity extends BaseCoreActivity {
    @BindView(R.id.vptl_activity_recharge_order_list_content)
    VpRvTwoTabLayout contentLayout;
    @BindView(R.id.tv_activity_recharge_order_list_sum)
    TextView selectedSumTv;
    @BindView(R.id.tv_activity_recharge_order_list_sum_btn_layout)
    LinearLayout bottomSumBtnLayout;
    @BindView(R.id.iv_btn_open_receipt_bottom_select_all)
    ImageView selectAllIv;//全选

    /**
     * Page last chosen in the pager. showOrderList re-applies it after every reload so a refresh
     * keeps the user on the same tab. Only page 0 can show the bottom summary bar.
     */
    public int currentIndex = 0;

    private RechargeOrderList orderList;
    private RechargeOrderAdapter orderAdapter;
    /**
     * Starts as an empty list in initParams, then is replaced by the adapter's own list on each
     * onSelect; the summary and openReceipt both read it.
     */
    private List<RechargeOrder> selectedOrders;//选中的订单集合
    /**
     * The count and the amount each need their own span instance, because setting one span object
     * a second time on the same SpannableString moves it rather than adding a second range.
     */
    private ForegroundColorSpan countHighlightSpan;//数量高亮字体
    private ForegroundColorSpan amountHighlightSpan;//金额高亮字体

    @OnClick({R.id.iv_activity_recharge_order_list_back,
            R.id.tv_activity_recharge_order_list_receipt_need_know,
            R.id.iv_btn_open_receipt_bottom_select_all,
            R.id.tv_btn_open_receipt_bottom_select_all,
            R.id.btn_btn_open_receipt_bottom_open_receipt})
    public void dealOnClickEvent(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_activity_recharge_order_list_back:
                this.finish();
                break;
            case R.id.tv_activity_recharge_order_list_receipt_need_know:
                WebViewActivity.actionStart(this,
                        H5UrlConfig.getDefault().getInvoiceInformationURL(),
                        "充值类电子发票页");
                break;
            // The icon and its label share one action. The summary is rebuilt from selectedOrders
            // as it stands once the adapter's selectAll call returns.
            case R.id.iv_btn_open_receipt_bottom_select_all:
            case R.id.tv_btn_open_receipt_bottom_select_all:
                this.toggleSelectAll();
                this.updateSummaryText();
                break;
            case R.id.btn_btn_open_receipt_bottom_open_receipt:
                this.openReceipt();
                break;
            default:
                Logger2.unknownSwitchCase("RechargeOrderListActivity", id);
                break;
        }
    }

    private void openReceipt() {
        // With nothing selected the button does nothing. Otherwise the first selected order
        // supplies the time and order number, and the full selection goes into the amount detail
        // and the merge units.
        if (this.selectedOrders == null || this.selectedOrders.isEmpty()) {
            return;
        } else {
            OpenReceiptActivity.actionStart(this, "MERGE_RECHARGE",
                    this.selectedOrders.get(0).rechargeTime,
                    this.selectedOrders.get(0).rechargeOrderNo,
                    ReceiptCanOpenAmountDetail.createWithRechargeOrderList(this.selectedOrders, this.orderList.content, this.orderList.invoicer),
                    MergeOrderUnit.buildMergeOrderUnitArrayList(this.orderList.channelOrderParentalSn,
                            this.selectedOrders)
            );
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly and consumes the key, so the base class never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        this.countHighlightSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_008c3c));
        this.amountHighlightSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_008c3c));
        // A non-null empty list means the first summary shows a count of 0 and a total formatted
        // from 0, rather than the "0.00" fallback.
        this.selectedOrders = new ArrayList<>();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_recharge_order_list;
    }

    @Override
    public void initView() {
        super.initView();
        // Seeds the select-all state as Boolean false. toggleSelectAll casts and negates this tag,
        // so it must be set before the first click.
        this.selectAllIv.setTag(false);
        this.selectAllIv.setImageResource(R.drawable.btn_shoppingcart_uncheck);
        this.contentLayout.setLeftTopTvText(R.string.wait_open_receipt);
        this.contentLayout.setRightTopTvText(R.string.can_not_open_receipt);
        this.contentLayout.setOnPageChangeCallback(this.pageChangeListener);
        this.updateSummaryText();
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.refreshOrders();
    }

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, RechargeOrderListActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.refreshOrders();
    }

    //--------------- INNER API ---------------

    private ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // After unbind the bound views are null, so a late page callback is ignored.
            if (bottomSumBtnLayout == null) {
                return;
            }
            currentIndex = position;
            // The summary bar shows only on page 0, and only when waitingList holds at least one
            // order.
            if (currentIndex == 0) {
                if (orderList != null && orderList.waitingList != null && !orderList.waitingList.isEmpty()) {
                    bottomSumBtnLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomSumBtnLayout.setVisibility(View.GONE);
                }
            } else {
                bottomSumBtnLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    private SelectCallback<RechargeOrder> selectListener = new SelectCallback<RechargeOrder>() {

        @Override
        public void onSelect(List<RechargeOrder> selectedList, boolean selectAll) {
            // Keeps the adapter's list as is, with no copy; count, total and openReceipt all use
            // this reference.
            selectedOrders = selectedList;
            updateSummaryText();
            // Mirrors the adapter's state into the tag, so the next toggle starts from what the
            // adapter last reported.
            selectAllIv.setTag(selectAll);
            if (selectAll) {
                selectAllIv.setImageResource(R.drawable.btn_shopingcart_checked);
            } else {
                selectAllIv.setImageResource(R.drawable.btn_shoppingcart_uncheck);
            }
        }
    };

    private void toggleSelectAll() {
        if (this.selectAllIv == null) {
            return;
        }
        // Unboxes the tag that initView or onSelect set to a Boolean.
        Boolean oldState = (Boolean) this.selectAllIv.getTag();

        Boolean newState = !oldState;
        this.selectAllIv.setTag(newState);

        this.selectAllIv.setImageResource(newState ? R.drawable.btn_shopingcart_checked : R.drawable.btn_shoppingcart_uncheck);

        // Before the first load there is no adapter, so only the icon flips.
        if (this.orderAdapter != null) {
            this.orderAdapter.selectAll(newState);
        }
    }

    private void updateSummaryText() {
        int count = 0;
        int totalValue = 0;
        String totalValueFmt = "0.00";
        if (this.selectedOrders != null) {
            count = this.selectedOrders.size();
            for (RechargeOrder order : this.selectedOrders) {
                // Null entries add nothing to the total, but count comes from size(), so they are
                // still counted.
                if (order == null) {
                    continue;
                }
                // Amounts are summed as ints and then formatted with two decimals by PriceUtils.
                totalValue += PriceUtils.parseInt(order.rechargeAmount);
            }
            totalValueFmt = PriceUtils.parsePriceStringWithTwoDecimals(totalValue);
        }

        // For example, two orders give "2 个订单,共 " followed by the formatted total and " 元";
        // highlightSummary finds its ranges through these literal characters.
        String sumTxt = String.format("%d 个订单,共 %s 元", count, totalValueFmt);
        this.highlightSummary(sumTxt);
    }

    private void refreshOrders() {
        this.loadOrderList();
    }

    private void loadOrderList() {
        InvoiceModel model = new InvoiceModel(this.getTheActivity());
        model.getRechargeOrderList(new HttpCallback<RechargeOrderList>() {
            @Override
            public void onSuccess(RechargeOrderList result) {
                // The response can arrive after the views are unbound; a null contentLayout means
                // there is nothing left to update.
                if (contentLayout == null) {
                    return;
                }
                orderList = result;
                showOrderList(orderList);
            }

            @Override
            public void onFail(int errCode, HttpError error) {
                if (contentLayout == null) {
                    return;
                }
                // On failure the last loaded list is emptied in place and redrawn. If nothing has
                // loaded yet, a null list reaches showOrderList.
                if (orderList != null) {
                    orderList.clear();
                }
                showOrderList(orderList);
            }
        });
    }

    private void showOrderList(RechargeOrderList orderList) {
        // The first result creates the adapter, attaches it to the pager and registers
        // selectListener once. Later results only swap the data source.
        if (this.orderAdapter == null) {
            this.orderAdapter = new RechargeOrderAdapter(this, orderList);
            this.contentLayout.setContentVpAdapter(this.orderAdapter);
            this.orderAdapter.setOnSelectEvent(selectListener);
        } else {
            this.orderAdapter.updateDataSource(orderList);
        }
        this.contentLayout.setVisibility(View.VISIBLE);
        this.contentLayout.setCurrentItem(this.currentIndex);
    }

    // Highlights the order count and the amount in the summary text
    private void highlightSummary(String sumTxt) {
        if (TextUtils.isEmpty(sumTxt)) {
            return;
        }
        // For "3 个订单,共 12.00 元": 个 is at 2, so the count span covers 0–2 ("3 "). 共 is at 6, giving
        // a start of 7, and 元 is at 14, so the amount span covers " 12.00 ".
        int countIndex = sumTxt.indexOf("个");
        int startAmountIndex = 1 + sumTxt.indexOf("共");
        int endAmountIndex = sumTxt.indexOf("元");

        SpannableString spannable = new SpannableString(sumTxt);
        spannable.setSpan(countHighlightSpan, 0, countIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(amountHighlightSpan, startAmountIndex, endAmountIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.selectedSumTv.setText(spannable);
    }
}
