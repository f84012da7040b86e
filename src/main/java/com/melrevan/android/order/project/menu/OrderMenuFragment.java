/*
 * Shows order-count badges on a menu screen and reloads them each time the fragment becomes
 * visible. For a logged-out user, loadData zeroes every badge. Otherwise it issues two independent
 * requests through a lazily created OrderApi. One returns counts grouped by status key, which
 * setOrderCounts folds into badge totals. The other returns uncommented counts, which are summed
 * into their own badge. Failed or null responses leave the badges as they were.
 */
package com.melrevan.android.order.project.menu;

import android.view.View;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.order.project.R;
import com.melrevan.android.order.project.databinding.OrderMenuFragmentBinding;
import com.melrevan.android.service.login.UserService;

import java.util.HashMap;

/**
 * 订单
 */
public class OrderMenuFragment extends BaseDataBindingFragment<OrderMenuFragmentBinding> {

    /**
     * Created on the first load after login and reused on later shows.
     */
    com.melrevan.android.fruit.project.api.OrderApi orderApi;

    public void startToOrderList(View v) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.order_menu_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setClickEvent(this);
    }

    @Override
    public void onFmShow() {
        super.onFmShow();
        loadData();
    }

    private void loadData() {

        UserService user = ServiceLocator.service(UserService.class);
        // Logged-out users get every badge cleared and no network calls.
        if (!user.isUserLogin()) {
            updateBadges(0, 0, 0, 0, 0);
            binding.unCommentBubble.showSingleTextViewCountByRedBg(0);
            return;
        }

        if (orderApi == null) {
            orderApi = new com.melrevan.android.fruit.project.api.OrderApi(getTheActivity());
        }

        // Both requests run without waiting for each other, so the two badge groups may update in
        // either order.
        orderApi.orderQueryOrderCount(new HttpCallback<HashMap<String, HashMap<String, Integer>>>() {
            @Override
            public void onSuccess(HashMap<String, HashMap<String, Integer>> responseBody) {

                if (responseBody == null) {
                    return;
                }

                setOrderCounts(responseBody);
            }

            @Override
            public void onFail(int errCode, HttpError exception) {

            }
        });


        //待评价
        orderApi.queryOrderUnCommentCount(new HttpCallback<HashMap<String, Integer>>() {
            @Override
            public void onSuccess(HashMap<String, Integer> response) {
                if (response != null) {
                    int count = 0;
                    // Sums the values across all keys; for example, {a=2, b=3} shows 5.
                    for (HashMap.Entry<String, Integer> entry : response.entrySet()) {
                        count += entry.getValue();
                    }

                    binding.unCommentBubble.showSingleTextViewCountByRedBg(count);
                }
            }

            @Override
            public void onFail(int errCode, HttpError exception) {

            }
        });

    }

    /**
     * Each status key maps to an inner map whose values are summed into one badge: keys 10, 30 and
     * 90 feed topay, 50 and 60 feed deliver, 130 feeds received and 100 feeds inGroup, while other
     * keys are ignored. For {10={x=1}, 30={y=2}, 50={z=4}} this gives topay 3 and deliver 4. No
     * key feeds comment, so it stays 0.
     */
    private void setOrderCounts(HashMap<String, HashMap<String, Integer>> status) {

        int topay = 0;
        int deliver = 0;
        int received = 0;
        int comment = 0;
        int inGroup = 0;

        for (HashMap.Entry<String, HashMap<String, Integer>> entry : status.entrySet()) {

            if (entry.getKey().equals("10") || entry.getKey().equals("30") || entry.getKey().equals("90")) {
                for (HashMap.Entry<String, Integer> value : entry.getValue().entrySet()) {
                    topay += value.getValue();
                }
            }

            if (entry.getKey().equals("50") || entry.getKey().equals("60")) {
                for (HashMap.Entry<String, Integer> value : entry.getValue().entrySet()) {
                    deliver += value.getValue();
                }
            }

            if (entry.getKey().equals("130")) {
                for (HashMap.Entry<String, Integer> value : entry.getValue().entrySet()) {
                    received += value.getValue();
                }
            }

            if (entry.getKey().equals("100")) {
                for (HashMap.Entry<String, Integer> value : entry.getValue().entrySet()) {
                    inGroup += value.getValue();
                }
            }

        }

        updateBadges(topay, deliver, received, comment, inGroup);
    }

    /**
     * Pushes all five totals at once, so every call overwrites all five badges.
     */
    private void updateBadges(int topay, int deliver, int received, int comment, int inGroup) {
        binding.toPayBubble.showSingleTextViewCountByRedBg(topay);
        binding.toDeliverBubble.showSingleTextViewCountByRedBg(deliver);
        binding.toReceiveBubble.showSingleTextViewCountByRedBg(received);
        binding.commentBubble.showSingleTextViewCountByRedBg(comment);
        binding.inGroupBubble.showSingleTextViewCountByRedBg(inGroup);
    }
}
