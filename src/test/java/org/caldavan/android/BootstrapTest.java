/*
 * Plain JUnit tests for Bootstrap's native loading, using libraries in the directory named by the
 * native.dir system property. setup is called with that directory, and a relative "./" dlopen is
 * then expected to succeed there. A finally block calls setup again with user.dir so later tests
 * keep their working folder.
 */
package org.caldavan.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/** Plain JUnit: Bootstrap needs no Android, and its library stays out of Robolectric's class loader. */
public class BootstrapTest {
	/**
	 * native.dir must be set. Without it, new File gets null and class initialisation fails.
	 */
	private static final File NATIVE = new File(System.getProperty("native.dir"));

	@Test
	public void loadsAndOpensBuiltLibraries() {
		assertTrue(Bootstrap.LoadLibrary(new File(NATIVE, "libbootstrap.so").getAbsolutePath()));
		assertTrue(Bootstrap.dlopen(new File(NATIVE, "libNativeRQD.so").getAbsolutePath()));
	}

	@Test
	public void setupMovesIntoWorkFolder() {
		String home = System.getProperty("user.dir");
		try {
			assertTrue(Bootstrap.setup(NATIVE.getAbsolutePath(), "player", new String[0]));
			// The "./" path only resolves if setup made NATIVE the working folder.
			assertTrue(Bootstrap.dlopen("./libcocos2dcpp.so"));
		} finally {
			Bootstrap.setup(home, "player", new String[0]);
		}
	}

	@Test
	public void answersFalseWhenNothingLoads() {
		assertFalse(Bootstrap.dlopen(new File(NATIVE, "libmissing.so").getAbsolutePath()));
		// A null path answers false rather than throwing.
		assertFalse(Bootstrap.LoadLibrary(null));
		assertFalse(Bootstrap.LoadLibrary(new File(NATIVE, "libmissing.so").getAbsolutePath()));
	}
}
