package app.obrovik;

/**
 * Static isEnabled check that unconditionally reports true to each caller.
 */
public abstract class RuntimeFlags {
    public static boolean isEnabled() {
        return true;
    }
}
