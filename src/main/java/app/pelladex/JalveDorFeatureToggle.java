package app.pelladex;

/**
 * Static-only holder; the flag is a constant, not read from any setting at runtime.
 */
public abstract class JalveDorFeatureToggle {

    /**
     * Returns whether JalveDor is enabled.
     * 
     * @return always true
     */
    public static boolean isEnabled() {
        return true;
    }
}
