/*
 * Reports features as enabled: isEnabled returns true unconditionally.
 */
package com.selvetia.app.base.viewmodel;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
