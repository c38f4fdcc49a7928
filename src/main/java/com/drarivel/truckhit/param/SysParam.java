/*
 * Fixed server addresses, one per feature, kept as public constants. Most point at page scripts on
 * the mobile host, while update sits on a separate host. In the code shown, NearDriverMgr posts to
 * neardriver and WelcomeMgr posts to update.
 */
package com.drarivel.truckhit.param;

/**
 * The class holds only static final String constants and no state. Java inlines such constants
 * into the classes that read them, so changing a value requires recompiling those callers.
 */
public class SysParam {

    /*** 新闻 ***/
    public static final String xinwen = "http://wap.cargo-service.example/wap_news.asp";
    /*** 使用流程 ***/
    public static final String useprocess = "http://wap.cargo-service.example/wap_liucheng.asp";
    /*** 貨運资讯 ***/
    public static final String Freighttrains = "http://wap.cargo-service.example/wap_zuanxian.asp";
    /*** 广告服务 ***/
    public static final String advertising_services = "http://wap.cargo-service.example/wap_ad.asp";
    /*** 常見问题 ***/
    public static final String question = "http://wap.cargo-service.example/wap_wenti.asp";
    /*** 关于我们 ***/
    public static final String aboutus = "http://wap.cargo-service.example/wap_about.asp";
    /*** 聯繫我們 ***/
    public static final String contactus = "http://wap.cargo-service.example/wap_contact.asp";
    /*** 系统设置 ***/
    public static final String systemsettings = "http://wap.cargo-service.example/wap_set.asp";
    /*** 留言 ***/
    public static final String message = "http://wap.cargo-service.example/wap_liuyan.asp";
    /*** 注册 ***/
    public static final String Registration = "http://wap.cargo-service.example/wap_reg.asp";
    /*** 忘记密码 ***/
    public static final String findpwd = "http://wap.cargo-service.example/wap_lostpwd.asp";
    /*** 会员中心 ***/
    public static final String membercenter = "http://wap.cargo-service.example/wap_user.asp";
    /*** 积分商城 ***/
    public static final String pointsmall = "http://wap.cargo-service.example/wap_jifen.asp";
    /*** 分享 ***/
    public static final String share = "http://wap.cargo-service.example/wap_fx.asp";
    /*** 呼叫司机 ***/
    public static final String OfferCar = "http://wap.cargo-service.example/wap_call.asp";
    /*** 附近司机 ***/
    public static final String neardriver = "http://wap.cargo-service.example/wap_huodi.asp";

    /*** 更新 ***/
    public static final String update = "http://www.cargo-service.example/c_android.asp";


}
