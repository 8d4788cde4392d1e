/*
 * Backend that connects the activity to MSDK login and callback handling and to the Midas pay API,
 * and also offers static device-info and charge helpers. Init reads the config that Platform
 * passes in, keeps the offer ID and icon in static fields, and stores the activity in
 * mainActivity. The network, memory, screen and charge helpers need mainActivity, so they work
 * only after Init. LaunchTencentCharge builds a pay request from those fields and its arguments,
 * and TencentChargeCallback returns the outcome through two native methods. Lifecycle events and
 * new intents are passed on to WGPlatform.
 */
package kr.co.cyrelix;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;

import com.tencent.midas.api.APMidasPayAPI;
import com.tencent.midas.api.APMidasResponse;
import com.tencent.midas.api.IAPMidasPayCallBack;
import com.tencent.midas.api.request.APMidasGameRequest;
import com.tencent.midas.comm.APLog;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.WGPlatform;

import java.util.Dictionary;

public class TENCENTPlatform implements IPlatform{
	private static Activity mainActivity;
	private static int paymentIcon;
	
	/**
	 * Set from the OFFER_ID config entry in Init and copied into every pay request. It stays empty
	 * until Init runs.
	 */
	public static String offerId = "";

    static
    {
        // Runs once, when the class is first initialized. Platform.init triggers this through
        // Class.forName before it creates an instance.
        System.loadLibrary("NativeRQD");
    }
	
	@Override
	public void Init(Activity activity, Dictionary<String, Object> config) {
		APLog.setLogEnable(true);
		MsdkBaseInfo msdkInfo = new MsdkBaseInfo();
		// Each ID and key is cast to String, so a config entry of any other type throws
		// ClassCastException here.
		msdkInfo.qqAppId = (String)config.get("QQ_APP_ID");
		msdkInfo.qqAppKey = (String)config.get("QQ_APP_KEY");
		msdkInfo.wxAppId = (String)config.get("WX_APP_ID");
		msdkInfo.wxAppKey = (String)config.get("WX_APP_KEY");
		TENCENTPlatform.offerId = (String)config.get("OFFER_ID");
		msdkInfo.offerId = TENCENTPlatform.offerId;
		// Unboxing requires PAYMENT_ICON to be set. A missing entry throws NullPointerException
		// out of Init.
		TENCENTPlatform.paymentIcon = (Integer)config.get("PAYMENT_ICON");
		WGPlatform.Initialized(activity, msdkInfo);
		// Handles the intent that launched the activity; intents that arrive later come through
		// onNewIntent.
		WGPlatform.handleCallback(activity.getIntent());
		WGPlatform.WGSetPermission(16777215);
		// Midas pay is set up here so that LaunchTencentCharge can later call launchPay. setEnv
		// selects the release environment.
		APMidasPayAPI.init(activity);
		APMidasPayAPI.setEnv("release");
		APMidasPayAPI.setLogEnable(true);
		
		// Assigned last, so the static helpers only see the activity once both SDKs have been
		// initialized.
		mainActivity = activity;
	}
	
	@Override
	public void onPause() {
		WGPlatform.onPause();
	}

	@Override
	public void onResume() {
		WGPlatform.onResume();
	}

	@Override
	public void onDestroy(Activity activity) {
		WGPlatform.onDestory(activity);
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		WGPlatform.handleCallback(intent);
	}
	
	public static String GetNetworkOperatorName() {
		TelephonyManager telephonyManager = (TelephonyManager) mainActivity.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkOperatorName();
	}
	
	public static String GetNetworkTypeName() {
		String networkTypeName = "";
		
		ConnectivityManager conMan = (ConnectivityManager) mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected or still-connecting Wi-Fi link returns "WIFI" without checking the mobile
		// network type.
		NetworkInfo.State wifiState = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		if(wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
			networkTypeName = "WIFI";
		} else {
			TelephonyManager telephonyManager = (TelephonyManager) mainActivity.getSystemService(Context.TELEPHONY_SERVICE);
			// Maps the mobile network type to a generation label. For example, NETWORK_TYPE_HSPAP
			// gives "3G" and NETWORK_TYPE_LTE gives "4G". Only EDGE counts as "2G", and any type
			// not listed returns "UNKNOWN".
			switch(telephonyManager.getNetworkType()) {
				case TelephonyManager.NETWORK_TYPE_EDGE:
					networkTypeName = "2G";
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					networkTypeName = "3G";
					break;
				case TelephonyManager.NETWORK_TYPE_LTE:
					networkTypeName = "4G";
					break;
				default:
					networkTypeName = "UNKNOWN";
					break;
			}
		}
		return networkTypeName;
	}
	
