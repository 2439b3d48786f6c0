/*
 * Keeps process-wide app, user, device and ad-tracking values in public static fields that any
 * code can read or overwrite, so they act as shared global state rather than per-object data. The
 * isDebug flag decides which base address getURL and getWithdrawaURL return. Only placementIdList
 * belongs to an instance, and it is reached through the object that getInstance creates on first
 * use.
 */
package com.example.bean;

import java.util.List;
import java.util.Map;

/**
 * 设置 App 的信息，例如 userId
 */
public class RiskControlAppInfo {
    public static String token = "";//用户token
    public static String user_id = "";//用户ID
    public static String phone_number = "";//手机号码
    /**
     * A boxed Boolean, unlike the primitive flags, so it can be set to null, and unboxing a null
     * value throws.
     */
    public static Boolean is_first_day = false;//是否是第一天
    public static String register_time = "";//用户的注册时间
    /**
     * getURL and getWithdrawaURL recognize only "0" and "1"; any other value makes both of them
     * return "".
     */
    public static String isDebug = "0";//1是测试，0是正式 判断地址
    public static boolean is_first_time_track = true;

    /**
     * 线上地址
     */
    public static String online_url = "https://api-prod.example/";

    /**
     * 流量分发平台（聚合方）
     */
    public static String mediation = "topon";
    /**
     * 测试地址
     */
    public static String test_url = "https://api-staging.example/";

    //用户体系相关
    public static String created_at = "";             //用户注册时间
    /**
     * These profile values, including the counts and totals, are all kept as strings that default
     * to "".
     */
    public static String real_name = "";              //真实姓名
    public static String wechat_id = "";              //微信ID
    public static String first_ad = "";               //首次广告
    public static String last_ad = "";                //最后广告
    public static String ad_total = "";               //广告总数
    public static String total_points = "";           //积分总数
    public static String withdraw_total = "";         //提现总次数（账号+ip
    public static String amount_total = "";           //提现总额度（账号+ip
    public static String current_level = "";         //用户等级
    public static String total_duration = "";        //总时长

    /**
     * 应用包名
     */
    public static String bundleId = "";
    /**
     * 操作系统
     */
    public static String os = "Android";
    /**
     * 设备ID deviceId
     */
    public static String deviceId = "";
    /**
     * 操作系统版本号
     */
    public static String osVersion = "";
    /**
     * 操作系统版本
     */
    public static String osVersionName = "";
    /**
     * SDK 版本
     */
    public static String risk_control_system_version = "";
    /**
     * app 版本
     */
    public static String appVersion = "";

    /**
     * 数盟 queryId
     */
    public static String shuzilm_queryId;

    /**
     * 数数 distinct id
     */
    public static String thinking_distinct_id = "";
    /**
     * MSA oaid
     */
    public static String msa_oaid = "";
    /**
     * shuzilm  设备信息 imei
     */
    public static String imei = "";
    /**
     * 渠道
     */
    public static String channel = "";
    /**
     * 版本名称
     */
    public static String versionName = "";
    /**
     * 账号
     */
    public static String ad_account = "";
    /**
     * 产品名称
     */
    public static String product_name = "";
    /**
     * 媒体账号
     */
    public static String media_account = "";
    /**
     * 媒体名称
     */
    public static String delivery_channel = "";
    /**
     * 广告群组名称
     */
    public static String adgroup_name = "";
    /**
     * 创意ID
     */
    public static String adcreative_id = "";
    /**
     * 广告名称
     */
    public static String adplan_name = "";
    /**
     * 注册登录行为
     */
    public static String behavior_name = "";
    /**
     * 微信商户号
     */
    public static String wx_commercial_tenant = "";
    /**
     * 订单号
     */
    public static String order_id = "";
    /**
     * abtest_id
     */
    public static String abtest_id = "";
    /**
     * abtest_id2
     */
    public static String abtest_id2 = "";
    /**
     * 极光推送 registration id
     */
    public static String jpush_registration_id = "";

    /**
     * 开屏的数量
     */
    public static int open_screen_count;
    /**
     * 插屏的数量
     */
    public static int insert_screen_count;
    /**
     * 激励广告数量
     */
    public static int incentive_video_count;
    /**
     * 信息流数量
     */
    public static int information_stream_count;
    /**
     * 预估收益eCPM
     */
    public static String ad_ecpm_estimate = "";
    /**
     * 默认展示广告的广告位id
     */
    public static String placement_id = "";
    /**
     * 需要展示的广告位id
     */
    public static String ad_scene_id = "";
    /**
     * 需要展示的eCPM
     */
    public static double ad_scene_id_ecpm = 0d;
    /**
     * 进入游戏的时间
     */
    public static long enter_game_time = 0;
    /**
     * 需要包含的最小值
     */
    public static double ecpmInclude = 3000;

    /**
     * Holds the single object created by getInstance; nothing else assigns it.
     */
    private static RiskControlAppInfo instance;

    /**
     * 广告id和人群标签的对应关系
     */
    public List<Map<String, String>> placementIdList;

    /**
     * Creates the object on the first call and returns that same object on every later call. Its
     * placementIdList stays null until setPlacementIdList is called.
     */
    public static RiskControlAppInfo getInstance() {
        if (instance == null) {
            instance = new RiskControlAppInfo();
        }

        return instance;
    }

    /**
     * @return 网络请求地址
     */
    public static String getURL() {
        // Example: isDebug "0" gives online_url and "1" gives test_url. equals is called on
        // isDebug itself, so a null value throws NullPointerException.
        if (isDebug.equals("0")) {
            return online_url;
        }
        if (isDebug.equals("1")) {
            return test_url;
        }

        return "";
    }

    /**
     * 提现地址
     */
    public static String withdrawa_online_url = "https://withdraw-prod.example/";
    /**
     * getWithdrawaURL chooses this address with the same isDebug rule as getURL.
     */
    public static String withdrawa_test_url = "https://withdraw-staging.example/";

    public static String getWithdrawaURL() {
        if (isDebug.equals("0")) {
            return withdrawa_online_url;
        }
        if (isDebug.equals("1")) {
            return withdrawa_test_url;
        }

        return "";
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<Map<String, String>> getPlacementIdList() {
        return placementIdList;
    }

    /**
     * Stores the caller's list by reference, without copying it.
     */
    public void setPlacementIdList(List<Map<String, String>> placementIdList) {
        this.placementIdList = placementIdList;
    }
}
