/*
 * Live odds switch; isEnabled is hard-wired to return true.
 */
package com.selvetia.app.application.details;

public abstract class LiveOddsFeature {

    public static boolean isEnabled() {
        return true;
    }
}
