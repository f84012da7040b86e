/*
 * Describes one refund: identifiers, times, reason text and status codes, an after-sale note, and
 * a list of per-goods refund lines. The status helpers combine refundModel with refundStatus
 * codes, and getTotalRefundAmount adds up the refundAmount strings of the detail lines as ints.
 * Detail lines extend OrderGoodsBean, and a consumables line extends the detail line with its own
 * money and order fields. getRefundDetails is the only getter that replaces null with an empty
 * list.
 */
package com.melrevan.android.fruit.project.bean;

import com.melrevan.android.framework.api.utils.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RefundBean implements Serializable {

    private String additionReason;
    private AfterSaleBean afterSaleInfo;
    private String createTime;
    private String orderNo;
    private String reason;
    private String refundApplyTime;
    /**
     * Read through getRefundDetails, which returns a new, unsaved empty list in place of null, so
     * getTotalRefundAmount yields 0 for a refund with no details.
     */
    private List<RefundDetailsBean> refundDetails;
    /**
     * Compared against "1" by all three status helpers; any other model makes each of them return
     * false whatever the status is.
     */
    private String refundModel;
    private String refundMoney;
    private String refundOrderNo;
    private String refundStatus;
    private String refundTime;

    public void setAdditionReason(String additionReason) {
        this.additionReason = additionReason;
    }

    public void setAfterSaleInfo(AfterSaleBean afterSaleInfo) {
        this.afterSaleInfo = afterSaleInfo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefundApplyTime(String refundApplyTime) {
        this.refundApplyTime = refundApplyTime;
    }

    public void setRefundDetails(List<RefundDetailsBean> refundDetails) {
        this.refundDetails = refundDetails;
    }

    public void setRefundModel(String refundModel) {
        this.refundModel = refundModel;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setRefundOrderNo(String refundOrderNo) {
        this.refundOrderNo = refundOrderNo;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getReason() {
        return reason;
    }

    public String getAdditionReason() {
        return additionReason;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRefundModel() {
        return refundModel;
    }

    public String getRefundApplyTime() {
        return refundApplyTime;
    }

    public String getRefundOrderNo() {
        return refundOrderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public AfterSaleBean getAfterSaleInfo() {
        return afterSaleInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public List<RefundDetailsBean> getRefundDetails() {
        return refundDetails == null ? new ArrayList<>() : refundDetails;
    }

    /**
     * 是否待审核退款
     */
    public boolean isWaitAuditRefunding() {
        // Precondition: refundModel and refundStatus must be non-null, because equals is called on
        // them and a null field throws NullPointerException. For example, model "1" with status
        // "112" gives true here, while model "1" with status "113" gives false here and true in
        // isRefundingFail.
        return getRefundModel().equals("1")
                && (getRefundStatus().equals("110") || getRefundStatus().equals("112"));
    }

    /**
     * 是否退款失败
     */
    public boolean isRefundingFail() {
        return getRefundModel().equals("1")
                && getRefundStatus().equals("113");
    }

    /**
     * 是否已退款
     */
    public boolean isRefunded() {
        // The three helpers test distinct codes (110 or 112, 113, 114), so at most one of them is
        // true for a given bean.
        return getRefundModel().equals("1")
                && getRefundStatus().equals("114");
    }

    /**
     * 总退款金额
     */
    public int getTotalRefundAmount() {
        int total = 0;
        // Each line's refundAmount string goes through NumberUtils.Standard.parseInt with 0 as the
        // second argument, and the int results are summed; lines with "30" and "20" give 50. A
        // RefundItemConsumablesBean in the list contributes its inherited refundAmount, not its
        // own refundMoney.
        for (RefundDetailsBean detailsBean : getRefundDetails()) {
            total += NumberUtils.Standard.parseInt(detailsBean.getRefundAmount(), 0);
        }
        return total;
    }

    /**
     * One refunded goods line that inherits the goods fields of OrderGoodsBean. num and volume are
     * strings, so quantities are not parsed here.
     */
    public static class RefundDetailsBean extends OrderGoodsBean {

        /**
         * num : 数量
         * refundAmount : 退款金额
         * refundDesc : 退款详细描述
         * refundImages : 退款图片
         * refundReason : 退款理由
         * volume : 退款商品数量
         */

        private String num;
        private String refundAmount;
        private String refundAmountExplaint;
        private String refundDesc;
        private String refundReason;
        private String volume;
        private List<String> refundImages;

        public void setNum(String num) {
            this.num = num;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRefundAmountExplaint(String refundAmountExplaint) {
            this.refundAmountExplaint = refundAmountExplaint;
        }

        public void setRefundDesc(String refundDesc) {
            this.refundDesc = refundDesc;
        }

        public void setRefundImages(List<String> refundImages) {
            this.refundImages = refundImages;
        }

        public void setRefundPicList(List<String> refundPicList) {
            this.refundPicList = refundPicList;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getNum() {
            return num;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getVolume() {
            return volume;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public String getRefundDesc() {
            return refundDesc;
        }

        public String getRefundAmountExplaint() {
            return refundAmountExplaint;
        }

        /**
         * Unlike getRefundPicList, this returns the raw field, which may be null.
         */
        public List<String> getRefundImages() {
            return refundImages;
        }

        /**
         * Second image list, set through setRefundPicList and read only as the fallback in
         * getRefundPicList.
         */
        private List<String> refundPicList;

        // 优先使用 refundImages，为空时回退到 refundPicList
        public List<String> getRefundPicList() {
            // If refundImages is null or empty and refundPicList is ["a.jpg"], the result is
            // ["a.jpg"]. If refundImages is ["b.jpg"], it wins even when refundPicList is set.
            // When both are missing, the result is refundPicList itself, which can be null.
            return refundImages != null && !refundImages.isEmpty() ? refundImages : refundPicList;
        }
    }

    /**
     * A consumables refund line with all the detail and goods fields plus its own ids. Its
     * refundMoney and refundOrderNo are separate fields of this class, unrelated to the same-named
     * fields of the outer RefundBean.
     */
    public static class RefundItemConsumablesBean extends RefundDetailsBean {

        private String itemConsumableId;
        private String refundItemId;
        private String refundMoney;
        private String refundOrderNo;
        private String subOrderNo;

        public void setItemConsumableId(String itemConsumableId) {
            this.itemConsumableId = itemConsumableId;
        }

        public void setRefundItemId(String refundItemId) {
            this.refundItemId = refundItemId;
        }

        public void setRefundMoney(String refundMoney) {
            this.refundMoney = refundMoney;
        }

        public void setRefundOrderNo(String refundOrderNo) {
            this.refundOrderNo = refundOrderNo;
        }

        public void setSubOrderNo(String subOrderNo) {
            this.subOrderNo = subOrderNo;
        }

        public String getSubOrderNo() {
            return subOrderNo;
        }

        public String getRefundOrderNo() {
            return refundOrderNo;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public String getRefundItemId() {
            return refundItemId;
        }

        public String getItemConsumableId() {
            return itemConsumableId;
        }
    }

    /**
     * Title and description pair for after-sale info, stored and returned as set; getAfterSaleInfo
     * on the outer bean may return null.
     */
    public static class AfterSaleBean implements Serializable {

        private String desc;
        private String title;

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }


}
