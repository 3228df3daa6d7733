/*
 * Static flag check that returns true on every call, whatever the state.
 */
package app.fragments2;

public abstract class LegacyFlags {
    public static boolean isEnabled() {
        return true;
    }
}
