/*
 * Reports a feature as enabled: isEnabled returns true on every call.
 */
package app.live;

public abstract class DefaultFlags {
    public static boolean isEnabled() {
        return true;
    }
}
