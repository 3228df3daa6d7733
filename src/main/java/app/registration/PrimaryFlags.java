/*
 * Flag holder whose static isEnabled returns true each time it is called.
 */
package app.registration;

public abstract class PrimaryFlags {
    public static boolean isEnabled() {
        return true;
    }
}
