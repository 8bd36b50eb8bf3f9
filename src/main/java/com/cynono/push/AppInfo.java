package com.cynono.push;

/**
 * 推送广告: 图标地址, 广告名, 广告文字, 广告网址
 */
final class AppInfo {
	/**
	 * Plain holder. Every field starts null and no setter checks its input, so readers must handle
	 * a missing icon, name, text or URL.
	 */
	private String iconUrl;
	private String adName;
	private String adText;
	private String adUrl;

	final String getIconUrl() {
		return iconUrl;
	}

	final void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	final String getAdName() {
		return adName;
	}

	final void setAdName(String adName) {
		this.adName = adName;
	}

	final String getAdText() {
		return adText;
	}

	final void setAdText(String adText) {
		this.adText = adText;
	}

	final String getAdUrl() {
		return adUrl;
	}

	final void setAdUrl(String adUrl) {
		this.adUrl = adUrl;
	}
}
