/*
 * The payment request body, created through Lombok's builder and exposing Lombok getters and
 * setters. toMap converts the request to a Map by serializing it to JSON and parsing the result
 * back. isZeroPay checks whether paymentAmount equals zero.
 */
package com.melrevan.android.pay.center;

import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * 支付请求体
 *
 */
@Builder
@Getter
@Setter
public class PayRequest implements BaseSerializableEntity {
    private transient String mainOrderNo;
    private String parentOrderNo;
    private String tradeNo;
    private transient String paymentAmount;
    private transient String walletAmount;
    private String isNeedVerify;
    private String verifyCode;
    private String phoneNumber;
    private List<PaymentInfo> paymentInfos;
    private BusinessInfo businessInfo;

    /**
     * 是否为集合购下单数据
     */
    private transient boolean isIntegrationOrder;

    public Map<String, Object> toMap() {
        // The JSON round trip yields a raw Map holding whatever fields JsonFactory.I chooses to
        // serialize, with nested objects converted by the same parser.
        String json = JsonFactory.I.toJson(this);
        return JsonFactory.I.fromJson(json, Map.class);
    }

    public boolean isZeroPay() {
        // Throws NumberFormatException on non-numeric text and NullPointerException when
        // paymentAmount is null. compareTo ignores scale, unlike equals, so "0.00" counts as zero.
        return new BigDecimal(getPaymentAmount()).compareTo(BigDecimal.ZERO) == 0;
    }

    @Builder
    public static class PaymentInfo implements BaseSerializableEntity {
        private String paymentChannel;
        private String paymentWay;
        private String paymentAmount;
    }

    @Builder
    public static class BusinessInfo implements BaseSerializableEntity {
        private String subject;
        private String description;
        private String targetUrl;
        private String attach;
        private String merchantNo;
    }
}
