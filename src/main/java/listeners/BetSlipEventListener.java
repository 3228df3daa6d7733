package listeners;

/**
 * Bet slip page told when the accept-changes option is switched.
 */
public interface BetSlipEventListener {
    void onAcceptChangesChanged(boolean isAccept);
}
