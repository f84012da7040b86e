/*
 * Holds the links for the app's web pages, one H5UrlBean per page, each pairing a url string with
 * a desc string. Every field starts null, and nothing in the class assigns them except the
 * setters, so a page that is never set has a getter that returns null. The accessors neither check
 * nor copy the nested beans, so callers share the same H5UrlBean instances the holder keeps.
 */
package com.melrevan.android.content.center.h5;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * Implements the same serializable entity type as CredentialEntity, so an instance can be passed
 * wherever that type is expected.
 */
public class H5UrlConfigBean implements BaseSerializableEntity {

    /**
     * All fields share the H5UrlBean type and only their names tell the pages apart, so swapping
     * two assignments still compiles without error.
     */
    private H5UrlBean aboutUsURL;
    private H5UrlBean vipMemberURL;
    private H5UrlBean vipMemberServiceURL;
    private H5UrlBean openVipURL;
    /**
     * vipMemberPrivilege, userInfoBaseMode and childInfoProtection lack the URL suffix the other
     * fields carry, and their accessors keep those exact names.
     */
    private H5UrlBean vipMemberPrivilege;
    private H5UrlBean serviceTermURL;
    private H5UrlBean renewalsURL;
    private H5UrlBean refundURL;
    private H5UrlBean privacyURL;
    private H5UrlBean certificationURL;
    private H5UrlBean checkInURL;
    private H5UrlBean invoiceInformationURL;
    private H5UrlBean logoffAgreementURL;
    private H5UrlBean tryEatIndexURL;
    private H5UrlBean memberWalletAgreementURL;
    private H5UrlBean prepaidCardRegulationURL;
    private H5UrlBean overtimeCompensationCouponAgreementURL;
    private H5UrlBean electricAccountAgreementURL;
    private H5UrlBean shanghaiPudongDevelopmentBankAgreementURL;
    private H5UrlBean duesFundsCustodyAgreementURL;
    private H5UrlBean personalInformationListURL;
    private H5UrlBean tryEatReportURL;
    private H5UrlBean tryEatReportDetailURL;
    private H5UrlBean sdkSharingInformationListURL;
    private H5UrlBean userRechargeRegulationURL;
    private H5UrlBean invoiceRegulationURL;
    private H5UrlBean invitationURL;
    private H5UrlBean evaluationGoodsRegulationURL;
    private H5UrlBean recommendedAlgorithmRegulationURL;
    private H5UrlBean conventionURL;
    private H5UrlBean previewPDFURL;
    private H5UrlBean privacyAbstractURL;
    private H5UrlBean userInfoBaseMode;
    private H5UrlBean childInfoProtection;
    private H5UrlBean privacyLoginURL;
    private H5UrlBean privacyShopURL;
    private H5UrlBean privacyExtendURL;
    private H5UrlBean memberAddServiceURL;
    private H5UrlBean infoServiceURL;
    private H5UrlBean customerServiceGuaranteeURL;

    /**
     * Each getter returns the stored bean as it is; a null result means that page's link was never
     * set.
     */
    public H5UrlBean getCustomerServiceGuaranteeURL() {
        return customerServiceGuaranteeURL;
    }

    public H5UrlBean getInfoServiceURL() {
        return infoServiceURL;
    }

    public H5UrlBean getMemberAddServiceURL() {
        return memberAddServiceURL;
    }

    public H5UrlBean getPrivacyExtendURL() {
        return privacyExtendURL;
    }

    public H5UrlBean getPrivacyShopURL() {
        return privacyShopURL;
    }

    public H5UrlBean getPrivacyLoginURL() {
        return privacyLoginURL;
    }

    /**
     * Named without the URL suffix, to match its field.
     */
    public H5UrlBean getChildInfoProtection() {
        return childInfoProtection;
    }

    /**
     * Also lacks the URL suffix, to match its field.
     */
    public H5UrlBean getUserInfoBaseMode() {
        return userInfoBaseMode;
    }

    public H5UrlBean getPrivacyAbstractURL() {
        return privacyAbstractURL;
    }

    public H5UrlBean getPreviewPDFURL() {
        return previewPDFURL;
    }

    public H5UrlBean getConventionURL() {
        return conventionURL;
    }

    public H5UrlBean getRecommendedAlgorithmRegulationURL() {
        return recommendedAlgorithmRegulationURL;
    }

    public H5UrlBean getEvaluationGoodsRegulationURL() {
        return evaluationGoodsRegulationURL;
    }

    public H5UrlBean getInvitationURL() {
        return invitationURL;
    }

    public H5UrlBean getInvoiceRegulationURL() {
        return invoiceRegulationURL;
    }

    public H5UrlBean getUserRechargeRegulationURL() {
        return userRechargeRegulationURL;
    }

