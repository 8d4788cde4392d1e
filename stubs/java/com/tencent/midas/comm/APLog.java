package com.tencent.midas.comm;

import android.util.Log;

/** Stand-in for Midas's logger: writes to the Android log while logging is on. */
public class APLog {
	private static boolean enabled;

	public static void setLogEnable(boolean enable) {
		enabled = enable;
	}

	public static void i(String tag, String msg) {
		if (enabled) {
			Log.i(tag, msg);
		}
	}
}
