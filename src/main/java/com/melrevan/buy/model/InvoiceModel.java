package com.melrevan.buy.model;

import com.melrevan.buy.portal.receipt.entity.ReceiptInfoDetail;
import com.melrevan.buy.portal.receipt.entity.ReceiptInfoNewDetail;

import com.melrevan.buy.ui.receipt.entity.ApplyInvoiceResultEntity;
import com.melrevan.buy.portal.receipt.entity.GrantPageCompleteStatus;
import com.melrevan.buy.portal.receipt.entity.MergeOrderUnit;
import com.melrevan.buy.portal.receipt.entity.MergeOrderUnitEntity;
import com.melrevan.buy.portal.receipt.entity.OpenReceiptHistory;
import com.melrevan.buy.portal.receipt.entity.ReceiptCanOpenAmountNewDetail;
import com.melrevan.buy.portal.receipt.entity.RechargeOrderList;
import com.melrevan.buy.portal.receipt.entity.SearchReceiptHeaderResult;
import com.melrevan.buy.ui.receipt.entity.WaitOpenConsumeOrderEntity;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发票：待开票订单、开票申请、开票历史、抬头搜索、微信卡包授权
 */
public class InvoiceModel extends BaseModel<ApiService> {
    public InvoiceModel() {
    }

    public InvoiceModel(Context context) {
        super(context);
    }

    public void getWaitInvoicedList(String orderType, HttpCallback<List<WaitOpenConsumeOrderEntity>> callback) {
        // listOf builds a List reply type from the element class; orderType is the only parameter
        // and picks which kind of order is listed.
        call("getWaitInvoicedList", listOf(WaitOpenConsumeOrderEntity.class), callback, "orderType", orderType);
    }

    public void fetchInvoiceAmountDetail(String orderType, String orgCode, String channelOrderSn, String goodsOrderID,
                                         HttpCallback<ReceiptCanOpenAmountNewDetail> callback) {
        // All four identifiers are sent even when some are empty, so the endpoint receives
        // goodsOrderID alongside channelOrderSn and can tell the order kinds apart.
        call("fetchInvoiceAmountDetail", ReceiptCanOpenAmountNewDetail.class, callback, "orderType", orderType,
                "orgCode", orgCode, "channelOrderSn", channelOrderSn, "goodsOrderID", goodsOrderID);
    }

    public void applyInvoice(String orderType, String channelOrderSn, String drawableAmount, String invoiceType, String title,
                             String taxCode, String email, String contactAddress, String contactTel, String openBank,
                             String bankAccount, String remark, String isAuthWxCardBag, String orderChannel,
                             List<MergeOrderUnitEntity> mergeOrderUnitList, String goodsOrderID,
                             HttpCallback<ApplyInvoiceResultEntity> callback) {
        // The parameters go out as name/value pairs in this order, and each name must match what
        // the endpoint expects; renaming a key silently drops that value. Unlike
        // openReceiptCreate, this variant also sends orderType and goodsOrderID, takes
        // MergeOrderUnitEntity items, and returns an ApplyInvoiceResultEntity instead of nothing.
        call("applyInvoice", ApplyInvoiceResultEntity.class, callback, "orderType", orderType, "channelOrderSn", channelOrderSn,
                "drawableAmount", drawableAmount, "invoiceType", invoiceType, "title", title, "taxCode", taxCode,
                "email", email, "contactAddress", contactAddress, "contactTel", contactTel, "openBank", openBank,
                "bankAccount", bankAccount, "remark", remark, "isAuthWxCardBag", isAuthWxCardBag,
                "orderChannel", orderChannel, "mergeOrderUnitList", mergeOrderUnitList, "goodsOrderID", goodsOrderID);
    }

