/*
 * Reports a flag that is on in every case: isEnabled always returns true.
 */
package app.landing3;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
