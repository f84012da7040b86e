/*
 * Shows a dialog that lists the invoice details passed in its arguments and, on confirm, submits
 * them as an electronic invoice request. onCreateView binds the views, copies the argument Bundle
 * into fields through initVar, and then builds the list rows from those fields and from the merge
 * order list. That list comes from setMergeOrderUnitArray rather than the Bundle, so it has to be
 * set before the view is created if its row is to be decided. On success the dialog fires an
 * event, opens OpenReceiptSuccessActivity and finishes the host activity.
 */
package com.melrevan.buy.ui.receipt;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.buy.R;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.model.InvoiceModel;
import com.melrevan.buy.portal.receipt.entity.MergeOrderUnitEntity;
import com.melrevan.buy.ui.receipt.adapter.OpenReceiptInfoAdapter;
import com.melrevan.buy.ui.receipt.entity.ApplyInvoiceResultEntity;

import java.util.ArrayList;
import java.util.List;

public class OpenReceiptInfoNewDialog extends BaseDialogFragment {

    @BindView(R.id.tv_dialog_fragment_open_receipt_info_info_list)
    ListView infoListLv;
    private Unbinder butterKnifeUnbinder;


    /**
     * Read with a default of 0 and only passed on to the success screen.
     */
    private int enterPageType;
    private String orderType;
    private String orderChannel;//订单渠道编码
    private String channelOrderSn;//渠道订单号
    private String drawableAmount;//可开票金额
    /**
     * Only "C" adds the tax code row; any other value, null included, leaves that row out.
     */
    private String invoiceType;//发票类型（C：企业）
    private String title;//抬头
    private String taxCode;//纳税人识别号
    private String contactAddress;//单位地址
    private String contactTel;//联系方式
    private String openBank;//开户银行
    private String bankAccount;//银行账号
    private String remark;//备注
    private String isAuthWxCardBag;//微信卡包（"0" 表示未设置推送）
    private String email;
    private String goodsOrderID;
    /**
     * This list is never read from the Bundle. It is used both to decide the card package row and
     * in the submit request and its success branch.
     */
    private List<MergeOrderUnitEntity> mergeOrderUnitList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initDialogStyle();
        View view = inflater.inflate(R.layout.dialog_fragment_open_receipt_info, container, false);
        // Binding has to come before setupAdapter, because the binding is what assigns infoListLv.
        butterKnifeUnbinder = ButterKnife.bind(this, view);

