/*
 * Hosts the post-payment screen. start packs the order number, pay numbers, order type and a
 * success flag into the intent, and initView either shows the success fragment at once or shows
 * the polling fragment. As PayResultCallback, the activity lets the polling fragment swap in the
 * success fragment once all payments succeed. Back press also routes to the main screen.
 */
package com.melrevan.android.fruit.order.pay.success;

import android.content.Context;
import android.content.Intent;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.router.AppRouter;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.PaySuccessPayStatusActivityBinding;

import java.util.ArrayList;

public class PayStatusActivity extends BaseDataBindingActivity<PaySuccessPayStatusActivityBinding> implements PayResultCallback {

    private PayQueryLoadingFragment queryFragment;

    public static void start(Context context, String orderNo, String orderType, ArrayList<String> payNos, boolean showSuccessPage) {
        Intent intent = new Intent(context, PayStatusActivity.class);
        intent.putExtra("OrderNo", orderNo);
        intent.putStringArrayListExtra("payNos", payNos);
        intent.putExtra("orderType", orderType);
        intent.putExtra("successPage", showSuccessPage);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.op_fru_p_pay_success_pay_status_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // The flag defaults to false, so a missing extra leads to polling.
        if (getIntent().getBooleanExtra("successPage", false)) {
            // 直接展示成功页调用
            showPaySuccessPage();
        } else {
            // All intent extras become the fragment's arguments, which is how it finds OrderNo and
            // payNos.
            queryFragment = BaseDataBindingFragment.newInstance(getTheActivity(), PayQueryLoadingFragment.class, getIntent().getExtras());
            showFragment(R.id.fl_content_container, queryFragment);
        }
    }

    @Override
    public void showPaySuccessPage() {
        PaySuccessResultFragment paySuccessResultFragment = BaseDataBindingFragment.newInstance(getTheActivity(), PaySuccessResultFragment.class, getIntent().getExtras());
        showFragment(R.id.fl_content_container, paySuccessResultFragment);
        // Null when the activity started straight on the success page, so nothing is hidden.
        if (queryFragment != null) {
            hideFragment(queryFragment);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
         // Routes to the fruit main screen with argument 2 after the default back handling has
         // run.
         AppRouter.routerFruitMain(getTheActivity(), 2);
    }
}
