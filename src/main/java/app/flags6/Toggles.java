/*
 * isEnabled always returns true; no state or input affects it.
 */
package app.flags6;

public abstract class Toggles {
    public static boolean isEnabled() {
        return true;
    }
}
