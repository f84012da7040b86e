/*
 * Declares small event payload classes, nested inside a singleton holder. Senders build one with
 * its constructor and pass it along, and receivers tell events apart by their class and read the
 * fields or getters. Most payloads carry one flag, message, id, count or data object. Several have
 * no fields, and only their type carries meaning. Some constructors are package-private, so those
 * events can only be built from inside this package.
 */
package com.melrevan.buy.core.event;

import android.os.Bundle;

import com.melrevan.android.pay.callback.PayControlCallbackData;
import com.melrevan.buy.portal.account.domain.Coupon;
import com.melrevan.buy.proxybridge.scheme.entity.SchemeShareInfoEntity;

import java.util.List;
import java.util.Map;

//FIXME 目前已不再使用该方法来进行消息传递，后期优化可以将使用到的event，替换为其他消息传递方式
@Deprecated
public class Event {
    /**
     * Built eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to get it.
     */
    private static final Event instance = new Event();
    public static Event getInstance(){
        return instance;
    }
    private Event(){}

    /**
     * 切换配送方式
     */
    public static final class VIPChangeDeliveryTypeEvent{
        /**
         * The false initializer is always replaced, because the only constructor sets the field.
         */
        public boolean changed = false;
        public VIPChangeDeliveryTypeEvent(boolean changed) {
            this.changed = changed;
        }
    }

    /**
     * 超出次数
     */
    public static final class VipPayOverLimitCountEvent{
        /**
         * The "" default does not survive construction: passing null stores null, since the
         * constructor always assigns the argument.
         */
        private String msg = "";
        public VipPayOverLimitCountEvent(String msg) {
            this.msg = msg;
        }
        public String getMsg() {
            return msg;
        }
    }
    /**
     * 超出时段
     */
    public static final class VipPayOverLimitTimeEvent{
        /**
         * Same as the count-limit event. The message comes from the constructor, and there is no
         * setter.
         */
        private String msg = "";
        public VipPayOverLimitTimeEvent(String msg) {
            this.msg = msg;
        }
        public String getMsg() {
            return msg;
        }
    }

    /**
     * VIP会员，地址配送范围改变，是否需要重新拉取一次数据，需要，true，不需要，false
     */
    public static final class VipAddressChangeNeedUpdateDataEvent{
        /**
         * Set only through the constructor. True asks receivers to fetch data again after the
         * delivery range changes.
         */
        public boolean needUpdateData = false;
        public VipAddressChangeNeedUpdateDataEvent(boolean needUpdateData) {
            this.needUpdateData = needUpdateData;
        }
    }

    /**
     * 支付成功
     */
    public static final class PaySuccessWithParamsEvent{
        /**
         * Can be replaced after construction through the setter, so receivers read whatever was
         * set last.
         */
        private PayControlCallbackData payControlCallbackData;
        public PaySuccessWithParamsEvent(PayControlCallbackData payCallbackData){
            payControlCallbackData = payCallbackData;
        }
        public PayControlCallbackData getPayControlCallbackData() {
            return payControlCallbackData;
        }
        public void setPayControlCallbackData(PayControlCallbackData payControlCallbackData) {
            this.payControlCallbackData = payControlCallbackData;
        }
    }

    /**
     * 评论成功
     */
    public static final class CommentSuccessEvent{
        /**
         * Package-private with no fields, so only classes in this package can create it, and its
         * type is its only content.
         */
        CommentSuccessEvent(){}
    }

    /**
     * 意见反馈内容输入监听事件
     */
    public static final class FeedbackContentEvent{
        /**
         * Starts true but is always overwritten by the package-private constructor.
         */
        private boolean emptyContent = true;
        FeedbackContentEvent(boolean emptyContent) {
            this.emptyContent = emptyContent;
        }
        public boolean isEmptyContent() {
            return emptyContent;
        }
    }

    /**
     * 首页发现数据变化时通知从起始位置重新加载数据
     */
    public static final class HomeRecommendDataChangedEvent{
        private boolean emptyGoods = false;
        /**
         * Only creatable inside this package, and the flag can be read but not changed after
         * construction.
         */
        HomeRecommendDataChangedEvent(boolean emptyGoods) {
            this.emptyGoods = emptyGoods;
        }
        public boolean isEmptyGoods() {
            return emptyGoods;
        }
    }

    public static final class ArticleLikeStatusChangeEvent{
        /**
         * Keeps the given map reference, so changes the sender makes later are visible to
         * receivers.
         */
        public Map<String,Boolean> likeStatusMap;

        public ArticleLikeStatusChangeEvent(Map<String, Boolean> likeStatusMap) {
            this.likeStatusMap = likeStatusMap;
        }
    }

    public static final class ArticleDetailCallBackEvent{
        public String articleId;
        public boolean liked;

        /**
         * Pairs one article id with its like state, unlike the map-based event above.
         */
        public ArticleDetailCallBackEvent(String articleId, boolean liked) {
            this.articleId = articleId;
            this.liked = liked;
        }
    }

    /**
     * 通过点击发起多人拼单切换到我的拼单列表
     */
    public static final class OrderListChangeTabEvent {
        /**
         * The -1 default is always replaced by the constructor argument.
         */
        public int index = -1;
        public OrderListChangeTabEvent(int index) {
            this.index = index;
        }
    }

    /**
     * Has no fields; receivers react to its type alone.
     */
    public static final class RefreshUIByMsgEvent{
    }
    /**
     * 摇一摇开启发票状态成功时发送
     */
    public static final class OpenReceiptSuccess{

    }

