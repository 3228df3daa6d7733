/*
 * Kotlin suspend shape over one list: returns a result or suspends.
 */
package registration;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ListSuspendAction {
    Object handle(List list, Continuation continuation);
}
