/*
 * Shows the signed-in member's payment code as a barcode plus text, next to points, coupon count
 * and wallet balance, and sends taps on to payment apps, points, coupons, recharge and settings.
 * On create the window is marked secure and a timer raises the window brightness step by step.
 * User info is bound once, and a second timer fetches a key from the server every 30 seconds so
 * that buildMemberCode can derive a fresh code for showMemberCode to render. Account figures
 * reload on every resume. The code text starts masked, and tapping it switches between the masked
 * and the spaced form using the stored qrCodeText.
 */
package com.melrevan.buy.ui.user.qrcode;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.component.netstatecontrol.NetConnectivity;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.content.center.system.bean.SystemConfig;
import com.melrevan.android.display.BrightnessUtils;
import com.melrevan.android.http.GrayHostUtils;
import com.melrevan.android.mine.api.widget.vip.VipPrompView;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.android.pay.center.bean.UserAccountBean;
import com.melrevan.android.pay.center.biz.PayServiceManager;
import com.melrevan.android.pay.center.model.UserAccountModel;
import com.melrevan.android.share.center.ShareHelper;
import com.melrevan.android.thread.WeakHandler;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.BaseActivity;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.AvoidAmountApi;
import com.melrevan.buy.model.IntegrationModel;
import com.melrevan.buy.model.entity.IntegrationEntity;
import com.melrevan.buy.portal.qrcode.msg.MemberCode;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.proxybridge.RouteBridge;
import com.melrevan.buy.ui.user.coupon.CouponActivity;
import com.melrevan.buy.ui.user.fruitGrain.view.MyMemberActivity;
import com.melrevan.buy.ui.user.qrcode.model.MemberKey;
import com.melrevan.buy.ui.user.qrcode.util.MemberCodeGenerator;
import com.melrevan.buy.ui.user.recharge.RechargeActivity;
import com.melrevan.buy.utils.BarcodeUtils;
import com.melrevan.buy.utils.DateUtils;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.buy.utils.ViewUtils;
import com.melrevan.buy.utils.statusbar.StatusBarUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The page's state is a mix of views bound by ButterKnife and a few plain fields; the two Timer
 * fields are created in onCreate and must exist by onDestroy, which cancels them without a null
 * check.
 */
public class QRCodeActivity extends BaseActivity {

    private final String TAG = "QRCodeActivity";

    @BindView(R.id.ly_error) View mErrorView;
    @BindView(R.id.iv_user_head) ImageView mUserHead;
    @BindView(R.id.tv_qr_code) TextView tvQrCode;
    @BindView(R.id.iv_qr_code_pic) ImageView mQrCodePic;
    @BindView(R.id.tv_refersh_qr_code) TextView tvRefreshQrCode;

    /**
     * Periodic timer that refreshes the member code; its task runs on the Timer's own background
     * thread, not the UI thread.
     */
    private Timer mTimer;

    /**
     * Daemon timer driving the brightness ramp; it is cancelled from the handler once brightness
     * reaches 255, and again in onDestroy.
     */
    private Timer mAniTimer;

    /**
     * Step counter for the brightness ramp, written only on the animation timer's thread.
     */
    private int mAniStep;

    @BindView(R.id.rl_qr_code_bg) ViewGroup bgLayout;

