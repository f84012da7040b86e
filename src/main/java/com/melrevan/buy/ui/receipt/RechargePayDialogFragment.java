/*
 * Shows a dialog where the user picks a payment channel for a recharge of a fixed amount, then
 * starts the payment. getRechargePayDialog packs the amount, account, electronic-account flag,
 * order number and bonus text into the arguments. onCreateView binds the views, builds the list
 * adapter with a header showing the amount, then loadArguments fills the list and sets whether the
 * submit button is enabled. The selected row index is shared by the item click listener, the row
 * binding and submitRecharge. Submitting checks the amount shown in the header, then either pays
 * at once through PaymentManager on a pool thread or, for the electronic account, first asks for
 * confirmation or offers the signing page.
 */
package com.melrevan.buy.ui.receipt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.ui.BaseDialogFragment;
import com.melrevan.android.basic.ui.LoadingDialogHost;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.pay.entity.PayOrderRequest;
import com.melrevan.android.thirdparty.pay.PayChannel;
import com.melrevan.android.thread.MainThreadUtils;
import com.melrevan.android.tools.icdispatch.DispatchTask;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.ValidationUtils;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.buy.App;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.CommonDialogFragment;
import com.melrevan.buy.common.ui.payment.core.entity.PaymentInfoEntity;
import com.melrevan.buy.common.ui.payment.core.manager.PaymentManager;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.config.AppConfig;
import com.melrevan.buy.core.AppCore;
import com.melrevan.buy.portal.account.domain.BizAccount;
import com.melrevan.buy.ui.user.recharge.entity.PayTypeEntity;
import com.melrevan.buy.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 充值弹窗
 */
public class RechargePayDialogFragment extends BaseDialogFragment {
    /**
     * Set in getHeaderView rather than by ButterKnife; submitRecharge reads the amount back from
     * this view's text, so its text is what gets paid.
     */
    TextView rechargeMoneyView;
    private BizAccount account;
    private PayTypeListAdapter payTypeAdapter;
    private LinearLayout rootLayout;

    private Unbinder unbinder;
    /**
     * 选中的支付方式索引
     */
    private int selectedPosition;
    @BindView(R.id.lv_pay_type_list)
    RecyclerView mLvPayTypeList;
    @BindView(R.id.tv_pay)
    RTextView mRTSubmit;
    /**
     * Host activity cast in onAttach; used as the LoadingDialogHost and passed to dispatchPay.
     */
    private FragmentActivity activity;

    public RechargePayDialogFragment() {
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a FragmentActivity.
        activity = (FragmentActivity) context;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initDialogStyle();
        View view = inflater.inflate(R.layout.dialog_fragment_pay_recharge, container, false);
        unbinder = ButterKnife.bind(this, view);
        adjustDialogWindow();
        // initView must run before loadArguments, because refreshPayTypes uses payTypeAdapter and
        // rechargeMoneyView, which are both created here.
        initView();
        loadArguments();
        rootLayout = view.findViewById(R.id.llRoot);
        // Posted so it runs after the first layout pass, when the root's measured height is known.
        rootLayout.post(adjustHeightRunnable);
        return view;
    }

