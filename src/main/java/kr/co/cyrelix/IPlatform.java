/*
 * The contract each SDK backend implements. Init receives the host activity and the shared config,
 * and later activity lifecycle events and new intents are passed on to it.
 */
package kr.co.cyrelix;

import android.app.Activity;
import android.content.Intent;

import java.util.Dictionary;

public interface IPlatform {
	public void Init(Activity activity, Dictionary<String, Object> config);
	
	public void onPause();
	public void onResume();
	public void onDestroy(Activity activity);
	
	public void onNewIntent(Intent intent);
}
