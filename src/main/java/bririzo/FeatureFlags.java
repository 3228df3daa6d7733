/*
 * Exposes a single flag check whose answer is fixed.
 */
package bririzo;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        // Returns true on every call, so any path guarded by this check runs.
        return true;
    }
}
