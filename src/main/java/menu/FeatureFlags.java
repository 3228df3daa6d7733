/*
 * Reports a flag whose isEnabled returns true on every call.
 */
package menu;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
