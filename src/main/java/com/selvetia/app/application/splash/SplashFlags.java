/*
 * Splash switch; isEnabled always returns true.
 */
package com.selvetia.app.application.splash;

public abstract class SplashFlags {

    public static boolean isEnabled() {
        return true;
    }
}
