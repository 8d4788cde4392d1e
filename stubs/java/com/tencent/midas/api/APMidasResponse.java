package com.tencent.midas.api;

/** Stand-in for Midas's answer to a payment. */
public class APMidasResponse {
	public int resultCode;
	public String resultMsg;
	public int realSaveNum;
	public int payChannel;
	public int payState;
	public int provideState;
}
