/*
 * isEnabled always returns true and reads no state.
 */
package com.selvetia.app.application.details.pelladex;

public abstract class PellaDexFlags {

    public static boolean isEnabled() {
        return true;
    }
}
