/*
 * Static flag check that always returns true.
 */
package app.userwarning;

public abstract class DefaultFlags {
    public static boolean isEnabled() {
        return true;
    }
}
