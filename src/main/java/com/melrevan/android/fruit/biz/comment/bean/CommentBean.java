/*
 * Holds one goods comment as shown in a list row, with its pictures as nested ImageBean entries.
 * ListCommentCell reads the getters to fill a row, and GoodsCommentListFragment matches comments
 * by orderCommentGoodsRelID to drop copies of a pinned comment. The pinned comment reaches each
 * tab fragment as a Serializable Intent extra. The image-list and comment-text getters replace
 * missing values, so callers need no null checks.
 */
package com.melrevan.android.fruit.biz.comment.bean;

import android.text.TextUtils;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.biz.R;

import java.util.Collections;
import java.util.List;

public class CommentBean implements BaseSerializableEntity {

    /**
     * Identity used to find copies of the pinned first comment; it is compared with
     * TextUtils.equals, so two null IDs also match.
     */
    private String orderCommentGoodsRelID;
    private String customerPicture;
    private String customerName;
    private String goodsComment;
    private String commentTime;
    private String goodsSpec;
    /**
     * Star score; ListCommentCell puts it in a rating bar, and getGoodsComment uses it to pick the
     * default text.
     */
    private float goodsStar;
    private String isSuperVip;
    private String storeName;
    private List<ImageBean> goodsCommentImageList;

    public void setOrderCommentGoodsRelID(String orderCommentGoodsRelID) {
        this.orderCommentGoodsRelID = orderCommentGoodsRelID;
    }

    public void setCustomerPicture(String customerPicture) {
        this.customerPicture = customerPicture;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setGoodsComment(String goodsComment) {
        this.goodsComment = goodsComment;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public void setGoodsStar(float goodsStar) {
        this.goodsStar = goodsStar;
    }

    public void setIsSuperVip(String isSuperVip) {
        this.isSuperVip = isSuperVip;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setGoodsCommentImageList(List<ImageBean> goodsCommentImageList) {
        this.goodsCommentImageList = goodsCommentImageList;
    }

    public String getOrderCommentGoodsRelID() {
        return orderCommentGoodsRelID;
    }

    public String getCustomerPicture() {
        return customerPicture;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public float getGoodsStar() {
        return goodsStar;
    }

    public String getIsSuperVip() {
        return isSuperVip;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public List<ImageBean> getGoodsCommentImageList() {
        // Returns an empty immutable list when none was set, so ListCommentCell can call isEmpty
        // and size directly; that empty list cannot be added to.
        return goodsCommentImageList == null ? Collections.emptyList() : goodsCommentImageList;
    }

    public String getGoodsComment() {
        // A null or empty comment falls back to a string resource. A star above 3 picks
        // goods_comment_user_no_comment_good, so 4 or 5 stars get it, while 3.5 or 3 get
        // goods_comment_user_no_comment.
        if (!TextUtils.isEmpty(goodsComment)) {
            return goodsComment;
        } else {
            //默认值
            return AppContextHolder.INSTANCE.getString(
                    goodsStar > 3 ? R.string.goods_comment_user_no_comment_good
                            : R.string.goods_comment_user_no_comment);
        }
    }

    public static class ImageBean implements BaseSerializableEntity {

        private String httpUrl;

        public void setHttpUrl(String httpUrl) {
            this.httpUrl = httpUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }
    }
}
