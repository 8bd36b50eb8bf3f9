package com.cynono.push;

final class LocationFinder {

	/**
	 * 位置文字, 未知时为空
	 */
	static String getLocationText() {
		return "";
	}
}
