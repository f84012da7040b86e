/*
 * Names each payment channel the app knows and sorts the channels into wallet families (WX, ALI,
 * ZH, GB). Each constant carries a string code identical to its own name, and all family checks
 * compare that code ignoring case. Static helpers run the same checks on raw strings and turn
 * strings back into constants, returning null when nothing matches. getDmPayChannel and
 * getDmPaymentWay build on the instance checks, testing GB, then WX, then ALI, then ZH, so the
 * first family that matches decides the result.
 */
package com.melrevan.android.thirdparty.pay;

public enum PayChannel {
    GB("GB"),
    ALI_APP("ALI_APP"),
    ALI_H5("ALI_H5"),
    ALI_APP_SUPERVIP("ALI_APP_SUPERVIP"),
    WX_APP("WX_APP"),
    WX_SVIP_MIX_APP("WX_SVIP_MIX_APP"),
    WX_PUB("WX_PUB"),
    WX_MINI("WX_MINI"),
    PAGODA_VIP_MINI("PAGODA_VIP_MINI"),
    WX_H5("WX_H5"),
    ZH_APP("ZH_APP"),
    EA("EA"),
    WX_SVIP_CONTRACT("WX_SVIP_CONTRACT"),
    WX_CONTRACT("WX_CONTRACT"),
    ALI_APP_CONTRACT("ALI_APP_CONTRACT"),
    ZH_CONTRACT("ZH_CONTRACT");

    /**
     * Set only by the constructor with the constant's own name, so getChannel, toString and name()
     * give the same text.
     */
    private String channel;

    PayChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Matches the seven WX_-prefixed constants; PAGODA_VIP_MINI and EA fall in no family check.
     */
    public boolean isWXPay() {
        return WX_APP.channel.equalsIgnoreCase(this.channel)
                || WX_PUB.channel.equalsIgnoreCase(this.channel)
                || WX_SVIP_MIX_APP.channel.equalsIgnoreCase(this.channel)
                || WX_SVIP_CONTRACT.channel.equalsIgnoreCase(this.channel)
                || WX_MINI.channel.equalsIgnoreCase(this.channel)
                || WX_H5.channel.equalsIgnoreCase(this.channel)
                || WX_CONTRACT.channel.equalsIgnoreCase(this.channel);
    }

    /**
     * 不包含掌汇支付
     */
    public boolean isALIPay() {
        return ALI_APP.channel.equalsIgnoreCase(this.channel)
                || ALI_H5.channel.equalsIgnoreCase(this.channel)
                || ALI_APP_CONTRACT.channel.equalsIgnoreCase(this.channel)
                || ALI_APP_SUPERVIP.channel.equalsIgnoreCase(this.channel);
    }

    public boolean isZHPay() {
        return ZH_APP.channel.equalsIgnoreCase(this.channel) || ZH_CONTRACT.channel.equalsIgnoreCase(this.channel);
    }

    public boolean isGBPay() {
        return GB.channel.equalsIgnoreCase(this.channel);
    }

    @Override
    public String toString() {
        return channel;
    }

    /**
     * Tries each code in turn, ignoring case, so "wx_app" yields WX_APP. The string ZH_H5_CONTRACT
     * maps to ZH_CONTRACT, while "ZH_CONTRACT", "WX_SVIP_MIX_APP" and null all fall through to
     * null.
     */
    public static PayChannel getPayChannelFromContractChannel(String contractChannel) {
        if ("GB".equalsIgnoreCase(contractChannel)) {
            return GB;
        }
        if ("ALI_APP".equalsIgnoreCase(contractChannel)) {
            return ALI_APP;
        }
        if ("ALI_H5".equalsIgnoreCase(contractChannel)) {
            return ALI_H5;
        }
        if ("WX_APP".equalsIgnoreCase(contractChannel)) {
            return WX_APP;
        }
        if ("WX_PUB".equalsIgnoreCase(contractChannel)) {
            return WX_PUB;
        }
        if ("WX_MINI".equalsIgnoreCase(contractChannel)) {
            return WX_MINI;
        }
        if ("PAGODA_VIP_MINI".equalsIgnoreCase(contractChannel)) {
            return PAGODA_VIP_MINI;
        }
        if ("WX_H5".equalsIgnoreCase(contractChannel)) {
            return WX_H5;
        }
        if ("ZH_APP".equalsIgnoreCase(contractChannel)) {
            return ZH_APP;
        }
        if ("EA".equalsIgnoreCase(contractChannel)) {
            return EA;
        }
        if ("WX_SVIP_CONTRACT".equalsIgnoreCase(contractChannel)) {
            return WX_SVIP_CONTRACT;
        }
        if ("WX_CONTRACT".equalsIgnoreCase(contractChannel)) {
            return WX_CONTRACT;
        }
        if ("ALI_APP_CONTRACT".equalsIgnoreCase(contractChannel)) {
            return ALI_APP_CONTRACT;
        }
        if ("ZH_H5_CONTRACT".equalsIgnoreCase(contractChannel)) {
            return ZH_CONTRACT;
        }
        if ("ALI_APP_SUPERVIP".equalsIgnoreCase(contractChannel)) {
            return ALI_APP_SUPERVIP;
        }
        return null;
    }

