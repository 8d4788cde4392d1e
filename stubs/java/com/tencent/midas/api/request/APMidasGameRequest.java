package com.tencent.midas.api.request;

/** Stand-in for Midas's game currency request: what the payment asks for. */
public class APMidasGameRequest {
	public String offerId;
	public String openId;
	public String openKey;
	public String sessionId;
	public String sessionType;
	public String zoneId;
	public String pf;
	public String pfKey;
	public String acctType;
	public String saveValue;
	public int resId;
}
