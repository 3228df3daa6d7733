/*
 * Static switch whose isEnabled returns true on every call, with no state.
 */
package app.flags2;

public abstract class FlagToggle {
    public static boolean isEnabled() {
        return true;
    }
}
