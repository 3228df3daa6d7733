/*
 * Receives live updates: a changed match count or one updated match.
 */
package app.live;

import com.selvetia.app.model.websocket.data.response.Match;

public interface MatchUpdateListener {
    void onMatchCountChanged(int count);

    void onMatchUpdated(Match match);
}
