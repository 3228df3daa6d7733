package registration;

import java.util.Map;

import ag0.g_2;

/**
 * Single abstract method, so a lambda or method reference can implement it.
 */
public interface MapRequestAction {
    /**
     * Takes a raw Map, so key and value types go unchecked at compile time.
     */
    g_2 execute(Map map);
}
