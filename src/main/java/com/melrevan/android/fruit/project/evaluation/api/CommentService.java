/*
 * Sends the requests of the evaluation pages: the comment counts, a page of finished comments, one
 * order's comment detail and its deletion, each result typed for its callback.
 */
package com.melrevan.android.fruit.project.evaluation.api;

import com.melrevan.android.fruit.project.evaluation.details.bean.EvaluationOrderDetail;
import com.melrevan.android.fruit.project.evaluation.comments.bean.OrderListBean;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的评价：数量、已评价列表、评价详情、删除评价
 */
public class CommentService extends BaseModel<ApiService> {
    public CommentService() {
    }

    public CommentService(Context context) {
        super(context);
    }

    public void commentCount(HttpCallback<Map<String, String>> callback) {
        // typeOf builds the generic type, so the counts come back as a Map from String to String.
        call("commentCount", typeOf(Map.class, String.class, String.class), callback);
    }

    public void commentFinishedList(String pageType, int pageNum, int pageSize, String commentTime, HttpCallback<List<OrderListBean>> callback) {
        // Paged by pageNum and pageSize, with listOf giving the list type for the result.
        call("commentFinishedList", listOf(OrderListBean.class), callback, "pageType", pageType, "pageNum", pageNum, "pageSize", pageSize, "commentTime", commentTime);
    }

    public void queryCommentDetail(String orderId, HttpCallback<EvaluationOrderDetail> callback) {
        call("queryCommentDetail", EvaluationOrderDetail.class, callback, "orderId", orderId);
    }

    public void deleteOrderComment(String orderId, HttpCallback<String> callback) {
        // The result comes back as a plain String.
        call("deleteOrderComment", String.class, callback, "orderId", orderId);
    }
}
