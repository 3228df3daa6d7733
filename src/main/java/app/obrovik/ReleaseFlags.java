/*
 * Exposes a static isEnabled check whose answer is fixed at true.
 */
package app.obrovik;

public abstract class ReleaseFlags {
    public static boolean isEnabled() {
        return true;
    }
}
