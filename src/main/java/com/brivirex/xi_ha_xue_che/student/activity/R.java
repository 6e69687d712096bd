package com.brivirex.xi_ha_xue_che.student.activity;

public final class R {

	public static final class anim {
		public static final int activity_translate_in = 0x7f040000;

		public static final int activity_translate_out = 0x7f040001;

		public static final int alpha = 0x7f040002;

		public static final int anim_image_show = 0x7f040003;

		public static final int anim_pop = 0x7f040004;

		public static final int loading_animation = 0x7f040005;

		public static final int popxianshi = 0x7f040006;

		public static final int push_bottom_in = 0x7f040007;

		public static final int push_bottom_out = 0x7f040008;

		public static final int push_left_in = 0x7f040009;

		public static final int push_left_out = 0x7f04000a;

		public static final int push_right_in = 0x7f04000b;

		public static final int push_right_out = 0x7f04000c;

		public static final int xiaoshi = 0x7f04000d;
	}

	public static final class array {
		public static final int album_photo = 0x7f090021;

		public static final int languages = 0x7f09002e;

		public static final int license = 0x7f090020;

		public static final int light = 0x7f09002c;

		public static final int lisencesubject_select_menu = 0x7f090001;

		public static final int lisencetype_select_menu = 0x7f090000;

		public static final int num_select_menu = 0x7f090002;

		public static final int search_menu = 0x7f090003;

		public static final int sex = 0x7f09001f;

		public static final int smssdk_country_group_a = 0x7f090004;

		public static final int smssdk_country_group_b = 0x7f090005;

		public static final int smssdk_country_group_c = 0x7f090006;

		public static final int smssdk_country_group_d = 0x7f090007;

		public static final int smssdk_country_group_e = 0x7f090008;

		public static final int smssdk_country_group_f = 0x7f090009;

		public static final int smssdk_country_group_g = 0x7f09000a;

		public static final int smssdk_country_group_h = 0x7f09000b;

		public static final int smssdk_country_group_i = 0x7f09000c;

		public static final int smssdk_country_group_j = 0x7f09000d;

		public static final int smssdk_country_group_k = 0x7f09000e;

		public static final int smssdk_country_group_l = 0x7f09000f;

		public static final int smssdk_country_group_m = 0x7f090010;

		public static final int smssdk_country_group_n = 0x7f090011;

		public static final int smssdk_country_group_o = 0x7f090012;

		public static final int smssdk_country_group_p = 0x7f090013;

		public static final int smssdk_country_group_q = 0x7f090014;

		public static final int smssdk_country_group_r = 0x7f090015;

		public static final int smssdk_country_group_s = 0x7f090016;

		public static final int smssdk_country_group_t = 0x7f090017;

		public static final int smssdk_country_group_u = 0x7f090018;

		public static final int smssdk_country_group_v = 0x7f090019;

		public static final int smssdk_country_group_w = 0x7f09001a;

		public static final int smssdk_country_group_x = 0x7f09001b;

		public static final int smssdk_country_group_y = 0x7f09001c;

		public static final int smssdk_country_group_z = 0x7f09001d;

		public static final int subject2_desc_desc = 0x7f090022;

		public static final int subject2_desc_url = 0x7f090024;

		public static final int subject2_video_desc = 0x7f090023;

		public static final int subject2_video_time = 0x7f090025;

		public static final int subject2_video_url = 0x7f090026;

		public static final int subject3_desc_desc = 0x7f090029;

		public static final int subject3_desc_url = 0x7f09002a;

		public static final int subject3_video_desc = 0x7f09002b;

		public static final int subject3_video_time = 0x7f090027;

		public static final int subject3_video_url = 0x7f090028;

		public static final int subject_one_chapter_items = 0x7f09001e;

		public static final int voice = 0x7f09002d;
	}

	public static final class attr {
		public static final int borderRadius = 0x7f01001d;

		public static final int border_color = 0x7f01001c;

		public static final int border_width = 0x7f01001b;

		public static final int checked = 0x7f010017;

		public static final int checkedButton = 0x7f01001a;

		public static final int desc = 0x7f010016;

		public static final int logo = 0x7f010015;

		public static final int max = 0x7f010007;

		public static final int orientation = 0x7f010019;

		public static final int radio = 0x7f010018;

		public static final int riv_border_color = 0x7f01000e;

		public static final int riv_border_width = 0x7f01000d;

		public static final int riv_corner_radius = 0x7f010000;

		public static final int riv_corner_radius_bottom_left = 0x7f01000b;

		public static final int riv_corner_radius_bottom_right = 0x7f01000c;

		public static final int riv_corner_radius_top_left = 0x7f010001;

		public static final int riv_corner_radius_top_right = 0x7f01000a;

		public static final int riv_mutate_background = 0x7f01000f;

		public static final int riv_oval = 0x7f010010;

		public static final int riv_tile_mode = 0x7f010011;

		public static final int riv_tile_mode_x = 0x7f010012;

		public static final int riv_tile_mode_y = 0x7f010013;

		public static final int roundColor = 0x7f010002;

		public static final int roundProgressColor = 0x7f010003;

		public static final int roundWidth = 0x7f010004;

		public static final int style = 0x7f010009;

		public static final int textColor = 0x7f010005;

		public static final int textIsDisplayable = 0x7f010008;

		public static final int textSize = 0x7f010006;

		public static final int title = 0x7f010014;

		public static final int type = 0x7f01001e;
	}

	public static final class color {
		public static final int BgColor = 0x7f060021;

		public static final int TextColorBlack = 0x7f060000;

		public static final int TextColorGray = 0x7f060002;

		public static final int TextColorWhite = 0x7f060001;

		public static final int ToastBgColor = 0x7f060003;

		public static final int abs__background_holo_dark = 0x7f06000f;

		public static final int abs__background_holo_light = 0x7f060010;

		public static final int abs__bright_foreground_disabled_holo_dark = 0x7f060013;

		public static final int abs__bright_foreground_disabled_holo_light = 0x7f060014;

		public static final int abs__bright_foreground_holo_dark = 0x7f060011;

		public static final int abs__bright_foreground_holo_light = 0x7f060012;

		public static final int answer_btn_sure_text_color = 0x7f060070;

		public static final int answer_btn_sure_text_color_enable_night = 0x7f060071;

		public static final int answer_btn_sure_text_color_night = 0x7f060072;

		public static final int answer_currect_color = 0x7f060073;

		public static final int answer_currect_color_night = 0x7f060074;

		public static final int answer_icon_text_color = 0x7f060075;

		public static final int answer_icon_text_color_night = 0x7f060076;

		public static final int answer_icon_text_correct = 0x7f060077;

		public static final int answer_icon_text_correct_night = 0x7f060078;

		public static final int answer_icon_text_touch_on = 0x7f060079;

		public static final int answer_item_select = 0x7f06004d;

		public static final int answer_op_select = 0x7f06004c;

		public static final int answer_wrong_color = 0x7f06007a;

		public static final int answer_wrong_color_night = 0x7f06007b;

		public static final int bgColor = 0x7f060008;

		public static final int black = 0x7f060018;

		public static final int blue = 0x7f060017;

		public static final int blue_app = 0x7f060050;

		public static final int blue_light = 0x7f06006b;

		public static final int border = 0x7f060088;

		public static final int btnColor = 0x7f060004;

		public static final int button_background_deeper = 0x7f060034;

		public static final int chapter_1 = 0x7f060061;

		public static final int chapter_2 = 0x7f060062;

		public static final int chapter_3 = 0x7f060063;

		public static final int chapter_4 = 0x7f060064;

		public static final int chapter_5 = 0x7f060065;

		public static final int chapter_6 = 0x7f060066;

		public static final int chapter_7 = 0x7f060067;

		public static final int chapter_num_blue = 0x7f060060;

		public static final int circle_color = 0x7f060039;

		public static final int click = 0x7f060032;

		public static final int collect_color = 0x7f060051;

		public static final int coupon_tab_color = 0x7f060068;

		public static final int dark = 0x7f060035;

		public static final int dark_green = 0x7f060036;

		public static final int dash_color = 0x7f060055;

		public static final int dialog_tiltle_blue = 0x7f06000e;

		public static final int downLoadBackFocus = 0x7f06000c;

		public static final int downLoadBackNomal = 0x7f06000b;

		public static final int downLoadBackPressed = 0x7f06000d;

		public static final int downLoadTextNomal = 0x7f060009;

		public static final int downLoadTextPressed = 0x7f06000a;

		public static final int explain = 0x7f06005c;

		public static final int explain_on = 0x7f06005d;

		public static final int frist = 0x7f060089;

		public static final int gray = 0x7f06002b;

		public static final int gray1 = 0x7f060042;

		public static final int gray_2 = 0x7f06002d;

		public static final int gray_3 = 0x7f06002e;

		public static final int gray_4 = 0x7f06002f;

		public static final int gray_app = 0x7f060052;

		public static final int gray_bottom_title = 0x7f06002c;

		public static final int gray_dark = 0x7f060037;

		public static final int gray_default = 0x7f060038;

		public static final int gray_light = 0x7f06006c;

		public static final int grayf0 = 0x7f060080;

		public static final int green = 0x7f060016;

		public static final int green_text = 0x7f06005f;

		public static final int grey_4a = 0x7f060030;

		public static final int grey_9a = 0x7f060031;

		public static final int half_transparent_background = 0x7f06005e;

		public static final int home_tab_color = 0x7f06001a;

		public static final int home_tab_default = 0x7f060024;

		public static final int home_tab_default_color = 0x7f060019;

		public static final int home_tab_pressde = 0x7f060023;

		public static final int home_title_background = 0x7f06001e;

		public static final int huisexuxian = 0x7f06008a;

		public static final int lianxi = 0x7f060056;

		public static final int lianxi_collect = 0x7f060058;

		public static final int lianxi_collect_on = 0x7f060059;

		public static final int lianxi_on = 0x7f060057;

		public static final int light_gray = 0x7f060033;

		public static final int light_light_gray = 0x7f06002a;

		public static final int lightgrey = 0x7f060022;

		public static final int listitem_black = 0x7f060069;

		public static final int listitem_gray = 0x7f06006a;

		public static final int listview_background = 0x7f06003e;

		public static final int main_background = 0x7f060026;

		public static final int main_background8 = 0x7f060027;

		public static final int main_desc_yellow = 0x7f06004f;

		public static final int main_title_button = 0x7f060025;

		public static final int menucircular = 0x7f06008b;

		public static final int mine_devide_line = 0x7f060040;

		public static final int mine_text_grey = 0x7f060041;

		public static final int minebackground = 0x7f06003f;

		public static final int model_bg = 0x7f060081;

		public static final int navpage = 0x7f060020;

		public static final int orange = 0x7f060029;

		public static final int player_one = 0x7f06008c;

		public static final int player_two = 0x7f06008d;

		public static final int pop_text_canbook = 0x7f06003c;

		public static final int pop_text_nobook = 0x7f06003d;

		public static final int province_line_border = 0x7f060084;

		public static final int question = 0x7f060054;

		public static final int question_title_text = 0x7f060083;

		public static final int rb_green_bg = 0x7f06008e;

		public static final int red = 0x7f060015;

		public static final int ring_color = 0x7f06003a;

		public static final int saibo_btn_sendmms_bg_pressed = 0x7f06007c;

		public static final int secondbtntextColor = 0x7f060006;

		public static final int selectcardefault = 0x7f060085;

		public static final int selectcarpress = 0x7f060086;

		public static final int simulation = 0x7f06005a;

		public static final int simulation_on = 0x7f06005b;

		public static final int smssdk_black = 0x7f06004a;

		public static final int smssdk_gray = 0x7f06004b;

		public static final int smssdk_gray_press = 0x7f060044;

		public static final int smssdk_lv_item_divider = 0x7f060049;

		public static final int smssdk_lv_item_selector = 0x7f060048;

		public static final int smssdk_lv_title_color = 0x7f060047;

		public static final int smssdk_lv_tv_color = 0x7f060046;

		public static final int smssdk_transparent = 0x7f060045;

		public static final int smssdk_white = 0x7f060043;

		public static final int spb_default_color = 0x7f06003b;

		public static final int stroke_color = 0x7f06007f;

		public static final int subject_type_color = 0x7f06004e;

		public static final int tb_munion_item_force = 0x7f060087;

		public static final int textColorforCheckBox = 0x7f060007;

		public static final int textColorforItemTitle = 0x7f060005;

		public static final int text_color_selector = 0x7f06008f;

		public static final int text_school_sort_bar_defalt = 0x7f06006f;

		public static final int text_school_sort_bar_green = 0x7f06006e;

		public static final int time_default = 0x7f060082;

		public static final int titlebar_background = 0x7f06001b;

		public static final int titlebar_text_color = 0x7f06001d;

		public static final int translucent_white = 0x7f06001c;

		public static final int transpant = 0x7f060053;

		public static final int transparent = 0x7f060028;

		public static final int white = 0x7f06001f;

		public static final int white_dark = 0x7f06006d;

		public static final int white_night = 0x7f06007d;

		public static final int whitesmoke = 0x7f06007e;

		public static final int xiha_ecoach_back = 0x7f060090;

		public static final int xiha_ecoach_backchange = 0x7f060091;

		public static final int xiha_ecoach_status_background = 0x7f060092;

		public static final int yuanjiao = 0x7f060093;
	}

	public static final class dimen {
		public static final int DIP10 = 0x7f0b000f;

		public static final int DIP3 = 0x7f0b000d;

		public static final int DP3 = 0x7f0b000e;

		public static final int Magin_Left = 0x7f0b0013;

		public static final int activity_horizontal_margin = 0x7f0b0000;

		public static final int activity_vertical_margin = 0x7f0b0001;

		public static final int buttom_bar_height = 0x7f0b001f;

		public static final int buttom_bar_width = 0x7f0b0020;

		public static final int buttom_item_img_margin_bottom = 0x7f0b0021;

		public static final int buttom_item_img_margin_top = 0x7f0b0022;

		public static final int buttom_item_imge_width = 0x7f0b0023;

		public static final int buttom_item_width = 0x7f0b0024;

		public static final int button_height = 0x7f0b0025;

		public static final int button_width = 0x7f0b0026;

		public static final int coach_item_info = 0x7f0b0008;

		public static final int coach_item_name = 0x7f0b0007;

		public static final int coach_photo = 0x7f0b0006;

		public static final int dialog_padding = 0x7f0b000c;

		public static final int empty_text_size = 0x7f0b0012;

		public static final int icon_big_size = 0x7f0b001b;

		public static final int icon_normal_size = 0x7f0b001a;

		public static final int kaoshi_fenshu = 0x7f0b0015;

		public static final int kaoshi_fenshu_beizhu = 0x7f0b0016;

		public static final int my_text_size = 0x7f0b0010;

		public static final int normall_text_size = 0x7f0b001c;

		public static final int op_text_size = 0x7f0b0011;

		public static final int progress_view_length = 0x7f0b0014;

		public static final int pulldown_auto_incremental = 0x7f0b000b;

		public static final int pulldown_headerview_height = 0x7f0b0009;

		public static final int pulldown_move_deviation = 0x7f0b000a;

		public static final int stroke_width = 0x7f0b0027;

		public static final int text_size_10 = 0x7f0b0018;

		public static final int text_size_12 = 0x7f0b0019;

		public static final int text_size_15 = 0x7f0b0017;

		public static final int text_title_size = 0x7f0b001e;

		public static final int title_height = 0x7f0b001d;

		public static final int titlebar_minheight = 0x7f0b0002;

		public static final int titlebar_side_padding = 0x7f0b0003;

		public static final int titlebar_side_text_size = 0x7f0b0004;

		public static final int titlebar_text_size = 0x7f0b0005;
	}

	public static final class drawable {
		public static final int a1_select = 0x7f020000;

		public static final int a1_unselect = 0x7f020001;

		public static final int a2_select = 0x7f020002;

		public static final int a2_unselect = 0x7f020003;

		public static final int a3_select = 0x7f020004;

		public static final int a3_unselect = 0x7f020005;

		public static final int address = 0x7f020006;

		public static final int alpha_btn_background = 0x7f020007;

		public static final int anim_voice = 0x7f020008;

		public static final int apply = 0x7f020009;

		public static final int apply_activity_schoolphoto_background = 0x7f02000a;

		public static final int apply_background = 0x7f02000b;

		public static final int arrows_todown = 0x7f02000c;

		public static final int b1_select = 0x7f02000d;

		public static final int b1_unselect = 0x7f02000e;

		public static final int b2_select = 0x7f02000f;

		public static final int b2_unselect = 0x7f020010;

		public static final int back = 0x7f020011;

		public static final int back_coach_list = 0x7f020012;

		public static final int back_default = 0x7f020013;

		public static final int back_pressed = 0x7f020014;

		public static final int background_button_corner = 0x7f020015;

		public static final int background_jiaxiao_corner = 0x7f020016;

		public static final int background_order = 0x7f020017;

		public static final int background_school_intriduce = 0x7f020018;

		public static final int background_seletcar = 0x7f020019;

		public static final int background_view_shape = 0x7f02001a;

		public static final int background_white_corner = 0x7f02001b;

		public static final int bankcar = 0x7f02001c;

		public static final int banzhi = 0x7f02001d;

		public static final int bayijiaxiao = 0x7f02001e;

		public static final int begin = 0x7f02001f;

		public static final int bg_border = 0x7f020020;

		public static final int bg_border_pressed = 0x7f020021;

		public static final int bg_border_selector = 0x7f020022;

		public static final int bg_edittext = 0x7f020023;

		public static final int bg_edittext_focused = 0x7f020024;

		public static final int bg_edittext_normal = 0x7f020025;

		public static final int bg_edittext_style = 0x7f020026;

		public static final int bianji = 0x7f020027;

		public static final int bind_school = 0x7f020028;

		public static final int bind_school_press = 0x7f020029;

		public static final int bind_school_select = 0x7f02002a;

		public static final int bmfail = 0x7f02002b;

		public static final int border_bg = 0x7f02002c;

		public static final int bottom_bg = 0x7f02002d;

		public static final int bottomjuchi = 0x7f02002e;

		public static final int box_close = 0x7f02002f;

		public static final int box_close_right = 0x7f020030;

		public static final int brand = 0x7f020031;

		public static final int brand_small = 0x7f020032;

		public static final int btn_chapter = 0x7f020033;

		public static final int btn_click_drawable = 0x7f020034;

		public static final int btn_cycle = 0x7f020035;

		public static final int btn_discard = 0x7f020036;

		public static final int btn_discout = 0x7f020037;

		public static final int btn_error = 0x7f020038;

		public static final int btn_light = 0x7f020039;

		public static final int btn_magnifier = 0x7f02003a;

		public static final int btn_mocktest = 0x7f02003b;

		public static final int btn_no_selector = 0x7f02003c;

		public static final int btn_radio_off = 0x7f02003d;

		public static final int btn_radio_on = 0x7f02003e;

		public static final int btn_seq = 0x7f02003f;

		public static final int btn_setting_tab_load = 0x7f020040;

		public static final int btn_sharp = 0x7f020041;

		public static final int btn_sharp_back = 0x7f020042;

		public static final int btn_sharp_pressed = 0x7f020043;

		public static final int btn_store = 0x7f020044;

		public static final int btn_yes_selector = 0x7f020045;

		public static final int bus_line_select = 0x7f020046;

		public static final int bus_line_unselect = 0x7f020047;

		public static final int bus_select = 0x7f020048;

		public static final int bus_select_final = 0x7f020049;

		public static final int bus_unselect = 0x7f02004a;

		public static final int c1_click = 0x7f02004b;

		public static final int c1_select = 0x7f02004c;

		public static final int c1_unclick = 0x7f02004d;

		public static final int c1_unselect = 0x7f02004e;

		public static final int c2_click = 0x7f02004f;

		public static final int c2_select = 0x7f020050;

		public static final int c2_unclick = 0x7f020051;

		public static final int c2_unselect = 0x7f020052;

		public static final int c3_select = 0x7f020053;

		public static final int c3_unselect = 0x7f020054;

		public static final int c5_select = 0x7f020055;

		public static final int c5_unselect = 0x7f020056;

		public static final int caitiao = 0x7f020057;

		public static final int cancelorder = 0x7f020058;

		public static final int canelresionlogo = 0x7f020059;

		public static final int car_line_select = 0x7f02005a;

		public static final int car_line_unselect = 0x7f02005b;

		public static final int car_select = 0x7f02005c;

		public static final int car_select_final = 0x7f02005d;

		public static final int car_unselect = 0x7f02005e;

		public static final int cartype_a_selector_back = 0x7f02005f;

		public static final int cartype_b_selector_back = 0x7f020060;

		public static final int cartype_c_selector_back = 0x7f020061;

		public static final int cartype_e_selector_back = 0x7f020062;

		public static final int chapter_num_back = 0x7f020063;

		public static final int che = 0x7f020064;

		public static final int check_off = 0x7f020065;

		public static final int check_on = 0x7f020066;

		public static final int checkbox_checked = 0x7f020067;

		public static final int checkbox_checked_style = 0x7f020068;

		public static final int checkbox_default = 0x7f020069;

		public static final int checkbox_normal = 0x7f02006a;

