/*
 * isEnabled returns true on every call, with no state or input.
 */
package app.bonus.ui;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