    public void openReceiptCreate(String channelOrderSn, String drawableAmount, String invoiceType, String title, String taxCode,
                                  String email, String contactAddress, String contactTel, String openBank, String bankAccount,
                                  String remark, String isAuthWxCardBag, String orderChannel,
                                  List<MergeOrderUnit> mergeOrderUnitList, HttpCallback<Void> callback) {
        // This is the older request shape: there is no orderType or goodsOrderID, the merge units
        // are MergeOrderUnit objects, and Void.class means success carries no payload.
        call("openReceiptCreate", Void.class, callback, "channelOrderSn", channelOrderSn, "drawableAmount", drawableAmount,
                "invoiceType", invoiceType, "title", title, "taxCode", taxCode, "email", email,
                "contactAddress", contactAddress, "contactTel", contactTel, "openBank", openBank,
                "bankAccount", bankAccount, "remark", remark, "isAuthWxCardBag", isAuthWxCardBag,
                "orderChannel", orderChannel, "mergeOrderUnitList", mergeOrderUnitList);
    }

    /** 充值订单的开票历史（开票历史页的“充值订单”页） */
    public void getHistoryList(HttpCallback<OpenReceiptHistory> callback) {
        call("getHistoryList", OpenReceiptHistory.class, callback);
    }

    /** 消费订单的开票历史（开票历史页的“消费订单”页） */
    public void getInvoicedHistoryList(HttpCallback<OpenReceiptHistory> callback) {
        call("getInvoicedHistoryList", OpenReceiptHistory.class, callback);
    }

    public void getRechargeOrderList(HttpCallback<RechargeOrderList> callback) {
        call("getRechargeOrderList", RechargeOrderList.class, callback);
    }

    public void getInvoiceTitleSearch(String keyword, HttpCallback<List<SearchReceiptHeaderResult>> callback) {
        // The keyword is sent as typed; the reply is a List of matching headers, read through
        // listOf.
        call("getInvoiceTitleSearch", listOf(SearchReceiptHeaderResult.class), callback, "keyword", keyword);
    }

    public void getWxAuthUrl(String channelOrderSn, String amount, String orderCreateTime, HttpCallback<String> callback) {
        // Returns the authorisation address as a plain String. The Fetch variant below sends the
        // same three values plus orderType.
        call("getWxAuthUrl", String.class, callback, "channelOrderSn", channelOrderSn, "amount", amount,
                "orderCreateTime", orderCreateTime);
    }

    public void getFetchWxAuthUrl(String channelOrderSn, String amount, String orderCreateTime, String orderType,
                                  HttpCallback<String> callback) {
        // Differs from getWxAuthUrl only by the extra orderType pair, so the order kinds that need
        // orderType should use this one.
        call("getFetchWxAuthUrl", String.class, callback, "channelOrderSn", channelOrderSn, "amount", amount,
                "orderCreateTime", orderCreateTime, "orderType", orderType);
    }

    public void getWxAuthStatus(String channelOrderSn, HttpCallback<GrantPageCompleteStatus> callback) {
        // Uses the same channelOrderSn key as getWxAuthUrl, and the reply is read as a
        // GrantPageCompleteStatus.
        call("getWxAuthStatus", GrantPageCompleteStatus.class, callback, "channelOrderSn", channelOrderSn);
    }

    public void getFetchWxAuthStatus(String channelOrderSn, String orderType, HttpCallback<GrantPageCompleteStatus> callback) {
        // This is the orderType-bearing counterpart of getWxAuthStatus, matching
        // getFetchWxAuthUrl.
        call("getFetchWxAuthStatus", GrantPageCompleteStatus.class, callback, "channelOrderSn", channelOrderSn,
                "orderType", orderType);
    }

    public void getReceiptDetail(String channelOrderSn, String orderChannel, HttpCallback<ReceiptInfoDetail> callback) {
        // Reads the detail as ReceiptInfoDetail; getInvoicedDetail below sends two more keys and
        // reads the richer ReceiptInfoNewDetail.
        call("getReceiptDetail", ReceiptInfoDetail.class, callback, "channelOrderSn", channelOrderSn, "orderChannel", orderChannel);
    }

    public void getInvoicedDetail(String channelOrderSn, String orderChannel, String invoicedFrom, String orderType,
                                  HttpCallback<ReceiptInfoNewDetail> callback) {
        // invoicedFrom and orderType are added to the pairs used by getReceiptDetail.
        call("getInvoicedDetail", ReceiptInfoNewDetail.class, callback, "channelOrderSn", channelOrderSn,
                "orderChannel", orderChannel, "invoicedFrom", invoicedFrom, "orderType", orderType);
    }
}
