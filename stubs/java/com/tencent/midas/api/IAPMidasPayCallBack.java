package com.tencent.midas.api;

/** Stand-in for Midas's payment callback. */
public interface IAPMidasPayCallBack {
	void MidasPayCallBack(APMidasResponse responseInfo);

	void MidasPayNeedLogin();
}
