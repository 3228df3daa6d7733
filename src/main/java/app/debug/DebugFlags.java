/*
 * Debug switch whose isEnabled check is hard-wired to return true.
 */
package app.debug;

public abstract class DebugFlags {

    public static boolean isEnabled() {
        return true;
    }
}
