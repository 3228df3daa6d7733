/*
 * Builds a raw kotlinx Flow from two strings passed in order.
 */
package app.recovery;

import kotlinx.coroutines.flow.Flow;

public interface SessionFlowProvider {
    Flow createFlow(String first, String second);
}
