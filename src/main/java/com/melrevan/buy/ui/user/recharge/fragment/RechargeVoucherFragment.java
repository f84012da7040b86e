/*
 * Runs the voucher recharge screen: the user types or scans a voucher code, ticks the recharge
 * agreement and submits the code through RechargeModel. Two flags drive the submit button through
 * updateSubmitButton, so every path that changes either flag calls it. cardNoValid is set by the
 * field's watcher and agreementChecked by setAgreementChecked. The agreement tick is restored from
 * a per-user cache entry in initView and kept in step with other RechargeObserver instances
 * through RechargeObserverManager. The fragment registers with the manager in initView and
 * unregisters in onDestroyView. On success the host RechargeActivity refreshes its balance and the
 * field is cleared.
 */
package com.melrevan.buy.ui.user.recharge.fragment;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.KeyboardStateObserver;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.model.RechargeModel;
import com.melrevan.buy.model.entity.RechargeEntity;
import com.melrevan.buy.ui.user.recharge.RechargeActivity;
import com.melrevan.buy.ui.user.recharge.RechargeObserverManager;
import com.melrevan.buy.ui.user.recharge.RechargeObserver;
import com.melrevan.buy.ui.user.recharge.widget.IntervalNumberEditText;
import com.melrevan.buy.utils.RichTextUtils;

/**
 * <pre>
 *     desc: 充值代金券
 * </pre>
 */
public class RechargeVoucherFragment extends BaseScanQRCodeFragment implements RechargeObserver {

