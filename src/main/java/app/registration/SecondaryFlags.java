/*
 * Static flag check that answers true on every call.
 */
package app.registration;

public abstract class SecondaryFlags {
    public static boolean isEnabled() {
        return true;
    }
}
