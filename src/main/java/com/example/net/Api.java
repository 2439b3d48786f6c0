/*
 * Holds server endpoint paths as relative string constants, with no methods or state. Paths group
 * by prefix: user_management for login and account deletion, api/v1 for SMS codes, phone binding,
 * feedback, withdrawal and config lookups, sdk/v1 for ad, ecpm, attribution and play-time
 * reporting, and product_management for real-name registration and the privacy agreement. None
 * starts with a slash, and TOP_ON_REPORT alone ends with one.
 */
package com.example.net;

/**
 * Fields declared in an interface are implicitly public static final, so each path is a
 * compile-time constant that Java inlines into every class that reads it; after changing a value,
 * recompile those classes too, or they keep the old string.
 */
public interface Api {
  /**
   * 游客登录
   */
  String GUEST_LOGIN = "user_management/login/visitor";
  /**
   * 微信登录
   */
  String WECHAT_LOGIN = "user_management/login/wechat";
  /**
   * 支付宝登录
   */
  String ALIPAY_AUTH = "user_management/login/alipay";
  /**
   * 免密登录
   */
  String TOKEN_LOGIN = "user_management/login/no_password_login";
  /**
   * 发送短信验证码
   */
  String VERIFICATION_CODE = "api/v1/cancellation_validate_codes/send_code";
  /**
   * 根据手机号验证并绑定手机号
   */
  String BIND_PHONE = "api/v1/cancellation_validate_codes/verify_by_tel";
  /**
   * 获取用户属性值信息
   */
  String USER_ATTRIBUTES = "api/v1/system_app/wechat_user_attributes/find";
  /**
   * 用户反馈
   */
  String FEEDBACK = "api/v1/cancellation_validate_codes/user_feedback";
  /**
   * 实名认证注册
   */
  String REAL_NAME_VERIFY = "product_management/real_name_authentication_registers";
  /**
   * 提现
   */
  String WITHDRAW_DEPOSIT = "api/v1/wechat_user/receive";
  /**
   * 获取热云属性
   */
  String HOT_CLOUD_ATTRIBUTES = "sdk/v1/user/reyun_attributes";
  /**
   * 获取隐私协议
   */
  String PRIVACY_AGREEMENT =
      "product_management/privacy_agreements/get_agreement_by_product_id";
  /**
   * 注销账号
   */
  String LOGOUT_ACCOUNT = "user_management/wechat_users/delete";
  /**
   * 假页面状态
   */
  String FALSE_PAGE =
      "sdk/v1/store_audit/store_audits/natural_flow_fake_page_status_new";
  /**
   * 第三方SDK参数
   */
  String THE3RD_SDK_PARAMS = "api/v1/env/keys";
  /**
   * 风控配置
   */
  String RISK_CONTROL_CONFIG = "api/v1/cancellation_validate_codes/get_config_status";
  /**
   * 法定节假日
   */
  String STATUTORY_HOLIDAYS = "api/v1/cancellation_validate_codes/judge_holiday";
  /**
   * 热云关键事件上报
   */
  String HOT_CLOUD_KEY_BEHAVIOR_REPORT =
      "sdk/v1/key_behavior/key_behaviors/hot_cloud_key_behavior_report";
  /**
   * 获取广告ecpm规则
   */
  String GET_ADID = "sdk/v1/user/user_ecpms/ecpm_rule";
  /**
   * 上报广告ecpm
   */
  String SET_ECPM = "sdk/v1/user/user_ecpms/ecpm";
  /**
   * 设备风控判断
   */
  String DEVICE_RISK_JUDGMENT = "sdk/v1/user/cheats/check";
  /**
   * 获取热云回调
   */
  String GET_RY_CALLBACK = "sdk/v1/user/wechat_user_reyuns";
  /**
   * 获取播放广告的开关
   */
  String ADS_CONTROL = "sdk/v1/user/ad_plays/is_play";
  /**
   * TopOn 上报
   */
  String TOP_ON_REPORT = "sdk/v1/topon/topon_full_report/";
  /**
   * 增加金币
   */
  String ADD_GOLD = "sdk/v1/user/ad_plays/add_gold";
  /**
   * 游戏在线时长上报
   */
  String HEART_BEAT_REPORT = "sdk/v1/user/game_times";
}
