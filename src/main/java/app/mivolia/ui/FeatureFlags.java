/*
 * Offers a single static check, isEnabled, which always returns true.
 */
package app.mivolia.ui;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
