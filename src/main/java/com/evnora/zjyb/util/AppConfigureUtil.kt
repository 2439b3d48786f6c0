/*
 * Holds mutable app-wide settings. sVersions is computed on first access, and goldProportion
 * converts gold into cash, so 10000 gold displays as ≈1元.
 */
package com.evnora.zjyb.util

object AppConfigureUtil {

    //产品ID
    var sProductId = "10028"

    //渠道ID
    var sChannel = "other"

    //版本号
    var sVersions = getAppVersionName()

    //金币比例
    var goldProportion = 10000

    var toPonOpenId =
        "{\"unit_id\":2583746,\"ad_type\":4,\"nw_firm_id\":15,\"adapter_class\":\"com.anythink.network.toutiao.TTATSplashAdapter\",\"content\":\"{\\\"slot_id\\\":\\\"YOUR_SLOT_ID\\\",\\\"personalized_template\\\":\\\"1\\\",\\\"zoomoutad_sw\\\":\\\"1\\\",\\\"button_type\\\":\\\"0\\\",\\\"dl_type\\\":\\\"0\\\",\\\"app_id\\\":\\\"YOUR_APP_ID\\\"}\"}"

}
