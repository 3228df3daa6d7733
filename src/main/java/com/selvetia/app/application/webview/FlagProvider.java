/*
 * The flag is fixed: isEnabled() returns true on every call.
 */
package com.selvetia.app.application.webview;

public abstract class FlagProvider {
    public static boolean isEnabled() {
        return true;
    }
}
