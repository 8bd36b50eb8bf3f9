package com.cynono.push;

import android.os.Environment;

final class NoticeAdsProvider {

	/**
	 * SD 卡可用时返回其路径, 否则为 null
	 */
	static String getSdcardPath() {
		// Any state other than mounted, including read-only, yields null.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return Environment.getExternalStorageDirectory().getPath();
		}
		return null;
	}
}
