/*
 * Callback that receives a chosen Sport together with its list position.
 */
package app.sports.ui;

import com.selvetia.app.model.websocket.data.response.Sport;

public interface SportSelectListener {
    void onSportSelected(Sport sport, int position);
}