	public static String GetSystemVersion() {
		return Build.VERSION.RELEASE;
	}
	
	public static String GetSystemHardware() {
		return Build.MODEL;
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static long GetSystemMemory() {
		long totalMemory = 0;
		
		// MemoryInfo.totalMem exists only from API 16, so older devices get 0 bytes.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			ActivityManager am = (ActivityManager) mainActivity.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(mi);
			
			totalMemory = mi.totalMem;
		}
		
		return totalMemory;
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	public static Point GetScreenSize() {
		Point screenSize = new Point();
		// Display.getSize needs API 13; on older devices the returned Point stays at 0 by 0.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Display display = mainActivity.getWindowManager().getDefaultDisplay();
			display.getSize(screenSize);
		}
		
		return screenSize;
	}
	
	public static void LaunchTencentCharge(final String openID, final String openKey,
			final String sessionId, final String sessionType, final String zoneId,
			final String pf, final String pfKey, final String acctType, final String saveValue) 
	{
		
		// The request is filled on the calling thread from the arguments plus the offerId and
		// paymentIcon that Init stored.
		final APMidasGameRequest request = new APMidasGameRequest();
		//设置支付的offerid，必填
		request.offerId = offerId;
		//设置调用端的openid，必填
		request.openId = openID;
		//设置openkey，必填
		request.openKey = openKey;
		//设置session id，必填
		request.sessionId = sessionId;
		//设置session的类型
		request.sessionType = sessionType;
		//设置分区id，必填
		request.zoneId = zoneId;
		//设置pf，必填
		request.pf = pf;
		//设置pfkey，必填
		request.pfKey = pfKey;
		//设置用户类型，固定为普通用户
		request.acctType = "common";
		//设置默认支付数量
		request.saveValue = saveValue;
		//设置充值图标
		request.resId = paymentIcon;

		Log.d("!@projectzf@!", "PF:"+pf + "zoneID:" + zoneId);
		
		Handler handler = new Handler(Looper.getMainLooper());
		// launchPay is posted to the main looper with zero delay, so the pay UI starts on the UI
		// thread whichever thread called this. The result comes back through
		// TencentChargeCallback.
		handler.postDelayed(new Runnable() {
	        public void run() {
	    		APMidasPayAPI.launchPay(mainActivity, request, new TencentChargeCallback(mainActivity));
	        }
	    }, 0);
	}
	
	/**
	 * Bridges Midas pay callbacks to native code, with one native method for each callback.
	 */
	public static class TencentChargeCallback implements IAPMidasPayCallBack
	{
		private Activity m_Activity;
		
		public TencentChargeCallback(Activity activity)
		{
			m_Activity = activity;
		}
		
		@Override
		public void MidasPayCallBack(APMidasResponse responseInfo) {
			Log.i("ZFTAG ~!!@","MidasPayCallBack-Start");
			Log.i("ZFTAG ~!!@","MidasPayCallBack-resultCode=" + responseInfo.resultCode + "|resultMsg=" + responseInfo.resultMsg
					+ "|realSaveNum=" + responseInfo.realSaveNum + "|payChannel=" + responseInfo.payChannel
					+ "|payState=" + responseInfo.payState + "|provideState=" + responseInfo.provideState);
			// Passes the logged response fields to native code unchanged and in the same order
			// they were logged.
			TENCENTPlatform.nativeFinishTencentCharge(responseInfo.resultCode, responseInfo.resultMsg,
					responseInfo.realSaveNum, responseInfo.payChannel, responseInfo.payState, responseInfo.provideState);
			Log.i("ZFTAG ~!!@","MidasPayCallBack-End");
		}

		@Override
		public void MidasPayNeedLogin() {
			APLog.i("MidasPayCallBack", "NeedLogin");
			// Tells native code that the pay flow needs the user to log in; no response fields are
			// passed.
			TENCENTPlatform.nativeTencentChargeNeedLogin();
		}
		
	}
	
	private static native void nativeFinishTencentCharge(int resultCode, String resultMsg,
			int realSaveNum, int payChannel, int payState, int provideState);
	
	private static native void nativeTencentChargeNeedLogin();
}
