/*
 * Flag holder whose static isEnabled check returns true without condition.
 */
package app.matches;

public abstract class SettingsFlags {
    public static boolean isEnabled() {
        return true;
    }
}
