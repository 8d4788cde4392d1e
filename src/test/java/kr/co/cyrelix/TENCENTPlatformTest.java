/*
 * Robolectric tests for TENCENTPlatform's device queries, its network-type naming, its charge flow
 * through APMidasPayAPI, and two entry activities. Device facts are planted in shadow system
 * services before the static getters read them. The charge test idles the main looper after each
 * call and then reads the "APMidasPayAPI" and "cocos2dcpp" logs. The native-side entries are read
 * by position, so the order of the two charges matters.
 */
package kr.co.cyrelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.tencent.tmgp.projectzf.R;
import com.tencent.tmgp.projectzf.push.ForwardActivity;
import com.tencent.tmgp.projectzf.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class TENCENTPlatformTest {
	@Test
	public void readsDeviceFacts() throws Exception {
		Activity activity = ZfTest.launch().get();
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("CMCC");
		ShadowBuild.setModel("ZF-1");
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 3L << 30 is 3221225472 bytes (3 GiB). The long shift matters because 3 << 30 as an int
		// would overflow past 2147483647.
		memory.totalMem = 3L << 30;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

		assertEquals("CMCC", TENCENTPlatform.GetNetworkOperatorName());
		assertEquals(Build.VERSION.RELEASE, TENCENTPlatform.GetSystemVersion());
		assertEquals("ZF-1", TENCENTPlatform.GetSystemHardware());
		assertEquals(3L << 30, TENCENTPlatform.GetSystemMemory());
		// Only the width is checked, against the activity's display metrics.
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, TENCENTPlatform.GetScreenSize().x);
	}

	@Test
	public void namesNetworkTypeByTable() throws Exception {
		Activity activity = ZfTest.launch().get();
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// A connected Wi-Fi network is expected to win over the mobile network type and be named
		// "WIFI".
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals("WIFI", TENCENTPlatform.GetNetworkTypeName());

		// With Wi-Fi disconnected, the name must come from the telephony network type instead.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		// The expected table maps HSDPA to "3G" and LTE to "4G". GPRS is expected as "UNKNOWN", so
		// types outside the table fall through to that name.
		int[] types = {TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_GPRS};
		String[] names = {"3G", "4G", "UNKNOWN"};
		for (int i = 0; i < types.length; i++) {
			shadowOf(telephony).setNetworkType(types[i]);
			assertEquals(names[i], TENCENTPlatform.GetNetworkTypeName());
		}
	}

	@Test
	public void chargeAnswerReachesNativeSide() throws Exception {
		ZfTest.launch();
		// launchPay logs the offer id and save value it was given. Both login fields are
		// non-empty, so it answers not paid: resultCode, payChannel, payState and provideState are
		// all -1 and realSaveNum is 0. That answer must arrive as the first "cocos2dcpp" line.
		TENCENTPlatform.LaunchTencentCharge("open-1", "key-1", "openid", "kp_actoken", "1", "pf", "pfkey", "common", "60");
		shadowOf(Looper.getMainLooper()).idle();
		// The request's resource id is expected to be the diamond drawable.
		assertTrue(ZfTest.log("APMidasPayAPI").contains("launchPay offerId=YOUR_OFFER_ID saveValue=60 resId=" + R.drawable.diamond));
		assertEquals("FinishTencentCharge resultCode=-1 resultMsg=not paid: 60 realSaveNum=0 payChannel=-1 payState=-1"
				+ " provideState=-1", ZfTest.log("cocos2dcpp").get(0));

		// Blanking the second argument empties a login field in the request, so launchPay calls
		// MidasPayNeedLogin instead of answering.
		TENCENTPlatform.LaunchTencentCharge("open-1", "", "openid", "kp_actoken", "1", "pf", "pfkey", "common", "60");
		shadowOf(Looper.getMainLooper()).idle();
		// This is index 1 because the first charge already wrote index 0.
		assertEquals("TencentChargeNeedLogin", ZfTest.log("cocos2dcpp").get(1));
	}

	@Test
	public void weChatEntryHandsIntentToMsdk() {
		Intent intent = new Intent("com.tencent.mm.LOGIN", Uri.parse("wx://login?code=abc"));
		// BaseWXEntryActivity passes getIntent to WGPlatform.handleCallback, which logs the action
		// and data string, and then finishes.
		Activity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
		assertTrue(ZfTest.log("WGPlatform").contains("handleCallback action=com.tencent.mm.LOGIN data=wx://login?code=abc"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pushForwardBringsUpGame() {
		Activity activity = Robolectric.buildActivity(ForwardActivity.class).setup().get();
		// The started activity's class must be exactly zf, not a subclass, and the forward
		// activity must finish itself.
		assertEquals(zf.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
