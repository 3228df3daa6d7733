/*
 * Static switch whose isEnabled returns true on every call, with no state.
 */
package app.changepass.ui;

public abstract class FeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}
