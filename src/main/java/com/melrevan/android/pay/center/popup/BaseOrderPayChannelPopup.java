/*
 * Shows a bottom sheet where the user picks payment channels for an order and commits the payment,
 * with the steps of the payment itself left to subclasses. The constructor turns the raw channels
 * into ListChannel rows through channelManager and lets the subclass preselect one.
 * initPopupContent then binds the layout and the adapter. Every selection goes through
 * setSelectPayChannel into channelManager, which holds the selection state, and then all rows are
 * redrawn. commitPay reads that selection, and when a GB channel is chosen it runs a server device
 * check before showing either a wallet confirmation or a verification popup. Only after that step
 * is the abstract pay called.
 */
package com.melrevan.android.pay.center.popup;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.XPopupUtils;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.pay.center.R;
import com.melrevan.android.pay.center.bean.PayWayAndDiscountEntity;
import com.melrevan.android.pay.center.manager.PayChannelManager;
import com.melrevan.android.pay.center.databinding.OrderPayChannelPopupBinding;
import com.melrevan.android.pay.center.model.DepositActivityModel;
import com.melrevan.android.pay.center.popup.cells.BaseGuoBiChannelCell;
import com.melrevan.android.pay.center.popup.cells.MultiPayGuoBiChannelCell;
import com.melrevan.android.pay.center.popup.cells.PayGuoBiChannelCell;
import com.melrevan.android.pay.center.popup.cells.ThirdPartyChannelCell;
import com.melrevan.android.thirdparty.pay.PayChannel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择支付方式的popup
 */

public abstract class BaseOrderPayChannelPopup extends BottomPopupView {

    /**
     * Holds the wallet confirmation alert while it is open, and its onDismiss sets this back to
     * null, so showBalanceAlert can skip opening a second one.
     */
    private BasePopupView alertPopup;
    protected final String walletBalance;
    protected final String totalAmount;
    protected final PayChannelManager channelManager;
    /**
     * Rows for the adapter, filled once in the constructor; the adapter gets this same list
     * instance.
     */
    private final List<ListChannel> channelList = new ArrayList<>();
    private OrderPayChannelPopupBinding binding;
    /**
     * Created in initPopupContent, so checkDevice's verification branch relies on that method
     * having run.
     */
    private PayCheckMsgContainerPopup verifyMsgPopup;


    public BaseOrderPayChannelPopup(@NonNull Context context, List<PayChannel> orderPayChannel,
                                    List<PayWayAndDiscountEntity> payWayEntityList, String walletBalance, String orderRealAmount,
                                    PayChannelManager channelManager) {
        super(context);
        this.channelManager = channelManager;
        // Null or empty amounts become "0" so the BigDecimal parsing in isBalanceEnough,
        // isBalanceZero and commitPay does not throw NumberFormatException on an empty string.
        this.walletBalance = TextUtils.isEmpty(walletBalance) ? "0" : walletBalance;
        this.totalAmount = TextUtils.isEmpty(orderRealAmount) ? "0" : orderRealAmount;
        channelList.addAll(channelManager.handlerPayChannel(orderPayChannel, payWayEntityList));
        // With no rows, initChannels is skipped and nothing is preselected.
        if (channelList.isEmpty()) {
            return;
        }
        // Runs inside this super constructor, before any subclass constructor body, so subclass
        // instance fields are still unassigned when initChannels executes.
        initChannels(channelList, channelManager);
    }

    /**
     * Equal amounts count as enough: balance "25.50" against total "25.5" gives compareTo 0, so
     * the result is true; non-numeric strings make the BigDecimal constructor throw.
     */
    protected final boolean isBalanceEnough() {
        BigDecimal balance = new BigDecimal(walletBalance);
        BigDecimal total = new BigDecimal(totalAmount);
        return balance.compareTo(total) >= 0;
    }

