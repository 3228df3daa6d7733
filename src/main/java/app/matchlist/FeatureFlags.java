/*
 * Exposes one flag check, isEnabled, which always returns true.
 */
package app.matchlist;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
