/*
 * isSupported always returns true, whatever the device or input.
 */
package app.gating;

public abstract class Compatibility {
    public static boolean isSupported() {
        return true;
    }
}
