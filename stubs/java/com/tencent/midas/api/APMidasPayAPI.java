package com.tencent.midas.api;

import android.app.Activity;

import com.tencent.midas.api.request.APMidasGameRequest;
import com.tencent.midas.comm.APLog;

/**
 * Stand-in for Tencent's Midas billing (not rebuilt). It never reports a payment as made: a request
 * without a login gets MidasPayNeedLogin, any other one an answer that nothing was paid.
 */
public class APMidasPayAPI {
	public static final int PAY_RESULT_NOT_PAID = -1;

	public static void init(Activity activity) {
		APLog.i("APMidasPayAPI", "init " + activity.getPackageName());
	}

	public static void setEnv(String env) {
		APLog.i("APMidasPayAPI", "setEnv " + env);
	}

	public static void setLogEnable(boolean enable) {
		APLog.setLogEnable(enable);
	}

	public static void launchPay(Activity activity, APMidasGameRequest request, IAPMidasPayCallBack callBack) {
		APLog.i("APMidasPayAPI", "launchPay offerId=" + request.offerId + " saveValue=" + request.saveValue
				+ " resId=" + request.resId);
		if (request.openId == null || request.openId.isEmpty() || request.openKey == null || request.openKey.isEmpty()) {
			callBack.MidasPayNeedLogin();
			return;
		}
		APMidasResponse response = new APMidasResponse();
		response.resultCode = PAY_RESULT_NOT_PAID;
		response.resultMsg = "not paid: " + request.saveValue;
		response.realSaveNum = 0;
		response.payChannel = PAY_RESULT_NOT_PAID;
		response.payState = PAY_RESULT_NOT_PAID;
		response.provideState = PAY_RESULT_NOT_PAID;
		callBack.MidasPayCallBack(response);
	}
}
