/*
 * Declares the requests of this model, each passing a request name, the expected result type and
 * the callback to BaseModel's call. The remaining arguments alternate parameter name and value.
 * Both constructors only reach the BaseModel constructors.
 */
package com.melrevan.android.fruit.biz.api;

import com.melrevan.android.fruit.biz.ApolloConfig;
import com.melrevan.android.fruitbiz.b2c.bean.B2CDataInfo;
import com.melrevan.android.fruit.biz.gooddetail.bean.DmFruitGoodDetailInfo;
import com.melrevan.android.fruit.biz.gooddetail.bean.TryEatReport;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 水果商品：商品详情、服务提示配置、试吃报告、全国送商品列表
 */
public class ApolloTipsRequest extends BaseModel<ApiService> {
    public ApolloTipsRequest() {
    }

    public ApolloTipsRequest(Context context) {
        super(context);
    }

    /**
     * The three identifiers are passed under their own names, with null values passed as they are.
     */
    public void getGoodDetailInfo(String goodsID, String goodsSn, String takeawayAttr, HttpCallback<DmFruitGoodDetailInfo> callback) {
        call("getGoodDetailInfo", DmFruitGoodDetailInfo.class, callback, "goodsID", goodsID, "goodsSn", goodsSn, "takeawayAttr", takeawayAttr);
    }

    public void getApolloTipsConfig(String specWeight, String tipKey, String goodsSn, String isB2c, String supportDisparityRefund, HttpCallback<ApolloConfig> callback) {
        call("getApolloTipsConfig", ApolloConfig.class, callback, "specWeight", specWeight, "tipKey", tipKey, "goodsSn", goodsSn, "isB2c", isB2c, "supportDisparityRefund", supportDisparityRefund);
    }

    public void getGoodsExcellentReport(String goodsID, HttpCallback<List<TryEatReport>> callback) {
        // listOf wraps the element type, since the callback expects a list of reports rather than
        // a single object.
        call("getGoodsExcellentReport", listOf(TryEatReport.class), callback, "goodsID", goodsID);
    }

    public void getB2CGoodList(int pageNum, int pageSize, HttpCallback<B2CDataInfo> callback) {
        call("getB2CGoodList", B2CDataInfo.class, callback, "pageNum", pageNum, "pageSize", pageSize);
    }

    /**
     * Same request name as the overload above, with the extra isHome parameter sent first.
     */
    public void getB2CGoodList(boolean isHome, int pageNum, int pageSize, HttpCallback<B2CDataInfo> callback) {
        call("getB2CGoodList", B2CDataInfo.class, callback, "isHome", isHome, "pageNum", pageNum, "pageSize", pageSize);
    }
}
