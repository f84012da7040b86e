/*
 * Picks a default channel when the popup is built, and leaves pay and jumperRecharge to further
 * subclasses. It relies on the balance checks of the base class, which already work during
 * construction because the amount fields are assigned before initChannels runs.
 */
package com.melrevan.android.pay.center.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melrevan.android.pay.center.manager.PayChannelManager;
import com.melrevan.android.pay.center.bean.PayWayAndDiscountEntity;
import com.melrevan.android.thirdparty.pay.PayChannel;

import java.util.List;

/**
 * 水果模式下的popup
 */

public abstract class FruitOrderPayChannelPopup extends BaseOrderPayChannelPopup {
    public FruitOrderPayChannelPopup(@NonNull Context context, List<PayChannel> orderPayChannel,
                                     List<PayWayAndDiscountEntity> payChannelList,
                                     String walletBalance, String orderRealAmount, PayChannelManager manager) {
        super(context, orderPayChannel, payChannelList, walletBalance, orderRealAmount, manager);
    }

    @Override
    protected void initChannels(List<ListChannel> list, PayChannelManager channelManager) {
        //默认选中第一个可用的支付方式
        for (int i = 0; i < list.size(); i++) {
            ListChannel channel = list.get(i);
            if (!channel.isEnable()) {
                continue;
            }
            // The loop acts only on the first enabled row and then breaks. If that row is a GB row
            // at index 0 and the balance is short, multi-select with a nonzero balance selects
            // both GB and row 1, while single-select selects row 1 alone.
            if (i == 0 && channel.getPayChannel().isGBPay()) {
                if (isBalanceEnough()) {
                    setSelectPayChannel(channel.getPayChannel());
                } else {
                    if (channelManager.isMultiSelect() && !isBalanceZero()) {
                        setSelectPayChannel(channel.getPayChannel());
                    }
                    if (list.size() > 1) {
                        setSelectPayChannel(list.get(1).getPayChannel());
                    }
                }
            } else {
                setSelectPayChannel(channel.getPayChannel());
            }
            break;
        }
    }
}