    /**
     * Accepts six codes: WX_APP, WX_PUB, WX_MINI, WX_H5, WX_SVIP_MIX_APP and WX_CONTRACT. A null
     * or unknown name gives false rather than throwing.
     */
    public static boolean isWXPay(String channelName) {
        return WX_APP.channel.equalsIgnoreCase(channelName)
                || WX_PUB.channel.equalsIgnoreCase(channelName)
                || WX_MINI.channel.equalsIgnoreCase(channelName)
                || WX_H5.channel.equalsIgnoreCase(channelName)
                || WX_SVIP_MIX_APP.channel.equalsIgnoreCase(channelName)
                || WX_CONTRACT.channel.equalsIgnoreCase(channelName);
    }

    /**
     * 不包含掌汇支付
     */
    public static boolean isAliPay(String channelName) {
        return ALI_APP.channel.equalsIgnoreCase(channelName)
                || ALI_H5.channel.equalsIgnoreCase(channelName)
                || ALI_APP_CONTRACT.channel.equalsIgnoreCase(channelName)
                || ALI_APP_SUPERVIP.channel.equalsIgnoreCase(channelName);
    }

    /**
     * 掌汇支付
     */
    public static boolean isZhPay(String channelName) {
        return ZH_APP.channel.equalsIgnoreCase(channelName)
                || ZH_CONTRACT.channel.equalsIgnoreCase(channelName);
    }

    /**
     * Only EA matches; getDmPayChannel sends EA to the default "M".
     */
    public static boolean isElectronicAccountPay(String channelName) {
        return EA.channel.equalsIgnoreCase(channelName);
    }

    public static boolean isGBPay(String channelName) {
        return GB.channel.equalsIgnoreCase(channelName);
    }

    /**
     * Scans values() in declaration order, ignoring case; null or an unknown name returns null, so
     * callers must check.
     */
    public static PayChannel findChannel(String channelName) {
        for (PayChannel current : values()) {
            if (current.channel.equalsIgnoreCase(channelName)) {
                return current;
            }
        }
        return null;
    }

    /**
     * Example: ALI_APP_SUPERVIP fails isGBPay and isWXPay, passes isALIPay, and returns "F"; EA
     * and PAGODA_VIP_MINI match nothing and get the same "M" as GB.
     */
    public String getDmPayChannel() {
        if (isGBPay()) {
            return "M";
        } else if (isWXPay()) {
            return "W";
        } else if (isALIPay()) {
            return "F";
        } else if (isZHPay()) {
            return "L";
        }
        return "M";
    }

    /**
     * Only ZH channels look at isApp: ZH_CONTRACT with isApp false gives "ZH_H5". Every WX
     * channel, H5 or mini included, gives "WX_APP".
     */
    public String getDmPaymentWay(boolean isApp) {
        if (isGBPay()) {
            return "BGY_APP";
        } else if (isWXPay()) {
            return "WX_APP";
        } else if (isALIPay()) {
            return "ALI_APP";
        } else if (isZHPay()) {
            return isApp ? "ZH_APP" : "ZH_H5";
        }
        return "BGY_APP";
    }

}
