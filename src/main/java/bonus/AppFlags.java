/*
 * Reports a flag whose isEnabled returns true on every call.
 */
package bonus;

public abstract class AppFlags {
    public static boolean isEnabled() {
        return true;
    }
}
