/*
 * Kotlin suspend shape: takes a list and flag, may suspend.
 */
package registration;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ListFlagSuspendAction {
    Object handleWithFlag(List list, boolean flag, Continuation continuation);
}
