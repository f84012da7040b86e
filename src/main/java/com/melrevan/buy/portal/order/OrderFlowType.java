/*
 * Lists the order states. Each has a state string, a display label and up to three drawable ids:
 * small lit, big lit and gray. The static map turns a state string into its constant, and unknown
 * or null input falls back to NONE. Two string helpers rewrite a label for display by dropping
 * "订单" and, in one of them, turning completed-pickup or receipt wording into "交易成功".
 */
package com.melrevan.buy.portal.order;

import com.melrevan.buy.R;

import java.util.HashMap;
import java.util.Map;

public enum OrderFlowType {
    /**
     * 待付款
     */
    WAIT_PAY("WAIT_PAY","待付款",R.drawable.icon_daifukuan_green,0,0),
    /**
     * 订单已付款
     */
    PAYED("PAYED","订单已付款",R.drawable.icon_daifukuan_green,0,0),
    /**
     * 订单备货中
     */
    STOCKING("STOCKING","订单备货中",R.drawable.icon_beihuozhong_green,R.drawable.icon_beihuozhong_green_big,R.drawable.icon_beihuozhong_gray),

    /**
     * 订单配送中
     */
    SENDING("SENDING","订单配送中",R.drawable.icon_peisongzhong_green,R.drawable.icon_peisongzhong_green_big,R.drawable.icon_peisongzhong_gray),

    /**
     * 订单待自提
     */
    WAIT_PICKUP("WAIT_PICKUP","订单待自提",R.drawable.icon_beihuozhong_green,R.drawable.icon_beihuozhong_green_big,R.drawable.icon_beihuozhong_gray),

    /**
     * 订单已取消
     */
    CANCELED("CANCELED","订单已取消",R.drawable.icon_yiquxiao_green,R.drawable.icon_yiquxiao_green_big,0),
    /**
     * 订单已收货
     */
    RECEIVED("RECEIVED","订单已收货",R.drawable.icon_yishouhuo_green,R.drawable.icon_yishouhuo_green_big,R.drawable.icon_yishouhuo_gray),
    /**
     * 订单已提货
     */
    PICKED_UP("PICKED_UP","订单已提货",R.drawable.icon_yishouhuo_green,R.drawable.icon_yishouhuo_green_big,R.drawable.icon_yishouhuo_gray),
    /**
     * 已投诉
     */
    COMPLAINED("COMPLAINED","已投诉",R.drawable.icon_yitousu_blue,R.drawable.icon_yitousu_blue_big,0),
    /**
     * 订单已拒收
     */
    REJECT("REJECT","订单已拒收",R.drawable.icon_yijushou_green,R.drawable.icon_yijushou_green_big,0),
    /**
     * 退款中
     */
    REVIEWING("REVIEWING","退款中",R.drawable.icon_shenhezhong_green,R.drawable.icon_shenhezhong_green_big,0),
    /**
     * 退款失败
     */
    NOT_REFUND("NOT_REFUND","退款失败",R.drawable.icon_weituikuan_orange,R.drawable.icon_weituikuan_orange_big,0),
    /**
     * 已退款
     */
    REFUNDED("REFUNDED","已退款",R.drawable.icon_yituikuan_green,R.drawable.icon_yituikuan_green_big,0),
    /**
     * 待成团
     */
    GROUPBUY_PROCESS("GROUPBUY_PROCESS","待成团",0,0,0),
    /**
     * 订单已出库
     */
    OUTBOUNDED("OUTBOUNDED","订单已出库",R.drawable.icon_peisongzhong_green,R.drawable.icon_peisongzhong_green_big,R.drawable.icon_peisongzhong_gray),
    /**
     * These states pass 0 for every drawable. 0 is not a valid Android resource id, so they carry
     * no icon in any slot.
     */
    CLOSED("CLOSED","已关闭",0,0,0),
    TRADE_SUCCESS("TRADE_SUCCESS","交易成功",0,0,0),
    MAYBE_TAKEN("MAYBE_TAKEN","超时未自提",0,0,0),
    MAYBE_TAKEN_CLOSE("MAYBE_TAKEN_CLOSE","交易关闭",0,0,0),
    /**
     * This state reuses the same small green stocking icon for all three slots, including the gray
     * one.
     */
    WAIT_DELIVERY("WAIT_DELIVERY","订单待配送",R.drawable.icon_beihuozhong_green,R.drawable.icon_beihuozhong_green,R.drawable.icon_beihuozhong_green),
    /**
     * NONE has an empty state string, so the map also holds "" → NONE. It is the fallback result
     * of getOrderFlowTypeByStateType.
     */
    NONE("","",0,0,0);

    /**
     * This is the key used for lookup. Every constant's value is distinct, so no map entry is
     * overwritten.
     */
    public String stateType;
    public String stateDesc;
    public int lightDrawableID;//绿色的小图标
    public int lightBigDrawableID;//绿色的大图标
    public int grayDrawableID;//灰色图标
    /**
     * This map is filled once in the static block below and only read afterwards.
     */
    private static final Map<String, OrderFlowType> map = new HashMap<>();

    static {
        for (OrderFlowType flowType : OrderFlowType.values()) {
            map.put(flowType.stateType, flowType);
        }
    }

    OrderFlowType(String value, String desc,int lightID,int lightBigID,int grayId){
        this.stateType = value;
        this.stateDesc = desc;
        this.lightDrawableID = lightID;
        this.lightBigDrawableID = lightBigID;
        this.grayDrawableID = grayId;
    }
    /**
     * Callers never get null from this method. A null argument and any string not in the map both
     * return NONE, for example "UNKNOWN" → NONE.
     */
    public static OrderFlowType getOrderFlowTypeByStateType(String stateType) {
        if (stateType == null) {
            return NONE;
        }
        OrderFlowType ret =  map.get(stateType);
        if(ret == null){
            return NONE;
        }
        return ret;
    }

    /**
     * Removes every occurrence of "订单", for example "订单配送中" → "配送中". A null argument returns an
     * empty string.
     */
    public static String replaceOrderLabel(String order){
        if(order == null){
            return "";
        }

        return order.replace("订单","");
    }

    /**
     * 替换状态
     */
    public static String replaceOrderStatu(String order){
        if(order == null){
            return "";
        }

        // "订单" must be stripped first so the later replacements work on the short form. For
        // example, "订单已收货" becomes "已收货" and then "交易成功". States such as "订单已取消" only lose the
        // prefix.
        order = order.replace("订单","");
        order = order.replace("已自提","交易成功");
        order = order.replace("已提货","交易成功");
        order = order.replace("已收货","交易成功");
        return order;
    }
}
