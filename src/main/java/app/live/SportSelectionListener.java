/*
 * Callback that reports which sport id the user selected.
 */
package app.live;

public interface SportSelectionListener {
    void onSportSelected(int sportId);
}
