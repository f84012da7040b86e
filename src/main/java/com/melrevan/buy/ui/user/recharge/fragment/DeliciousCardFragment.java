/*
 * Recharge screen for a card entered by number and password, either typed or scanned. Two flags
 * decide whether submit is allowed: inputValid, recomputed by both fields' text listeners, and
 * agreementChecked, set through updateAgreementState. The agreement tick starts from a per-user
 * cached value and is kept in step with other RechargeObservers through RechargeObserverManager.
 * The fragment registers with that manager in initView and unregisters in onDestroyView. A
 * successful submit shows the server message, refreshes the host's balance and clears both fields.
 * While the soft keyboard is up, the bottom bar is hidden.
 */
package com.melrevan.buy.ui.user.recharge.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.content.center.system.bean.SystemConfig;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.KeyboardStateObserver;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.RechargeModel;
import com.melrevan.buy.model.entity.RechargeEntity;
import com.melrevan.buy.ui.user.recharge.RechargeActivity;
import com.melrevan.buy.ui.user.recharge.RechargeObserver;
import com.melrevan.buy.ui.user.recharge.RechargeObserverManager;
import com.melrevan.buy.ui.user.recharge.widget.IntervalNumberEditText;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.buy.utils.RichTextUtils;

/**
 * 充值好吃卡相关的业务
 */
public class DeliciousCardFragment extends BaseScanQRCodeFragment implements TextWatcher,RechargeObserver {
    /**
     * 充值按钮
     */
    @BindView(R.id.tv_submit_recharge)
    RTextView tvSubmitRecharge;
    /**
     * 勾选用户协议按钮
     */
    @BindView(R.id.iv_recharge_agreement)
    ImageView ivRechargeAgreement;
    /**
     * 显示用户协议内容
     */
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * 卡号输入框
     */
    private IntervalNumberEditText cardNoEditText;
    /**
     * 密码输入框
     */
    private EditText cardPassEditText;
    /**
     * 输入卡号和密码是否合法的标识
     */
    private boolean inputValid=false;
    /**
     * 勾选是否协议同意的标识
     */
    private boolean agreementChecked=false;
    /**
     * 充值操作的Model
     */
    private RechargeModel rechargePresenter;
    /**
     * Hidden while the soft keyboard is shown and made visible again when it hides.
     */
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;


