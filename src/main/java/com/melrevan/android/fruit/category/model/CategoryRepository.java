/*
 * Requests the fruit category list and the goods of one category through BaseModel's call helper.
 * Each call names the remote method by string and passes the answer's type, so the callback
 * receives typed data.
 */
package com.melrevan.android.fruit.category.model;

import com.melrevan.android.fruit.category.bean.CategoryGoodDTO;
import com.melrevan.android.fruit.category.bean.DmFruitCategory;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 水果分类：全部分类、分类下商品
 */
public class CategoryRepository extends BaseModel<ApiService> {
    public CategoryRepository() {
    }

    public CategoryRepository(Context context) {
        super(context);
    }

    public void getAllCategoryList(HttpCallback<List<DmFruitCategory>> callback) {
        // The answer type is given as a list of DmFruitCategory, matching the callback's List
        // type.
        call("getAllCategoryList", listOf(DmFruitCategory.class), callback);
    }

    public void getGoodListByCategoryID(String categoryCode, String categoryName, HttpCallback<CategoryGoodDTO> callback) {
        // Arguments follow the callback as name-value pairs: categoryCode, then categoryName.
        call("getGoodListByCategoryID", CategoryGoodDTO.class, callback, "categoryCode", categoryCode, "categoryName", categoryName);
    }
}
