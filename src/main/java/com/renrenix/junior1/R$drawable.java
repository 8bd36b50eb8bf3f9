package com.renrenix.junior1;

/**
 * 这个类是自动生成的。不要修改此类。这是重新创建时，识描述的资源文件的资源ID。
 */
public final class R$drawable {
	public R$drawable() {

	}

	/**
	 * Drawable ids run consecutively in name order, from a_z at 2130837504 up to
	 * sort_icon_bg_click at 2130837546, 43 entries in all.
	 */
	public static final int a_z = 2130837504;

	public static final int a_z_click = 2130837505;

	public static final int bg_about_dialog = 2130837506;

	public static final int bg_box_white = 2130837507;

	public static final int bg_common_title = 2130837508;

	public static final int bg_home_btn_go = 2130837509;

	public static final int bg_home_btn_selector = 2130837510;

	public static final int bg_home_green = 2130837511;

	public static final int bg_list_item = 2130837512;

	public static final int bg_list_selector = 2130837513;

	public static final int bg_no_selector = 2130837514;

	public static final int bg_sort_list = 2130837515;

	public static final int bg_welcome = 2130837516;

	public static final int btn_blue = 2130837517;

	/**
	 * Numbered variants take the ids just after their base name: btn_blue is 2130837517, btn_blue1
	 * is 2130837518 and btn_blue2 is 2130837519.
	 */
	public static final int btn_blue1 = 2130837518;

	public static final int btn_blue2 = 2130837519;

	public static final int btn_close = 2130837520;

	public static final int btn_laba = 2130837521;

	public static final int btn_laba1 = 2130837522;

	public static final int btn_laba2 = 2130837523;

	public static final int btn_open = 2130837524;

	public static final int btn_return = 2130837525;

	public static final int btn_return1 = 2130837526;

	public static final int btn_return2 = 2130837527;

	public static final int btn_start_study = 2130837528;

	public static final int btn_start_study1 = 2130837529;

	public static final int btn_start_study2 = 2130837530;

	public static final int dialog_style = 2130837531;

	public static final int dic_background = 2130837532;

	public static final int home_shezhi = 2130837533;

	public static final int home_study = 2130837534;

	public static final int home_tongji = 2130837535;

	public static final int home_wordlist = 2130837536;

	public static final int ic_launcher = 2130837537;

	public static final int list_bookmark = 2130837538;

	public static final int list_divider = 2130837539;

	public static final int menu_bangzhu = 2130837540;

	public static final int menu_fankui = 2130837541;

	public static final int menu_fenxiang = 2130837542;

	public static final int menu_gengxin = 2130837543;

	public static final int menu_guanyu = 2130837544;

	public static final int menu_liangdu = 2130837545;

	public static final int sort_icon_bg_click = 2130837546;

}
