/*
 * Loads a composite activity detail and hands it to the view. The detail entity is fetched first.
 * All goods from its modules are gathered, and then sale-count and label requests are started for
 * those goods without waiting for each other. Each request writes its results into the same Good
 * objects. The sale-count request calls updateUIAfterDataChange on success or failure, and the
 * label request calls it only on a non-null success, so the view may be refreshed twice. If the
 * detail has no goods, the UI is updated at once.
 */
package com.melrevan.vip.ui.good.composite.presenter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.framework.mvp.presenter.BasePresenter;
import com.melrevan.android.vegetables.FullGiftLabelBean;
import com.melrevan.android.vegetables.request.ActivityLabelRequester;
import com.melrevan.buy.core.analytics.AnalyticsInfo;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.entity.activity.CompositeActivityDetailEntity;
import com.melrevan.buy.model.entity.activity.TogetherMoudle;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.vip.model.GoodsSaleCountRequester;
import com.melrevan.vip.model.QrCodeRequester;
import com.melrevan.vip.model.entity.goods.GoodsSaleCountEntity;
import com.melrevan.vip.ui.good.composite.view.CompositeActivityDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipCompositeActivityDetailPresenter extends BasePresenter<CompositeActivityDetailView> {

    /**
     * Assigned only in updateUIAfterDataChange, so the getter returns null until the first UI
     * update runs.
     */
    private CompositeActivityDetailEntity activityDetail;

    public VipCompositeActivityDetailPresenter(FragmentActivity theActivity) {
        super(theActivity);
    }

    public CompositeActivityDetailEntity getCompositeActivityDetailEntity() {
        return activityDetail;
    }

    /**
     * The loading dialog opened here stays up on success until updateUIAfterDataChange dismisses
     * it. On failure it is closed silently, and on a network error a no-network toast is also
     * shown. The token is not used for the request; it is only passed through to the view's coupon
     * jump.
     */
    public void getCompositeActivityDetail(final String token, String keyID, String type, final String activityTitle) {
        showLoadingDialogCancel();
        QrCodeRequester activityDetailRequester = new QrCodeRequester(getTheActivity());
        activityDetailRequester.getCompositeActivityDetail(keyID, type, activityTitle, new HttpCallback<CompositeActivityDetailEntity>() {
            @Override
            public void onSuccess(CompositeActivityDetailEntity entity) {
                loadGoodsSaleCountAndLabels(entity, token);
                AnalyticsTracker.getInstance().trackAppViewScreen("21005_次日达综合专题", AnalyticsInfo.getActivityInfo(activityTitle, entity.getName()));

            }

            @Override
            public void onFail(int errorCode, HttpError error) {
                dismissLoadingDialog();
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                ToastUtils.showNoNetworkToast();
            }
        });
    }

    /**
     * Flattens the goods of every module into one list, skipping null modules and null goods
     * lists. For example, modules with 2 and 3 goods give 5 IDs and 5 label maps, in module order.
     */
    private void loadGoodsSaleCountAndLabels(CompositeActivityDetailEntity detailEntity, final String token) {
        List<Good> result = new ArrayList<>();
        if (null != detailEntity && null != detailEntity.getTogetherMoudleList()) {
            for (TogetherMoudle togetherMoudle : detailEntity.getTogetherMoudleList()) {
                if (null != togetherMoudle && null != togetherMoudle.getGoodsList()) {
                    result.addAll(togetherMoudle.getGoodsList());
                }
            }
        }
        // A final alias of the entity, so that both anonymous callbacks can capture it and update
        // its Good objects in place.
        final CompositeActivityDetailEntity activityDetailEntity = detailEntity;
        // 销量信息
        List<String> goodsIDs = new ArrayList<>();
        // 角标信息
        List<Map<String, String>> goodsLabelList = new ArrayList<>();
        // With no goods, neither request is made and the else branch updates the UI directly.
        if (result.size() > 0) {
            for (Good good : result) {
                goodsIDs.add(good.goodsID);
                // 获取角标
                Map<String, String> map = new HashMap<>();
                map.put("goodsId", good.goodsID);
                map.put("goodsCode", good.getNumber());
                goodsLabelList.add(map);
            }
            // 获取销量
            GoodsSaleCountRequester requester = new GoodsSaleCountRequester(getTheActivity());
            requester.getVipGoodsSaleCount(
                    goodsIDs.toArray(new String[goodsIDs.size()]),
                    new HttpCallback<List<GoodsSaleCountEntity>>() {
                        @Override
                        public void onSuccess(List<GoodsSaleCountEntity> sales) {
                            // Each sale entry is matched by turning its goods ID into a string and
                            // comparing it with good.goodsID across every module. The work is
                            // therefore sales times goods, and a goods ID that appears in several
                            // modules gets the tip on every copy.
                            if (null != sales && !sales.isEmpty()) {
                                for (GoodsSaleCountEntity entity : sales) {

                                    if (null != activityDetailEntity && null != activityDetailEntity.getTogetherMoudleList()) {
                                        for (TogetherMoudle togetherMoudle : activityDetailEntity.getTogetherMoudleList()) {
                                            if (null != togetherMoudle && null != togetherMoudle.getGoodsList() && togetherMoudle.getGoodsList().size() > 0) {
                                                for (Good good : togetherMoudle.getGoodsList()) {
                                                    if (String.valueOf(entity.getGoodsID()).equals(good.goodsID)) {
                                                        good.saleCountTip = entity.getSaleCountTip();
                                                    }
                                                }
                                            }

                                        }
                                    }

                                }
                            }
                            // Runs even when sales is null or empty, so the loading dialog is
                            // still dismissed and the view is filled.
                            updateUIAfterDataChange(activityDetailEntity, token);
                        }

                        @Override
                        public void onFail(int errorCode, HttpError error) {
                            // A failed sale-count request still refreshes the view with the entity
                            // as it is, without tips.
                            updateUIAfterDataChange(activityDetailEntity, token);
                        }
                    }
            );
            // 获取角标
            ActivityLabelRequester labelRequester = new ActivityLabelRequester(getContext());
            labelRequester.queryActivityLabel(goodsIDs, goodsLabelList, new HttpCallback<List<FullGiftLabelBean>>() {
                @Override
                public void onSuccess(List<FullGiftLabelBean> fullGiftLabelBeans) {
                    // A null label list returns without refreshing the UI, unlike the sale-count
                    // callback.
                    if (null == fullGiftLabelBeans) {
                        return;
                    }
                    if (null != activityDetailEntity && null != activityDetailEntity.getTogetherMoudleList()) {
                        for (FullGiftLabelBean label : fullGiftLabelBeans) {

                            for (TogetherMoudle togetherMoudle : activityDetailEntity.getTogetherMoudleList()) {
                                if (null != togetherMoudle && null != togetherMoudle.getGoodsList() && togetherMoudle.getGoodsList().size() > 0) {
                                    for (Good good : togetherMoudle.getGoodsList()) {
                                        // Labels use the same string match on goods ID as sale
                                        // counts, and every matching good receives the label.
                                        if (String.valueOf(label.getGoodsId()).equals(good.goodsID)) {
                                            good.setFullGift(label.getGoodsLabel());
                                        }
                                    }
                                }
                            }

                        }
                    }
                    updateUIAfterDataChange(activityDetailEntity, token);
                }

                // A failed label request triggers no refresh; only the sale-count callback updates
                // the view in that case.
                @Override
                public void onFail(int errorCode, HttpError error) {
                }
            });
        } else {
            updateUIAfterDataChange(activityDetailEntity, token);
        }
    }

    /**
     * This may run twice per load, once from each callback, so the view methods below are called
     * again with the goods updated in place. The dialog is dismissed before the early returns, so
     * it closes even when the activity is not running.
     */
    public void updateUIAfterDataChange(CompositeActivityDetailEntity detailEntity, final String token) {
        this.activityDetail = detailEntity;
        //设置标题
        if (!TextUtils.isEmpty(detailEntity.getName())) {
            getViewModel().setActivityTitle(detailEntity.getName());
        } else {
            getViewModel().setActivityTitle("活动专题");
        }

        dismissLoadingDialog();

        // Not-started is checked before finished, so if both flags hold, only the not-started
        // dialog is shown and the modules are never inflated.
        if (detailEntity.isActivityUnStart()) {// 专题未开始
            getViewModel().showActivityNotStartDialog();
            return;
        }

        if (detailEntity.isActivityFinish()) {// 专题已结束
            getViewModel().showActivityEndDialog();
            return;
        }
        // Computed before the view is filled. The cart button shows only when at least one module
        // has a non-empty goods list.
        boolean isShowShoppingCart = !hasNoGoods(detailEntity.getTogetherMoudleList());
        getViewModel().setShareButtonVisibility(detailEntity.isShareOpen());
        //填充视图
        getViewModel().inflateComprehensiveActivityView(detailEntity.getTogetherMoudleList());

        // 显示购物车按钮
        getViewModel().setShoppingCartButtonVisibility(isShowShoppingCart);
        getViewModel().jumpToGetCouponGroup(token);
        getViewModel().showDefaultImageWhenDataIsChange(detailEntity.isSuperVipShopSupport());
    }

    /**
     * Returns true for a null list, a list of only null modules, or modules whose goods lists are
     * all null or empty. For example, [null, a module with 0 goods, a module with 1 good] returns
     * false at the third entry.
     */
    private boolean hasNoGoods(List<TogetherMoudle> moudles) {
        if (null == moudles) {
            return true;
        }
        for (TogetherMoudle moudle : moudles) {
            if (null == moudle) {
                continue;
            }
            List<Good> goods = moudle.getGoodsList();

            if (goods != null && !goods.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
