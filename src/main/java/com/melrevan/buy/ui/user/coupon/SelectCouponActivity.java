/*
 * Lets the user review coupons split into usable and unusable, and sends the usable list back to
 * the caller when the screen closes. The lists arrive through static fields set by either
 * actionStartForResultWithAnimation overload rather than through the Intent; only appType travels
 * as an extra. initParams chooses between the empty view and an adapter, and initView attaches
 * that adapter, so initParams must run first and with views already bound. Both exit paths put the
 * list as JSON in a CouponListBinder and also post it through EventManager.
 */
package com.melrevan.buy.ui.user.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevan.android.CouponListBinder;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.common.ui.ActivityFeatureExecutor;
import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.buy.R;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.portal.account.domain.Coupon;
import com.melrevan.buy.ui.user.coupon.adapter.SelectCouponAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券
 */
public class SelectCouponActivity extends BaseCoreActivity {
    private final String TAG = "SelectCouponActivity";
    /**
     * Static, so these lists outlive the activity and are shared by every instance. Each launch
     * overwrites them, and finish replaces usableCoupons with the adapter's list.
     */
    private static List<Coupon> usableCoupons;
    private static List<Coupon> unusableCoupons;

    private SelectCouponAdapter couponAdapter;

    @BindView(R.id.select_coupon_top_tip)
    TextView topTip;
    @BindView(R.id.select_coupon_list)
    RecyclerView recyclerView;
    @BindView(R.id.select_coupon_bottom_btn)
    LinearLayout linearBottomBtns;

    @BindView(R.id.layout_empty)
    protected View mEmptyView;

    @BindView(R.id.empty_title)
    protected TextView noDataView;
    @BindView(R.id.select_coupon_unuse)
    protected TextView selectCouponUnuse;

    private String appType;

    public static void actionStartForResultWithAnimation(
            Activity activity, List<Coupon> usableCoupons, List<Coupon> unusableCoupons, String appType) {
        SelectCouponActivity.usableCoupons = usableCoupons;
        SelectCouponActivity.unusableCoupons = unusableCoupons;
        final Intent intent = new Intent(activity, SelectCouponActivity.class);
        intent.putExtra("appType", appType);
        // The caller gets its result under request code 678, with the list in the "bundle" extra.
        activity.startActivityForResult(intent, 678);
    }

    public static void actionStartForResultWithAnimation(
            Activity activity, String usableCoupons, String unusableCoupons, String appType) {
        // This overload takes the same lists as JSON arrays and parses them into Coupon objects
        // before launching.
        SelectCouponActivity.usableCoupons = JsonFactory.I.fromJsonArray(usableCoupons, Coupon.class);
        SelectCouponActivity.unusableCoupons = JsonFactory.I.fromJsonArray(unusableCoupons, Coupon.class);
        final Intent intent = new Intent(activity, SelectCouponActivity.class);
        intent.putExtra("appType", appType);
        activity.startActivityForResult(intent, 678);
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState, ActivityFeatureExecutor executor) {
        super.onPreLoad(savedInstanceState, executor);
        setEnableTitleBar(true);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);

        if (intent != null) {
            // getIntent is read rather than the parameter, and appType falls back to "app" when no
            // extra is present.
            appType = getIntent().getStringExtra("appType");
        }
        if (appType == null) {
            appType = "app";
        }

        // Null and empty lists count the same. Only when both are empty is the empty view shown
        // and no adapter built, which leaves initView and the click handler with a null adapter.
        if ((usableCoupons == null || usableCoupons.isEmpty()) && (unusableCoupons == null || unusableCoupons.isEmpty())) {
            mEmptyView.setVisibility(View.VISIBLE);
            noDataView.setText(R.string.no_coupon_now);
            topTip.setVisibility(View.INVISIBLE);
            linearBottomBtns.setVisibility(View.INVISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);

            topTip.setVisibility(View.VISIBLE);
            linearBottomBtns.setVisibility(View.VISIBLE);

            couponAdapter = new SelectCouponAdapter(this, usableCoupons, unusableCoupons, appType);

            couponAdapter.setSelectedCouponsListener(new SelectCouponAdapter.SelectedCouponsListener() {
                @Override
                public void OnSelectedListener(List<Coupon> selectedCoupons) {
                }
            });
        }
        // The "superVip" type only recolors the top tip and the unuse button.
        if ("superVip".equals(appType)) {
            topTip.setBackgroundColor(getAppColor(R.color.color_ffedf0));
            topTip.setTextColor(getAppColor(R.color.color_ff1f3a));
            selectCouponUnuse.setTextColor(getAppColor(R.color.color_008c3d));
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_select_coupon;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.choose_coupon));

        // A null adapter means both lists were empty, so the RecyclerView gets neither a layout
        // manager nor an adapter.
        if (couponAdapter != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setAdapter(couponAdapter);
        }
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.select_coupon_unuse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_coupon_unuse:
                // The list defaults to empty when there is no adapter, so the result still carries
                // a JSON array.
                List<Coupon> selectedCoupons = new ArrayList<>();
                if (couponAdapter != null) {
                    selectedCoupons = couponAdapter.getmUsableCouponList();
                }
                if (selectedCoupons != null && selectedCoupons.size() > 0) {
                    // Every usable coupon is unchecked before returning, so the caller receives
                    // the list with nothing selected.
                    for (Coupon coupon : selectedCoupons) {
                        coupon.isChecked = false;
                    }
                }
                Intent keyIntent = new Intent();
                Bundle keyBundle = new Bundle();
                keyBundle.putBinder("couponList", new CouponListBinder(JsonFactory.I.toJson(selectedCoupons)));
                keyIntent.putExtra("bundle", keyBundle);
                setResult(RESULT_OK, keyIntent);
                EventManager.getInstance().sendSelectCouponsEvent(selectedCoupons);
                // super.finish is called directly so this class's finish override does not run and
                // replace the result just set with the adapter's list as it stands.
                super.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // On any other close, such as back, the adapter's usable list is returned with its current
        // checked flags, and it also replaces the static usableCoupons.
        usableCoupons = new ArrayList<>();
        if (couponAdapter != null) {
            usableCoupons = couponAdapter.getmUsableCouponList();
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        bundle.putBinder("couponList", new CouponListBinder(JsonFactory.I.toJson(usableCoupons)));
        intent.putExtra("bundle", bundle);
        setResult(RESULT_OK, intent);
        EventManager.getInstance().sendSelectCouponsEvent(usableCoupons);
        super.finish();
    }
}
