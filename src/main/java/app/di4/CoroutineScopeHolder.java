package app.di4;

import xf0.CoroutineDispatchers;
import xf0.CoroutineScope;
import xf0.CoroutineSupport;
import coroutines.SupervisorJobs;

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
		return CoroutineSupport.createScope(SupervisorJobs.create(null, 1, null).plus(CoroutineDispatchers.getDefault()));
	}

	// a fresh supervisor job combined with the io dispatcher
	public final CoroutineScope createIoScope() {
		return CoroutineSupport.createScope(SupervisorJobs.create(null, 1, null).plus(CoroutineDispatchers.getIo()));
	}
}
