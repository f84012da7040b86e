package com.melrevan.buy.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrevan.android.basic.ui.BaseCoreActivity
import com.melrevan.android.common.adapter.list.BaseRvHolder
import com.melrevan.android.common.adapter.list.listener.ItemClickListener
import com.melrevan.android.good.api.bean.WxMiniProgram
import com.melrevan.buy.R
import com.melrevan.buy.config.AppConfig
import com.melrevan.buy.model.entity.good.Good
import com.melrevan.buy.proxybridge.RouteBridge
import com.melrevan.buy.proxybridge.business.BusinessRouter
import com.melrevan.buy.ui.debug.adapter.DebugEntryAdapter
import com.melrevan.buy.ui.debug.entity.DebugEntryEntity
import com.melrevan.buy.ui.debug.widget.RouterUrlTestDialog
import java.net.URLDecoder

/**
 * Debug activity started through actionStart. Its only state is the adapter, and every list row
 * carries its own action, so the activity itself needs no per-row dispatch logic.
 */
class RouterTestActivity : BaseCoreActivity() {
    /**
     * Nullable because it is only set in initView. loadData and the click wiring unwrap it with
     * !!, so loadData throws NullPointerException if it runs before initView has assigned it.
     */
    private var adapter: DebugEntryAdapter? = null
    /**
     * Enables the base class's title bar, which initView later fills with setTitle.
     */
    override fun onPreLoad(bundle: Bundle?) {
        super.onPreLoad(bundle)
        setEnableTitleBar(true)
    }

    /**
     * Reads nothing from the launch intent. actionStart puts no extras on it either, so every
     * row's parameters are hard-coded below.
     */
    override fun initParams(intent: Intent) {
        super.initParams(intent)
    }

    /**
     * The inflated layout must contain a RecyclerView with id recyclerView, because initView looks
     * it up by that id.
     */
    override fun bindLayout(): Int {
        return R.layout.act_debug_entry_page
    }

    override fun initView() {
        super.initView()
        // The title reads as a test page for openType and pseudo-protocol jumps, matching the two
        // sections loadData adds.
        setTitle("openType和伪协议跳转测试")
        adapter = DebugEntryAdapter(getTheActivity())
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(getTheActivity())
        adapter = DebugEntryAdapter(getTheActivity())
        // The listener does nothing but run the row's action, so each row's behaviour lives
        // entirely in the lambda or function reference passed to DebugEntryEntity.create. The
        // entity is force-unwrapped, so a click that delivers a null entity would throw instead of
        // being ignored.
        adapter!!.addItemClickListener(object : ItemClickListener<DebugEntryEntity, BaseRvHolder> {
            override fun onItemClick(holder: BaseRvHolder?, entity: DebugEntryEntity?, position: Int) {
                entity!!.action.run()
            }
        })
        recyclerView.adapter = adapter
    }

    /**
     * Order matters here. The openType section is appended first, then the protocol section, which
     * opens with its own blank spacer row and header so the two sections stay visually separated.
     */
    override fun loadData() {
        adapter!!.addData(buildOpenTypeEntries())
        adapter!!.addData(buildProtocolEntries())
    }

    // Returns the value for the current release type, the test value otherwise.
    private fun pickByBuildType(debugValue: String, testValue: String, uatValue: String, officialValue: String): String {
        // The checks run top to bottom, so if several AppConfig flags were true, the earliest one
        // wins. For example, with only the UAT flag set, pickByBuildType("66", "66", "3712", "")
        // skips the debug and test checks and returns "3712".
        if (AppConfig.isReleaseDebugType()) return debugValue
        if (AppConfig.isReleaseTestType()) return testValue
        if (AppConfig.isReleaseUatType()) return uatValue
        // On an official build several callers get an empty string, because they pass "" as
        // officialValue, and that empty id is then sent to the route unchanged.
        if (AppConfig.isReleaseOfficialType()) return officialValue
        return testValue
    }

