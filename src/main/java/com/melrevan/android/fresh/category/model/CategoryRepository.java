/*
 * Fetches the next-day fresh categories and the goods of one category through the inherited call
 * helper. That helper takes a request name, the expected result type, the callback, and then
 * parameter names and values in alternating order.
 */
package com.melrevan.android.fresh.category.model;

import com.melrevan.android.vegetables.DmFreshGoodBean;

import com.melrevan.android.fresh.category.bean.Category;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 次日达分类
 */
public class CategoryRepository extends BaseModel<ApiService> {
    public CategoryRepository() {
    }

    public CategoryRepository(Context context) {
        super(context);
    }

    public void getFreshCategoryList(HttpCallback<List<Category>> callback) {
        // listOf(Category.class) makes the answer parse as a list of categories rather than as a
        // single object.
        call("getFreshCategoryList", listOf(Category.class), callback);
    }

    public void getFreshCategoryGoodList(Category category, HttpCallback<List<DmFreshGoodBean>> callback) {
        // A null category still sends the request, with a null categoryCode, instead of throwing.
        call("getFreshCategoryGoodList", listOf(DmFreshGoodBean.class), callback, "categoryCode",
                category == null ? null : category.getCategoryCode());
    }
}
