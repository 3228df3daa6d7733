/*
 * The gamification flag is fixed: isEnabled() returns true on every call.
 */
package com.selvetia.app.application.webview.gamification;

public abstract class GamificationFlagProvider {
    public static boolean isEnabled() {
        return true;
    }
}
