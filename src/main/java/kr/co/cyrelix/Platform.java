package kr.co.cyrelix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

/**
 * Static hub that loads SDK backends by name and passes activity events out to them. addConfig
 * fills a shared Hashtable that init hands to each backend's Init, so configuration has to be
 * added before init runs. init records the activity, creates every listed backend that can be
 * found, and then initializes them in list order. The onPause, onResume, onDestroy and onNewIntent
 * methods forward to that same list.
 */
public class Platform {
	static Activity mainActivity;
	private static Dictionary<String, Object> config = new Hashtable<String, Object>();
	static List<IPlatform> platforms = new ArrayList<IPlatform>();
	
	public static void addConfig(String key, Object value) {
		// Hashtable rejects null keys and null values with a NullPointerException.
		config.put(key, value);
	}
	
	public static void saveUsingPlatform(int ID) {
		SharedPreferences prefs = mainActivity.getPreferences(Context.MODE_PRIVATE);
		prefs.edit().putInt("PlatformID", ID).commit();
	}
	
	public static int getUsedPlatform() {
		SharedPreferences prefs = mainActivity.getPreferences(Context.MODE_PRIVATE);
		// Returns 0 when no platform ID has ever been saved. Both preference methods need init to
		// have set mainActivity first.
		return prefs.getInt("PlatformID", 0);
	}
	
	public static void init(Activity activity) {
		mainActivity = activity;
		
		// Colon-separated names, each mapped to kr.co.cyrelix.<NAME>Platform, so "tencent"
		// loads TENCENTPlatform.
		String sdkList = "none:tencent";
		for(String platform : sdkList.split( ":" ) ) {
			try {
				Class<? extends IPlatform> platformClass = Class.forName(String.format("kr.co.cyrelix.%sPlatform", platform.toUpperCase())).asSubclass(IPlatform.class);
				// newInstance needs an accessible no-argument constructor. A found class that does
				// not implement IPlatform fails asSubclass and is skipped in the same way as a
				// missing one.
				platforms.add(platformClass.newInstance());
			} catch (Exception e) {
				// 해당 Platform이 없는 경우이므로 Exception 처리 안함
			}
		}
		
		// Init runs only after every backend has been created, and all of them receive the same
		// config map.
		for(IPlatform platform : platforms) {
			platform.Init(activity, config);
		}
	}
	
	public static void onPause() {
		for(IPlatform platform : platforms) {
			platform.onPause();
		}
	}
	
	public static void onResume() {
		for(IPlatform platform : platforms) {
			platform.onResume();
		}
	}
	
	public static void onDestroy(Activity activity) {
		for(IPlatform platform : platforms) {
			platform.onDestroy(activity);
		}
	}
	
	public static void onNewIntent(Intent intent) {
		for(IPlatform platform : platforms) {
			platform.onNewIntent(intent);
		}
	}
}
