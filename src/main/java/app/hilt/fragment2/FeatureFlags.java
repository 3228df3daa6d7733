/*
 * Holds one static flag check, and isEnabled returns true unconditionally.
 */
package app.hilt.fragment2;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }

}
