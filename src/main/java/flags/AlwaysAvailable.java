/*
 * Offers one static check that returns true on every call.
 */
package flags;

public abstract class AlwaysAvailable {
    public static boolean isAvailable() {
        return true;
    }
}
