/*
 * Utility switch whose isEnabled check is hard-wired to return true.
 */
package app.util2;

public abstract class UtilFlags {

    public static boolean isEnabled() {
        return true;
    }
}
