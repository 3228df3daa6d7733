package app.di4;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class CoroutineScopeHolder {
	/**
	 * Each call below makes a new scope with its own job, so cancelling one scope leaves earlier
	 * scopes running.
	 */
	public static final CoroutineScopeHolder instance = new CoroutineScopeHolder();

	private CoroutineScopeHolder() {
	}

	// a fresh supervisor job combined with the default dispatcher
	public final CoroutineScope createDefaultScope() {
		return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
	}

	// a fresh supervisor job combined with the io dispatcher
	public final CoroutineScope createIoScope() {
		return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
	}
}