    protected final boolean isBalanceZero() {
        // compareTo is used instead of equals because equals also compares scale, and "0.00" would
        // then not count as zero.
        return new BigDecimal(walletBalance).compareTo(BigDecimal.ZERO) == 0;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pc_popup_order_pay_channel;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // binding exists only from here on; checkDevice and shouldBackDismiss dereference it.
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.setBaseOrderPayChannelPopup(this);
        binding.tvTotalAmount.setText(String.format("%s", NumberUtils.Amount.parse(totalAmount)));
        PayChannelListAdapter adapter = new PayChannelListAdapter(channelList);
        binding.rvPayChannel.setAdapter(adapter);
        verifyMsgPopup = new PayCheckMsgContainerPopup(binding.payContainer);
        // Starts the container at position 0, the same position shouldBackDismiss tries to return
        // to.
        binding.payContainer.moveToDest(0);
    }

    public final void closePopup(View v) {
        dismiss();
    }

    @ClickTrack
    public final void commitPay(View view) {
        // The selection is owned by channelManager, not by this popup or the adapter.
        List<PayChannel> channels = channelManager.getSelectPayChannel();
        // A zero total is checked before the empty-selection check, so a total of "0.00" calls pay
        // with isPayOrderAmountIfZero true even when no channel is selected.
        if (new BigDecimal(totalAmount).compareTo(BigDecimal.ZERO) == 0) {
            pay(view, channels, false, "", true);
            return;
        }
        if (channels.isEmpty()) {
            AppToast.I.shortToast("请先选择支付方式");
            return;
        }
        // In multi-select, one GB channel among the selected ones is enough to route the whole
        // payment through the device check.
        boolean isSelectedGBChannel = false;
        for (PayChannel payChannel : channels) {
            if (payChannel.isGBPay()) {
                isSelectedGBChannel = true;
                break;
            }
        }
        if (isSelectedGBChannel) {
            //选择了果币支付，需要先校验设备
            checkDevice(view, channels);
        } else {
            pay(view, channels, false, "", false);
        }
    }

    private void checkDevice(View view, List<PayChannel> channels) {
        // Blocks repeat taps while the request is in flight; both callbacks re-enable the button.
        binding.tvCommitPay.setEnabled(false);
        int navBarHeight = 0;
        // The cast requires the popup to be built with an Activity context. The height passed on
        // stays 0 when the navigation bar is hidden.
        if (XPopupUtils.isNavBarVisible(((Activity) getContext()).getWindow())) {
            navBarHeight = XPopupUtils.getNavBarHeight();
        }
        // Copied because the anonymous callback below can only capture effectively final locals,
        // and navBarHeight is reassigned above.
        int finalNavBarHeight = navBarHeight;
        DepositActivityModel depositActivityModel = new DepositActivityModel(getContext());
        depositActivityModel.checkUserDevice(navBarHeight, new HttpCallback<Void>() {
            @Override
            public void onSuccess(Void t) {
                // On success the payment waits for the confirm button of the alert, while the
                // device info update is sent right away.
                showBalanceAlert(channels);
                updateDevice(finalNavBarHeight);
                enablePayButton();
            }

            @Override
            public void onFail(int httpCode, HttpError error) {
                //错误码50000时弹出验证弹窗，验证通过后再支付
                if (error.errorCode == 50000) {
                    // After a verification result the popup closes and pay runs with isCheck true
                    // and the returned message. Any other error code only shows a toast.
                    verifyMsgPopup.setOnVerifyMsgResultCallBack(msg -> {
                        dismiss();
                        pay(view, channels, true, msg, false);
                        updateDevice(finalNavBarHeight);
                    }).show();
                } else {
                    AppToast.I.shortToast("支付失败，请稍后重试");
                }
                // Runs in both branches, so the button is enabled again while the verification
                // popup is still showing.
                enablePayButton();
            }

            private void enablePayButton() {
                binding.tvCommitPay.setEnabled(true);
            }
        });
    }