    @BindView(R.id.et_input_cardno)
    IntervalNumberEditText editCartNo;//输入框
    @BindView(R.id.tv_submit_recharge)
    TextView btnSubmitRecharge;//提交
    @BindView(R.id.tv_recharge_instruction)
    TextView tvRechargeInstruction;//充值说明
    @BindView(R.id.iv_recharge_agreement)
    ImageView ivRechargeAgreement;//充值协议按钮
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;//充值协议
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    /**
     * True only when the code, without separators, is exactly 18 or 21 characters long; false for
     * any other length or for empty text.
     */
    private boolean cardNoValid = false;
    /**
     * Mirrors the tag stored on ivRechargeAgreement; setAgreementChecked is the only method that
     * writes either one.
     */
    private boolean agreementChecked = false;
    /**
     * Built in initParams from the host activity and used by the submit click.
     */
    RechargeModel rechargeModel;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs on every visibility change, whether shown or hidden, so the soft keyboard is closed
        // each time this page switches visibility.
        KeyboardUtils2.hideSoftInput(getTheActivity());
    }

    @Override
    public void initParams(Bundle params) {
        super.initParams(params);
        rechargeModel = new RechargeModel(getTheActivity());
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_recharge_voucher;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        //充值协议勾选状态监听
        RechargeObserverManager.getDefault().registerObserver(this);
        //充值说明
        tvRechargeInstruction.setText(SystemConfigManager.getSystemConfig().getVoucherRechargeRules());
        //设置输入间隔
        editCartNo.setNumInterval(4);
        // 21 is the longer of the two accepted lengths; setTextContent cuts longer input down to
        // it.
        editCartNo.setMaxLength(21);
        editCartNo.setLengths(getInputLengths());
        // False lets letters as well as digits through the field's filter and key listener, and
        // switches its regex to alphanumeric.
        editCartNo.setInputTypeOnlySupportNumber(false);


        //输入框输入卡号验证
        editCartNo.setOnIntervalEditTextWatcher(new IntervalNumberEditText.OnIntervalEditTextWatcher() {
            @Override
            public void onTextChange(String n) {
                if (!TextUtils.isEmpty(n)) {
                    // n arrives with the spaces removed, so 'ABCD EFGH IJKL MNOP QR' counts as 18
                    // characters and is valid, while a 20-character code is not.
                    if (n.length() == 18 || n.length() == 21) {
                        cardNoValid = true;
                    } else {
                        cardNoValid = false;
                    }
                } else {
                    cardNoValid = false;
                }
                // Re-evaluated on every change, so shortening or clearing the code disables submit
                // at once.
                updateSubmitButton();
            }
        });

        //恢复充值协议勾选状态
        restoreAgreementState();

        //充值规则
        String readAgreement = getContext().getResources().getString(R.string.read_agreement_recharge_card);
        String needClick = getContext().getResources().getString(R.string.agreement_recharge_card);
        final int colorAgreement = ContextCompat.getColor(getContext(), R.color.color_008c3c);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Returns early when ClickHelper refuses the click.
                if (!ClickHelper.newInstance().enableClick())
                    return;
                //跳转到 充值规则 界面
                WebViewActivity.actionStart(getContext(), H5UrlConfig.getDefault().getUserRechargeRegulationURL(), "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the colour is set; super is not called, so ClickableSpan's default
                // underline is not applied.
                ds.setColor(colorAgreement);
            }
        };
        // Makes the needClick part of readAgreement clickable with the span above.
        RichTextUtils.richText(tvAgreement, readAgreement, new String[]{needClick}, clickableSpan);

        //键盘状态事件订阅
        registerKeyboardObserver();
    }

    private void restoreAgreementState() {
        UserService userService = ServiceLocator.service(UserService.class);
        // The key includes the user id, so each account keeps its own tick; a missing entry counts
        // as unchecked.
        boolean agreementState = CacheManager.I.getBoolean("prepaidCardManage_state:" + userService.getUserID(), false);
        setAgreementChecked(agreementState);
    }

    private void registerKeyboardObserver() {
        // The bottom layout is hidden while the soft keyboard is up and shown again when it
        // closes.
        KeyboardStateObserver.getKeyboardStateObserver(getTheActivity()).setKeyboardStateListener(new KeyboardStateObserver.KeyboardStateListener() {
            @Override
            public void keyboardShow(int keyboardHeight) {
                llBottomLayout.setVisibility(View.GONE);
            }

            @Override
            public void keyboardHide() {
                llBottomLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void updateSubmitButton() {
        // Both conditions are needed; either one false disables submit.
        if (cardNoValid && agreementChecked) {
            btnSubmitRecharge.setEnabled(true);
        } else {
            btnSubmitRecharge.setEnabled(false);
        }
    }

    @Override
    String getInputRegex() {
        // Gives the base class the same pattern the field uses for pasted text, which is
        // alphanumeric here because numberOnly was set to false.
        return editCartNo.getRegularStr();
    }

    @Override
    int[] getInputLengths() {
        // Matches the 18/21 check in the input watcher and the field's maximum length of 21.
        return new int[]{18, 21};
    }

    @OnClick(R.id.tv_submit_recharge)
    void onRechargeBtnClick() {
        // Each outcome (success, server failure or network error) dismisses the dialog.
        showLoadingDialog();
        // getTextContent sends the code without separators.
        this.rechargeModel.rechargeVoucher(editCartNo.getTextContent(), new HttpCallback<RechargeEntity>() {
            @Override
            public void onSuccess(RechargeEntity rechargeEntity) {
                // The balance refresh is skipped if the fragment is detached, and the cast expects
                // the host to be RechargeActivity. Clearing the field makes the watcher report an
                // empty string, which resets cardNoValid and disables submit.
                dismissLoadingDialog();
                //刷新余额
                if (getActivity() != null)
                    ((RechargeActivity) getActivity()).refreshBalance();
                //清空界面数据
                editCartNo.setText("");
                //顶部提示
                if (rechargeEntity != null)
                    showToast(rechargeEntity.getContent());
            }

            @Override
            public void onFail(int i, HttpError httpError) {
                // Only the dialog is closed; the code stays in the field so it can be submitted
                // again.
                dismissLoadingDialog();
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
            }
        });
    }

    @OnClick(R.id.iv_recharge_agreement)
    void onRechargeAgreementBtnClick(View view) {
        // A view without a tag counts as unchecked.
        boolean currentAgreementStatus = ivRechargeAgreement.getTag() != null && (boolean) ivRechargeAgreement.getTag();
        // The toggled state is broadcast to the registered observers first and then applied here.
        RechargeObserverManager.getDefault().notifyAllListeners(!currentAgreementStatus);
        setAgreementChecked(!currentAgreementStatus);
    }

    private void setAgreementChecked(boolean checked) {
        // Keeps the image, the tag and agreementChecked in step, then re-evaluates the submit
        // button.
        ivRechargeAgreement.setImageDrawable(checked ?
                AppContextHolder.INSTANCE.getDrawable(R.drawable.icon_checked) :
                AppContextHolder.INSTANCE.getDrawable(R.drawable.btn_check_gray));
        ivRechargeAgreement.setTag(checked);
        agreementChecked = checked;
        updateSubmitButton();
    }

    @Override
    void onScanResult(String result) {
        // Scan results that arrive after the host is gone are dropped.
        if (!isHostAlive()) {
            return;
        }
        //只刷新当前可见的页面
        if (isFragVisible()) {
            // Only the visible page takes the result. setTextContent rewrites the field, cutting
            // it to 21 characters if needed, and the text watcher then regroups and validates it.
            editCartNo.setTextContent(result);
        }
    }

    @Override //当从其他地方点击充值协议按钮时，触发的事件
    public void onSelectChange(boolean select) {
        // Applies a change made elsewhere without broadcasting it again, so notifications do not
        // go round in a loop.
        setAgreementChecked(select);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so the manager no longer refers to this fragment once its
        // views are torn down.
        RechargeObserverManager.getDefault().unRegisterObserver(this);
        super.onDestroyView();
    }
}
