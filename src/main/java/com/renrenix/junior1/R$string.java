package com.renrenix.junior1;

/**
 * 这个类是自动生成的。不要修改此类。它被 重新创建时，识描述的资源文件 资源ID。
 */
public final class R$string {
	public R$string() {
	}

	/**
	 * String ids span 44 contiguous values, from app_parent at 2131034112 up to study_zhengquema
	 * at 2131034155. They are listed by name rather than by value.
	 */
	public static final int app_name_short = 2131034113;

	public static final int app_parent = 2131034112;

	public static final int btn_fanhui = 2131034148;

	public static final int btn_guanbi = 2131034149;

	public static final int btn_tiwen = 2131034147;

	public static final int check_first_voice = 2131034132;

	public static final int check_intelligent = 2131034130;

	public static final int check_show_sen = 2131034131;

	public static final int dialog_copy_fail = 2131034133;

	public static final int dialog_net_error = 2131034143;

	public static final int dialog_queding = 2131034152;

	public static final int dialog_quxiao = 2131034153;

	public static final int dialog_time_activation = 2131034136;

	public static final int dialog_time_buzu = 2131034140;

	public static final int dialog_time_fangqi = 2131034139;

	public static final int dialog_time_full = 2131034135;

	public static final int dialog_time_ganxie = 2131034142;

	public static final int dialog_time_huoqu = 2131034141;

	public static final int dialog_time_loading = 2131034137;

	public static final int dialog_time_zhichi = 2131034138;

	public static final int dialog_tips = 2131034151;

	public static final int dialog_tips_friendly = 2131034134;

	public static final int dialog_tuichu = 2131034154;

	public static final int homegrid_1 = 2131034114;

	public static final int homegrid_2 = 2131034115;

	public static final int homegrid_3 = 2131034116;

	public static final int homegrid_4 = 2131034117;

	public static final int label_about = 2131034146;

	public static final int label_help = 2131034145;

	public static final int label_zhanghu = 2131034144;

	public static final int statistics_count_1 = 2131034119;

	public static final int statistics_count_2 = 2131034120;

	public static final int statistics_count_3 = 2131034121;

	public static final int statistics_count_4 = 2131034122;

	public static final int statistics_count_5 = 2131034123;

	/**
	 * Each _all entry comes before its numbered entries in id order. statistics_count_all is
	 * 2131034118 and statistics_count_1 is 2131034119; statistics_total_all likewise precedes
	 * statistics_total_1.
	 */
	public static final int statistics_count_all = 2131034118;

	public static final int statistics_total_1 = 2131034125;

	public static final int statistics_total_2 = 2131034126;

	public static final int statistics_total_3 = 2131034127;

	public static final int statistics_total_all = 2131034124;

	public static final int study_zhengquema = 2131034155;

	public static final int toast_no_brightness = 2131034150;

	public static final int unit_ci = 2131034129;

	public static final int unit_ge = 2131034128;
}
