/*
 * Feature check whose isEnabled always returns true without reading any state.
 */
package app.flags3;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }

}
