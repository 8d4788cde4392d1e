/*
 * Shared helpers and Robolectric tests for the launcher activity. launch resolves the manifest's
 * launcher intent to its class and drives it through setup. log returns the message texts written
 * under a tag, and gameView takes the first child of the content frame. The other test classes
 * call launch and log first, so the platform statics are initialised before they are used.
 */
package kr.co.cyrelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZfTest {
	/**
	 * These are six system UI flags ORed together. Tests compare whole values, so one extra or
	 * missing flag fails them.
	 */
	static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;

	/** Starts the manifest's launcher activity as Android does, with the launcher intent. */
	static ActivityController<? extends zf> launch() throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// getLaunchIntentForPackage returns null when no launcher activity is declared, which
		// makes the next line throw.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
		// asSubclass throws ClassCastException if the launcher class does not extend zf.
		Class<? extends zf> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(zf.class);
		// The launcher intent is passed along so the activity sees the same intent a real launch
		// would give it.
		return Robolectric.buildActivity(activity, intent).setup();
	}

	static List<String> log(String tag) {
		List<String> lines = new ArrayList<>();
		// Only message texts are kept, in logged order, so callers can use contains, indexOf and
		// frequency on plain strings.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	static View gameView(zf activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void launchesFromLauncherIntent() throws Exception {
		zf activity = launch().get();
		assertEquals(IMMERSIVE, gameView(activity).getSystemUiVisibility());
		// Launching must register a TENCENTPlatform in Platform.platforms.
		assertTrue(Platform.platforms.stream().anyMatch(p -> p instanceof TENCENTPlatform));
		assertEquals("YOUR_OFFER_ID", TENCENTPlatform.offerId);
		assertTrue(log("WGPlatform").contains("Initialized qqAppId=YOUR_QQ_APP_ID qqAppKey=YOUR_QQ_APP_KEY"
				+ " wxAppId=YOUR_WX_APP_ID wxAppKey=YOUR_WX_APP_KEY offerId=YOUR_OFFER_ID"));
		// APLog.i writes only while logging is enabled, so this line also shows that
		// setLogEnable(true) ran before setEnv.
		assertTrue(log("APMidasPayAPI").contains("setEnv release"));
	}

	@Test
	public void staysFullScreen() throws Exception {
		zf activity = launch().get();
		View view = gameView(activity);
		view.setSystemUiVisibility(0);
		activity.onWindowFocusChanged(true);
		assertEquals(IMMERSIVE, view.getSystemUiVisibility());

		view.setSystemUiVisibility(0);
		// Restoring after a visibility change is delayed. At 2999 ms the flags are still 0, and at
		// 3000 ms they are IMMERSIVE, which pins the delay to exactly 3000 ms.
		view.dispatchSystemUiVisibilityChanged(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
		assertEquals(0, view.getSystemUiVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(IMMERSIVE, view.getSystemUiVisibility());
	}

	@Test
	public void lifecycleReachesMsdkInOrder() throws Exception {
		ActivityController<? extends zf> controller = launch();
		// Clearing the log keeps entries written during launch from satisfying the indexOf lookups
		// below.
		ShadowLog.clear();
		controller.pause().resume().newIntent(new Intent("wakeup")).pause().stop().destroy();
		List<String> calls = log("WGPlatform");
		// indexOf finds first occurrences, so pause is checked before resume, resume before the
		// wakeup intent, and that intent before "onDestory", spelled as WGPlatform logs it.
		int pause = calls.indexOf("onPause"), resume = calls.indexOf("onResume");
		int intent = calls.indexOf("handleCallback action=wakeup data=null"), destroy = calls.indexOf("onDestory");
		assertTrue(calls.toString(), 0 <= pause && pause < resume && resume < intent && intent < destroy);
	}
}