		public static final int checkbox_pressed = 0x7f02006b;

		public static final int checkbox_sele = 0x7f02006c;

		public static final int chefang = 0x7f02006d;

		public static final int circle = 0x7f02006e;

		public static final int circle_1 = 0x7f02006f;

		public static final int circle_on = 0x7f020070;

		public static final int city_gridview_item_back = 0x7f020071;

		public static final int city_refresh_back = 0x7f020072;

		public static final int city_refresh_back_pressed = 0x7f020073;

		public static final int city_refresh_back_selector = 0x7f020074;

		public static final int close = 0x7f020075;

		public static final int close_on = 0x7f020076;

		public static final int close_x = 0x7f020077;

		public static final int close_x_on = 0x7f020078;

		public static final int coach = 0x7f020079;

		public static final int coach_car_img = 0x7f02007a;

		public static final int coach_detail_img = 0x7f02007b;

		public static final int coach_icon_default = 0x7f02007c;

		public static final int coach_location_img = 0x7f02007d;

		public static final int coach_phone = 0x7f02007e;

		public static final int coache_default = 0x7f02007f;

		public static final int coachphone = 0x7f020080;

		public static final int collect_left = 0x7f020081;

		public static final int collect_normal = 0x7f020082;

		public static final int collect_press = 0x7f020083;

		public static final int collect_selector_back = 0x7f020084;

		public static final int collect_selector_btn_back = 0x7f020085;

		public static final int comment_star_gray_icon = 0x7f020086;

		public static final int comment_star_light_icon = 0x7f020087;

		public static final int content_logo = 0x7f020088;

		public static final int corners_bg = 0x7f020089;

		public static final int coupon_bg_invite = 0x7f02008a;

		public static final int coupon_bg_log = 0x7f02008b;

		public static final int coupon_bg_online = 0x7f02008c;

		public static final int coupon_discard = 0x7f02008d;

		public static final int coupon_done = 0x7f02008e;

		public static final int coupon_invitefriend = 0x7f02008f;

		public static final int coupon_rightsetting = 0x7f020090;

		public static final int coupon_valid = 0x7f020091;

		public static final int d_select = 0x7f020092;

		public static final int d_unselect = 0x7f020093;

		public static final int daoku = 0x7f020094;

		public static final int default_star = 0x7f020095;

		public static final int defaultpage = 0x7f020096;

		public static final int delete = 0x7f020097;

		public static final int desc2_1_1 = 0x7f020098;

		public static final int desc2_1_2 = 0x7f020099;

		public static final int desc2_1_select = 0x7f02009a;

		public static final int desc2_2_1 = 0x7f02009b;

		public static final int desc2_2_2 = 0x7f02009c;

		public static final int desc2_2_select = 0x7f02009d;

		public static final int desc2_3_1 = 0x7f02009e;

		public static final int desc2_3_2 = 0x7f02009f;

		public static final int desc2_3_select = 0x7f0200a0;

		public static final int desc2_4_1 = 0x7f0200a1;

		public static final int desc2_4_2 = 0x7f0200a2;

		public static final int desc2_4_select = 0x7f0200a3;

		public static final int desc2_5_1 = 0x7f0200a4;

		public static final int desc2_5_2 = 0x7f0200a5;

		public static final int desc2_5_select = 0x7f0200a6;

		public static final int desc2_6_1 = 0x7f0200a7;

		public static final int desc2_6_2 = 0x7f0200a8;

		public static final int desc2_6_select = 0x7f0200a9;

		public static final int desc2_7_1 = 0x7f0200aa;

		public static final int desc2_7_2 = 0x7f0200ab;

		public static final int desc2_7_select = 0x7f0200ac;

		public static final int desc2_8_1 = 0x7f0200ad;

		public static final int desc2_8_2 = 0x7f0200ae;

		public static final int desc2_8_select = 0x7f0200af;

		public static final int desc3_3_1 = 0x7f0200b0;

		public static final int desc3_3_2 = 0x7f0200b1;

		public static final int desc3_3_select = 0x7f0200b2;

		public static final int desc3_4_1 = 0x7f0200b3;

		public static final int desc3_4_2 = 0x7f0200b4;

		public static final int desc3_4_select = 0x7f0200b5;

		public static final int desc3_5_1 = 0x7f0200b6;

		public static final int desc3_5_2 = 0x7f0200b7;

		public static final int desc3_5_select = 0x7f0200b8;

		public static final int desc3_6_1 = 0x7f0200b9;

		public static final int desc3_6_2 = 0x7f0200ba;

		public static final int desc3_6_select = 0x7f0200bb;

		public static final int desc3_7_1 = 0x7f0200bc;

		public static final int desc3_7_2 = 0x7f0200bd;

		public static final int desc3_7_select = 0x7f0200be;

		public static final int desc3_8_1 = 0x7f0200bf;

		public static final int desc3_8_2 = 0x7f0200c0;

		public static final int desc3_8_select = 0x7f0200c1;

		public static final int dfk = 0x7f0200c2;

		public static final int dialog_bg_click = 0x7f0200c3;

		public static final int dialog_bg_normal = 0x7f0200c4;

		public static final int dialog_button_colorlist = 0x7f0200c5;

		public static final int dialog_button_submit = 0x7f0200c6;

		public static final int dialog_cut_line = 0x7f0200c7;

		public static final int dialog_split_h = 0x7f0200c8;

		public static final int dialog_split_v = 0x7f0200c9;

		public static final int dibu3 = 0x7f0200ca;

		public static final int dingdanphone = 0x7f0200cb;

		public static final int dingwei = 0x7f0200cc;

		public static final int dot_blur = 0x7f0200cd;

		public static final int dot_focus = 0x7f0200ce;

		public static final int dot_guide_round_new = 0x7f0203df;

		public static final int dot_guide_round_old = 0x7f0203de;

		public static final int dot_selector = 0x7f0200cf;

		public static final int downarrow = 0x7f0200d0;

		public static final int dra_login_password_left_selector = 0x7f0200d1;

		public static final int drive_circle_selector = 0x7f0200d2;

		public static final int driverforward = 0x7f0200d3;

		public static final int driving_area_btn_selector = 0x7f0200d4;

		public static final int e_select = 0x7f0200d5;

		public static final int e_unselect = 0x7f0200d6;

		public static final int ecochicon = 0x7f0200d7;

		public static final int error_left = 0x7f0200d8;

		public static final int error_normal = 0x7f0200d9;

		public static final int error_press = 0x7f0200da;

		public static final int error_selector_back = 0x7f0200db;

		public static final int et_ico = 0x7f0200dc;

		public static final int exam_prepare = 0x7f0200dd;

		public static final int exam_submit = 0x7f0200de;

		public static final int exam_submit_on = 0x7f0200df;

		public static final int exam_submit_selector_back = 0x7f0200e0;

		public static final int exclude_left = 0x7f0200e1;

		public static final int exclude_normal = 0x7f0200e2;

		public static final int exclude_press = 0x7f0200e3;

		public static final int exclude_selector_back = 0x7f0200e4;

		public static final int exclude_selector_btn_back = 0x7f0200e5;

		public static final int expalin_selector_back = 0x7f0200e6;

		public static final int f1 = 0x7f0200e7;

		public static final int f10 = 0x7f0200e8;

		public static final int f11 = 0x7f0200e9;

		public static final int f12 = 0x7f0200ea;

		public static final int f13 = 0x7f0200eb;

		public static final int f14 = 0x7f0200ec;

		public static final int f15 = 0x7f0200ed;

		public static final int f16 = 0x7f0200ee;

		public static final int f2 = 0x7f0200ef;

		public static final int f3 = 0x7f0200f0;

		public static final int f4 = 0x7f0200f1;

		public static final int f5 = 0x7f0200f2;

		public static final int f6 = 0x7f0200f3;

		public static final int f7 = 0x7f0200f4;

		public static final int f8 = 0x7f0200f5;

		public static final int f9 = 0x7f0200f6;

		public static final int f_select = 0x7f0200f7;

		public static final int f_unselect = 0x7f0200f8;

		public static final int fenxiang = 0x7f0200f9;

		public static final int good = 0x7f0200fa;

		public static final int guide_hl_point = 0x7f0200fb;

		public static final int guide_img = 0x7f0200fc;

		public static final int guide_point = 0x7f0200fd;

		public static final int h1 = 0x7f0200fe;

		public static final int h10 = 0x7f0200ff;

		public static final int h11 = 0x7f020100;

		public static final int h12 = 0x7f020101;

		public static final int h13 = 0x7f020102;

		public static final int h14 = 0x7f020103;

		public static final int h15 = 0x7f020104;

		public static final int h16 = 0x7f020105;

		public static final int h2 = 0x7f020106;

		public static final int h3 = 0x7f020107;

		public static final int h4 = 0x7f020108;

		public static final int h5 = 0x7f020109;

		public static final int h6 = 0x7f02010a;

		public static final int h7 = 0x7f02010b;

		public static final int h8 = 0x7f02010c;

		public static final int h9 = 0x7f02010d;

		public static final int haowai_comment = 0x7f02010e;

		public static final int haowai_comment_edit = 0x7f02010f;

		public static final int haowai_discuss_image = 0x7f020110;

		public static final int haowai_log = 0x7f020111;

		public static final int haowai_share_image = 0x7f020112;

		public static final int haowai_time = 0x7f020113;

		public static final int haowai_zan = 0x7f020114;

		public static final int haowai_zanlignt = 0x7f020115;

		public static final int hege = 0x7f020116;

		public static final int home_about = 0x7f020117;

		public static final int home_about_default = 0x7f020118;

		public static final int home_about_pressed = 0x7f020119;

		public static final int home_activity = 0x7f02011a;

		public static final int home_ad_default = 0x7f02011b;

		public static final int home_applyschool = 0x7f02011c;

		public static final int home_baoming_jiaxiao = 0x7f02011d;

		public static final int home_book = 0x7f02011e;

		public static final int home_book_default = 0x7f02011f;

		public static final int home_book_pressed = 0x7f020120;

		public static final int home_comprehension = 0x7f020121;

		public static final int home_distance = 0x7f020122;

		public static final int home_exam = 0x7f020123;

		public static final int home_exam_default = 0x7f020124;

		public static final int home_exam_pressed = 0x7f020125;

		public static final int home_kaoshi = 0x7f020126;

		public static final int home_location_type = 0x7f020127;

		public static final int home_map = 0x7f020128;

		public static final int home_mine_background = 0x7f020129;

		public static final int home_price = 0x7f02012a;

		public static final int home_qiche_shangcheng = 0x7f02012b;

		public static final int home_questionbank = 0x7f02012c;

		public static final int home_right = 0x7f02012d;

		public static final int home_right_on = 0x7f02012e;

		public static final int home_shangcheng = 0x7f02012f;

		public static final int home_tab_activity_default = 0x7f020130;

		public static final int home_tab_activity_pressed = 0x7f020131;

		public static final int home_tab_driver = 0x7f020132;

		public static final int home_tab_driver_default = 0x7f020133;

		public static final int home_tab_driver_pressed = 0x7f020134;

		public static final int home_tab_home = 0x7f020135;

		public static final int home_tab_home_default = 0x7f020136;

		public static final int home_tab_home_pressed = 0x7f020137;

		public static final int home_tab_mine = 0x7f020138;

		public static final int home_tab_mine_default = 0x7f020139;

		public static final int home_tab_mine_pressed = 0x7f02013a;

		public static final int home_tab_order = 0x7f02013b;

		public static final int home_tab_order_default = 0x7f02013c;

		public static final int home_tab_order_pressed = 0x7f02013d;

		public static final int home_tab_zimeiti_default = 0x7f02013e;

		public static final int home_tab_zimeiti_pressed = 0x7f02013f;

		public static final int home_tiku = 0x7f020140;

		public static final int home_tuijianschool_left = 0x7f020141;

		public static final int home_tuijianschool_right = 0x7f020142;

		public static final int home_xueche = 0x7f020143;

		public static final int home_yuyue_kaoshi = 0x7f020144;

		public static final int home_yuyue_study = 0x7f020145;

		public static final int home_zixun = 0x7f020146;

		public static final int home_zixun_sport = 0x7f020147;

		public static final int huoche_select = 0x7f020148;

		public static final int ic_alipay_plugin = 0x7f020149;

		public static final int ic_alipay_wap = 0x7f02014a;

		public static final int ic_empty = 0x7f02014b;

		public static final int ic_login_password = 0x7f02014c;

		public static final int ic_login_password_02 = 0x7f02014d;

		public static final int ic_login_password_normal = 0x7f02014e;

		public static final int ic_login_password_selected = 0x7f02014f;

		public static final int ic_login_password_selector = 0x7f020150;

		public static final int ic_login_phone_num = 0x7f020151;

		public static final int ic_login_qq = 0x7f020152;

		public static final int ic_login_weixin = 0x7f020153;

		public static final int ic_pulltorefresh_arrow = 0x7f020154;

		public static final int ic_pulltorefresh_arrow_up = 0x7f020155;

		public static final int ic_question_setting = 0x7f020156;

		public static final int ic_question_setting_night = 0x7f020157;

		public static final int ic_question_sure = 0x7f020158;

		public static final int ic_question_sure_enabled = 0x7f020159;

		public static final int ic_question_sure_enabled_night = 0x7f02015a;

		public static final int ic_question_sure_normal = 0x7f02015b;

		public static final int ic_question_sure_normal_night = 0x7f02015c;

		public static final int ic_question_sure_pressed = 0x7f02015d;

		public static final int ic_question_sure_pressed_night = 0x7f02015e;

		public static final int ic_question_sure_selector = 0x7f02015f;

		public static final int ic_question_sure_selector_night = 0x7f020160;

		public static final int ic_richpush_actionbar_back = 0x7f020161;

		public static final int ic_richpush_actionbar_divider = 0x7f020162;

		public static final int icon_en = 0x7f020163;

		public static final int icon_gcoding = 0x7f020164;

		public static final int icon_geo = 0x7f020165;

		public static final int icon_st = 0x7f020166;

		public static final int imagestyle = 0x7f020167;

		public static final int img_default_avatar = 0x7f020168;

		public static final int img_qq = 0x7f020169;

		public static final int img_wechat = 0x7f02016a;

		public static final int ios7_btn = 0x7f02016b;

		public static final int ios7_switch_off = 0x7f02016c;

		public static final int ios7_switch_on = 0x7f02016d;

		public static final int iphone = 0x7f02016e;

		public static final int iv_navagation_scroll_left = 0x7f02016f;

		public static final int iv_navagation_scroll_right = 0x7f020170;

		public static final int jiaxiao = 0x7f020171;

		public static final int jiaxiaodefault = 0x7f020172;

		public static final int jpush_notification_icon = 0x7f020173;

		public static final int kaoshi_kemu_four = 0x7f020174;

		public static final int kaoshi_kemu_one = 0x7f020175;

		public static final int kaoshishuoming = 0x7f020176;

		public static final int ke2_select = 0x7f020177;

		public static final int ke2_select_final = 0x7f020178;

		public static final int ke2_unselect = 0x7f020179;

		public static final int ke3_select = 0x7f02017a;

		public static final int ke3_selectfinal = 0x7f02017b;

		public static final int ke3_unselect = 0x7f02017c;

		public static final int kechengshijian = 0x7f02017d;

		public static final int km2_click = 0x7f02017e;

		public static final int km2_unclick = 0x7f02017f;

		public static final int km3_click = 0x7f020180;

		public static final int km3_unclick = 0x7f020181;

		public static final int layout_bg = 0x7f020182;

		public static final int lead_back = 0x7f020183;

		public static final int leadfour = 0x7f020184;

		public static final int leadone = 0x7f020185;

		public static final int leadthree = 0x7f020186;

		public static final int leadtwo = 0x7f020187;

		public static final int lianxi_ask = 0x7f020188;

		public static final int lianxi_collect = 0x7f020189;

		public static final int lianxi_collect_on = 0x7f02018a;

		public static final int lianxi_del = 0x7f02018b;

		public static final int lianxi_del_on = 0x7f02018c;

		public static final int lianxi_numlist = 0x7f02018d;

		public static final int lianxi_numlist_on = 0x7f02018e;

		public static final int lianxi_selector_back = 0x7f02018f;

		public static final int lianxicollect_selector_back = 0x7f020190;

		public static final int light = 0x7f020191;

		public static final int light2 = 0x7f020192;

		public static final int line = 0x7f020193;

		public static final int linearlayoubottom = 0x7f020194;

		public static final int linearlayoubottomright = 0x7f020195;

		public static final int linearlayoubottomrightleft = 0x7f020196;

		public static final int linearlayouright = 0x7f020197;

		public static final int linearlayoutop = 0x7f020198;

		public static final int list_divider = 0x7f020199;

		public static final int list_item_unselected = 0x7f02019a;

		public static final int list_row_gary_selector = 0x7f02019b;

		public static final int list_row_gray_selected = 0x7f02019c;

		public static final int list_row_selected = 0x7f02019d;

		public static final int list_row_selector = 0x7f02019e;

		public static final int loading = 0x7f02019f;

		public static final int loading1 = 0x7f0201a0;

		public static final int location = 0x7f0201a1;

		public static final int log_coupon = 0x7f0201a2;

		public static final int login_edittext_focused = 0x7f0201a3;

		public static final int login_edittext_states = 0x7f0201a4;

		public static final int login_pw_img = 0x7f0201a5;

		public static final int login_usr_img = 0x7f0201a6;

		public static final int logo = 0x7f0201a7;

		public static final int logonew2 = 0x7f0201a8;

		public static final int luxian = 0x7f0201a9;

		public static final int mapclose = 0x7f0201aa;

		public static final int message_background = 0x7f0201ab;

		public static final int message_readno = 0x7f0201ac;

		public static final int message_readyes = 0x7f0201ad;

		public static final int mine_default = 0x7f0201ae;

		public static final int mine_list_selector_bg = 0x7f0201af;

		public static final int mine_pressed = 0x7f0201b0;

		public static final int mine_rating_bar = 0x7f0201b1;

		public static final int mine_select_img = 0x7f0201b2;

		public static final int moto_select = 0x7f0201b3;

		public static final int moto_select_final = 0x7f0201b4;

		public static final int moto_unselect = 0x7f0201b5;

		public static final int msg_save_normal = 0x7f0201b6;

		public static final int msg_save_pressed = 0x7f0201b7;

		public static final int msg_save_selector = 0x7f0201b8;

		public static final int my_baoming = 0x7f0201b9;

		public static final int my_dangan = 0x7f0201ba;

		public static final int my_detail = 0x7f0201bb;

		public static final int my_dingdan = 0x7f0201bc;

		public static final int my_forward = 0x7f0201bd;

		public static final int my_info_erweima = 0x7f0201be;

		public static final int my_setting = 0x7f0201bf;

		public static final int my_share = 0x7f0201c0;

		public static final int myerror = 0x7f0201c1;

		public static final int mymonikaoshi = 0x7f0201c2;

		public static final int myshoucang = 0x7f0201c3;

		public static final int myshunxulianxi = 0x7f0201c4;

		public static final int mysuijilianxi = 0x7f0201c5;

		public static final int myzhangjielianxi = 0x7f0201c6;

		public static final int myzhuantilianxi = 0x7f0201c7;

		public static final int next_ = 0x7f0201c8;

		public static final int next_down_ = 0x7f0201c9;

		public static final int nocoachblack = 0x7f0201ca;

		public static final int nolistback = 0x7f0201cb;

		public static final int noorderempty = 0x7f0201cc;

		public static final int nopingjiablack = 0x7f0201cd;

		public static final int noshoolorderempty = 0x7f0201ce;

		public static final int nostudyblack = 0x7f0201cf;

		public static final int nothing_black = 0x7f0201d0;

		public static final int nrmal = 0x7f0201d1;

		public static final int num_selector_back = 0x7f0201d2;

		public static final int one = 0x7f0203e0;

		public static final int one_four_chapter = 0x7f0201d3;

		public static final int one_four_sjlx = 0x7f0201d4;

		public static final int one_four_sxlx = 0x7f0201d5;

		public static final int online_coupon = 0x7f0201d6;

		public static final int op_item_selector_back = 0x7f0201d7;

		public static final int option_back_bottom_noenable = 0x7f0201d8;

		public static final int option_back_bottom_normal = 0x7f0201d9;

		public static final int option_back_bottom_pressed = 0x7f0201da;

		public static final int option_back_center_noenable = 0x7f0201db;

		public static final int option_back_center_normal = 0x7f0201dc;

		public static final int option_back_center_pressed = 0x7f0201dd;

		public static final int option_back_select_bottom = 0x7f0201de;

		public static final int option_back_select_center = 0x7f0201df;

		public static final int option_back_select_top = 0x7f0201e0;

		public static final int option_back_top_noenable = 0x7f0201e1;

		public static final int option_back_top_normal = 0x7f0201e2;

		public static final int option_back_top_pressed = 0x7f0201e3;

		public static final int options_back = 0x7f0201e4;

		public static final int order_back = 0x7f0201e5;

		public static final int order_default = 0x7f0201e6;

		public static final int order_hander_cancel = 0x7f0201e7;

		public static final int order_hander_evalute = 0x7f0201e8;