    /**
     * Runs on every visibility change, whether the fragment is being shown or hidden, and closes
     * the keyboard both times.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //隐藏键盘
        PhoneUtils.hideSoftKeyBoard(cardNoEditText);
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_delicious_card;
    }

    @Override
    public void initParams(Bundle params) {
        super.initParams(params);
        // One RechargeModel per fragment, built on the host activity; onRechargeCardSubmit sends
        // the card through it.
        rechargePresenter = new RechargeModel(getTheActivity());
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Joins agreement-state syncing; onDestroyView does the matching unregister.
        RechargeObserverManager.getDefault().registerObserver(this);
        TextView textView = rootView.findViewById(R.id.tv_recharge_instruction);
        // Empty text is the fallback when no SystemConfig is available.
        String instruction = "";
        SystemConfig systemConfig = SystemConfigManager.getSystemConfig();
        if (systemConfig != null) {
            instruction = systemConfig.getRechargeInstruction();
        }
        textView.setText(instruction);
        //卡号输入框
        cardNoEditText = rootView.findViewById(R.id.et_input_cardno);
        //密码
        cardPassEditText = rootView.findViewById(R.id.et_input_cardpass);
        //设置输入框的格式
        cardNoEditText.setNumInterval(4);
        // The 12 here matches getInputLengths and the exact-length rule in checkInputsValid.
        cardNoEditText.setMaxLength(12);
        cardNoEditText.setLengths(getInputLengths());
        //监听输入框的输入变化
        cardNoEditText.setOnIntervalEditTextWatcher(new IntervalNumberEditText.OnIntervalEditTextWatcher() {
            @Override
            public void onTextChange(String text) {
                // Re-checks with the current password as well, so both fields are always judged
                // together.
                checkInputsValid(text,cardPassEditText.getText().toString());
            }
        });
        //监听输入框的输入变化
        cardPassEditText.addTextChangedListener(this);
        //用户协议的展示，和跳转
        final String agreementContent=getContext().getResources().getString(R.string.read_agreement_recharge_card);
        final String[] agreements=new String[]{getContext().getResources().getString(R.string.agreement_recharge_card)};
        final int color=ContextCompat.getColor(getContext(), R.color.color_008c3c);
        // The ClickableSpan below handles the agreement link: its click opens the agreement page
        // and its drawing sets the link color.
        RichTextUtils.richText(tvAgreement, agreementContent, agreements, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //用户协议的点击事件
                if (!ClickHelper.newInstance().enableClick()){
                    //防止快速重复点击
                    return;
                }
                // 跳转到充值协议页面
                String agreementUrl = H5UrlConfig.getDefault().getUserRechargeRegulationURL();
                WebViewActivity.actionStart(DeliciousCardFragment.this.getContext(), agreementUrl, "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Because super is not called, only the color is applied; ClickableSpan's default
                // underline is not drawn.
                ds.setColor(color);
            }
        });
        //恢复用户协议勾选状态
        restoreAgreementState();
        //监听键盘状态变化
        observeKeyboardState();
    }

    /**
     * 恢复用户协议勾选状态
     */
    private void restoreAgreementState(){
        UserService userService = ServiceLocator.service(UserService.class);
        // The key ends with the user id, so each user keeps their own tick; with nothing stored,
        // the box starts unchecked.
        boolean isChecked =CacheManager.I.getBoolean("prepaidCardManage_state:"+userService.getUserID(),false);
        updateAgreementState(isChecked);
    }

