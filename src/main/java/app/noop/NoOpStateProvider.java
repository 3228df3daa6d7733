package app.noop;

import androidx.annotation.NonNull;

import lornenia.Subscription;

/**
 * Provides a shared no-op instance.
 */
public abstract class NoOpStateProvider {

	/**
	 * One shared stateless instance; every call to getNoOpState returns this same object.
	 */
	private static final Subscription instance = new NoOpState();

	@NonNull
	public static Subscription getNoOpState() {
		return instance;
	}

	/**
	 * No-op implementation: {@code isUnsubscribed()} always returns {@code true} and {@code unsubscribe()} does nothing.
	 */
	static final class NoOpState implements Subscription {

		@Override
		public boolean isUnsubscribed() {
			return true;
		}

		@Override
		public void unsubscribe() {
			// No-op.
		}
	}
}
