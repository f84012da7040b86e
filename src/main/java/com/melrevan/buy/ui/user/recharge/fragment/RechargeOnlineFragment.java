/*
 * Shows the online recharge screen. A three-column grid of amounts, which includes a free-amount
 * input, and a sectioned list of discounted card offers are both filled from one activity-list
 * request; that request runs whenever the location checker reports a result. Choosing in either
 * list clears the other, and submitRecharge turns the remaining choice into a recharge check whose
 * order number feeds the pay dialog and later the pay callback. An agreement checkbox enables the
 * recharge button; it is cached per user ID on pause, reloaded on resume and broadcast through
 * RechargeObserverManager. Listeners added in initParams and initView are removed in
 * onDestroyView.
 */
package com.melrevan.buy.ui.user.recharge.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.addressbiz.listener.LocationCheckListener2;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.fruit.FruitLocationChecker;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.basic.ui.BaseCoreFragment;
import com.melrevan.android.basic.widget.state.RefreshStateView;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.KeyboardStateObserver;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.pay.listener.PayBackListener;
import com.melrevan.android.pay.entity.PayResultEntity;
import com.melrevan.android.tools.helper.ClickHelper;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.payment.core.activity.PayResultLoadingActivity;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.core.AppCore;
import com.melrevan.buy.core.event.Event;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.model.RechargeModel;
import com.melrevan.buy.model.entity.RechargeActivityEntity;
import com.melrevan.buy.model.entity.RechargeOrderEntity;
import com.melrevan.buy.portal.account.domain.BizAccount;
import com.melrevan.buy.ui.receipt.RechargePayDialogFragment;
import com.melrevan.buy.ui.user.recharge.RechargeActivity;
import com.melrevan.buy.ui.user.recharge.RechargeObserverManager;
import com.melrevan.buy.ui.user.recharge.RechargeObserver;
import com.melrevan.buy.ui.user.recharge.adapter.RechargeActivitySectionAdapter;
import com.melrevan.buy.ui.user.recharge.adapter.RechargeOnlineAdapter;
import com.melrevan.buy.ui.user.recharge.widget.OtherMoneyInputLayout;
import com.melrevan.buy.utils.RichTextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc ：充值
 */
