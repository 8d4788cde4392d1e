/*
 * Loads the native bootstrap library when the class initializes, exposes its native entry points,
 * and loads other libraries by absolute path.
 */
package org.caldavan.android;

public class Bootstrap {
	public static native boolean dlopen( String path );

	public static native boolean setup( String workdir, String userprofile, String[] args );
	
	public static boolean LoadLibrary( final String lib ) {
		try
		{
			Runtime.getRuntime().load( lib );
		}
		catch( final Exception | UnsatisfiedLinkError e )
		{
			// Load errors, including UnsatisfiedLinkError, become false instead of propagating to
			// the caller.
			return false;
		}
		
		return true;
	}
	
	static {
		System.loadLibrary( "bootstrap" );
	}
}
