/*
 * Feature check that reports enabled unconditionally, because isEnabled always returns true.
 */
package app.casino.campaign;

public abstract class FeatureToggles {

    public static boolean isEnabled() {
        return true;
    }
}
