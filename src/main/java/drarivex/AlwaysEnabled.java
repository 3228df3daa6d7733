/*
 * Offers one static check that returns true on every call.
 */
package drarivex;

public abstract class AlwaysEnabled {
    public static boolean isEnabled() {
        return true;
    }
}
