/*
 * Build switch whose isEnabled check is hard-wired to return true.
 */
package app.forgotpassword.ui;

public abstract class BuildFlags {

    public static boolean isEnabled() {
        return true;
    }
}
