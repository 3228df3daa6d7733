/*
 * Static accessor that returns the d_2 value produced by g_2.a() on each call.
 */
package app.scheduler;

import androidx.annotation.NonNull;

import app.scheduler.d_2;
import app.scheduler.g_2;

public abstract class SchedulerProvider {

	@NonNull
	public static final d_2 getScheduler() {
		return g_2.a();
	}

}
