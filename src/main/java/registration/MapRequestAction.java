/*
 * Takes a key-value Map and returns a Flow to collect.
 */
package registration;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

public interface MapRequestAction {
    Flow execute(Map map);
}
