/*
 * Reports the More feature as on; isEnabled returns true unconditionally.
 */
package com.selvetia.app.application.more;

public abstract class MoreFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
