/*
 * Returns an untyped kotlinx Flow built from two string arguments.
 */
package app.recovery;

import kotlinx.coroutines.flow.Flow;

public interface SessionFlowSource {
    Flow createFlow(String first, String second);
}
