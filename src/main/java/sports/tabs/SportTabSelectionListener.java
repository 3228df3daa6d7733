package sports.tabs;

import com.selvetia.app.model.websocket.data.response.Sport;

/**
 * Hears which sport tab of a live sport tab row (TabsAdapter) the user picked.
 */
public interface SportTabSelectionListener {
    void onSportTabSelected(Sport sport);
}
