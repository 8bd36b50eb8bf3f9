package com.renrenix.junior1;

/**
 * 这个类是自动生成的。不要修改此类。它被 重新创建时，识描述的资源文件 资源ID。
 */
public final class R$style {
	public R$style() {
	}

	/**
	 * Style ids cover eleven contiguous values. study_common_text has the lowest, 2131099648, and
	 * dialog_style the highest, 2131099658.
	 */
	public static final int dialog_style = 2131099658;

	public static final int large_text_black = 2131099652;

	public static final int large_text_white = 2131099655;

	public static final int middle_text_black = 2131099653;

	public static final int middle_text_white = 2131099656;

	public static final int small_text_black = 2131099654;

	public static final int small_text_white = 2131099657;

	public static final int study_btn = 2131099650;

	/**
	 * 学习界面按钮
	 */
	public static final int study_btn_relativeLayout = 2131099649;

	/**
	 * 学习界面样式
	 */
	public static final int study_common_text = 2131099648;

	public static final int super_large_text_black = 2131099651;

}
