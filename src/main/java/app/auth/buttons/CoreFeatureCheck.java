/*
 * Feature switch whose isEnabled check is hard-wired to return true.
 */
package app.auth.buttons;

public abstract class CoreFeatureCheck {
    public static boolean isEnabled() {
        return true;
    }
}
