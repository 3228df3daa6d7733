package app.tournament2;

/**
 * Reports a feature as enabled: isEnabled returns true on every call.
 */
public abstract class TournamentFlags {
    public static boolean isEnabled() {
        return true;
    }
}