    /**
     * Caps the dialog at three quarters of the screen height. For example, with a 2000px screen
     * the cap is 1500px: a root measured at 1700px sets the window to full width by 1500px, and
     * one at 1200px leaves the window unchanged.
     */
    private final Runnable adjustHeightRunnable = new Runnable() {
        @Override
        public void run() {
            // 检查根布局的实际高度
            int actualHeight = rootLayout.getMeasuredHeight();
            int screenHeight = ScreenUtils.getScreenHeight(requireActivity());
            // 最大高度为屏幕的3/4
            int maxHeightPx = (int) (screenHeight * 0.75);

            // 根据需要调整高度
            // 这里假设根布局是LinearLayout，实际使用时需要根据具体布局类型进行调整
            if (actualHeight > maxHeightPx) {
                // 如果实际高度大于最大高度，则设置为最大高度
                setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, maxHeightPx);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the window settings on every resume and hides any loading indicator still
        // shown on the host activity.
        adjustDialogWindow();
        dismissLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The keys here must match those read in loadArguments and startRechargePay ("orderno"). With
     * dzzh true, the list offers only the electronic account.
     */
    public static RechargePayDialogFragment getRechargePayDialog(float reChargeMoney, BizAccount bizAccount, boolean dzzh, String orderNo, String reChargeSendMoney) {
        RechargePayDialogFragment rechargePayDialog = new RechargePayDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putFloat("reChargeMoney", reChargeMoney);
        bundle.putSerializable("bizAccount", bizAccount);
        bundle.putBoolean("dzzh", dzzh);
        bundle.putString("orderno", orderNo);
        bundle.putString("reChargeSendMoney", reChargeSendMoney);
        rechargePayDialog.setArguments(bundle);
        return rechargePayDialog;
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        // Without arguments the list stays empty and the submit button keeps its state from the
        // layout.
        if (bundle == null) {
            return;
        }
        float reChargeMoney = bundle.getFloat("reChargeMoney");
        boolean dzzh = bundle.getBoolean("dzzh");
        // account may be null; buildPayTypes, confirmSignThenPay and openElectronSign each check
        // for this.
        account = (BizAccount) bundle.get("bizAccount");
        PayChannel channel = (PayChannel) bundle.get("payType");
        refreshPayTypes(reChargeMoney, channel, dzzh, bundle.getString("reChargeSendMoney"));
    }

    /**
     * 刷新充值支付类型列表
     *
     * @param mReChargeMoney
     */
    private void refreshPayTypes(float mReChargeMoney, PayChannel lastPayChannel, boolean dzzh, String recharge_send_money) {
        List<PayTypeEntity> payTypeEntities = buildPayTypes(mReChargeMoney, dzzh, account, recharge_send_money);
        payTypeAdapter.setNewData(payTypeEntities);
        rechargeMoneyView.setText(PriceUtils.parsePriceStringWithTwoDecimals(mReChargeMoney));
        // 列表非空, 且不是仅有一个置灰的支付渠道时, 开放提交按钮
        if (!CollectionUtils.isEmpty(payTypeEntities) && (payTypeEntities.size() != 1 || !payTypeEntities.get(0).isShouldGray())) {
            mRTSubmit.setEnabled(true);
        } else {
            mRTSubmit.setEnabled(false);
        }
    }

    private void initView() {
        mLvPayTypeList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mLvPayTypeList.setHasFixedSize(true);
        // The adapter is created here, and the header is attached before any data is set.
        mLvPayTypeList.setAdapter(payTypeAdapter = new PayTypeListAdapter());
        payTypeAdapter.setHeaderView(getHeaderView());
        payTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is relative to the data list, matching how bindPayTypeItem subtracts
            // the header count and how submitRecharge indexes getData().
            selectedPosition = position;
            // Rebinds every row, so the previously selected icon is cleared as well.
            payTypeAdapter.notifyDataSetChanged();
        });
    }

    private class PayTypeListAdapter extends BaseQuickAdapter<PayTypeEntity, BaseViewHolder> {


