/*
 * Live stats switch; isEnabled is hard-wired to return true.
 */
package com.selvetia.app.application.details;

public abstract class LiveStatsFeature {

    public static boolean isEnabled() {
        return true;
    }
}
