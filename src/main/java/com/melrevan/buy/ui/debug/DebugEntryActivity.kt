/*
 * Shows a developer screen that lists labelled test entries in a RecyclerView and runs the action
 * bound to an entry when it is tapped. initView attaches a DebugEntryAdapter, fills it once from
 * buildDebugEntries, and the click listener calls the tapped entry's action. Each action is a
 * private helper that opens another screen, routes a URL, calls SocialShareHelper, or shows a
 * dialog filled with fixed sample data. The share helpers use the image and link strings captured
 * when the list was built, and onActivityResult turns a returned string into a toast.
 */
package com.melrevan.buy.ui.debug

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.melrevan.android.addressbiz.bean.StoreConfigBean
import com.melrevan.android.addressbiz.fruit.FruitAddressManager
import com.melrevan.android.service.router.FreshRouterHelper
import com.melrevan.android.router.order.OrderNavigator
import com.melrevan.android.router.goods.FreshCouponNavigator
import com.melrevan.android.base.BaseDataBindingActivity
import com.melrevan.android.common.toast.ToastUtils
import com.melrevan.android.framework.api.AppContextHolder
import com.melrevan.android.framework.api.JsonFactory
import com.melrevan.android.framework.api.cache.CacheManager
import com.melrevan.android.framework.api.imageloader.ImageLoader
import com.melrevan.android.framework.api.utils.ChannelUtils
import com.melrevan.android.fresh.pay.success.FreshPaySuccessActivity
import com.melrevan.android.fruitbiz.composite.FruitCompositeActivity
import com.melrevan.android.global.compliance.dialog.PrivacyPolicyDialog
import com.melrevan.android.message.center.DiskFullExceptionActivity
import com.melrevan.android.social.bean.SHARE_MEDIA
import com.melrevan.buy.R
import com.melrevan.buy.basic.ui.CommonDialogFragment
import com.melrevan.buy.basic.ui.DialogViewClickListener
import com.melrevan.buy.common.ui.preview.CommonPhotoViewActivity
import com.melrevan.buy.common.ui.qrcode.CommonQRCodeScanActivity
import com.melrevan.buy.common.ui.webview.WebViewActivity
import com.melrevan.buy.config.AppConfig
import com.melrevan.buy.config.user.UserConfig
import com.melrevan.buy.core.scoial.SocialShareHelper
import com.melrevan.buy.databinding.ActDebugEntryPageBinding
import com.melrevan.buy.model.entity.NewUserCouponListEntity
import com.melrevan.buy.model.entity.good.Good
import com.melrevan.buy.portal.content.ContentManager
import com.melrevan.buy.portal.order.domain.GoodsOrder
import com.melrevan.buy.portal.receipt.entity.MergeOrderUnitEntity
import com.melrevan.buy.proxybridge.RouteBridge
import com.melrevan.buy.ui.account.login.widget.AccountAbnormalDialog
import com.melrevan.buy.ui.debug.adapter.DebugEntryAdapter
import com.melrevan.buy.ui.debug.entity.DebugEntryEntity
import com.melrevan.buy.ui.good.AddRemarkActivity
import com.melrevan.buy.ui.good.activity.PaySuccessActivity
import com.melrevan.buy.ui.good.widget.RedEnvelopeDialogFrament
import com.melrevan.buy.ui.main.home.bean.HomeDialogBannerContent
import com.melrevan.buy.ui.order.SelectRefundReasonDialogFragment
import com.melrevan.buy.ui.order.comment.CommentNewSuccessActivity
import com.melrevan.buy.ui.order.comment.CommentSuccessActivity
import com.melrevan.buy.ui.order.comment.MyOrderCommentListActivity
import com.melrevan.buy.ui.order.complaintrefund.view.FirstReturnVerificationDialog
import com.melrevan.buy.ui.order.complaintrefund.view.RefundExpSuccActivity
import com.melrevan.buy.ui.receipt.OpenReceiptNewActivity
import com.melrevan.buy.ui.receipt.entity.WaitOpenConsumeOrderEntity
import com.melrevan.buy.ui.setting.LikeAndFeedbackDialog
import com.melrevan.android.framework.device.DeviceUtils
import com.melrevan.buy.utils.ViewUtils
import com.melrevan.vip.common.widget.VipCommonDialogFragment
import com.melrevan.vip.ui.good.settlement.helper.VipGoodsInvalidDialog
import com.melrevan.vip.ui.order.complaintrefund.aftersale.VipApplyAfterSaleActivity
import java.util.ArrayList
import java.util.HashMap

/**
 * Hosts the entry list. ActDebugEntryPageBinding is the generated data-binding class for the
 * layout returned by getLayoutId. The base class supplies binding, theActivity and the top-bar
 * helpers that the code below relies on.
 */
class DebugEntryActivity : BaseDataBindingActivity<ActDebugEntryPageBinding>() {


