/*
 * isEnabled takes no input and always returns true.
 */
package app.profile;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
