/*
 * Static switch whose isEnabled returns true on every call, with no state.
 */
package app.toggle;

public abstract class ToggleFlag {
    public static boolean isEnabled() {
        return true;
    }
}
