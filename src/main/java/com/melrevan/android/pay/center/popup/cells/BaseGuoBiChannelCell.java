/*
 * Base row for a 果币 payment channel, inflating one shared layout whose switch and checkbox the
 * subclasses show or hide. Call setChannel before showCellInfo, setEnabled or setItemEnable,
 * because each of them dereferences the stored channel. showCellInfo fills the icon, title, pay
 * amount and activity text from the channel and from the amount and balance strings.
 * queryGbAccountActivity fetches a recharge activity asynchronously to decide whether the deposit
 * link shows. Taps flow back through ActionEventListener, which the click handlers call without a
 * null check, so set it before the row can be tapped.
 */
package com.melrevan.android.pay.center.popup.cells;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.pay.center.R;
import com.melrevan.android.pay.center.bean.DepositActivity;
import com.melrevan.android.pay.center.databinding.PcPaymentGuobiChannelCellBinding;
import com.melrevan.android.pay.center.model.DepositActivityModel;
import com.melrevan.android.pay.center.popup.BaseOrderPayChannelPopup;

import java.math.BigDecimal;

/**
 * 果币的渠道cell
 */
public abstract class BaseGuoBiChannelCell extends LinearLayout {

    /**
     * Callbacks to the owner: one when this channel's selection control changes, one when the
     * deposit text is tapped to ask for recharge.
     */
    public interface ActionEventListener {
        void onSelectedChannel(View view, BaseOrderPayChannelPopup.ListChannel channel);

        void jumperRecharge(View view, BaseOrderPayChannelPopup.ListChannel channel);
    }

    protected BaseOrderPayChannelPopup.ListChannel channel;
    protected ActionEventListener actionEventListener;
    /**
     * Views of pc_payment_guobi_channel_cell; subclasses toggle its switchButton and checkBox to
     * pick their selection control.
     */
    protected final PcPaymentGuobiChannelCellBinding binding;

    public BaseGuoBiChannelCell(Context context) {
        this(context, null);
    }

    public BaseGuoBiChannelCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout as this cell's child, so the binding's root is the row
        // content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pc_payment_guobi_channel_cell, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as the list
    }

    public final void setActionEventListener(ActionEventListener actionEventListener) {
        this.actionEventListener = actionEventListener;
    }

    /**
     * 显示cell
     */
    public final BaseGuoBiChannelCell showCellInfo(String amount, String balance, boolean showAmount) {
        binding.channelIcon.setImageResource(channel.getIcon());
        BigDecimal orderNumber = NumberUtils.Amount.parse(amount);
        BigDecimal number = NumberUtils.Amount.parse(balance);

        binding.titleText.setText(Html.fromHtml(
                String.format("%s<font color='#999999'>(余额¥%s)</font>",
                        channel.getDiscountEntity().getPayName(), orderNumber)));

        // Shows the smaller of order amount and balance. Amount 30 with balance 20 gives 30-20>0,
        // so 支付¥20; amount 15 with balance 20 gives 支付¥15.
        binding.payAmountText.setText(String.format("支付¥%s",
                orderNumber.subtract(number).floatValue() > 0 ? number : orderNumber));

        if (showAmount) {
            // Visible only when the order amount is non-zero and no larger than the balance; an
            // amount of 0, or 30 against a balance of 20, hides it.
            binding.payAmountText.setVisibility(orderNumber.compareTo(BigDecimal.ZERO) == 0 || orderNumber.compareTo(number) > 0 ? GONE : VISIBLE);
        } else {
            binding.payAmountText.setVisibility(GONE);
        }

        binding.activityText.setText(channel.getDiscountEntity().getPayActivity());
        binding.activityText.setVisibility(TextUtils.isEmpty(channel.getDiscountEntity().getPayActivity()) ? GONE : VISIBLE);
        return this;
    }

    public BaseGuoBiChannelCell setChannel(BaseOrderPayChannelPopup.ListChannel channel, boolean selected) {
        this.channel = channel;
        // The lambda captures the given channel, and each call replaces the previous listener.
        binding.depositText.setOnClickListener(v -> actionEventListener.jumperRecharge(v, channel));
        return this;
    }

    /**
     * Subclasses derive the row's enabled state from their own rules and update their selection
     * control to match.
     */
    public abstract BaseGuoBiChannelCell setItemEnable(boolean enabled, boolean canSelect);

    /**
     * 查询果币的充值活动
     */
    public final void queryGbAccountActivity(boolean needCheckActivity, String glod) {
        // When needCheckActivity is true no request is made and the deposit link is hidden;
        // otherwise its visibility waits for the reply.
        if (needCheckActivity) {
            binding.depositText.setVisibility(GONE);
        } else {
            DepositActivityModel depositActivityModel = new DepositActivityModel(getContext());
            depositActivityModel.getDepositActivity(glod, new HttpCallback<DepositActivity>() {
                @Override
                public void onSuccess(DepositActivity depositActivity) {
                    if (depositActivity == null) {
                        binding.depositText.setVisibility(GONE);
                    } else {
                        // Empty reply text keeps the layout's existing label but still shows the
                        // link.
                        if (!TextUtils.isEmpty(depositActivity.getDepositText()))
                            binding.depositText.setText(depositActivity.getDepositText());
                        binding.depositText.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onFail(int code, HttpError error) {
                    // Any failure hides the link.
                    binding.depositText.setVisibility(GONE);
                }
            });
        }
    }


    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled rows drop to half opacity as a whole.
        binding.getRoot().setAlpha(enabled ? 1f : 0.5f);
        // Activity text shows only when the row is disabled and the channel has activity text; an
        // enabled row hides it.
        binding.activityText.setVisibility(enabled || TextUtils.isEmpty(channel.getDiscountEntity().getPayActivity()) ? GONE : VISIBLE);
        binding.activityText.setEnabled(enabled);
    }
}