    public H5UrlBean getSdkSharingInformationListURL() {
        return sdkSharingInformationListURL;
    }

    public H5UrlBean getTryEatReportDetailURL() {
        return tryEatReportDetailURL;
    }

    public H5UrlBean getTryEatReportURL() {
        return tryEatReportURL;
    }

    public H5UrlBean getPersonalInformationListURL() {
        return personalInformationListURL;
    }

    public H5UrlBean getDuesFundsCustodyAgreementURL() {
        return duesFundsCustodyAgreementURL;
    }

    public H5UrlBean getShanghaiPudongDevelopmentBankAgreementURL() {
        return shanghaiPudongDevelopmentBankAgreementURL;
    }

    public H5UrlBean getElectricAccountAgreementURL() {
        return electricAccountAgreementURL;
    }

    public H5UrlBean getOvertimeCompensationCouponAgreementURL() {
        return overtimeCompensationCouponAgreementURL;
    }

    public H5UrlBean getPrepaidCardRegulationURL() {
        return prepaidCardRegulationURL;
    }

    public H5UrlBean getMemberWalletAgreementURL() {
        return memberWalletAgreementURL;
    }

    public H5UrlBean getTryEatIndexURL() {
        return tryEatIndexURL;
    }

    public H5UrlBean getLogoffAgreementURL() {
        return logoffAgreementURL;
    }

    public H5UrlBean getInvoiceInformationURL() {
        return invoiceInformationURL;
    }

    public H5UrlBean getCheckInURL() {
        return checkInURL;
    }

    public H5UrlBean getCertificationURL() {
        return certificationURL;
    }

    public H5UrlBean getPrivacyURL() {
        return privacyURL;
    }

    public H5UrlBean getRefundURL() {
        return refundURL;
    }

    public H5UrlBean getServiceTermURL() {
        return serviceTermURL;
    }

    public H5UrlBean getAboutUsURL() {
        return aboutUsURL;
    }

    public H5UrlBean getVipMemberURL() {
        return vipMemberURL;
    }

    public H5UrlBean getVipMemberServiceURL() {
        return vipMemberServiceURL;
    }

    public H5UrlBean getOpenVipURL() {
        return openVipURL;
    }

    /**
     * Named without the URL suffix, to match its field.
     */
    public H5UrlBean getVipMemberPrivilege() {
        return vipMemberPrivilege;
    }

    public H5UrlBean getRenewalsURL() {
        return renewalsURL;
    }

    /**
     * Setters accept null and overwrite the stored bean without merging, so setting a page
     * replaces its url and its desc at once.
     */
    public void setAboutUsURL(H5UrlBean aboutUsURL) {
        this.aboutUsURL = aboutUsURL;
    }

    public void setCertificationURL(H5UrlBean certificationURL) {
        this.certificationURL = certificationURL;
    }

    public void setCheckInURL(H5UrlBean checkInURL) {
        this.checkInURL = checkInURL;
    }

    /**
     * Keeps the field's name without the URL suffix, like its getter.
     */
    public void setChildInfoProtection(H5UrlBean childInfoProtection) {
        this.childInfoProtection = childInfoProtection;
    }

    public void setMemberAddServiceURL(H5UrlBean memberAddServiceURL) {
        this.memberAddServiceURL = memberAddServiceURL;
    }

    public void setConventionURL(H5UrlBean conventionURL) {
        this.conventionURL = conventionURL;
    }

    public void setCustomerServiceGuaranteeURL(H5UrlBean customerServiceGuaranteeURL) {
        this.customerServiceGuaranteeURL = customerServiceGuaranteeURL;
    }

    public void setDuesFundsCustodyAgreementURL(H5UrlBean duesFundsCustodyAgreementURL) {
        this.duesFundsCustodyAgreementURL = duesFundsCustodyAgreementURL;
    }

    public void setElectricAccountAgreementURL(H5UrlBean electricAccountAgreementURL) {
        this.electricAccountAgreementURL = electricAccountAgreementURL;
    }

    public void setEvaluationGoodsRegulationURL(H5UrlBean evaluationGoodsRegulationURL) {
        this.evaluationGoodsRegulationURL = evaluationGoodsRegulationURL;
    }

    public void setInfoServiceURL(H5UrlBean infoServiceURL) {
        this.infoServiceURL = infoServiceURL;
    }

    public void setInvitationURL(H5UrlBean invitationURL) {
        this.invitationURL = invitationURL;
    }

    public void setInvoiceInformationURL(H5UrlBean invoiceInformationURL) {
        this.invoiceInformationURL = invoiceInformationURL;
    }

    public void setInvoiceRegulationURL(H5UrlBean invoiceRegulationURL) {
        this.invoiceRegulationURL = invoiceRegulationURL;
    }

