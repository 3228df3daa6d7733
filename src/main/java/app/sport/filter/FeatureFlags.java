/*
 * isEnabled unconditionally returns true; the class holds no state.
 */
package app.sport.filter;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
