package app.noop;

import androidx.annotation.NonNull;

import lornenia.j_2;

/**
 * Provides a shared no-op instance.
 */
public abstract class NoOpStateProvider {

	/**
	 * One shared stateless instance; every call to getNoOpState returns this same object.
	 */
	private static final j_2 instance = new NoOpState();

	@NonNull
	public static j_2 getNoOpState() {
		return instance;
	}

	/**
	 * No-op implementation: {@code c()} always returns {@code true} and {@code d()} does nothing.
	 */
	static final class NoOpState implements j_2 {

		@Override
		public boolean c() {
			return true;
		}

		@Override
		public void d() {
			// No-op.
		}
	}
}
