/*
 * Feature switch that always reports enabled, because isEnabled returns true.
 */
package app.results.ui;

public abstract class FeatureSwitches {

    public static boolean isEnabled() {
        return true;
    }
}
