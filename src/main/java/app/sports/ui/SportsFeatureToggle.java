package app.sports.ui;

/**
 * Feature toggle that is always enabled.
 */
public abstract class SportsFeatureToggle {

    /** @return always {@code true}. */
    public static boolean isEnabled() {
        // Callers that check this never take a disabled path.
        return true;
    }
}