        PayTypeListAdapter() {
            super(R.layout.item_pay_type_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayTypeEntity item) {
            bindPayTypeItem(helper, item);
        }

        /**
         * Binds one row: icon, name, subtitle (shown only when non-empty), the tips text and the
         * selection state. Grayed electronic-account rows then get a red warning subtitle.
         */
        protected void bindPayTypeItem(BaseViewHolder helper, PayTypeEntity item) {
            helper.setImageDrawable(R.id.iv_pay_channel, mContext.getResources().getDrawable(item.getIcon()))
                    .setText(R.id.tv_pay_name, item.getPayTypeName())
                    .setText(R.id.tv_pay_subname, item.getPayTypeSubName())
                    .setGone(R.id.tv_pay_subname, !TextUtils.isEmpty(item.getPayTypeSubName()))
                    .setText(R.id.tv_send_channel, item.getPayTipsDesc());
            ImageView selectIcon = helper.getView(R.id.cb_pay_channel_dzzh);
            // A row shows as selected only when its data index equals selectedPosition and it is
            // not grayed, so a grayed row at index 0 shows nothing selected.
            selectIcon.setSelected(helper.getLayoutPosition() - getHeaderLayoutCount() == selectedPosition && !item.isShouldGray());
            //不可使用的置灰
            if (item.getPayChannel() == PayChannel.EA) {
                if (item.isShouldGray()) {
                    if (!TextUtils.isEmpty(item.getPayTypeSubName())) {
                        // Because the subtitle is replaced by the warning below, the subtitle text
                        // is folded into the name.
                        helper.setText(R.id.tv_pay_name, item.getPayTypeName() + " " + item.getPayTypeSubName());
                    }
                    //电子账户不能使用时, 副标题显示为红色的提示
                    helper.setText(R.id.tv_pay_subname, item.getGrayDesc())
                            .setTextColor(R.id.tv_pay_subname, AppContextHolder.INSTANCE.getColor(R.color.color_FF0000));
                    helper.setText(R.id.tv_send_channel, "");
                }
            } else {
                helper.setTextColor(R.id.tv_pay_subname, AppContextHolder.INSTANCE.getColor(R.color.color_ffa006));
            }

            // Grayed rows are drawn at half opacity and marked not clickable; submitRecharge
            // checks isShouldGray again anyway.
            helper.itemView.setClickable(!item.isShouldGray());
            helper.itemView.setAlpha(item.isShouldGray() ? 0.5f : 1f);
        }
    }

    private View getHeaderView() {
        // Inflated without a parent; the amount view is kept so refreshPayTypes and submitRecharge
        // can reach it.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_header_pay_recharge, null);
        rechargeMoneyView = headerView.findViewById(R.id.recharge_money);
        return headerView;
    }

    @OnClick({R.id.tv_pay, R.id.iv_select_pay_way})
    public void dealClickEvent(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_select_pay_way:
                dismiss();
                break;
            case R.id.tv_pay:
                //支付提交
                submitRecharge();
                // Runs even when submitRecharge returned early after a toast, so the dialog closes
                // in every case.
                dismiss();
                break;
            default:
                Logger2.unknownSwitchCase("RechargePayDialogFragment", id);
                break;
        }
    }

    /**
     * 提交充值
     */
    private void submitRecharge() {
        // Example checks: "0.00" gives the zero-amount message, "0.50" gives the below-1 message
        // only when AppConfig.isReleaseOfficialType() is true, and "12.50" passes.
        String payTextMoney = rechargeMoneyView.getText().toString().trim();
        String errorMsg = null;
        if (!ValidationUtils.Number(payTextMoney)) {
            errorMsg = "请填写充值金额";
        } else if (PriceUtils.parseDouble(payTextMoney) == 0) {
            errorMsg = " 充值金额不能为0元";
        } else if (AppConfig.isReleaseOfficialType() && (PriceUtils.parseDouble(payTextMoney) < 1)) {
            errorMsg = " 充值金额不能低于1元";
        }
        if (errorMsg != null) {
            safetyToast(errorMsg);
            return;
        }

        // selectedPosition starts at 0, so the first channel is used if the user never taps a row.
        PayTypeEntity payType = payTypeAdapter.getData().get(selectedPosition);
        if (payType.isShouldGray()) {
            safetyToast("请选择一个有效的充值方式");
        } else if (PayChannel.EA.equals(payType.getPayChannel())) {
            // The electronic account goes through a confirmation or signing prompt first; other
            // channels pay straight away.
            confirmSignThenPay(payTextMoney, payType.getPayChannel());
        } else {
            startRechargePay(payTextMoney, payType.getPayChannel());
        }
    }

