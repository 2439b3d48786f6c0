/*
 * Holds one user's account, device and reward data as flat mutable properties with no behaviour.
 * Every property starts at an empty string, zero or false, so a no-argument instance is usable at
 * once and any unassigned field reads as that default, never null.
 */
package com.evnora.zjyb.login.bean

class UserInfo {
    var illegal = ""
    var bind_account_count = 0
    var blacked_days = 0
    var created_time = 0
    var id = 0
    var isBlacklisted = false
    var isIs_first_day = false
    var isReal_name_authenticated = false
    var isWhether_asult = false
    var isWithdrawable = false
    /**
     * These two flags are Int, unlike the Boolean ones above, so they keep whatever number is
     * assigned rather than only two states.
     */
    var is_buy = 0
    var is_risk_user = 0
    var main_product_id = 0
    var product_id = 0
    var withdraw_times = 0
    var version = ""
    var access_token = ""
    var main_product_name = ""
    var product_name = ""
    var oaid = ""
    var nickname = ""
    var tel = ""
    var ip = ""
    var ip_address = ""
    var reward = ""
    var withdraw_reward = ""
    var created_at = ""
    var updated_at = ""
    var illegal_time = ""
    var openid = ""
    var unionid = ""
    var sex = ""
    var headimgurl = ""
    var language = ""
    var city = ""
    var province = ""
    var country = ""
    var blacked_time = ""
    var channel = ""
    var deviceid = ""
    var idfa = ""
    var idfv = ""
    var imei = ""
    var androidid = ""
    var thinking_distinct_id = ""
    var ad_pay_status = ""
    var abtest_id = ""
    var ecpm = ""
    var alipay_id = ""
}
