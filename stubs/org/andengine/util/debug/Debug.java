// Stand-in for AndEngine's Debug: errors go to System.err as one line.
package org.andengine.util.debug;

public final class Debug {
	private Debug() {
	}

	public static void e(final Throwable pThrowable) {
		// No stack trace; AndEngine's Debug logs through Android's Log.
		System.err.println(pThrowable);
	}
}
