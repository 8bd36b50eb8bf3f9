package com.renrenix.junior1;

/**
 * 系统自动生成- 请勿修改。
 */
public final class R$layout {
	public R$layout() {
	}

	public static final int browse = 2130903040;

	public static final int browse_list_item = 2130903041;

	public static final int common_bar = 2130903042;

	public static final int common_kaiguan = 2130903043;

	public static final int dialog_about = 2130903044;

	public static final int dialog_init = 2130903045;

	// 下载文件用到的xml
	public static final int download_notification = 2130903046;

	public static final int home = 2130903047;

	public static final int home_func = 2130903048;

	public static final int setting = 2130903049;

	/**
	 * 排序列表layout
	 */
	public static final int sort_item_one = 2130903050;

	public static final int sort_list_bg = 2130903051;

	// H5
	public static final int webview = 2130903059;

	// welcome layout xml
	public static final int welcome = 2130903060;

	/**
	 * Listing order differs from id order here. statistics takes 2130903052, right after
	 * sort_list_bg, while webview and welcome, listed above, hold the last two ids, 2130903059 and
	 * 2130903060.
	 */
	public static final int statistics = 2130903052;

	// study bar xml
	public static final int study_bar = 2130903053;

	// 学习中1
	public static final int study_bottom1 = 2130903054;

	// 学习中2
	public static final int study_bottom2 = 2130903055;

	public static final int study_layout1 = 2130903056;

	public static final int study_layout2 = 2130903057;

	public static final int study_layout_single = 2130903058;

}
