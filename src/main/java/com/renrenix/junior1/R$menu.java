package com.renrenix.junior1;

/**
 * 这个类是自动生成的。不要修改此类。它被 重新创建时，识描述的资源文件 资源ID。
 */
public final class R$menu {
	/**
	 * The only menu id declared is homemenu.
	 */
	public R$menu() {
	}

	/**
	 * 首页对应的menu
	 */
	public static final int homemenu = 2131165184;

}
