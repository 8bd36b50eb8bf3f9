package com.cynono.push;

final class ServerUrls {
	static String country = "";

	// 推送服务器地址, 由系统属性 cynono.server 设置, 默认为本机
	static String serverUrl = System.getProperty("cynono.server", "http://127.0.0.1:8790") + "/cynono/";
	static String connectUrl = serverUrl + "connect?";
	static String metaUrl = serverUrl + "meta?";
	static String paramsUrl = serverUrl + "params?";
	static String adUrl = serverUrl + "ad?";
	static String downOkUrl = serverUrl + "downOk?";
	static String notifyUrl = serverUrl + "notify?";
}
