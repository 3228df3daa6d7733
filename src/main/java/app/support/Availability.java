/*
 * isAvailable always returns true; it reads no state.
 */
package app.support;

public abstract class Availability {
    public static boolean isAvailable() {
        return true;
    }
}
