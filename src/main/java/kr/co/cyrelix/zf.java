/*
 * Main game activity built on the Cocos2d-x activity base. It keeps the GL view in immersive full
 * screen and forwards its lifecycle to Platform. onCreate fills the config before Platform.init so
 * that the backends see it during Init. Each lifecycle override calls the superclass first, then
 * the matching Platform method.
 */
package kr.co.cyrelix;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxActivity;

public class zf extends Cocos2dxActivity{
	
	private IPlatform platform;
	
	@TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
	void enterFullScreenMode() {
		// Immersive flags need API 19; older devices keep the default system UI.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			mGLSurfaceView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE);
		}
	}
	
	@TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
	void setSystemUiListener(){
		 if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			 mGLSurfaceView.setOnSystemUiVisibilityChangeListener (new View.OnSystemUiVisibilityChangeListener() {

			    @Override
			    public void onSystemUiVisibilityChange(int visibility) {
			       // Re-enter full screen a while after the system bars come back
			       if((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0){
			    	   // new Handler() binds to the looper of the thread that runs this listener,
			    	   // which is the UI thread, so enterFullScreenMode runs there.
			    	   new Handler().postDelayed(new Runnable() {  
			    		   
		       				@Override
		       				public void run() {
		       					enterFullScreenMode();
		       				}
		       			},3000);
			       }
			    }
			 });
		 }
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Regaining focus, such as after a dialog closes, reapplies the immersive flags.
		if (hasFocus) {
			enterFullScreenMode();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		enterFullScreenMode();
		setSystemUiListener();
		
		// The config must be filled before Platform.init, because each backend's Init reads it.
		PlatformConfigMaker.config();
		Platform.init(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Platform.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Platform.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Platform.onDestroy(this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Platform.onNewIntent(intent);
	}
	
}
