/*
 * Fallback backend that Platform loads for the "none" entry. Its lifecycle hooks do nothing, and
 * Init only stores the activity in a static field that the static helpers use. saveID and getID
 * keep one string in the activity's private preferences, the same store Platform uses for its
 * PlatformID key. showEditTextDialog can be called from any thread: it builds a text prompt on the
 * main thread and reports the outcome through setEditTextDialogResult, which hands UTF-8 bytes to
 * native code. Every static helper needs Init to have run first, otherwise activity is null.
 */
package kr.co.cyrelix;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;
import java.util.Dictionary;

public class NONEPlatform implements IPlatform{
	
	private static Activity activity;
	
	@Override
	public void Init(Activity activity, Dictionary<String, Object> config) {
		NONEPlatform.activity = activity;
	}
	
	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onDestroy(Activity activity) {
	}
	
	@Override
	public void onNewIntent(Intent intent) {
	}

	public static void saveID(String ID) {
		SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
		// commit() writes synchronously and replaces any ID saved earlier under the same key.
		prefs.edit().putString("NoneSavedID", ID).commit();
	}
	
	public static String getID() {
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        // Returns an empty string when no ID has been saved yet.
        return prefs.getString("NoneSavedID", "");
	}
	
	public static void showEditTextDialog(final String pTitle, final String pMessage, int pInputMode, int pInputFlag, int pReturnType, int pMaxLength) {
		Handler handler = new Handler(Looper.getMainLooper());
		// Posting to the main looper with zero delay lets background or native callers open the
		// dialog, because the builder and views must be created on the UI thread.
		handler.postDelayed(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(pTitle);
				builder.setMessage(pMessage);
				
				final EditText input = new EditText(activity);
				input.setInputType(InputType.TYPE_CLASS_TEXT);
				builder.setView(input);
				
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						setEditTextDialogResult(true, input, input.getText().toString());
					}
				});
				// The negative button dismisses the dialog rather than cancelling it, so the
				// cancel listener below does not send a second result for it.
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						setEditTextDialogResult(false, input, "");
						dialog.dismiss();
					}
				});
				// Covers the back key and other cancels, so closing the dialog that way still
				// reports a failed result with empty text.
				builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						setEditTextDialogResult(false, input, "");
					}
				});
				builder.show();
			}
		}, 0);
	}
	
	@TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
	private static void setEditTextDialogResult(boolean success, View view, String pResult) {
		try {
			// The text reaches native code as UTF-8 bytes; for example, "abc" becomes 3 bytes and
			// one Hangul syllable also becomes 3 bytes.
			final byte[] bytesUTF8 = pResult.getBytes("UTF8");
			nativeSetEditTextDialogResult(success, bytesUTF8);
			
			// Immersive mode needs API 19. The same flags that zf.enterFullScreenMode uses are
			// reapplied through the input view once the dialog has produced a result.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
				view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE);
			}
		} catch (UnsupportedEncodingException pUnsupportedEncodingException) {
			
		}
	}
	
	private static native void nativeSetEditTextDialogResult(boolean isOK, byte[] pResult);
}
