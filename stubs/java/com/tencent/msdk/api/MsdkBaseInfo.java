package com.tencent.msdk.api;

/** Stand-in for Tencent MSDK's app settings: the ids and keys handed to WGPlatform.Initialized. */
public class MsdkBaseInfo {
	public String qqAppId;
	public String qqAppKey;
	public String wxAppId;
	public String wxAppKey;
	public String offerId;
}
