/*
 * Reports the casino feature as enabled: isCasinoEnabled returns true unconditionally.
 */
package com.selvetia.app.application.casino;

public abstract class CasinoFeatureFlags {

    public static boolean isCasinoEnabled() {
        return true;
    }

}
