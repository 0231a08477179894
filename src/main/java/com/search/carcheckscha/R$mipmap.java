package com.search.carcheckscha;

/**
 * Holds the app's mipmap image resource IDs as int constants. Each value packs a package byte, a
 * type byte and a 16-bit entry index. For example, 2131558400 is 0x7F0D0000: package 0x7F, type
 * 0x0D, entry 0. Every constant here shares the 0x7F0D high half, which marks it as a mipmap ID
 * rather than a string, style or xml ID.
 */
public final class R$mipmap {
	/**
	 * Entries are numbered from 0 with no gaps, in the order of their names, so an ID depends on
	 * how many names sort before it. Adding or removing an image shifts the ID of every entry
	 * after it. Keep the resource name, not this number, wherever a reference has to outlast a
	 * rebuild.
	 */
	public static final int accident_ad = 2131558400;
	public static final int arr_down_gray = 2131558401;
	public static final int arr_gray_right = 2131558402;
	public static final int arr_gray_right2 = 2131558403;
	public static final int arr_left_black = 2131558404;
	public static final int arr_left_white = 2131558405;
	public static final int arr_round_right = 2131558406;
	public static final int arr_small_black = 2131558407;
	public static final int banner_top_break_rule_result = 2131558408;
	public static final int bg_camera_vin = 2131558409;
	public static final int bg_half_range = 2131558410;
	public static final int bg_lijian_coupon = 2131558411;
	public static final int bg_shadow_carinfo_top = 2131558412;
	public static final int bg_top_of_my = 2131558413;
	public static final int bg_white_shadow = 2131558414;
	public static final int big_white_x = 2131558415;
	public static final int blue_qr = 2131558416;
	public static final int blur_vinend = 2131558417;
	public static final int button_shadow_bg = 2131558418;
	public static final int buy_result_tips = 2131558419;
	public static final int camera_icon_small = 2131558420;
	public static final int car_default_icon = 2131558421;
	public static final int car_driving_lens = 2131558422;
	public static final int car_factor_version = 2131558423;
	public static final int car_front = 2131558424;
	public static final int car_fushi = 2131558425;
	public static final int car_plate_blue = 2131558426;
	public static final int car_plate_green = 2131558427;
	public static final int car_side = 2131558428;
	public static final int car_white_lit_gray = 2131558429;
	public static final int check_break_rule_banner = 2131558430;
	public static final int check_car_price_banner = 2131558431;
	public static final int china_car_assision = 2131558432;
	public static final int close_gray_x = 2131558433;
	public static final int cn_autocar_association = 2131558434;
	public static final int color_multi = 2131558435;
	public static final int color_multi_other = 2131558436;
	public static final int color_not_sure = 2131558437;
	public static final int color_white = 2131558438;
	public static final int driving_license_sample = 2131558439;
	public static final int empty_icon_list = 2131558440;
	public static final int ft_tanjiezhe = 2131558441;
	public static final int green_gou = 2131558442;
	public static final int green_ok = 2131558443;
	public static final int header_default_hans = 2131558444;
	public static final int hist_car_ad1 = 2131558445;
	public static final int hist_car_ad2 = 2131558446;
	public static final int hist_car_ad3 = 2131558447;
	public static final int history_top_banner_bg = 2131558448;
	public static final int history_top_banner_bg_home = 2131558449;
	public static final int history_top_banner_bg_home1 = 2131558450;
	public static final int history_top_banner_bg_home2 = 2131558451;
	public static final int history_top_banner_bg_home3 = 2131558452;
	public static final int history_top_banner_bg_home4 = 2131558453;
	public static final int history_top_banner_bg_home5 = 2131558454;
	public static final int history_top_banner_bg_home6 = 2131558455;
	public static final int home_banner_top = 2131558456;
	public static final int home_banner_top_main = 2131558457;
	public static final int home_coupon_bg = 2131558458;
	public static final int home_fuc_1 = 2131558459;
	public static final int home_fuc_2 = 2131558460;
	public static final int home_qt_gj1 = 2131558461;
	public static final int home_qt_gj2 = 2131558462;
	public static final int home_qt_gj3 = 2131558463;
	public static final int home_qt_gj4 = 2131558464;
	public static final int ic_launcher = 2131558465;
	public static final int ic_launcher3 = 2131558466;
	public static final int ic_launcher_round = 2131558467;
	public static final int ic_launcher_round3 = 2131558468;
	public static final int ic_service_phone = 2131558469;
	public static final int ic_service_qq = 2131558470;
	public static final int icon_accident = 2131558471;
	public static final int icon_ali_pay = 2131558472;
	public static final int icon_black_arr_left = 2131558473;
	public static final int icon_btm_black_triangle = 2131558474;
	public static final int icon_bx_1 = 2131558475;
	/**
	 * Names compare character by character, not as numbers. So icon_bx_10 to icon_bx_12 sit
	 * between icon_bx_1 and icon_bx_2, and icon_bx_2 is entry 79 (2131558479), not entry 76.
	 */
	public static final int icon_bx_10 = 2131558476;
	public static final int icon_bx_11 = 2131558477;
	public static final int icon_bx_12 = 2131558478;
	public static final int icon_bx_2 = 2131558479;
	public static final int icon_bx_3 = 2131558480;
	public static final int icon_bx_4 = 2131558481;
	public static final int icon_bx_5 = 2131558482;
	public static final int icon_bx_6 = 2131558483;
	public static final int icon_bx_7 = 2131558484;
	public static final int icon_bx_8 = 2131558485;
	public static final int icon_bx_9 = 2131558486;
	public static final int icon_by = 2131558487;
	public static final int icon_cada_rc = 2131558488;
	public static final int icon_camera_flash = 2131558489;
	public static final int icon_camera_img = 2131558490;
	public static final int icon_camera_light = 2131558491;
	public static final int icon_camera_photos = 2131558492;
	public static final int icon_camera_take = 2131558493;
	public static final int icon_camera_take_blue = 2131558494;
	public static final int icon_camera_text = 2131558495;
	public static final int icon_car_accident = 2131558496;
	public static final int icon_car_fail1 = 2131558497;
	public static final int icon_car_fail2 = 2131558498;
	public static final int icon_car_fail3 = 2131558499;
	public static final int icon_car_fail4 = 2131558500;
	public static final int icon_car_fail5 = 2131558501;
	public static final int icon_car_fail6 = 2131558502;
	public static final int icon_car_fail7 = 2131558503;
	public static final int icon_car_fail8 = 2131558504;
	public static final int icon_car_prices = 2131558505;
	public static final int icon_cha = 2131558506;
	public static final int icon_check_accident = 2131558507;
	public static final int icon_check_car_state = 2131558508;
	public static final int icon_check_indanger = 2131558509;
	public static final int icon_check_maintain = 2131558510;
	public static final int icon_check_maintenance = 2131558511;
	public static final int icon_check_on = 2131558512;
	public static final int icon_check_un = 2131558513;
	public static final int icon_clear_text = 2131558514;
	public static final int icon_close_black = 2131558515;
	public static final int icon_close_white = 2131558516;
	public static final int icon_copy_url = 2131558517;
	public static final int icon_cx = 2131558518;
	public static final int icon_delete = 2131558519;
	public static final int icon_gou_gold = 2131558520;
	public static final int icon_header_default = 2131558521;
	public static final int icon_home_accident = 2131558522;
	public static final int icon_home_breakrule = 2131558523;
	public static final int icon_home_carstate = 2131558524;
	public static final int icon_home_chuxian = 2131558525;
	public static final int icon_home_maintain = 2131558526;
	public static final int icon_home_miles = 2131558527;
	public static final int icon_home_n = 2131558528;
	public static final int icon_home_note = 2131558529;
	public static final int icon_home_paiaccident = 2131558530;
	public static final int icon_home_person = 2131558531;
	public static final int icon_home_power = 2131558532;
	public static final int icon_home_s = 2131558533;
	public static final int icon_home_shibei = 2131558534;
	public static final int icon_jingshi_small = 2131558535;
	public static final int icon_left_crown = 2131558536;
	public static final int icon_liang = 2131558537;
	public static final int icon_loans_n = 2131558538;
	public static final int icon_loans_s = 2131558539;
	public static final int icon_location = 2131558540;
	public static final int icon_maintenance = 2131558541;
	public static final int icon_mobile_auth_login = 2131558542;
	public static final int icon_my_n = 2131558543;
	public static final int icon_my_notice = 2131558544;
	public static final int icon_my_order = 2131558545;
	public static final int icon_my_privacy_policy = 2131558546;
	public static final int icon_my_s = 2131558547;
	public static final int icon_my_service = 2131558548;
	public static final int icon_my_setting = 2131558549;
	public static final int icon_my_user_agreement = 2131558550;
	public static final int icon_my_vip = 2131558551;
	public static final int icon_order_n = 2131558552;
	public static final int icon_order_s = 2131558553;
	public static final int icon_papair = 2131558554;
	public static final int icon_pay_ali = 2131558555;
	public static final int icon_pay_huabei = 2131558556;
	public static final int icon_pay_wechat = 2131558557;
	public static final int icon_phone_message = 2131558558;
	public static final int icon_qiandai = 2131558559;
	public static final int icon_question = 2131558560;
	public static final int icon_red_bag_fang22 = 2131558561;
	public static final int icon_scan_blue = 2131558562;
	public static final int icon_scan_white = 2131558563;
	public static final int icon_share_white = 2131558564;
	public static final int icon_shield_red = 2131558565;
	public static final int icon_take_phone_blue = 2131558566;
	public static final int icon_take_phone_white = 2131558567;
	public static final int icon_tips_jingshi = 2131558568;
	public static final int icon_vip_myfm = 2131558569;
	public static final int icon_vip_n = 2131558570;
	public static final int icon_vip_s = 2131558571;
	public static final int icon_wechat = 2131558572;
	public static final int icon_wechat_round = 2131558573;
	public static final int icon_wechat_white = 2131558574;
	public static final int icon_weizhang = 2131558575;
	public static final int icon_weizhi = 2131558576;
	public static final int icon_white_gou = 2131558577;
	public static final int icon_wx = 2131558578;
	public static final int icon_xiala = 2131558579;
	public static final int icon_yichang = 2131558580;
	public static final int icon_you = 2131558581;
	public static final int icon_zhengchang = 2131558582;
	public static final int icon_zhong = 2131558583;
	public static final int idcard_recog = 2131558584;
	public static final int img_home_btm = 2131558585;
	public static final int kuang_left_btm = 2131558586;
	public static final int kuang_left_top = 2131558587;
	public static final int kuang_right_btm = 2131558588;
	public static final int kuang_right_top = 2131558589;
	public static final int kuangjia_1 = 2131558590;
	public static final int kuangjia_2 = 2131558591;
	public static final int maintain_result_red_bg = 2131558592;
	public static final int maintenance_ad = 2131558593;
	public static final int oil_arrise_down = 2131558594;
	public static final int oil_arrise_up = 2131558595;
	public static final int order_success_bigicon = 2131558596;
	public static final int point2_black_big = 2131558597;
	public static final int qp_red_messge_bg = 2131558598;
	public static final int quan_100_bg = 2131558599;
	public static final int quan_jine_bg = 2131558600;
	public static final int red_anli_angle = 2131558601;
	public static final int red_failed = 2131558602;
	public static final int red_icon_vip_crown = 2131558603;
	public static final int report_vir_mohu = 2131558604;
	public static final int rocket_upgrade = 2131558605;
	public static final int share_qy_wechat = 2131558606;
	public static final int share_wechat = 2131558607;
	public static final int share_wechat_moment = 2131558608;
	public static final int small_icon_hongbao = 2131558609;
	public static final int small_icon_security = 2131558610;
	public static final int small_icon_special_brand_add_price = 2131558611;
	public static final int splash_btmm = 2131558612;
	public static final int splash_text = 2131558613;
	public static final int text_app_name = 2131558614;
	public static final int text_tip_kb = 2131558615;
	public static final int time_2_black_point = 2131558616;
	public static final int top_bgof_my = 2131558617;
	public static final int user_example_1 = 2131558618;
	public static final int user_example_2 = 2131558619;
	public static final int user_example_3 = 2131558620;
	public static final int vin_mohu = 2131558621;
	public static final int vip_icon_big = 2131558622;
	/**
	 * This is the last entry. 2131558623 is 2131558400 + 223, so the class holds 224 IDs at
	 * offsets 0 to 223.
	 */
	public static final int wechat_moment_share = 2131558623;

	/**
	 * The private constructor keeps the class from being instantiated; it only holds static
	 * constants. These are static final ints set from literals, so Java copies their values into
	 * every class that reads them. A class built against an older set keeps the old numbers until
	 * it is rebuilt as well.
	 */
	private R$mipmap() {
	}
}
