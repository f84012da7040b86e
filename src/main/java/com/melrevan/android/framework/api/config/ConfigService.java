/*
 * Supplies environment settings as strings: server base addresses, payment and reporting
 * identifiers, and mini-program configuration. One implementation is loaded through ServiceLoader2
 * and shared as I. Three server getters take a debug flag so the implementation can answer
 * differently for debug and release builds; every other getter takes no argument.
 */
package com.melrevan.android.framework.api.config;

import android.content.Context;

import com.melrevan.android.framework.api.spi.ServiceLoader2;

public interface ConfigService {

    /**
     * Set on first initialization of the interface, so every caller of ConfigService.I works with
     * the same loaded object.
     */
    ConfigService I = ServiceLoader2.load(ConfigService.class);

    /**
     * Only init receives a Context; the getters take nothing beyond the debug flag.
     */
    void init(Context context);

    /**
     * 资讯信息的 API 服务器地址。
     */
    String getAnslytics();

    /**
     * 服务器的无服务后台配置
     */
    String getServerLessDark();

    /**
     * 资讯的 API 服务器地址，重点关注模块；
     */
    String getAnslyticsFocus();

    /**
     * CDN配置服务器
     */
    String getCdnConfigServer();

    /**
     * 用户、商品等数据的CRM服务器地址，用于ems包调用
     */
    String getEmsApiServer(boolean debug);

    /**
     * 会员信息服务器地址，用于vip包调用
     *
     * @param debug 是否调试模式
     */
    String getVipServer(boolean debug);

    /**
     * 文件服务器地址，用于文件上传下载；包括图片等资源文件的CDN服务器地址；
     */
    String getFileServer();

    /**
     * 下载服务器地址，用于图片、应用包下载；
     */
    String getResServer();

    /**
     * H5页面服务器地址，用于最外层空H5调用，跟业务线无关
     */
    String getH5BaseUrl();

    /**
     * 获取bugly上报 app id
     */
    String getBuglyAppID();

    /**
     * 获取微信支付的mchid
     */
    String getWxMchID();

    /**
     * 获取微信会员支付的mchid
     */
    String getWxVIPMchID();

    /**
     * 获取微信支付的appkey
     */
    String getWxAppKey();

    /**
     * 获取小程序腾讯appid配置
     */
    String getServerLessTx();

    /**
     * 获取小程序华为appid配置
     */
    String getServerLessHw();

    /**
     * 获取微信支付appSecret配置
     */
    String getWxAppSecret();

    /**
     * 服务接口服务器
     */
    String getBizRestful(boolean debug);

    /**
     * 获取微信支付的appid
     */
    String getWxAppID();

    /**
     * 获取微信小程序支付的appkey
     */
    String getWxMiniAppKey();

    /**
     * 获取微信会员小程序支付的appkey
     */
    String getWxVipMiniAppKey();

    /**
     * 获取阿里支付的partner
     */
    String getAliPartner();

    /**
     * 获取阿里支付的seller
     */
    String getAliSeller();

    /**
     * 获取实义appId
     */
    String getSyAppId();

    /**
     * 获取实义appKey
     */
    String getSyAppKey();
}
