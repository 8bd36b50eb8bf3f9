package com.renrenix.junior1;

/**
 * 系统自动生成- 请勿修改。
 */
public final class R$attr {
	/**
	 * Declares no attribute ids, only an empty public constructor.
	 */
	public R$attr() {
	}
}
