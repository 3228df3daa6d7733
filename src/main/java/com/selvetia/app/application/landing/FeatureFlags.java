/*
 * isEnabled always returns true, so every caller sees the flag switched on.
 */
package com.selvetia.app.application.landing;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
