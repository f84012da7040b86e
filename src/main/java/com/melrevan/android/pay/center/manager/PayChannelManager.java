package com.melrevan.android.pay.center.manager;

import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.pay.center.bean.PayWayAndDiscountEntity;
import com.melrevan.android.pay.center.popup.BaseOrderPayChannelPopup;
import com.melrevan.android.thirdparty.pay.PayChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * The pay channels offered for an order and which are chosen. With mixed pay (server config)
 * the wallet (GB) can be chosen together with one third-party channel; otherwise one channel is
 * chosen at a time.
 */
public class PayChannelManager {
    private final boolean multiSelect;
    private final List<PayChannel> selected = new ArrayList<>();

    public PayChannelManager() {
        this(SystemConfigManager.getSystemConfig().isOpenMixPay());
    }

    public PayChannelManager(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * The channels in the server's ranking (payWays), each enabled when the order allows it;
     * unknown channel names are left out.
     */
    public List<BaseOrderPayChannelPopup.ListChannel> handlerPayChannel(List<PayChannel> orderPayChannels,
                                                                       List<PayWayAndDiscountEntity> payWays) {
        List<BaseOrderPayChannelPopup.ListChannel> list = new ArrayList<>();
        if (payWays == null) {
            return list;
        }
        for (PayWayAndDiscountEntity entity : payWays) {
            PayChannel channel = entity == null ? null : PayChannel.findChannel(entity.getPayMethod());
            if (channel == null) {
                continue;
            }
            boolean enable = orderPayChannels == null || orderPayChannels.contains(channel);
            list.add(new BaseOrderPayChannelPopup.ListChannel(channel, entity, enable));
        }
        return list;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public boolean isSelected(PayChannel channel) {
        return selected.contains(channel);
    }

    public List<PayChannel> getSelectPayChannel() {
        return new ArrayList<>(selected);
    }

    /**
     * Chooses channel. In mixed pay the wallet toggles and stays beside one third-party channel
     * while the balance is short; with enough balance the wallet alone pays.
     */
    public void setSelectPayChannel(PayChannel channel, boolean balanceEnough) {
        if (channel == null) {
            return;
        }
        if (!multiSelect) {
            selected.clear();
            selected.add(channel);
            return;
        }
        if (channel.isGBPay()) {
            if (selected.contains(channel)) {
                selected.remove(channel);
            } else {
                if (balanceEnough) {
                    selected.clear();
                }
                selected.add(channel);
            }
            return;
        }
        boolean keepWallet = selected.contains(PayChannel.GB) && !balanceEnough;
        selected.clear();
        if (keepWallet) {
            selected.add(PayChannel.GB);
        }
        selected.add(channel);
    }
}