    private void startRechargePay(String payTextMoney, PayChannel channel) {
        // Converted to fen on the calling thread; the pool thread then turns it into an Integer
        // for the request.
        String amountFen = PriceUtils.parseStringRMBToFen(payTextMoney);
        showLoadingDialog();
        // The request is built and dispatched off the main thread. Both callbacks only hide the
        // loading indicator that showLoadingDialog put on the activity.
        MainThreadUtils.submitTaskPoolThread(() -> {
            String bizAccountId = account != null ? account.bizAccountId : "";
            // Uses the "orderno" argument from getRechargePayDialog as the pay order number.
            String orderno = getArguments().getString("orderno");
            PayOrderRequest payReq = new PayOrderRequest();
            payReq.payOrderNo = orderno;
            // 金额单位为分
            payReq.amount = Integer.valueOf(amountFen);
            // Expiry is sent as a yyyyMMddHHmmss string taken from DateUtils.getCurrentTime.
            String nowStr = DateUtils.getCurrentTime(30, "yyyyMMddHHmmss");
            payReq.timeExpire = nowStr;
            payReq.orderType = "CHARGE";
            payReq.channel = channel.toString();
            payReq.bizAccountId = bizAccountId;
            payReq.payOrderID = null;
            PaymentManager.getInstance().dispatchPay(activity, "CHARGE", "app", payReq, new HttpCallback<PaymentInfoEntity>() {
                @Override
                public void onSuccess(PaymentInfoEntity result) {
                    dismissLoadingDialog();
                }

                @Override
                public void onFail(int code, HttpError error) {
                    dismissLoadingDialog();
                }
            });
        });
        // Closes this dialog straight after queuing the task. The loading indicator belongs to the
        // activity, so it stays until a callback or onResume hides it.
        dismiss();
    }


    /**
     * Three outcomes: with no account, or an account where isShowSign() is false, the user is
     * offered the signing page; otherwise a confirmation showing the amount starts
     * startRechargePay on confirm. The prompts are shown on the activity, so they outlive this
     * dialog, which dealClickEvent dismisses.
     */
    private void confirmSignThenPay(String payTextMoney, PayChannel channel) {
        if (account == null) {  //没有账户信息时提示前往签约页面
            CommonDialogFragment.createWithTwoButtons(
                    "检测到您已开通电子账户，但还未签约绑定储蓄卡，是否前往签约页面？",
                    getString(R.string.alert_to_think),
                    (dialogFragment, view, bundle) -> dialogFragment.dismiss(),
                    getString(R.string.alert_to_sign),
                    (dialogFragment, view, bundle) -> {
                        openElectronSign();
                    }).show(getActivity(), "rechargePayWithDzzh");
        } else if (account.isShowSign()) {//确认从电子账户扣款后发起支付
            CommonDialogFragment.createWithTwoButtons(
                    buildAmountSpan(payTextMoney),
                    getString(R.string.common_cancel),
                    (dialogFragment, view, bundle) -> dialogFragment.dismiss(),
                    getString(R.string.common_confirm),
                    (dialogFragment, view, bundle) -> startRechargePay(payTextMoney, channel))
                    .show(getActivity(), "rechargePayWithDzzh");
        } else {//提示前往签约页面
            CommonDialogFragment.createWithTwoButtons(
                    "检测到您已开通电子账户，但还未签约绑定储蓄卡，是否前往签约页面？",
                    getString(R.string.alert_to_think),
                    (dialogFragment, view, bundle) -> dialogFragment.dismiss(),
                    getString(R.string.alert_to_sign),
                    (dialogFragment, view, bundle) -> {
                        openElectronSign();
                    }).show(getActivity(), "rechargePayWithDzzh");
        }
    }

