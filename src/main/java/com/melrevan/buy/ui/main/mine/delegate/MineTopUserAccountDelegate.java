/*
 * Drives the member-account strip at the top of the Mine screen: points, coupon count, wallet
 * balance and a coupon expiry tip. The two show methods fill the texts either from a
 * UserAccountBean or with masked placeholders. Each tap on the three entries passes through
 * ComplianceConfig's popup check. Coupon and wallet taps then pass a login check before opening
 * their screens, and points taps go to the MinePresenter.
 */
package com.melrevan.buy.ui.main.mine.delegate;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevan.android.basic.ui.delegate.LocalDelegate;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.pay.center.bean.UserAccountBean;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.ui.main.mine.presenter.MinePresenter;
import com.melrevan.buy.ui.user.coupon.CouponActivity;
import com.melrevan.buy.ui.user.recharge.RechargeActivity;

import java.util.Locale;

public class MineTopUserAccountDelegate extends LocalDelegate {
    @BindView(R.id.tv_mine_member_data_integration)
    TextView tvIntegration;
    @BindView(R.id.tv_mine_member_data_coupon)
    TextView tvDiscountCoupon;
    @BindView(R.id.tv_mine_member_data_wallet)
    TextView tvRechargeAmount;
    @BindView(R.id.tv_coupon_flag)
    TextView tvCouponHdTip;
    @BindView(R.id.tv_wallet_hd_tip)
    TextView tvWalletHdTip;

    /**
     * Set on the first coupon tap and never reset. The expiry tip therefore stays hidden for the
     * rest of this delegate's life, even if later data reports coupons expiring soon.
     */
    private boolean couponHintDismissed;

    MinePresenter presenter;

    public MineTopUserAccountDelegate(Fragment fragment, MinePresenter presenter) {
        super(fragment);
        this.presenter = presenter;
    }

    /**
     * A null bean masks every value with three asterisks and makes both tips GONE. The logged-out
     * method instead leaves the coupon tip INVISIBLE, which keeps its layout space.
     */
    public void showUserBalanceInfoViewWithLogin(UserAccountBean userAccountBean) {
        if (userAccountBean == null) {
            tvIntegration.setText("***");
            tvDiscountCoupon.setText("***");
            tvRechargeAmount.setText("***");
            tvCouponHdTip.setVisibility(View.GONE);
            tvWalletHdTip.setVisibility(View.GONE);
        } else {
            // The tip shows only when at least one coupon expires soon and the coupon entry has
            // not been tapped. This branch never changes the wallet tip, so it keeps whatever
            // visibility it had before.
            if (userAccountBean.getExpireSoonNum() > 0 && !couponHintDismissed) {
                tvCouponHdTip.setVisibility(View.VISIBLE);
            } else {
                tvCouponHdTip.setVisibility(View.INVISIBLE);
            }

            // %d needs the getters to return an integral type; any other type makes String.format
            // throw at run time. The default locale controls how the digits are rendered.
            tvIntegration.setText(String.format(Locale.getDefault(), "%d", userAccountBean.getIntegralAmount()));
            tvDiscountCoupon.setText(String.format(Locale.getDefault(), "%d", userAccountBean.getCouponsAmount()));


            tvRechargeAmount.setText(NumberUtils.Amount.parse0(userAccountBean.getWalletAmount()).toString());
        }
    }

    public void showUserBalanceInfoViewWithoutLogin() {
        tvWalletHdTip.setVisibility(View.GONE);
        tvIntegration.setText("***");
        tvDiscountCoupon.setText("***");
        tvRechargeAmount.setText("***");
        tvCouponHdTip.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.ll_mine_member_data_integration, R.id.ll_mine_member_data_coupon, R.id.ll_mine_member_data_wallet})
    public void ordersViewClick(View view) {
        // Branches on the clicked container's id, using the same three ids listed in the @OnClick
        // annotation.
        switch (view.getId()) {
            case R.id.ll_mine_member_data_integration: {
                // The points entry sends no analytics event. The presenter receives the activity
                // only inside the callback given to the compliance check.
                ComplianceConfig.checkShowMemberAppreciationPopup(() -> {
                    presenter.dealClickIntegrationMart(getTheActivity());
                });
                break;
            }
            case R.id.ll_mine_member_data_coupon: {
                // The hint is dismissed before the compliance and login checks, so a tap hides it
                // even if the coupon screen is never opened.
                couponHintDismissed = true;
                tvCouponHdTip.setVisibility(View.INVISIBLE);
                AnalyticsTracker.getInstance().trackAppClick("2400_我的&240000006_优惠券");
                ComplianceConfig.checkShowMemberAppreciationPopup(() -> {
                    UserConfig.getInstance().checkLogin(getTheActivity(), () -> CouponActivity.actionStartWithIndex(getTheActivity(), 1));
                });
                break;
            }
            case R.id.ll_mine_member_data_wallet: {
                AnalyticsTracker.getInstance().trackAppClick("2400_我的&240000007_钱包");
                ComplianceConfig.checkShowMemberAppreciationPopup(() -> openRechargeWithLogin());
                break;
            }
            default:
                break;
        }
    }

    /**
     * RechargeActivity is started inside a Runnable handed to UserConfig's login check rather than
     * directly.
     */
    private void openRechargeWithLogin() {
        UserConfig.getInstance().checkLogin(getTheActivity(), new Runnable() {
            @Override
            public void run() {
                RechargeActivity.actionStart(getTheActivity());
            }
        });
    }
}
