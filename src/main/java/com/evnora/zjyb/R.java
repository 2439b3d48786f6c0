package com.evnora.zjyb;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int autoAdjust = 2130968639;
        public static final int civ_border_color = 2130968775;
        public static final int civ_border_overlay = 2130968776;
        public static final int civ_border_width = 2130968777;
        public static final int civ_circle_background_color = 2130968778;
        public static final int civ_fill_color = 2130968779;
        public static final int corner = 2130968872;
        public static final int cpv_innerBackgroundColor = 2130968890;
        public static final int cpv_innerPadding = 2130968891;
        public static final int cpv_innerProgressColor = 2130968892;
        public static final int cpv_outerColor = 2130968893;
        public static final int cpv_outerSize = 2130968894;
        public static final int cpv_progressNormalColor = 2130968895;
        public static final int cpv_progressNormalSize = 2130968896;
        public static final int cpv_progressReachColor = 2130968897;
        public static final int cpv_progressReachSize = 2130968898;
        public static final int cpv_progressStartArc = 2130968899;
        public static final int cpv_progressStyle = 2130968900;
        public static final int cpv_progressTextColor = 2130968901;
        public static final int cpv_progressTextOffset = 2130968902;
        public static final int cpv_progressTextPrefix = 2130968903;
        public static final int cpv_progressTextSize = 2130968904;
        public static final int cpv_progressTextSkewX = 2130968905;
        public static final int cpv_progressTextSuffix = 2130968906;
        public static final int cpv_progressTextVisible = 2130968907;
        public static final int cpv_radius = 2130968908;
        public static final int cpv_reachCapRound = 2130968909;
        public static final int drawableBottomHeight = 2130968950;
        public static final int drawableBottomWidth = 2130968951;
        public static final int drawableLeftHeight = 2130968954;
        public static final int drawableLeftWidth = 2130968955;
        public static final int drawableRightHeight = 2130968957;
        public static final int drawableRightWidth = 2130968958;
        public static final int drawableTopHeight = 2130968964;
        public static final int drawableTopWidth = 2130968965;
        public static final int emptyView = 2130968981;
        public static final int errorView = 2130968999;
        public static final int isShowState = 2130969191;
        public static final int left_bottom_corner = 2130969425;
        public static final int left_top_corner = 2130969426;
        public static final int loadingView = 2130969450;
        public static final int mv_backgroundColor = 2130969556;
        public static final int mv_cornerRadius = 2130969557;
        public static final int mv_isRadiusHalfHeight = 2130969558;
        public static final int mv_isWidthHeightEqual = 2130969559;
        public static final int mv_strokeColor = 2130969560;
        public static final int mv_strokeWidth = 2130969561;
        public static final int numberProgressBarStyle = 2130969573;
        public static final int prizeBackgroud = 2130969623;
        public static final int progress_current = 2130969626;
        public static final int progress_max = 2130969629;
        public static final int progress_reached_bar_height = 2130969635;
        public static final int progress_reached_color = 2130969636;
        public static final int progress_text_color = 2130969640;
        public static final int progress_text_offset = 2130969641;
        public static final int progress_text_size = 2130969642;
        public static final int progress_text_visibility = 2130969643;
        public static final int progress_unreached_bar_height = 2130969644;
        public static final int progress_unreached_color = 2130969645;
        public static final int right_bottom_corner = 2130969668;
        public static final int right_top_corner = 2130969669;
        public static final int rv_backgroundColor = 2130969674;
        public static final int rv_backgroundPressColor = 2130969675;
        public static final int rv_background_Color1 = 2130969676;
        public static final int rv_background_Color2 = 2130969677;
        public static final int rv_background_Color3 = 2130969678;
        public static final int rv_background_Color4 = 2130969679;
        public static final int rv_background_endColor = 2130969680;
        public static final int rv_background_startColor = 2130969681;
        public static final int rv_cornerRadius = 2130969682;
        public static final int rv_cornerRadius_BL = 2130969683;
        public static final int rv_cornerRadius_BR = 2130969684;
        public static final int rv_cornerRadius_TL = 2130969685;
        public static final int rv_cornerRadius_TR = 2130969686;
        public static final int rv_gradientOrientation = 2130969687;
        public static final int rv_isRadiusHalfHeight = 2130969688;
        public static final int rv_isRippleEnable = 2130969689;
        public static final int rv_isWidthHeightEqual = 2130969690;
        public static final int rv_offsetX = 2130969691;
        public static final int rv_strokeColor = 2130969692;
        public static final int rv_strokePressColor = 2130969693;
        public static final int rv_strokeWidth = 2130969694;
        public static final int rv_textPressColor = 2130969695;
        public static final int rv_text_Color0 = 2130969696;
        public static final int rv_text_Color1 = 2130969697;
        public static final int rv_text_gradientOrientation = 2130969698;
        public static final int solid = 2130969742;
        public static final int startBackgroud = 2130969819;
        public static final int startSrc = 2130969825;
        public static final int state_drawable = 2130969831;
        public static final int state_drawable_height = 2130969832;
        public static final int state_drawable_mode = 2130969833;
        public static final int state_drawable_padding_left = 2130969834;
        public static final int state_drawable_padding_top = 2130969835;
        public static final int state_drawable_width = 2130969836;
        public static final int stroke_color = 2130969844;
        public static final int stroke_width = 2130969845;
        public static final int text_fill_color = 2130969958;
        public static final int text_stroke = 2130969959;
        public static final int text_stroke_color = 2130969960;
        public static final int text_stroke_width = 2130969961;
        public static final int tl_bar_color = 2130970001;
        public static final int tl_bar_stroke_color = 2130970002;
        public static final int tl_bar_stroke_width = 2130970003;
        public static final int tl_divider_color = 2130970004;
        public static final int tl_divider_padding = 2130970005;
        public static final int tl_divider_width = 2130970006;
        public static final int tl_iconGravity = 2130970007;
        public static final int tl_iconHeight = 2130970008;
        public static final int tl_iconMargin = 2130970009;
        public static final int tl_iconVisible = 2130970010;
        public static final int tl_iconWidth = 2130970011;
        public static final int tl_indicator_anim_duration = 2130970012;
        public static final int tl_indicator_anim_enable = 2130970013;
        public static final int tl_indicator_bounce_enable = 2130970014;
        public static final int tl_indicator_color = 2130970015;
        public static final int tl_indicator_corner_radius = 2130970016;
        public static final int tl_indicator_gravity = 2130970017;
        public static final int tl_indicator_height = 2130970018;
        public static final int tl_indicator_margin_bottom = 2130970019;
        public static final int tl_indicator_margin_left = 2130970020;
        public static final int tl_indicator_margin_right = 2130970021;
        public static final int tl_indicator_margin_top = 2130970022;
        public static final int tl_indicator_style = 2130970023;
        public static final int tl_indicator_width = 2130970024;
        public static final int tl_indicator_width_equal_title = 2130970025;
        public static final int tl_tab_padding = 2130970026;
        public static final int tl_tab_space_equal = 2130970027;
        public static final int tl_tab_width = 2130970028;
        public static final int tl_textAllCaps = 2130970029;
        public static final int tl_textBold = 2130970030;
        public static final int tl_textSelectColor = 2130970031;
        public static final int tl_textUnselectColor = 2130970032;
        public static final int tl_textsize = 2130970033;
        public static final int tl_underline_color = 2130970034;
        public static final int tl_underline_gravity = 2130970035;
        public static final int tl_underline_height = 2130970036;

        private attr() {
        }
    }

    public static final class color {
        public static final int app_gray_f5 = 2131099734;
        public static final int app_gray_f9f9 = 2131099735;
        public static final int app_gray_transparent = 2131099736;
        public static final int app_load_translucent = 2131099737;
        public static final int black = 2131099749;
        public static final int black60 = 2131099750;
        public static final int color_0800 = 2131099770;
        public static final int color_1902 = 2131099771;
        public static final int color_2800 = 2131099772;
        public static final int color_2c2c = 2131099773;
        public static final int color_333 = 2131099774;
        public static final int color_4d4d = 2131099775;
        public static final int color_666 = 2131099776;
        public static final int color_79e1 = 2131099777;
        public static final int color_8fff = 2131099778;
        public static final int color_999 = 2131099779;
        public static final int color_9cff = 2131099780;
        public static final int color_A8000000 = 2131099781;
        public static final int color_be58 = 2131099782;
        public static final int color_d23e = 2131099783;
        public static final int purple_200 = 2131100611;
        public static final int purple_500 = 2131100612;
        public static final int purple_700 = 2131100613;
        public static final int teal_200 = 2131100628;
        public static final int teal_700 = 2131100629;
        public static final int transparent = 2131100636;
        public static final int white = 2131100716;

        private color() {
        }
    }

    public static final class drawable {
        public static final int answer_video_progress_bg = 2131230810;
        public static final int app_gradient_bg_blue_radius = 2131230961;
        public static final int app_gradient_bg_orange_radius = 2131230962;
        public static final int app_gradient_bg_red_radius = 2131230963;
        public static final int app_gradient_bg_red_radius_30dp = 2131230964;
        public static final int golden_checked_btn_bg = 2131231033;
        public static final int golden_draw_progress = 2131231034;
        public static final int golden_unchecked_btn_bg = 2131231035;
        public static final int ic_launcher_background = 2131231185;
        public static final int ic_launcher_foreground = 2131231186;
        public static final int setting_dashed_line = 2131231753;
        public static final int shape_circle_black_bg = 2131231754;
        public static final int shape_circle_stroke_blue_bg = 2131231755;
        public static final int shape_green_30dp_bg = 2131231757;
        public static final int shape_orange_30dp_bg = 2131231758;
        public static final int shape_trans_black_24dp_bg = 2131231759;

        private drawable() {
        }
    }

    public static final class id {
        public static final int BLOCK = 2131296257;
        public static final int BOTH = 2131296258;
        public static final int BOTTOM = 2131296259;
        public static final int FillInner = 2131296266;
        public static final int FillInnerArc = 2131296267;
        public static final int LEFT = 2131296270;
        public static final int NONE = 2131296273;
        public static final int NORMAL = 2131296274;
        public static final int Normal = 2131296276;
        public static final int RIGHT = 2131296278;
        public static final int SELECT = 2131296279;
        public static final int TOP = 2131296286;
        public static final int TRIANGLE = 2131296289;
        public static final int back = 2131296673;
        public static final int blockView = 2131296689;
        public static final int bottom = 2131296692;
        public static final int btnLeave = 2131296707;
        public static final int btnUnlock = 2131296708;
        public static final int but_task_video = 2131296716;
        public static final int but_task_video_iv = 2131296717;
        public static final int but_task_video_title = 2131296718;
        public static final int center = 2131296729;
        public static final int channel = 2131296737;
        public static final int circleProgress = 2131296747;
        public static final int cl7day = 2131296749;
        public static final int clBox = 2131296750;
        public static final int clDailyTask = 2131296751;
        public static final int clGet = 2131296752;
        public static final int clGold = 2131296753;
        public static final int clLyout = 2131296754;
        public static final int clMain = 2131296755;
        public static final int clPag = 2131296756;
        public static final int clTop = 2131296757;
        public static final int clWallet = 2131296758;
        public static final int containerView = 2131296782;
        public static final int feed_container = 2131296858;
        public static final int fill = 2131296870;
        public static final int flContainer = 2131296877;
        public static final int flVideo = 2131296878;
        public static final int goldLayout = 2131296896;
        public static final int goldenBg = 2131296897;
        public static final int groupHistory = 2131296901;
        public static final int header = 2131296907;
        public static final int imageView2 = 2131297074;
        public static final int invisible = 2131297103;
        public static final int item = 2131297106;
        public static final int ivBoxBg = 2131297112;
        public static final int ivBoxIcon = 2131297113;
        public static final int ivClose = 2131297114;
        public static final int ivCover = 2131297115;
        public static final int ivGet = 2131297116;
        public static final int ivGold = 2131297117;
        public static final int ivImgTag = 2131297118;
        public static final int ivSetting = 2131297119;
        public static final int ivTips = 2131297120;
        public static final int ivWithdrawHistory = 2131297121;
        public static final int left = 2131297812;
        public static final int leftBottom = 2131297813;
        public static final int leftTop = 2131297815;
        public static final int linCircleReward = 2131297818;
        public static final int llGoldLayout = 2131297834;
        public static final int llHongbaoLayout = 2131297835;
        public static final int log_out = 2131297848;
        public static final int mTabLayout = 2131297849;
        public static final int mainViewPager = 2131297850;
        public static final int pagReward = 2131298348;
        public static final int pbProgress = 2131298358;
        public static final int progressGold = 2131298383;
        public static final int refreshLayout = 2131298439;
        public static final int right = 2131298458;
        public static final int rightBottom = 2131298459;
        public static final int rightTop = 2131298461;
        public static final int rv7dayTask = 2131298474;
        public static final int rvEpisodes = 2131298475;
        public static final int rvGold = 2131298476;
        public static final int rvHistory = 2131298477;
        public static final int rvRecommend = 2131298478;
        public static final int rvTask = 2131298479;
        public static final int setting = 2131298508;
        public static final int setting_DIY = 2131298509;
        public static final int setting_about_us = 2131298510;
        public static final int setting_back = 2131298511;
        public static final int setting_contract = 2131298512;
        public static final int setting_delete_user = 2131298513;
        public static final int setting_img = 2131298514;
        public static final int setting_privacy = 2131298515;
        public static final int setting_title = 2131298516;
        public static final int setting_userid = 2131298517;
        public static final int setting_username = 2131298518;
        public static final int tabEpisodes = 2131298612;
        public static final int titleContent = 2131298655;
        public static final int top = 2131298660;
        public static final int tvAccount = 2131299209;
        public static final int tvAccountInfo = 2131299210;
        public static final int tvAccountStatus = 2131299211;
        public static final int tvAccountType = 2131299212;
        public static final int tvCash = 2131299213;
        public static final int tvDay = 2131299214;
        public static final int tvGet = 2131299215;
        public static final int tvGetBox = 2131299216;
        public static final int tvGetGold = 2131299217;
        public static final int tvGetWallet = 2131299218;
        public static final int tvGold = 2131299219;
        public static final int tvGoldCondition = 2131299220;
        public static final int tvGoldNum = 2131299221;
        public static final int tvGoldProgress = 2131299222;
        public static final int tvGoldTitle = 2131299223;
        public static final int tvHistory = 2131299224;
        public static final int tvHongbao = 2131299225;
        public static final int tvMoneyNum = 2131299226;
        public static final int tvMoneyUnit = 2131299227;
        public static final int tvNeedGoldTaps = 2131299228;
        public static final int tvNewTitle = 2131299229;
        public static final int tvPlay = 2131299230;
        public static final int tvProgress = 2131299231;
        public static final int tvRecommend = 2131299232;
        public static final int tvShortPlayDescribe = 2131299234;
        public static final int tvShortPlayName = 2131299235;
        public static final int tvShortPlayNum = 2131299236;
        public static final int tvShortPlayTotal = 2131299237;
        public static final int tvShortPlayWhichEpisode = 2131299238;
        public static final int tvSignInContent = 2131299239;
        public static final int tvTallest = 2131299240;
        public static final int tvTitle = 2131299241;
        public static final int tvWithdrawTitle = 2131299242;
        public static final int tvWithdrawal = 2131299243;
        public static final int tvWithdrawalDesc = 2131299244;
        public static final int tvWithdrawalDescTitle = 2131299245;
        public static final int tvWithdrawalNow = 2131299246;
        public static final int tvWithdrawalTitle = 2131299247;
        public static final int tvWx = 2131299248;
        public static final int url = 2131299289;
        public static final int viewLock = 2131299297;
        public static final int visible = 2131299307;
        public static final int vpEpisodes = 2131299309;
        public static final int webview = 2131299313;
        public static final int withdrawMoney = 2131299321;
        public static final int withdrawMoneyUnit = 2131299322;
        public static final int withdrawTag = 2131299323;
        public static final int withdrawTagDesc = 2131299324;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492912;
        public static final int activity_short_play_detail = 2131492913;
        public static final int activity_web = 2131492915;
        public static final int fragment_make_money = 2131493021;
        public static final int fragment_short_play = 2131493022;
        public static final int fragment_short_video = 2131493023;
        public static final int fragment_withdrawal = 2131493024;
        public static final int login_activity_splash = 2131493294;
        public static final int login_activity_user_agreement = 2131493295;
        public static final int login_window_box_info = 2131493296;
        public static final int login_window_get_box_reward = 2131493297;
        public static final int login_window_new_user = 2131493298;
        public static final int login_window_new_user_withdrawal = 2131493299;
        public static final int short_play_fragment_episodes = 2131493529;
        public static final int short_play_item_episodes = 2131493530;
        public static final int short_play_item_history = 2131493531;
        public static final int short_play_item_recommend = 2131493532;
        public static final int short_play_window_episodes = 2131493533;
        public static final int short_video_window_get_reward = 2131493534;
        public static final int short_video_window_show_gold = 2131493535;
        public static final int task_item_daily_task = 2131493544;
        public static final int task_item_task_list = 2131493545;
        public static final int withdraw_activity_withdraw_setting = 2131493735;
        public static final int withdrawal_item_gold_list = 2131493736;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int app_back_btn = 2131623936;
        public static final int app_logo = 2131623937;
        public static final int app_placeholder = 2131623938;
        public static final int get_redpack_icon = 2131623939;
        public static final int go_ahead = 2131623940;
        public static final int hb_icon = 2131623941;
        public static final int ic_launcher = 2131623942;
        public static final int ic_launcher_round = 2131623943;
        public static final int ic_tag_select = 2131623944;
        public static final int ic_tag_unselect = 2131623945;
        public static final int icon_four = 2131623946;
        public static final int icon_four_select = 2131623947;
        public static final int icon_one = 2131623948;
        public static final int icon_one_select = 2131623949;
        public static final int icon_three = 2131623950;
        public static final int icon_three_select = 2131623951;
        public static final int icon_two = 2131623952;
        public static final int icon_two_select = 2131623953;
        public static final int login_box_bg = 2131623976;
        public static final int login_box_icon = 2131623977;
        public static final int login_new_user_bg = 2131623978;
        public static final int login_new_user_btn = 2131623979;
        public static final int login_new_user_title = 2131623980;
        public static final int setting_btn = 2131623981;
        public static final int short_play_gold_bg = 2131623982;
        public static final int short_video_window_circle_reward_bg = 2131623983;
        public static final int short_video_window_gold_icon = 2131623984;
        public static final int short_video_window_reward_icon = 2131623985;
        public static final int task_get_icon = 2131623986;
        public static final int task_gold_icon = 2131623987;
        public static final int task_top_bg = 2131623988;
        public static final int task_video_gold = 2131623989;
        public static final int window_close = 2131623990;
        public static final int window_get_all_btn = 2131623991;
        public static final int window_get_icon = 2131623992;
        public static final int window_highest_icon = 2131623993;
        public static final int window_new_user_bg = 2131623994;
        public static final int withdraw_btn = 2131623995;
        public static final int withdraw_history_btn = 2131623996;
        public static final int withdraw_setting_btn = 2131623997;
        public static final int withdraw_top_bg = 2131623998;
        public static final int withdrawal_small_gold_icon = 2131623999;
        public static final int wx_icon = 2131624000;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820633;
        public static final int hello_blank_fragment = 2131820694;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_ShortPlay = 2131886741;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017157;
        public static final int data_extraction_rules = 2132017159;
        public static final int file_paths = 2132017160;

        private xml() {
        }
    }

    public static final class styleable {
        public static final int CircleImageView_civ_border_color = 0;
        public static final int CircleImageView_civ_border_overlay = 1;
        public static final int CircleImageView_civ_border_width = 2;
        public static final int CircleImageView_civ_circle_background_color = 3;
        public static final int CircleImageView_civ_fill_color = 4;
        public static final int CircleProgressView_cpv_innerBackgroundColor = 0;
        public static final int CircleProgressView_cpv_innerPadding = 1;
        public static final int CircleProgressView_cpv_innerProgressColor = 2;
        public static final int CircleProgressView_cpv_outerColor = 3;
        public static final int CircleProgressView_cpv_outerSize = 4;
        public static final int CircleProgressView_cpv_progressNormalColor = 5;
        public static final int CircleProgressView_cpv_progressNormalSize = 6;
        public static final int CircleProgressView_cpv_progressReachColor = 7;
        public static final int CircleProgressView_cpv_progressReachSize = 8;
        public static final int CircleProgressView_cpv_progressStartArc = 9;
        public static final int CircleProgressView_cpv_progressStyle = 10;
        public static final int CircleProgressView_cpv_progressTextColor = 11;
        public static final int CircleProgressView_cpv_progressTextOffset = 12;
        public static final int CircleProgressView_cpv_progressTextPrefix = 13;
        public static final int CircleProgressView_cpv_progressTextSize = 14;
        public static final int CircleProgressView_cpv_progressTextSkewX = 15;
        public static final int CircleProgressView_cpv_progressTextSuffix = 16;
        public static final int CircleProgressView_cpv_progressTextVisible = 17;
        public static final int CircleProgressView_cpv_radius = 18;
        public static final int CircleProgressView_cpv_reachCapRound = 19;
        public static final int CommonTabLayout_tl_divider_color = 0;
        public static final int CommonTabLayout_tl_divider_padding = 1;
        public static final int CommonTabLayout_tl_divider_width = 2;
        public static final int CommonTabLayout_tl_iconGravity = 3;
        public static final int CommonTabLayout_tl_iconHeight = 4;
        public static final int CommonTabLayout_tl_iconMargin = 5;
        public static final int CommonTabLayout_tl_iconVisible = 6;
        public static final int CommonTabLayout_tl_iconWidth = 7;
        public static final int CommonTabLayout_tl_indicator_anim_duration = 8;
        public static final int CommonTabLayout_tl_indicator_anim_enable = 9;
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 10;
        public static final int CommonTabLayout_tl_indicator_color = 11;
        public static final int CommonTabLayout_tl_indicator_corner_radius = 12;
        public static final int CommonTabLayout_tl_indicator_gravity = 13;
        public static final int CommonTabLayout_tl_indicator_height = 14;
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 15;
        public static final int CommonTabLayout_tl_indicator_margin_left = 16;
        public static final int CommonTabLayout_tl_indicator_margin_right = 17;
        public static final int CommonTabLayout_tl_indicator_margin_top = 18;
        public static final int CommonTabLayout_tl_indicator_style = 19;
        public static final int CommonTabLayout_tl_indicator_width = 20;
        public static final int CommonTabLayout_tl_tab_padding = 21;
        public static final int CommonTabLayout_tl_tab_space_equal = 22;
        public static final int CommonTabLayout_tl_tab_width = 23;
        public static final int CommonTabLayout_tl_textAllCaps = 24;
        public static final int CommonTabLayout_tl_textBold = 25;
        public static final int CommonTabLayout_tl_textSelectColor = 26;
        public static final int CommonTabLayout_tl_textUnselectColor = 27;
        public static final int CommonTabLayout_tl_textsize = 28;
        public static final int CommonTabLayout_tl_underline_color = 29;
        public static final int CommonTabLayout_tl_underline_gravity = 30;
        public static final int CommonTabLayout_tl_underline_height = 31;
        public static final int LoadFrameLayout_emptyView = 0;
        public static final int LoadFrameLayout_errorView = 1;
        public static final int LoadFrameLayout_loadingView = 2;
        public static final int LuckyDrawView_prizeBackgroud = 0;
        public static final int LuckyDrawView_startBackgroud = 1;
        public static final int LuckyDrawView_startSrc = 2;
        public static final int MsgView_mv_backgroundColor = 0;
        public static final int MsgView_mv_cornerRadius = 1;
        public static final int MsgView_mv_isRadiusHalfHeight = 2;
        public static final int MsgView_mv_isWidthHeightEqual = 3;
        public static final int MsgView_mv_strokeColor = 4;
        public static final int MsgView_mv_strokeWidth = 5;
        public static final int NumberProgressBar_progress_current = 0;
        public static final int NumberProgressBar_progress_max = 1;
        public static final int NumberProgressBar_progress_reached_bar_height = 2;
        public static final int NumberProgressBar_progress_reached_color = 3;
        public static final int NumberProgressBar_progress_text_color = 4;
        public static final int NumberProgressBar_progress_text_offset = 5;
        public static final int NumberProgressBar_progress_text_size = 6;
        public static final int NumberProgressBar_progress_text_visibility = 7;
        public static final int NumberProgressBar_progress_unreached_bar_height = 8;
        public static final int NumberProgressBar_progress_unreached_color = 9;
        public static final int RoundTextView_rv_backgroundColor = 0;
        public static final int RoundTextView_rv_backgroundPressColor = 1;
        public static final int RoundTextView_rv_background_Color1 = 2;
        public static final int RoundTextView_rv_background_Color2 = 3;
        public static final int RoundTextView_rv_background_Color3 = 4;
        public static final int RoundTextView_rv_background_Color4 = 5;
        public static final int RoundTextView_rv_background_endColor = 6;
        public static final int RoundTextView_rv_background_startColor = 7;
        public static final int RoundTextView_rv_cornerRadius = 8;
        public static final int RoundTextView_rv_cornerRadius_BL = 9;
        public static final int RoundTextView_rv_cornerRadius_BR = 10;
        public static final int RoundTextView_rv_cornerRadius_TL = 11;
        public static final int RoundTextView_rv_cornerRadius_TR = 12;
        public static final int RoundTextView_rv_gradientOrientation = 13;
        public static final int RoundTextView_rv_isRadiusHalfHeight = 14;
        public static final int RoundTextView_rv_isRippleEnable = 15;
        public static final int RoundTextView_rv_isWidthHeightEqual = 16;
        public static final int RoundTextView_rv_offsetX = 17;
        public static final int RoundTextView_rv_strokeColor = 18;
        public static final int RoundTextView_rv_strokePressColor = 19;
        public static final int RoundTextView_rv_strokeWidth = 20;
        public static final int RoundTextView_rv_textPressColor = 21;
        public static final int RoundTextView_rv_text_Color0 = 22;
        public static final int RoundTextView_rv_text_Color1 = 23;
        public static final int RoundTextView_rv_text_gradientOrientation = 24;
        public static final int SegmentTabLayout_tl_bar_color = 0;
        public static final int SegmentTabLayout_tl_bar_stroke_color = 1;
        public static final int SegmentTabLayout_tl_bar_stroke_width = 2;
        public static final int SegmentTabLayout_tl_divider_color = 3;
        public static final int SegmentTabLayout_tl_divider_padding = 4;
        public static final int SegmentTabLayout_tl_divider_width = 5;
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 6;
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 7;
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 8;
        public static final int SegmentTabLayout_tl_indicator_color = 9;
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 10;
        public static final int SegmentTabLayout_tl_indicator_height = 11;
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 12;
        public static final int SegmentTabLayout_tl_indicator_margin_left = 13;
        public static final int SegmentTabLayout_tl_indicator_margin_right = 14;
        public static final int SegmentTabLayout_tl_indicator_margin_top = 15;
        public static final int SegmentTabLayout_tl_tab_padding = 16;
        public static final int SegmentTabLayout_tl_tab_space_equal = 17;
        public static final int SegmentTabLayout_tl_tab_width = 18;
        public static final int SegmentTabLayout_tl_textAllCaps = 19;
        public static final int SegmentTabLayout_tl_textBold = 20;
        public static final int SegmentTabLayout_tl_textSelectColor = 21;
        public static final int SegmentTabLayout_tl_textUnselectColor = 22;
        public static final int SegmentTabLayout_tl_textsize = 23;
        public static final int SlidingTabLayout_tl_divider_color = 0;
        public static final int SlidingTabLayout_tl_divider_padding = 1;
        public static final int SlidingTabLayout_tl_divider_width = 2;
        public static final int SlidingTabLayout_tl_indicator_color = 3;
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 4;
        public static final int SlidingTabLayout_tl_indicator_gravity = 5;
        public static final int SlidingTabLayout_tl_indicator_height = 6;
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 7;
        public static final int SlidingTabLayout_tl_indicator_margin_left = 8;
        public static final int SlidingTabLayout_tl_indicator_margin_right = 9;
        public static final int SlidingTabLayout_tl_indicator_margin_top = 10;
        public static final int SlidingTabLayout_tl_indicator_style = 11;
        public static final int SlidingTabLayout_tl_indicator_width = 12;
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 13;
        public static final int SlidingTabLayout_tl_tab_padding = 14;
        public static final int SlidingTabLayout_tl_tab_space_equal = 15;
        public static final int SlidingTabLayout_tl_tab_width = 16;
        public static final int SlidingTabLayout_tl_textAllCaps = 17;
        public static final int SlidingTabLayout_tl_textBold = 18;
        public static final int SlidingTabLayout_tl_textSelectColor = 19;
        public static final int SlidingTabLayout_tl_textUnselectColor = 20;
        public static final int SlidingTabLayout_tl_textsize = 21;
        public static final int SlidingTabLayout_tl_underline_color = 22;
        public static final int SlidingTabLayout_tl_underline_gravity = 23;
        public static final int SlidingTabLayout_tl_underline_height = 24;
        public static final int SuperTextView_autoAdjust = 0;
        public static final int SuperTextView_corner = 1;
        public static final int SuperTextView_isShowState = 2;
        public static final int SuperTextView_left_bottom_corner = 3;
        public static final int SuperTextView_left_top_corner = 4;
        public static final int SuperTextView_right_bottom_corner = 5;
        public static final int SuperTextView_right_top_corner = 6;
        public static final int SuperTextView_solid = 7;
        public static final int SuperTextView_state_drawable = 8;
        public static final int SuperTextView_state_drawable_height = 9;
        public static final int SuperTextView_state_drawable_mode = 10;
        public static final int SuperTextView_state_drawable_padding_left = 11;
        public static final int SuperTextView_state_drawable_padding_top = 12;
        public static final int SuperTextView_state_drawable_width = 13;
        public static final int SuperTextView_stroke_color = 14;
        public static final int SuperTextView_stroke_width = 15;
        public static final int SuperTextView_text_fill_color = 16;
        public static final int SuperTextView_text_stroke = 17;
        public static final int SuperTextView_text_stroke_color = 18;
        public static final int SuperTextView_text_stroke_width = 19;
        public static final int TextImageView_drawableBottomHeight = 0;
        public static final int TextImageView_drawableBottomWidth = 1;
        public static final int TextImageView_drawableLeftHeight = 2;
        public static final int TextImageView_drawableLeftWidth = 3;
        public static final int TextImageView_drawableRightHeight = 4;
        public static final int TextImageView_drawableRightWidth = 5;
        public static final int TextImageView_drawableTopHeight = 6;
        public static final int TextImageView_drawableTopWidth = 7;
        public static final int Themes_numberProgressBarStyle = 0;
        public static final int[] CircleImageView = {R.attr.civ_border_color, R.attr.civ_border_overlay, R.attr.civ_border_width, R.attr.civ_circle_background_color, R.attr.civ_fill_color};
        public static final int[] CircleProgressView = {R.attr.cpv_innerBackgroundColor, R.attr.cpv_innerPadding, R.attr.cpv_innerProgressColor, R.attr.cpv_outerColor, R.attr.cpv_outerSize, R.attr.cpv_progressNormalColor, R.attr.cpv_progressNormalSize, R.attr.cpv_progressReachColor, R.attr.cpv_progressReachSize, R.attr.cpv_progressStartArc, R.attr.cpv_progressStyle, R.attr.cpv_progressTextColor, R.attr.cpv_progressTextOffset, R.attr.cpv_progressTextPrefix, R.attr.cpv_progressTextSize, R.attr.cpv_progressTextSkewX, R.attr.cpv_progressTextSuffix, R.attr.cpv_progressTextVisible, R.attr.cpv_radius, R.attr.cpv_reachCapRound};
        public static final int[] CommonTabLayout = {R.attr.tl_divider_color, R.attr.tl_divider_padding, R.attr.tl_divider_width, R.attr.tl_iconGravity, R.attr.tl_iconHeight, R.attr.tl_iconMargin, R.attr.tl_iconVisible, R.attr.tl_iconWidth, R.attr.tl_indicator_anim_duration, R.attr.tl_indicator_anim_enable, R.attr.tl_indicator_bounce_enable, R.attr.tl_indicator_color, R.attr.tl_indicator_corner_radius, R.attr.tl_indicator_gravity, R.attr.tl_indicator_height, R.attr.tl_indicator_margin_bottom, R.attr.tl_indicator_margin_left, R.attr.tl_indicator_margin_right, R.attr.tl_indicator_margin_top, R.attr.tl_indicator_style, R.attr.tl_indicator_width, R.attr.tl_tab_padding, R.attr.tl_tab_space_equal, R.attr.tl_tab_width, R.attr.tl_textAllCaps, R.attr.tl_textBold, R.attr.tl_textSelectColor, R.attr.tl_textUnselectColor, R.attr.tl_textsize, R.attr.tl_underline_color, R.attr.tl_underline_gravity, R.attr.tl_underline_height};
        public static final int[] LoadFrameLayout = {R.attr.emptyView, R.attr.errorView, R.attr.loadingView};
        public static final int[] LuckyDrawView = {R.attr.prizeBackgroud, R.attr.startBackgroud, R.attr.startSrc};
        public static final int[] MsgView = {R.attr.mv_backgroundColor, R.attr.mv_cornerRadius, R.attr.mv_isRadiusHalfHeight, R.attr.mv_isWidthHeightEqual, R.attr.mv_strokeColor, R.attr.mv_strokeWidth};
        public static final int[] NumberProgressBar = {R.attr.progress_current, R.attr.progress_max, R.attr.progress_reached_bar_height, R.attr.progress_reached_color, R.attr.progress_text_color, R.attr.progress_text_offset, R.attr.progress_text_size, R.attr.progress_text_visibility, R.attr.progress_unreached_bar_height, R.attr.progress_unreached_color};
        public static final int[] RoundTextView = {R.attr.rv_backgroundColor, R.attr.rv_backgroundPressColor, R.attr.rv_background_Color1, R.attr.rv_background_Color2, R.attr.rv_background_Color3, R.attr.rv_background_Color4, R.attr.rv_background_endColor, R.attr.rv_background_startColor, R.attr.rv_cornerRadius, R.attr.rv_cornerRadius_BL, R.attr.rv_cornerRadius_BR, R.attr.rv_cornerRadius_TL, R.attr.rv_cornerRadius_TR, R.attr.rv_gradientOrientation, R.attr.rv_isRadiusHalfHeight, R.attr.rv_isRippleEnable, R.attr.rv_isWidthHeightEqual, R.attr.rv_offsetX, R.attr.rv_strokeColor, R.attr.rv_strokePressColor, R.attr.rv_strokeWidth, R.attr.rv_textPressColor, R.attr.rv_text_Color0, R.attr.rv_text_Color1, R.attr.rv_text_gradientOrientation};
        public static final int[] SegmentTabLayout = {R.attr.tl_bar_color, R.attr.tl_bar_stroke_color, R.attr.tl_bar_stroke_width, R.attr.tl_divider_color, R.attr.tl_divider_padding, R.attr.tl_divider_width, R.attr.tl_indicator_anim_duration, R.attr.tl_indicator_anim_enable, R.attr.tl_indicator_bounce_enable, R.attr.tl_indicator_color, R.attr.tl_indicator_corner_radius, R.attr.tl_indicator_height, R.attr.tl_indicator_margin_bottom, R.attr.tl_indicator_margin_left, R.attr.tl_indicator_margin_right, R.attr.tl_indicator_margin_top, R.attr.tl_tab_padding, R.attr.tl_tab_space_equal, R.attr.tl_tab_width, R.attr.tl_textAllCaps, R.attr.tl_textBold, R.attr.tl_textSelectColor, R.attr.tl_textUnselectColor, R.attr.tl_textsize};
        public static final int[] SlidingTabLayout = {R.attr.tl_divider_color, R.attr.tl_divider_padding, R.attr.tl_divider_width, R.attr.tl_indicator_color, R.attr.tl_indicator_corner_radius, R.attr.tl_indicator_gravity, R.attr.tl_indicator_height, R.attr.tl_indicator_margin_bottom, R.attr.tl_indicator_margin_left, R.attr.tl_indicator_margin_right, R.attr.tl_indicator_margin_top, R.attr.tl_indicator_style, R.attr.tl_indicator_width, R.attr.tl_indicator_width_equal_title, R.attr.tl_tab_padding, R.attr.tl_tab_space_equal, R.attr.tl_tab_width, R.attr.tl_textAllCaps, R.attr.tl_textBold, R.attr.tl_textSelectColor, R.attr.tl_textUnselectColor, R.attr.tl_textsize, R.attr.tl_underline_color, R.attr.tl_underline_gravity, R.attr.tl_underline_height};
        public static final int[] SuperTextView = {R.attr.autoAdjust, R.attr.corner, R.attr.isShowState, R.attr.left_bottom_corner, R.attr.left_top_corner, R.attr.right_bottom_corner, R.attr.right_top_corner, R.attr.solid, R.attr.state_drawable, R.attr.state_drawable_height, R.attr.state_drawable_mode, R.attr.state_drawable_padding_left, R.attr.state_drawable_padding_top, R.attr.state_drawable_width, R.attr.stroke_color, R.attr.stroke_width, R.attr.text_fill_color, R.attr.text_stroke, R.attr.text_stroke_color, R.attr.text_stroke_width};
        public static final int[] TextImageView = {R.attr.drawableBottomHeight, R.attr.drawableBottomWidth, R.attr.drawableLeftHeight, R.attr.drawableLeftWidth, R.attr.drawableRightHeight, R.attr.drawableRightWidth, R.attr.drawableTopHeight, R.attr.drawableTopWidth};
        public static final int[] Themes = {R.attr.numberProgressBarStyle};

        private styleable() {
        }
    }
}
