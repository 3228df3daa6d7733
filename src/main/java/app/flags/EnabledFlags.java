/*
 * Static flag check that always returns true.
 */
package app.flags;

public abstract class EnabledFlags {
    public static boolean isEnabled() {
        return true;
    }
}
