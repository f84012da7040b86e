/*
 * Member-account requests. Each method hands BaseModel's call its own name, a result class, the
 * callback and any parameters as name-value pairs, and returns nothing itself. Most methods send
 * no parameters; only setAvoidAmount, getGrowthValue and submitLogoff do.
 */
package com.melrevan.buy.model;

import com.melrevan.buy.portal.qrcode.msg.AvoidAmountEntity;
import com.melrevan.buy.portal.fruitGrain.FruitGrainChangeListDetail;
import com.melrevan.buy.model.entity.LogoffReasonEntity;
import com.melrevan.buy.model.entity.LogoffResultEntity;
import com.melrevan.buy.portal.qrcode.msg.MemberCode;
import com.melrevan.buy.ui.user.qrcode.model.MemberKey;
import com.melrevan.buy.portal.privilege.VipPrivilege;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员账户：免密支付额度、会员等级与果粒值、会员码、账号注销
 */
public class AvoidAmountApi extends BaseModel<ApiService> {
    public AvoidAmountApi() {
    }

    public AvoidAmountApi(Context context) {
        super(context);
    }

    public void getAvoidAmount(HttpCallback<AvoidAmountEntity> callback) {
        call("getAvoidAmount", AvoidAmountEntity.class, callback);
    }

    public void setAvoidAmount(String amount, HttpCallback<Void> callback) {
        // amount is a string, so its formatting, such as decimal places, is up to the caller.
        call("setAvoidAmount", Void.class, callback, "amount", amount);
    }

    public void memberlevel(HttpCallback<VipPrivilege> callback) {
        call("memberlevel", VipPrivilege.class, callback);
    }

    public void getGrowthValue(int pageNum, HttpCallback<FruitGrainChangeListDetail> callback) {
        // pageSize is fixed at 20, so pageNum alone moves through the list. pageNum is sent as an
        // int, unlike the string paging in AccountModel.
        call("getGrowthValue", FruitGrainChangeListDetail.class, callback, "pageNum", pageNum, "pageSize", 20);
    }

    public void getMemberCodeKey(HttpCallback<MemberKey> callback) {
        call("getMemberCodeKey", MemberKey.class, callback);
    }

    public void getMemberCode(HttpCallback<MemberCode> callback) {
        call("getMemberCode", MemberCode.class, callback);
    }

    public void getCancellationReasonList(HttpCallback<LogoffReasonEntity> callback) {
        call("getCancellationReasonList", LogoffReasonEntity.class, callback);
    }

    /**
     * isConfirm 为 "N" 时只检查能否注销，"Y" 时提交注销
     */
    public void submitLogoff(String isConfirm, String customerID, String reason, String otherReason,
                             HttpCallback<LogoffResultEntity> callback) {
        // All four values are sent on every call, whatever isConfirm is.
        call("submitLogoff", LogoffResultEntity.class, callback, "isConfirm", isConfirm, "customerID", customerID,
                "reason", reason, "otherReason", otherReason);
    }

    public void deleteAllCollectStore(HttpCallback<Object> callback) {
        // Object.class is the result type, so this method reads no typed result.
        call("deleteAllCollectStore", Object.class, callback);
    }
}