		public static final int order_pressed = 0x7f0201e9;

		public static final int order_select = 0x7f0201ea;

		public static final int order_select_img = 0x7f0201eb;

		public static final int order_textview_cancel_style = 0x7f0201ec;

		public static final int order_textview_finish_style = 0x7f0201ed;

		public static final int order_textview_finish_style1 = 0x7f0201ee;

		public static final int ordercomplete = 0x7f0201ef;

		public static final int ordermessage = 0x7f0201f0;

		public static final int ordermessage_unread = 0x7f0201f1;

		public static final int orders = 0x7f0201f2;

		public static final int paramselect_tv_subject = 0x7f0201f3;

		public static final int passmodifypress = 0x7f0201f4;

		public static final int passmodifyunpress = 0x7f0201f5;

		public static final int passsuo = 0x7f0201f6;

		public static final int pause = 0x7f0201f7;

		public static final int pay1 = 0x7f0201f8;

		public static final int pay2 = 0x7f0201f9;

		public static final int person = 0x7f0201fa;

		public static final int phone = 0x7f0201fb;

		public static final int photo_choose_bg = 0x7f0201fc;

		public static final int photo_normal = 0x7f0201fd;

		public static final int play = 0x7f0201fe;

		public static final int play_pause = 0x7f0201ff;

		public static final int player_two = 0x7f020200;

		public static final int podao = 0x7f020201;

		public static final int popup = 0x7f020202;

		public static final int popup_bg = 0x7f020203;

		public static final int popup_down = 0x7f020204;

		public static final int popup_left = 0x7f020205;

		public static final int popup_middle = 0x7f020206;

		public static final int popup_right = 0x7f020207;

		public static final int popup_side = 0x7f020208;

		public static final int pre_ = 0x7f020209;

		public static final int progess_left_1 = 0x7f02020a;

		public static final int progess_left_2 = 0x7f02020b;

		public static final int progess_right_1 = 0x7f02020c;

		public static final int progess_right_2 = 0x7f02020d;

		public static final int progress = 0x7f02020e;

		public static final int progressbar = 0x7f02020f;

		public static final int publicloading = 0x7f020210;

		public static final int pyq = 0x7f020211;

		public static final int pyq_on = 0x7f020212;

		public static final int qq = 0x7f020213;

		public static final int qq_on = 0x7f020214;

		public static final int qq_weixin_land_normal = 0x7f020215;

		public static final int qq_weixin_land_press = 0x7f020216;

		public static final int qq_weixin_land_selector = 0x7f020217;

		public static final int question_answer_light = 0x7f020218;

		public static final int question_back = 0x7f020219;

		public static final int question_background = 0x7f02021a;

		public static final int question_bus_select = 0x7f02021b;

		public static final int question_bus_unselect = 0x7f02021c;

		public static final int question_car_select = 0x7f02021d;

		public static final int question_car_unselect = 0x7f02021e;

		public static final int question_duihao = 0x7f02021f;

		public static final int question_moto_select = 0x7f020220;

		public static final int question_moto_unselect = 0x7f020221;

		public static final int question_right_txt_left = 0x7f020222;

		public static final int question_right_txt_right = 0x7f020223;

		public static final int question_sure = 0x7f020224;

		public static final int question_truck_select = 0x7f020225;

		public static final int question_truck_unselect = 0x7f020226;

		public static final int question_wrong_txt_left = 0x7f020227;

		public static final int question_wrong_txt_right = 0x7f020228;

		public static final int questions_normal_desc_back = 0x7f020229;

		public static final int questions_wrong_desc_back = 0x7f02022a;

		public static final int quxian = 0x7f02022b;

		public static final int radio = 0x7f02022c;

		public static final int radio_checked = 0x7f02022d;

		public static final int radio_unchecked = 0x7f02022e;

		public static final int rating_bar = 0x7f02022f;

		public static final int rb_blue_bg = 0x7f020230;

		public static final int rectangle_tag = 0x7f020231;

		public static final int refresh = 0x7f020232;

		public static final int refresh_button = 0x7f020233;

		public static final int refresh_push = 0x7f020234;

		public static final int register_edittext_focused = 0x7f020235;

		public static final int register_edittext_states = 0x7f020236;

		public static final int retake_wrong_btn = 0x7f020237;

		public static final int retake_wrong_btn_presse = 0x7f020238;

		public static final int retake_wrong_btn_selector = 0x7f020239;

		public static final int review_bg_left = 0x7f02023a;

		public static final int richpush_btn_selector = 0x7f02023b;

		public static final int right = 0x7f02023c;

		public static final int right_arrow = 0x7f02023d;

		public static final int room_rating_bar = 0x7f02023e;

		public static final int round_rect_translucent_black_shape = 0x7f02023f;

		public static final int schooldefaultphoto = 0x7f020240;

		public static final int search = 0x7f020241;

		public static final int search_pressed = 0x7f020242;

		public static final int search_select_img = 0x7f020243;

		public static final int search_style = 0x7f020244;

		public static final int searchdown = 0x7f020245;

		public static final int select = 0x7f020246;

		public static final int select_head_view_sharp = 0x7f020247;

		public static final int select_listbox = 0x7f020248;

		public static final int select_no = 0x7f020249;

		public static final int select_num_back_selector = 0x7f02024a;

		public static final int select_num_btn_sharp = 0x7f02024b;

		public static final int select_num_btn_sharp_pressed = 0x7f02024c;

		public static final int select_num_doneitem_back = 0x7f02024d;

		public static final int select_num_front_selector = 0x7f02024e;

		public static final int select_num_item_back = 0x7f02024f;

		public static final int select_num_size_back = 0x7f020250;

		public static final int select_top = 0x7f020251;

		public static final int select_yes = 0x7f020252;

		public static final int selectnew = 0x7f020253;

		public static final int selector_item_background = 0x7f020254;

		public static final int selector_item_background1 = 0x7f020255;

		public static final int serch = 0x7f020256;

		public static final int serch_sharp = 0x7f020257;

		public static final int set_car_type_1 = 0x7f020258;

		public static final int set_car_type_1_on = 0x7f020259;

		public static final int set_car_type_2 = 0x7f02025a;

		public static final int set_car_type_2_on = 0x7f02025b;

		public static final int set_car_type_3 = 0x7f02025c;

		public static final int set_car_type_3_on = 0x7f02025d;

		public static final int set_car_type_4 = 0x7f02025e;

		public static final int set_car_type_4_on = 0x7f02025f;

		public static final int setting = 0x7f020260;

		public static final int setting_tab_skin_load_error_normal = 0x7f020261;

		public static final int setting_tab_skin_load_error_pressed = 0x7f020262;

		public static final int setup = 0x7f020263;

		public static final int shape = 0x7f020264;

		public static final int shape2 = 0x7f020265;

		public static final int shape3 = 0x7f020266;

		public static final int shape_btn_no_bg = 0x7f020267;

		public static final int shape_btn_no_on_bg = 0x7f020268;

		public static final int shape_btn_yes_bg = 0x7f020269;

		public static final int shape_btn_yes_bg_disable = 0x7f02026a;

		public static final int shape_btn_yes_on_bg = 0x7f02026b;

		public static final int shape_dialog_content_bg = 0x7f02026c;

		public static final int shape_dialog_top_bg = 0x7f02026d;

		public static final int shape_getcheck_btn = 0x7f02026e;

		public static final int shape_login_btn = 0x7f02026f;

		public static final int shape_register_btn = 0x7f020270;

		public static final int shape_search_bg = 0x7f020271;

		public static final int share_circle_selector = 0x7f020272;

		public static final int share_logo = 0x7f020273;

		public static final int share_logo2 = 0x7f020274;

		public static final int share_qq_selector = 0x7f020275;

		public static final int share_weibo_selector = 0x7f020276;

		public static final int share_weixin_selector = 0x7f020277;

		public static final int sidebar_background = 0x7f020278;

		public static final int simulation_back = 0x7f020279;

		public static final int simulation_selector_back = 0x7f02027a;

		public static final int sina = 0x7f02027b;

		public static final int sina_on = 0x7f02027c;

		public static final int site = 0x7f02027d;

		public static final int smile = 0x7f02027e;

		public static final int smssdk_back_arrow = 0x7f02027f;

		public static final int smssdk_back_arrow2 = 0x7f020280;

		public static final int smssdk_btn_disenable = 0x7f020281;

		public static final int smssdk_btn_enable = 0x7f020282;

		public static final int smssdk_cl_divider = 0x7f020283;

		public static final int smssdk_clear_search = 0x7f020284;

		public static final int smssdk_corners_bg = 0x7f020285;

		public static final int smssdk_corners_bg_nor = 0x7f020286;

		public static final int smssdk_corners_bg_pre = 0x7f020287;

		public static final int smssdk_country_bg_selector = 0x7f020288;

		public static final int smssdk_country_group_scroll_down = 0x7f020289;

		public static final int smssdk_country_group_scroll_up = 0x7f02028a;

		public static final int smssdk_cp_default_avatar = 0x7f02028b;

		public static final int smssdk_default_avatar = 0x7f02028c;

		public static final int smssdk_dialog_back = 0x7f02028d;

		public static final int smssdk_dialog_bg = 0x7f02028e;

		public static final int smssdk_dialog_btn_back = 0x7f02028f;

		public static final int smssdk_dialog_btn_nor = 0x7f0203dc;

		public static final int smssdk_dialog_btn_pre = 0x7f0203dd;

		public static final int smssdk_edittext_bg_selector = 0x7f020290;

		public static final int smssdk_input_bg_focus = 0x7f020291;

		public static final int smssdk_input_bg_normal = 0x7f020292;

		public static final int smssdk_input_bg_special_focus = 0x7f020293;

		public static final int smssdk_input_bg_special_normal = 0x7f020294;

		public static final int smssdk_search_icon = 0x7f020295;

		public static final int smssdk_sharesdk_icon = 0x7f020296;

		public static final int sns_qqfriends_icon = 0x7f020297;

		public static final int sns_qzone_icon = 0x7f020298;

		public static final int sns_weixin_icon = 0x7f020299;

		public static final int sns_weixin_timeline_icon = 0x7f02029a;

		public static final int spinner_yuanxingjujiao = 0x7f02029b;

		public static final int ssdk_auth_title_back = 0x7f02029c;

		public static final int ssdk_back_arr = 0x7f02029d;

		public static final int ssdk_logo = 0x7f02029e;

		public static final int ssdk_oks_auth_follow_cb_chd = 0x7f02029f;

		public static final int ssdk_oks_auth_follow_cb_unc = 0x7f0202a0;

		public static final int ssdk_oks_auth_title_back = 0x7f0202a1;

		public static final int ssdk_oks_blue_point = 0x7f0202a2;

		public static final int ssdk_oks_btn_back_nor = 0x7f0202a3;

		public static final int ssdk_oks_classic_platform_corners_bg = 0x7f0202a4;

		public static final int ssdk_oks_edittext_back = 0x7f0202a5;

		public static final int ssdk_oks_img_cancel = 0x7f0202a6;

		public static final int ssdk_oks_light_blue_point = 0x7f0202a7;

		public static final int ssdk_oks_logo_alipay = 0x7f0202a8;

		public static final int ssdk_oks_logo_bluetooth = 0x7f0202a9;

		public static final int ssdk_oks_logo_douban = 0x7f0202aa;

		public static final int ssdk_oks_logo_dropbox = 0x7f0202ab;

		public static final int ssdk_oks_logo_email = 0x7f0202ac;

		public static final int ssdk_oks_logo_evernote = 0x7f0202ad;

		public static final int ssdk_oks_logo_facebook = 0x7f0202ae;

		public static final int ssdk_oks_logo_facebookmessenger = 0x7f0202af;

		public static final int ssdk_oks_logo_flickr = 0x7f0202b0;

		public static final int ssdk_oks_logo_foursquare = 0x7f0202b1;

		public static final int ssdk_oks_logo_googleplus = 0x7f0202b2;

		public static final int ssdk_oks_logo_instagram = 0x7f0202b3;

		public static final int ssdk_oks_logo_instapaper = 0x7f0202b4;

		public static final int ssdk_oks_logo_kaixin = 0x7f0202b5;

		public static final int ssdk_oks_logo_kakaostory = 0x7f0202b6;

		public static final int ssdk_oks_logo_kakaotalk = 0x7f0202b7;

		public static final int ssdk_oks_logo_laiwang = 0x7f0202b8;

		public static final int ssdk_oks_logo_laiwangmoments = 0x7f0202b9;

		public static final int ssdk_oks_logo_line = 0x7f0202ba;

		public static final int ssdk_oks_logo_linkedin = 0x7f0202bb;

		public static final int ssdk_oks_logo_mingdao = 0x7f0202bc;

		public static final int ssdk_oks_logo_pinterest = 0x7f0202bd;

		public static final int ssdk_oks_logo_pocket = 0x7f0202be;

		public static final int ssdk_oks_logo_qq = 0x7f0202bf;

		public static final int ssdk_oks_logo_qzone = 0x7f0202c0;

		public static final int ssdk_oks_logo_renren = 0x7f0202c1;

		public static final int ssdk_oks_logo_shortmessage = 0x7f0202c2;

		public static final int ssdk_oks_logo_sinaweibo = 0x7f0202c3;

		public static final int ssdk_oks_logo_sohusuishenkan = 0x7f0202c4;

		public static final int ssdk_oks_logo_tencentweibo = 0x7f0202c5;

		public static final int ssdk_oks_logo_tumblr = 0x7f0202c6;

		public static final int ssdk_oks_logo_twitter = 0x7f0202c7;

		public static final int ssdk_oks_logo_vkontakte = 0x7f0202c8;

		public static final int ssdk_oks_logo_wechat = 0x7f0202c9;

		public static final int ssdk_oks_logo_wechatfavorite = 0x7f0202ca;

		public static final int ssdk_oks_logo_wechatmoments = 0x7f0202cb;

		public static final int ssdk_oks_logo_whatsapp = 0x7f0202cc;

		public static final int ssdk_oks_logo_yixin = 0x7f0202cd;

		public static final int ssdk_oks_logo_yixinmoments = 0x7f0202ce;

		public static final int ssdk_oks_logo_youdao = 0x7f0202cf;

		public static final int ssdk_oks_pin = 0x7f0202d0;

		public static final int ssdk_oks_ptr_ptr = 0x7f0202d1;

		public static final int ssdk_oks_shake_to_share_back = 0x7f0202d2;

		public static final int ssdk_oks_skyblue_actionbar_back_btn = 0x7f0202d3;

		public static final int ssdk_oks_skyblue_actionbar_ok_btn = 0x7f0202d4;

		public static final int ssdk_oks_skyblue_editpage_bg = 0x7f0202d5;

		public static final int ssdk_oks_skyblue_editpage_close = 0x7f0202d6;

		public static final int ssdk_oks_skyblue_editpage_divider = 0x7f0202d7;

		public static final int ssdk_oks_skyblue_editpage_image_bg = 0x7f0202d8;

		public static final int ssdk_oks_skyblue_editpage_image_remove = 0x7f0202d9;

		public static final int ssdk_oks_skyblue_logo_alipayshare = 0x7f0202da;

		public static final int ssdk_oks_skyblue_logo_alipayshare_checked = 0x7f0202db;

		public static final int ssdk_oks_skyblue_logo_baidutieba = 0x7f0202dc;

		public static final int ssdk_oks_skyblue_logo_baidutieba_checked = 0x7f0202dd;

		public static final int ssdk_oks_skyblue_logo_bluetooth = 0x7f0202de;

		public static final int ssdk_oks_skyblue_logo_bluetooth_checked = 0x7f0202df;

		public static final int ssdk_oks_skyblue_logo_douban = 0x7f0202e0;

		public static final int ssdk_oks_skyblue_logo_douban_checked = 0x7f0202e1;

		public static final int ssdk_oks_skyblue_logo_dropbox = 0x7f0202e2;

		public static final int ssdk_oks_skyblue_logo_dropbox_checked = 0x7f0202e3;

		public static final int ssdk_oks_skyblue_logo_email = 0x7f0202e4;

		public static final int ssdk_oks_skyblue_logo_email_checked = 0x7f0202e5;

		public static final int ssdk_oks_skyblue_logo_evernote = 0x7f0202e6;

		public static final int ssdk_oks_skyblue_logo_evernote_checked = 0x7f0202e7;

		public static final int ssdk_oks_skyblue_logo_facebook = 0x7f0202e8;

		public static final int ssdk_oks_skyblue_logo_facebook_checked = 0x7f0202e9;

		public static final int ssdk_oks_skyblue_logo_facebookmessenger = 0x7f0202ea;

		public static final int ssdk_oks_skyblue_logo_facebookmessenger_checked = 0x7f0202eb;

		public static final int ssdk_oks_skyblue_logo_flickr = 0x7f0202ec;

		public static final int ssdk_oks_skyblue_logo_flickr_checked = 0x7f0202ed;

		public static final int ssdk_oks_skyblue_logo_foursquare = 0x7f0202ee;

		public static final int ssdk_oks_skyblue_logo_foursquare_checked = 0x7f0202ef;

		public static final int ssdk_oks_skyblue_logo_googleplus = 0x7f0202f0;

		public static final int ssdk_oks_skyblue_logo_googleplus_checked = 0x7f0202f1;

		public static final int ssdk_oks_skyblue_logo_instagram = 0x7f0202f2;

		public static final int ssdk_oks_skyblue_logo_instagram_checked = 0x7f0202f3;

		public static final int ssdk_oks_skyblue_logo_instapaper = 0x7f0202f4;

		public static final int ssdk_oks_skyblue_logo_instapaper_checked = 0x7f0202f5;

		public static final int ssdk_oks_skyblue_logo_kaixin = 0x7f0202f6;

		public static final int ssdk_oks_skyblue_logo_kaixin_checked = 0x7f0202f7;

		public static final int ssdk_oks_skyblue_logo_kakaostory = 0x7f0202f8;

		public static final int ssdk_oks_skyblue_logo_kakaostory_checked = 0x7f0202f9;

		public static final int ssdk_oks_skyblue_logo_kakaotalk = 0x7f0202fa;

		public static final int ssdk_oks_skyblue_logo_kakaotalk_checked = 0x7f0202fb;

		public static final int ssdk_oks_skyblue_logo_laiwangmoments = 0x7f0202fc;

		public static final int ssdk_oks_skyblue_logo_laiwangmoments_checked = 0x7f0202fd;

		public static final int ssdk_oks_skyblue_logo_line = 0x7f0202fe;

		public static final int ssdk_oks_skyblue_logo_line_checked = 0x7f0202ff;

		public static final int ssdk_oks_skyblue_logo_linkedin = 0x7f020300;

		public static final int ssdk_oks_skyblue_logo_linkedin_checked = 0x7f020301;

		public static final int ssdk_oks_skyblue_logo_mingdao = 0x7f020302;

		public static final int ssdk_oks_skyblue_logo_mingdao_checked = 0x7f020303;

		public static final int ssdk_oks_skyblue_logo_neteasemicroblog = 0x7f020304;

		public static final int ssdk_oks_skyblue_logo_neteasemicroblog_checked = 0x7f020305;

		public static final int ssdk_oks_skyblue_logo_pinterest = 0x7f020306;

		public static final int ssdk_oks_skyblue_logo_pinterest_checked = 0x7f020307;

		public static final int ssdk_oks_skyblue_logo_pocket = 0x7f020308;

		public static final int ssdk_oks_skyblue_logo_pocket_checked = 0x7f020309;

		public static final int ssdk_oks_skyblue_logo_qq = 0x7f02030a;

		public static final int ssdk_oks_skyblue_logo_qq_checked = 0x7f02030b;

		public static final int ssdk_oks_skyblue_logo_qzone = 0x7f02030c;

		public static final int ssdk_oks_skyblue_logo_qzone_checked = 0x7f02030d;

		public static final int ssdk_oks_skyblue_logo_renren = 0x7f02030e;

		public static final int ssdk_oks_skyblue_logo_renren_checked = 0x7f02030f;

		public static final int ssdk_oks_skyblue_logo_shortmessage = 0x7f020310;

		public static final int ssdk_oks_skyblue_logo_shortmessage_checked = 0x7f020311;

		public static final int ssdk_oks_skyblue_logo_sinaweibo = 0x7f020312;

		public static final int ssdk_oks_skyblue_logo_sinaweibo_checked = 0x7f020313;

		public static final int ssdk_oks_skyblue_logo_sohumicroblog = 0x7f020314;

		public static final int ssdk_oks_skyblue_logo_sohumicroblog_checked = 0x7f020315;

		public static final int ssdk_oks_skyblue_logo_sohusuishenkan = 0x7f020316;

		public static final int ssdk_oks_skyblue_logo_sohusuishenkan_checked = 0x7f020317;

		public static final int ssdk_oks_skyblue_logo_tencentweibo = 0x7f020318;

		public static final int ssdk_oks_skyblue_logo_tencentweibo_checked = 0x7f020319;

		public static final int ssdk_oks_skyblue_logo_tumblr = 0x7f02031a;

		public static final int ssdk_oks_skyblue_logo_tumblr_checked = 0x7f02031b;

		public static final int ssdk_oks_skyblue_logo_twitter = 0x7f02031c;

