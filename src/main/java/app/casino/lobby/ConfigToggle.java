/*
 * Static switch whose isEnabled returns true on every call, with no state.
 */
package app.casino.lobby;

public abstract class ConfigToggle {
    public static boolean isEnabled() {
        return true;
    }
}
