/*
 * Confirms the details of an electronic invoice and submits the request. onCreateView binds the
 * list view, copies the invoice fields from the arguments and builds the rows shown: a fixed
 * electronic-invoice type row, the title, the tax code only for invoice type "C", and the email.
 * The submit button passes every stored field, plus the merge order list from
 * setMergeOrderUnitArray, to InvoiceModel.openReceiptCreate. On success it posts an event, opens
 * the success screen and finishes the host activity; on failure it shows a toast. The merge list
 * travels outside the arguments, so it must be set on the instance before submitting.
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
import com.melrevan.buy.portal.receipt.entity.MergeOrderUnit;
import com.melrevan.buy.ui.receipt.adapter.OpenReceiptInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票信息确认对话框
 *
 */
public class OpenReceiptInfoDialog extends BaseDialogFragment {
    /**
     * Required: if it is missing or empty, initVar dismisses the dialog.
     */
    private String orderChannel;

    @BindView(R.id.tv_dialog_fragment_open_receipt_info_info_list)
    ListView infoListLv;

    /**
     * Read from arguments whose keys differ from the field names, for example channelOrderSn from
     * "setChannelOrderSn" and email from "buyerEmail".
     */
    private String drawableAmount;
    private String channelOrderSn;
    private String invoiceType;
    private String title;
    private String taxCode;
    private String email;
    /**
     * Not taken from the arguments; it stays null unless setMergeOrderUnitArray was called.
     */
    private List<MergeOrderUnit> mergeOrderUnitList;
    private Unbinder butterKnifeUnbinder;
    private String contactAddress;
    private String contactTel;
    private String openBank;
    private String bankAccount;
    private String remark;
    private String isAuthWxCardBag;

    /**
     * initVar must run before setupAdapter, since the rows read title, taxCode and email from the
     * fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initDialogStyle();
        View view = inflater.inflate(R.layout.dialog_fragment_open_receipt_info, container, false);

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

        butterKnifeUnbinder.unbind();
    }

    @Override
    public String getTitle() {
        return getString(R.string.open_electronic_receipt);
    }

    /**
     * Close dismisses without submitting. Confirm submits and does not dismiss the dialog itself.
     */
    @OnClick({R.id.iv_dialog_fragment_open_receipt_info_close,
            R.id.tv_dialog_fragment_open_receipt_info_confirm_submit})
    public void dealOnClickEvent(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_dialog_fragment_open_receipt_info_close:
                dismiss();
                break;
            case R.id.tv_dialog_fragment_open_receipt_info_confirm_submit:
                submitReceipt();
                break;
            default: {
                Logger2.unknownSwitchCase("OpenReceiptInfoDialog", id);
                break;
            }
        }
    }

    /**
     * Without arguments or a channel, the dialog is dismissed and the remaining fields stay null.
     */
    private void initVar() {
        Bundle arg = getArguments();
        if (arg == null) {
            dismiss();
            return;
        }

        orderChannel = arg.getString("ORDER_CHANNEL");
        if (TextUtils.isEmpty(orderChannel)) {
            dismiss();
            return;
        }
        channelOrderSn = arg.getString("setChannelOrderSn");
        drawableAmount = arg.getString("drawableAmount");
        // 发票类型
        invoiceType = arg.getString("invoiceType");
        title = arg.getString("title");
        taxCode = arg.getString("taxCode");
        email = arg.getString("buyerEmail");
        contactAddress = arg.getString("buyerCompanyAddress");
        contactTel = arg.getString("buyerCompanyPhone");
        openBank = arg.getString("buyerBankName");
        bankAccount = arg.getString("buyerBankAccount");
        remark = arg.getString("remark");
        isAuthWxCardBag = arg.getString("isAuthWxCardBag");
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in the
     * request.
     */
    public void setMergeOrderUnitArray(List<MergeOrderUnit> mergeOrderUnitArray) {
        mergeOrderUnitList = mergeOrderUnitArray;
    }

    private void setupAdapter() {
        OpenReceiptInfoAdapter adapter = new OpenReceiptInfoAdapter(buildItems());
        infoListLv.setAdapter(adapter);
    }

    /**
     * Rows in order are type, title, optional tax code and email. With invoiceType "C" that makes
     * 4 rows; with any other value or null, 3.
     */
    private List<OpenReceiptInfoAdapter.ItemContent> buildItems() {
        List<OpenReceiptInfoAdapter.ItemContent> items = new ArrayList<>();

        items.add(new OpenReceiptInfoAdapter.ItemContent(getString(R.string.receipt_type), "电子发票"));
        items.add(new OpenReceiptInfoAdapter.ItemContent(getString(R.string.receipt_header), title));

        // 发票类型为 C 时显示税号
        if ("C".equals(invoiceType)) {
            items.add(new OpenReceiptInfoAdapter.ItemContent(getString(R.string.tax_code), taxCode));
        }
        items.add(new OpenReceiptInfoAdapter.ItemContent(getString(R.string.electronic_email), email));

        return items;
    }

    /**
     * The request takes positional strings, so the argument order must match openReceiptCreate's
     * parameters.
     */
    private void submitReceipt() {
        new InvoiceModel(getContext()).openReceiptCreate(channelOrderSn, drawableAmount, invoiceType, title, taxCode, email,
                contactAddress, contactTel, openBank, bankAccount, remark, isAuthWxCardBag, orderChannel,
                mergeOrderUnitList, new HttpCallback<Void>() {

                    @Override
                    public void onSuccess(Void data) {

                        // A null list view means the dialog's views are no longer bound, so a late
                        // response is ignored.
                        if (infoListLv == null) {
                            return;
                        }
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }

                        // Sent before the success screen starts and this activity finishes.
                        EventManager.getInstance().sendOpenReceiptSuccess();
                        // Example: channel "MERGE_RECHARGE" with exactly one merged unit opens the
                        // success screen as "O2O_RECHARGE". With two units or a null list, the
                        // channel passes through unchanged.
                        if ("MERGE_RECHARGE".equals(orderChannel)
                                && mergeOrderUnitList != null && mergeOrderUnitList.size() == 1) {
                            // 合并订单只有一个时按 O2O_RECHARGE 处理
                            OpenReceiptSuccessActivity.actionStart(activity, "O2O_RECHARGE", channelOrderSn, null);
                        } else {
                            OpenReceiptSuccessActivity.actionStart(activity, orderChannel, channelOrderSn, null);
                        }

                        // Closes the activity that hosts this dialog once the success screen has
                        // been started.
                        activity.finish();

                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        // Falls back to a fixed failure text when the server message is empty or
                        // null.
                        ToastUtils.showToast(TextUtils.isEmpty(error.getErrorMessage()) ? "开票失败" : error.getErrorMessage());
                    }
                });

    }

}
