/*
 * Builds a Flow from two strings, passed first then second.
 */
package registration;

import kotlinx.coroutines.flow.Flow;

public interface StringPairAction {
    Flow fetch(String first, String second);
}
