package com.example.equipmentjudgment;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int TACrashConfig = 2130903040;
        public static final int TDDisPresetProperties = 2130903041;

        private array() {
        }
    }

    public static final class color {
        public static final int black = 2131099749;
        public static final int purple_200 = 2131100611;
        public static final int purple_500 = 2131100612;
        public static final int purple_700 = 2131100613;
        public static final int teal_200 = 2131100628;
        public static final int teal_700 = 2131100629;
        public static final int white = 2131100716;

        private color() {
        }
    }

    public static final class drawable {
        public static final int about_us_back = 2131230808;
        public static final int about_us_enter = 2131230809;
        public static final int antiaddiction_bg = 2131230811;
        public static final int antiaddiction_confirm_shape_corner = 2131230812;
        public static final int authentication_back = 2131230965;
        public static final int authentication_bg = 2131230966;
        public static final int authentication_chooes = 2131230967;
        public static final int authentication_idcard = 2131230968;
        public static final int authentication_input_shape_corner = 2131230969;
        public static final int authentication_submit_shape_corner = 2131230970;
        public static final int authentication_unchooes = 2131230971;
        public static final int authentication_user = 2131230972;
        public static final int bg_btn_network_error = 2131230980;
        public static final int bg_network_error = 2131230981;
        public static final int bindphone_back = 2131230982;
        public static final int bindphone_bg = 2131230983;
        public static final int bindphone_code = 2131230984;
        public static final int bindphone_confirm_shape_corner = 2131230985;
        public static final int bindphone_getcode_shape_corner = 2131230986;
        public static final int bindphone_input_shape_corner = 2131230987;
        public static final int bindphone_phone = 2131230988;
        public static final int cancleaccount_back = 2131230997;
        public static final int cancleaccount_bg = 2131230998;
        public static final int cancleaccount_cancle_shape_corner = 2131230999;
        public static final int cancleaccount_confirm_shape_corner = 2131231000;
        public static final int customer_busy = 2131231001;
        public static final int help_back = 2131231036;
        public static final int help_input_shape_corner = 2131231037;
        public static final int help_submit_shape_corner = 2131231038;
        public static final int ic_network_error_close = 2131231194;
        public static final int illustration_network_error = 2131231198;
        public static final int jpush_btn_bg_green_playable = 2131231199;
        public static final int jpush_ic_action_cancle = 2131231200;
        public static final int jpush_ic_action_close = 2131231201;
        public static final int jpush_ic_action_close2 = 2131231202;
        public static final int jpush_ic_richpush_actionbar_back = 2131231203;
        public static final int jpush_ic_richpush_actionbar_divider = 2131231204;
        public static final int jpush_richpush_btn_selector = 2131231205;
        public static final int jpush_richpush_progressbar = 2131231206;
        public static final int notification_agree_button_shape_corner = 2131231731;
        public static final int notification_bg = 2131231732;
        public static final int notification_cancle_button_shape_corner = 2131231738;
        public static final int notification_chooes = 2131231739;
        public static final int notification_unchooes = 2131231744;
        public static final int push_pure_close = 2131231750;
        public static final int reward_reduce = 2131231751;
        public static final int shape_corner = 2131231756;
        public static final int stat_sys_third_app_notify = 2131231777;

        private drawable() {
        }
    }

    public static final class id {
        public static final int about_us_back = 2131296293;
        public static final int about_us_icon = 2131296294;
        public static final int about_us_name = 2131296295;
        public static final int about_us_privacy_policy = 2131296296;
        public static final int about_us_title = 2131296297;
        public static final int about_us_user_agreement = 2131296298;
        public static final int about_us_version = 2131296299;
        public static final int actionbarLayoutId = 2131296355;
        public static final int authentication_agree = 2131296666;
        public static final int authentication_back = 2131296667;
        public static final int authentication_submit = 2131296668;
        public static final int banner_body = 2131296674;
        public static final int banner_content_root = 2131296675;
        public static final int banner_image = 2131296676;
        public static final int banner_image_only = 2131296677;
        public static final int banner_root = 2131296678;
        public static final int banner_text_container = 2131296679;
        public static final int banner_title = 2131296680;
        public static final int bindphone_back = 2131296686;
        public static final int bindphone_confirm = 2131296687;
        public static final int bindphone_getcode = 2131296688;
        public static final int btn_refresh = 2131296713;
        public static final int cancle_account_cancle = 2131296726;
        public static final int cancle_account_confirm = 2131296727;
        public static final int code = 2131296764;
        public static final int confirm = 2131296777;
        public static final int day = 2131296804;
        public static final int download_success_size = 2131296824;
        public static final int fullWebView = 2131296892;
        public static final int help_back = 2131296909;
        public static final int help_content = 2131296910;
        public static final int help_phone = 2131296911;
        public static final int help_submit = 2131296912;
        public static final int hour = 2131297064;
        public static final int id_card = 2131297067;
        public static final int imgRichpushBtnBack = 2131297075;
        public static final int imgView = 2131297076;
        public static final int iv_close = 2131297124;
        public static final int jad_action = 2131297131;
        public static final int jad_desc = 2131297132;
        public static final int jad_download_size = 2131297133;
        public static final int jad_download_status = 2131297134;
        public static final int jad_download_success = 2131297135;
        public static final int jad_download_success_status = 2131297136;
        public static final int jad_download_text = 2131297137;
        public static final int jad_icon = 2131297138;
        public static final int jad_root_view = 2131297139;
        public static final int layout_version_2 = 2131297811;
        public static final int minute = 2131298235;
        public static final int month = 2131298237;
        public static final int native_ad_close = 2131298269;
        public static final int native_ad_content_image_area = 2131298270;
        public static final int native_ad_desc = 2131298271;
        public static final int native_ad_from = 2131298272;
        public static final int native_ad_image = 2131298273;
        public static final int native_ad_install_btn = 2131298274;
        public static final int native_ad_logo = 2131298275;
        public static final int native_ad_title = 2131298276;
        public static final int notification_agree = 2131298295;
        public static final int notification_chooes = 2131298297;
        public static final int notification_content = 2131298299;
        public static final int notification_privacy_policy = 2131298302;
        public static final int notification_refuse = 2131298303;
        public static final int notification_user_agreement = 2131298305;
        public static final int phone = 2131298365;
        public static final int popLayoutId = 2131298369;
        public static final int pushPrograssBar = 2131298387;
        public static final int push_big_bigtext_defaultView = 2131298388;
        public static final int push_big_bigview_defaultView = 2131298389;
        public static final int push_big_defaultView = 2131298390;
        public static final int push_big_notification = 2131298391;
        public static final int push_big_notification_content = 2131298392;
        public static final int push_big_notification_date = 2131298393;
        public static final int push_big_notification_icon = 2131298394;
        public static final int push_big_notification_icon2 = 2131298395;
        public static final int push_big_notification_title = 2131298396;
        public static final int push_big_pic_default_Content = 2131298397;
        public static final int push_big_text_notification_area = 2131298398;
        public static final int push_notification_banner_icon = 2131298399;
        public static final int push_notification_banner_img = 2131298400;
        public static final int push_notification_banner_layout = 2131298401;
        public static final int push_notification_big_icon = 2131298402;
        public static final int push_notification_content = 2131298403;
        public static final int push_notification_content_one_line = 2131298404;
        public static final int push_notification_date = 2131298405;
        public static final int push_notification_dot = 2131298406;
        public static final int push_notification_fb_content = 2131298407;
        public static final int push_notification_fb_content_no_like1 = 2131298408;
        public static final int push_notification_fb_content_no_like2 = 2131298409;
        public static final int push_notification_fb_content_no_like3 = 2131298410;
        public static final int push_notification_fb_content_no_like4 = 2131298411;
        public static final int push_notification_for_bottom_margin = 2131298412;
        public static final int push_notification_header_expand = 2131298413;
        public static final int push_notification_header_neg_fb = 2131298414;
        public static final int push_notification_layout_lefttop = 2131298415;
        public static final int push_notification_layout_time = 2131298416;
        public static final int push_notification_main_layout = 2131298417;
        public static final int push_notification_null = 2131298418;
        public static final int push_notification_small_icon = 2131298419;
        public static final int push_notification_style_1 = 2131298420;
        public static final int push_notification_style_1_banner_icon = 2131298421;
        public static final int push_notification_style_1_big_icon = 2131298422;
        public static final int push_notification_style_1_content = 2131298423;
        public static final int push_notification_style_1_date = 2131298424;
        public static final int push_notification_style_1_main_layout = 2131298425;
        public static final int push_notification_style_1_title = 2131298426;
        public static final int push_notification_style_default = 2131298427;
        public static final int push_notification_sub_title = 2131298428;
        public static final int push_notification_title = 2131298429;
        public static final int push_pure_bigview_banner = 2131298430;
        public static final int push_pure_bigview_expanded = 2131298431;
        public static final int push_pure_close = 2131298432;
        public static final int push_root_view = 2131298433;
        public static final int real_name = 2131298436;
        public static final int rlRichpushTitleBar = 2131298465;
        public static final int topon_native_ad = 2131298671;
        public static final int tvRichpushTitle = 2131299233;
        public static final int v21 = 2131299291;
        public static final int wvPopwin = 2131299330;
        public static final int year = 2131299336;

        private id() {
        }
    }

    public static final class layout {
        public static final int about_us_view = 2131492909;
        public static final int antiaddiction_view = 2131492916;
        public static final int authentication_view = 2131493001;
        public static final int bindphone_view = 2131493002;
        public static final int cancleaccoun_view = 2131493003;
        public static final int customer_busy_view = 2131493005;
        public static final int help_view = 2131493025;
        public static final int jpush_inapp_banner = 2131493117;
        public static final int jpush_popwin_layout = 2131493118;
        public static final int jpush_webview_layout = 2131493119;
        public static final int native_ad_view = 2131493484;
        public static final int network_error_view = 2131493485;
        public static final int notification_view = 2131493501;
        public static final int push_download_notification_layout = 2131493513;
        public static final int push_expandable_big_image_notification = 2131493514;
        public static final int push_expandable_big_text_notification = 2131493515;
        public static final int push_notification = 2131493516;
        public static final int push_notification_large = 2131493517;
        public static final int push_notification_middle = 2131493518;
        public static final int push_pure_pic_notification_f6 = 2131493519;
        public static final int push_pure_pic_notification_f7 = 2131493520;
        public static final int push_pure_pic_notification_f8 = 2131493521;
        public static final int push_pure_pic_notification_f9 = 2131493522;
        public static final int push_pure_pic_notification_f9_275 = 2131493523;
        public static final int request_permissions_view = 2131493524;
        public static final int reward_reduce_view = 2131493525;
        public static final int topon_native_view = 2131493561;

        private layout() {
        }
    }

    public static final class raw {
        public static final int p = 2131755009;
        public static final int rsa = 2131755010;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820633;
        public static final int jg_channel_name_p_default = 2131820884;
        public static final int jg_channel_name_p_high = 2131820885;
        public static final int jg_channel_name_p_low = 2131820886;
        public static final int jg_channel_name_p_min = 2131820887;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_Dialog = 2131886095;
        public static final int JPushTheme = 2131886432;
        public static final int MyDialogStyle = 2131886454;

        private style() {
        }
    }

    public static final class xml {
        public static final int anythink_bk_gdt_file_path = 2132017152;
        public static final int anythink_bk_klevin_file_path = 2132017153;
        public static final int anythink_bk_sigmob_file_path = 2132017154;
        public static final int anythink_bk_tt_file_path = 2132017155;
        public static final int jpush_file_paths = 2132017162;
        public static final int network_security_config = 2132017166;

        private xml() {
        }
    }
}
