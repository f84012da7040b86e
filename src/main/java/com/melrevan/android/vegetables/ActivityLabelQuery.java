/*
 * Adds activity labels from a remote query to a page of goods before passing the page on.
 * queryActivityLabel collects each goods' id and sn and sends them through ActivityLabelRequester.
 * It then copies every returned label name onto the goods with a matching id. The callback's
 * onSuccess runs on every path, including a failed request, so callers always get the same list
 * back, with or without labels.
 */
package com.melrevan.android.vegetables;

import android.content.Context;
import android.text.TextUtils;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.vegetables.request.ActivityLabelRequester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds the activity labels (full-gift and the like) to a page of fresh goods before it is shown.
 * When the label query fails the goods are handed on without labels.
 */
public class ActivityLabelQuery {

    /**
     * Passed to each new ActivityLabelRequester.
     */
    private final Context context;

    public ActivityLabelQuery(Context context) {
        this.context = context;
    }

    public void queryActivityLabel(List<DmFreshGoodBean> goods, HttpCallback<List<DmFreshGoodBean>> callback) {
        // Null or empty input skips the request. Null is replaced by a new empty list, so the
        // callback does not receive null from this path.
        if (goods == null || goods.isEmpty()) {
            callback.onSuccess(goods == null ? new ArrayList<>() : goods);
            return;
        }
        List<String> goodsIds = new ArrayList<>();
        // Holds one map per goods, with the keys goodsId and goodsCode. goodsCode carries the
        // goods sn.
        List<Map<String, String>> goodsLabelList = new ArrayList<>();
        for (DmFreshGoodBean good : goods) {
            goodsIds.add(good.getGoodsId());
            Map<String, String> map = new HashMap<>();
            map.put("goodsId", good.getGoodsId());
            map.put("goodsCode", good.getGoodsSn());
            goodsLabelList.add(map);
        }
        new ActivityLabelRequester(context).queryActivityLabel(goodsIds, goodsLabelList,
                new HttpCallback<List<FullGiftLabelBean>>() {
                    @Override
                    public void onSuccess(List<FullGiftLabelBean> labels) {
                        // Labels are written into the goods objects themselves, so the list handed
                        // to the callback is the very list passed in.
                        if (labels != null) {
                            for (FullGiftLabelBean label : labels) {
                                attachLabel(goods, label);
                            }
                        }
                        callback.onSuccess(goods);
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        // A failure is reported as success with the goods unchanged, so a label
                        // error does not hold back the page.
                        callback.onSuccess(goods);
                    }
                });
    }

    /**
     * Appends the label name to every goods whose id equals the label's goods id. Several labels
     * for one goods add several entries. Labels without a name are ignored.
     */
    private static void attachLabel(List<DmFreshGoodBean> goods, FullGiftLabelBean label) {
        if (label.getGoodsLabel() == null || TextUtils.isEmpty(label.getGoodsLabel().getName())) {
            return;
        }
        for (DmFreshGoodBean good : goods) {
            if (!TextUtils.equals(label.getGoodsId(), good.getGoodsId())) {
                continue;
            }
            // A new list is built and set back instead of adding to the goods' current list, so
            // this code leaves the old list object untouched.
            List<DmGoodBaseBean.GoodsLabel> list = good.getGoodsLabelList() == null
                    ? new ArrayList<>() : new ArrayList<>(good.getGoodsLabelList());
            DmGoodBaseBean.GoodsLabel goodsLabel = new DmGoodBaseBean.GoodsLabel();
            goodsLabel.setName(label.getGoodsLabel().getName());
            list.add(goodsLabel);
            good.setGoodsLabelList(list);
        }
    }
}