    companion object {
        /**
         * Starts the screen with a plain explicit intent and no extras, so the screen reads
         * nothing from its launch intent.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, DebugEntryActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Null until initView runs. Later code dereferences it with !!, so it must only be touched
     * after initView.
     */
    private var debugAdapter: DebugEntryAdapter? = null;

    var couponNumber = 1

    var i = 0


    override fun initTopBar() {
        super.initTopBar()
        // Sets the left-aligned top-bar title, which reads "Debug mode (entry)".
        initTopBarForLeft("调试模式(入口)")
    }

    override fun getLayoutId(): Int {
        return R.layout.act_debug_entry_page
    }

    override fun initView() {
        super.initView()
        debugAdapter = DebugEntryAdapter(theActivity)
        // The layout manager is set before the adapter is attached. A RecyclerView lays out no
        // rows without a layout manager.
        binding!!.recyclerView.layoutManager = LinearLayoutManager(theActivity)
        debugAdapter = DebugEntryAdapter(theActivity)
        // The listener ignores holder and index and casts the clicked item to DebugEntryEntity, so
        // the adapter must hold only that type or the cast throws ClassCastException. The action
        // is run synchronously on the click thread.
        debugAdapter!!.addItemClickListener { holder, o, index ->
            val debugEntryEntity = o as DebugEntryEntity
            debugEntryEntity.action.run()
        }
        binding!!.recyclerView.adapter = debugAdapter
        // Data is added last, after the adapter is attached, so the rows appear on the first
        // layout pass. The list is built only here and is never refreshed while the screen stays
        // open.
        debugAdapter!!.addData(buildDebugEntries())

    }

    /** 调试入口的条目  */
    private fun buildDebugEntries(): ArrayList<DebugEntryEntity> {
        val list = ArrayList<DebugEntryEntity>()
        var shareImageURL = "https://a8-domain.shop.example:11052/miResourceMgr/group1/M00/00/C3/wKgBIV4BZ7CAAAiwAACd5fLEFrk872.jpg?width=500&height=500"
        var shareThumbImageURL = "https://a8-domain.shop.example:11052/miResourceMgr/group1/M00/00/D1/wKgBHl7WBBOALC1nAACy5iWwxdQ585.jpg?width=860&height=672"
        var shareLink = "https://x.shop.example/app/test"
        // These reassignments run before any entry can be clicked. Only this second pair of URLs
        // reaches the share actions, because the closures read the variables when they run.
        shareImageURL = "https://resource.shop.example/group1/M1A/33/30/CmiLlF-aKsGAC6lyAAPOtw0aeZY775.jpg?width=800&height=800"
        shareThumbImageURL = "http://fastdfs-download.test.shop.example/group1/M00/1F/D6/CggEDl_sdhaACv3iAAEwjXY3W7I102.jpg?width=750&height=600"
        // An anonymous HashMap subclass is filled in its init block. The keys are nullable, so a
        // null release type is a legal lookup that simply yields null.
        val map = object : HashMap<String?, String?>() {
            init {
                put("server.type1", "测试环境")
                put("server.type2", "现网环境")
                put("server.type3", "UAT环境")
                put("server.type4", "Debug环境")
                put("debug", "测试包")
                put("releaseC", "测试包")
                put("releaseX", "现网包")
                put("releaseU", "UAT包")
                put("releaseD", "Debug包")

            }
        }
        // lastReleaseType is expected to match one of the map keys. A null or unknown value makes
        // map[lastReleaseType] null, and string concatenation then prints the text "null" in both
        // the label and the dialog.
        val lastReleaseType = AppConfig.getAppSettings().lastReleaseType
        // The label joins several parts: the UAT-package text, an underscore, the environment text
        // for the stored release type, fixed build markers and the channel. For example, a stored
        // type of "server.type2" puts the live-environment text in second place. Tapping the entry
        // shows the same parts in a dialog.
        list.add(
                DebugEntryEntity.create(map["releaseU"] + "_" + map[lastReleaseType] + "_fb1a2f7fd0_" + ChannelUtils.getChannel() + "_202303141901") {
                    showBuildInfoDialog(map, lastReleaseType,this)
                })
        list.add(DebugEntryEntity.create("push日志") {
            openPushLog(this)
        })
        list.add(DebugEntryEntity.create("伪协议测试") {
            openRouterTest(this)
        })

        // The separator rows are ordinary entries whose actions are empty functions, so tapping
        // them does nothing.
        list.add(DebugEntryEntity.create("=====我是分割线(以上为应用调试功能)=====") { onAppDebugSeparator() })
        list.add(DebugEntryEntity.create("=====我是分割线(以下为应用业务调试)======") { onBizDebugSeparator() })
        // The pull-new store id is read into the label here, once. After switching stores through
        // this entry, the label keeps the old id until the screen is created again.
        list.add(DebugEntryEntity.create("首页地址切换" + "(当前拉新门店id=" + FruitAddressManager.getInstance().pullNewStoreID + ")") {
            openSelectStores(this)
        })
        list.add(DebugEntryEntity.create("确认订单地址切换") {
            openConfirmOrderAddress(this)
        })
        list.add(DebugEntryEntity.create("试吃地址切换") {
            openTryEatAddress(this)
        })
        list.add(DebugEntryEntity.create("次日达地址切换") {
            openFreshSelectStores(this)
        })
        list.add(DebugEntryEntity.create("视图测试") {
            openWidgetTest(this)
        })
        list.add(DebugEntryEntity.create("H5测试") {
            openH5Test(this)
        })
        list.add(DebugEntryEntity.create("一元购测试") {
            openOneYuanTest(this)
        })
        list.add(DebugEntryEntity.create("327爱吃节") {
            openLoveEatFestival(this)
        })
        list.add(DebugEntryEntity.create("海淘") {
            openHaitao(this)
        })
        list.add(DebugEntryEntity.create("海淘截图") {
            openHaitaoScreenshot(this)
        })
        list.add(DebugEntryEntity.create("http重定向到tbopen://走系统浏览器唤醒app") {
            openWakeUpRedirect(this)
        })
        list.add(DebugEntryEntity.create("招行h5支付唤醒轮询页面") {
            openPayWakeupPoll(this)
        })
        // This entry has the same label as the previous one, but it loads the same query under a
        // full http host instead of the bare launchapp host.
        list.add(DebugEntryEntity.create("招行h5支付唤醒轮询页面") {
            openPayWakeupPollWeb(this)
        })
        // The share entries come in pairs. The first of each pair targets SHARE_MEDIA.WEIXIN and
        // the second targets SHARE_MEDIA.WEIXIN_CIRCLE; the content source is a plain text, a
        // network URL, a drawable resource, a downloaded bitmap or a link.
        list.add(DebugEntryEntity.create("分享纯文本到微信") {
            shareTextToWeChat(this)
        })
        list.add(DebugEntryEntity.create("分享纯文本到朋友圈") {
            shareTextToMoments(this)
        })
        list.add(DebugEntryEntity.create("分享网络图片到微信") {
            shareImageToWeChat(this, shareImageURL, shareThumbImageURL)
        })
        list.add(DebugEntryEntity.create("分享网络图片到朋友圈") {
            shareImageToMoments(this, shareImageURL, shareThumbImageURL)
        })
        list.add(DebugEntryEntity.create("分享drawable图片到微信") {
            shareDrawableToWeChat(this)
        })
        list.add(DebugEntryEntity.create("分享drawable图片到朋友圈") {
            shareDrawableToMoments(this)
        })
        list.add(DebugEntryEntity.create("分享bitmap图片到微信") {
            shareDownloadedImageToWeChat(this, shareImageURL)
        })
        list.add(DebugEntryEntity.create("分享bitmap图片到朋友圈") {
            shareDownloadedImageToMoments(this, shareImageURL)
        })
        list.add(DebugEntryEntity.create("分享link到微信") {
            shareLinkToWeChat(this, shareImageURL, shareLink)
        })
        list.add(DebugEntryEntity.create("分享link到朋友圈，附带粘贴内容") {
            shareLinkToMoments(this, shareImageURL, shareLink)
        })
        // This entry only shows a note and has an empty action.
        list.add(DebugEntryEntity.create("分享到小程序需要到商品详情去分享") { onShareMiniSeparator() })
        list.add(DebugEntryEntity.create("分享bitmap图片到微信") {
            shareBitmapToWeChatAlt(this, shareImageURL)
        })
        list.add(DebugEntryEntity.create("分享截图伪协议") {
            openShareMiniTest(this)
        })
        list.add(DebugEntryEntity.create("申请售后") {
            openAfterSale(this)
        })
        list.add(DebugEntryEntity.create("发票金额测试") {
            openReceiptAmountTest(this)
        })
        list.add(DebugEntryEntity.create("我的评价") {
            openMyComments(this)
        })
        list.add(DebugEntryEntity.create("取消订单-选择理由(及时达)") {
            openCancelReasonNow(this)
        })
        list.add(DebugEntryEntity.create("取消订单-选择理由(次日达)") {
            openCancelReasonNextDay(this)
        })
        list.add(DebugEntryEntity.create("确认订单-添加备注") {
            openAddRemark(this)
        })
        list.add(DebugEntryEntity.create("三无退") {
            openThreeNoReturn(this)
        })
        list.add(DebugEntryEntity.create("门店订单详情") {
            openStoreOrderDetail(this)
        })
        list.add(DebugEntryEntity.create("点赞吐糟") {
            openLikeFeedback(this)
        })
        list.add(DebugEntryEntity.create("评论成功") {
            openCommentSuccess(this)
        })
        // This label-only row has an empty action, like the separators.
        list.add(DebugEntryEntity.create("心享确认订单") { onConfirmOrderSeparator() })
        list.add(DebugEntryEntity.create("二维码扫描") {
            openQrScan(this)
        })
        list.add(DebugEntryEntity.create("一品多规弹窗") {
            iterateRecommendList()
        })
        list.add(DebugEntryEntity.create("内存空间不足") {
            openDiskFull(this)
        })
        // Each same-day dialog variant below uses CommonDialogFragment. The matching next-day
        // variants further down pass the same arguments to VipCommonDialogFragment, so the two
        // classes can be compared side by side.
        list.add(DebugEntryEntity.create("及时达-沉浸式-1个按钮") {
            showRechargeSuccessDialog(this)
        })
        list.add(DebugEntryEntity.create("及时达-沉浸式-2个按钮") {
            showExchangeConfirmDialog(this)
        })
        list.add(DebugEntryEntity.create("及时达-沉浸式-1个按钮 带标题") {
            showRechargeFailedDialog(this)
        })
        list.add(DebugEntryEntity.create("及时达-非沉浸式-不带猴子，1个按钮") {
            showRechargeSuccessNoImmersion(this)
        })
        list.add(DebugEntryEntity.create("及时达-非沉浸式-带一个猴子，1个按钮") {
            showRechargeSuccessWithMascot(this)
        })
        // This multi-line variant has an empty action, so tapping it shows nothing.
        list.add(DebugEntryEntity.create("及时达-非沉浸式-带一个猴子，1个按钮，多行文本") { onMultiLineSeparator() })
        list.add(DebugEntryEntity.create("及时达-非沉浸式-带一个猴子，2个按钮") {
            showRechargeRetryDialog(this)
        })
        list.add(DebugEntryEntity.create("次日达-沉浸式-1个按钮") {
            showVipRechargeSuccessDialog(this)
        })
        list.add(DebugEntryEntity.create("次日达-沉浸式-2个按钮") {
            showVipExchangeDialog(this)
        })
        list.add(DebugEntryEntity.create("次日达-沉浸式-1个按钮 带标题") {
            showVipRechargeFailedDialog(this)
        })
        list.add(DebugEntryEntity.create("次日达-非沉浸式-不带猴子，1个按钮") {
            showVipRechargeNoImmersion(this)
        })
        list.add(DebugEntryEntity.create("次日达-非沉浸式-带一个猴子，1个按钮") {
            showVipMascotDialog(this)
        })
        // This next-day multi-line variant also has an empty action.
        list.add(DebugEntryEntity.create("次日达-非沉浸式-带一个猴子，1个按钮，多行文本") { onVipMultiLineSeparator() })
        list.add(DebugEntryEntity.create("次日达-非沉浸式-带一个猴子，2个按钮") {
            showVipRechargeRetry(this)
        })
        list.add(DebugEntryEntity.create("次日达-失效商品弹框") {
            showInvalidGoodsDialog(this)
        })
        list.add(DebugEntryEntity.create("黑产手机模拟器检测") {
            showHardInfoDialog(this)
        })
        list.add(DebugEntryEntity.create("防黑产登录弹窗") {
            showAbnormalLoginDialog(this)
        })
        list.add(DebugEntryEntity.create("三无退货新版成功页") {
            openRefundSuccess(this)
        })
        list.add(DebugEntryEntity.create("新版评价成功页") {
            openNewCommentSuccess(this)
        })
        list.add(DebugEntryEntity.create("新订单列表") {
            openOrderList(this)
        })
        list.add(DebugEntryEntity.create("红包弹框") {
            showRedEnvelopeDialog(this)
        })
        list.add(DebugEntryEntity.create("综合专题") {
            openCompositeTopic(this)
        })
        list.add(DebugEntryEntity.create("已评价") {
            openHaveEvaluation(this)
        })
        list.add(DebugEntryEntity.create("新确认订单") {
            openNewConfirmOrder(this)
        })
        list.add(DebugEntryEntity.create("隐私弹窗") {
            showPrivacyDialog(this)
        })
        list.add(DebugEntryEntity.create("中台开发票") {
            openMidTaiReceipt(this)
        })
        list.add(DebugEntryEntity.create("及时达支付成功页") {
            openPaySuccess(this)
        })
        list.add(DebugEntryEntity.create("新次日达支付成功页") {
            openFreshPaySuccess(this)
        })
        return list
    }

    /**
     * Shows the same parts as the entry label, one per line, in a one-button dialog. null is
     * passed as the button callback. The dialog is tagged with SelectRefundReasonDialogFragment's
     * simple name.
     */
    private fun showBuildInfoDialog(map: MutableMap<String?, String?>, lastReleaseType: String?, debugEntryActivity: DebugEntryActivity) {
        CommonDialogFragment.createWithOneButton("打包类型=" + map["releaseU"] +
                ",\n接口环境=" + map[lastReleaseType] +
                ",\ngit提交记录=fb1a2f7fd0" +
                ",\n渠道=" + ChannelUtils.getChannel() +
                ",\n打包时间=202303141901", "我知道了", null)
                .show(debugEntryActivity.supportFragmentManager, SelectRefundReasonDialogFragment::class.java.simpleName)
    }

    private fun openPushLog(debugEntryActivity: DebugEntryActivity) {
        // Opens the push log list through the base dispatchActivity with only the class, so no
        // extras are sent.
        dispatchActivity(PushLogListActivity::class.java)
    }

    private fun openRouterTest(debugEntryActivity: DebugEntryActivity) {
        // Opens the router test screen through its own actionStart, using theActivity as the
        // context.
        RouterTestActivity.actionStart(theActivity)
    }

    // 分割线等条目，点击无操作
    private fun onAppDebugSeparator() {}
    private fun onBizDebugSeparator() {}
    /**
     * Opens the store selector through the shared router helper. The selection is handled entirely
     * by the opened screen.
     */
    private fun openSelectStores(debugEntryActivity: DebugEntryActivity) {
        FreshRouterHelper.get().startFruitSelectStoresActivity(theActivity)
    }

    private fun openConfirmOrderAddress(debugEntryActivity: DebugEntryActivity) {
        // Opens the selector in confirm-order mode inside this activity's fragment manager. The
        // trailing callback is empty, so any chosen pair is discarded and only the flow itself is
        // exercised.
        FreshRouterHelper.get().startFruitSelectStoresActivityByConfirmOrder(theActivity.supportFragmentManager,  null, null
        ) { data: Pair<*, *>? -> }
    }

    private fun openTryEatAddress(debugEntryActivity: DebugEntryActivity) {
        // Passes a fixed code string as the third argument. The chosen StoreConfigBean reaches an
        // empty callback and is dropped.
        FreshRouterHelper.get().startTryEatSelectStorePage(
                (theActivity).supportFragmentManager,
                null,
                "SOPT202008140006"
        ) { bean: StoreConfigBean? -> }
    }

    private fun openFreshSelectStores(debugEntryActivity: DebugEntryActivity) {
        // Opens the next-day store selector, which is separate from the same-day selector above.
        FreshRouterHelper.get().startFreshSelectStoresActivity(theActivity)
    }

    private fun openWidgetTest(debugEntryActivity: DebugEntryActivity) {
        // Opens the widget test screen.
        WidgetTestActivity.actionStart(theActivity)
    }

    private fun openH5Test(debugEntryActivity: DebugEntryActivity) {
        val url = "http://x.test.shop.example/app/test"
        // The cast to Activity throws ClassCastException if context is not an Activity. The third
        // argument is the title shown for the page.
        WebViewActivity.actionStart(debugEntryActivity.context as Activity, url, "个人信息页")
    }

    private fun openOneYuanTest(debugEntryActivity: DebugEntryActivity) {
        val url = "https://h5-test.mall.example/h5/"
        // The URL goes through RouteBridge.parseRouteUrl instead of being loaded directly, so this
        // entry tests how the bridge routes a plain https URL.
        RouteBridge.getInstance().parseRouteUrl(theActivity, url, "附近门店")
    }

    /**
     * 327爱吃节
     */
    private fun openLoveEatFestival(debugEntryActivity: DebugEntryActivity) {
        // This is another H5 page sent through the same route parsing, this time with an empty
        // third argument.
        val url = "https://h5-web-test.shop.example/grabCoupon/index"
        RouteBridge.getInstance().parseRouteUrl(theActivity, url, "")
    }

    private fun openHaitao(debugEntryActivity: DebugEntryActivity) {
        // Routes an external shop page through the bridge to see how a third-party https URL is
        // handled.
        val url = "https://m.haitao.example/2019/biz/shop_s00e001/"
        RouteBridge.getInstance().parseRouteUrl(theActivity, url, "")
    }

    private fun openHaitaoScreenshot(debugEntryActivity: DebugEntryActivity) {
        // Same shop host as above, but with a screenshot page and a version query parameter.
        val url = "https://m.haitao.example/2019/biz/shop_s00e001/screenshot-page.html?v=1"
        RouteBridge.getInstance().parseRouteUrl(theActivity, url, "")
    }

    private fun openWakeUpRedirect(debugEntryActivity: DebugEntryActivity) {
        // Routes a page that redirects from http to an app scheme, which tests waking the app
        // through the system browser path.
        val url = "https://pages.tmall.com/wow/chaoshi/act/wupr?wh_biz=tm&wh_pid=act/hzdisanfang-97432&dbnewopen"
        RouteBridge.getInstance().parseRouteUrl(theActivity, url, "")
    }

    private fun openPayWakeupPoll(debugEntryActivity: DebugEntryActivity) {
        // Loads a launchapp-style URL straight into the web view. Its query carries a pay-success
        // protocol, a channel, an order number and a category.
        val url = "https://launchapp?protocol=dm_pay_success&channel=ZH_APP&orderNo=21267866790001&category=CONSUME_GOODS&type=app"
        WebViewActivity.actionStart(theActivity, url, "")
    }

    private fun openPayWakeupPollWeb(debugEntryActivity: DebugEntryActivity) {
        // Same query as the previous helper, but under an http host, so both forms of the wake-up
        // URL can be checked.
        val url = "http://x.shop.example/launchapp?protocol=dm_pay_success&channel=ZH_APP&orderNo=21267866790001&category=CONSUME_GOODS&type=app"
        WebViewActivity.actionStart(theActivity, url, "")
    }

    private fun shareTextToWeChat(debugEntryActivity: DebugEntryActivity) {
        // The two text helpers differ only in the SHARE_MEDIA target. The title and description
        // are fixed sample strings.
        SocialShareHelper.shareTextToWx(context as Activity, SHARE_MEDIA.WEIXIN, "分享纯文本title", "分享纯文本desciption")
    }

    private fun shareTextToMoments(debugEntryActivity: DebugEntryActivity) {
        SocialShareHelper.shareTextToWx(context as Activity, SHARE_MEDIA.WEIXIN_CIRCLE, "分享纯文本title", "分享纯文本desciption")
    }

    private fun shareImageToWeChat(debugEntryActivity: DebugEntryActivity, picUrl: String?, thumbUrl: String?) {
        // Passes both the full image URL and the thumbnail URL. shareImageToWx is also called
        // below with a drawable resource id and with a Bitmap.
        SocialShareHelper.shareImageToWx(context as Activity, SHARE_MEDIA.WEIXIN, picUrl, thumbUrl)
    }

    private fun shareImageToMoments(debugEntryActivity: DebugEntryActivity, picUrl: String?, thumbUrl: String?) {
        SocialShareHelper.shareImageToWx(context as Activity, SHARE_MEDIA.WEIXIN_CIRCLE, picUrl, thumbUrl)
    }

    private fun shareDrawableToWeChat(debugEntryActivity: DebugEntryActivity) {
        // Shares the app's bundled launcher mipmap by resource id, so no download is involved.
        SocialShareHelper.shareImageToWx(context as Activity, SHARE_MEDIA.WEIXIN, R.mipmap.desktop_logo)
    }

    private fun shareDrawableToMoments(debugEntryActivity: DebugEntryActivity) {
        SocialShareHelper.shareImageToWx(context as Activity, SHARE_MEDIA.WEIXIN_CIRCLE, R.mipmap.desktop_logo)
    }

    private fun shareDownloadedImageToWeChat(debugEntryActivity: DebugEntryActivity, picUrl: String) {
        // The image is downloaded first and the share runs from the callback. The callback type
        // comes from the framework ImageLoader, while the instance comes from the basic-component
        // ImageLoader; both have the same simple name, hence the fully qualified call. The bitmap
        // is nullable and is passed on as received.
        com.melrevan.android.basic.component.img.ImageLoader.getInstance().downloadOnly(debugEntryActivity, picUrl, object : ImageLoader.OnImageLoaderCallback {
            override fun onImageDownloadComplete(url: String, bitmap: Bitmap?, loadedSuccess: Boolean) {
                SocialShareHelper.shareImageToWx(debugEntryActivity.context as Activity, SHARE_MEDIA.WEIXIN, bitmap)
            }
        })
    }

    private fun shareDownloadedImageToMoments(debugEntryActivity: DebugEntryActivity, picUrl: String) {
        // Same download-then-share flow as above, but with the WEIXIN_CIRCLE target.
        com.melrevan.android.basic.component.img.ImageLoader.getInstance().downloadOnly(debugEntryActivity, picUrl, object : ImageLoader.OnImageLoaderCallback {
            override fun onImageDownloadComplete(url: String, bitmap: Bitmap?, loadedSuccess: Boolean) {
                SocialShareHelper.shareImageToWx(debugEntryActivity.context as Activity, SHARE_MEDIA.WEIXIN_CIRCLE, bitmap)
            }
        })
    }

    private fun shareLinkToWeChat(debugEntryActivity: DebugEntryActivity, picUrl: String, pageUrl: String) {
        // Shares a link card made of a fixed title, the image URL as its picture, a fixed
        // description and the page URL. The last argument is null.
        SocialShareHelper.shareLinkToWx(context as Activity, SHARE_MEDIA.WEIXIN, "我是分享链接的标题", picUrl, "我是分享链接的描述", pageUrl, null)
    }

    private fun shareLinkToMoments(debugEntryActivity: DebugEntryActivity, picUrl: String, pageUrl: String) {
        // Copies a fixed text to the clipboard before sharing. The toast appears only when
        // ViewUtils.copy reports success, but the share below runs either way.
        if (ViewUtils.copy(context, "这是来自粘贴板的内容（自动复制）")) {
            ToastUtils.showToast(context, "内容已经复制，可以直接粘贴")
        }
        SocialShareHelper.shareLinkToWx(context as Activity, SHARE_MEDIA.WEIXIN_CIRCLE, "我是分享链接的标题", picUrl, "我是分享链接的描述", pageUrl, null)
    }


    private fun onShareMiniSeparator() {}

    private fun shareBitmapToWeChatAlt(debugEntryActivity: DebugEntryActivity, picUrl: String) {
        com.melrevan.android.basic.component.img.ImageLoader.getInstance().downloadOnly(debugEntryActivity, picUrl, object : ImageLoader.OnImageLoaderCallback {
            override fun onImageDownloadComplete(url: String, bitmap: Bitmap?, loadedSuccess: Boolean) {
                // Same download-then-share flow as the bitmap helpers above, except that context
                // is passed without the cast to Activity.
                SocialShareHelper.shareImageToWx(debugEntryActivity.context, SHARE_MEDIA.WEIXIN, bitmap)
            }
        })
    }

    private fun openShareMiniTest(debugEntryActivity: DebugEntryActivity) {
        // Opens the screenshot-share test page in the web view, reusing the title text from
        // openH5Test.
        val url = "https://h5-web-test.shop.example/shareMini/test"
        WebViewActivity.actionStart(theActivity, url, "个人信息页")
    }

    private fun openAfterSale(debugEntryActivity: DebugEntryActivity) {
        // Starts the after-sale screen with a freshly constructed GoodsOrder, so that screen sees
        // only the order's default field values.
        VipApplyAfterSaleActivity.actionStart(debugEntryActivity, GoodsOrder())
    }

    private fun openReceiptAmountTest(debugEntryActivity: DebugEntryActivity) {
        // Opens the photo viewer through its resource-id entry point, showing a bundled receipt
        // example drawable.
        CommonPhotoViewActivity.actionStartRes(theActivity, R.drawable.open_receipt_example)
    }

    private fun openMyComments(debugEntryActivity: DebugEntryActivity) {
        // Opens the user's comment list screen with no arguments.
        MyOrderCommentListActivity.actionStart(theActivity)
    }

    private fun openCancelReasonNow(debugEntryActivity: DebugEntryActivity) {
        // The "app" and "superVip" arguments choose the same-day and next-day variants, matching
        // the entry labels. The listener is set after show(). DialogFragment.show only commits a
        // transaction, so the listener is in place before the user can tap. This variant leaves
        // the dialog open; the toast says the dialog was not closed.
        val fragment1 = SelectRefundReasonDialogFragment.newInstance("app", null)
        fragment1.show(supportFragmentManager, SelectRefundReasonDialogFragment::class.java.simpleName)
        fragment1.setOnConfirmListener(object : DialogViewClickListener {
            override fun onDialogViewClick(fragment: DialogFragment?, view: View?, params: Bundle?) {
                ToastUtils.showToast("取消成功【我没有主动关了弹框】")
            }
        })
    }

    private fun openCancelReasonNextDay(debugEntryActivity: DebugEntryActivity) {
        val fragment = SelectRefundReasonDialogFragment.newInstance("superVip", null)
        fragment.show(supportFragmentManager, SelectRefundReasonDialogFragment::class.java.simpleName)
        fragment.setOnConfirmListener(object : DialogViewClickListener {
            override fun onDialogViewClick(f: DialogFragment?, view: View?, params: Bundle?) {
                // Unlike the same-day variant, this callback dismisses the fragment before showing
                // its toast.
                fragment.dismiss()
                ToastUtils.showToast("取消成功【我主动关了弹框】")
            }
        })
    }

    private fun openAddRemark(debugEntryActivity: DebugEntryActivity) {
        // Started for a result with an empty initial remark. Any result comes back through
        // onActivityResult below.
        AddRemarkActivity.actionStartForResult(theActivity, "")
    }

    private fun openThreeNoReturn(debugEntryActivity: DebugEntryActivity) {
        // Shows the first-return verification dialog in this activity's fragment manager, tagged
        // with its own class name.
        FirstReturnVerificationDialog.newInstance().show(supportFragmentManager,
                FirstReturnVerificationDialog::class.java.simpleName)
    }

    private fun openStoreOrderDetail(debugEntryActivity: DebugEntryActivity) {
        // Opens a store order detail screen for a fixed sample order number. The false and 0
        // arguments are passed through unchanged.
        OrderNavigator.get().startStoreOrderDetailActivity(debugEntryActivity.context, "211213008716160755821", false, 0)

    }

    private fun openLikeFeedback(debugEntryActivity: DebugEntryActivity) {
        // The tag is only a label for the fragment in the manager; here it is borrowed from
        // FirstReturnVerificationDialog.
        LikeAndFeedbackDialog.newInstance().show(supportFragmentManager,
                FirstReturnVerificationDialog::class.java.simpleName)
    }

    private fun openCommentSuccess(debugEntryActivity: DebugEntryActivity) {
        // Opens the comment success screen with a fixed id and an empty second string.
        CommentSuccessActivity.actionStart(debugEntryActivity, "3089202", "")
    }

    private fun onConfirmOrderSeparator() {}

    private fun openQrScan(debugEntryActivity: DebugEntryActivity) {
        // Starts the scanner with startActivity rather than for a result, so a scan result is not
        // delivered back to this screen.
        val intent = Intent(theActivity, CommonQRCodeScanActivity::class.java)
        startActivity(intent)
    }

    private fun iterateRecommendList() {
        val recommendList = ContentManager.getInstance().getRecommendList()
        for (good in recommendList) {

        }
    }

    private fun openDiskFull(debugEntryActivity: DebugEntryActivity) {
        // Opens the disk-full screen through its flag-setting entry point.
        DiskFullExceptionActivity.actionStartWithFlag(theActivity)
    }

    private fun showRechargeSuccessDialog(debugEntryActivity: DebugEntryActivity) {
        // The button callback dismisses the dialog itself. createWithOneButton is called with two
        // texts (message, button) here, and with three texts (title, message, button) in
        // showRechargeFailedDialog.
        CommonDialogFragment
                .createWithOneButton("充值成功", "知道了") { f: DialogFragment, view: View?, params: Bundle? -> f.dismiss() }
                .show(debugEntryActivity, "")
    }

    private fun showExchangeConfirmDialog(debugEntryActivity: DebugEntryActivity) {
        // The two-button form takes the left text and callback, then the right text and callback.
        // The left callback dismisses the dialog; the confirm callback is empty.
        CommonDialogFragment.createWithTwoButtons("确定要兑换该权益吗?", "暂不兑换", { f: DialogFragment, view1: View?, params: Bundle? -> f.dismiss() }, "确定兑换") { f: DialogFragment, view1: View?, params: Bundle? -> }
                .show(debugEntryActivity, "")
    }

    private fun showRechargeFailedDialog(debugEntryActivity: DebugEntryActivity) {
        CommonDialogFragment
                .createWithOneButton("充值失败", "由于系统问题，你的充值未能成功", "知道了") { f: DialogFragment, view: View?, params: Bundle? -> f.dismiss() }
                .show(debugEntryActivity, "")
    }

    private fun showRechargeSuccessNoImmersion(debugEntryActivity: DebugEntryActivity) {
        CommonDialogFragment
                .createWithOneButton("充值成功", "知道了") { f: DialogFragment, view: View?, params: Bundle? -> f.dismiss() }
                .setBtnImmersion(false)
                .show(debugEntryActivity, "")
    }

    private fun showRechargeSuccessWithMascot(debugEntryActivity: DebugEntryActivity) {
        val fragment = CommonDialogFragment
                .createWithOneButton("充值成功", "知道了") { f: DialogFragment, view: View?, params: Bundle? -> f.dismiss() }
        // Puts a mascot drawable in the title area. The fragment is kept in a local variable and
        // then shown.
        fragment.setTitleDrawable(R.drawable.mascot_8)
        fragment.show(debugEntryActivity, "")
    }

    private fun onMultiLineSeparator() {}

    private fun showRechargeRetryDialog(debugEntryActivity: DebugEntryActivity) {
        val fragment = CommonDialogFragment
                .createWithTwoButtonsAndSubMessage("充值失败，是否重试", "可能是网络问题，可能是服务器问题",
                        "以后再说", { f: DialogFragment, view: View?, params: Bundle? -> f.dismiss() }, "重试") { f: DialogFragment, view: View?, params: Bundle? -> }
        fragment.setTitleDrawable(R.drawable.mascot_8)
        fragment.show(debugEntryActivity, "")
    }

    private fun showVipRechargeSuccessDialog(debugEntryActivity: DebugEntryActivity) {
        // The next-day dialogs below mirror the same-day ones with identical texts and callbacks.
        VipCommonDialogFragment
                .createWithOneButton("充值成功", "知道了") { f: DialogFragment, view: View?, params: Bundle? -> f.dismiss() }
                .show(debugEntryActivity, "")
    }

    private fun showVipExchangeDialog(debugEntryActivity: DebugEntryActivity) {
        VipCommonDialogFragment.createWithTwoButtons("确定要兑换该权益吗?", "暂不兑换", { f: DialogFragment, view1: View?, params: Bundle? -> f.dismiss() }, "确定兑换") { f: DialogFragment, view1: View?, params: Bundle? -> }
                .show(debugEntryActivity, "")
    }

    private fun showVipRechargeFailedDialog(debugEntryActivity: DebugEntryActivity) {
        VipCommonDialogFragment
                .createWithOneButton("充值失败", "由于系统问题，你的充值未能成功", "知道了") { f: DialogFragment, view: View?, params: Bundle? -> f.dismiss() }
                .show(debugEntryActivity, "")
    }

    private fun showVipRechargeNoImmersion(debugEntryActivity: DebugEntryActivity) {
        VipCommonDialogFragment
                .createWithOneButton("充值成功", "知道了") { f: DialogFragment, view: View?, params: Bundle? -> f.dismiss() }
                .setBtnImmersion(false)
                .show(debugEntryActivity, "")
    }

    private fun showVipMascotDialog(debugEntryActivity: DebugEntryActivity) {
        val fragment = VipCommonDialogFragment.createWithOneButton("充值成功", "知道了") { f: DialogFragment, view: View?, params: Bundle? -> f.dismiss() }
        // Same mascot title drawable as the same-day version.
        fragment.setTitleDrawable(R.drawable.mascot_8)
        fragment.show(debugEntryActivity, "")
    }

    private fun onVipMultiLineSeparator() {}

    private fun showVipRechargeRetry(debugEntryActivity: DebugEntryActivity) {
        val fragment = VipCommonDialogFragment
                .createWithTwoButtonsAndSubMessage("充值失败，是否重试", "可能是网络问题，可能是服务器问题",
                        "以后再说", { f: DialogFragment, view: View?, params: Bundle? -> f.dismiss() }, "重试") { f: DialogFragment, view: View?, params: Bundle? -> }
        fragment.setTitleDrawable(R.drawable.mascot_8)
        fragment.show(debugEntryActivity, "")
    }

    private fun showInvalidGoodsDialog(debugEntryActivity: DebugEntryActivity) {
        // One Good instance is added twice, so the dialog gets a list of size two whose rows are
        // the same object. Its name is a long literal made of one repeated escape pair, which
        // exercises wrapping of long names.
        val invalidGoodsList = ArrayList<Good>().apply {
            val good = Good().apply {
                goodsName = "\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c\u82f9\u679c"
            }
            add(good)
            add(good)
        }

        // The trailing lambda is empty, so the dialog's callback has no effect here.
        val vipGoodsInvalidDialog = VipGoodsInvalidDialog(
                theActivity,
                invalidGoodsList
        ) {
        }
        vipGoodsInvalidDialog.show()
    }

    private fun showHardInfoDialog(debugEntryActivity: DebugEntryActivity) {
        // The content is the hardware info string from DeviceUtils for the application context.
        // setContentMaxLine(10) lets up to ten lines of it show in the dialog body.
        CommonDialogFragment.createWithOneButton(
                DeviceUtils.getHardInfo(
                        AppContextHolder.INSTANCE.appContext
                )
                , "知道了") { f: DialogFragment, view: View?, params: Bundle? -> f.dismiss() }
                .setContentMaxLine(10)
                .show(debugEntryActivity, "")
    }

    private fun showAbnormalLoginDialog(debugEntryActivity: DebugEntryActivity) {
        // Passes whether the current user is a super or trial member, and false, to the
        // abnormal-account dialog. The local variable name is reused from showInvalidGoodsDialog.
        val vipGoodsInvalidDialog = AccountAbnormalDialog(
                theActivity,
                UserConfig.getInstance().isUserSuperOrTryVip,
                false
        )

        vipGoodsInvalidDialog.show()
    }

    private fun openRefundSuccess(ac: DebugEntryActivity) {
        // Opens the refund success page through its extra-taking entry point with two fixed sample
        // ids.
        RefundExpSuccActivity.actionStartWithExtra(ac.context, "6215171761263904272", "21272498810001")
    }

    private fun openNewCommentSuccess(ac: DebugEntryActivity) {
        // Opens the new comment success page with fixed sample values, passing null for two of the
        // optional arguments.
        CommentNewSuccessActivity.actionStart(ac.context, "21272488810003", null, "23", "0", null)
    }

    private fun openOrderList(ac: DebugEntryActivity) {
        // Opens the order list through OrderNavigator, passing the integer 2 as its second
        // argument.
        OrderNavigator.get().startOrderListActivity(ac.context,2)
    }

    private fun showRedEnvelopeDialog(ac: DebugEntryActivity) {
        // Creates the red envelope dialog with a null argument and shows it under its own class
        // name.
        RedEnvelopeDialogFrament.newInstance(null).show(ac.supportFragmentManager, "RedEnvelopeDialogFrament")
    }

    private fun openCompositeTopic(ac: DebugEntryActivity) {
        // Opens the composite topic screen with an empty string extra.
        FruitCompositeActivity.actionStartWithExtrasForOutside(ac.context, "")
    }

    private fun openHaveEvaluation(ac: DebugEntryActivity) {
        // Opens the evaluated-orders screen through OrderNavigator with no extra arguments.
        OrderNavigator.get().startHaveEvaluationActivity(ac.context)
    }

    private fun openNewConfirmOrder(ac: DebugEntryActivity) {

        // Opens the confirm order screen through the coupon navigator with no extra arguments.
        FreshCouponNavigator.get().startFruitConfirmOrderActivity(ac.context)
    }

    private fun showPrivacyDialog(ac: DebugEntryActivity) {
        // Builds the popup with XPopup. It has a shadow background, and both back-press and
        // outside-touch dismissal are turned off, so only the dialog's own buttons can close it.
        XPopup.Builder(
                ac.context
        ).hasShadowBg(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(
                object : PrivacyPolicyDialog(
                        ac.context
                ) {
                    override fun isNeedUpdate(): Boolean {
                         // Reads a cached int whose default is 0. isNeedUpdate stays false until a
                         // positive version is stored; for example, a stored 2 makes it true.
                         return CacheManager.I.getInt("private_dialog_version", 0) > 0
                    }

                    // Both overrides just delegate to the parent, so the dialog keeps its own
                    // cancel and confirm behaviour.
                    override fun cancel(view: View) {
                        super.cancel(view)
                    }

                    override fun confirm(view: View) {
                        super.confirm(view)
                    }
                }).show()
    }

    private fun openMidTaiReceipt(ac: DebugEntryActivity) {
        // Parses an inline JSON sample through JsonFactory. The sample has one top-level
        // mergeChannelOrderNo and one merge-order unit whose drawableTotalAmount is 3100.
        val bean: WaitOpenConsumeOrderEntity = JsonFactory.I.fromJson(
                "  {\n" +
                "            \"orgCode\": \"0087\",\n" +
                "            \"orgName\": \"0087测试店-测试专用\",\n" +
                "            \"orderCount\": 7,\n" +
                "            \"mergeChannelOrderNo\": \"20210712008718534077581S\",\n" +
                "            \"content\": \"商品明细\",\n" +
                "            \"latelyFinishTime\": \"2021-07-03 00:00:00\",\n" +
                "            \"mergeOrderUnitList\": [\n" +
                "                {\n" +
                "                    \"submittedTime\": \"2021-07-02 18:24:36.964000000\",\n" +
                "                    \"finishTime\": \"2021-07-03 00:00:00\",\n" +
                "                    \"goodsCount\": \"1\",\n" +
                "                    \"channelOrderNo\": \"21441048870003\",\n" +
                "                    \"orderChannel\": \"O2O\",\n" +
                "                    \"orgCode\": \"0087\",\n" +
                "                    \"orgName\": \"0087测试店-测试专用\",\n" +
                "                    \"subTradeNo\": \"2021070218243600000314\",\n" +
                "                    \"isStoreCanInvoice\": true,\n" +
                "                    \"createSource\": 1,\n" +
                "                    \"drawableTotalAmount\": 3100\n" +
                "                }\n" +
                "              ]\n" +
                "}", WaitOpenConsumeOrderEntity::class.java)
        // The bean is wrapped in a one-element list because buildMergeOrderUnitArrayList takes a
        // list; orderList[0] is that same bean.
        val orderList = ArrayList<WaitOpenConsumeOrderEntity>()
        orderList.add(bean)

        // Passes fixed string arguments, including the store code that matches orgCode in the
        // JSON. The merge order number is taken from the parsed bean rather than repeated.
        OpenReceiptNewActivity.actionStart(
                ac.context as Activity, "MERGE_CONSUME", "10", "0087", "650",
                "2021-07-03 00:00:00", orderList[0].mergeChannelOrderNo, null, MergeOrderUnitEntity.buildMergeOrderUnitArrayList("10", orderList))

    }

    private fun openPaySuccess(ac: DebugEntryActivity) {
        PaySuccessActivity.actionStartWithExtra(ac.context, "22551008250001", "10")
    }

    private fun openFreshPaySuccess(ac: DebugEntryActivity) {
        // Builds goodsImages as a list of maps. It holds one map with a single goodsSn key, which
        // goes to the pay success page along with a fixed id.
        val goodsImages = ArrayList<Map<*, *>>()
        val map = HashMap<String, String>()
        map["goodsSn"] = "1381300222"
        goodsImages.add(map)
        FreshPaySuccessActivity.actionStartWithExtra(ac.context, "3332546", goodsImages)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK combined with request code 47 is handled; every other result is ignored.
        // If the intent or its "data" extra is missing, the elvis fallback shows an empty toast
        // instead of crashing.
        if (Activity.RESULT_OK == resultCode && 47 == requestCode) {
            val string = data?.getStringExtra("data")
            showToast(string?:"")
        }

    }

    /**
     * Parses a fixed JSON payload with Gson into HomeDialogBannerContent, then copies its coupon
     * list into a new NewUserCouponListEntity four times. The payload holds one coupon, so the
     * result has four entries that all refer to the same parsed coupon object.
     */
    fun getNewUserCouponListEntity(): NewUserCouponListEntity {
        val tempContent = "{\"activityID\":259691,\"couponList\":[{\"channelSeparation\":\"\",\"couponCode\":\"861640430908684239\"," +
                "\"couponID\":101495975,\"couponName\":\"demo红包弹窗1\",\"couponStatus\":\"N\",\"couponType\":\"3\",\"couponTypeStr\":\"\"," +
                "\"couponValue\":\"580\",\"couponWay\":\"2\",\"defineId\":101495975,\"effectTimeStr\":\"\"," +
                "\"expireTime\":\"2021-03-23 23:59:59\",\"isCanUse\":\"\",\"isOnlyVip\":\"\",\"limitTimeStr\":\"\"," +
                "\"limitValue\":\"3900\",\"limitValueStr\":\"满39元可用\",\"merchantName\":\"\",\"showStartDateTime\":\"\"," +
                "\"unAvailableReason\":\"\",\"unsableCondition\":[],\"useableCondition\":[],\"vipPayType\":null}]," +
                "\"goodsList\":[],\"isAvailable\":\"\",\"name\":\"demo322\",\"openType\":\"9\",\"openValue\":\"3\"," +
                "\"pic\":\"http://fastdfs-download.test.shop.example/group1/M00/20/33/CggEDmBX9OeADQ2tAAH8U" +
                "_cHHjE231.png?width=560&height=230\",\"popupType\":\"3\",\"source\":\"\",\"toolsViewPicUrl\":\"/group1/M00/20/33" +
                "/CggEDmBX9OuAOnXwAACHFTfef8c226.png?width=560&height=618\",\"topAddressViewPicUrl\":\"" +
                "/group1/M00/20/33/CggEDmBX9OeADQ2tAAH8U_cHHjE231.png?width=560&height=230\",\"unavailableDesc\":\"\"}"
        val content = com.google.gson.Gson().fromJson(tempContent, HomeDialogBannerContent::class.java)
        val entity = NewUserCouponListEntity()
        // A fresh list is assigned first, so the four copies do not depend on whatever list the
        // new entity starts with.
        entity.couponList = ArrayList()
        entity.couponList.addAll(content.couponList)
        entity.couponList.addAll(content.couponList)
        entity.couponList.addAll(content.couponList)
        entity.couponList.addAll(content.couponList)
        return entity
    }
}
