/*
 * Serializable data for an order evaluation: the service ratings as CommentDetail entries and the
 * reviewed products as GoodsExtBean entries, each with its photos as GoodsImage.
 * ServerEvaluationCell reads commentType, commentStar and commentContent, and GoodsEvaluationCell
 * reads goodsComment, goodsStar and goodsImageList. Fields are plain values set through setters
 * with no validation.
 */
package com.melrevan.android.fruit.project.evaluation.details.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.project.evaluation.BaseOrderBean;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;

import java.util.Collections;
import java.util.List;

public class EvaluationOrderDetail extends BaseOrderBean implements BaseSerializableEntity {
    private List<CommentDetail> commentDetailList;
    private List<GoodsExtBean> goodsList;

    public void setCommentDetailList(List<CommentDetail> commentDetailList) {
        this.commentDetailList = commentDetailList;
    }

    public void setGoodsList(List<GoodsExtBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Returns the stored list as is, which stays null until set; ServerEvaluationCell treats null
     * as nothing to show.
     */
    public List<CommentDetail> getCommentDetailList() {
        return commentDetailList;
    }

    /**
     * Also null until set, with no empty-list fallback, unlike getGoodsImageList.
     */
    public List<GoodsExtBean> getGoodsList() {
        return goodsList;
    }

    /**
     * One rating per service; commentType decides both its sort position and its label in
     * ServerEvaluationCell.
     */
    public static class CommentDetail implements BaseSerializableEntity {
        /**
         * 订单评分
         */
        private int commentStar;
        /**
         * 子订单号
         */
        private String subOrderNo;
        /**
         * 服务类型：0门店服务、1配送服务、2包装服务
         */
        private int commentType;
        /**
         * 唯一标识
         */
        private String id;
        /**
         * 订单评论
         */
        private String commentContent;

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public void setCommentStar(int commentStar) {
            this.commentStar = commentStar;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSubOrderNo(String subOrderNo) {
            this.subOrderNo = subOrderNo;
        }

        public int getCommentStar() {
            return commentStar;
        }

        public String getSubOrderNo() {
            return subOrderNo;
        }

        public int getCommentType() {
            return commentType;
        }

        public String getId() {
            return id;
        }

        public String getCommentContent() {
            return commentContent;
        }
    }

    /**
     * Extends the shared goods bean with this product's review: text, stars and photos.
     */
    public static class GoodsExtBean extends DmGoodBaseBean implements BaseSerializableEntity {
        private String goodsComment;
        private List<GoodsImage> goodsImageList;
        /**
         * A whole star count, passed straight to the rating bar.
         */
        private int goodsStar;

        public void setGoodsComment(String goodsComment) {
            this.goodsComment = goodsComment;
        }

        public void setGoodsImageList(List<GoodsImage> goodsImageList) {
            this.goodsImageList = goodsImageList;
        }

        public void setGoodsStar(int goodsStar) {
            this.goodsStar = goodsStar;
        }

        public String getGoodsComment() {
            return goodsComment;
        }

        public int getGoodsStar() {
            return goodsStar;
        }

        public List<GoodsImage> getGoodsImageList() {
            // Callers get an immutable empty list instead of null, so the photo adapter and its
            // isEmpty check never see null.
            if (goodsImageList == null) {
                return Collections.emptyList();

            } else {
                return goodsImageList;
            }
        }
    }

    /**
     * Holds only the image URL that the photo adapter loads.
     */
    public static class GoodsImage implements BaseSerializableEntity {
        private String httpUrl;

        public void setHttpUrl(String httpUrl) {
            this.httpUrl = httpUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }
    }
}
