package com.renrenix.junior1;

/**
 * 这个类是自动生成的。不要修改此类。它被 重新创建时，识描述的资源文件 资源ID。
 */
public final class R$id {
	public R$id() {
	}

	/**
	 * View ids are listed by name but not numbered in name order. mListView holds the lowest,
	 * 2131230720, and brightness the highest, 2131230764, across 45 contiguous ids.
	 */
	public static final int about = 2131230763;

	public static final int alpha = 2131230723;

	public static final int app = 2131230732;

	public static final int appIcon = 2131230733;

	public static final int bar_tips = 2131230747;

	public static final int bar_title = 2131230727;

	public static final int bookName = 2131230761;

	public static final int brightness = 2131230764;

	public static final int btn1 = 2131230751;

	public static final int btn2 = 2131230752;

	public static final int btn3 = 2131230753;

	public static final int btn4 = 2131230754;

	public static final int btn_back = 2131230726;

	public static final int btn_close = 2131230731;

	public static final int btn_kaiguan = 2131230729;

	public static final int btn_next = 2131230750;

	public static final int btn_start = 2131230738;

	public static final int btn_voice = 2131230749;

	public static final int check_container = 2131230742;

	public static final int container = 2131230745;

	public static final int content = 2131230743;

	public static final int desc = 2131230725;

	public static final int description = 2131230736;

	public static final int english = 2131230724;

	/** 快速定位窗口 */
	public static final int fast_position = 2131230722;

	/** 快速滚动条 */
	public static final int fast_scroller = 2131230721;

	public static final int fun_icon = 2131230740;

	public static final int func_container = 2131230739;
	public static final int help = 2131230762;

	public static final int mListView = 2131230720;

	public static final int name = 2131230741;

	public static final int notification = 2131230735;

	public static final int progress_bar = 2131230737;

	public static final int progress_text = 2131230734;

	public static final int question = 2131230748;

	public static final int relativeLayout = 2131230746;

	/** 排序用的列表与字母的整个布局 */
	public static final int sort_list_layout = 2131230744;

	public static final int text1 = 2131230755;

	public static final int text2 = 2131230756;

	public static final int text3 = 2131230757;

	public static final int text4 = 2131230758;

	public static final int text5 = 2131230759;

	public static final int title = 2131230728;

	public static final int version = 2131230730;

	/**
	 * Shares its name with the webview layout, but R$id.webview and R$layout.webview are separate
	 * ids and not interchangeable.
	 */
	public static final int webview = 2131230760;

}
