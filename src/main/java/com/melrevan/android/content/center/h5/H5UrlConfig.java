/*
 * Holds the latest server H5 config bean in one shared instance and turns each page entry into a
 * URL string. Each instance getter reads the bean and passes the chosen entry to url, which yields
 * "" for any absent value. The two static getters instead join a fixed path onto the H5 base URL
 * from ConfigService and never touch the bean.
 */
package com.melrevan.android.content.center.h5;

import android.text.TextUtils;

import com.melrevan.android.framework.api.config.ConfigService;

/**
 * The H5 page addresses the app opens (agreements, rules, VIP pages...). They come from the
 * server's H5 config (ContentServiceTask); until it arrives, or for a page it lacks, the address
 * is empty.
 */
public class H5UrlConfig {
    /**
     * Single shared instance; a setH5UrlConfigBean call on it affects every later read through
     * getDefault.
     */
    private static final H5UrlConfig DEFAULT = new H5UrlConfig();
    /**
     * Volatile so a bean set on one thread is seen by readers on others; null until the first set,
     * and a later set may put null back.
     */
    private volatile H5UrlConfigBean bean;

    public static H5UrlConfig getDefault() {
        return DEFAULT;
    }

    public void setH5UrlConfigBean(H5UrlConfigBean bean) {
        this.bean = bean;
    }

    /** The online customer-service page, on the H5 host. */
    public static String getUserServiceURL() {
        return h5Page("customerService/index.html");
    }

    /** The electronic-account signing page; the caller appends the account id. */
    public static String getElectronAccountSign() {
        return h5Page("electronAccount/sign.html?bizAccountId=");
    }

    /**
     * These pages hang off the base URL rather than the config bean, so they resolve before the H5
     * config arrives as long as the base is set.
     */
    private static String h5Page(String path) {
        String base = ConfigService.I.getH5BaseUrl();
        // An empty or null base yields "" rather than a bare relative path.
        if (TextUtils.isEmpty(base)) {
            return "";
        }
        // Adds a slash only when the base lacks one: base "host/h5" and base "host/h5/" both give
        // "host/h5/customerService/index.html".
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    private static String url(H5UrlConfigBean.H5UrlBean item) {
        // A null entry and an entry with a null URL both yield ""; an empty URL passes through
        // unchanged.
        return item == null || item.getUrl() == null ? "" : item.getUrl();
    }

    public String getInvoiceInformationURL() {
        // Reads the field once; checking bean and then reading it again could see a different
        // value if another thread sets it between the two.
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getInvoiceInformationURL());
    }

    public String getServiceTermURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getServiceTermURL());
    }

    public String getPrivacyURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getPrivacyURL());
    }

    public String getUserRechargeRegulationURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getUserRechargeRegulationURL());
    }

    public String getOvertimeCompensationCouponAgreementURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getOvertimeCompensationCouponAgreementURL());
    }

    public String getVipMemberServiceURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getVipMemberServiceURL());
    }

    public String getRefundURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getRefundURL());
    }

    public String getPrepaidCardRegulationURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getPrepaidCardRegulationURL());
    }

    public String getInvoiceRegulationURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getInvoiceRegulationURL());
    }

    public String getSdkSharingInformationListURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getSdkSharingInformationListURL());
    }

    public String getRecommendedAlgorithmRegulationURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getRecommendedAlgorithmRegulationURL());
    }

    public String getPersonalInformationListURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getPersonalInformationListURL());
    }

    public String getConventionURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getConventionURL());
    }

    public String getCheckInURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getCheckInURL());
    }

    public String getVipMemberURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getVipMemberURL());
    }

    public String getShanghaiPudongDevelopmentBankAgreementURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getShanghaiPudongDevelopmentBankAgreementURL());
    }

    public String getRenewalsURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getRenewalsURL());
    }

    public String getPreviewPDFURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getPreviewPDFURL());
    }

    public String getMemberWalletAgreementURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getMemberWalletAgreementURL());
    }

    public String getLogoffAgreementURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getLogoffAgreementURL());
    }

    public String getInfoServiceURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getInfoServiceURL());
    }

    public String getElectricAccountAgreementURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getElectricAccountAgreementURL());
    }

    public String getDuesFundsCustodyAgreementURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getDuesFundsCustodyAgreementURL());
    }

    public String getCustomerServiceGuaranteeURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getCustomerServiceGuaranteeURL());
    }

    public String getAboutUsURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getAboutUsURL());
    }

    public String getPrivacyAbstractURL() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getPrivacyAbstractURL());
    }

    /**
     * Same pattern as above, reading the bean's shop privacy entry.
     */
    public String getPrivacyShop() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getPrivacyShopURL());
    }

    public String getPrivacyLogin() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getPrivacyLoginURL());
    }

    public String getPrivacyExtend() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getPrivacyExtendURL());
    }

    /**
     * Returns the bean's VipMemberPrivilege entry; the public name differs from the bean getter's,
     * so trace the value by the bean getter.
     */
    public String getOpenVipPrivilege() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getVipMemberPrivilege());
    }

    /**
     * Reads the bean's member add-service entry, with the same null handling as every getter
     * above.
     */
    public String getMemberAddService() {
        H5UrlConfigBean b = bean;
        return b == null ? "" : url(b.getMemberAddServiceURL());
    }

}
