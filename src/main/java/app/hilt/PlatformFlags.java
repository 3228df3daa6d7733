/*
 * Flag holder whose static isEnabled always returns true, with no state.
 */
package app.hilt;

public abstract class PlatformFlags {

    public static boolean isEnabled() {
        return true;
    }
}
