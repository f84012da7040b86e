/*
 * Wraps an order-list HTTP callback so that a successful page is passed on only after the snapshot
 * goods info for its items has been fetched and cached. wrapCallback intercepts onSuccess,
 * loadSnapshotGoods gathers snapshot IDs from each order (or from the sub-orders of type "0"
 * orders), and SnapShotGoodsInfoManager resolves them into snapshotGoodsInfoMap. Subclasses then
 * look entries up with findSnapShotGoodInfo while binding list items. The cache grows across loads
 * and is emptied when the view is destroyed.
 */
package com.melrevan.android.fruit.project.list;

import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.list.bean.OrderListBean;
import com.melrevan.android.fruit.project.snapshot.SnapShotGoodsInfoManager;
import com.melrevan.android.good.api.snapshot.SnapShotCallback;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseSnapshotDataFragment<VS extends ViewDataBinding> extends BaseDataBindingFragment<VS> {

    /**
     * Keyed by snapshot ID, filled by every successful lookup and cleared in onDestroyView; a
     * later load overwrites entries with the same key.
     */
    private final Map<String, SnapShotGoodsInfoBean> snapshotGoodsInfoMap = new HashMap<>();

    protected HttpCallback<List<OrderListBean>> wrapCallback(HttpCallback<List<OrderListBean>> callback) {
        return new HttpCallback<List<OrderListBean>>() {
            @Override
            public void onSuccess(List<OrderListBean> response) {
                // A null list skips the lookup and reaches the caller unchanged.
                if (null == response) {
                    callback.onSuccess(response);
                    return;
                }
                loadSnapshotGoods(response, callback);
            }

            @Override
            public void onFail(int type, HttpError httpError) {
                // Failures pass straight through; no snapshot lookup is attempted.
                callback.onFail(type, httpError);
            }
        };
    }

    private void loadSnapshotGoods(List<OrderListBean> response, HttpCallback<List<OrderListBean>> callback) {
        List<String> snapshotIDS = new ArrayList<>();
        for (OrderListBean order : response) {
            // Type "0" orders contribute only the items of their sub-orders, never their own item
            // list.
            if (TextUtils.equals("0", order.getOrderType())) {
                for (OrderListBean sub : order.getMixOrderList()) {
                    List<String> ids = collectSnapshotIds(sub);
                    if (!ids.isEmpty()) {
                        snapshotIDS.addAll(ids);
                    }
                }
            } else {
                List<String> ids = collectSnapshotIds(order);
                if (!ids.isEmpty()) {
                    snapshotIDS.addAll(ids);
                }
            }
        }
        // With no IDs the caller gets the list at once, without a manager call.
        if (snapshotIDS.isEmpty()) {
            callback.onSuccess(response);
            return;
        }
        // IDs are not deduplicated, and the caller's onSuccess runs only from inside onCall, so
        // the list is delivered after the map is filled.
        SnapShotGoodsInfoManager.getDefault().getBySnapshotIDS(snapshotIDS, new SnapShotCallback<SnapShotGoodsInfoBean>() {
            @Override
            public void onCall(Map<String, SnapShotGoodsInfoBean> snapshotInfos) {
                snapshotGoodsInfoMap.putAll(snapshotInfos);
                callback.onSuccess(response);
            }
        });
    }

    /**
     * Keeps only non-empty snapshot IDs in item order, e.g. items with IDs "a", "" and "b" give
     * ["a", "b"]; a null item list gives an empty list.
     */
    private final List<String> collectSnapshotIds(OrderListBean order) {
        List<String> ids = new ArrayList<>();
        List<OrderGoodsBean> goodsBeanList = order.getItems();
        if (null == goodsBeanList) return ids;
        for (OrderGoodsBean orderGoodsBean : goodsBeanList) {
            if (TextUtils.isEmpty(orderGoodsBean.getItemSnapshotId())) continue;
            ids.add(orderGoodsBean.getItemSnapshotId());
        }
        return ids;
    }

    public final SnapShotGoodsInfoBean findSnapShotGoodInfo(String snapShotId) {
        // Null or empty IDs return null without a map lookup; an ID not yet loaded also yields
        // null.
        if (TextUtils.isEmpty(snapShotId)) return null;
        return snapshotGoodsInfoMap.get(snapShotId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached infos live only as long as the view, so a recreated view starts empty and needs a
        // fresh load.
        snapshotGoodsInfoMap.clear();
    }
}
