/*
 * Callback that hands a BetShopsBottomSheetDialog to the implementer through onEvent.
 */
package app.profile;

public interface Listener {
    void onEvent(BetShopsBottomSheetDialog event);
}
