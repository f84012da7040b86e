/*
 * Shows a single-choice payment picker and reports the outcome through
 * OnPaymentMethodDialogListener. Each pay-way entity whose payMethod matches an available
 * PayChannel becomes a row in layoutTypeList, with dividers between rows. onBindView sets the
 * theme color, builds the rows, picks a default channel and shows the total. Tapping a row goes
 * through onPayWayClick to selectChannel, which keeps only the matching checkbox checked. The pay
 * button runs startPay: a wallet payment first passes a device check and then either a
 * confirmation dialog or an SMS code popup, while any other channel goes straight to the listener.
 */
package com.melrevan.buy.common.ui.payment.core.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.XPopupUtils;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.android.common.ui.DialogBase;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.pay.center.model.DepositActivityModel;
import com.melrevan.android.thirdparty.pay.PayChannel;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.CommonDialogFragment;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.AccountModel;
import com.melrevan.buy.model.entity.PayWayAndDiscountEntity;
import com.melrevan.buy.portal.account.domain.DepositInfo;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.user.recharge.RechargeActivity;
import com.melrevan.vip.common.widget.VipCommonDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodDialog extends DialogBase {

    @BindView(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;

    @BindView(R.id.layout_type_list)
    LinearLayout layoutTypeList;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Row checkboxes are assigned only when their channel's row is built, so they stay null for
     * channels not offered; gbCheckBox also stays null when the balance is not enough, because
     * that layout has no checkbox.
     */
    CheckBox gbCheckBox;
    CheckBox aliCheckBox;
    CheckBox wxCheckBox;
    CheckBox zhCheckBox;
    /**
     * Set only in the not-enough wallet row; fetchDepositActivity's callback checks it for null
     * before using it.
     */
    RoundedTextView depositButton;
    /**
     * Non-null while the SMS code popup is alive and cleared in the popup's onDismiss, so a later
     * device-check failure can open a new popup.
     */
    private PayMsgCodeInputPopup msgCodeInputPopup;

    /**
     * Set by buildPayWayList and read by selectChannel together with the checkbox null checks.
     */
    private boolean hasGbChannel = false;
    private boolean hasAliChannel = false;
    private boolean hasWxChannel = false;
    private boolean hasZhChannel = false;
    /**
     * Counts rows added in the current build; buildPayWayList resets it and addLineWhenIsNeed
     * reads it so that dividers go only between rows.
     */
    private int itemCount = 0;

    private int balance;
    /**
     * Decides which wallet layout is inflated and whether updateAccountState may preselect the
     * wallet.
     */
    private boolean balanceEnough;
    private OnPaymentMethodDialogListener listener;
    private PaymentOrder paymentOrder;

    /**
     * The current choice; it is null until updateAccountState or a tap sets it, and startPay
     * refuses to proceed while it is null.
     */
    private PayChannel selectedChannel;
    private DepositInfo depositInfo;
    /**
     * The first two matched channels in entity order, used only for the default selection. They
     * are filled only while null, so a rebuild keeps earlier values.
     */
    private PayChannel firstChannel;
    private PayChannel secondChannel;
    private ArrayList<PayChannel> availableChannels;
    private List<PayWayAndDiscountEntity> payWayEntities;
    /**
     * Created lazily and shared by every row.
     */
    private LinearLayout.LayoutParams itemLayoutParams = null;
    private String memberType;
    /**
     * Set in onBindView and used for the pay button and for the amount span in the confirmation
     * dialog.
     */
    int themeColor;
    LayoutInflater inflater;


    /**
     * Stores the arguments for onBindView to read. payWayEntities must be non-null, because
     * buildPayWayList iterates it without a check.
     */
    public PaymentMethodDialog(FragmentActivity activity,
                               ArrayList<PayChannel> payWayAvailableList,
                               List<PayWayAndDiscountEntity> payWayEntities,
                               PaymentOrder paymentOrder,
                               int balance,
                               boolean balanceEnough,
                               String memberType,
                               OnPaymentMethodDialogListener listener) {
        super(activity);
        inflater = LayoutInflater.from(activity);
        this.listener = listener;
        this.paymentOrder = paymentOrder;
        this.balance = balance;
        this.balanceEnough = balanceEnough;
        this.availableChannels = payWayAvailableList;
        this.payWayEntities = payWayEntities;
        this.memberType = memberType;

        setClickOutsideHide(true);
        setContentView(R.layout.dialog_payment_method);
    }

    /**
     * Order matters: buildPayWayList fills firstChannel, secondChannel and the checkboxes that
     * updateAccountState selects from, and updateOrder then writes the total.
     */
    @Override
    protected void onBindView(View rootView) {
        super.onBindView(rootView);
        commonTitleBar.setLeftBackDrawble(R.drawable.icon_close_grey_thick);
        commonTitleBar.setCallback(new CommonTitleBar.TitleBarCallback() {
            @Override
            public boolean onClickBack() {
                PaymentMethodDialog.this.dismiss();
                return true;
            }
        });
        commonTitleBar.setBarHeightDp(48);

        // An exact, case-sensitive match, whereas onBtnPayClick compares memberType with
        // equalsIgnoreCase.
        if ("superVip".equals(memberType)) {
            themeColor = getAppColor(R.color.vip_app_major_color_new);

        } else {
            themeColor = getAppColor(R.color.color_base_green);
        }
        btnPay.setBackgroundColor(themeColor);
        buildPayWayList();
        updateAccountState();
        updateOrder(paymentOrder);

    }


    /**
     * Walks entities in list order, so rows appear in that order. Entities with no matching
     * available channel are logged and skipped. A matched channel outside the four handled ones
     * gets no row but can still become firstChannel or secondChannel.
     */
    private void buildPayWayList(){
        if(layoutTypeList==null) return;
        itemCount=0;
        // Clears old rows so that a rebuild does not duplicate them.
        layoutTypeList.removeAllViews();
        for (int i=0;i<payWayEntities.size();i++) {
            PayWayAndDiscountEntity entity = payWayEntities.get(i);
            PayChannel payChannel = findChannelByName(entity.payMethod);

            if(payChannel!=null){
                Logger2.debug("PaymentMethodDialog", "支持的支付方式：" + payChannel.getChannel());
                if(payChannel == PayChannel.GB){
                    hasGbChannel = true;
                    addGbPayItem(entity);
                }else if(payChannel == PayChannel.ALI_APP){
                    hasAliChannel = true;
                    aliCheckBox = addThirdPartyItem(entity, payChannel, R.drawable.icon_alipay);
                }else if(payChannel==PayChannel.WX_APP){
                    hasWxChannel = true;
                    wxCheckBox = this.addThirdPartyItem(entity,payChannel,R.drawable.icon_wechat);
                }else if(payChannel==PayChannel.ZH_APP){
                    hasZhChannel = true;
                    zhCheckBox = this.addThirdPartyItem(entity,payChannel,R.drawable.icon_cmbchina);
                }

                // Example: entities GB, WX_APP, ALI_APP, all available, give firstChannel GB and
                // secondChannel WX_APP, so ALI_APP never becomes a default.
                if (null == firstChannel) {
                    firstChannel = payChannel;
                } else if (null == secondChannel) {
                    secondChannel = payChannel;
                }
            }else{
                Logger2.debug("PaymentMethodDialog", "不支持的支付方式：" + entity.payMethod);
            }
        }
    }

    /**
     * 在可用支付渠道中查找与支付方式名称匹配的渠道
     */
    private PayChannel findChannelByName(String payMethod) {
        // TextUtils.equals is case-sensitive and null-safe. The first match wins, and a null or
        // empty list yields null.
        if (availableChannels != null && availableChannels.size() > 0) {
            for (int i = 0; i < availableChannels.size(); i++) {
                if (TextUtils.equals(payMethod, availableChannels.get(i).getChannel())) {
                    return availableChannels.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 订单更新接口
     */
    public void updateOrder(PaymentOrder paymentOrder) {
        // Only the total text is refreshed; getPayAmount falls back to "0" when the order is null.
        this.paymentOrder = paymentOrder;
        // 设置总金额
        tvTotalPrice.setText(PriceUtils.parsePriceStringWithTwoDecimals(getPayAmount()));

    }

    /**
     * 开始支付行为，如果是钱包支付就先进行设备检查，否则直接回调支付接口
     */
    public void startPay() {
        // With no order, nothing happens and no message is shown.
        if(paymentOrder==null){
            return;
        }
        if(selectedChannel==null){
            ToastUtils.showToast("请先选择支付方式");
            return;
        }

        if (selectedChannel.isGBPay()) {
            // The navigation-bar height is sent to both the device check and the device-info
            // upload, and is 0 when the bar is hidden. The cast requires the dialog's context to
            // be an Activity.
            int lastHeightDiff = 0;
            if (XPopupUtils.isNavBarVisible(((Activity) getContext()).getWindow())) {
                lastHeightDiff = XPopupUtils.getNavBarHeight();
            }
            int finalLastHeightDiff = lastHeightDiff;
            // On success the confirmation dialog opens and the device-info upload starts alongside
            // it; the dialog does not wait for the upload.
            new DepositActivityModel(getContext()).checkUserDevice(finalLastHeightDiff, new HttpCallback<Void>() {
                @Override
                public void onSuccess(Void ignored) {
                    showPayConfirmDialog();
                    uploadDeviceInfo(finalLastHeightDiff);
                }

                @Override
                public void onFail(int type, HttpError error) {
                    // Error code 50000 leads to the SMS code popup. Any other failure shows a
                    // toast and no payment is made.
                    if (error.errorCode == 50000) {

                        // Only one popup at a time: repeated failures while a popup is showing do
                        // not stack new ones.
                        if (msgCodeInputPopup == null || !msgCodeInputPopup.isShow()) {
                            // Back press and outside touches are disabled, so the popup cannot be
                            // closed by either.
                            new XPopup.Builder(getContext())
                                    .hasShadowBg(true)
                                    .dismissOnBackPressed(false)
                                    .autoFocusEditText(true)
                                    .autoOpenSoftInput(true)
                                    .setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public void onDismiss(BasePopupView popupView) {
                                            super.onDismiss(popupView);
                                            msgCodeInputPopup = null;
                                        }
                                    })
                                    .dismissOnTouchOutside(false)
                                    .asCustom(msgCodeInputPopup = new PayMsgCodeInputPopup(getContext()){
                                        @Override
                                        public void onResult(String msgCode) {
                                            // This path skips the confirmation dialog: the
                                            // listener gets isDeviceOp true with the entered code,
                                            // and device info is then uploaded.
                                            super.onResult(msgCode);
                                            if(listener!=null){
                                                listener.onPaymentMethodSelected(selectedChannel, true, msgCode);
                                            }
                                            uploadDeviceInfo(finalLastHeightDiff);
                                        }
                                    })
                                    .show();

                        }

                    } else {
                        ToastUtils.showToast("支付失败，请稍后重试");
                    }
                }
            });
        } else {
            // Non-wallet channels go straight to the listener with isDeviceOp false and an empty
            // code.
            if (listener != null){
                listener.onPaymentMethodSelected(selectedChannel, false, "");
            }
        }
    }
    private void uploadDeviceInfo(int finalLastHeightDiff) {

        // Uses the application context. The result is only logged, so an upload failure never
        // affects the payment.
        new DepositActivityModel(AppContextHolder.INSTANCE.getAppContext()).updateDeviceInfo(finalLastHeightDiff, new HttpCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                FLogger.I.debug("PaymentMethodDialog", "update success");
            }

            @Override
            public void onFail(int type, HttpError error) {
                FLogger.I.debug("PaymentMethodDialog", "update fail");
            }
        });
    }


    /**
     * 显示支付二次确认弹窗
     */
    private void showPayConfirmDialog(){
        String before = getString(R.string.current_pay_gb);
        // Example: if the prefix is 5 characters and the amount formats as "12.50", then bl is 5,
        // chars 0 to 5 get 15dp dark grey, and chars 5 to the end ("12.50" plus the currency
        // suffix) get 18dp in the theme color.
        String total = String.format("%s%s元", before, PriceUtils.parsePriceStringWithTwoDecimals(getPayAmount()));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(total);
        int bl = before.length();
        int tl = total.length();
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(getTheActivity(), 15f)), 0, bl, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getAppColor(R.color.color_333333)), 0, bl, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(getTheActivity(), 18f)), bl, tl, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(themeColor), bl, tl, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both dialog variants behave alike: cancel dismisses, and confirm calls the listener with
        // isDeviceOp false. They differ only in the fragment class used for VIP members.
        if ("superVip".equals(memberType)) {
            VipCommonDialogFragment.createWithTwoButtons(spannableStringBuilder,
                    getString(R.string.common_cancel),(DialogFragment dialog, View button, Bundle options) -> dialog.dismiss(),
                    getString(R.string.common_confirm),(DialogFragment dialog, View button, Bundle options) -> {
                        if(listener!=null ){
                            listener.onPaymentMethodSelected(selectedChannel, false, "");
                        }
                    }
            ).show(getTheActivity(), "dialog_before_pay");
        } else {
            CommonDialogFragment.createWithTwoButtons(spannableStringBuilder,
                    getString(R.string.common_cancel),(DialogFragment dialog, View button, Bundle options) -> dialog.dismiss(),
                    getString(R.string.common_confirm),(DialogFragment dialog, View button, Bundle options) -> {
                        if(listener!=null ){
                            listener.onPaymentMethodSelected(selectedChannel, false, "");
                        }
                    }
            ).show(getTheActivity(), "dialog_before_pay");
        }
    }

    private LinearLayout.LayoutParams getItemLayoutParams() {
        if (null == itemLayoutParams) {
            // The height comes from a dimension resource, and the width fills the list.
            itemLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int)getContext().getResources().getDimension(R.dimen.pay_select_dialog_item_height));
        }
        return itemLayoutParams;
    }

    private void addGbPayItem(PayWayAndDiscountEntity payWayAndDiscount) {
        // The balance is wrapped in grey HTML and appended to payName, so payName is parsed as
        // HTML too.
        String balanceText = "<font color='#999999'>(余额:￥" + PriceUtils.parsePriceStringWithTwoDecimals(balance) + ")</font>";
        View view = null;
        if (balanceEnough) {
            // 钱包余额足够支付
            view = inflater.inflate(R.layout.dialog_payment_method_icon_enough, null);
            TextView name = view.findViewById(R.id.tv_icon_enough_name);
            TextView discount = view.findViewById(R.id.tv_icon_enough_discount);
            gbCheckBox = view.findViewById(R.id.checkbox_icon_enough);
            name.setText(Html.fromHtml(payWayAndDiscount.payName + balanceText));
            if(!TextUtils.isEmpty(payWayAndDiscount.payActivity)){
                discount.setText( payWayAndDiscount.payActivity);
                discount.setVisibility(View.VISIBLE);
            }else{
                discount.setText("");
                discount.setVisibility(View.GONE);
            }
            // Uses the standard drawable even for VIP members; only third-party rows switch to the
            // VIP drawable.
            gbCheckBox.setButtonDrawable(R.drawable.checkbox_pay_type);
            // Starts unchecked; updateAccountState or a tap checks it through selectChannel.
            gbCheckBox.setChecked(false);

            // The row and the checkbox call the same handler, so tapping either selects the
            // wallet.
            view.setOnClickListener(v -> onPayWayClick(PayChannel.GB));
            gbCheckBox.setOnClickListener(v -> onPayWayClick(PayChannel.GB));

        } else {
            // 钱包余额不足钱包支付
            view = inflater.inflate(R.layout.dialog_payment_method_icon_not_enough, null);
            TextView name = view.findViewById(R.id.tv_icon_not_enough_name);
            // This layout has no checkbox, so the wallet cannot be selected; a deposit button is
            // shown instead.
            depositButton = view.findViewById(R.id.tv_icon_not_enough_discount);
            name.setText(payWayAndDiscount.payName);
            depositButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBtnDepositClick();
                }
            });
            // Fills the deposit button's text asynchronously from the pay amount.
            fetchDepositActivity(getContext());
        }

        if (null!=view) {
            // Adds a divider before this row unless it is the first row.
            addLineWhenIsNeed();
            layoutTypeList.addView(view, getItemLayoutParams());
            itemCount++;
        }
    }

    /**
     * Returns the row's checkbox so the caller can store it in the field for its channel, which
     * selectChannel then drives.
     */
    private CheckBox addThirdPartyItem(PayWayAndDiscountEntity payWayAndDiscount, PayChannel channel, int iconResId) {
        View view = inflater.inflate(R.layout.dialog_payment_method_third, null);
        ImageView icon = view.findViewById(R.id.iv_third_logo);
        TextView name = view.findViewById(R.id.tv_third_name);
        TextView discount = view.findViewById(R.id.tv_third_discount);
        CheckBox checkBox = view.findViewById(R.id.checkbox_third);
        icon.setImageResource(iconResId);
        name.setText(payWayAndDiscount.payName);

        // Shows the activity text only when it is non-empty; otherwise the view collapses with
        // GONE.
        if(!TextUtils.isEmpty(payWayAndDiscount.payActivity)){
            discount.setText( payWayAndDiscount.payActivity);
            discount.setVisibility(View.VISIBLE);
        }else{
            discount.setText("");
            discount.setVisibility(View.GONE);
        }

        if ("superVip".equals(memberType)) {
            checkBox.setButtonDrawable(R.drawable.checkbox_vip_pay_type);
        } else {
            checkBox.setButtonDrawable(R.drawable.checkbox_pay_type);
        }
        checkBox.setChecked(false);

        view.setOnClickListener(v -> onPayWayClick(channel));
        checkBox.setOnClickListener(v -> onPayWayClick(channel));
        addLineWhenIsNeed();
        layoutTypeList.addView(view, getItemLayoutParams());
        itemCount++;
        return checkBox;
    }

    /**
     * Example: for three rows, itemCount is 0, 1 and 2 before each add, so two 2px dividers appear
     * between them and none sits above the first row.
     */
    public void addLineWhenIsNeed() {
        if (0<itemCount) {
            View strip = inflater.inflate(R.layout.dialog_payment_method_line, null);
            layoutTypeList.addView(strip, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 2));
        }
    }

    /**
     * Selects the channel, then logs an analytics click chosen by memberType and group-buy status.
     * ALI_APP and ZH_APP have no VIP-specific event, and any other channel is ignored.
     */
    public void onPayWayClick(PayChannel payChannel) {
        if (payChannel == PayChannel.GB) {
            selectChannel(PayChannel.GB);
            if ("superVip".equals(memberType)) {
                AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100701002_钱包支付");
            } else {
                if (isGroupBuy()) {
                    AnalyticsTracker.getInstance().trackAppClick("2903_拼团订单详情页&290303001_钱包余额");
                } else {
                    AnalyticsTracker.getInstance().trackAppClick("2302_订单详情页&230200023_钱包余额");
                }
            }
        } else if (payChannel == PayChannel.ALI_APP) {
            selectChannel(PayChannel.ALI_APP);
            if (isGroupBuy()) {
                AnalyticsTracker.getInstance().trackAppClick("2903_拼团订单详情页&290303003_支付宝");
            } else {
                AnalyticsTracker.getInstance().trackAppClick("2302_订单详情页&230200021_支付宝");
            }

        } else if (payChannel == PayChannel.WX_APP) {
            selectChannel(PayChannel.WX_APP);
            if ("superVip".equals(memberType)) {
                AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100701001_微信支付");
            } else {
                if (isGroupBuy()) {
                    AnalyticsTracker.getInstance().trackAppClick("2903_拼团订单详情页&290303002_微信支付");
                } else {
                    AnalyticsTracker.getInstance().trackAppClick("2302_订单详情页&230200020_微信支付");
                }
            }
        }else if(payChannel== PayChannel.ZH_APP){
            selectChannel(PayChannel.ZH_APP);
            if (isGroupBuy()) {
                AnalyticsTracker.getInstance().trackAppClick("2903_拼团订单详情页&290303004_一网通支付");
            } else {
                AnalyticsTracker.getInstance().trackAppClick("2302_订单详情页&230200022_一网通支付");
            }
        }
    }

    /**
     * Logs the click, tells the listener, dismisses, and then opens RechargeActivity from the host
     * activity.
     */
    public void onBtnDepositClick() {

        if (isGroupBuy()) {
            AnalyticsTracker.getInstance().trackAppClick("2903_拼团订单详情页&290303005_充值引导");
        } else {
            AnalyticsTracker.getInstance().trackAppClick("2302_订单详情页&230200024_充值引导");
        }
        if (listener != null) {
            listener.onPaymentRecharge();
        }
        dismiss();
        RechargeActivity.actionStart(getTheActivity());
    }

    /**
     * Bound through ButterKnife. The confirm-pay event is logged even when startPay returns early.
     */
    @OnClick(R.id.btn_pay)
    public void onBtnPayClick() {
        this.startPay();
        if ("superVip".equalsIgnoreCase(memberType)) {
            AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100701003_确认支付");
        } else {
            AnalyticsTracker.getInstance().trackAppClick("2302_订单详情页&230200009_确认支付");
        }
    }

    /**
     * Example: first GB with enough balance selects GB. First GB without enough balance selects
     * secondChannel such as WX_APP, or nothing if there is none, in which case startPay asks the
     * user to choose. A non-wallet first channel is selected regardless of balance.
     */
    public void updateAccountState() {
        if (firstChannel == PayChannel.GB) {
            if (balanceEnough) {
                selectedChannel = PayChannel.GB;
                selectChannel(PayChannel.GB);
            }else{

                if(secondChannel!=null){
                    selectedChannel = secondChannel;
                    selectChannel(secondChannel);
                }

            }
        }else{
            if(firstChannel!=null){
                selectedChannel = firstChannel;
                selectChannel(firstChannel);
            }

        }
    }

    private void fetchDepositActivity(Context context) {
        // Requests deposit info for the current pay amount.
        new AccountModel(context).getDespositActivity(getPayAmount(), new HttpCallback<DepositInfo>() {
            @Override
            public void onSuccess(DepositInfo data) {

                // Returns when the not-enough wallet row was never built, so depositInfo is left
                // unchanged.
                if( depositButton==null) {
                    return;
                }

                depositInfo = data;
                // A null result hides the button; empty text falls back to a default label.
                if (depositInfo == null) {
                    depositButton.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(depositInfo.depositText)) {
                        depositButton.setText(getString(R.string.go_recharge));
                    } else {
                        depositButton.setText(depositInfo.depositText);
                    }
                    depositButton.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFail(int errorType, HttpError error) {

            }

            @Override
            public void onNetworkError() {

            }

        });
    }

    /**
     * Sets each existing checkbox to whether the channel is its own, so exactly one stays checked.
     * Clicking an already-checked box toggles it off, and the click handler's call here checks it
     * again.
     */
    private void selectChannel(PayChannel channel) {
        selectedChannel = channel;
        if(hasGbChannel && gbCheckBox!=null){
            gbCheckBox.setChecked(channel.isGBPay());
        }

        if(hasAliChannel && aliCheckBox!=null){
            aliCheckBox.setChecked(channel.isALIPay());
        }
        if(hasWxChannel && wxCheckBox!=null){
            wxCheckBox.setChecked(channel.isWXPay());
        }
        if(hasZhChannel && zhCheckBox!=null){
            zhCheckBox.setChecked(channel.isZHPay());
        }

    }


    /**
     * 支付方式选择回调监听器
     */
    public interface OnPaymentMethodDialogListener {
        /**
         * 支付方式选择回调，支付方式单选无混合支付
         *
         * @param payChannel 选中的支付方式
         * @param isDeviceOp 是否经过短信验证码的设备校验
         * @param msgCode    短信验证码，没有时为空字符串
         */
        void onPaymentMethodSelected(PayChannel payChannel, boolean isDeviceOp, String msgCode);

        /**
         * 余额不足时用户选择了充值
         */
        void onPaymentRecharge();

        /**
         * 支付方式选择栏关闭
         */
        void onDismiss();
    }

    @Override
    protected void onDismiss() {
        // After the base handling, the listener is told of the dismissal.
        super.onDismiss();
        Logger2.debug("PaymentMethodDialog","onDismiss：");
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public String getPayAmount(){
        // Returns "0" when there is no order; the value goes to price formatting and to the
        // deposit request.
        return paymentOrder!=null?paymentOrder.payAmount:"0";
    }

    public boolean isGroupBuy(){
        // Returns false when there is no order.
        return paymentOrder!=null? paymentOrder.isGroupBuy():false;
    }
}
