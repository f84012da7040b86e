/*
 * Fetches goods reviews through BaseModel's call in two forms. One is a first batch keyed by SPU
 * number and takeaway attribute; the other is a paged list that adds the goods code and a review
 * type. Results come back only through the callbacks.
 */
package com.melrevan.android.fruit.biz.comment.api;

import com.melrevan.android.fruit.biz.comment.bean.FirstCommentBean;
import com.melrevan.android.fruit.biz.comment.bean.ListCommentBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品评价
 */
public class CommentRequest extends BaseModel<ApiService> {
    public CommentRequest() {
    }

    public CommentRequest(Context context) {
        super(context);
    }

    public void getGoodsFirstCommentList(String spuNumber, String takeawayAttr, HttpCallback<FirstCommentBean> callback) {
        call("getGoodsFirstCommentList", FirstCommentBean.class, callback, "spuNumber", spuNumber, "takeawayAttr", takeawayAttr);
    }

    /**
     * Six name–value pairs follow the callback in this order. commentType goes out as a raw int
     * with no range check, and null strings are passed unchanged.
     */
    public void getGoodsCommentList(String goodsSn, String takeawayAttr, String spuNumber, int commentType, int pageNum, int pageSize, HttpCallback<ListCommentBean> callback) {
        call("getGoodsCommentList", ListCommentBean.class, callback, "goodsSn", goodsSn, "takeawayAttr", takeawayAttr, "spuNumber", spuNumber, "commentType", commentType, "pageNum", pageNum, "pageSize", pageSize);
    }
}
