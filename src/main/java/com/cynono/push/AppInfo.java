package com.cynono.push;

/**
 * 推送广告: appId 为图标地址, channelId 为广告名, version 为广告文字, packageName 为广告网址
 */
final class AppInfo {
	private String appId;
	private String channelId;
	private String version;
	private String packageName;

	final String getAppId() {
		return appId;
	}

	final void setAppId(String appId) {
		this.appId = appId;
	}

	final String getChannelId() {
		return channelId;
	}

	final void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	final String getVersion() {
		return version;
	}

	final void setVersion(String version) {
		this.version = version;
	}

	final String getPackageName() {
		return packageName;
	}

	final void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
