package com.cynono.push;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class HttpHelper {

	/**
	 * POST params
	 * 
	 * @return 服务器返回的内容, 连不上服务器时为 null
	 */
	final String post(String url, String params) {
		return post(url, "", params);
	}

	/**
	 * 网址带上 params, POST postParams
	 */
	final String post(String url, String params, String postParams) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url + params).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(postParams.getBytes("UTF-8"));
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) > 0) {
				body.write(buffer, 0, len);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (Exception e) {
			DebugLog.logError("post " + url + " " + e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
