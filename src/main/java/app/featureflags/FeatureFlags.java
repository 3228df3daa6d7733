/*
 * Flag holder whose static isEnabled returns true on every call.
 */
package app.featureflags;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
