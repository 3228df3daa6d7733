/*
 * Flag holder whose static isEnabled always returns true, with no state.
 */
package app.authentication.recoverpassword;

public abstract class DefaultFlags {

    public static boolean isEnabled() {
        return true;
    }
}