		public static final int ssdk_oks_skyblue_logo_twitter_checked = 0x7f02031d;

		public static final int ssdk_oks_skyblue_logo_vkontakte = 0x7f02031e;

		public static final int ssdk_oks_skyblue_logo_vkontakte_checked = 0x7f02031f;

		public static final int ssdk_oks_skyblue_logo_wechat = 0x7f020320;

		public static final int ssdk_oks_skyblue_logo_wechat_checked = 0x7f020321;

		public static final int ssdk_oks_skyblue_logo_wechatfavorite = 0x7f020322;

		public static final int ssdk_oks_skyblue_logo_wechatfavorite_checked = 0x7f020323;

		public static final int ssdk_oks_skyblue_logo_wechatmoments = 0x7f020324;

		public static final int ssdk_oks_skyblue_logo_wechatmoments_checked = 0x7f020325;

		public static final int ssdk_oks_skyblue_logo_whatsapp = 0x7f020326;

		public static final int ssdk_oks_skyblue_logo_whatsapp_checked = 0x7f020327;

		public static final int ssdk_oks_skyblue_logo_yixin = 0x7f020328;

		public static final int ssdk_oks_skyblue_logo_yixin_checked = 0x7f020329;

		public static final int ssdk_oks_skyblue_logo_yixinmoments = 0x7f02032a;

		public static final int ssdk_oks_skyblue_logo_yixinmoments_checked = 0x7f02032b;

		public static final int ssdk_oks_skyblue_logo_youdao = 0x7f02032c;

		public static final int ssdk_oks_skyblue_logo_youdao_checked = 0x7f02032d;

		public static final int ssdk_oks_skyblue_platform_checked = 0x7f02032e;

		public static final int ssdk_oks_skyblue_platform_checked_disabled = 0x7f02032f;

		public static final int ssdk_oks_skyblue_platform_list_item = 0x7f020330;

		public static final int ssdk_oks_skyblue_platform_list_item_selected = 0x7f020331;

		public static final int ssdk_oks_skyblue_platform_list_selector = 0x7f020332;

		public static final int ssdk_oks_title_back = 0x7f020333;

		public static final int ssdk_oks_title_shadow = 0x7f020334;

		public static final int ssdk_oks_yaoyiyao = 0x7f020335;

		public static final int ssdk_title_div = 0x7f020336;

		public static final int star = 0x7f020337;

		public static final int start_simulation_btn = 0x7f020338;

		public static final int start_simulation_btn_presse = 0x7f020339;

		public static final int start_simulation_selector = 0x7f02033a;

		public static final int stripes = 0x7f02033b;

		public static final int successorder = 0x7f02033c;

		public static final int systemmessage = 0x7f02033d;

		public static final int systemmessage_unread = 0x7f02033e;

		public static final int systemmessageno = 0x7f02033f;

		public static final int systemmessageyes = 0x7f020340;

		public static final int tab_background = 0x7f020341;

		public static final int tab_driver = 0x7f020342;

		public static final int tab_driver_default = 0x7f020343;

		public static final int tab_driver_press = 0x7f020344;

		public static final int tab_line = 0x7f020345;

		public static final int tab_mine = 0x7f020346;

		public static final int tab_mine_default = 0x7f020347;

		public static final int tab_mine_press = 0x7f020348;

		public static final int tab_order = 0x7f020349;

		public static final int tab_order_default = 0x7f02034a;

		public static final int tab_order_press = 0x7f02034b;

		public static final int tabbar_people_highlight = 0x7f02034c;

		public static final int tabbar_people_normal = 0x7f02034d;

		public static final int tb_munion_icon = 0x7f02034e;

		public static final int tb_munion_item_selector = 0x7f02034f;

		public static final int test = 0x7f020350;

		public static final int test_ticket_back = 0x7f020351;

		public static final int textview_border = 0x7f020352;

		public static final int textview_style = 0x7f020353;

		public static final int textviewshape = 0x7f020354;

		public static final int textviewsubmitshape = 0x7f020355;

		public static final int tiku = 0x7f020356;

		public static final int tiledstripes = 0x7f020357;

		public static final int timeempty = 0x7f020358;

		public static final int title = 0x7f020359;

		public static final int title_background = 0x7f02035a;

		public static final int titlebar_selector_back = 0x7f02035b;

		public static final int top_back_on = 0x7f02035c;

		public static final int top_back_selector = 0x7f02035d;

		public static final int top_back_white = 0x7f02035e;

		public static final int top_bg = 0x7f02035f;

		public static final int topblue_back = 0x7f020360;

		public static final int truck_select = 0x7f020361;

		public static final int truck_select_final = 0x7f020362;

		public static final int truck_unselect = 0x7f020363;

		public static final int ttt = 0x7f020364;

		public static final int umeng_common_gradient_green = 0x7f020365;

		public static final int umeng_common_gradient_orange = 0x7f020366;

		public static final int umeng_common_gradient_red = 0x7f020367;

		public static final int umeng_fb_audio_dialog_cancel = 0x7f020368;

		public static final int umeng_fb_audio_dialog_content = 0x7f020369;

		public static final int umeng_fb_audio_play_01 = 0x7f02036a;

		public static final int umeng_fb_audio_play_02 = 0x7f02036b;

		public static final int umeng_fb_audio_play_03 = 0x7f02036c;

		public static final int umeng_fb_audio_play_bg = 0x7f02036d;

		public static final int umeng_fb_keyboard = 0x7f02036e;

		public static final int umeng_fb_plus = 0x7f02036f;

		public static final int umeng_fb_record = 0x7f020370;

		public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f020371;

		public static final int umeng_update_btn_check_off_holo_light = 0x7f020372;

		public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f020373;

		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020374;

		public static final int umeng_update_btn_check_on_holo_light = 0x7f020375;

		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020376;

		public static final int umeng_update_button_cancel_bg_focused = 0x7f020377;

		public static final int umeng_update_button_cancel_bg_normal = 0x7f020378;

		public static final int umeng_update_button_cancel_bg_selector = 0x7f020379;

		public static final int umeng_update_button_cancel_bg_tap = 0x7f02037a;

		public static final int umeng_update_button_check_selector = 0x7f02037b;

		public static final int umeng_update_button_close_bg_selector = 0x7f02037c;

		public static final int umeng_update_button_ok_bg_focused = 0x7f02037d;

		public static final int umeng_update_button_ok_bg_normal = 0x7f02037e;

		public static final int umeng_update_button_ok_bg_selector = 0x7f02037f;

		public static final int umeng_update_button_ok_bg_tap = 0x7f020380;

		public static final int umeng_update_close_bg_normal = 0x7f020381;

		public static final int umeng_update_close_bg_tap = 0x7f020382;

		public static final int umeng_update_dialog_bg = 0x7f020383;

		public static final int umeng_update_title_bg = 0x7f020384;

		public static final int umeng_update_wifi_disable = 0x7f020385;

		public static final int unselectnew = 0x7f020386;

		public static final int up = 0x7f020387;

		public static final int v10001 = 0x7f020388;

		public static final int v10002 = 0x7f020389;

		public static final int v10003 = 0x7f02038a;

		public static final int v10004 = 0x7f02038b;

		public static final int v10005 = 0x7f02038c;

		public static final int v10006 = 0x7f02038d;

		public static final int v10007 = 0x7f02038e;

		public static final int v10008 = 0x7f02038f;

		public static final int v10009 = 0x7f020390;

		public static final int v10010 = 0x7f020391;

		public static final int v10011 = 0x7f020392;

		public static final int v10012 = 0x7f020393;

		public static final int v40001 = 0x7f020394;

		public static final int v40002 = 0x7f020395;

		public static final int v40003 = 0x7f020396;

		public static final int v40004 = 0x7f020397;

		public static final int v40005 = 0x7f020398;

		public static final int v40006 = 0x7f020399;

		public static final int v40007 = 0x7f02039a;

		public static final int v40008 = 0x7f02039b;

		public static final int v40009 = 0x7f02039c;

		public static final int v40010 = 0x7f02039d;

		public static final int v40011 = 0x7f02039e;

		public static final int v40013 = 0x7f02039f;

		public static final int v40014 = 0x7f0203a0;

		public static final int v48000 = 0x7f0203a1;

		public static final int video_checkbox = 0x7f0203a2;

		public static final int voice_0 = 0x7f0203a3;

		public static final int voice_1 = 0x7f0203a4;

		public static final int voice_10 = 0x7f0203a5;

		public static final int voice_11 = 0x7f0203a6;

		public static final int voice_12 = 0x7f0203a7;

		public static final int voice_13 = 0x7f0203a8;

		public static final int voice_14 = 0x7f0203a9;

		public static final int voice_15 = 0x7f0203aa;

		public static final int voice_16 = 0x7f0203ab;

		public static final int voice_17 = 0x7f0203ac;

		public static final int voice_18 = 0x7f0203ad;

		public static final int voice_2 = 0x7f0203ae;

		public static final int voice_3 = 0x7f0203af;

		public static final int voice_4 = 0x7f0203b0;

		public static final int voice_5 = 0x7f0203b1;

		public static final int voice_6 = 0x7f0203b2;

		public static final int voice_7 = 0x7f0203b3;

		public static final int voice_8 = 0x7f0203b4;

		public static final int voice_9 = 0x7f0203b5;

		public static final int voiceplay1 = 0x7f0203b6;

		public static final int voiceplay2 = 0x7f0203b7;

		public static final int voiceplay3 = 0x7f0203b8;

		public static final int walk_line_select = 0x7f0203b9;

		public static final int walk_line_unselect = 0x7f0203ba;

		public static final int wallet = 0x7f0203bb;

		public static final int webtitu_guide = 0x7f0203bc;

		public static final int wechat = 0x7f0203bd;

		public static final int wechat_on = 0x7f0203be;

		public static final int weifukuan = 0x7f0203bf;

		public static final int weixin = 0x7f0203c0;

		public static final int weixin_on = 0x7f0203c1;

		public static final int weixinpay = 0x7f0203c2;

		public static final int weixinzhifu = 0x7f0203c3;

		public static final int wheel_bg = 0x7f0203c4;

		public static final int wheel_val = 0x7f0203c5;

		public static final int widget_comment_count_icon = 0x7f0203c6;

		public static final int xiala1 = 0x7f0203c7;

		public static final int xialanormal = 0x7f0203c8;

		public static final int xialanormal1 = 0x7f0203c9;

		public static final int xianxiazhifu = 0x7f0203ca;

		public static final int xianxiazhifuorder = 0x7f0203cb;

		public static final int xiazai = 0x7f0203cc;

		public static final int xlistview_arrow = 0x7f0203cd;

		public static final int xueyuan_logo = 0x7f0203ce;

		public static final int xuxian = 0x7f0203cf;

		public static final int yifukuan = 0x7f0203d0;

		public static final int yinlianzhifu = 0x7f0203d1;

		public static final int yiquxiao = 0x7f0203d2;

		public static final int yiwancheng = 0x7f0203d3;

		public static final int yuyuekaoshi_homeone = 0x7f0203d4;

		public static final int yuyuekaoshi_hometwo = 0x7f0203d5;

		public static final int z_arrow = 0x7f0203d6;

		public static final int zanwupinglun = 0x7f0203d7;

		public static final int zhifubao = 0x7f0203d8;

		public static final int zhifubaozhifu = 0x7f0203d9;

		public static final int zhijiao = 0x7f0203da;

		public static final int zimeiti_time = 0x7f0203db;
	}

	public static final class id {
		public static final int AA = 0x7f0a033e;

		public static final int AlipayTitle = 0x7f0a023f;

		public static final int BB = 0x7f0a033d;

		public static final int examimage = 0x7f0a03ff;

		public static final int FILL = 0x7f0a0001;

		public static final int Middle = 0x7f0a02a8;

		public static final int STROKE = 0x7f0a0000;

		public static final int action_settings = 0x7f0a03fe;

		public static final int actionbarLayout = 0x7f0a03a6;

		public static final int ad_image = 0x7f0a03c4;

		public static final int agewheelview = 0x7f0a027b;

		public static final int article_title = 0x7f0a02a7;

		public static final int atDescTextView = 0x7f0a03b2;

		public static final int atLayout = 0x7f0a03ad;

		public static final int atTextView = 0x7f0a03b1;

		public static final int backImageView = 0x7f0a03b4;

		public static final int back_mark = 0x7f0a0231;

		public static final int backdata = 0x7f0a0202;

		public static final int banzhi_listview = 0x7f0a019d;

		public static final int bmapView = 0x7f0a016c;

		public static final int bt_click = 0x7f0a02de;

		public static final int btnAdd = 0x7f0a00f3;

		public static final int btnCancle = 0x7f0a00f0;

		public static final int btnCommit = 0x7f0a0278;

		public static final int btnDelete = 0x7f0a00f5;

		public static final int btnDismiss = 0x7f0a0277;

		public static final int btnSelectAll = 0x7f0a00f6;

		public static final int btn_apply_school_next = 0x7f0a01a9;

		public static final int btn_forget = 0x7f0a02fa;

		public static final int btn_get_code = 0x7f0a02f5;

		public static final int btn_login_by_password = 0x7f0a010a;

		public static final int btn_login_by_password_title = 0x7f0a010b;

		public static final int btn_login_by_phone = 0x7f0a0107;

		public static final int btn_login_by_phone_title = 0x7f0a0108;

		public static final int btn_login_phone = 0x7f0a02fb;

		public static final int btn_login_qq = 0x7f0a010d;

		public static final int btn_login_wx = 0x7f0a010e;

		public static final int btn_password_selector = 0x7f0a02f8;

		public static final int btn_photo_select = 0x7f0a028d;

		public static final int btn_question_bank_sure = 0x7f0a017e;

		public static final int btn_refresh = 0x7f0a0240;

		public static final int btn_submit_order_cancel = 0x7f0a03c2;

		public static final int btn_submit_order_pay_offline = 0x7f0a03c1;

		public static final int btn_submit_order_pay_online = 0x7f0a03c0;

		public static final int btnbackup = 0x7f0a00f1;

		public static final int btnchongkao = 0x7f0a001d;

		public static final int btnerrorti = 0x7f0a001e;

		public static final int cacelreason_text = 0x7f0a013a;

		public static final int cancel = 0x7f0a0330;

		public static final int cancel_caozuoitem = 0x7f0a0033;

		public static final int cancel_order_tip = 0x7f0a0319;

		public static final int cancellogo = 0x7f0a0023;

		public static final int car_info_chepaihao = 0x7f0a003d;

		public static final int car_info_img_tv = 0x7f0a0040;

		public static final int car_info_inspection_img = 0x7f0a004c;

		public static final int car_info_inspection_tv = 0x7f0a004b;

		public static final int car_info_insurance_img = 0x7f0a0047;

		public static final int car_info_insurance_tv = 0x7f0a0046;

		public static final int car_info_no = 0x7f0a0038;

		public static final int car_info_oil_img = 0x7f0a0051;

		public static final int car_info_oil_tv = 0x7f0a0050;

		public static final int car_info_pzhao = 0x7f0a003c;

		public static final int car_info_type = 0x7f0a0039;

		public static final int car_mark = 0x7f0a022e;

		public static final int cardetail_horizon_listview = 0x7f0a0042;

		public static final int cardetaillist = 0x7f0a0055;

		public static final int catalog = 0x7f0a0303;

		public static final int cbCheckBox = 0x7f0a0307;

		public static final int check_list_item = 0x7f0a024f;

		public static final int check_list_item_done = 0x7f0a03cd;

		public static final int checkedImageView = 0x7f0a03b9;

		public static final int checkfour = 0x7f0a0032;

		public static final int checkone = 0x7f0a0029;

		public static final int checkthree = 0x7f0a002f;

		public static final int checktwo = 0x7f0a002c;

		public static final int chongxinyuyue_caozuo = 0x7f0a013e;

		public static final int circle = 0x7f0a0007;

		public static final int cityname = 0x7f0a03a5;

		public static final int clamp = 0x7f0a0002;

		public static final int clickLay = 0x7f0a0256;

		public static final int clip_coupon_list = 0x7f0a005b;

		public static final int closeImageView = 0x7f0a03aa;

		public static final int coachScrollView = 0x7f0a006f;

		public static final int coach_Name = 0x7f0a0064;

		public static final int coach_Name_title = 0x7f0a0063;

		public static final int coach_age = 0x7f0a0066;

		public static final int coach_age_title = 0x7f0a0065;

		public static final int coach_evaluate_list = 0x7f0a006d;

		public static final int coach_evalute_rating = 0x7f0a0151;

		public static final int coach_fragment_list = 0x7f0a009f;

		public static final int coach_img = 0x7f0a0062;

		public static final int coach_item_cartype = 0x7f0a025e;

		public static final int coach_item_distance = 0x7f0a025f;

		public static final int coach_item_img = 0x7f0a0257;

		public static final int coach_item_name = 0x7f0a025a;

		public static final int coach_item_praisenum = 0x7f0a025d;

		public static final int coach_item_price = 0x7f0a0259;

		public static final int coach_item_rating = 0x7f0a025c;

		public static final int coach_mobile = 0x7f0a0069;

		public static final int coach_mobile_title = 0x7f0a0068;

		public static final int coach_phone = 0x7f0a034f;

		public static final int coach_rating = 0x7f0a0254;

		public static final int coach_start_title = 0x7f0a006a;

		public static final int coach_student_evalute = 0x7f0a0255;

		public static final int coachdetail_info_addr = 0x7f0a007f;

		public static final int coachdetail_info_car = 0x7f0a0083;

		public static final int coachdetail_info_carmore = 0x7f0a0087;

		public static final int coachdetail_info_cartype = 0x7f0a0084;

		public static final int coachdetail_info_chakan = 0x7f0a0086;

		public static final int coachdetail_info_distance_title = 0x7f0a0080;

		public static final int coachdetail_info_evalute = 0x7f0a0076;

		public static final int coachdetail_info_img = 0x7f0a0072;

		public static final int coachdetail_info_name = 0x7f0a0075;

		public static final int coachdetail_info_paizhao = 0x7f0a0085;

		public static final int coachdetail_info_phone = 0x7f0a0073;

		public static final int coachdetail_info_rating = 0x7f0a006b;

		public static final int coachdetail_info_studentnum = 0x7f0a007b;

		public static final int coachdetail_info_studentnum_title = 0x7f0a007a;

		public static final int coachdetail_info_year = 0x7f0a0079;

		public static final int coachdetail_info_year_title = 0x7f0a0078;

		public static final int coachdetail_submit = 0x7f0a009a;

		public static final int coachdetail_time_list = 0x7f0a0093;

		public static final int coachdetail_titile = 0x7f0a0333;

		public static final int coachdetail_title = 0x7f0a007e;

		public static final int coachdetail_total_et = 0x7f0a0097;

		public static final int coachdetail_total_tv = 0x7f0a0096;

		public static final int coachheaderrelatvelayout = 0x7f0a0074;

		public static final int coachlist_good_coach = 0x7f0a009c;

		public static final int coachlist_near_coach = 0x7f0a009d;

		public static final int coachlist_star_coach = 0x7f0a009b;

		public static final int comment_listview = 0x7f0a02ae;

		public static final int common_listview = 0x7f0a02b4;

		public static final int container = 0x7f0a0294;

		public static final int content = 0x7f0a0207;

		public static final int coordinates = 0x7f0a0234;

		public static final int coupan_activity = 0x7f0a000b;

		public static final int coupan_title = 0x7f0a0009;

		public static final int coupon_webview = 0x7f0a00a1;

		public static final int couponactivity_img = 0x7f0a000c;

		public static final int datalist = 0x7f0a01dc;

		public static final int daywheel = 0x7f0a036c;

		public static final int dealcount = 0x7f0a01ff;

		public static final int dealtxt = 0x7f0a01fe;

		public static final int devide1 = 0x7f0a0041;

		public static final int devide_down_four = 0x7f0a0098;

		public static final int devide_dwon_one = 0x7f0a007c;

		public static final int devide_dwon_two = 0x7f0a0081;

		public static final int devide_five_dwon = 0x7f0a004e;

		public static final int devide_five_up = 0x7f0a004d;

		public static final int devide_four_dwon = 0x7f0a0049;

		public static final int devide_four_up = 0x7f0a0048;

		public static final int devide_one = 0x7f0a000d;

		public static final int devide_six_up = 0x7f0a0052;

		public static final int devide_three_dwon = 0x7f0a0044;

		public static final int devide_three_up = 0x7f0a0043;

		public static final int devide_two_up = 0x7f0a003e;

		public static final int devide_up_four = 0x7f0a0094;

		public static final int devide_up_one = 0x7f0a0070;

		public static final int devide_up_three = 0x7f0a0088;

		public static final int dialog = 0x7f0a01dd;

		public static final int dialog_button_group = 0x7f0a0266;

		public static final int dialog_content_view = 0x7f0a0265;

		public static final int dialog_divider = 0x7f0a0263;

		public static final int dialog_message = 0x7f0a0264;

		public static final int dialog_split_v = 0x7f0a0268;

		public static final int dialog_textViewID = 0x7f0a0260;

		public static final int dialog_textViewID1 = 0x7f0a0261;

		public static final int dialog_title = 0x7f0a0262;

