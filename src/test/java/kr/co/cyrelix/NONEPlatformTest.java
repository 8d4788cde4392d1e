/*
 * Robolectric tests for NONEPlatform's stored settings and its text-input dialog. Each test first
 * calls ZfTest.launch so the launcher activity exists before the static platform calls run. The
 * showDialog and click helpers idle the main looper, so that queued dialog work and button
 * callbacks finish before the dialog or the "cocos2dcpp" log is read.
 */
package kr.co.cyrelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NONEPlatformTest {
	@Test
	public void remembersPlatformUsed() throws Exception {
		ZfTest.launch();
		// Robolectric gives each test a fresh application, so nothing is saved yet and the
		// getter's default of 0 is expected.
		assertEquals(0, Platform.getUsedPlatform());
		Platform.saveUsingPlatform(2);
		assertEquals(2, Platform.getUsedPlatform());
	}

	@Test
	public void remembersGuestId() throws Exception {
		ZfTest.launch();
		assertEquals("", NONEPlatform.getID());
		NONEPlatform.saveID("guest-42");
		assertEquals("guest-42", NONEPlatform.getID());
	}

	private static EditText showDialog() {
		NONEPlatform.showEditTextDialog("Name", "Who are you?", 0, 0, 0, 20);
		// Idling runs any queued main-thread work, so the dialog exists before
		// getLatestAlertDialog looks it up.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Name", shadowOf(dialog).getTitle());
		assertEquals("Who are you?", shadowOf(dialog).getMessage());
		return (EditText) shadowOf(dialog).getView();
	}

	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void textDialogHandsResultToNativeSide() throws Exception {
		ZfTest.launch();
		EditText input = showDialog();
		input.setText("용사 Ünïcode");
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(ZfTest.log("cocos2dcpp").contains("EditTextDialogResult isOK=true text=용사 Ünïcode"));
		// After OK, the input's system UI flags must equal the whole IMMERSIVE mask, not just some
		// of its bits.
		assertEquals(ZfTest.IMMERSIVE, input.getSystemUiVisibility());

		showDialog();
		// A back press counts as a cancel, and it reports isOK=false with empty text.
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ZfTest.log("cocos2dcpp").contains("EditTextDialogResult isOK=false text="));

		input = showDialog();
		input.setText("ignored");
		click(DialogInterface.BUTTON_NEGATIVE);
		// Cancel drops the typed "ignored", so the back press and this cancel make exactly 2
		// identical empty-text lines.
		assertEquals(2, Collections.frequency(ZfTest.log("cocos2dcpp"), "EditTextDialogResult isOK=false text="));
	}
}
