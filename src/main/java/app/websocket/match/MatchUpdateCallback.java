/*
 * Callback that receives a matchId together with its updated Match object.
 */
package app.websocket.match;

import com.selvetia.app.model.websocket.data.response.Match;

public interface MatchUpdateCallback {
    void onMatchUpdated(int matchId, Match match);
}
