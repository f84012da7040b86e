package com.melrevan.android.fruit.project.confirm.order.model;

import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.fruit.project.confirm.order.bean.ReasonConfigBean;
import com.melrevan.android.okretrofit.callback.ResultCallback;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单页：备注快捷语、祝福卡敏感词
 */
public class ConfirmOrderModel extends BaseModel<ApiService> {
    public ConfirmOrderModel() {
    }

    public ConfirmOrderModel(Context context) {
        super(context);
    }

    public void getReasonConfigList(ResultCallback<HttpResult<List<ReasonConfigBean>>, List<ReasonConfigBean>> callback) {
        rtCall("getReasonConfigList", callback);
    }

    public void checkSensitiveWord(List<String> content, ResultCallback<HttpResult<Object>, Object> callback) {
        rtCall("checkSensitiveWord", callback, "content", content);
    }
}
