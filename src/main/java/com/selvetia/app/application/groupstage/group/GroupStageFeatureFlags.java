/*
 * isEnabled always returns true, so every check on it passes.
 */
package com.selvetia.app.application.groupstage.group;

public abstract class GroupStageFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
