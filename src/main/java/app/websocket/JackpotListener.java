/*
 * Receives decoded info snapshots and item lists from MessageParser, on the thread that parsed the
 * frame.
 */
package app.websocket;

import java.util.List;

public interface JackpotListener {
    void onInfo(JackpotInfo info);

    void onItems(List items);
}
