/*
 * Single-method contract returning a Flow of strings from a no-argument invoke call.
 */
package app.auth;

import kotlinx.coroutines.flow.Flow;

public interface Invoker {

    Flow<String> invoke();
}
