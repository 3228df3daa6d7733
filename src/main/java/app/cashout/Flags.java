/*
 * Feature switch whose isEnabled check returns true unconditionally, with no state.
 */
package app.cashout;

public abstract class Flags {
    public static boolean isEnabled() {return true; }
}