    /**
     * 注册键盘状态监听器
     * 键盘弹起来就隐藏底部的充值栏
     */
    private  void observeKeyboardState() {
        // The listener is set on the observer obtained for the host activity.
        KeyboardStateObserver.getKeyboardStateObserver(getTheActivity()).
                setKeyboardStateListener(new KeyboardStateObserver.KeyboardStateListener() {
            @Override
            public void keyboardShow(int height) {
                llBottomLayout.setVisibility(View.GONE);
            }

            @Override
            public void keyboardHide() {
                llBottomLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 更新用户协议勾选状态,同时更新按钮的可点击状态
     * @param isChecked 用户是否勾选了用户协议
     */
    private void updateAgreementState(boolean isChecked){
        // The tag mirrors the checked flag; onRechargeAgreementBtnClick reads it back to decide
        // the toggle.
        ivRechargeAgreement.setImageDrawable(isChecked?AppContextHolder.INSTANCE.getDrawable(R.drawable.icon_checked):AppContextHolder.INSTANCE.getDrawable(R.drawable.btn_check_gray));
        ivRechargeAgreement.setTag(isChecked);
        agreementChecked =isChecked;
        // The submit button is re-evaluated on every agreement change, including restore and sync.
        updateSubmitEnabled();
    }

    /**
     * 充值按钮-点击事件
     */
    @OnClick(R.id.tv_submit_recharge)
    public void onRechargeCardSubmit(){

        // Records the click before the card is sent.
        AnalyticsTracker.getInstance().trackAppClick("2408_\u6211\u7684\u8d26\u6237\u9875&240801001_\u7acb\u5373\u5145\u503c\uff08\u597d\u5403\u5361\uff09");
        //充值卡密号码
        String cardNo = cardNoEditText.getTextContent();
        //充值卡密码
        String cardPass = cardPassEditText.getText().toString();
        //打开加载框
        showLoadingDialog();
        // The loading dialog opened just above is closed in each of the three callbacks, so no
        // outcome leaves it open.
        rechargePresenter.doRechargeDeliciousCard(cardNo, cardPass, new HttpCallback<RechargeEntity>() {
            @Override
            public void onSuccess(RechargeEntity rechargeEntity) {
                //加载框关闭
                dismissLoadingDialogMaybeDelayed();
                // The server message is toasted only when an entity comes back.
                if (rechargeEntity!=null){
                    ToastUtils.showToast(rechargeEntity.getContent());
                }
                //刷新一下金额
                if (getActivity()!=null){
                    // The cast requires the host to be RechargeActivity; any other host throws
                    // here.
                    RechargeActivity activity = (RechargeActivity)getActivity();
                    activity.refreshBalance();
                }
                //清空充值卡号和密码
                cardNoEditText.setText("");
                // setText fires this fragment's TextWatcher. checkInputsValid then sees an empty
                // password, sets inputValid to false and disables submit.
                cardPassEditText.setText("");
            }

            // A failed request only closes the dialog; no message is shown here.
            @Override
            public void onFail(int code, HttpError httpError) {
                //加载框关闭
                dismissLoadingDialogMaybeDelayed();
            }

            @Override
            public void onNetworkError() {
                //加载框关闭
                dismissLoadingDialogMaybeDelayed();
            }
        });
    }

    /**
     * 用户协议-点击事件
     */
    @OnClick(R.id.iv_recharge_agreement)
    void onRechargeAgreementBtnClick(View v) {
        // A missing tag counts as unchecked. For example, tag true leads to notifying false and
        // setting false.
        boolean tag = ivRechargeAgreement.getTag()!=null?(boolean)ivRechargeAgreement.getTag():false;
        //确保两边勾选状态一致
        RechargeObserverManager.getDefault().notifyAllListeners(!tag);
        // Other observers are told first; then this fragment updates its own icon, tag and flag.
        updateAgreementState(!tag);
    }

    @Override
    String getInputRegex() {
        // The regex comes from the widget, so this needs initView to have set cardNoEditText.
        return cardNoEditText.getRegularStr();
    }

    @Override
    int[] getInputLengths() {
        // The only accepted length is 12, the same as the field's max length.
        return new int[]{12};
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each password change re-checks both fields, the reverse of the card-number listener.
        checkInputsValid(cardNoEditText.getTextContent(), cardPassEditText.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 检查充值卡号和密码是否合法
     * @param cardNo 充值卡号
     * @param cardPass 充值密码
     */
    private void checkInputsValid(String cardNo, String cardPass) {
        //检查输入的合法参数。如果都符合情况，就是合法的
        if (!TextUtils.isEmpty(cardNo) && !TextUtils.isEmpty(cardPass) && cardNo.length() == 12 && cardPass.length() == 6) {
            // Valid only when the number is exactly 12 characters and the password exactly 6. For
            // example, a 12-character number with "12345" gives false. isEmpty rejects null before
            // length() is called.
            inputValid=true;
        }else {
            inputValid=false;
        }
        //更新按钮可点击状态
        updateSubmitEnabled();
    }

    /**
     * 更新充值按钮点击状态
     */
    private void updateSubmitEnabled(){
        // Both conditions must hold; losing either one disables submit.
        if (inputValid && agreementChecked){
            tvSubmitRecharge.setEnabled(true);
        }else {
            tvSubmitRecharge.setEnabled(false);
        }
    }

    @Override
    void onScanResult(String qrCodeResult) {
        /**
         * 只有在界面显示的情况下，扫描卡密才赋值，否则不赋值，避免在另一个页面扫码填充结果
         */
        if (isFragVisible()){
            // A scan fills the number only while this fragment is visible.
            cardNoEditText.setTextContent(qrCodeResult);
            return;
        }

    }

    /**
     * This sync path calls updateAgreementState but does not notify again, so a change doesn't
     * bounce back among observers.
     */
    @Override
    public void onSelectChange(boolean isNowChecked) {
        //这里回调是两个充值方式的用户协议勾选状态同步的操作
        updateAgreementState(isNowChecked);
    }

    @Override
    public void onDestroyView() {
        //需要解注册
        RechargeObserverManager.getDefault().unRegisterObserver(this);
        // Leaves the observer manager before the view is torn down.
        super.onDestroyView();
    }



}