    /**
     * Builds the first section in display order: a header, a free-input dialog row, then one row
     * per openType. Each call passes getTheActivity() as the context, the type as a string, a
     * value or null, and either null or "superVip" as the source for the next-day variants.
     */
    private fun buildOpenTypeEntries(): ArrayList<DebugEntryEntity> {
        val list = ArrayList<DebugEntryEntity>()
        // The header row's action is a function with an empty body, so tapping the header has no
        // effect.
        list.add(DebugEntryEntity.create("========openType openValue跳转========", ::placeholderOpenTypeHeader))
        // Opens RouterUrlTestDialog so a URL can be typed in by hand. The as-cast throws
        // ClassCastException if getTheActivity() is not a FragmentActivity.
        list.add(DebugEntryEntity.create("自定义伪协议输入") {
            RouterUrlTestDialog(getTheActivity() as FragmentActivity).show()
        })
        // Type -1 is sent with both value and source null. Types are passed as strings, so "-1" is
        // what parseIntentByOpenType receives, not a number.
        list.add(DebugEntryEntity.create("openType=-1(被踢通知)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "-1", null, null)
        })
        list.add(DebugEntryEntity.create("openType=1(账户充值页)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "1", "1", null)
        })
        list.add(DebugEntryEntity.create("openType=2(跳转到活动模版A)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "2", "1", null)
        })
        list.add(DebugEntryEntity.create("openType=3(商品详情)") {
            // The goods id depends on the build: "66" on debug and test, "3712" on UAT, "" on
            // official, and "66" when no AppConfig check matches.
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "3", pickByBuildType("66", "66", "3712", ""), null)
        })
        // The label is concatenated so the source note reads right after the description. The
        // fourth argument carries "superVip" as the source.
        list.add(DebugEntryEntity.create("openType=3(次日达商品详情)" + "source=superVip") {
            // Same type 3 as the row above, but with next-day ids: "1059" on debug, "39810" on
            // test, "1054" on UAT, and an empty id on official.
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "3", pickByBuildType("1059", "39810", "1054", ""), "superVip")
        })
        list.add(DebugEntryEntity.create("openType=4(根据关键词“苹果”进入搜索页)") {
            // Here the value is the search keyword itself, not an id, so for type 4 the value is
            // free text.
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "4", "苹果", null)
        })
        list.add(DebugEntryEntity.create("openType=10(跳转到活动模版B)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "10", "1", null)
        })
        // Type 17 is never sent directly from this row. The row opens the same input dialog, where
        // an address starting with http or pagodaBuy is entered by hand.
        list.add(DebugEntryEntity.create("openType=17(自定义页面http/pagodaBuy开头)") {
            RouterUrlTestDialog(getTheActivity() as FragmentActivity).show()
        })
        list.add(DebugEntryEntity.create("openType=19(综合专题详细)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "19", "1711", null)
        })
        // Same type as the row above with a different value and the superVip source. Only these
        // two arguments separate the normal and next-day topic pages.
        list.add(DebugEntryEntity.create("openType=19(次日达综合专题详细)" + "source=superVip") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "19", "1095", "superVip")
        })
        // Type 20 needs no value. The next row differs only in passing "superVip" as the source.
        list.add(DebugEntryEntity.create("openType=20(购物车)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "20", null, null)
        })
        list.add(DebugEntryEntity.create("openType=20(次日达购物车)" + "source=superVip") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "20", null, "superVip")
        })
        list.add(DebugEntryEntity.create("openType=21(优惠券列表)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "21", null, null)
        })
        list.add(DebugEntryEntity.create("openType=22(积分商城)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "22", null, null)
        })
        list.add(DebugEntryEntity.create("openType=23(会员权限页)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "23", null, null)
        })
        list.add(DebugEntryEntity.create("openType=25(收货地址页)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "25", null, null)
        })
        list.add(DebugEntryEntity.create("openType=26(客服与帮助)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "26", null, null)
        })
        list.add(DebugEntryEntity.create("openType=27(设置页)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "27", null, null)
        })
        // Order-detail types 28 and 29 are each tested twice, once with a null source and once
        // with "superVip", and the value stays null in every case.
        list.add(DebugEntryEntity.create("openType=28(线上订单/投诉与退款详情页)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "28", null, null)
        })
        list.add(DebugEntryEntity.create("openType=28(次日达线上订单/投诉与退款详情页)" + "source=superVip") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "28", null, "superVip")
        })
        list.add(DebugEntryEntity.create("openType=29(门店订单/投诉与退款详情页)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "29", null, null)
        })
        list.add(DebugEntryEntity.create("openType=29(次日达门店订单/投诉与退款详情页)" + "source=superVip") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "29", null, "superVip")
        })
        list.add(DebugEntryEntity.create("openType=30(优惠券模板领取优惠券)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "30", null, null)
        })
        list.add(DebugEntryEntity.create("openType=32(全部订单列表页)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "32", null, null)
        })
        list.add(DebugEntryEntity.create("openType=33(钱包消费明细页)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "33", null, null)
        })
        list.add(DebugEntryEntity.create("openType=34(百果心享)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "34", null, null)
        })
        list.add(DebugEntryEntity.create("openType=35(线上电子发票详情页)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "35", null, null)
        })
        list.add(DebugEntryEntity.create("openType=36(线下电子发票详情页)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "36", null, null)
        })
        // Type 37 is one of the few types here given a value, "1", alongside types 1, 2 and 10.
        list.add(DebugEntryEntity.create("openType=37(拼团首页)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "37", "1", null)
        })
        list.add(DebugEntryEntity.create("openType=38(充值发票申请列表)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "38", null, null)
        })
        list.add(DebugEntryEntity.create("openType=39(充值发票详情)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "39", null, null)
        })
        list.add(DebugEntryEntity.create("openType=40(待评价页面)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "40", null, null)
        })
        list.add(DebugEntryEntity.create("openType=41(意见反馈)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "41", null, null)
        })
        list.add(DebugEntryEntity.create("openType=42(消费类合并电子发票详情页)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "42", null, null)
        })
        list.add(DebugEntryEntity.create("openType=43(充值类合并电子发票申请页)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "43", null, null)
        })
        list.add(DebugEntryEntity.create("openType=44(发票服务页)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "44", null, null)
        })
        list.add(DebugEntryEntity.create("openType=45(通知消息中心)") {
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "45", null, null)
        })
        list.add(DebugEntryEntity.create("openType=46(跳转微信小程序)") {
            // Type 46 uses the five-argument overload, passing a WxMiniProgram bean as the extra
            // argument while value and source stay null.
            val program = WxMiniProgram()
            program.userName = "YOUR_MINI_PROGRAM_ID"
            // This path keeps its percent-encoding, with %2F standing for each slash, unlike the
            // open_wxmini protocol row, which decodes its path before sending it.
            program.path = "pages%2Findex%2Findex"
            // miniProgramType is set as the string "0", the same value and form the open_wxmini
            // row puts in its map.
            program.miniProgramType = "0"
            BusinessRouter.parseIntentByOpenType(getTheActivity(), "46", null, null, program)
        })
        // loadData appends this list to the adapter before the protocol list.
        return list
    }

    /**
     * These empty-bodied functions serve as click actions for title-only and spacer rows, so
     * tapping those rows does nothing.
     */
    private fun placeholderOpenTypeHeader() {}
    private fun placeholderEmptyRow() {}
    private fun placeholderProtocolHeader() {}
    private fun placeholderCouponListHeader() {}

    private fun buildProtocolEntries(): ArrayList<DebugEntryEntity> {
        val list = ArrayList<DebugEntryEntity>()
        // The empty label makes a blank row that separates the two sections.
        list.add(DebugEntryEntity.create("", ::placeholderEmptyRow))
        list.add(DebugEntryEntity.create("==========伪协议测试==========", ::placeholderProtocolHeader))
        list.add(DebugEntryEntity.create("手动输入伪协议") {
            RouterUrlTestDialog(getTheActivity() as FragmentActivity).show()
        })

        //-----1------login------
        list.add(DebugEntryEntity.create("login(登录)") {
            // The overload without a map is used whenever a protocol is sent with no parameters.
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "login")
        })
        //-----2---- good_detail   (route) ----
        list.add(DebugEntryEntity.create("good_detail(商品详情)") {
            // Parameters go into a HashMap keyed by the names the protocol expects. good_id uses
            // the same per-build ids as the openType=3 goods row.
            val data = HashMap<String, String>()
            data["good_id"] = pickByBuildType("66", "66", "3712", "")
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "good_detail", data)
        })
        //-----3---- share  (route) ----
        list.add(DebugEntryEntity.create("share(分享)") {
            // The URL, query string included, is written out literally, so the Chinese title, the
            // slash in shareChannel and the nested icon URL reach parseRouteUrl exactly as typed.
            // The trailing "" fills parseRouteUrl's third argument.
            RouteBridge.getInstance().parseRouteUrl(
                getTheActivity(),
                "pagodaBuy://share?icon=http://static.cdn.example/material//product/yali_huanggua_xiangjiao_0606.jpg?imageView2/2/w/480&title=测试标题&link=https://a8-domain.fruitshop.example/test.htm&content=测试文案&shareChannel=小程序/H5&needLogin=y&sharePage=1&callback=on_share_result&shareType=0", ""
            )
        })
        //-----4---- push_webview    (route) ----
        list.add(DebugEntryEntity.create("push_webview(推进一个 Webview 页面)") {
            // push_webview takes the address of the page to open under the url key.
            val data = HashMap<String, String>()
            data["url"] = "https://www.fruitshop.example/"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "push_webview", data)
        })
        //-----5---- close  (route) ----
        list.add(DebugEntryEntity.create("close(关闭当前WebView，非web的退回上一级)[这里先会打开一个h5,3秒后会触发close]") {
            // This is a two-step test. First a web page is pushed, then close is sent 3000 ms
            // later, so close arrives while that page is in front.
            val data = HashMap<String, String>()
            data["url"] = "https://www.fruitshop.example/"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "push_webview", data)
            // Handler() binds to the looper of the thread that runs the click, and the delayed
            // call still passes this activity as the context.
            Handler().postDelayed({ RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "close") }, 3000)
        })
        //-----6---- reload_goback (route) ----
        list.add(DebugEntryEntity.create("reload_goback(webview后退至上级页面)[这里先会打开一个h5,需要点击进入另外一个h5，5秒后会触发reload_goback]") {
            // The delay is 5000 ms instead of 3000 because, per the label, the tester must first
            // tap into a second page inside the pushed web view before reload_goback is sent.
            val data = HashMap<String, String>()
            data["url"] = "https://www.baidu.com.cn/"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "push_webview", data)
            Handler().postDelayed({ RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "reload_goback") }, 5000)
        })
        //-----7---- reload_root  (route) ----
        list.add(DebugEntryEntity.create("reload_root(销毁当前web在新的web中打开页面)[这里先会打开一个h5，3秒后会触发reload_root]") {
            // The first push opens one address, and reload_root later carries a different url, so
            // the page that replaces the first one is a distinct page.
            val data = HashMap<String, String>()
            data["url"] = "https://www.baidu.com.cn/"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "push_webview", data)
            Handler().postDelayed({
                // A fresh map is built inside the delayed lambda, so reload_root gets only its own
                // url key and none of the entries from the first push.
                val data2 = HashMap<String, String>()
                data2["url"] = "https://www.fruitshop.example/"
                RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "reload_root", data2)
            }, 3000)
        })
        //-----8---- close_auto_reload  (route) ----
        list.add(DebugEntryEntity.create("close_auto_reload(关闭自动刷新)[这里先会打开一个h5，3秒后会触发close_auto_reload]") {
            val data = HashMap<String, String>()
            data["url"] = "https://www.fruitshop.example/"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "push_webview", data)
            Handler().postDelayed({
                val data2 = HashMap<String, String>()
                // close_auto_reload is sent 3000 ms after the page push, with close set to "1" as
                // its only parameter.
                data2["close"] = "1"
                RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "close_auto_reload", data2)
            }, 3000)
        })
        //-----9---- show_couponexchange (route) ----
        list.add(DebugEntryEntity.create("show_couponExchange(打开优惠券页面)") {
            val data = HashMap<String, String>()
            // The coupon protocol names its parameter openValue, the same word the openType rows
            // use for their value argument.
            data["openValue"] = "2"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "show_couponexchange", data)
        })
        //-----10---- home_page (route) ----
        list.add(DebugEntryEntity.create("home_page(回到首页)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "home_page")
        })
        //-----11---- category_page  (route) ----
        list.add(DebugEntryEntity.create("category_page(回到分类页)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "category_page")
        })
        //-----12---- find_page  (route) ----
        list.add(DebugEntryEntity.create("find_page(进入到发现页)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "find_page")
        })
        //-----13---- sell_vegetables  (route) ----
        list.add(DebugEntryEntity.create("sell_vegetables\t(回到好买菜tab") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "sell_vegetables")
        })
        //-----14---- cart_page  (route) ----
        list.add(DebugEntryEntity.create("cart_page(回到购物车（与show_cart不同)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "cart_page")
        })
        //-----15---- person_center  (route) ----
        list.add(DebugEntryEntity.create("person_center(回到个人中心)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "person_center")
        })
        //-----16---- show_cart  (route) ----
        list.add(DebugEntryEntity.create("show_cart(原生购物车页面)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "show_cart")
        })
        //-----17---- member_info  (route) ----
        list.add(DebugEntryEntity.create("member_info(进如个人信息编辑页)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "member_info")
        })
        //-----18---- user_fruitcoin  (route) ----
        list.add(DebugEntryEntity.create("user_furitCoin(推进充值页)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "user_fruitcoin")
        })
        //-----19---- sales_promotion  (route) ----
        list.add(DebugEntryEntity.create("sales_promotion(推进活动模板A)") {
            val data = HashMap<String, String>()
            // The type value comes from RouteBridge constants rather than a literal, so these two
            // rows always send whatever RouteBridge defines for templates A and B, each with its
            // own promotionID.
            data["type"] = RouteBridge.PROMOTION_TYPE_A
            data["promotionID"] = "1"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "sales_promotion", data)
        })
        list.add(DebugEntryEntity.create("sales_promotion(推进活动模板B)") {
            val data = HashMap<String, String>()
            data["type"] = RouteBridge.PROMOTION_TYPE_B
            data["promotionID"] = "2"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "sales_promotion", data)
        })
        //-----20---- activityModule_show  (route) ----
        list.add(DebugEntryEntity.create("activityModule_show(进入综合活动模板)") {
            val data = HashMap<String, String>()
            data["activityID"] = "1"
            // The protocol string is lowercase, activitymodule_show, although the label uses mixed
            // case. RouteBridge receives the string, not the label.
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "activitymodule_show", data)
        })
        list.add(DebugEntryEntity.create("my_member(进入我的会员信息页)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "my_member")
        })
        //-----21---- screenshot  (route) ----
        list.add(DebugEntryEntity.create("screenshot(截去当前H5页面的所有内容)[未实现？]") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "screenshot")
        })
        //-----22---- show_pay  (route) ----
        list.add(DebugEntryEntity.create("show_pay(唤起支付弹层)[需要参数来测试]") {
            val data = HashMap<String, String>()
            // The map's values are Strings, so the amount, staff number and store id are all
            // written as text.
            data["paymentAmount"] = "199"
            data["staffNo"] = "10086"
            data["storeID"] = "1"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "show_pay", data)
        })
        //-----23---- refresh_userinfo  (route) ----
        list.add(DebugEntryEntity.create("refresh_userinfo(刷新用户信息)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "refresh_userinfo")
        })
        //-----24---- open_custompage  (route) ----
        list.add(DebugEntryEntity.create("open_custompage(打开已经定义好的自定义页面)[通过openType,openValue]这里打开充值页") {
            val data = HashMap<String, String>()
            // open_custompage carries an openType inside its parameters. openValue and source are
            // put in as empty strings, so those keys exist in the map rather than being absent.
            data["openType"] = "13"
            data["openValue"] = ""
            data["source"] = ""
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "open_custompage", data)
        })
        //-----25---- storeList  (route) ----
        list.add(DebugEntryEntity.create("storeList(推进附近店铺列表)") {
            // The protocol name is sent as lowercase storelist, while the label reads storeList.
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "storelist")
        })
        //-----26---- search_goods  (route) ----
        list.add(DebugEntryEntity.create("search_goods(推进搜索页面)[这里搜索苹果]") {
            val data = HashMap<String, String>()
            // search_goods takes the search term under the keyword key. It is the same keyword the
            // openType=4 row passes as its value.
            data["keyword"] = "苹果"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "search_goods", data)
        })
        //-----27---- order_list  (route) ----
        list.add(DebugEntryEntity.create("order_list(推进订单列表)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "order_list")
        })
        //-----28---- online_order_detail  (route) ----
        list.add(DebugEntryEntity.create("online_order_detail(线上订单详情)") {
            val data = HashMap<String, String>()
            // orderID is "3315382" on test builds and also as the fallback when no AppConfig check
            // matches. Debug, UAT and official builds send an empty orderID.
            data["orderID"] = pickByBuildType("", "3315382", "", "")
            data["isComplaint"] = "0"
            data["payStatus"] = "SUCCESS"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "online_order_detail", data)
        })
        // This row sends the same parameters as the row above except that isComplaint is "1",
        // which selects the refund and complaint detail named in the label.
        list.add(DebugEntryEntity.create("online_order_detail(退款投诉详情)【有问题？isComplaint=1就什么都不操作】") {
            val data = HashMap<String, String>()
            data["orderID"] = pickByBuildType("", "3315382", "", "")
            data["isComplaint"] = "1"
            data["payStatus"] = "SUCCESS"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "online_order_detail", data)
        })
        //-----29---- offline_order_detail  (route) ----
        list.add(DebugEntryEntity.create("offline_order_detail(门店订单详情)") {
            val data = HashMap<String, String>()
            // Store orders are identified by orderTicket instead of orderID, and their map has no
            // payStatus entry.
            data["orderTicket"] = pickByBuildType("", "3315382", "", "")
            data["isComplaint"] = "0"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "offline_order_detail", data)
        })
        list.add(DebugEntryEntity.create("offline_order_detail(退款投诉详情)【有问题？isComplaint=1就什么都不操作】") {
            val data = HashMap<String, String>()
            data["orderTicket"] = pickByBuildType("", "3315382", "", "")
            data["isComplaint"] = "1"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "offline_order_detail", data)
        })
        //-----30---- my_address  (route) ----
        list.add(DebugEntryEntity.create("my_address(推进我的收获列表)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "my_address")
        })
        //-----31---- app_settings  (route) ----
        list.add(DebugEntryEntity.create("app_settings(推进设置页)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "app_settings")
        })
        //-----32---- my_integral  (route) ----
        list.add(DebugEntryEntity.create("my_integral(推进积分页)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "my_integral")
        })
        //-----33---- sell_vegetables  (route) ----
        list.add(DebugEntryEntity.create("sell_vegetables(打开买好菜tab)") {
            // This row sends the same sell_vegetables protocol, with no parameters, as the earlier
            // row that uses that name.
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "sell_vegetables")
        })
        //-----34---- app_query_pay_result  (route) ----
        list.add(DebugEntryEntity.create("app_query_pay_result(推进支付结果查询页)[不传参数也行？]") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "app_query_pay_result")
        })
        //-----35---- telephone  (route) ----
        list.add(DebugEntryEntity.create("telephone(调起原生拨打客户电话功能)") {
            val data = HashMap<String, String>()
            // telephone receives the number to dial under the number key, as a string.
            data["number"] = "10086"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "telephone", data)
        })
        //-----36---- report_message  (route) ----
        list.add(DebugEntryEntity.create("report_message(举报一条评论)") {
            // Like the share row, this sends a literal URL to parseRouteUrl. The nickname is not
            // percent-encoded, so it is passed as written.
            RouteBridge.getInstance().parseRouteUrl(getTheActivity(), "pagodaBuy://report_message?commentID=12345678901&&nickName=被举报用户", "")
        })
        //-----37---- save_image  (route) ----
        list.add(DebugEntryEntity.create("save_image(保存网络图片)") {
            // The imageUrl value is itself a full address with a port and path. Because nothing
            // encodes it, the whole string reaches parseRouteUrl unchanged.
            RouteBridge.getInstance().parseRouteUrl(
                getTheActivity(),
                "pagodaBuy://save_image?imageUrl=https://a8-domain.fruitshop.example:11052/miResourceMgr///group1/M00/00/1F/wKgBIFwGNVGAV0C3AAADgXvpEFo957.png", ""
            )
        })
        //-----38---- get_image_data    (route) ----
        list.add(DebugEntryEntity.create("get_image_data(获取H5的本地图片or图片链接)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "get_image_data")
        })
        //-----39---- author_detail     (route) ----
        list.add(DebugEntryEntity.create("author_detail(进入作者主页)") {
            val data = HashMap<String, String>()
            // author_detail is given both an id and a display name, so the author page does not
            // depend on one of them alone.
            data["authorID"] = "1"
            data["authorName"] = "张三"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "author_detail", data)
        })
        //-----40---- like_article     (route) ----
        list.add(DebugEntryEntity.create("like_article(用户点赞或取消点赞成功)") {
            val data = HashMap<String, String>()
            // like_article gets the article id and like set to "1", both as strings.
            data["articleID"] = "1"
            data["like"] = "1"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "like_article", data)
        })
        //-----41---- ea_sign     (route) ----
        list.add(DebugEntryEntity.create("ea_sign(签约结果回调，成功或者失败)") {
            val data = HashMap<String, String>()
            data["callback"] = "1"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "ea_sign", data)
        })
        //-----42---- select_store     (route) ----
        list.add(DebugEntryEntity.create("select_store(唤起选择门店页面)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "select_store")
        })
        //-----43---- add_goods     (route) ----
        list.add(DebugEntryEntity.create("add_goods(添加一件商品进购物车)[需要一个good对象]") {
            // The goods parameter is Good.toString(), so what add_goods receives depends on how
            // Good formats itself. Only goodsID is set before that call.
            val goods = Good()
            goods.goodsID = "1"
            val data: MutableMap<String, String> = HashMap()
            data["goods"] = goods.toString()
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "add_goods", data)
        })
        //-----44---- reduce_goods     (route) ----
        list.add(DebugEntryEntity.create("reduce_goods(购物车商品数量-1)") {
            val data: MutableMap<String, String> = HashMap()
            // reduce_goods and delete_goods identify the item by a bare goodsID, while add_goods
            // and set_goods_count send a whole Good in its string form.
            data["goodsID"] = "1"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "reduce_goods", data)
        })
        //-----45---- set_goods_count     (route) ----
        list.add(DebugEntryEntity.create("set_goods_count(设置购物车商品数量)") {
            val good = Good()
            good.goodsID = "1"
            // The quantity 8 travels inside the Good's string form, not as its own map entry.
            good.count = 8
            val data = HashMap<String, String>()
            data["goods"] = good.toString()
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "set_goods_count", data)
        })
        //-----46---- delete_goods     (route) ----
        list.add(DebugEntryEntity.create("delete_goods(删除购物车商品)") {
            val data = HashMap<String, String>()
            data["goodsID"] = "1"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "delete_goods", data)
        })
        //-----47---- sync_cart     (route) ----
        list.add(DebugEntryEntity.create("sync_cart(同步购物车数据)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "sync_cart")
        })
        //-----48---- query_user_location     (route) ----
        list.add(DebugEntryEntity.create("query_user_location(同步用户当前定位)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "query_user_location")
        })
        //-----49---- calculate_user_distance     (route) ----
        list.add(DebugEntryEntity.create("calculate_user_distance(计算用户当前位置到目的地距离)") {
            val data = HashMap<String, String>()
            // calculate_user_distance receives the destination's longitude and latitude as the
            // strings "1" and "1".
            data["lon"] = "1"
            data["lat"] = "1"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "calculate_user_distance", data)
        })
        //-----50---- create_token     (route) ----
        list.add(DebugEntryEntity.create("create_token(H5与App的通信token[不好测试])") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "create_token")
        })
        //-----51---- get_userinfo     (route) ----
        list.add(DebugEntryEntity.create("get_userinfo(将当前用户的部分信息传入)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "get_userinfo")
        })
        //-----52---- open_wxmini     (route) ----
        list.add(DebugEntryEntity.create("open_wxmini(跳转微信小程序)") {
            val data = HashMap<String, String>()
            // The map holds the same three fields the openType=46 row sets on WxMiniProgram:
            // userName, path and miniProgramType.
            data["userName"] = "YOUR_SHOP_MINI_PROGRAM_ID"
            val path1 = "pages%2Fxxshop%2Findex%2Findex%3Fto%3DorderDetail%26orderID%3D70027"
            // Logging before and after decoding lets logcat show both forms of the path side by
            // side.
            Log.d("RouterTestActivity", "path1=$path1")
            // The path is passed on percent-decoded
            val path2 = URLDecoder.decode(path1, "UTF-8")
            Log.d("RouterTestActivity", "path2=$path2")
            data["path"] = path2
            data["miniProgramType"] = "0"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "open_wxmini", data)
        })
        //-----53---- open_vip     (route) ----
        list.add(DebugEntryEntity.create("open_vip(开通心享会员\t\n)[不好测试]") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "open_vip")
        })
        //-----54---- sign_contract     (route) ----
        list.add(DebugEntryEntity.create("sign_contract(代扣款签约\t)[不好测试]") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "sign_contract")
        })
        //-----55---- remove_contract     (route) ----
        list.add(DebugEntryEntity.create("remove_contract(取消代扣款\t)[不好测试]") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "remove_contract")
        })
        //-----56---- goback_reload     (route) ----
        list.add(DebugEntryEntity.create("goback_reload(与原生后退按钮功能一致)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "goback_reload")
        })
        //-----57---- open_group_buy_home     (route) ----
        list.add(DebugEntryEntity.create("open_group_buy_home(跳拼团首页\t)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "open_group_buy_home")
        })
        //-----58---- veg_home_page     (route) ----
        list.add(DebugEntryEntity.create("veg_home_page(回到心享首页)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "veg_home_page")
        })
        //-----59---- veg_category_page     (route) ----
        list.add(DebugEntryEntity.create("veg_category_page(回心享分类页)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "veg_category_page")
        })
        //-----60---- veg_cart_page     (route) ----
        list.add(DebugEntryEntity.create("veg_cart_page(跳转到购物车tab)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "veg_cart_page")
        })
        //-----61---- veg_show_cart     (route) ----
        list.add(DebugEntryEntity.create("veg_show_cart(打开原生购物车页面)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "veg_show_cart")
        })
        //-----62---- veg_good_detail     (route) ----
        list.add(DebugEntryEntity.create("veg_good_detail(查看心享商品详情)") {
            val data = HashMap<String, String>()
            // Uses the same next-day ids as the openType=3 superVip row: "1059" on debug, "39810"
            // on test, "1054" on UAT, and empty on official.
            data["good_id"] = pickByBuildType("1059", "39810", "1054", "")
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "veg_good_detail", data)
        })
        //-----63---- veg_activityModule_show (route) ----
        list.add(DebugEntryEntity.create("veg_activityModule_show(心享综合活动模板)") {
            val data = HashMap<String, String>()
            data["activityID"] = "1"
            // Like the non-veg variant, the protocol string is lowercase even though the label is
            // mixed case.
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "veg_activitymodule_show", data)
        })
        //-----64---- veg_search_goods (route) ----
        list.add(DebugEntryEntity.create("veg_search_goods(心享搜索页)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "veg_search_goods")
        })
        //-----65---- veg_order_list (route) ----
        list.add(DebugEntryEntity.create("veg_order_list(心享订单列表（次日达)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "veg_order_list")
        })
        //-----66---- veg_online_order_detail (route) ----
        list.add(DebugEntryEntity.create("veg_online_order_detail(心享线上订单详情)") {
            val data = HashMap<String, String>()
            // Mirrors online_order_detail under the veg_ protocol name, with the same per-build
            // orderID and payStatus.
            data["orderID"] = pickByBuildType("", "3315382", "", "")
            data["isComplaint"] = "0" //投诉0 or 1
            data["payStatus"] = "SUCCESS"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "veg_online_order_detail", data)
        })
        list.add(DebugEntryEntity.create("veg_online_order_detail(心享退款投诉详情)【有问题？isComplaint=1就什么都不操作】") {
            val data = HashMap<String, String>()
            data["orderID"] = pickByBuildType("", "3315382", "", "")
            data["isComplaint"] = "1" //投诉0 or 1
            data["payStatus"] = "SUCCESS"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "veg_online_order_detail", data)
        })
        list.add(DebugEntryEntity.create("receive_coupons?(批量领券)") {
            val data = HashMap<String, String>()
            // batchNum is sent as a JSON-style array held in a single string value, because the
            // map only accepts strings.
            data["batchNum"] = "[\"00721264\n\"]"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "receive_coupons", data)
        })
        //-----67---- try_eat_home (route) ----
        list.add(DebugEntryEntity.create("try_eat_home?(试吃首页)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "try_eat_home")
        })
        //-----68---- try_eat_report_list (route) ----
        list.add(DebugEntryEntity.create("try_eat_report?(往期试吃报告)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "try_eat_report_list")
        })
        //-----69---- try_eat_report_detail (route) ----
        list.add(DebugEntryEntity.create("try_eat_report?(往期试吃报告详情)") {
            // This map's key type is String?, unlike most maps here. Only non-null keys are put
            // into it, so the same entries are sent either way.
            val data = HashMap<String?, String>()
            data["orderTradeNo"] = "11"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "try_eat_report_detail", data)
        })
        list.add(DebugEntryEntity.create("try_eat_select_store?(试吃选择门店)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "try_eat_select_store")
        })
        list.add(DebugEntryEntity.create("notification_is_open?(通知是否开启)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "notification_is_open")
        })
        list.add(DebugEntryEntity.create("notification_setting?(开启通知)") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "notification_setting")
        })
        // Title-only row with an empty action. The limit_time_special_price_act row after it is
        // the one that actually sends a protocol.
        list.add(DebugEntryEntity.create("及时达优惠券适应商品列表", ::placeholderCouponListHeader))
        list.add(DebugEntryEntity.create("限时特价活动") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "limit_time_special_price_act")
        })
        //文章详情
        list.add(DebugEntryEntity.create("文章详情") {
            val data = HashMap<String, String>()
            data["articleID"] = "1234"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "article_detail", data)
        })
        //拼团综合专题
        list.add(DebugEntryEntity.create("拼团综合专题") {
            val data = HashMap<String?, String>()
            // group_buy_activity takes the topic id under activityID, the same key the
            // activitymodule_show rows use.
            data["activityID"] = "1"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "group_buy_activity", data)
        })
        list.add(DebugEntryEntity.create("拼团商品详情") {
            val data = HashMap<String?, String>()
            // Sends both goodsID and activityID under the protocol name group_buy_goods_detial,
            // exactly as that name is written.
            data["goodsID"] = "22"
            data["activityID"] = "22"
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "group_buy_goods_detial", data)
        })
        list.add(DebugEntryEntity.create("b2c页面") {
            RouteBridge.getInstance().createUrlByProtocolAndJump(getTheActivity(), "b2c_goods_list")
        })
        // loadData appends this list after the openType list, so these rows appear below it.
        return list
    }

    /**
     * Passes results straight to the base class without handling any request code itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Starts the screen with a plain Intent that carries no extras, which matches initParams
         * reading nothing from it.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, RouterTestActivity::class.java))
        }
    }
}