    private void updateDevice(int navBarHeight) {
        // Uses the application context because the popup may already be dismissed when this
        // request is sent from the verification callback. The outcome is only logged and does not
        // affect the payment.
        DepositActivityModel depositActivityModel = new DepositActivityModel(AppContextHolder.INSTANCE.getAppContext());
        depositActivityModel.updateDeviceInfo(navBarHeight, new HttpCallback<Void>() {
            @Override
            public void onSuccess(Void t) {
                FLogger.I.debug("OrderPayBizManager", "update success");
            }

            @Override
            public void onFail(int httpCode, HttpError error) {
                FLogger.I.debug("OrderPayBizManager", "update fail");
            }
        });
    }

    private void showBalanceAlert(List<PayChannel> channels) {
        // Prevents stacking a second confirmation while one is visible.
        if (alertPopup != null && alertPopup.isShow()) {
            return;
        }
        alertPopup = new AlertDialogManager()
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        alertPopup = null;
                    }
                })
                .showAlert(getContext(),
                        Html.fromHtml(String.format("本次用会员钱包支付<font color='#008C3C'>%s元</font>",
                                NumberUtils.Amount.parse(isBalanceEnough() ? totalAmount : walletBalance))),
                        "取消", "确认")
                .setRightClick(new View.OnClickListener() {
                    @ClickTrack
                    @Override
                    public void onClick(View v) {
                        // v is the alert's confirm button, not the commit button passed to
                        // commitPay.
                        pay(v, channels, false, "", false);
                    }
                }).getBasePopupView();
    }

    /**
     * Hook that does nothing by default, called after a row click has updated the selection and
     * before the list is redrawn.
     */
    protected void onChannelClick(View view, ListChannel listChannel) {

    }

    /**
     * Called once from the constructor with a non-empty list, for the subclass to preselect
     * defaults through setSelectPayChannel.
     */
    protected abstract void initChannels(List<ListChannel> list, PayChannelManager channelManager);

    protected abstract void jumperRecharge(View view, ListChannel listChannel);

    /**
     * isCheck and checkRespMsg are set only on the verification path. isPayOrderAmountIfZero is
     * true only from the zero-total branch of commitPay.
     */
    protected abstract void pay(View view, List<PayChannel> channels, boolean isCheck, String checkRespMsg,
                                boolean isPayOrderAmountIfZero);

    /**
     * All selection paths pass through here, handing channelManager whether the wallet balance
     * currently covers the total.
     */
    protected final void setSelectPayChannel(PayChannel payChannel) {
        channelManager.setSelectPayChannel(payChannel, isBalanceEnough());
    }


    private class PayChannelListAdapter extends BaseQuickAdapter<ListChannel, BaseViewHolder> {

        public PayChannelListAdapter(@Nullable List<ListChannel> data) {
            super(data);
            // After a click, every row is redrawn because changing one selection can change the
            // selected and enabled states of other rows.
            setOnItemClickListener(((adapter, view, position) -> {
                ListChannel listChannel = getItem(position);
                if (listChannel == null) {
                    return;
                }
                setSelectPayChannel(listChannel.getPayChannel());
                onChannelClick(view, listChannel);
                notifyDataSetChanged();
            }));
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ListChannel channel) {
            bindChannel(baseViewHolder, channel);
        }

        @Override
        protected int getDefItemViewType(int position) {
            // Type 0 marks GB rows and 1 all others; onCreateDefViewHolder and bindChannel switch
            // on these same values.
            return getData().get(position).getPayChannel().isGBPay() ? 0 : 1;
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                BaseGuoBiChannelCell gbChannelCell;
                // The cell class is fixed when the holder is created, based on the manager's
                // multi-select mode.
                if (channelManager.isMultiSelect()) {
                    gbChannelCell = new MultiPayGuoBiChannelCell(parent.getContext());
                } else {
                    gbChannelCell = new PayGuoBiChannelCell(parent.getContext());
                }

                gbChannelCell.setActionEventListener(new BaseGuoBiChannelCell.ActionEventListener() {
                    @Override
                    public void jumperRecharge(View view, ListChannel channel) {
                        BaseOrderPayChannelPopup.this.jumperRecharge(view, channel);
                    }

                    @Override
                    public void onSelectedChannel(View view, ListChannel channel) {
                        // Selection made inside a GB cell updates state like a row click but skips
                        // onChannelClick.
                        setSelectPayChannel(channel.getPayChannel());
                        notifyDataSetChanged();
                    }
                });
                return new BaseViewHolder(gbChannelCell);
            } else {
                return new BaseViewHolder(new ThirdPartyChannelCell(parent.getContext()));
            }
        }

        protected void bindChannel(BaseViewHolder baseViewHolder, ListChannel listChannel) {
            boolean isSelected = channelManager.isSelected(listChannel.getPayChannel());
            switch (baseViewHolder.getItemViewType()) {
                case 0:
                    BaseGuoBiChannelCell gbChannelCell = ((BaseGuoBiChannelCell) baseViewHolder.itemView);
                    // The GB cell receives both amounts and the balance checks so it can render
                    // and enable itself from them.
                    gbChannelCell.setChannel(listChannel, isSelected)
                            .showCellInfo(walletBalance, totalAmount, channelManager.isMultiSelect())
                            .setItemEnable(isBalanceZero(), isBalanceEnough())
                            .queryGbAccountActivity(isBalanceEnough(), totalAmount);
                    break;
                case 1:
                    ThirdPartyChannelCell payChannelAdapterCell = ((ThirdPartyChannelCell) baseViewHolder.itemView);
                    payChannelAdapterCell.showCell(listChannel, isSelected);
                    if (channelManager.isMultiSelect()) {
                        // In multi-select, a third-party row is disabled while GB is selected and
                        // the balance covers the total: with balance 50, total 30 and GB selected
                        // it is off, and with balance 20 it follows its own enable flag.
                        payChannelAdapterCell.setEnabled(listChannel.isEnable()
                                && (!channelManager.isSelected(PayChannel.GB) || !isBalanceEnough()));
                    } else {
                        payChannelAdapterCell.setEnabled(listChannel.isEnable());
                    }
                    break;
            }
        }
    }


    /**
     * Needs initPopupContent to have run because binding is dereferenced. When moveToDest(0)
     * returns true the popup stays open; otherwise it is dismissed.
     */
    public final boolean shouldBackDismiss() {
        if (binding.payContainer.moveToDest(0)) {
            return true;
        }
        dismiss();
        return false;
    }

    /**
     * One row of the channel list: the channel, its discount data and whether the row may be
     * chosen.
     */
    public static class ListChannel {
        private PayChannel payChannel;
        private PayWayAndDiscountEntity discountEntity;
        private boolean enable;

        public void setDiscountEntity(PayWayAndDiscountEntity discountEntity) {
            this.discountEntity = discountEntity;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setPayChannel(PayChannel payChannel) {
            this.payChannel = payChannel;
        }

        public ListChannel(PayChannel payChannel, PayWayAndDiscountEntity discountEntity, boolean enable) {
            this.payChannel = payChannel;
            this.discountEntity = discountEntity;
            this.enable = enable;
        }

        public PayChannel getPayChannel() {
            return payChannel;
        }

        public PayWayAndDiscountEntity getDiscountEntity() {
            return discountEntity;
        }

        public boolean isEnable() {
            return enable;
        }

        @DrawableRes
        public int getIcon() {
            // Returns 0 for channels without a dedicated icon, so callers must treat 0 as no
            // drawable.
            if (payChannel == PayChannel.GB) {
                return R.mipmap.pc_icon_pagodapay;
            } else if (payChannel == PayChannel.ALI_APP) {
                return R.mipmap.pc_icon_alipay;
            } else if (payChannel == PayChannel.WX_APP) {
                return R.mipmap.pc_icon_wechat;
            } else if (payChannel == PayChannel.ZH_APP) {
                return R.mipmap.pc_icon_cmbchina;
            } else {
                return 0;
            }
        }
    }
}