    @BindView(R.id.layout_user_info) LinearLayout userNameLayout;
    @BindView(R.id.tv_phoneNumber) TextView tvPhoneNumber;
    @BindView(R.id.tv_user_code_tip) TextView tvUserCodeTip;
    private String mPhoneNumber;
    @BindView(R.id.iv_level_vip) ImageView ivLevelVip;
    @BindView(R.id.tv_integration) TextView tvIntegration;
    @BindView(R.id.tv_discount_coupon) TextView tvDiscountCoupon;
    @BindView(R.id.tv_recharge_amount) TextView tvRechargeAmount;
    @BindView(R.id.tv_recharge_text) TextView tvRechargeText;
    @BindView(R.id.fl_vip_tip) VipPrompView flVipTip;
    /**
     * Last code received by showMemberCode, kept so the mask toggle in onViewClicked can redraw
     * the text without another request.
     */
    private String qrCodeText;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, QRCodeActivity.class);
        context.startActivity(intent);
    }

    /**
     * FLAG_SECURE is set before the layout is inflated, and ButterKnife.bind must run before
     * initView and initData because both touch bound views.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowSecure();
        setContentView(R.layout.activity_qr_code);
        StatusBarUtils.setFullScreenSystemUi(this, false);
        ButterKnife.bind(this);

        AnalyticsTracker.getInstance()
            .trackAppViewScreen("2402_会员码页");

        initView();
        initData();
    }

    /**
     * FLAG_SECURE stops the window content from appearing in screenshots or the recent-apps
     * preview. Any exception here is printed and ignored, so the page still opens.
     */
    private void setWindowSecure() {
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloading here, rather than once in onCreate, refreshes balances after the user returns from
     * recharge, coupon or points pages.
     */
    @Override protected void onResume() {
        super.onResume();
        loadUserAccount();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancelling the member-code timer stops further 30-second refreshes after the page is
        // gone; Timer.cancel may be called more than once without harm.
        mTimer.cancel();
        mAniTimer.cancel();
    }

    private void initView() {
        startBrightnessAnimation();
        flVipTip.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AnalyticsTracker.getInstance().trackAppClick(
                    "2402_会员码页&240200007_续费提示");
            }
        });
    }

    /**
     * The first refresh fires after 10 ms and then every 30 000 ms, always through the timed-key
     * path (refreshMemberCode with false).
     */
    private void initData() {
        bindUserInfo();

        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override public void run() {
                refreshMemberCode(false);
            }
        }, 10, 30 * 1000);
    }

    /**
     * Without a user from UserConfig this returns at once, leaving phone, avatar, tip and tier
     * styling at their layout defaults.
     */
    private void bindUserInfo() {
        final User userInfo = UserConfig.getInstance().getCombineUserInfoSafety();
        if (userInfo == null) {
            return;
        }
        Resources resources = getResources();
        mPhoneNumber = userInfo.phoneNumber;
        tvPhoneNumber.setText(getFixedAccount());
        if (!TextUtils.isEmpty(userInfo.headPic)) {
            int width = mUserHead.getLayoutParams().width;
            int height = mUserHead.getLayoutParams().height;
            ViewUtils.setUserHeadIconWithTag(userInfo.headPic, mUserHead, width, height, true);
        } else {
            mUserHead.setImageResource(R.drawable.mine_icon_portrait_login);
        }
        userNameLayout.setVisibility(View.VISIBLE);
        SystemConfig systemConfig = SystemConfigManager.getSystemConfig();
        // If no system config is loaded, the tip view keeps whatever visibility the layout gave
        // it.
        if (systemConfig != null) {
            String userCodeTip = systemConfig.getUserCodeTip();
            if (!TextUtils.isEmpty(userCodeTip)) {
                tvUserCodeTip.setVisibility(View.VISIBLE);
                tvUserCodeTip.setText(userCodeTip);
            } else {
                tvUserCodeTip.setVisibility(View.INVISIBLE);
            }
        }
        // Tier checks run in order: super VIP first, then trial VIP, then any user with a level
        // name. A user matching none of them has the whole user-info row hidden.
        if (userInfo.isSuperVip()) {
            ivLevelVip.setImageDrawable(getResources().getDrawable(R.drawable.icon_vip_super));
            bgLayout.setBackgroundResource(R.drawable.bg_qrcode_vip);
            tvIntegration.setTextColor(resources.getColor(R.color.color_6A4800));
            tvDiscountCoupon.setTextColor(resources.getColor(R.color.color_6A4800));
            tvRechargeAmount.setTextColor(resources.getColor(R.color.color_6A4800));
        } else if (userInfo.isTryOnVip()) {
            ivLevelVip.setImageDrawable(getResources().getDrawable(R.drawable.icon_vip_super_try));
            bgLayout.setBackgroundResource(R.drawable.bg_qrcode_vip);
            tvIntegration.setTextColor(resources.getColor(R.color.color_cdac76));
            tvDiscountCoupon.setTextColor(resources.getColor(R.color.color_cdac76));
            tvRechargeAmount.setTextColor(resources.getColor(R.color.color_cdac76));
        } else if (userInfo != null && !TextUtils.isEmpty(userInfo.levelName)) {
            ivLevelVip.setImageDrawable(getResources().getDrawable(R.drawable.icon_vip_nomal));
            bgLayout.setBackgroundResource(R.drawable.bg_vipcodepage);
            tvIntegration.setTextColor(resources.getColor(R.color.color_base_green));
            tvDiscountCoupon.setTextColor(resources.getColor(R.color.color_base_green));
            tvRechargeAmount.setTextColor(resources.getColor(R.color.color_base_green));
        } else {
            userNameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null bean and a failed request both show "***" in all three figures and hide the recharge
     * label, so stale numbers are never left after a failure.
     */
    private void loadUserAccount() {
        UserAccountModel model = new UserAccountModel(this);
        model.getUserAccountData(
            GrayHostUtils.isUpdateNewUrlPath("business_key:fruit"),
            new ResultCallback<HttpResult<UserAccountBean>, UserAccountBean>() {
                @Override
                public void onSuccess(UserAccountBean userAccountBean) {
                    if (userAccountBean != null) {
                        tvIntegration.setText(String.format("%d", userAccountBean.getIntegralAmount()));
                        tvDiscountCoupon
                            .setText(String.format("%d", userAccountBean.getCouponsAmount()));
                        // The wallet amount goes through PriceUtils with two decimals and gets a
                        // yuan sign in front, while points and coupons are printed as plain
                        // integers.
                        tvRechargeAmount.setText(String.format("¥%s", PriceUtils
                            .parsePriceStringWithTwoDecimals(userAccountBean.getWalletAmount())));
                    } else {
                        tvIntegration.setText("***");
                        tvDiscountCoupon.setText("***");
                        tvRechargeAmount.setText("***");
                        tvRechargeText.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onError(HttpResult<UserAccountBean> result) {
                    tvIntegration.setText("***");
                    tvDiscountCoupon.setText("***");
                    tvRechargeAmount.setText("***");
                    tvRechargeText.setVisibility(View.INVISIBLE);
                }
            });
        // The VIP prompt view is reloaded with null data on each resume.
        flVipTip.loadData(null);
    }

    /**
     * Every 100 ms the timer posts brightness 200 + step × 5, starting at step 1, so the values
     * run 205, 210, … and reach 255 on the eleventh tick, about one second in. The handler applies
     * each value on the UI thread and cancels the timer once the value reaches 255.
     */
    private void startBrightnessAnimation() {
        final WeakHandler handler = new WeakHandler(msg -> {
            switch (msg.what) {
            case 1:
                BrightnessUtils.setWindowBrightness(this, msg.arg1);
                if (msg.arg1 >= 255) {
                    mAniTimer.cancel();
                }
                break;
            default:
                break;
            }
            return false;
        });

        mAniStep = 1;
        TimerTask timerTask = new TimerTask() {
            @Override public void run() {
                android.os.Message msg = new android.os.Message();
                msg.what = 1;
                msg.arg1 = 200 + mAniStep * 5;
                mAniStep++;
                handler.sendMessage(msg);
            }
        };
        mAniTimer = new Timer(true);
        mAniTimer.schedule(timerTask, 0, 100);
    }

    /**
     * True selects the direct member-code request. False selects the timed-key request, which
     * builds the code locally; the timer and the refresh button both pass false.
     */
    private void refreshMemberCode(boolean isPull) {
        if (isPull) {
            loadMemberCode();
        } else {
            loadTimedMemberCode();
        }
    }

    /**
     * Only a non-empty key produces a code. Failures and network errors are ignored, so the
     * previously shown code stays on screen until the next tick.
     */
    private void loadTimedMemberCode() {
        new AvoidAmountApi(this).getMemberCodeKey(new HttpCallback<MemberKey>() {
            @Override
            public void onSuccess(MemberKey data) {
                if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.key)) {
                    MemberCode memberCode = new MemberCode();
                    // The server's systemTime goes along with the key so that the code is built
                    // against server time rather than the device clock.
                    memberCode.code = buildMemberCode(data.key, data.systemTime);

                    tvQrCode.setVisibility(View.VISIBLE);
                    mQrCodePic.setVisibility(View.VISIBLE);
                    tvRefreshQrCode.setVisibility(View.VISIBLE);
                    showMemberCode(memberCode);
                }
            }

            @Override public void onFail(int hCode, HttpError httpError) {

            }

            @Override public void onNetworkError() {

            }
        });
    }

    /**
     * The server returns a ready-made MemberCode here, so no local generation is needed.
     */
    private void loadMemberCode() {
        new AvoidAmountApi(this).getMemberCode(new HttpCallback<MemberCode>() {
            @Override
            public void onSuccess(MemberCode data) {
                if (EmptyUtils.isNotEmpty(data)) {
                    tvQrCode.setVisibility(View.VISIBLE);
                    mQrCodePic.setVisibility(View.VISIBLE);
                    tvRefreshQrCode.setVisibility(View.VISIBLE);
                    showMemberCode(data);
                }
            }

            @Override public void onFail(int hCode, HttpError httpError) {

            }

            @Override public void onNetworkError() {

            }
        });
    }

    /**
     * A null result switches to the error view and hides the code text, barcode and refresh link;
     * the refresh button hides the error view again.
     */
    private void showMemberCode(MemberCode result) {
        if (result == null) {
            mErrorView.setVisibility(View.VISIBLE);
            tvQrCode.setVisibility(View.GONE);
            mQrCodePic.setVisibility(View.GONE);
            tvRefreshQrCode.setVisibility(View.GONE);
            return;
        }
        qrCodeText = result.code;
        // The current mask state is respected, so a timed refresh does not reveal a code the user
        // has hidden.
        if (qrCodeMasked) {
            tvQrCode.setText(maskCode(result.code));
        } else {
            tvQrCode.setText(formatCodeWithSpaces(result.code));
        }
        // The barcode is drawn at 1600 × 300 px. An empty code falls back to a fixed literal so
        // BarcodeUtils always gets input.
        Bitmap bitmap = BarcodeUtils.creatBarcode(this, TextUtils.isEmpty(result.code) ? "10640000" : result.code, 1600,
            300, false);
        mQrCodePic.setImageBitmap(bitmap);
    }

    private String formatCodeWithSpaces(String s) {
        if (!TextUtils.isEmpty(s)) {
            // The regex inserts a space after each run of four digits that is not at the end. For
            // example, "1234567890123456" becomes "1234 5678 9012 3456" and "123456" becomes "1234
            // 56"; a non-digit breaks the grouping.
            s = s.replaceAll("\\d{4}(?!$)", "$0 ");
        }
        return s;
    }

    private String maskCode(String s) {
        // Only the first four characters stay visible, so "12345678" becomes "1234 ****** 查看数字".
        // Null, empty or strings of four characters or fewer are returned unchanged.
        if (!TextUtils.isEmpty(s) && s.length() > 4) {
            return s.substring(0, 4).concat(" ****** 查看数字");
        }
        return s;
    }

    /**
     * Starts true, so a freshly loaded code is always shown masked first.
     */
    private boolean qrCodeMasked = true;

    @OnClick({ R.id.setting_btn, R.id.tv_refersh_qr_code, R.id.btn_wechat, R.id.btn_alipay, R.id.tv_qr_code,
        R.id.back_btn, R.id.layout_user_info, R.id.layout_integration_info, R.id.layout_discount_coupon_info,
        R.id.layout_recharge_amount_info }) public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.tv_qr_code:
            // The toggle uses the stored qrCodeText rather than the view text, because the view
            // may hold the masked form.
            qrCodeMasked = !qrCodeMasked;
            if (this.qrCodeMasked) {
                tvQrCode.setText(maskCode(qrCodeText));
            } else {
                tvQrCode.setText(formatCodeWithSpaces(qrCodeText));
            }
            break;
        case R.id.tv_refersh_qr_code:
            // The connectivity check runs before any request, so offline taps only show a toast
            // and leave the error view as it is.
            if (NetConnectivity.getConnectivityManager().isConnected()) {
                mErrorView.setVisibility(View.GONE);
                refreshMemberCode(false);
            } else {
                safetyToast("当前没有网络");
            }
            break;

        case R.id.setting_btn:
            AnalyticsTracker.getInstance().trackAppClick(
                "2402_会员码页&240200006_设置");
            NoSecretPaymentActivity.actionStart(this);
            break;
        case R.id.back_btn:
            finish();
            // Zero enter animation plus push_down_out makes the page slide down as it closes.
            overridePendingTransition(0, R.anim.push_down_out);
            break;
        case R.id.btn_wechat:
            AnalyticsTracker.getInstance().trackAppClick(
                "2402_会员码页&240200004_微信");
            // Each payment-app button reports failure by its return value, and a toast tells the
            // user the app could not be launched.
            if (!PayServiceManager.getInstance().getWxXinPayService().openWeiXin()) {
                safetyToast("启动微信失败");
            }
            break;
        case R.id.btn_alipay:
            AnalyticsTracker.getInstance().trackAppClick(
                "2402_会员码页&240200005_支付宝");
            if (!ShareHelper.shareInstance().openAliPayments(this)) {
                safetyToast("启动支付宝失败");
            }
            break;
        case R.id.layout_user_info:
            // Super and trial VIPs go to the web membership page, and everyone else goes to the
            // native member screen.
            if (UserConfig.getInstance().isUserSuperOrTryVip()) {
                RouteBridge.getInstance().jumpToHeartEnjoyWeb(this, "二维码页");
            } else {
                MyMemberActivity.actionStart(this);
            }
            break;
        case R.id.layout_integration_info:
            AnalyticsTracker.getInstance().trackAppClick(
                "2402_会员码页&240200001_积分");
            // The points request is wrapped in checkLogin. Only a response with a non-empty
            // duibaUrl is routed; a failed request does nothing.
            UserConfig.getInstance().checkLogin(this, () -> new IntegrationModel(this).getDuiBa(
                new HttpCallback<IntegrationEntity>() {
                    @Override
                    public void onSuccess(IntegrationEntity data) {
                        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.duibaUrl)) {
                            RouteBridge.getInstance().parseRouteUrl(QRCodeActivity.this, data.duibaUrl, "我的");
                        }
                    }

                    @Override
                    public void onFail(int hCode, HttpError httpError) {

                    }
                }));
            break;
        case R.id.layout_discount_coupon_info:
            AnalyticsTracker.getInstance().trackAppClick(
                "2402_会员码页&240200002_优惠券");
            // Index 1 picks which tab CouponActivity opens on.
            CouponActivity.actionStartWithIndex(this, 1);
            break;
        case R.id.layout_recharge_amount_info:
            AnalyticsTracker.getInstance().trackAppClick(
                "2402_会员码页&240200003_钱包");
            RechargeActivity.actionStart(this);
            break;
        case R.id.btn_recharge:
            RechargeActivity.actionStartWithExtra(this, true);
            break;
        default:
            break;
        }
    }

    /**
     * 加密获取手机号
     */
    public String getFixedAccount() {
        // With the flag false, the stored phone number goes through
        // PhoneUtils.getFixedPhoneNumberInCenter before display; with it true the raw number is
        // returned.
        return mSwitchFixedAccountFlag ? mPhoneNumber : PhoneUtils.getFixedPhoneNumberInCenter(mPhoneNumber);
    }

    // 是否使用原来的字符串
    private boolean mSwitchFixedAccountFlag = false;

    /**
     * The generator splits the server key into a numeric part and a hash part. Integer.parseInt
     * throws NumberFormatException if the first part is not an integer, and that exception escapes
     * into the request callback.
     */
    private String buildMemberCode(String key, String systemTime) {
        MemberCodeGenerator memberCodeGenerator = new MemberCodeGenerator();
        String[] keyAndSha = memberCodeGenerator.getKeyAndSha(key);
        int codeKey = Integer.parseInt(keyAndSha[0]);
        String codeSha = keyAndSha[1];
        Logger2.debug(TAG, "systemTime : " + systemTime);
        // A non-empty systemTime is parsed with the 14-digit yyyyMMddHHmmss pattern into epoch
        // milliseconds. An empty one falls back to SystemConfigManager's current server time, so
        // the code is still time-based.
        long systemTimeMill = !TextUtils.isEmpty(systemTime) ?
            DateUtils.formatMilliseconds(systemTime, "yyyyMMddHHmmss") :
            SystemConfigManager.getCurrServerTime();
        Logger2.debug(TAG, "systemTimeMill : " + systemTimeMill);
        String memberCode = memberCodeGenerator.generateMemberCode(systemTimeMill, codeKey, codeSha);
        return memberCode;
    }
}
