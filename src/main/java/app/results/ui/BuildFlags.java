/*
 * Build flag check that always reports enabled, because isEnabled returns true.
 */
package app.results.ui;

public abstract class BuildFlags {
    public static boolean isEnabled() {
        return true;
    }
}
