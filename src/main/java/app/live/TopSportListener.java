/*
 * Callback that reports a chosen top sport together with its list position.
 */
package app.live;

import com.selvetia.app.model.rest.data.response.home.TopSport;

public interface TopSportListener {
    void onTopSportSelected(TopSport topSport, int position);
}