        initVar();
        setupAdapter();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        adjustDialogWindow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets infoListLv back to null, and the submit callback uses that to tell that
        // the view is gone.
        butterKnifeUnbinder.unbind();
    }

    @Override
    public String getTitle() {
        return getString(R.string.open_electronic_receipt);
    }

    @OnClick({R.id.iv_dialog_fragment_open_receipt_info_close, R.id.tv_dialog_fragment_open_receipt_info_confirm_submit})
    public void dealOnClickEvent(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_dialog_fragment_open_receipt_info_close:
                dismiss();
                break;

            case R.id.tv_dialog_fragment_open_receipt_info_confirm_submit:
                submitReceipt();
                break;

            default:
                // Logs any id this switch does not handle.
                Logger2.unknownSwitchCase("OpenReceiptInfoDialog", id);
                break;
        }
    }

    private void initVar() {
        final Bundle args = getArguments();
        // dismiss does not stop onCreateView; the adapter is still built, with every field left
        // null.
        if (args == null) {
            dismiss();
            return;
        }

        // The keys "enter_page_type", "ORDER_CHANNEL" and "ORDER_TYPE" match the extras that
        // OpenReceiptSuccessActivity reads.
        enterPageType = args.getInt("enter_page_type", 0);
        orderChannel = args.getString("ORDER_CHANNEL");
        orderType = args.getString("ORDER_TYPE");
        // An empty order type is accepted; only an empty channel closes the dialog.
        if (TextUtils.isEmpty(orderChannel)) {
            dismiss();
            return;
        }

        channelOrderSn = args.getString("setChannelOrderSn");
        drawableAmount = args.getString("drawableAmount");
        invoiceType = args.getString("invoiceType");
        title = args.getString("title");
        taxCode = args.getString("taxCode");
        email = args.getString("buyerEmail");
        contactAddress = args.getString("buyerCompanyAddress");
        contactTel = args.getString("buyerCompanyPhone");
        openBank = args.getString("buyerBankName");
        bankAccount = args.getString("buyerBankAccount");
        remark = args.getString("remark");
        isAuthWxCardBag = args.getString("isAuthWxCardBag");
        goodsOrderID = args.getString("goodsOrderID");
    }

    /**
     * The caller's list reference is stored as it is. It must be set before onCreateView for
     * buildItems to see it.
     */
    public void setMergeOrderUnitArray(List<MergeOrderUnitEntity> list) {
        mergeOrderUnitList = list;
    }

    private void setupAdapter() {
        OpenReceiptInfoAdapter adapter = new OpenReceiptInfoAdapter(buildItems());
        infoListLv.setAdapter(adapter);
    }

    /**
     * Rows go in a fixed order: type, header, tax code (only for "C"), email, card package. For
     * example, invoiceType "C" with one merge unit that holds one order unit gives 5 rows, and
     * another type with a null list gives 3.
     */
    private List<OpenReceiptInfoAdapter.ItemContent> buildItems() {

        final List<OpenReceiptInfoAdapter.ItemContent> items = new ArrayList<>();

        OpenReceiptInfoAdapter.ItemContent typeItem = new OpenReceiptInfoAdapter.ItemContent(getString(R.string.receipt_type), "电子发票");
        items.add(typeItem);

        OpenReceiptInfoAdapter.ItemContent headerItem = new OpenReceiptInfoAdapter.ItemContent(getString(R.string.receipt_header), title);
        items.add(headerItem);

        if ("C".equals(invoiceType)) {
            OpenReceiptInfoAdapter.ItemContent taxCodeItem = new OpenReceiptInfoAdapter.ItemContent(getString(R.string.tax_code), taxCode);
            items.add(taxCodeItem);
        }

        OpenReceiptInfoAdapter.ItemContent emailItem = new OpenReceiptInfoAdapter.ItemContent(getString(R.string.electronic_email), email);
        items.add(emailItem);

        // The card package row is only shown for a single order containing a single order unit
        if (mergeOrderUnitList != null) {
            if (mergeOrderUnitList.size() == 1
                    && mergeOrderUnitList.get(0).getOrderUnitList() != null
                    && mergeOrderUnitList.get(0).getOrderUnitList().size() == 1) {
                // "0" shows the not-set text, and any other value shows the push text.
                OpenReceiptInfoAdapter.ItemContent cardPackageItem = new OpenReceiptInfoAdapter.ItemContent(getString(R.string.weixin_card_package), isAuthWxCardBag.equals("0") ? "未设置推送" : "推送");
                items.add(cardPackageItem);
            }
        }

        return items;
    }

    /**
     * A new InvoiceModel is made for each submit, and every field read in initVar is passed along
     * with the merge list.
     */
    private void submitReceipt() {
        InvoiceModel model = new InvoiceModel(getContext());
        model.applyInvoice(orderType, channelOrderSn, drawableAmount, invoiceType, title, taxCode, email,
                contactAddress, contactTel, openBank, bankAccount, remark, isAuthWxCardBag, orderChannel, mergeOrderUnitList, goodsOrderID,
                new HttpCallback<ApplyInvoiceResultEntity>() {
                    @Override
                    public void onSuccess(ApplyInvoiceResultEntity entity) {

                        // A non-empty failShowMsg counts as a failure even though the call
                        // succeeded: it is shown and the dialog stays open. A null entity goes on
                        // as a success.
                        if (entity != null && !TextUtils.isEmpty(entity.getFailShowMsg())) {
                            ToastUtils.showToast(entity.getFailShowMsg());
                            return;
                        }

                        // A null list view means onDestroyView has already unbound the dialog, so
                        // no navigation follows.
                        if (infoListLv == null) {
                            return;
                        }

                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        EventManager.getInstance().sendOpenReceiptSuccess();

                        // A recharge merge with exactly one unit opens the success screen as
                        // "O2O_RECHARGE" through the shorter actionStart. That screen then gets no
                        // order type and an entry page type of 0.
                        if ("MERGE_RECHARGE".equals(orderChannel)
                                && mergeOrderUnitList.size() == 1) {
                            OpenReceiptSuccessActivity.actionStart(activity, "O2O_RECHARGE", channelOrderSn, goodsOrderID);
                        } else {
                            OpenReceiptSuccessActivity.actionStart(activity,
                                    orderChannel, channelOrderSn, goodsOrderID,orderType, enterPageType);
                        }

                        // This finishes the host activity, not just the dialog.
                        activity.finish();
                    }

                    @Override
                    public void onFail(int errorCode, HttpError error) {
                        // Falls back to a fixed message when the error carries no text.
                        ToastUtils.showToast(TextUtils.isEmpty(error.getErrorMessage()) ? "开票失败" : error.getErrorMessage());
                    }
                });
    }
}