		public static final int dialog_view = 0x7f0a0300;

		public static final int dingdan_jiage = 0x7f0a0350;

		public static final int dingdanphone = 0x7f0a0131;

		public static final int discuss_content = 0x7f0a02a2;

		public static final int discuss_edit = 0x7f0a02a0;

		public static final int discuss_edit_number = 0x7f0a02a1;

		public static final int discuss_good = 0x7f0a029e;

		public static final int discuss_good_number = 0x7f0a029f;

		public static final int discuss_image = 0x7f0a029b;

		public static final int discuss_list = 0x7f0a029a;

		public static final int discuss_name = 0x7f0a029c;

		public static final int discuss_scrollciew = 0x7f0a02a6;

		public static final int discuss_time = 0x7f0a029d;

		public static final int discusstop = 0x7f0a02a4;

		public static final int divede_one_down = 0x7f0a003a;

		public static final int divide_down_four = 0x7f0a0155;

		public static final int divide_down_three = 0x7f0a0152;

		public static final int divide_dwon_five = 0x7f0a0217;

		public static final int divide_dwon_six = 0x7f0a021b;

		public static final int divide_up_four = 0x7f0a0153;

		public static final int divide_up_one = 0x7f0a036e;

		public static final int divide_up_three = 0x7f0a014e;

		public static final int divider = 0x7f0a03ab;

		public static final int dotLayout = 0x7f0a02fd;

		public static final int download_pager = 0x7f0a022c;

		public static final int dragArea = 0x7f0a0237;

		public static final int drive = 0x7f0a0189;

		public static final int erweima_tv = 0x7f0a0120;

		public static final int etMsg = 0x7f0a0275;

		public static final int et_apply_school_cardid = 0x7f0a01a4;

		public static final int et_apply_school_driving_type = 0x7f0a01a6;

		public static final int et_apply_school_order_type = 0x7f0a01a7;

		public static final int et_apply_school_username = 0x7f0a01a2;

		public static final int et_apply_school_userphone = 0x7f0a01a3;

		public static final int et_code = 0x7f0a02f7;

		public static final int et_password = 0x7f0a0056;

		public static final int et_password_two = 0x7f0a0058;

		public static final int evaluate_coach = 0x7f0a0154;

		public static final int f1 = 0x7f0a027d;

		public static final int f10 = 0x7f0a0286;

		public static final int f11 = 0x7f0a0287;

		public static final int f12 = 0x7f0a0288;

		public static final int f13 = 0x7f0a0289;

		public static final int f14 = 0x7f0a028a;

		public static final int f15 = 0x7f0a028b;

		public static final int f16 = 0x7f0a028c;

		public static final int f2 = 0x7f0a027e;

		public static final int f3 = 0x7f0a027f;

		public static final int f4 = 0x7f0a0280;

		public static final int f5 = 0x7f0a0281;

		public static final int f6 = 0x7f0a0282;

		public static final int f7 = 0x7f0a0283;

		public static final int f8 = 0x7f0a0284;

		public static final int f9 = 0x7f0a0285;

		public static final int finishOrder_text = 0x7f0a02f1;

		public static final int finishclickLay = 0x7f0a0123;

		public static final int finished = 0x7f0a0331;

		public static final int finishmobilephone_realtvielayout = 0x7f0a012e;

		public static final int finishorder_ll = 0x7f0a02ef;

		public static final int first = 0x7f0a0338;

		public static final int first_comment = 0x7f0a02b9;

		public static final int first_haowai = 0x7f0a02b7;

		public static final int first_image = 0x7f0a02ba;

		public static final int first_push = 0x7f0a02b6;

		public static final int first_textview1 = 0x7f0a02c2;

		public static final int first_time = 0x7f0a02b8;

		public static final int first_title = 0x7f0a02b5;

		public static final int five = 0x7f0a007d;

		public static final int foot_gridview = 0x7f0a02c7;

		public static final int forgetpwd_againpwd = 0x7f0a00a7;

		public static final int forgetpwd_getcheck = 0x7f0a00a4;

		public static final int forgetpwd_newpwd = 0x7f0a00a6;

		public static final int forgetpwd_putcheck = 0x7f0a00a5;

		public static final int forgetpwd_submit = 0x7f0a00a8;

		public static final int forgetpwd_username = 0x7f0a00a3;

		public static final int forgot_view = 0x7f0a0104;

		public static final int four = 0x7f0a0358;

		public static final int frameLayout1 = 0x7f0a03d1;

		public static final int framelayout = 0x7f0a02ab;

		public static final int gallery_image = 0x7f0a0244;

		public static final int genderGroup = 0x7f0a0245;

		public static final int gengduo = 0x7f0a02c5;

		public static final int gotocoachview = 0x7f0a0272;

		public static final int gotoshcoolview = 0x7f0a0271;

		public static final int gridView = 0x7f0a03b6;

		public static final int gridview_voice = 0x7f0a02df;

		public static final int guide_img = 0x7f0a0203;

		public static final int guide_start = 0x7f0a00a9;

		public static final int hScrollView = 0x7f0a03af;

		public static final int hao_imag = 0x7f0a02ad;

		public static final int haowai_content = 0x7f0a02ac;

		public static final int haowai_discuss_edit = 0x7f0a02b1;

		public static final int haowai_discuss_image = 0x7f0a02b2;

		public static final int haowai_morecomment = 0x7f0a00aa;

		public static final int haowai_share_image = 0x7f0a02b3;

		public static final int haowai_time = 0x7f0a02aa;

		public static final int head_listview = 0x7f0a02c3;

		public static final int headerimg = 0x7f0a02d0;

		public static final int hegecount = 0x7f0a0201;

		public static final int hegetxt = 0x7f0a0200;

		public static final int home_exam_txt = 0x7f0a02d3;

		public static final int home_linear_part_one = 0x7f0a02d1;

		public static final int home_lv = 0x7f0a00bc;

		public static final int home_scrollView = 0x7f0a00ac;

		public static final int home_tab_driver_linear = 0x7f0a00e7;

		public static final int home_tab_driver_txt = 0x7f0a00e9;

		public static final int home_tab_friend_img = 0x7f0a00eb;

		public static final int home_tab_home_img = 0x7f0a00e5;

		public static final int home_tab_home_linear = 0x7f0a00e4;

		public static final int home_tab_home_txt = 0x7f0a00e6;

		public static final int home_tab_message_img = 0x7f0a00e8;

		public static final int home_tab_mine_img = 0x7f0a00ee;

		public static final int home_tab_mine_linear = 0x7f0a00ed;

		public static final int home_tab_mine_txt = 0x7f0a00ef;

		public static final int home_tab_order_linear = 0x7f0a00ea;

		public static final int home_tab_order_txt = 0x7f0a00ec;

		public static final int home_title = 0x7f0a00ab;

		public static final int horizontal = 0x7f0a0005;

		public static final int hourendwheel = 0x7f0a036f;

		public static final int hourstartwheel = 0x7f0a036d;

		public static final int id_aboutus = 0x7f0a01e6;

		public static final int id_aboutus_textview = 0x7f0a01e7;

		public static final int id_allop_parent = 0x7f0a02e4;

		public static final int id_anmi = 0x7f0a03f1;

		public static final int id_answer_acivity = 0x7f0a000e;

		public static final int id_answer_parent = 0x7f0a02e6;

		public static final int id_answer_tip = 0x7f0a02e8;

		public static final int id_answer_tip_left = 0x7f0a02e7;

		public static final int id_answer_tip_right = 0x7f0a02e9;

		public static final int id_btn_chapter_training = 0x7f0a02d6;

		public static final int id_btn_my_collect = 0x7f0a02d8;

		public static final int id_btn_my_wrong = 0x7f0a02d9;

		public static final int id_btn_order_training = 0x7f0a02d4;

		public static final int id_btn_random_training = 0x7f0a02d5;

		public static final int id_btn_simulation_test = 0x7f0a02d2;

		public static final int id_btn_start_test = 0x7f0a01fb;

		public static final int id_btn_test_explain = 0x7f0a02d7;

		public static final int id_cartype_left = 0x7f0a01f5;

		public static final int id_chapter_image = 0x7f0a024b;

		public static final int id_chapter_name = 0x7f0a024c;

		public static final int id_chapter_num = 0x7f0a024d;

		public static final int id_chapter_relativelayout1 = 0x7f0a024a;

		public static final int id_checkbox = 0x7f0a03bd;

		public static final int id_content = 0x7f0a009e;

		public static final int id_desc = 0x7f0a03bb;

		public static final int id_desc_left = 0x7f0a01f9;

		public static final int id_download = 0x7f0a0297;

		public static final int id_exit = 0x7f0a0241;

		public static final int id_explain_tv = 0x7f0a02eb;

		public static final int id_grid_item_content = 0x7f0a0332;

		public static final int id_hand_test = 0x7f0a0014;

		public static final int id_head_imageview = 0x7f0a01ef;

		public static final int id_header_image = 0x7f0a021d;

		public static final int id_header_image_forward = 0x7f0a021e;

		public static final int id_image = 0x7f0a03ba;

		public static final int id_licensetype_textview = 0x7f0a01e5;

		public static final int id_logged_linear = 0x7f0a01f0;

		public static final int id_my_baoming = 0x7f0a00d9;

		public static final int id_my_dangan = 0x7f0a00dd;

		public static final int id_my_detail = 0x7f0a00d5;

		public static final int id_my_dingdan = 0x7f0a00db;

		public static final int id_my_ecoch = 0x7f0a00df;

		public static final int id_my_myerweima = 0x7f0a00d7;

		public static final int id_my_setting = 0x7f0a00e3;

		public static final int id_my_share = 0x7f0a00e1;

		public static final int id_nicheng_name = 0x7f0a021f;

		public static final int id_nick_name = 0x7f0a01f1;

		public static final int id_num_gridview = 0x7f0a0243;

		public static final int id_order_address = 0x7f0a0161;

		public static final int id_order_addresstitle = 0x7f0a0160;

		public static final int id_order_cartype = 0x7f0a016a;

		public static final int id_order_cartypename = 0x7f0a0169;

		public static final int id_order_coachname = 0x7f0a015a;

		public static final int id_order_coachnametitle = 0x7f0a0159;

		public static final int id_order_detail_time = 0x7f0a015e;

		public static final int id_order_feiyong = 0x7f0a0164;

		public static final int id_order_feiyongtitle = 0x7f0a0163;

		public static final int id_order_schoolcartype = 0x7f0a01b2;

		public static final int id_order_schoolname = 0x7f0a01ab;

		public static final int id_order_schoolnametitle = 0x7f0a01aa;

		public static final int id_order_schoolordercartype = 0x7f0a01b5;

		public static final int id_order_schoolordertype = 0x7f0a01b4;

		public static final int id_order_shcoolname = 0x7f0a016b;

		public static final int id_order_shcoolnametitle = 0x7f0a0024;

		public static final int id_order_time = 0x7f0a015d;

		public static final int id_order_timetitle = 0x7f0a015c;

		public static final int id_order_username = 0x7f0a01ae;

		public static final int id_order_usernametitle = 0x7f0a01ad;

		public static final int id_order_userphone = 0x7f0a01b1;

		public static final int id_order_userphonetitle = 0x7f0a01b0;

		public static final int id_order_zhifubeizhu = 0x7f0a0166;

		public static final int id_order_zhifubeizhutitle = 0x7f0a0165;

		public static final int id_parent_chapter = 0x7f0a005a;

		public static final int id_phone_tel = 0x7f0a0221;

		public static final int id_question_desc = 0x7f0a02e1;

		public static final int id_question_explain_linear = 0x7f0a02ea;

		public static final int id_question_image = 0x7f0a02e3;

		public static final int id_question_parent = 0x7f0a02e0;

		public static final int id_real_name = 0x7f0a0220;

		public static final int id_register_password = 0x7f0a02f9;

		public static final int id_school = 0x7f0a01e2;

		public static final int id_school_name = 0x7f0a01f2;

		public static final int id_school_textview = 0x7f0a01e3;

		public static final int id_schoolorder_feiyong = 0x7f0a01b7;

		public static final int id_schoolorder_time = 0x7f0a01b6;

		public static final int id_select_image = 0x7f0a039e;

		public static final int id_select_name = 0x7f0a039f;

		public static final int id_select_nodata = 0x7f0a0053;

		public static final int id_select_nodata_textview = 0x7f0a0054;

		public static final int id_select_num = 0x7f0a03a0;

		public static final int id_select_parent = 0x7f0a01be;

		public static final int id_select_relativelayout1 = 0x7f0a03a1;

		public static final int id_show_size = 0x7f0a0242;

		public static final int id_state = 0x7f0a03be;

		public static final int id_subject_desc = 0x7f0a0295;

		public static final int id_subject_grid = 0x7f0a0298;

		public static final int id_subject_left = 0x7f0a01f3;

		public static final int id_subject_video = 0x7f0a0296;

		public static final int id_submit_answer = 0x7f0a02e5;

		public static final int id_surface_parent = 0x7f0a02e2;

		public static final int id_test_cartype = 0x7f0a01f6;

		public static final int id_test_desc = 0x7f0a01fa;

		public static final int id_test_subject = 0x7f0a01f4;

		public static final int id_test_time = 0x7f0a01f8;

		public static final int id_time = 0x7f0a03bf;

		public static final int id_time_left = 0x7f0a01f7;

		public static final int id_title_back = 0x7f0a022a;

		public static final int id_top = 0x7f0a03bc;

		public static final int id_top_select_image = 0x7f0a03a2;

		public static final int id_top_select_num = 0x7f0a03a4;

		public static final int id_top_select_text = 0x7f0a03a3;

		public static final int id_traing_collect = 0x7f0a0013;

		public static final int id_traing_exclude = 0x7f0a0012;

		public static final int id_traing_num = 0x7f0a0011;

		public static final int id_user_address = 0x7f0a0228;

		public static final int id_user_nianling = 0x7f0a0223;

		public static final int id_user_ningzhen = 0x7f0a0224;

		public static final int id_user_sex = 0x7f0a0222;

		public static final int id_user_sfzhhm = 0x7f0a0226;

		public static final int id_version = 0x7f0a01df;

		public static final int id_versionintro_textview = 0x7f0a01e9;

		public static final int id_voice_item_parent = 0x7f0a03ef;

		public static final int id_voice_item_parent2 = 0x7f0a03f0;

		public static final int id_wind = 0x7f0a024e;

		public static final int id_xuechenumber = 0x7f0a0117;

		public static final int id_xuechestatus = 0x7f0a0115;

		public static final int id_xuechesummoney = 0x7f0a011b;

		public static final int id_xuechesumtime = 0x7f0a0119;

		public static final int image = 0x7f0a02ed;

		public static final int imageRemoveBtn = 0x7f0a03b3;

		public static final int imageView = 0x7f0a0399;

		public static final int imageView1 = 0x7f0a00b5;

		public static final int image_school_detail = 0x7f0a0193;

		public static final int image_wall_gallery = 0x7f0a00ad;

		public static final int imagesLinearLayout = 0x7f0a03b0;

		public static final int imageview = 0x7f0a01fc;

		public static final int img = 0x7f0a0301;

		public static final int img_list_item = 0x7f0a02ec;

		public static final int include_actionbar = 0x7f0a00c5;

		public static final int item_kecehngshijian = 0x7f0a0135;

		public static final int item_kechengshijian = 0x7f0a0137;

		public static final int item_nopayorder_cancel = 0x7f0a0355;

		public static final int item_nopayorder_finished = 0x7f0a0356;

		public static final int item_order_cancel = 0x7f0a0035;

		public static final int item_order_finished = 0x7f0a0034;

		public static final int item_ordercacel_reasaon = 0x7f0a013b;

		public static final int item_orderfinish_bh = 0x7f0a012d;

		public static final int item_orderfinish_bh_title = 0x7f0a012c;

		public static final int item_orderfinish_coachcomment = 0x7f0a0157;

		public static final int item_orderfinish_coachphone = 0x7f0a0130;

		public static final int item_orderfinish_evaluate = 0x7f0a0140;

		public static final int item_orderfinish_evaluate_ad = 0x7f0a0352;

		public static final int item_orderfinish_kecheng_tile = 0x7f0a0132;

		public static final int item_orderfinish_kechengtime = 0x7f0a0136;

		public static final int item_orderfinish_price = 0x7f0a0133;

		public static final int item_orderfinish_studentcomment = 0x7f0a0158;

		public static final int item_orderfinish_time = 0x7f0a012b;

		public static final int item_orderfinish_time_title = 0x7f0a012a;

		public static final int iv = 0x7f0a039a;

		public static final int iv_arrow_down = 0x7f0a03d0;

		public static final int iv_background = 0x7f0a0122;

		public static final int iv_comprehensive = 0x7f0a0209;

		public static final int iv_distance = 0x7f0a020d;

		public static final int iv_duihao = 0x7f0a0171;

		public static final int iv_lead = 0x7f0a00f9;

		public static final int iv_left = 0x7f0a00b4;

		public static final int iv_list_item = 0x7f0a03cc;

		public static final int iv_messager_id = 0x7f0a0309;

		public static final int iv_more_school_address_list_item_dingwei = 0x7f0a0317;

		public static final int iv_more_school_address_list_item_phone = 0x7f0a0318;

		public static final int iv_my_apply_order_list_item_schoolphone = 0x7f0a0325;

		public static final int iv_my_apply_order_list_item_schoolphoto = 0x7f0a0321;

		public static final int iv_nav_indicator = 0x7f0a00c1;

		public static final int iv_nav_left = 0x7f0a00c2;

		public static final int iv_nav_right = 0x7f0a00c3;

		public static final int iv_order_message = 0x7f0a00cd;

		public static final int iv_price = 0x7f0a020b;

		public static final int iv_question_bank_bus = 0x7f0a017b;

		public static final int iv_question_bank_car = 0x7f0a017a;

		public static final int iv_question_bank_moto = 0x7f0a017d;

		public static final int iv_question_bank_truck = 0x7f0a017c;

		public static final int iv_school_comment_list_item_user_photo = 0x7f0a0381;

		public static final int iv_school_introduce_dingwei = 0x7f0a0195;

		public static final int iv_school_introduce_more = 0x7f0a0197;

		public static final int iv_school_introduce_phone = 0x7f0a0196;

		public static final int iv_school_list_item_brand = 0x7f0a038e;

		public static final int iv_school_list_item_schoolicon = 0x7f0a038c;

		public static final int iv_select_car_bus = 0x7f0a01c1;

		public static final int iv_select_car_bus_a1 = 0x7f0a01c9;

		public static final int iv_select_car_bus_a3 = 0x7f0a01cb;

		public static final int iv_select_car_bus_b1 = 0x7f0a01ca;

		public static final int iv_select_car_car = 0x7f0a01c0;

		public static final int iv_select_car_car_c1 = 0x7f0a01c5;

		public static final int iv_select_car_car_c2 = 0x7f0a01c6;

		public static final int iv_select_car_car_c5 = 0x7f0a01c7;

		public static final int iv_select_car_ke2 = 0x7f0a01d3;

		public static final int iv_select_car_ke3 = 0x7f0a01d4;

		public static final int iv_select_car_moto = 0x7f0a01c3;

		public static final int iv_select_car_moto_d = 0x7f0a01d0;

		public static final int iv_select_car_moto_e = 0x7f0a01d1;

		public static final int iv_select_car_moto_f = 0x7f0a01d2;

		public static final int iv_select_car_submit = 0x7f0a01d5;

		public static final int iv_select_car_truck = 0x7f0a01c2;

		public static final int iv_select_car_truck_a2 = 0x7f0a01cd;

		public static final int iv_select_car_truck_b2 = 0x7f0a01ce;

		public static final int iv_submit = 0x7f0a0059;

		public static final int iv_system_message = 0x7f0a00c9;

		public static final int iv_vip_apply = 0x7f0a038a;

		public static final int jianjie = 0x7f0a02cd;

		public static final int jiaoxiaoorder_name = 0x7f0a0127;

		public static final int jiaxiao_img = 0x7f0a026b;

		public static final int jiaxiao_item_rating = 0x7f0a026d;

		public static final int jiaxiao_location = 0x7f0a026f;

		public static final int jiaxiao_name = 0x7f0a026c;

		public static final int jiaxiao_type = 0x7f0a026e;

		public static final int jiaxiaoheaderimage = 0x7f0a01a0;

		public static final int jiazhao_type = 0x7f0a0128;

		public static final int jieshao = 0x7f0a02c9;

		public static final int kaoshi_linear_part_middle = 0x7f0a0018;

		public static final int kaoshi_linear_part_one = 0x7f0a0015;

		public static final int kaoshi_linear_part_two = 0x7f0a001b;

		public static final int kaoshimage = 0x7f0a0017;

		public static final int kechengtextview = 0x7f0a0134;

		public static final int kemu_name = 0x7f0a0129;

		public static final int layout_1 = 0x7f0a016d;

		public static final int layout_2 = 0x7f0a0170;

		public static final int layout_3 = 0x7f0a0173;

		public static final int layout_4 = 0x7f0a0179;

		public static final int layout_activity_apply = 0x7f0a019f;

		public static final int layout_apply_school_driving_type = 0x7f0a01a5;