    /**
     * Carries only the coupon group id; the class name keeps its existing spelling.
     */
    public static final class ConponGroupGetSuccessEvent{
        public String couponGroupId;
        public ConponGroupGetSuccessEvent(String couponGroupId){
            this.couponGroupId = couponGroupId;
        }
    }

    //跳转后调任务中心
    public static final class RouterCallBackEvent {
        public String host;
        public Object data;
        public String callback;
        /**
         * Leaves callback null; use the three-argument constructor when a callback name is needed.
         */
        public RouterCallBackEvent(String host,Object data){
            this.host = host;
            this.data = data;
        }
        public RouterCallBackEvent(String host,Object data,String callback){
            this.host = host;
            this.data = data;
            this.callback = callback;
        }
    }
    //跳转Scheme
    public static final class NotifyWebViewActivityEvent{

    }
    //截屏分享
    public static final class ShareScreenShotEvent{

        /**
         * Holds the share entity, which can be swapped later through the setter.
         */
        private SchemeShareInfoEntity shareEntity;

        public ShareScreenShotEvent(SchemeShareInfoEntity shareEntity) {
            this.shareEntity = shareEntity;
        }

        public SchemeShareInfoEntity getShareEntity() {
            return shareEntity;
        }

        public void setShareEntity(SchemeShareInfoEntity shareEntity) {
            this.shareEntity = shareEntity;
        }
    }
    //健康益享H5调用
    public static final class RefreshHeartEnjoyWebEvent {
        private String paymentOrderId;

        public RefreshHeartEnjoyWebEvent(String paymentOrderId) {
            this.paymentOrderId = paymentOrderId;
        }

        /**
         * The accessor names end in "ID" while the field is paymentOrderId.
         */
        public String getPaymentOrderID() {
            return paymentOrderId;
        }

        public void setPaymentOrderID(String paymentOrderId) {
            this.paymentOrderId = paymentOrderId;
        }
    }
    //浠~礼卡购买成功
    public static final class PaySuccessEvent{
        private PayControlCallbackData payControlCallbackData;
        /**
         * The no-argument form leaves the callback data null until the setter is called.
         */
        public PaySuccessEvent(){

        }
        public PaySuccessEvent(PayControlCallbackData payCallbackData){
            payControlCallbackData = payCallbackData;
        }
        public PayControlCallbackData getPayControlCallbackData() {
            return payControlCallbackData;
        }
        public void setPayControlCallbackData(PayControlCallbackData payControlCallbackData) {
            this.payControlCallbackData = payControlCallbackData;
        }
    }
    //余额变动发起事件
    public static final class RefreshBalanceEvent{
        /**
         * Assigned only through the constructor.
         */
        public boolean needRefresh = false;

        public RefreshBalanceEvent(boolean needRefresh) {
            this.needRefresh = needRefresh;
        }
    }
    //出行卡购买成功
    public static final class RefreshWebViewActivityEvent{
        /**
         * The only payload is the URL string, which can be changed after construction.
         */
        private String url;
        public RefreshWebViewActivityEvent(String url){
            this.url = url;
        }
        public String getUrl() {
            return url;
        }
        public void setUrl(String url) {
            this.url = url;
        }
    }
    //礼品卡 选择优惠券事件
    public static final class SelectCouponEvent {
        /**
         * Keeps the list reference given by the sender.
         */
        public List<Coupon> coupons;
        public SelectCouponEvent(List<Coupon> coupons){
            this.coupons = coupons;
        }
    }
    //闪屏页请求成功，显示图片
    public static final class FlashAdShowEvent{

    }
    //骑行规划位置成功event
    public static final class BikingRouteResultSuccessEvent{
        /**
         * Distances are plain ints. The 0 default is always replaced by the constructor, and walk
         * routes use the same shape below.
         */
        public int distance = 0;
        public BikingRouteResultSuccessEvent(int distance){
            this.distance = distance;
        }
    }
    //步行规划位置成功event
    public static final class WalkRouteResultSuccessEvent{
        public int distance = 0;
        public WalkRouteResultSuccessEvent(int distance){
            this.distance = distance;
        }
    }

    public static final class LoginSuccessEvent {
        public String action = "";
        public Bundle bundle ;
        /**
         * Both constructors are package-private. The one-argument form leaves bundle null, so
         * receivers must expect a missing bundle.
         */
        LoginSuccessEvent(String text){
            action = text;
        }
        LoginSuccessEvent(String text, Bundle bundle){
            action = text;
            this.bundle = bundle;
        }
    }

    /**
     * 版本更新信息
     */
    public static final class NeedUpdateEvent {
        /**
         * All five fields are set by the one constructor and stay public and mutable.
         */
        public boolean needUpdate = false;         //是否需要更新
        public String updateTitle = "";
        public String updateContent = "";           //更新内容
        public boolean forceUpdate = false;         //是否强制更新
        public boolean showDialog = false;

        public NeedUpdateEvent(boolean needUpdate, String updateTitle, String updateContent, boolean forceUpdate
                , boolean showDialog) {
            this.needUpdate = needUpdate;
            this.updateTitle = updateTitle;
            this.updateContent = updateContent;
            this.forceUpdate = forceUpdate;
            this.showDialog = showDialog;
        }
    }

    public static final class SetCartGoodCountEvent {
        /**
         * Set from the constructor and public, so receivers can read or change the count directly.
         */
        public int count = 0;
        public SetCartGoodCountEvent(int count){
            this.count = count;
        }
    }

}
