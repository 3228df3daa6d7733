/*
 * Single-method factory whose invoke returns a kotlinx Flow.
 */
package app.content;

import kotlinx.coroutines.flow.Flow;

public interface Provider {

    Flow invoke();
}
