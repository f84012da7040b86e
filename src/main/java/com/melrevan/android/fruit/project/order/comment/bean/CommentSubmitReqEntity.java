/*
 * Carries the body of a comment submission for one sub order: order-level identifiers and contact
 * fields, a list of per-goods comments and a list of order-wide comment details. Each CommentGoods
 * holds a star rating, comment text and the goods identity, with its attached images as
 * ImgResourceEntity items. Each CommentDetail holds content, a star value and a type. All four
 * classes implement BaseSerializableEntity and are filled only through setters, so the caller
 * builds the nested lists first and then sets them on the outer object.
 */
package com.melrevan.android.fruit.project.order.comment.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.List;

public class CommentSubmitReqEntity implements BaseSerializableEntity {

    /**
     * customerID, subOrderNo, dispatchType, orderType and orgCode are all strings here.
     * MyOrderCommentEntity keeps dispatchType as an int, so a value taken from there needs
     * String.valueOf before it is set.
     */
    private String customerID;
    private String subOrderNo;
    private String dispatchType;
    private String orderType;
    private String orgCode;
    private String receiverPhone;
    /**
     * Both lists stay null until their setters run. Unlike the getters in MyOrderCommentEntity and
     * OrderCommentDetailEntity, the getters below return null rather than an empty list.
     */
    private List<CommentGoods> commentGoodsDTOList;
    private List<CommentDetail> commentDetailDTOList;

    /**
     * Stores the caller's list itself, so items the caller adds to it afterwards also appear in
     * this request.
     */
    public void setCommentDetailDTOList(List<CommentDetail> commentDetailDTOList) {
        this.commentDetailDTOList = commentDetailDTOList;
    }

    public void setCommentGoodsDTOList(List<CommentGoods> commentGoodsDTOList) {
        this.commentGoodsDTOList = commentGoodsDTOList;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public List<CommentGoods> getCommentGoodsDTOList() {
        return commentGoodsDTOList;
    }

    public List<CommentDetail> getCommentDetailDTOList() {
        return commentDetailDTOList;
    }

    /**
     * The class is static nested, so it can be built on its own and then collected into
     * commentGoodsDTOList without an outer instance.
     */
    public static class CommentGoods implements BaseSerializableEntity {
        private String goodsHeadPic;

        private String goodsNumber;

        private String goodsId;

        private String goodsName;

        private String goodsSpec;

        private String spuNumber;

        private String takeawayAttr;

        /**
         * This is an int, so a goods comment whose star was never set carries 0 rather than a
         * missing value.
         */
        private int goodsStar;

        private String goodsComment;

        private String level;

        /**
         * Null until setResourceDTOList runs; getResourceDTOList returns it as is.
         */
        private List<ImgResourceEntity> resourceDTOList;

        public void setGoodsComment(String goodsComment) {
            this.goodsComment = goodsComment;
        }

        public void setGoodsHeadPic(String goodsHeadPic) {
            this.goodsHeadPic = goodsHeadPic;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public void setGoodsStar(int goodsStar) {
            this.goodsStar = goodsStar;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setResourceDTOList(List<ImgResourceEntity> resourceDTOList) {
            this.resourceDTOList = resourceDTOList;
        }

        public void setSpuNumber(String spuNumber) {
            this.spuNumber = spuNumber;
        }

        public void setTakeawayAttr(String takeawayAttr) {
            this.takeawayAttr = takeawayAttr;
        }

        public String getGoodsHeadPic() {
            return goodsHeadPic;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public String getLevel() {
            return level;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public String getTakeawayAttr() {
            return takeawayAttr;
        }

        public String getSpuNumber() {
            return spuNumber;
        }

        public int getGoodsStar() {
            return goodsStar;
        }

        public String getGoodsComment() {
            return goodsComment;
        }

        public List<ImgResourceEntity> getResourceDTOList() {
            return resourceDTOList;
        }
    }

    /**
     * Describes one image attached to a goods comment by its group name, HTTP URL and remote file
     * name, all plain strings with no checks.
     */
    public static class ImgResourceEntity implements BaseSerializableEntity {
        private String groupName;
        private String httpUrl;
        private String remoteFileName;

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setHttpUrl(String httpUrl) {
            this.httpUrl = httpUrl;
        }

        public void setRemoteFileName(String remoteFileName) {
            this.remoteFileName = remoteFileName;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getRemoteFileName() {
            return remoteFileName;
        }
    }

    /**
     * One order-wide comment entry. The enclosing request holds any number of these in
     * commentDetailDTOList, each with its own type, star and text.
     */
    public static class CommentDetail implements BaseSerializableEntity {
        private String commentContent;
        /**
         * Defaults to 0 when setCommentStar is never called, the same as goodsStar above.
         */
        private int commentStar;
        private String commentType;

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public void setCommentStar(int commentStar) {
            this.commentStar = commentStar;
        }

        public void setCommentType(String commentType) {
            this.commentType = commentType;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public int getCommentStar() {
            return commentStar;
        }

        public String getCommentType() {
            return commentType;
        }
    }
}
