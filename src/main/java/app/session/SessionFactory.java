/*
 * Contract whose single invoke method returns a Kotlin coroutine Flow.
 */
package app.session;

import kotlinx.coroutines.flow.Flow;

public interface SessionFactory {
    Flow invoke();
}