public class RechargeOnlineFragment extends BaseCoreFragment implements BaseQuickAdapter.OnItemClickListener, LocationCheckListener2, PayBackListener,
        RechargeActivitySectionAdapter.OnSectionListItemClickListener, RechargeObserver {
    /**
     * Log tag for the Logger2 calls in the pay callback and onDestroyView; the log in
     * checkRecharge uses the class's simple name instead.
     */
    private final String TAG = "RechargeOnlineFragment";
    @BindView(R.id.lv_recharge_list)
    RecyclerView mLvRechargeList;
    @BindView(R.id.lv_recharge_activity_list)
    RecyclerView mLvRechargeActivityList;
    @BindView(R.id.other_input_layout)
    OtherMoneyInputLayout mOtherInputLayout;
    //充值规则
    @BindView(R.id.tv_recharge_activity_rules)
    TextView tvRechargeRules;
    @BindView(R.id.common_state_view)
    RefreshStateView refreshStateView;
    @BindView(R.id.btn_online_recharge)
    RTextView btnRecharge;
    @BindView(R.id.iv_recharge_agreement)
    ImageView ivRechargeAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;

    /**
     * Holds the amounts from entry 0 of the activity list, drives the free-amount input layout and
     * supplies the activity code sent for any grid choice.
     */
    private RechargeOnlineAdapter rechargeAdapter;
    private RechargeActivitySectionAdapter activitySectionAdapter;
    /**
     * Amount chosen in the grid. Each click handler sets one of this and selectedSection and nulls
     * the other, so at most one is non-null at any time.
     */
    private RechargeActivityEntity.ActivityEntity.ActivityItemEntity selectedItem;
    /**
     * Content row chosen in the offer list; the item inside it is picked by sectionPosition.
     */
    private RechargeActivityEntity.RechargeActivitySection selectedSection;
    /**
     * Read from the "supportDismiss" argument; stays false when there are no arguments or the key
     * is absent.
     */
    private boolean supportDismiss;
    private RechargeModel rechargeModel;
    /**
     * Number of the order created by the latest successful recharge check; passed to the pay
     * dialog and, after a successful payment, to PayResultLoadingActivity.
     */
    private String payOrderNumber;
    /**
     * Account from the latest successful activity-list response, handed to every pay dialog; null
     * until such a response arrives.
     */
    private BizAccount bizAccount;

    @Override
    public int bindLayout() {
        return R.layout.fragment_recharge_online;
    }

    @Override
    public void initParams(Bundle params) {
        super.initParams(params);
        if (null != getArguments()) {
            supportDismiss = getArguments().getBoolean("supportDismiss", false);
        }
        // Subscribes this fragment to pay results; onDestroyView removes the same listener.
        AppCore.getAppFramework()
                .getAccountManager()
                .setPayBackListener(this);
        //init data
        rechargeModel = new RechargeModel(getTheActivity());
    }

    @Override
    public void initView(View view) {
        // Registers for agreement broadcasts and for location results (a location result triggers
        // the data load), then builds both lists before the agreement text is set up.
        super.initView(view);
        //注册回调
        RechargeObserverManager.getDefault().registerObserver(this);
        //地址是否支持查询
        FruitLocationChecker.getInstance().addObserver(this);
        //init充值布局
        mLvRechargeList.setLayoutManager(new GridLayoutManager(getTheActivity(), 3));
        mLvRechargeList.setHasFixedSize(true);
        rechargeAdapter = new RechargeOnlineAdapter();
        mLvRechargeList.setAdapter(rechargeAdapter);
        rechargeAdapter.setOnItemClickListener(this);
        // The grid adapter is bound to the input layout that submitRecharge reads when the chosen
        // item's descriptor is "input"; that layout uses the same RechargeModel.
        rechargeAdapter.bindInputLayout(mOtherInputLayout);
        mOtherInputLayout.setRechargeModel(rechargeModel);
        //init特惠消费卡
        mLvRechargeActivityList.setLayoutManager(new LinearLayoutManager(getTheActivity(), LinearLayoutManager.VERTICAL, false));
        mLvRechargeActivityList.setHasFixedSize(true);
        activitySectionAdapter = new RechargeActivitySectionAdapter(this);
        mLvRechargeActivityList.setAdapter(activitySectionAdapter);
        //init充值协议
        initAgreement();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the cached agreement state each time the fragment resumes, so a value saved in
        // onPause is restored.
        loadAgreementState();
    }

    @Override
    public void onPause() {
        // Stores the checkbox state before pausing; onResume reads it back.
        saveAgreementState();
        super.onPause();
    }

    /**
     * Turns the two link texts inside the agreement sentence into clickable spans, passed in the
     * same order as links: the first opens the prepaid-card regulation page, the second the user
     * recharge regulation page, and both are drawn in linkColor.
     */
    private void initAgreement() {
        String totalAgreement = getContext().getResources().getString(R.string.read_agreement_pay_card);
        String[] links = new String[]{
                getContext().getResources().getString(R.string.agreement_pay_card),
                getContext().getResources().getString(R.string.agreement_recharge_card)};
        int linkColor = ContextCompat.getColor(getContext(), R.color.color_008c3c);
        RichTextUtils.richText(tvAgreement, totalAgreement, links, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // ClickHelper throttles repeated taps; a rejected tap opens nothing.
                if (!ClickHelper.newInstance().enableClick()){
                    return;
                }
                WebViewActivity.actionStart(getContext(), H5UrlConfig.getDefault().getPrepaidCardRegulationURL(), "");
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(linkColor);
            }
        }, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!ClickHelper.newInstance().enableClick()){
                    return;
                }
                WebViewActivity.actionStart(getContext(), H5UrlConfig.getDefault().getUserRechargeRegulationURL(), "");
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(linkColor);
            }
        });
        // Applies the cached state right away, which also sets whether the recharge button starts
        // enabled.
        loadAgreementState();
        observeKeyboard();
    }

    private void loadAgreementState() {
        UserService userService = ServiceLocator.service(UserService.class);
        // The key is "prepaidCardManage_state:" plus the user ID, so each user keeps a separate
        // choice; a missing entry reads as unchecked.
        boolean state = CacheManager.I.getBoolean("prepaidCardManage_state:" + userService.getUserID(), false);
        setAgreementChecked(state);
        // Broadcasts the loaded state through RechargeObserverManager so that other observers show
        // the same value.
        RechargeObserverManager.getDefault().notifyAllListeners(state);
    }

    /**
     * Hides llBottomLayout while the soft keyboard is shown and restores it when the keyboard
     * hides.
     */
    private void observeKeyboard() {
        KeyboardStateObserver.getKeyboardStateObserver(getTheActivity())
                .setKeyboardStateListener(new KeyboardStateObserver.KeyboardStateListener() {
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


    /**
     * Every location result reloads the activity list with the loading view shown; the result
     * object itself is not read.
     */
    @Override
    public void onLocationCheckResult(CheckServiceResult checkServiceResult) {
        refreshElectronicAccountActivity(false);
    }


    /**
     * Requests the activity list. On success it passes the account and the open-button data to the
     * host, which must be a RechargeActivity, fills the grid from entry 0, turns the later entries
     * into offer sections and sets the rules text; on failure the host shows its network-error
     * view. Returns at once when the views are unbound, i.e. refreshStateView is null.
     */
    public void refreshElectronicAccountActivity(boolean background) {
        if (null == refreshStateView) return;
        refreshStateView.showLoadingView();
        // Created here if initParams has not set it.
        if (rechargeModel == null) {
            rechargeModel = new RechargeModel(getTheActivity());
        }
        rechargeModel.queryRechargeActivityList(new HttpCallback<RechargeActivityEntity>() {
            @Override
            public void onSuccess(RechargeActivityEntity body) {
                // The response can arrive after unbind has nulled the bound views, hence the null
                // checks.
                if (refreshStateView != null) refreshStateView.dismiss();
                if (getTheActivity() != null) {
                    ((RechargeActivity) getTheActivity()).showDepositValue(body.getBizAccount());
                    ((RechargeActivity) getTheActivity()).showBizAccountOpenBtn(body.getBizAccountOpenBtn());
                }
                //电子保证金
                bizAccount = body.getBizAccount();
                // An empty list leaves both adapters showing their previous data.
                if (!body.getList().isEmpty()) {
                    rechargeAdapter.setNewData(body.getList().get(0), true);
                    activitySectionAdapter.setNewData(buildSections(body));
                }
                if (tvRechargeRules != null) {
                    tvRechargeRules.setText(body.getRechargeRules());
                }
            }

            @Override
            public void onFail(int code, HttpError httpError) {
                if (refreshStateView != null) refreshStateView.dismiss();
                if (getTheActivity() != null) {
                    ((RechargeActivity) getTheActivity()).initNetErrorView();
                }
            }
        });
    }

    /**
     * Skips index 0, which fills the grid, and emits two rows for each later activity: a header
     * holding its title, then a content row holding the activity. Example: 3 activities give 4
     * rows (header1, content1, header2, content2); a null entity or a single activity gives an
     * empty list.
     */
    private List<RechargeActivityEntity.RechargeActivitySection> buildSections(RechargeActivityEntity entity) {
        if (entity == null) return Collections.emptyList();
        List<RechargeActivityEntity.ActivityEntity> origins = entity.getList();
        List<RechargeActivityEntity.RechargeActivitySection> sections = new ArrayList<>();
        for (int i = 1; i < origins.size(); i++) {
            RechargeActivityEntity.ActivityEntity origin = origins.get(i);
            sections.add(new RechargeActivityEntity.RechargeActivitySection(true, origin.getActivityTitle()));
            sections.add(new RechargeActivityEntity.RechargeActivitySection(origin));
        }
        return sections;
    }

    /**
     * Maps the pay error code to a toast: -5 means the client is not installed, -1 and -2 mean
     * cancelled, 0 means success, and anything else is logged as a failure. On success it opens
     * PayResultLoadingActivity and refreshes the host; if the host is already gone it returns
     * before the toast and before the loading dialog is dismissed.
     */
    @Override
    public void onPayCallback(Activity activity, PayResultEntity payResult) {
        String toast = "";
        // 防止支付结果为空时异常
        if (payResult == null) {
            Logger2.error(TAG, "Pay back listener exception!!!");
            return;
        }
        Logger2.info(TAG, "ErrorCode -->>" + payResult.getErrorCode());
        switch (payResult.getErrorCode()) {
            case -5: {
                toast = "未安装微信客户端，请确认安装完成之后再重试";
                break;
            }
            case -1:
            case -2: {
                toast = "用户取消支付";
                break;
            }
            case 0: {
                FragmentActivity activity1 = getTheActivity();
                if (activity1 == null) return;
                // Uses the order number saved by the last successful checkRecharge, with "CHARGE"
                // and "app" passed as fixed arguments.
                PayResultLoadingActivity.actionStart(activity1, payResult.getChannel(),
                        null, payOrderNumber, "CHARGE",
                        "app");
                toast = "充值成功";
                if (getTheActivity() != null) {
                    ((RechargeActivity) getTheActivity()).refreshData();
                }
                break;
            }
            default: {
                Logger2.unknownSwitchCase(TAG, payResult.getErrorCode());
                toast = "支付失败";
                break;
            }

        }

        if (!TextUtils.isEmpty(toast)) {
            showToast(toast);
        }

        dismissLoadingDialogMaybeDelayed();
    }

    @Override
    public void onDestroyView() {
        Logger2.debug(TAG, "onDestroyView...");
        // Removes the pay listener, location observer and recharge observer added in initParams
        // and initView, so none of them calls into this fragment after its views are gone.
        EventManager.getInstance().unRegister(this);
        AppCore.getAppFramework()
                .getAccountManager()
                .removePayBackListener(this);
        FruitLocationChecker.getInstance().removeObserver(this);
        RechargeObserverManager.getDefault().unRegisterObserver(this);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread; whatever needRefresh holds, the host refreshes and a success toast
     * is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBalanceEvent(Event.RefreshBalanceEvent event) {
        if (event == null || !event.needRefresh) {
            if (getTheActivity() != null) {
                ((RechargeActivity) getTheActivity()).refreshData();
            }
            showToast("充值成功");
            return;
        }
        if (getTheActivity() != null) {
            ((RechargeActivity) getTheActivity()).refreshData();
        }
        showToast("充值成功");
    }


    /**
     * Dismisses any pay dialog already attached under the class-name tag before showing a new one,
     * so a repeated check replaces the dialog instead of stacking a second one.
     */
    private synchronized void showPayDialog(Float amount, boolean isClickDzzh, String payOrderNumber, String sendMonry) {
        RechargePayDialogFragment fragment = (RechargePayDialogFragment) getChildFragmentManager().findFragmentByTag(RechargePayDialogFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.dismiss();
        }
        RechargePayDialogFragment
                .getRechargePayDialog(amount, bizAccount, isClickDzzh, payOrderNumber, sendMonry)
                .show(getChildFragmentManager(), RechargePayDialogFragment.class.getSimpleName());
    }

    @OnClick({R.id.btn_online_recharge, R.id.iv_recharge_agreement})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_online_recharge:
                submitRecharge();
                break;
            case R.id.iv_recharge_agreement:
                // A missing tag counts as unchecked, so the first tap checks the box.
                boolean isChecked = false;
                if (ivRechargeAgreement.getTag() != null) {
                    isChecked = (boolean) ivRechargeAgreement.getTag();
                }
                // Observers are notified before this view updates; both get the toggled value.
                RechargeObserverManager.getDefault().notifyAllListeners(!isChecked);
                setAgreementChecked(!isChecked);
                break;
            default:
                break;
        }
    }

    /**
     * The image tag holds the checkbox state that btnClick and saveAgreementState read, and the
     * recharge button is enabled only while the box is checked.
     */
    private void setAgreementChecked(boolean isChecked) {
        ivRechargeAgreement.setImageDrawable(isChecked ? AppContextHolder.INSTANCE.getDrawable(R.drawable.icon_checked) : AppContextHolder.INSTANCE.getDrawable(R.drawable.btn_check_gray));
        ivRechargeAgreement.setTag(isChecked);
        btnRecharge.setEnabled(isChecked);
    }

    private void saveAgreementState() {
        UserService userService = ServiceLocator.service(UserService.class);
        // Nothing is saved while the tag is unset.
        if (ivRechargeAgreement.getTag() != null) {
            boolean isChecked = (boolean) ivRechargeAgreement.getTag();
            CacheManager.I.putBoolean("prepaidCardManage_state:" + userService.getUserID(), isChecked);
        }
    }

    /**
     * For a grid choice, an "input" descriptor sends the typed amount (an empty value or "0" is
     * rejected); otherwise the item's fixed amount is sent, and both use the grid adapter's
     * activity code. For an offer choice, the item at sectionPosition in that activity is sent;
     * for an electronic-account charge the input layout's activity code replaces the activity's
     * own code in the third argument.
     */
    private void submitRecharge() {
        if (selectedItem == null && selectedSection == null) {
            ToastUtils.showToast("请选择充值金额");
            return;
        }
        // Only one of selectedItem and selectedSection can be non-null, so at most one
        // checkRecharge call runs.
        if (selectedItem != null) {
            if ("input".equalsIgnoreCase(selectedItem.getDescriptor())) {
                //校验输入费用的有效性
                if (mOtherInputLayout.getFinalRechargeMoney().isEmpty() || "0".equals(mOtherInputLayout.getFinalRechargeMoney())) {
                    ToastUtils.showToast("请输入充值金额");
                    return;
                }
                checkRecharge(rechargeAdapter.getActivityCode(), mOtherInputLayout.getFinalRechargeMoney(), rechargeAdapter.getActivityCode(), false, "");
            } else {
                checkRecharge(rechargeAdapter.getActivityCode(), selectedItem.getRechargeAmount(), rechargeAdapter.getActivityCode(), false, "");
            }
        }
        //特惠消费卡
        if (selectedSection != null) {
            RechargeActivityEntity.ActivityEntity.ActivityItemEntity selectedSectionItem = selectedSection.t.getList().get(sectionPosition);
            boolean isClickDzzh = selectedSection.t.isElectronicAccountCharge();
            String activityCode = isClickDzzh ? mOtherInputLayout.getActivityCode() : selectedSection.t.getActivityCode();
            // A null or empty descriptor is sent as "" and reaches the pay dialog as its sendMoney
            // argument.
            String descriptor = !TextUtils.isEmpty(selectedSectionItem.getDescriptor()) ? selectedSectionItem.getDescriptor() : "";
            checkRecharge(selectedSection.t.getActivityCode(), selectedSectionItem.getRechargeAmount(), activityCode, isClickDzzh, descriptor);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Choosing a grid amount clears the offer highlight ((-1, -1)) and the offer selection.
        selectedItem = rechargeAdapter.getData().get(position);
        rechargeAdapter.setSelectItem(position);
        activitySectionAdapter.setSelectSectionItem(-1, -1);
        selectedSection = null;
    }

    /**
     * Index of the item inside the selected activity's list; starts at 0 and is read only while
     * selectedSection is non-null.
     */
    private int sectionPosition = 0;

    /**
     * section indexes the flattened header/content rows built by buildSections; position is the
     * item inside that activity.
     */
    @Override
    public void onSectionListItemClick(int section, int position, View view, BaseQuickAdapter adapter) {
        RechargeActivityEntity.RechargeActivitySection clickedSection = activitySectionAdapter.getData().get(section);
        // A header click changes nothing, leaving selectedItem, selectedSection and both adapters'
        // highlights unchanged.
        if (!clickedSection.isHeader) {
            selectedSection = clickedSection;
            //重置充值条目的选择状态
            rechargeAdapter.setSelectItem(-1);
            activitySectionAdapter.setSelectSectionItem(section, position);
            sectionPosition = position;
            selectedItem = null;
        }
    }

    /**
     * Shows the loading dialog and asks the server to create a recharge order. On success it saves
     * the order number and opens the pay dialog with the parsed total and the unchanged
     * isClickDzzh and sendMoney values; a failure or network error only dismisses the dialog.
     */
    private synchronized void checkRecharge(String moneyId, String amount, String activityId, boolean isClickDzzh, String sendMoney) {
        showLoadingDialog();
        rechargeModel.rechargeCheck(moneyId, amount, activityId, new HttpCallback<RechargeOrderEntity>() {
            @Override
            public void onSuccess(RechargeOrderEntity body) {
                dismissLoadingDialog();
                //弹窗
                payOrderNumber = body.getNumber();
                showPayDialog(Float.valueOf(body.getTotalPrice()), isClickDzzh, payOrderNumber, sendMoney);
                Logger2.debug(RechargeOnlineFragment.class.getSimpleName(), "isClickDzzh:" + isClickDzzh + "--payOrderNumber:" + payOrderNumber + "--电子账户赠送金额easendMonry:" + sendMoney);
            }

            @Override
            public void onFail(int code, HttpError httpError) {
                dismissLoadingDialog();
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Applies a state broadcast through RechargeObserverManager without broadcasting it again.
     */
    @Override
    public void onSelectChange(boolean isSelected) {
        setAgreementChecked(isSelected);
    }
}
