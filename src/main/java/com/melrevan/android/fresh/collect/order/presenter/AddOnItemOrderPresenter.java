package com.melrevan.android.fresh.collect.order.presenter;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.LoadingManager;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.List;

/**
 * Loads the add-on goods of the fresh cart (凑单), page by page, for the orders taken on one day.
 */
public class AddOnItemOrderPresenter {

    /** Goods per page. */
    public static final int PAGE_SIZE = 20;

    private final Context context;
    private final AddOnItemOrderModel model;

    public AddOnItemOrderPresenter(Context context) {
        this.context = context;
        this.model = new AddOnItemOrderModel(context);
    }

    /**
     * Requests one page. An empty beginTakeTime means today's orders. With showLoading the loading
     * dialog covers the page until the answer.
     */
    public void obtainCartAddOrderGoodsList(boolean showLoading, int pageNum, String beginTakeTime,
                                            HttpCallback<List<DmFreshGoodBean>> callback) {
        if (showLoading) {
            LoadingManager.showLoading(context);
        }
        model.getCartAddOrderGoodsList(pageNum, PAGE_SIZE, beginTakeTime == null ? "" : beginTakeTime,
                new HttpCallback<List<DmFreshGoodBean>>() {
                    @Override
                    public void onSuccess(List<DmFreshGoodBean> data) {
                        if (showLoading) {
                            LoadingManager.dismiss(context);
                        }
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        if (showLoading) {
                            LoadingManager.dismiss(context);
                        }
                        callback.onFail(code, error);
                    }
                });
    }

    /** The add-on goods request of the cart server. */
    static class AddOnItemOrderModel extends BaseModel<ApiService> {
        AddOnItemOrderModel(Context context) {
            super(context);
        }

        void getCartAddOrderGoodsList(int pageNum, int pageSize, String beginTakeTime,
                                      HttpCallback<List<DmFreshGoodBean>> callback) {
            call("getCartAddOrderGoodsList", listOf(DmFreshGoodBean.class), callback, "pageNum", pageNum,
                    "pageSize", pageSize, "beginTakeTime", beginTakeTime);
        }
    }
}
