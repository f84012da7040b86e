/*
 * Holds one bank card account read by fastjson from the keys in its annotations, and turns its
 * string codes into display decisions: freeze tip, payment option, quick-pay signing, card tail
 * and bank name. Every check compares strings with literals, and none of them parses numbers.
 */
package com.melrevan.buy.portal.account.domain;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.ConfigValueSource;

import java.io.Serializable;

/*
* 银行卡相关信息
*
* */
public class BizAccount implements ConfigValueSource, Serializable {
    @JSONField(name = "bizAccountId")
    public String bizAccountId;

    @JSONField(name = "cardNo")
    public String cardNo;

    @JSONField(name = "bankName")
    public String bankName;

    @JSONField(name = "bankCode")
    public String bankCode;

    @JSONField(name = "status")
    public String status;

    @JSONField(name = "minRecharge")
    public String minRecharge;

    @JSONField(name = "fastPayment")
    public String fastPayment;

    /**
     * Filled from the JSON key recharge, not maxRecharge.
     */
    @JSONField(name = "recharge")
    public String maxRecharge;

    @JSONField(name = "phoneNum")
    public String phoneNum;

    @JSONField(name = "deposit")
    public String deposit;

    /*
     * 是否展示冻结金额
     * */
    public boolean isShowFreezeTip() {
        // Only the exact strings 0 and 0.00 count as zero; any other non-empty deposit shows the
        // tip.
        if (TextUtils.isEmpty(deposit) || "0".equals(deposit) || "0.00".equals(deposit)) {
            return false;
        }
        return true;
    }

    /*
     * 是否展示Dzzh支付
     * */
    public boolean isShowDzzhPay() {
        // Status codes 1, 4 and 8 enable it; null or any other code gives false.
        if ("1".equals(status) || "4".equals(status) || "8".equals(status)) {
            return true;
        }
        return false;
    }

    /*
     * 是否开通快捷支付
     * */
    public boolean isShowSign() {
        if ("1".equals(fastPayment)) {
            return true;
        }
        return false;
    }

    public String getCardNoLast4No() {
        if (TextUtils.isEmpty(cardNo) || cardNo.length() < 4) {
            return "";
        }

        // For cardNo 12345678 this returns (尾号5678); a cardNo shorter than four characters gives
        // an empty string.
        return "(尾号" + cardNo.substring(cardNo.length() - 4) + ")";
    }

    public String getBankName() {
        if (TextUtils.isEmpty(bankName) || bankName.length() < 0) {
            return "";
        }

        return bankName;
    }
}
