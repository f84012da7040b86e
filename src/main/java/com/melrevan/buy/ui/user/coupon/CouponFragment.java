/*
 * Shows the user's unused coupons in a list and lets them redeem a coupon code. loadData and
 * onRefresh both call refreshData, which uses VipCouponModel when appType is "superVip" and
 * CouponModel for any other value. Its callback fills the adapter, updates the welfare bar, the
 * invitation view and the footer, then reports whether the list is empty through onRefreshFinish.
 * The refreshing flag allows one list request at a time. The code-entry row and the invitation
 * view appear only for appType "app", and a successful redemption reloads the list.
 */
package com.melrevan.buy.ui.user.coupon;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.component.netstatecontrol.NetConnectivity;
import com.melrevan.android.coupon.biz.bean.ECouponStatus;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.CouponModel;
import com.melrevan.buy.portal.WelfareBoard;
import com.melrevan.buy.portal.account.domain.Coupon;
import com.melrevan.buy.portal.account.domain.msg.GetCouponByStatusEntity;
import com.melrevan.buy.proxybridge.RouteBridge;
import com.melrevan.buy.ui.user.coupon.adapter.CouponAdapter;
import com.melrevan.buy.ui.user.coupon.widget.PersonalCenterInvitationView;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.vip.model.VipCouponModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponFragment extends BaseCouponFragment {
    @BindView(R.id.lv_coupon)
    ListView mCouponListView;
    @BindView(R.id.ly_invitation)
    PersonalCenterInvitationView mPersonalCenterInvitationView;

    @BindView(R.id.tv_activity_bar)
    TextView tvActivityBar;

    @BindView(R.id.tv_history_coupon)
    TextView tvHistoryCoupon;

    @BindView(R.id.layout_exchange_coupon)
    RelativeLayout layoutExchangeCoupon;
    @BindView(R.id.et_coupon_code)
    EditText etCouponCode;
    @BindView(R.id.iv_del_icon)
    ImageView ivDelIcon;
    @BindView(R.id.tv_exchange_coupon)
    TextView tvExchangeCoupon;
    /**
     * Created in createFooterView, which initListener calls; refreshData shows it only when the
     * adapter holds at least one coupon.
     */
    private TextView footerNoDataText;
    private List<Coupon> couponList;
    private String appType;
    private CouponAdapter couponAdapter;
    /**
     * True while a list request is pending. refreshData returns early while it is set, and both
     * callbacks clear it after updating the views.
     */
    private boolean refreshing;
    /**
     * Taken from getActivity() in onCreate; initListener uses it to build the adapter and to
     * inflate the header and footer.
     */
    private Context mContext;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The binding's unbind sets etCouponCode to null, so state saved after the views are
        // released skips the code.
        if (etCouponCode != null) {
            outState.putString("extra_couponCode", etCouponCode.getText().toString().trim());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Puts back the trimmed code saved by onSaveInstanceState. etCouponCode is used here
        // without a check, so it must already be bound.
        if (savedInstanceState != null) {
            String couponCode = savedInstanceState.getString("extra_couponCode");
            etCouponCode.setText(couponCode);

        }
    }

    /**
     * Receives clicks from the three views wired in the binding class. The history link passes
     * index 1, which HistoryCouponActivity turns into page 0, the used-coupons tab.
     */
    @OnClick({R.id.tv_exchange_coupon, R.id.tv_history_coupon, R.id.iv_del_icon})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_exchange_coupon) {
            exchangeCoupon(v);

        } else if (v.getId() == R.id.tv_history_coupon) {
            HistoryCouponActivity.actionStartWithIndex(getActivity(), appType,1);
            AnalyticsTracker.getInstance().trackAppClick("2407_优惠券页&240700010_优惠券历史记录");
        } else if (v.getId() == R.id.iv_del_icon) {
            etCouponCode.setText("");
            ivDelIcon.setVisibility(View.GONE);
        }
    }

    /**
     * appType is kept in the field and in the argument bundle, so a fragment recreated by the
     * system reads it back in onCreate.
     */
    public static CouponFragment newInstance(String appType) {
        CouponFragment fragment = new CouponFragment();
        fragment.appType = appType;
        Bundle args = new Bundle();
        args.putString("extra_appType", appType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The argument overrides the field set in newInstance. When the system recreates the
        // fragment, the new instance has a null field, and appType is read back from the bundle.
        if (getArguments() != null && getArguments().containsKey("extra_appType")) {
            appType = getArguments().getString("extra_appType");
        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The code-entry row shows only when appType is exactly "app"; "superVip" and every other
        // value hide it.
        layoutExchangeCoupon.setVisibility(isAppType() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {
        // The adapter starts with null data for UNUSED coupons, and refreshData later passes the
        // fetched list through notifyData.
        couponAdapter = new CouponAdapter(mContext, null, appType, ECouponStatus.UNUSED);
        // Header and footer are added before setAdapter, which older ListView versions require;
        // createFooterView also stores footerNoDataText.
        mCouponListView.addHeaderView(createHeaderView());
        mCouponListView.addFooterView(createFooterView());
        mCouponListView.setAdapter(couponAdapter);

        // Pressing Done on the keyboard redeems the code just like the button does; returning true
        // consumes the action.
        etCouponCode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                exchangeCoupon(etCouponCode);
                return true;
            }
            return false;
        });
        etCouponCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // The delete icon shows only when the trimmed text is non-empty, so a field
                // holding only spaces keeps it hidden.
                ivDelIcon.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            }
        });

        mCouponListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {

                    // When the user starts dragging the list, the code field loses focus and the
                    // keyboard closes. Flinging and idle states are ignored.
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        if (etCouponCode != null && etCouponCode.isFocused()) {
                            etCouponCode.clearFocus();
                            PhoneUtils.hideSoftKeyBoard(etCouponCode);
                        }
                        break;
                }
            }


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void loadData() {
        Logger2.debug("CouponFragment", "loadData");
        refreshData();
    }

    @Override
    protected void onRefresh() {
        Logger2.debug("CouponFragment", "onRefresh");
        refreshData();
    }

    @Override
    protected CharSequence getEmptyTitle() {
        return getString(R.string.no_coupon_now);
    }

    @Override
    protected int getListViewId() {
        return R.id.lv_coupon;
    }

    @Override
    protected int getEmptyViewId() {
        return R.id.layout_empty;
    }

    private View createHeaderView() {
        View headView = LayoutInflater.from(mContext).inflate(R.layout.view_listview_divide_head, null);
        View head = headView.findViewById(R.id.view_head);
        // Only the inner view_head is hidden; the inflated root view still serves as the list
        // header.
        head.setVisibility(View.GONE);
        return headView;
    }

    private View createFooterView() {
        View footView = LayoutInflater.from(mContext).inflate(R.layout.view_loadmore, null);
        footerNoDataText = footView.findViewById(R.id.tv_nodata);
        footerNoDataText.setText(R.string.no_more_coupon);
        return footView;
    }

    private void refreshData() {
        // No request is made without an appType, so a fragment created without the argument never
        // loads.
        if(appType==null){
            return;
        }
        // Drops overlapping calls from loadData and onRefresh while a request is pending.
        if (refreshing) {
            return;
        }
        refreshing = true;
        showLoadingDialogIfNeeded(true);
        HttpCallback<GetCouponByStatusEntity> callback = new HttpCallback<GetCouponByStatusEntity>() {
            @Override
            public void onSuccess(GetCouponByStatusEntity entity) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                //活动小黄条
                bindWelfareBoard(entity);

                // A null entity becomes an empty list. A non-null entity passes on its couponList,
                // which may itself be null, so the next line also checks for null.
                couponList = entity != null ? entity.couponList : new ArrayList<>();
                couponAdapter.notifyData(couponList);
                // Example: appType "app" with zero coupons shows the invitation view. "superVip"
                // with zero coupons, or "app" with one coupon, hides it.
                final boolean showInviteHeader = isAppType() && (couponList == null || couponList.isEmpty());
                if (showInviteHeader) {
                    mPersonalCenterInvitationView.setVisibility(View.VISIBLE);
                } else
                    mPersonalCenterInvitationView.setVisibility(View.GONE);

                // Emptiness is read from the adapter count rather than from couponList. It drives
                // both the base class's empty state and the footer text.
                boolean isEmpty = couponAdapter.getCount() == 0;
                onRefreshFinish(isEmpty);
                if (footerNoDataText != null) {
                    footerNoDataText.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                }
                dismissLoadingDialogMaybeDelayed();
                refreshing = false;
            }


            @Override
            public void onFail(int code, HttpError error) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A failure is reported as an empty result, and the adapter keeps whatever data it
                // already had.
                onRefreshFinish(true);
                dismissLoadingDialogMaybeDelayed();
                refreshing = false;
            }

            @Override
            public void onNetworkError() {
                // Network errors follow the failure path with code -1 and no error object.
                onFail(-1, null);
            }
        };
        // Only the exact string "superVip" selects the VIP source; "app" and every other value go
        // to CouponModel.
        if ("superVip".equals(appType)) {
            new VipCouponModel(getActivity()).getVegetableCouponList(callback);
        } else {
            new CouponModel(getActivity()).getFruitCouponList(callback);
        }
    }

    /**
     * Shows the bar only when the board has non-empty content. A null entity leaves the bar as it
     * was, while an entity with no board hides it.
     */
    private void bindWelfareBoard(GetCouponByStatusEntity entity) {
        if (entity == null) {
            return;
        }
        final WelfareBoard welfareBoard = entity.welfareBoard;
        if (welfareBoard != null) {
            String content = welfareBoard.getContent();
            boolean isShow = !TextUtils.isEmpty(content);
            tvActivityBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
            tvActivityBar.setText(content);
            // On click, customerID and cityID are added as parameters to the board URL and the
            // result goes to the router. Both values are the current user ID and default city ID,
            // read at click time.
            tvActivityBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsTracker.getInstance().trackAppClick("2407_优惠券页&240700007_福利社广告栏");
                    String customerId = UserConfig.getInstance().getUserId();
                    String cityId = CityStatusManager.getFreshBizCityStatus().getDefCityID();
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("customerID", customerId);
                    paramsMap.put("cityID", cityId);
                    String targetUrl = RouteBridge.createParamsUrl(welfareBoard.getUrl(), paramsMap);
                    RouteBridge.getInstance().parseRouteUrl(getActivity(), targetUrl, "福利社活动小黄条");
                }
            });
        } else {
            tvActivityBar.setVisibility(View.GONE);

        }
    }


    /**
     * Tracking, clearing focus and hiding the keyboard all happen before the checks, so a rejected
     * attempt still closes the keyboard. Connectivity is checked first: offline with an empty code
     * shows the network message, not the prompt to enter a code.
     */
    private void exchangeCoupon(View target) {
        AnalyticsTracker.getInstance().trackAppClick("2407_优惠券页&240700004_兑换");
        String couponCode = etCouponCode.getText().toString().trim();
        etCouponCode.clearFocus();
        PhoneUtils.hideSoftKeyBoard(target);

        if (!NetConnectivity.getConnectivityManager().isConnected()) {
            safetyToast(getString(R.string.net_exception_please_try_again));
            return;
        }
        if (TextUtils.isEmpty(couponCode)) {
            safetyToast(getString(R.string.input_exchange_code));
            return;
        }

        // On success the user gets a toast and loadData fetches the list again; on failure the
        // dialog is only dismissed.
        showLoadingDialogCancel();
        new CouponModel(getActivity()).couponExchange(couponCode, new HttpCallback<Void>() {
            @Override
            public void onSuccess(Void entity) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                dismissLoadingDialogMaybeDelayed();
                safetyToast(getString(R.string.coupon_exchange_success));
                loadData();
            }

            @Override
            public void onFail(int code, HttpError error) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                dismissLoadingDialogMaybeDelayed();
            }

            @Override
            public void onNetworkError() {
                onFail(-1, null);
            }
        });
    }

    /**
     * True only for the exact string "app"; null and every other value give false.
     */
    private boolean isAppType() {
        if (appType == null) return false;
        return "app".equals(appType);
    }
}
