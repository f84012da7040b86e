/*
 * One response page of goods comments together with its summary totals; ListCommentBean extends it
 * for the list screen.
 */
package com.melrevan.android.fruit.biz.comment.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.Collections;
import java.util.List;

public class FirstCommentBean implements BaseSerializableEntity {
    private CommentTotalInfoEntity goodsCommentTotalInfo;
    private List<CommentBean> goodsCommentList;

    public void setGoodsCommentList(List<CommentBean> goodsCommentList) {
        this.goodsCommentList = goodsCommentList;
    }

    public void setGoodsCommentTotalInfo(CommentTotalInfoEntity goodsCommentTotalInfo) {
        this.goodsCommentTotalInfo = goodsCommentTotalInfo;
    }

    public CommentTotalInfoEntity getGoodsCommentTotalInfo() {
        return goodsCommentTotalInfo;
    }

    public List<CommentBean> getGoodsCommentList() {
        // A missing list reads as an empty immutable list, so callers can iterate over it and copy
        // it without null checks.
        return goodsCommentList == null ? Collections.emptyList() : goodsCommentList;
    }

}
