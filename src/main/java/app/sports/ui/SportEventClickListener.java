/*
 * Callback for an accepted sport tap, given the game id, name and sport id.
 */
package app.sports.ui;

public interface SportEventClickListener {
    void onSportClicked(String gameId, String sportName, int sportId);
}