    public void setLogoffAgreementURL(H5UrlBean logoffAgreementURL) {
        this.logoffAgreementURL = logoffAgreementURL;
    }

    public void setMemberWalletAgreementURL(H5UrlBean memberWalletAgreementURL) {
        this.memberWalletAgreementURL = memberWalletAgreementURL;
    }

    public void setOpenVipURL(H5UrlBean openVipURL) {
        this.openVipURL = openVipURL;
    }

    public void setOvertimeCompensationCouponAgreementURL(H5UrlBean overtimeCompensationCouponAgreementURL) {
        this.overtimeCompensationCouponAgreementURL = overtimeCompensationCouponAgreementURL;
    }

    public void setPersonalInformationListURL(H5UrlBean personalInformationListURL) {
        this.personalInformationListURL = personalInformationListURL;
    }

    public void setPrepaidCardRegulationURL(H5UrlBean prepaidCardRegulationURL) {
        this.prepaidCardRegulationURL = prepaidCardRegulationURL;
    }

    public void setPreviewPDFURL(H5UrlBean previewPDFURL) {
        this.previewPDFURL = previewPDFURL;
    }

    public void setPrivacyAbstractURL(H5UrlBean privacyAbstractURL) {
        this.privacyAbstractURL = privacyAbstractURL;
    }

    public void setPrivacyExtendURL(H5UrlBean privacyExtendURL) {
        this.privacyExtendURL = privacyExtendURL;
    }

    public void setPrivacyLoginURL(H5UrlBean privacyLoginURL) {
        this.privacyLoginURL = privacyLoginURL;
    }

    public void setPrivacyShopURL(H5UrlBean privacyShopURL) {
        this.privacyShopURL = privacyShopURL;
    }

    public void setPrivacyURL(H5UrlBean privacyURL) {
        this.privacyURL = privacyURL;
    }

    public void setRecommendedAlgorithmRegulationURL(H5UrlBean recommendedAlgorithmRegulationURL) {
        this.recommendedAlgorithmRegulationURL = recommendedAlgorithmRegulationURL;
    }

    public void setRefundURL(H5UrlBean refundURL) {
        this.refundURL = refundURL;
    }

    public void setRenewalsURL(H5UrlBean renewalsURL) {
        this.renewalsURL = renewalsURL;
    }

    public void setSdkSharingInformationListURL(H5UrlBean sdkSharingInformationListURL) {
        this.sdkSharingInformationListURL = sdkSharingInformationListURL;
    }

    public void setServiceTermURL(H5UrlBean serviceTermURL) {
        this.serviceTermURL = serviceTermURL;
    }

    public void setShanghaiPudongDevelopmentBankAgreementURL(H5UrlBean shanghaiPudongDevelopmentBankAgreementURL) {
        this.shanghaiPudongDevelopmentBankAgreementURL = shanghaiPudongDevelopmentBankAgreementURL;
    }

    public void setTryEatIndexURL(H5UrlBean tryEatIndexURL) {
        this.tryEatIndexURL = tryEatIndexURL;
    }

    public void setTryEatReportDetailURL(H5UrlBean tryEatReportDetailURL) {
        this.tryEatReportDetailURL = tryEatReportDetailURL;
    }

    public void setTryEatReportURL(H5UrlBean tryEatReportURL) {
        this.tryEatReportURL = tryEatReportURL;
    }

    /**
     * Keeps the field's name without the URL suffix, like its getter.
     */
    public void setUserInfoBaseMode(H5UrlBean userInfoBaseMode) {
        this.userInfoBaseMode = userInfoBaseMode;
    }

    public void setUserRechargeRegulationURL(H5UrlBean userRechargeRegulationURL) {
        this.userRechargeRegulationURL = userRechargeRegulationURL;
    }

    public void setVipMemberPrivilege(H5UrlBean vipMemberPrivilege) {
        this.vipMemberPrivilege = vipMemberPrivilege;
    }

    public void setVipMemberServiceURL(H5UrlBean vipMemberServiceURL) {
        this.vipMemberServiceURL = vipMemberServiceURL;
    }

    public void setVipMemberURL(H5UrlBean vipMemberURL) {
        this.vipMemberURL = vipMemberURL;
    }

    /**
     * Holds one link: url stores the link string and desc a text paired with it. Either may be
     * null, and neither is checked.
     */
    public static class H5UrlBean implements BaseSerializableEntity {

        private String url;
        private String desc;

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Returned as stored, with no trimming or validation.
         */
        public String getUrl() {
            return url;
        }

        /**
         * Returned as stored; a page may have a url with no desc.
         */
        public String getDesc() {
            return desc;
        }
    }
}
