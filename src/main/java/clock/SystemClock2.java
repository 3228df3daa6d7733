/*
 * Supplies the current wall-clock time in milliseconds through one lazily created shared instance.
 */
package clock;

public class SystemClock2 implements TimeSource {

	private static SystemClock2 INSTANCE = null;

	private SystemClock2() {
	}

	public static SystemClock2 getInstance() {
		if (INSTANCE == null)
			INSTANCE = new SystemClock2();
		return INSTANCE;
	}

	@Override
	public long now() {
		return System.currentTimeMillis();
	}

}
