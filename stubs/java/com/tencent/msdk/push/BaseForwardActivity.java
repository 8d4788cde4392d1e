package com.tencent.msdk.push;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for MSDK's push forward: a clicked notification brings up the app's launcher activity. */
public class BaseForwardActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
		finish();
	}
}
