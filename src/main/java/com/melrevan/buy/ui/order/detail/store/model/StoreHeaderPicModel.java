/*
 * Fills head-picture fields on three kinds of objects: store goods, goods inside store orders, and
 * comment goods. Each of the three public methods sends their product numbers in one
 * SpuHeadPicRequest and copies the matching spuHeadPic back into each element. Each method follows
 * the same path: guard against empty inputs, collect non-empty numbers in list order, issue the
 * request, then, on a non-empty response, write into the caller's own objects and hand that same
 * list to one listener callback. Lookups go through findHeadPic. No state is kept between calls,
 * so one instance can serve any number of requests.
 */
package com.melrevan.buy.ui.order.detail.store.model;

import android.content.Context;
import android.text.TextUtils;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.buy.model.entity.CommentGoodsEntity;
import com.melrevan.buy.model.entity.MyOrderCommentEntity;
import com.melrevan.buy.portal.store.domain.StoreGoods;
import com.melrevan.buy.portal.store.domain.StoreOrder;
import com.melrevan.buy.ui.order.detail.store.entity.SpuHeadPicEntity;
import com.melrevan.buy.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreHeaderPicModel {

    /**
     * Callback set whose methods all default to no-ops, so a caller implements only the one
     * matching the method it invoked.
     */
    public interface onGetStorePicList {
        default void onGetStoreGoodsWithHeadPicList(List<StoreGoods> goodList) {
        }

        default void onGetStoreOrdersWithHeadPicList(List<StoreOrder> orderList) {
        }

        default void onGetStoreCommentWithHeadPicList(List<CommentGoodsEntity> goodList) {
        }

        default void onGetStoreCommentListWithHeadPicList(List<MyOrderCommentEntity> goodList) {
        }

        default void onGetPicUrlList(List<String> urlList) {
        }

    }

    /**
     * Collects goodsNumber from each non-null element with a non-empty number, and duplicates are
     * sent as they appear. When any guard fails it returns silently and never calls the listener.
     */
    public void getHeadPic(Context context, final List<StoreGoods> list, final onGetStorePicList listener) {
        if (EmptyUtils.isEmpty(context)) {
            return;
        }
        if (EmptyUtils.isEmpty(list)) {
            return;
        }
        if (EmptyUtils.isEmpty(listener)) {
            return;
        }

        List<String> spuNumberList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && !TextUtils.isEmpty(list.get(i).goodsNumber)) {
                spuNumberList.add(list.get(i).goodsNumber);
            }
        }

        SpuHeadPicRequest req = new SpuHeadPicRequest(context);
        req.getSVLSpuHeadPicList(spuNumberList, new HttpCallback<ArrayList<SpuHeadPicEntity>>() {

            @Override
            public void onFail(int code, HttpError error) {

            }

            @Override
            public void onSuccess(ArrayList<SpuHeadPicEntity> data) {
                // An empty or missing response leaves the goods untouched and the listener is
                // never called, so callers cannot rely on it to end a loading state.
                if (EmptyUtils.isNotEmpty(data)) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j) != null) {
                            // Every non-null element is overwritten, including those sent without
                            // a number: with response [A→pa] and goods A and B, A gets pa and B
                            // gets the empty string from findHeadPic.
                            list.get(j).storeHeadPic = findHeadPic(list.get(j).goodsNumber, data);
                        }
                    }
                    // The listener receives the same list instance it passed in, now updated in
                    // place.
                    listener.onGetStoreGoodsWithHeadPicList(list);
                }
            }

            @Override
            public void onNetworkError() {

            }
        });

    }


    /**
     * Flattens the goods of every order into one request, skipping orders whose storeGoodsList is
     * empty.
     */
    public void getStoreOrderHeadPic(Context context, final List<StoreOrder> orderList, final onGetStorePicList listener) {
        if (EmptyUtils.isEmpty(context)) {
            return;
        }
        if (EmptyUtils.isEmpty(orderList)) {
            return;
        }
        if (EmptyUtils.isEmpty(listener)) {
            return;
        }

        List<String> spuNumberList = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            List<StoreGoods> goodList = orderList.get(i).storeGoodsList;
            if (EmptyUtils.isNotEmpty(goodList)) {
                for (int j = 0; j < goodList.size(); j++) {
                    if (goodList.get(j) != null && !TextUtils.isEmpty(goodList.get(j).goodsNumber)) {
                        spuNumberList.add(goodList.get(j).goodsNumber);
                    }
                }
            }
        }

        SpuHeadPicRequest req = new SpuHeadPicRequest(context);
        req.getSVLSpuHeadPicList(spuNumberList, new HttpCallback<ArrayList<SpuHeadPicEntity>>() {

            @Override
            public void onFail(int code, HttpError error) {

            }

            @Override
            public void onSuccess(ArrayList<SpuHeadPicEntity> data) {
                if (EmptyUtils.isNotEmpty(data)) {
                    // Walks the orders in the same nested order as the collection pass, so every
                    // non-null goods entry in every order gets its own lookup against the whole
                    // response.
                    for (int i = 0; i < orderList.size(); i++) {
                        List<StoreGoods> goodList = orderList.get(i).storeGoodsList;
                        if (EmptyUtils.isNotEmpty(goodList)) {
                            for (int j = 0; j < goodList.size(); j++) {
                                if (goodList.get(j) != null) {
                                    goodList.get(j).storeHeadPic = findHeadPic(goodList.get(j).goodsNumber, data);
                                }
                            }
                        }
                    }
                    listener.onGetStoreOrdersWithHeadPicList(orderList);
                }
            }

            @Override
            public void onNetworkError() {

            }
        });

    }

    /**
     * Same flow as getHeadPic, but keyed by spuNumber and writing to headPic on comment goods.
     */
    public void getStoreOrderCommentHeadPic(Context context, final List<CommentGoodsEntity> goodList, final onGetStorePicList listener) {
        if (EmptyUtils.isEmpty(context)) {
            return;
        }
        if (EmptyUtils.isEmpty(goodList)) {
            return;
        }
        if (EmptyUtils.isEmpty(listener)) {
            return;
        }

        List<String> spuNumberList = new ArrayList<>();
        for (int i = 0; i < goodList.size(); i++) {
            if (goodList.get(i) != null && !TextUtils.isEmpty(goodList.get(i).spuNumber)) {
                spuNumberList.add(goodList.get(i).spuNumber);
            }
        }

        SpuHeadPicRequest req = new SpuHeadPicRequest(context);
        req.getSVLSpuHeadPicList(spuNumberList, new HttpCallback<ArrayList<SpuHeadPicEntity>>() {

            @Override
            public void onFail(int code, HttpError error) {

            }

            @Override
            public void onSuccess(ArrayList<SpuHeadPicEntity> data) {
                if (EmptyUtils.isNotEmpty(data)) {
                    for (int i = 0; i < goodList.size(); i++) {
                        if (goodList.get(i) != null) {
                            goodList.get(i).headPic = findHeadPic(goodList.get(i).spuNumber, data);
                        }
                    }
                    listener.onGetStoreCommentWithHeadPicList(goodList);
                }
            }

            @Override
            public void onNetworkError() {

            }
        });

    }


    /**
     * Linear scan returning the spuHeadPic of the first entry whose spuNumber equals goodNumber,
     * and TextUtils.equals accepts null on either side. An empty number, empty data or no match
     * yields the empty string, though a matched entry's own spuHeadPic may itself be null.
     */
    private String findHeadPic(String goodNumber, ArrayList<SpuHeadPicEntity> data) {
        if (EmptyUtils.isEmpty(goodNumber)) {
            return "";
        }
        if (EmptyUtils.isEmpty(data)) {
            return "";
        }
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(goodNumber, data.get(i).spuNumber)) {
                return data.get(i).spuHeadPic;
            }
        }
        return "";
    }

}
