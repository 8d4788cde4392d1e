/*
 * Fills Platform's shared config with the ID and key strings that TENCENTPlatform.Init reads, plus
 * a drawable resource ID that is used as the payment icon.
 */
package kr.co.cyrelix;

import com.tencent.tmgp.projectzf.R;

public class PlatformConfigMaker {
	
	static void config() {
		// Tencent SDK 적용시 필요한 ID 및 KEY들
		Platform.addConfig("QQ_APP_ID", "YOUR_QQ_APP_ID");
		Platform.addConfig("QQ_APP_KEY", "YOUR_QQ_APP_KEY");
		Platform.addConfig("WX_APP_ID", "YOUR_WX_APP_ID");
		Platform.addConfig("WX_APP_KEY", "YOUR_WX_APP_KEY");
		Platform.addConfig("OFFER_ID", "YOUR_OFFER_ID");
		Platform.addConfig("PAYMENT_ICON", R.drawable.diamond);
	}
}