    //电子账户扣款确认文案, 金额部分放大并高亮
    private SpannableStringBuilder buildAmountSpan(String payTextMoney) {
        String message = getString(R.string.current_pay_dzzh);
        String _amount = String.format("%s%s元", message, payTextMoney);
        // Split point between the fixed text and the amount. For example, if the message has 6
        // characters and the amount is "12.50", characters 0 to 5 get 15dp dark gray and 6 to 11
        // ("12.50元") get 18dp base yellow.
        int first = message.length();
        int end = _amount.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder(_amount);
        ssb.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(getActivity(), 15f)), 0, first, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, first, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(ScreenUtils.dp2px(getActivity(), 18f)), first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_base_yellow)), first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    private void openElectronSign() {
        String bizAccountId = account != null ? account.bizAccountId : "";
        // With no account the id part is empty, so only the base signing URL is opened.
        String url = H5UrlConfig.getElectronAccountSign() + bizAccountId;
        // Started with the application context, which is why FLAG_ACTIVITY_NEW_TASK is passed.
        WebViewActivity.actionStart(App.getContext(), url, Intent.FLAG_ACTIVITY_NEW_TASK, "充值");
    }


    private void dismissLoadingDialog() {
        // Does nothing unless the host activity implements LoadingDialogHost; exceptions are only
        // logged.
        LoadingDialogHost host = activity instanceof LoadingDialogHost ?
                (LoadingDialogHost) activity : null;
        if (host != null) {
            try {
                host.dismissLoadingDialogMaybeDelayed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showLoadingDialog() {
        // Same host check as dismissLoadingDialog; exceptions are only logged.
        LoadingDialogHost host = activity instanceof LoadingDialogHost ?
                (LoadingDialogHost) activity : null;
        if (host != null) {
            try {
                host.showLoadingDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void safetyToast(String message) {
        try {
            ToastUtils.showToast(message);
        } catch (Exception exception) {
            // If the direct toast throws, it is retried on the main queue with the framework
            // context.
            App.executeOn(App.getMainQueue(), new DispatchTask() {
                @Override
                public void run() {
                    ToastUtils.showToast(AppCore.getAppFramework().getContext(), message);
                }
            });
            exception.printStackTrace();
        }
    }

    private List<PayTypeEntity> buildPayTypes(final float mReChargeMoney, final boolean dzzh, final BizAccount account, String recharge_send_money) {
        List<PayTypeEntity> payTypeEntities = new ArrayList<>();
        PayTypeEntity aliPay, wxPay, zhPay;

        // Bank name followed by the last four card digits, shown as the electronic account's
        // subtitle; empty without an account.
        String yyqk = account != null ? account.getBankName() + account
                .getCardNoLast4No() : "";
        // Gray-state message built from minRecharge formatted to two decimals; empty without an
        // account.
        String gray = account != null ? "充值金额≥" + PriceUtils.parsePriceStringWithTwoDecimals(account.minRecharge) + "元才可用快捷支付充值" : "";
        // The three third-party channels are listed only when dzzh is false. With dzzh true the
        // list holds only the electronic account, grayed while the amount is below minRecharge.
        if (!dzzh) {
            aliPay = new PayTypeEntity(R.drawable.icon_alipay, getString(R.string.pay_alipay), "", "", PayChannel.ALI_APP);
            wxPay = new PayTypeEntity(R.drawable.icon_wechat, getString(R.string.pay_weixin), "", "", PayChannel.WX_APP);
            zhPay = new PayTypeEntity(R.drawable.icon_cmbchina, getString(R.string.pay_cmb), SystemConfigManager.getSystemConfig().getZhaohangPayTip(), "", PayChannel.ZH_APP);
            payTypeEntities.add(aliPay);
            payTypeEntities.add(wxPay);
            payTypeEntities.add(zhPay);
        } else {
            // The entry is grayed only when an account exists and the amount is below minRecharge.
            // For example, an amount of 50 with minRecharge "100" is grayed, while an amount of
            // 100 is not.
            payTypeEntities.add(new PayTypeEntity(R.drawable.icon_dzzh, getString(R.string.pay_dzzh), yyqk, recharge_send_money, PayChannel.EA,
                    account != null && mReChargeMoney < PriceUtils.parseDouble(account.minRecharge), gray));
        }
        return payTypeEntities;
    }
}