		public static final int layout_bus_select = 0x7f0a01c8;

		public static final int layout_car_select = 0x7f0a01c4;

		public static final int layout_comprehensive = 0x7f0a0208;

		public static final int layout_distance = 0x7f0a020c;

		public static final int layout_home_baoming_jiaxiao = 0x7f0a00ae;

		public static final int layout_home_comprehension = 0x7f0a00b8;

		public static final int layout_home_distance = 0x7f0a00ba;

		public static final int layout_home_map = 0x7f0a00bb;

		public static final int layout_home_price = 0x7f0a00b9;

		public static final int layout_home_qiche_shangcheng = 0x7f0a00b3;

		public static final int layout_home_tiku = 0x7f0a00af;

		public static final int layout_home_yuyue_kaoshi = 0x7f0a00b1;

		public static final int layout_home_yuyue_study = 0x7f0a00b0;

		public static final int layout_home_zixun_sport = 0x7f0a00b2;

		public static final int layout_jishi = 0x7f0a038f;

		public static final int layout_moto_select = 0x7f0a01cf;

		public static final int layout_mybaoming = 0x7f0a00d8;

		public static final int layout_mydangan = 0x7f0a00dc;

		public static final int layout_mydingdan = 0x7f0a00da;

		public static final int layout_myerweima = 0x7f0a00d6;

		public static final int layout_mygrdetail = 0x7f0a00d4;

		public static final int layout_mysetting = 0x7f0a00e2;

		public static final int layout_myshare = 0x7f0a00e0;

		public static final int layout_ordermessage = 0x7f0a00cc;

		public static final int layout_price = 0x7f0a020a;

		public static final int layout_putong = 0x7f0a0392;

		public static final int layout_school_introduce_banzhi = 0x7f0a019c;

		public static final int layout_school_introduce_comment = 0x7f0a0198;

		public static final int layout_systemmessage = 0x7f0a00c8;

		public static final int layout_truck_select = 0x7f0a01cc;

		public static final int layout_vip = 0x7f0a0395;

		public static final int layout_xihaEcoch = 0x7f0a00de;

		public static final int left_button = 0x7f0a0267;

		public static final int length = 0x7f0a0238;

		public static final int lijizhifu_caozuo = 0x7f0a014d;

		public static final int linearLayout1 = 0x7f0a0229;

		public static final int linearmain = 0x7f0a01bf;

		public static final int lineimageview = 0x7f0a00c6;

		public static final int linelayou_numbermiddle = 0x7f0a0019;

		public static final int linelayou_numberone = 0x7f0a0016;

		public static final int linelayou_numbertwo = 0x7f0a001c;

		public static final int linelayout_about = 0x7f0a01ea;

		public static final int linelayout_address = 0x7f0a0227;

		public static final int linelayout_btncancel = 0x7f0a01db;

		public static final int linelayout_credenttype = 0x7f0a0162;

		public static final int linelayout_headimage = 0x7f0a021c;

		public static final int linelayout_licensetype = 0x7f0a01e4;

		public static final int linelayout_message = 0x7f0a01e0;

		public static final int linelayout_moblephone = 0x7f0a0118;

		public static final int linelayout_modifypassword = 0x7f0a01e8;

		public static final int linelayout_nianling = 0x7f0a015f;

		public static final int linelayout_realname = 0x7f0a0116;

		public static final int linelayout_register = 0x7f0a0057;

		public static final int linelayout_schoolordername = 0x7f0a01b3;

		public static final int linelayout_selectitemone = 0x7f0a01d7;

		public static final int linelayout_selectitetwo = 0x7f0a01d9;

		public static final int linelayout_sex = 0x7f0a015b;

		public static final int linelayout_sfzhmhm = 0x7f0a0225;

		public static final int linelayout_sumbitorder = 0x7f0a0167;

		public static final int linelayout_sumbitschoolorder = 0x7f0a01b8;

		public static final int linelayout_sumfeiyong = 0x7f0a011a;

		public static final int linelayout_unregister = 0x7f0a01ed;

		public static final int linelayout_username = 0x7f0a01ac;

		public static final int linelayout_userphone = 0x7f0a01af;

		public static final int linelayout_version = 0x7f0a01eb;

		public static final int lisence_select_submit = 0x7f0a035f;

		public static final int listview = 0x7f0a0371;

		public static final int llline = 0x7f0a0290;

		public static final int loading = 0x7f0a02ee;

		public static final int location_city_list = 0x7f0a00ff;

		public static final int location_city_listview = 0x7f0a0305;

		public static final int location_self_cityname = 0x7f0a00fc;

		public static final int location_self_tip = 0x7f0a00fd;

		public static final int location_titlebar = 0x7f0a000f;

		public static final int location_tv_city = 0x7f0a00fe;

		public static final int location_tv_self = 0x7f0a00fb;

		public static final int location_tv_tip = 0x7f0a00fa;

		public static final int login_edit = 0x7f0a0100;

		public static final int login_forget_pw = 0x7f0a0105;

		public static final int login_password = 0x7f0a0102;

		public static final int login_password_left = 0x7f0a02f6;

		public static final int login_register = 0x7f0a0106;

		public static final int login_submit = 0x7f0a0103;

		public static final int login_title_password_seletcor = 0x7f0a010c;

		public static final int login_title_phone_seletcor = 0x7f0a0109;

		public static final int login_username = 0x7f0a0101;

		public static final int logoImageView = 0x7f0a03b7;

		public static final int lvListView = 0x7f0a00f4;

		public static final int lv_comprehensive_fragment = 0x7f0a0299;

		public static final int lv_distance_fragment = 0x7f0a02a3;

		public static final int lv_more_school_address_list = 0x7f0a011e;

		public static final int lv_my_apply_order_list = 0x7f0a0121;

		public static final int lv_price_fragment = 0x7f0a02db;

		public static final int lv_school_comment_list = 0x7f0a0192;

		public static final int mHsv = 0x7f0a00be;

		public static final int mViewPager = 0x7f0a00c4;

		public static final int mainRelLayout = 0x7f0a03a7;

		public static final int mainView = 0x7f0a023d;

		public static final int main_pull_refresh_nopayview = 0x7f0a014b;

		public static final int main_pull_refresh_view = 0x7f0a0148;

		public static final int map = 0x7f0a018c;

		public static final int maprlone = 0x7f0a026a;

		public static final int media_image_xihaone = 0x7f0a02bc;

		public static final int media_image_xihathree = 0x7f0a02be;

		public static final int media_image_xihatwo = 0x7f0a02bd;

		public static final int menu = 0x7f0a0236;

		public static final int message_listitem_content = 0x7f0a03c3;

		public static final int message_listitem_showcount = 0x7f0a0113;

		public static final int message_listitem_showdate = 0x7f0a0112;

		public static final int message_listitem_showfrom = 0x7f0a0111;

		public static final int message_listitem_showtitle = 0x7f0a0110;

		public static final int message_listitem_userface = 0x7f0a010f;

		public static final int messagelst = 0x7f0a00c7;

		public static final int mid_listview = 0x7f0a02c6;

		public static final int mide_content = 0x7f0a0366;

		public static final int mide_submit = 0x7f0a0367;

		public static final int mide_submit_cancel = 0x7f0a0368;

		public static final int mide_submit_ok = 0x7f0a0369;

		public static final int midlist = 0x7f0a02cf;

		public static final int mind_tv = 0x7f0a0365;

		public static final int mine_coach_address = 0x7f0a0313;

		public static final int mine_coach_address_title = 0x7f0a0312;

		public static final int mine_coach_name = 0x7f0a0311;

		public static final int mine_coach_tv = 0x7f0a0310;

		public static final int mine_evaluate_list = 0x7f0a011c;

		public static final int mine_evalution = 0x7f0a0315;

		public static final int mine_evalution_title = 0x7f0a0314;

		public static final int mine_headerone = 0x7f0a005f;

		public static final int mine_headertwo = 0x7f0a006c;

		public static final int mine_info = 0x7f0a0060;

		public static final int mine_subject_ev = 0x7f0a030c;

		public static final int mine_time_ev = 0x7f0a030b;

		public static final int mine_time_title = 0x7f0a030a;

		public static final int mine_titilebar = 0x7f0a0021;

		public static final int mine_tuition = 0x7f0a030d;

		public static final int mine_tuition_item = 0x7f0a030e;

		public static final int mine_zhifufangshi = 0x7f0a030f;

		public static final int mirror = 0x7f0a0004;

		public static final int monthwheel = 0x7f0a036b;

		public static final int more_comment = 0x7f0a02af;

		public static final int my_erweima = 0x7f0a011f;

		public static final int my_user_image = 0x7f0a00d2;

		public static final int my_user_name = 0x7f0a00d3;

		public static final int nameTextView = 0x7f0a03b8;

		public static final int nanzong = 0x7f0a02ce;

		public static final int nanzongg = 0x7f0a02cb;

		public static final int nanzongjianjie = 0x7f0a02cc;

		public static final int next = 0x7f0a018e;

		public static final int nocoachblackimageview = 0x7f0a00a0;

		public static final int nodataimage = 0x7f0a0147;

		public static final int nofinishedorder_ll = 0x7f0a02f2;

		public static final int nofinishorder_text = 0x7f0a02f4;

		public static final int nolistback = 0x7f0a023c;

		public static final int noorderImage = 0x7f0a02f3;

		public static final int nopaydataimage = 0x7f0a014a;

		public static final int nopayorder_caozuoitem = 0x7f0a0354;

		public static final int nopayorder_fragment_list = 0x7f0a014c;

		public static final int nopayorderwaittime = 0x7f0a0353;

		public static final int nopingjiablack = 0x7f0a006e;

		public static final int nostudyimageview = 0x7f0a011d;

		public static final int nxh_gengduo = 0x7f0a02ca;

		public static final int nzarticle = 0x7f0a02da;

		public static final int okImageView = 0x7f0a03b5;

		public static final int one = 0x7f0a000a;

		public static final int order_cancel = 0x7f0a031f;

		public static final int order_cancel_reason_textview = 0x7f0a031b;

		public static final int order_cancel_reason_textview1 = 0x7f0a031c;

		public static final int order_cancel_reason_textview2 = 0x7f0a031d;

		public static final int order_cancel_reason_textview3 = 0x7f0a031e;

		public static final int order_caozuoitem = 0x7f0a032f;

		public static final int order_fragment_list = 0x7f0a0149;

		public static final int order_item_cancel = 0x7f0a0347;

		public static final int order_item_date = 0x7f0a0342;

		public static final int order_item_distance = 0x7f0a034a;

		public static final int order_item_done = 0x7f0a0346;

		public static final int order_item_evalute = 0x7f0a0348;

		public static final int order_item_img = 0x7f0a0341;

		public static final int order_item_name = 0x7f0a0343;

		public static final int order_item_phone = 0x7f0a0345;

		public static final int order_item_price = 0x7f0a0344;

		public static final int order_number = 0x7f0a0326;

		public static final int order_pay_type = 0x7f0a0349;

		public static final int orderdetail_Name = 0x7f0a0336;

		public static final int orderdetail_date = 0x7f0a0340;

		public static final int orderdetail_date_tx = 0x7f0a033f;

		public static final int orderdetail_img = 0x7f0a0335;

		public static final int orderdetail_one = 0x7f0a0334;

		public static final int orderdetail_phone = 0x7f0a0337;

		public static final int orderdetail_price = 0x7f0a033c;

		public static final int orderdetail_price_tx = 0x7f0a033b;

		public static final int orderdetail_type = 0x7f0a033a;

		public static final int orderdetail_type_tx = 0x7f0a0339;

		public static final int orderfinish_caozuoitem = 0x7f0a013f;

		public static final int orderfinish_caozuoitem_ad = 0x7f0a0351;

		public static final int orderfinish_item_img = 0x7f0a0124;

		public static final int orderfinish_item_title = 0x7f0a0125;

		public static final int orderfinish_item_xueyuanname = 0x7f0a0126;

		public static final int orderfinishflagimage = 0x7f0a034d;

		public static final int orderlist_canceled_order = 0x7f0a0142;

		public static final int orderlist_finished_order = 0x7f0a0141;

		public static final int orderlist_nopay_order = 0x7f0a0144;

		public static final int orderlist_waited_order = 0x7f0a0143;

		public static final int p1 = 0x7f0a0246;

		public static final int p2 = 0x7f0a0247;

		public static final int p3 = 0x7f0a0248;

		public static final int p4 = 0x7f0a0249;

		public static final int pager = 0x7f0a0146;

		public static final int pager_mark = 0x7f0a0232;

		public static final int paramselect_subject_btn = 0x7f0a035e;

		public static final int paramselect_subject_et = 0x7f0a035d;

		public static final int paramselect_tv_subject = 0x7f0a035b;

		public static final int paramselect_tv_type = 0x7f0a0357;

		public static final int paramselect_type_btn = 0x7f0a035a;

		public static final int paramselect_type_et = 0x7f0a0359;

		public static final int part_car_info = 0x7f0a0082;

		public static final int part_car_inspection = 0x7f0a004a;

		public static final int part_car_insurance = 0x7f0a0045;

		public static final int part_car_oil = 0x7f0a004f;

		public static final int part_carbaseinfo = 0x7f0a0037;

		public static final int part_carimginfo = 0x7f0a003f;

		public static final int part_carpaizhao = 0x7f0a003b;

		public static final int part_coach_info = 0x7f0a0071;

		public static final int part_pay = 0x7f0a0095;

		public static final int part_six = 0x7f0a0218;

		public static final int part_submit = 0x7f0a0099;

		public static final int part_three = 0x7f0a014f;

		public static final int part_time_list = 0x7f0a0092;

		public static final int part_week = 0x7f0a0089;

		public static final int part_week_friday = 0x7f0a008f;

		public static final int part_week_monday = 0x7f0a008b;

		public static final int part_week_saturday = 0x7f0a0090;

		public static final int part_week_select = 0x7f0a008a;

		public static final int part_week_sunday = 0x7f0a0091;

		public static final int part_week_thursday = 0x7f0a008e;

		public static final int part_week_tuesday = 0x7f0a008c;

		public static final int part_week_wednesday = 0x7f0a008d;

		public static final int pause = 0x7f0a023a;

		public static final int pay_check = 0x7f0a0364;

		public static final int pay_desc = 0x7f0a0363;

		public static final int pay_icon = 0x7f0a0361;

		public static final int pay_method = 0x7f0a0329;

		public static final int pay_name = 0x7f0a0362;

		public static final int pay_type_choose = 0x7f0a032c;

		public static final int phonenumber = 0x7f0a012f;

		public static final int popupmenu_item_text = 0x7f0a0370;

		public static final int pre = 0x7f0a018d;

		public static final int progress = 0x7f0a0239;

		public static final int progress_frame = 0x7f0a03c6;

		public static final int promoter_frame = 0x7f0a03c5;

		public static final int pull_to_load_image = 0x7f0a037a;

		public static final int pull_to_load_progress = 0x7f0a0379;

		public static final int pull_to_load_text = 0x7f0a037b;

		public static final int pull_to_refresh_header = 0x7f0a0378;

		public static final int pull_to_refresh_image = 0x7f0a037e;

		public static final int pull_to_refresh_progress = 0x7f0a037d;

		public static final int pull_to_refresh_text = 0x7f0a037f;

		public static final int pull_to_refresh_updated_at = 0x7f0a0380;

		public static final int pull_to_refresh_updated_at1 = 0x7f0a037c;

		public static final int pulldown_footer_loading = 0x7f0a0373;

		public static final int pulldown_footer_text = 0x7f0a0372;

		public static final int pulldown_header_arrow = 0x7f0a0374;

		public static final int pulldown_header_date = 0x7f0a0377;

		public static final int pulldown_header_loading = 0x7f0a0375;

		public static final int pulldown_header_text = 0x7f0a0376;

		public static final int quxiao_caozuo = 0x7f0a013d;

		public static final int radiogroup = 0x7f0a031a;

		public static final int rb = 0x7f0a039c;

		public static final int rb_school_comment_list_item_star_num = 0x7f0a0384;

		public static final int rb_school_comment_star_num = 0x7f0a0190;

		public static final int rb_school_introduce_star_num = 0x7f0a019a;

		public static final int rbchucisq = 0x7f0a028f;

		public static final int rbman = 0x7f0a0292;

		public static final int rbwoman = 0x7f0a0293;

		public static final int rbzhengjiasq = 0x7f0a0291;

		public static final int register_againpwd = 0x7f0a0184;

		public static final int register_check = 0x7f0a0185;

		public static final int register_getcheck = 0x7f0a0181;

		public static final int register_name = 0x7f0a0186;

		public static final int register_newpwd = 0x7f0a0183;

		public static final int register_putcheck = 0x7f0a0182;

		public static final int register_submit = 0x7f0a0187;

		public static final int register_username = 0x7f0a0180;

		public static final int registercontetn_webview = 0x7f0a0188;

		public static final int relative_cacelreason = 0x7f0a0139;

		public static final int relative_caozuo = 0x7f0a013c;

		public static final int relatvielayout_four = 0x7f0a0030;

		public static final int relatvielayout_one = 0x7f0a0027;

		public static final int relatvielayout_three = 0x7f0a002d;

		public static final int relatvielayout_two = 0x7f0a002a;

		public static final int repeat = 0x7f0a0003;

		public static final int rg_nav_content = 0x7f0a00c0;

		public static final int right_arrow_orderdetail = 0x7f0a034e;

		public static final int right_button = 0x7f0a0269;

		public static final int rl_nav = 0x7f0a00bf;

		public static final int rl_rbman1 = 0x7f0a028e;

		public static final int rl_tab = 0x7f0a00bd;

		public static final int rlcaozuo = 0x7f0a0270;

		public static final int rlmidd = 0x7f0a0274;

		public static final int rlone = 0x7f0a0258;

		public static final int rltwo = 0x7f0a025b;

		public static final int rluseragelist = 0x7f0a027a;

		public static final int rluserfacelist = 0x7f0a027c;

		public static final int round = 0x7f0a0008;

		public static final int scrollView = 0x7f0a017f;

		public static final int scrollView1 = 0x7f0a0233;

		public static final int scrollview = 0x7f0a00a2;

		public static final int search_before = 0x7f0a039d;

		public static final int search_edit = 0x7f0a01bb;

		public static final int search_head = 0x7f0a01ba;

		public static final int search_img = 0x7f0a01bc;

		public static final int search_schoollist_lv_before = 0x7f0a01bd;

		public static final int selectcartitle = 0x7f0a01d6;

		public static final int selectuseraddress = 0x7f0a0214;

		public static final int serach_layout = 0x7f0a01b9;

		public static final int shipin = 0x7f0a02c8;

		public static final int sidrbar = 0x7f0a01de;

		public static final int sign_up_driver_list = 0x7f0a01ee;

		public static final int sign_up_school_listview = 0x7f0a038b;

		public static final int site_mark = 0x7f0a022f;

		public static final int six = 0x7f0a035c;

		public static final int statumenu = 0x7f0a0235;

		public static final int status_msg = 0x7f0a03c7;

		public static final int striped = 0x7f0a0320;

		public static final int student_Name = 0x7f0a0253;

		public static final int student_img = 0x7f0a0252;

		public static final int studystate = 0x7f0a0114;

		public static final int systemmessagetitle = 0x7f0a00f2;

		public static final int tabLine = 0x7f0a0145;

		public static final int textCounterTextView = 0x7f0a03ae;

		public static final int textEditText = 0x7f0a03ac;

		public static final int textView = 0x7f0a039b;

		public static final int textView1 = 0x7f0a00b6;

		public static final int textView2 = 0x7f0a00b7;

		public static final int textView3 = 0x7f0a00cb;

		public static final int textView4 = 0x7f0a00ce;

		public static final int textView6 = 0x7f0a00d0;

		public static final int textcancelfour = 0x7f0a0031;

		public static final int textcancelone = 0x7f0a0028;

		public static final int textcancelthree = 0x7f0a002e;

		public static final int textcanceltwo = 0x7f0a002b;

		public static final int textview = 0x7f0a01fd;

		public static final int three = 0x7f0a0077;

		public static final int tipTextView = 0x7f0a0302;

		public static final int title = 0x7f0a0304;

		public static final int titleEditText = 0x7f0a03a9;

		public static final int titleLayout = 0x7f0a03a8;

		public static final int title_bar = 0x7f0a0036;

		public static final int title_bar_bottom = 0x7f0a005c;

		public static final int title_haowai_bar = 0x7f0a02a5;

		public static final int title_second = 0x7f0a02bb;

		public static final int titlebar = 0x7f0a016e;

		public static final int titlebar_back = 0x7f0a00d1;

		public static final int titlebar_back_image = 0x7f0a03dd;

		public static final int titlebar_backtitle = 0x7f0a03d9;

		public static final int titlebar_img = 0x7f0a03d3;

		public static final int titlebar_layout_left = 0x7f0a03ce;

		public static final int titlebar_layout_right = 0x7f0a03d4;

		public static final int titlebar_layout_right_second = 0x7f0a03d7;

		public static final int titlebar_location = 0x7f0a03cf;

		public static final int titlebar_right_image = 0x7f0a03d6;

		public static final int titlebar_right_imagetwo = 0x7f0a03db;

