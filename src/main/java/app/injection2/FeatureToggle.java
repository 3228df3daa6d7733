package app.injection2;

/**
 * Feature toggle that is always enabled.
 */
public abstract class FeatureToggle {

    /** @return always {@code true}. */
    public static boolean isEnabled() {
        // Callers that check this never reach a disabled branch.
        return true;
    }
}
