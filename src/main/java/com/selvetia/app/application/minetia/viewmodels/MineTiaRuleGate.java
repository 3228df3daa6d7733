/*
 * isEnabled returns true on every call; it has no state or input.
 */
package com.selvetia.app.application.minetia.viewmodels;

public abstract class MineTiaRuleGate {

    public static boolean isEnabled() {
        return true;
    }
}
