package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for Tencent MSDK's sign-in service (not rebuilt): it keeps the settings that it was
 * initialised with and writes each call that it receives to the log under the tag "WGPlatform".
 */
public class WGPlatform {
	private static final String TAG = "WGPlatform";
	private static MsdkBaseInfo baseInfo;

	public static void Initialized(Activity activity, MsdkBaseInfo info) {
		baseInfo = info;
		Log.i(TAG, "Initialized qqAppId=" + info.qqAppId + " qqAppKey=" + info.qqAppKey + " wxAppId=" + info.wxAppId
				+ " wxAppKey=" + info.wxAppKey + " offerId=" + info.offerId);
	}

	public static void handleCallback(Intent intent) {
		Log.i(TAG, "handleCallback action=" + intent.getAction() + " data=" + intent.getDataString());
	}

	public static void WGSetPermission(int permission) {
		Log.i(TAG, "WGSetPermission " + permission);
	}

	public static void onPause() {
		Log.i(TAG, "onPause");
	}

	public static void onResume() {
		Log.i(TAG, "onResume");
	}

	public static void onDestory(Activity activity) {
		Log.i(TAG, "onDestory");
	}
}