		public static final int titlebar_right_second_image = 0x7f0a03d8;

		public static final int titlebar_right_text = 0x7f0a03d5;

		public static final int titlebar_right_type = 0x7f0a03da;

		public static final int titlebar_textview = 0x7f0a03de;

		public static final int titlebar_tv = 0x7f0a03d2;

		public static final int titlebarofhaowai = 0x7f0a03dc;

		public static final int transit = 0x7f0a018a;

		public static final int tvBack = 0x7f0a0279;

		public static final int tvTitle = 0x7f0a0273;

		public static final int tvWanner = 0x7f0a0276;

		public static final int tv_1 = 0x7f0a0174;

		public static final int tv_4 = 0x7f0a0176;

		public static final int tv_5 = 0x7f0a0178;

		public static final int tv_AMoney = 0x7f0a03cb;

		public static final int tv_Name = 0x7f0a0250;

		public static final int tv_Time = 0x7f0a0251;

		public static final int tv_TimeSlok = 0x7f0a03c8;

		public static final int tv_apply_school_basic_charge = 0x7f0a01a8;

		public static final int tv_apply_school_schoolname = 0x7f0a01a1;

		public static final int tv_comprehensive = 0x7f0a0204;

		public static final int tv_date = 0x7f0a020e;

		public static final int tv_distance = 0x7f0a0206;

		public static final int tv_gps = 0x7f0a0212;

		public static final int tv_intro = 0x7f0a02dd;

		public static final int tv_licenseno = 0x7f0a03c9;

		public static final int tv_message_listitem_content = 0x7f0a0308;

		public static final int tv_message_listitem_showdate = 0x7f0a0306;

		public static final int tv_more_school_address_list_item_address = 0x7f0a0316;

		public static final int tv_my_apply_order_list_item_Price = 0x7f0a032e;

		public static final int tv_my_apply_order_list_item_addtime = 0x7f0a0327;

		public static final int tv_my_apply_order_list_item_banzhi = 0x7f0a0323;

		public static final int tv_my_apply_order_list_item_finalPrice = 0x7f0a032d;

		public static final int tv_my_apply_order_list_item_orderStatus = 0x7f0a0328;

		public static final int tv_my_apply_order_list_item_payType = 0x7f0a032b;

		public static final int tv_my_apply_order_list_item_schooladdress = 0x7f0a0324;

		public static final int tv_my_apply_order_list_item_schoolname = 0x7f0a0322;

		public static final int tv_ordermessage = 0x7f0a00cf;

		public static final int tv_pause = 0x7f0a005e;

		public static final int tv_price = 0x7f0a0205;

		public static final int tv_question_bank_km1_num = 0x7f0a0175;

		public static final int tv_question_bank_km4_num = 0x7f0a0177;

		public static final int tv_restart = 0x7f0a005d;

		public static final int tv_school_comment_comment_num = 0x7f0a018f;

		public static final int tv_school_comment_comment_point = 0x7f0a0191;

		public static final int tv_school_comment_list_item_school_content = 0x7f0a0385;

		public static final int tv_school_comment_list_item_time = 0x7f0a0383;

		public static final int tv_school_comment_list_item_user_ame = 0x7f0a0382;

		public static final int tv_school_introduce_address = 0x7f0a0194;

		public static final int tv_school_introduce_classvip = 0x7f0a0386;

		public static final int tv_school_introduce_comment_num = 0x7f0a0199;

		public static final int tv_school_introduce_content = 0x7f0a019e;

		public static final int tv_school_introduce_desvip_left = 0x7f0a0387;

		public static final int tv_school_introduce_desvip_right = 0x7f0a0389;

		public static final int tv_school_introduce_point = 0x7f0a019b;

		public static final int tv_school_introduce_vip_price = 0x7f0a0388;

		public static final int tv_school_list_item_classone = 0x7f0a0390;

		public static final int tv_school_list_item_classthree = 0x7f0a0396;

		public static final int tv_school_list_item_classtwo = 0x7f0a0393;

		public static final int tv_school_list_item_commom_price = 0x7f0a0394;

		public static final int tv_school_list_item_distance = 0x7f0a0398;

		public static final int tv_school_list_item_schoolname = 0x7f0a038d;

		public static final int tv_school_list_item_time_price = 0x7f0a0391;

		public static final int tv_school_list_item_vip_price = 0x7f0a0397;

		public static final int tv_site = 0x7f0a0211;

		public static final int tv_sitepicture = 0x7f0a020f;

		public static final int tv_subjectname = 0x7f0a03ca;

		public static final int tv_systemmessage = 0x7f0a00ca;

		public static final int tv_tabName = 0x7f0a02dc;

		public static final int tv_tab_2 = 0x7f0a022b;

		public static final int tv_time = 0x7f0a0210;

		public static final int tv_title = 0x7f0a016f;

		public static final int tv_two = 0x7f0a0150;

		public static final int tv_updatetime = 0x7f0a0172;

		public static final int two = 0x7f0a0067;

		public static final int txtMessageOff = 0x7f0a01e1;

		public static final int txtitem1 = 0x7f0a01d8;

		public static final int txtitem2 = 0x7f0a01da;

		public static final int txtmesssage = 0x7f0a001a;

		public static final int txtverisonname = 0x7f0a01ec;

		public static final int umeng_common_icon_view = 0x7f0a03df;

		public static final int umeng_common_notification = 0x7f0a03e3;

		public static final int umeng_common_notification_controller = 0x7f0a03e0;

		public static final int umeng_common_progress_bar = 0x7f0a03e6;

		public static final int umeng_common_progress_text = 0x7f0a03e5;

		public static final int umeng_common_rich_notification_cancel = 0x7f0a03e2;

		public static final int umeng_common_rich_notification_continue = 0x7f0a03e1;

		public static final int umeng_common_title = 0x7f0a03e4;

		public static final int umeng_update_content = 0x7f0a03ea;

		public static final int umeng_update_frame = 0x7f0a03e7;

		public static final int umeng_update_id_cancel = 0x7f0a03ed;

		public static final int umeng_update_id_check = 0x7f0a03eb;

		public static final int umeng_update_id_close = 0x7f0a03e9;

		public static final int umeng_update_id_ignore = 0x7f0a03ee;

		public static final int umeng_update_id_ok = 0x7f0a03ec;

		public static final int umeng_update_wifi_indicator = 0x7f0a03e8;

		public static final int unifiedorder_btn = 0x7f0a0360;

		public static final int user_layout_beizhu = 0x7f0a0025;

		public static final int user_layout_nicheng = 0x7f0a0022;

		public static final int user_layout_shuoming = 0x7f0a0026;

		public static final int user_mark = 0x7f0a0230;

		public static final int userinfo_edit_addr = 0x7f0a021a;

		public static final int userinfo_edit_area = 0x7f0a0216;

		public static final int userinfo_tv_addr = 0x7f0a0219;

		public static final int userinfo_tv_id = 0x7f0a0215;

		public static final int userinfoparent = 0x7f0a0020;

		public static final int vPager = 0x7f0a0010;

		public static final int v_dot1 = 0x7f0a02fe;

		public static final int v_dot2 = 0x7f0a02ff;

		public static final int vertical = 0x7f0a0006;

		public static final int view = 0x7f0a02b0;

		public static final int viewPager = 0x7f0a02fc;

		public static final int vp_lead = 0x7f0a00f8;

		public static final int wait_error_imageview = 0x7f0a03f3;

		public static final int wait_layout = 0x7f0a03f2;

		public static final int wait_textview = 0x7f0a03f4;

		public static final int walk = 0x7f0a018b;

		public static final int wancheng_caozuo = 0x7f0a0156;

		public static final int webView = 0x7f0a023e;

		public static final int web_tiku = 0x7f0a00f7;

		public static final int webview = 0x7f0a001f;

		public static final int wv = 0x7f0a022d;

		public static final int xiazai = 0x7f0a0213;

		public static final int xiebulai = 0x7f0a023b;

		public static final int xiha_data = 0x7f0a02c0;

		public static final int xiha_discuss = 0x7f0a02c1;

		public static final int xiha_haowai = 0x7f0a02bf;

		public static final int xihahaowai = 0x7f0a02a9;

		public static final int xlistview_footer_content = 0x7f0a03f5;

		public static final int xlistview_footer_hint_textview = 0x7f0a03f7;

		public static final int xlistview_footer_progressbar = 0x7f0a03f6;

		public static final int xlistview_header_arrow = 0x7f0a03fc;

		public static final int xlistview_header_content = 0x7f0a03f8;

		public static final int xlistview_header_hint_textview = 0x7f0a03fa;

		public static final int xlistview_header_progressbar = 0x7f0a03fd;

		public static final int xlistview_header_text = 0x7f0a03f9;

		public static final int xlistview_header_time = 0x7f0a03fb;

		public static final int xxx = 0x7f0a0061;

		public static final int yearwheel = 0x7f0a036a;

		public static final int yesorderImage = 0x7f0a02f0;

		public static final int zhifu_method = 0x7f0a032a;

		public static final int zhifu_type = 0x7f0a034c;

		public static final int zhifu_typetext = 0x7f0a034b;

		public static final int zhifutextview = 0x7f0a0168;

		public static final int zhifutype_image = 0x7f0a0138;

		public static final int zhuanlan = 0x7f0a02c4;
	}

	public static final class layout {
		public static final int activity_about = 0x7f030000;

		public static final int activity_answer = 0x7f030001;

		public static final int activity_answer_result = 0x7f030002;

		public static final int activity_banzhi = 0x7f030003;

		public static final int activity_cancelorder = 0x7f030004;

		public static final int activity_car_detail = 0x7f030005;

		public static final int activity_cardetaillist = 0x7f030006;

		public static final int activity_changepwd = 0x7f030007;

		public static final int activity_chapter = 0x7f030008;

		public static final int activity_clip_coupon = 0x7f030009;

		public static final int activity_coach = 0x7f03000a;

		public static final int activity_coach_detail = 0x7f03000b;

		public static final int activity_coach_list = 0x7f03000c;

		public static final int activity_coach_list_select = 0x7f03000d;

		public static final int activity_coach_list_selectbyzonghe = 0x7f03000e;

		public static final int activity_coupon = 0x7f03000f;

		public static final int activity_exam = 0x7f0300db;

		public static final int activity_forgetpwd = 0x7f030010;

		public static final int activity_guide = 0x7f030011;

		public static final int activity_haowai_morecomment = 0x7f030012;

		public static final int activity_home = 0x7f030013;

		public static final int activity_home_friend = 0x7f030014;

		public static final int activity_home_friend_child = 0x7f030015;

		public static final int activity_home_friend_webview = 0x7f030016;

		public static final int activity_home_message = 0x7f030017;

		public static final int activity_home_message_two = 0x7f030018;

		public static final int activity_home_mine = 0x7f030019;

		public static final int activity_home_tabs = 0x7f03001a;

		public static final int activity_home_yuyuekaoshi = 0x7f03001b;

		public static final int activity_homedelete_message = 0x7f03001c;

		public static final int activity_homesystem_message = 0x7f03001d;

		public static final int activity_html = 0x7f03001e;

		public static final int activity_kaoshi_main = 0x7f03001f;

		public static final int activity_kemu_webview = 0x7f030020;

		public static final int activity_lead = 0x7f030021;

		public static final int activity_loadingdata = 0x7f030022;

		public static final int activity_location = 0x7f030023;

		public static final int activity_login = 0x7f030024;

		public static final int activity_loginnew = 0x7f030025;

		public static final int activity_messager_show = 0x7f030026;

		public static final int activity_mine = 0x7f030027;

		public static final int activity_more_school_address = 0x7f030028;

		public static final int activity_my_erweima = 0x7f030029;

		public static final int activity_my_schoolorder = 0x7f03002a;

		public static final int activity_order_caceldatail = 0x7f03002b;

		public static final int activity_order_cancel = 0x7f03002c;

		public static final int activity_order_list = 0x7f03002d;

		public static final int activity_order_list_select = 0x7f03002e;

		public static final int activity_order_list_selectbywait = 0x7f03002f;

		public static final int activity_order_nopay_select = 0x7f030030;

		public static final int activity_order_nopaydatail = 0x7f030031;

		public static final int activity_order_valuate = 0x7f030032;

		public static final int activity_order_waitdatail = 0x7f030033;

		public static final int activity_orderdatail = 0x7f030034;

		public static final int activity_ordernopaysubmit = 0x7f030035;

		public static final int activity_ordersubmit = 0x7f030036;

		public static final int activity_ordersubmitbyzero = 0x7f030037;

		public static final int activity_overlay = 0x7f030038;

		public static final int activity_process = 0x7f030039;

		public static final int activity_question_bank_select = 0x7f03003a;

		public static final int activity_register = 0x7f03003b;

		public static final int activity_registercontent = 0x7f03003c;

		public static final int activity_result_kaishi = 0x7f03003d;

		public static final int activity_routeplan = 0x7f03003e;

		public static final int activity_rule = 0x7f03003f;

		public static final int activity_school__comment_ = 0x7f030040;

		public static final int activity_school_comment = 0x7f030041;

		public static final int activity_school_introduce = 0x7f030042;

		public static final int activity_schoolorder = 0x7f030043;

		public static final int activity_schoolorderpay = 0x7f030044;

		public static final int activity_search = 0x7f030045;

		public static final int activity_searchmap = 0x7f030046;

		public static final int activity_select = 0x7f030047;

		public static final int activity_select_car = 0x7f030048;

		public static final int activity_selectcaritem = 0x7f030049;

		public static final int activity_selectcity = 0x7f03004a;

		public static final int activity_selectnewcity = 0x7f03004b;

		public static final int activity_setup = 0x7f03004c;

		public static final int activity_sign_up = 0x7f03004d;

		public static final int activity_simulation = 0x7f03004e;

		public static final int activity_status_detail = 0x7f03004f;

		public static final int activity_status_itemview = 0x7f030050;

		public static final int activity_status_nullitem = 0x7f030051;

		public static final int activity_status_view = 0x7f030052;

		public static final int activity_student = 0x7f030053;

		public static final int activity_study_car_activity_new = 0x7f030054;

		public static final int activity_study_car_activity_two = 0x7f030055;

		public static final int activity_studyhtml = 0x7f030056;

		public static final int activity_trajectoryplayback_item = 0x7f030057;

		public static final int activity_userinfo_address = 0x7f030058;

		public static final int activity_userinfo_new = 0x7f030059;

		public static final int activity_voice = 0x7f03005a;

		public static final int activity_webview = 0x7f03005b;

		public static final int activity_xiha_ecoach = 0x7f03005c;

		public static final int activty_trajectoryplayback = 0x7f03005d;

		public static final int activty_trajectoryplayback_list = 0x7f03005e;

		public static final int address_layout = 0x7f03005f;

		public static final int alipay = 0x7f030060;

		public static final int alipay_title = 0x7f030061;

		public static final int answer_select = 0x7f030062;

		public static final int banner_item = 0x7f030063;

		public static final int cancelreason_select = 0x7f030064;

		public static final int chapter_item = 0x7f030065;

		public static final int clip_coupon_item = 0x7f030066;

		public static final int coach_evalute_list_item = 0x7f030067;

		public static final int coach_item = 0x7f030068;

		public static final int detail_item_divider = 0x7f030069;

		public static final int dialog = 0x7f03006a;

		public static final int dialog_alert = 0x7f03006b;

		public static final int dialog_map = 0x7f03006c;

		public static final int dialog_style_downhint = 0x7f03006d;

		public static final int dialog_style_two = 0x7f03006e;

		public static final int dialog_style_user_age = 0x7f03006f;

		public static final int dialog_style_user_face = 0x7f030070;

		public static final int dialog_style_user_lingzhen = 0x7f030071;

		public static final int dialog_style_user_sex = 0x7f030072;

		public static final int distance_layout = 0x7f030073;

		public static final int fragement_home_subject_two = 0x7f030074;

		public static final int fragment_backmark = 0x7f030075;

		public static final int fragment_carmark = 0x7f030076;

		public static final int fragment_comprehensive_layout = 0x7f030077;

		public static final int fragment_discuss_listview = 0x7f030078;

		public static final int fragment_discuss_listview_item = 0x7f030079;

		public static final int fragment_distance_layout = 0x7f03007a;

		public static final int fragment_haowai_articledetail = 0x7f03007b;

		public static final int fragment_haowai_comment_iteml = 0x7f03007c;

		public static final int fragment_haowai_morecomment = 0x7f03007d;

		public static final int fragment_home_haowai_hot = 0x7f03007e;

		public static final int fragment_home_haowai_hot_first = 0x7f03007f;

		public static final int fragment_home_haowai_hot_four = 0x7f030080;

		public static final int fragment_home_haowai_hot_second = 0x7f030081;

		public static final int fragment_home_haowai_hot_two = 0x7f030082;

		public static final int fragment_home_nxh = 0x7f030083;

		public static final int fragment_home_nxh_footitem = 0x7f030084;

		public static final int fragment_home_nxh_gengduo = 0x7f030085;

		public static final int fragment_home_nxh_gengduo_item = 0x7f030086;

		public static final int fragment_home_nxh_headitem = 0x7f030087;

		public static final int fragment_home_nxh_miditem = 0x7f030088;

		public static final int fragment_home_subject_four = 0x7f030089;

		public static final int fragment_home_subject_one = 0x7f03008a;

		public static final int fragment_nxh_webview = 0x7f03008b;

		public static final int fragment_price_layout = 0x7f03008c;

		public static final int fragment_selection_common = 0x7f03008d;

		public static final int fragment_selection_launch = 0x7f03008e;

		public static final int fragment_sitemark = 0x7f03008f;

		public static final int fragment_usermark = 0x7f030090;

		public static final int fragment_voice = 0x7f030091;

		public static final int gallery_item = 0x7f030092;

		public static final int gap = 0x7f030093;

		public static final int homefriend_one = 0x7f030094;

		public static final int horizontal_list_item = 0x7f030095;

		public static final int item_pager_image = 0x7f030096;

		public static final int item_pop = 0x7f030097;

		public static final int layout_login_edit_part = 0x7f030098;

		public static final int layout_slideshow = 0x7f030099;

		public static final int loading_dialog = 0x7f03009a;

		public static final int location_city_list_item = 0x7f03009b;

		public static final int location_city_list_itemnew = 0x7f03009c;

		public static final int message_listitem = 0x7f03009d;

		public static final int mine_evalute_list_item = 0x7f03009e;

		public static final int more_school_address_list_item = 0x7f03009f;

		public static final int my_school_order_cancel_textview = 0x7f0300a0;

		public static final int my_school_order_list_item = 0x7f0300a1;

		public static final int nav_radiogroup_item = 0x7f0300a2;

		public static final int num_gridview_item = 0x7f0300a3;

		public static final int order_detail = 0x7f0300a4;

		public static final int order_item = 0x7f0300a5;

		public static final int order_list_item_cancel = 0x7f0300a6;

		public static final int order_list_item_finished = 0x7f0300a7;

		public static final int order_list_item_nopay = 0x7f0300a8;

		public static final int order_list_item_wait = 0x7f0300a9;

		public static final int ordercancel_select = 0x7f0300aa;

		public static final int param_select_dialog = 0x7f0300ab;

		public static final int pay = 0x7f0300ac;

		public static final int pay_result = 0x7f0300ad;

		public static final int payment_list_item = 0x7f0300ae;

		public static final int pop_mind_window = 0x7f0300af;

		public static final int pop_timepicker_window = 0x7f0300b0;

		public static final int popupmenu_item = 0x7f0300b1;

		public static final int price_layout = 0x7f0300b2;

		public static final int progress = 0x7f0300b3;

		public static final int pulldown_footer = 0x7f0300b4;

		public static final int pulldown_header = 0x7f0300b5;

		public static final int refresh_footer = 0x7f0300b6;

		public static final int refresh_header = 0x7f0300b7;

		public static final int school_comment_list_item = 0x7f0300b8;

		public static final int school_introcudes_item = 0x7f0300b9;

		public static final int school_list_item = 0x7f0300ba;

		public static final int school_list_item_new = 0x7f0300bb;

		public static final int school_list_item_two = 0x7f0300bc;

		public static final int search_before_item = 0x7f0300bd;

		public static final int select_item = 0x7f0300be;

		public static final int select_top_item = 0x7f0300bf;

		public static final int selectcity_list_item = 0x7f0300c0;

		public static final int ssdk_oks_skyblue_editpage = 0x7f0300c1;

		public static final int ssdk_oks_skyblue_editpage_at_layout = 0x7f0300c2;

		public static final int ssdk_oks_skyblue_editpage_inc_image_layout = 0x7f0300c3;

		public static final int ssdk_oks_skyblue_share_actionbar = 0x7f0300c4;

		public static final int ssdk_oks_skyblue_share_platform_list = 0x7f0300c5;

		public static final int ssdk_oks_skyblue_share_platform_list_item = 0x7f0300c6;

		public static final int subject_desc_item = 0x7f0300c7;

		public static final int subject_video_item = 0x7f0300c8;

		public static final int submit_order = 0x7f0300c9;

		public static final int systemmessage_listitem = 0x7f0300ca;

		public static final int tb_munion_aditem = 0x7f0300cb;

