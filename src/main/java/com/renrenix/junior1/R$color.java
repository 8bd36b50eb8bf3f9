package com.renrenix.junior1;

/**
 * 这个类是自动生成的。不要修改此类。它被 重新创建时，识描述的资源文件 资源ID。
 */
public final class R$color {
	public R$color() {

	}

	/**
	 * Color resource ids, which must match the compiled resource table. Changing a value here
	 * alone makes lookups return another color or none.
	 */
	public static final int bg_common = 2130968587;

	public static final int bg_list_item = 2130968596;

	public static final int bg_list_item_press = 2130968597;

	public static final int black = 2130968578;

	public static final int blue = 2130968581;

	public static final int click_home_btn = 2130968584;

	public static final int gray = 2130968579;

	public static final int gray_title = 2130968586;

	public static final int green = 2130968580;

	public static final int green_title = 2130968585;

	public static final int text_black = 2130968588;

	public static final int text_blue = 2130968589;

	public static final int text_deapblue = 2130968591;

	public static final int text_gray = 2130968590;

	public static final int text_green_tips = 2130968593;

	public static final int text_list_small_hui = 2130968595;

	public static final int text_list_title = 2130968594;

	public static final int text_zhuanse = 2130968592;

	public static final int welcome_yellow = 2130968576;

	public static final int white = 2130968577;

	public static final int yellow = 2130968582;

	public static final int yellow_bg = 2130968583;

}