		public static final int tb_munion_adview = 0x7f0300cc;

		public static final int time_item = 0x7f0300cd;

		public static final int titlebar = 0x7f0300ce;

		public static final int titlebarbykaoshi = 0x7f0300cf;

		public static final int titlebarbysearch = 0x7f0300d0;

		public static final int titlebarbyxueche = 0x7f0300d1;

		public static final int titlebarofhaowai = 0x7f0300d2;

		public static final int umeng_common_download_notification = 0x7f0300d3;

		public static final int umeng_update_dialog = 0x7f0300d4;

		public static final int voice_item = 0x7f0300d5;

		public static final int web_view = 0x7f0300d6;

		public static final int xiha_ecoch_border = 0x7f0300d7;

		public static final int xlistview_footer = 0x7f0300d8;

		public static final int xlistview_header = 0x7f0300d9;

		public static final int zhifu_select = 0x7f0300da;
	}

	public static final class menu {
		public static final int gudie = 0x7f0c0000;

		public static final int home_message_two = 0x7f0c0001;

		public static final int main = 0x7f0c0002;

		public static final int nan_zong_jian_jie = 0x7f0c0003;

		public static final int study_car_activity_two = 0x7f0c0004;
	}

	public static final class raw {
		public static final int che1 = 0x7f050000;

		public static final int tu = 0x7f050001;
	}

	public static final class string {
		public static final int UMAppUpdate = 0x7f070109;

		public static final int UMBreak_Network = 0x7f070101;

		public static final int UMDialog_InstallAPK = 0x7f07010d;

		public static final int UMGprsCondition = 0x7f070107;

		public static final int UMIgnore = 0x7f07010b;

		public static final int UMNewVersion = 0x7f070103;

		public static final int UMNotNow = 0x7f07010a;

		public static final int UMTargetSize = 0x7f070106;

		public static final int UMToast_IsUpdating = 0x7f07010c;

		public static final int UMUpdateCheck = 0x7f07010e;

		public static final int UMUpdateContent = 0x7f070104;

		public static final int UMUpdateNow = 0x7f070108;

		public static final int UMUpdateSize = 0x7f070105;

		public static final int UMUpdateTitle = 0x7f070102;

		public static final int action_settings = 0x7f070066;

		public static final int all_collect = 0x7f0700aa;

		public static final int all_exclude = 0x7f0700ab;

		public static final int all_wrong = 0x7f0700a9;

		public static final int app_list_footer_loading = 0x7f070072;

		public static final int app_list_footer_more = 0x7f070071;

		public static final int app_list_header_refresh_down = 0x7f07006d;

		public static final int app_list_header_refresh_last_update = 0x7f070070;

		public static final int app_list_header_refresh_up = 0x7f07006f;

		public static final int app_list_header_refreshing = 0x7f07006e;

		public static final int app_list_load_all = 0x7f070073;

		public static final int app_list_loadings = 0x7f070074;

		public static final int app_name = 0x7f070065;

		public static final int button_text_cancel = 0x7f0700d0;

		public static final int cancel = 0x7f070002;

		public static final int cancel_install_alipay = 0x7f070009;

		public static final int cancel_install_msp = 0x7f070008;

		public static final int cancle = 0x7f0700d2;

		public static final int cancle_collect = 0x7f0700b4;

		public static final int car_1_test = 0x7f070092;

		public static final int car_2_test = 0x7f070093;

		public static final int car_3_test = 0x7f070094;

		public static final int car_4_test = 0x7f070095;

		public static final int car_mobile = 0x7f070086;

		public static final int car_passenger = 0x7f070084;

		public static final int car_small = 0x7f070083;

		public static final int car_trunk = 0x7f070085;

		public static final int chapter_training = 0x7f070097;

		public static final int check_undo = 0x7f0700c2;

		public static final int clean_collect = 0x7f0700ad;

		public static final int clean_exclude = 0x7f0700ae;

		public static final int clean_wrong = 0x7f0700ac;

		public static final int collect_question = 0x7f0700b2;

		public static final int collect_toast = 0x7f0700c4;

		public static final int complete = 0x7f070087;

		public static final int confirm_title = 0x7f070000;

		public static final int content_description_icon = 0x7f070003;

		public static final int default_nickname = 0x7f0700d9;

		public static final int desc = 0x7f070069;

		public static final int desc_1_test = 0x7f070090;

		public static final int desc_4_test = 0x7f070091;

		public static final int dialog_exam_submit_msg = 0x7f0700c0;

		public static final int download = 0x7f070006;

		public static final int download_fail = 0x7f070007;

		public static final int ensure = 0x7f070001;

		public static final int error = 0x7f0700cf;

		public static final int exam_all_done = 0x7f0700be;

		public static final int exclude_question = 0x7f0700b0;

		public static final int exclude_toast = 0x7f0700c6;

		public static final int handle_test = 0x7f0700b3;

		public static final int hello_world = 0x7f0700ee;

		public static final int install_alipay = 0x7f07000c;

		public static final int install_msp = 0x7f07000b;

		public static final int interfaceerror = 0x7f0700eb;

		public static final int last_answer_toast = 0x7f0700c8;

		public static final int license_type = 0x7f0700da;

		public static final int light_op = 0x7f0700db;

		public static final int login_account = 0x7f070067;

		public static final int login_creat_password_iscorrect = 0x7f0700e3;

		public static final int login_forget_pwd = 0x7f0700e0;

		public static final int login_hint_code = 0x7f0700e1;

		public static final int login_hint_password = 0x7f0700e4;

		public static final int login_hint_phone = 0x7f0700e5;

		public static final int login_message_identification_code = 0x7f0700e6;

		public static final int login_new_password = 0x7f0700e7;

		public static final int login_password = 0x7f070068;

		public static final int login_password_isempty = 0x7f0700e8;

		public static final int login_password_null = 0x7f07006b;

		public static final int login_phone_iscorrect = 0x7f0700e9;

		public static final int login_register_code = 0x7f0700e2;

		public static final int login_sure = 0x7f0700ea;

		public static final int login_title_password = 0x7f0700de;

		public static final int login_title_phone = 0x7f0700df;

		public static final int login_username_null = 0x7f07006a;

		public static final int login_username_password_notnull = 0x7f07006c;

		public static final int msg_delete = 0x7f0700a3;

		public static final int msg_load_ing = 0x7f07007c;

		public static final int my_collect = 0x7f0700a0;

		public static final int my_exclude = 0x7f0700a1;

		public static final int my_test_analysis = 0x7f07009e;

		public static final int my_wrong = 0x7f07009f;

		public static final int no = 0x7f0700d7;

		public static final int no_collect = 0x7f0700a7;

		public static final int no_exclude = 0x7f0700a8;

		public static final int no_select_school = 0x7f0700d8;

		public static final int no_wrong = 0x7f0700a6;

		public static final int op_right = 0x7f0700d3;

		public static final int op_wrong = 0x7f0700d4;

		public static final int order_training = 0x7f070096;

		public static final int processing = 0x7f070005;

		public static final int pull_to_refresh_footer_pull_label = 0x7f07007a;

		public static final int pull_to_refresh_footer_refreshing_label = 0x7f07007b;

		public static final int pull_to_refresh_footer_release_label = 0x7f070079;

		public static final int pull_to_refresh_pull_label = 0x7f070075;

		public static final int pull_to_refresh_pull_ongslabel = 0x7f070076;

		public static final int pull_to_refresh_refreshing_label = 0x7f070078;

		public static final int pull_to_refresh_release_label = 0x7f070077;

		public static final int question_explain = 0x7f0700af;

		public static final int questionupdatetime = 0x7f0700ec;

		public static final int random_training = 0x7f070098;

		public static final int recover_question = 0x7f0700b1;

		public static final int recover_wrong = 0x7f0700b5;

		public static final int redo = 0x7f07000a;

		public static final int refresh = 0x7f070004;

		public static final int retake = 0x7f0700ce;

		public static final int right_answer_tip = 0x7f0700b6;

		public static final int save = 0x7f0700c1;

		public static final int select_answer = 0x7f0700c9;

		public static final int share_circle_weixin = 0x7f0700cd;

		public static final int share_qq = 0x7f0700cb;

		public static final int share_weibo = 0x7f0700cc;

		public static final int share_weixin = 0x7f0700ca;

		public static final int simulation_test = 0x7f07009c;

		public static final int ssdk_alipay = 0x7f07005d;

		public static final int ssdk_alipay_client_inavailable = 0x7f07002d;

		public static final int ssdk_baidutieba = 0x7f07005a;

		public static final int ssdk_baidutieba_client_inavailable = 0x7f07002b;

		public static final int ssdk_bluetooth = 0x7f070050;

		public static final int ssdk_douban = 0x7f07003d;

		public static final int ssdk_dropbox = 0x7f070047;

		public static final int ssdk_email = 0x7f070038;

		public static final int ssdk_evernote = 0x7f07003f;

		public static final int ssdk_facebook = 0x7f070034;

		public static final int ssdk_facebookmessenger = 0x7f070059;

		public static final int ssdk_flickr = 0x7f070045;

		public static final int ssdk_foursquare = 0x7f070042;

		public static final int ssdk_google_plus_client_inavailable = 0x7f070022;

		public static final int ssdk_googleplus = 0x7f070041;

		public static final int ssdk_instagram = 0x7f070049;

		public static final int ssdk_instagram_client_inavailable = 0x7f070025;

		public static final int ssdk_instapager_email_or_password_incorrect = 0x7f070058;

		public static final int ssdk_instapager_login_html = 0x7f07000d;

		public static final int ssdk_instapaper = 0x7f070053;

		public static final int ssdk_instapaper_email = 0x7f070054;

		public static final int ssdk_instapaper_login = 0x7f070056;

		public static final int ssdk_instapaper_logining = 0x7f070057;

		public static final int ssdk_instapaper_pwd = 0x7f070055;

		public static final int ssdk_kaixin = 0x7f070037;

		public static final int ssdk_kakaostory = 0x7f07004e;

		public static final int ssdk_kakaostory_client_inavailable = 0x7f070029;

		public static final int ssdk_kakaotalk = 0x7f07004d;

		public static final int ssdk_kakaotalk_client_inavailable = 0x7f070028;

		public static final int ssdk_laiwang = 0x7f07005b;

		public static final int ssdk_laiwang_client_inavailable = 0x7f07002c;

		public static final int ssdk_laiwangmoments = 0x7f07005c;

		public static final int ssdk_line = 0x7f07004f;

		public static final int ssdk_line_client_inavailable = 0x7f070027;

		public static final int ssdk_linkedin = 0x7f070040;

		public static final int ssdk_mingdao = 0x7f07004c;

		public static final int ssdk_mingdao_share_content = 0x7f070061;

		public static final int ssdk_neteasemicroblog = 0x7f07003c;

		public static final int ssdk_oks_cancel = 0x7f07000e;

		public static final int ssdk_oks_finish = 0x7f07000f;

		public static final int ssdk_oks_list_friends = 0x7f070017;

		public static final int ssdk_oks_multi_share = 0x7f070013;

		public static final int ssdk_oks_pull_to_refresh = 0x7f070019;

		public static final int ssdk_oks_refreshing = 0x7f07001b;

		public static final int ssdk_oks_release_to_refresh = 0x7f07001a;

		public static final int ssdk_oks_select_a_friend = 0x7f07001d;

		public static final int ssdk_oks_select_one_plat_at_least = 0x7f070016;

		public static final int ssdk_oks_shake2share = 0x7f07001c;

		public static final int ssdk_oks_share = 0x7f070012;

		public static final int ssdk_oks_share_canceled = 0x7f070015;

		public static final int ssdk_oks_share_completed = 0x7f070014;

		public static final int ssdk_oks_share_failed = 0x7f070018;

		public static final int ssdk_oks_share_to = 0x7f070011;

		public static final int ssdk_oks_sharing = 0x7f070010;

		public static final int ssdk_pinterest = 0x7f070044;

		public static final int ssdk_pinterest_client_inavailable = 0x7f070024;

		public static final int ssdk_pocket = 0x7f070052;

		public static final int ssdk_qq = 0x7f070043;

		public static final int ssdk_qq_client_inavailable = 0x7f070023;

		public static final int ssdk_qzone = 0x7f070030;

		public static final int ssdk_renren = 0x7f070036;

		public static final int ssdk_share_to_baidutieba = 0x7f07005e;

		public static final int ssdk_share_to_mingdao = 0x7f070062;

		public static final int ssdk_share_to_qq = 0x7f070060;

		public static final int ssdk_share_to_qzone = 0x7f07005f;

		public static final int ssdk_share_to_qzone_default = 0x7f070063;

		public static final int ssdk_shortmessage = 0x7f070039;

		public static final int ssdk_sinaweibo = 0x7f07002e;

		public static final int ssdk_sohumicroblog = 0x7f07003a;

		public static final int ssdk_sohusuishenkan = 0x7f07003b;

		public static final int ssdk_tencentweibo = 0x7f07002f;

		public static final int ssdk_tumblr = 0x7f070046;

		public static final int ssdk_twitter = 0x7f070035;

		public static final int ssdk_use_login_button = 0x7f070064;

		public static final int ssdk_vkontakte = 0x7f070048;

		public static final int ssdk_website = 0x7f07001f;

		public static final int ssdk_wechat = 0x7f070031;

		public static final int ssdk_wechat_client_inavailable = 0x7f070021;

		public static final int ssdk_wechatfavorite = 0x7f070033;

		public static final int ssdk_wechatmoments = 0x7f070032;

		public static final int ssdk_weibo_oauth_regiseter = 0x7f07001e;

		public static final int ssdk_weibo_upload_content = 0x7f070020;

		public static final int ssdk_whatsapp = 0x7f070051;

		public static final int ssdk_whatsapp_client_inavailable = 0x7f07002a;

		public static final int ssdk_yixin = 0x7f07004a;

		public static final int ssdk_yixin_client_inavailable = 0x7f070026;

		public static final int ssdk_yixinmoments = 0x7f07004b;

		public static final int ssdk_youdao = 0x7f07003e;

		public static final int start_do = 0x7f0700d5;

		public static final int start_test = 0x7f0700b8;

		public static final int subject_1 = 0x7f070088;

		public static final int subject_1_test = 0x7f07008c;

		public static final int subject_2 = 0x7f070089;

		public static final int subject_3 = 0x7f07008a;

		public static final int subject_4 = 0x7f07008b;

		public static final int subject_4_test = 0x7f07008d;

		public static final int sure = 0x7f0700d1;

		public static final int sure_exam_submit = 0x7f0700bf;

		public static final int sure_submit_exam = 0x7f0700c3;

		public static final int tb_munion_tip_download_prefix = 0x7f0700f1;

		public static final int test_cartype = 0x7f0700bb;

		public static final int test_desc = 0x7f0700bd;

		public static final int test_explain = 0x7f07009d;

		public static final int test_subject = 0x7f0700ba;

		public static final int test_ticket = 0x7f0700b9;

		public static final int test_time = 0x7f0700bc;

		public static final int time_1_test = 0x7f07008e;

		public static final int time_4_test = 0x7f07008f;

		public static final int title_activity_home_message_two = 0x7f0700ed;

		public static final int title_activity_main = 0x7f0700ef;

		public static final int title_activity_nan_zong_jian_jie = 0x7f0700f0;

		public static final int title_collect = 0x7f0700a4;

		public static final int title_exclude = 0x7f0700a5;

		public static final int title_my_collect = 0x7f070099;

		public static final int title_my_exclude = 0x7f07009b;

		public static final int title_my_wrong = 0x7f07009a;

		public static final int title_wrong = 0x7f0700a2;

		public static final int umeng_common_action_cancel = 0x7f0700f6;

		public static final int umeng_common_action_continue = 0x7f0700f5;

		public static final int umeng_common_action_info_exist = 0x7f0700f2;

		public static final int umeng_common_action_pause = 0x7f0700f4;

		public static final int umeng_common_download_failed = 0x7f0700fc;

		public static final int umeng_common_download_finish = 0x7f0700fd;

		public static final int umeng_common_download_notification_prefix = 0x7f0700f7;

		public static final int umeng_common_icon = 0x7f070100;

		public static final int umeng_common_info_interrupt = 0x7f0700f3;

		public static final int umeng_common_network_break_alert = 0x7f0700fb;

		public static final int umeng_common_patch_finish = 0x7f0700fe;

		public static final int umeng_common_pause_notification_prefix = 0x7f0700f8;

		public static final int umeng_common_silent_download_finish = 0x7f0700ff;

		public static final int umeng_common_start_download_notification = 0x7f0700f9;

		public static final int umeng_common_start_patch_notification = 0x7f0700fa;

		public static final int undo_collect_toast = 0x7f0700c5;

		public static final int uodo_exclude_toast = 0x7f0700c7;

		public static final int voice_simulation = 0x7f0700dc;

		public static final int wait_text = 0x7f0700dd;

		public static final int wrong_answer_tip = 0x7f0700b7;

		public static final int xlistview_footer_hint_normal = 0x7f070081;

		public static final int xlistview_footer_hint_ready = 0x7f070082;

		public static final int xlistview_header_hint_loading = 0x7f07007f;

		public static final int xlistview_header_hint_normal = 0x7f07007d;

		public static final int xlistview_header_hint_ready = 0x7f07007e;

		public static final int xlistview_header_last_time = 0x7f070080;

		public static final int yes = 0x7f0700d6;
	}

	public static final class style {
		public static final int AlertDialog = 0x7f080002;

		public static final int Animation = 0x7f080012;

		public static final int AppBaseTheme = 0x7f080000;

		public static final int AppTheme = 0x7f080001;

		public static final int CustomCheckboxTheme = 0x7f080026;

		public static final int CustomDialog = 0x7f08001a;

		public static final int CustomProgressDialog = 0x7f080022;

		public static final int DialogWindowTitle = 0x7f08001b;

		public static final int MyRatingBar = 0x7f08001f;

		public static final int PopupAnimation = 0x7f08002c;

		public static final int ProgressBar_Horizontal = 0x7f080016;

		public static final int Sherlock___TextAppearance_Small = 0x7f080006;

		public static final int Sherlock___Theme = 0x7f080010;

		public static final int Sherlock___Theme_Light = 0x7f080011;

		public static final int TextAppearance_Sherlock = 0x7f080009;

		public static final int TextAppearance_Sherlock_Light_SearchResult = 0x7f08000d;

		public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 0x7f08000f;

		public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 0x7f08000e;

		public static final int TextAppearance_Sherlock_Light_Small = 0x7f080008;

		public static final int TextAppearance_Sherlock_SearchResult = 0x7f08000a;

		public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 0x7f08000c;

		public static final int TextAppearance_Sherlock_SearchResult_Title = 0x7f08000b;

		public static final int TextAppearance_Sherlock_Small = 0x7f080007;

		public static final int Theme_Notitle = 0x7f080014;

		public static final int Theme_UMDefault = 0x7f080021;

		public static final int Theme_UMDialog = 0x7f080020;

		public static final int Widget = 0x7f080003;

		public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f080005;

		public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7f080004;

		public static final int chat_content_date_style = 0x7f080018;

		public static final int chat_text_date_style = 0x7f080017;

		public static final int chat_text_name_style = 0x7f080019;

		public static final int dialog = 0x7f080027;

		public static final int dialog_btn = 0x7f08001e;

		public static final int dialog_tran = 0x7f08001c;

		public static final int dialog_untran = 0x7f08001d;

		public static final int hintDialog = 0x7f08002a;

		public static final int loading_dialog = 0x7f080029;

		public static final int mypopwindow_anim_style = 0x7f08002b;

		public static final int order_hander_cancel = 0x7f080025;

		public static final int order_hander_evalute = 0x7f080024;

		public static final int pathListView = 0x7f080013;

		public static final int pathScrollView = 0x7f080015;

		public static final int roomRatingBar = 0x7f080023;

		public static final int user_face_image = 0x7f080028;
	}

	public static final class styleable {
		public static final int[] CircleImageView = new int[]{
				0x7f01001b, 0x7f01001c
		};

		public static final int CircleImageView_border_color = 1;

		public static final int CircleImageView_border_width = 0;

		public static final int PayRidioButton_checked = 3;

		public static final int PayRidioButton_desc = 2;

		public static final int PayRidioButton_logo = 1;

		public static final int PayRidioButton_radio = 4;

		public static final int PayRidioButton_title = 0;

		public static final int PayRidioGroup_checkedButton = 1;

		public static final int PayRidioGroup_orientation = 0;

		public static final int[] PayRidioButton = new int[]{
				0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018
		};

		public static final int[] PayRidioGroup = new int[]{
				0x7f010019, 0x7f01001a
		};

		public static final int[] RoundProgressBar = new int[]{
				0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
				0x7f010007, 0x7f010008, 0x7f010009
		};

		public static final int RoundProgressBar_max = 5;

		public static final int RoundProgressBar_style = 7;

		public static final int RoundProgressBar_textColor = 3;

		public static final int RoundProgressBar_textIsDisplayable = 6;

		public static final int RoundProgressBar_textSize = 4;

		public static final int RoundProgressBar_roundColor = 0;

		public static final int RoundProgressBar_roundProgressColor = 1;

		public static final int RoundProgressBar_roundWidth = 2;
	}
}
