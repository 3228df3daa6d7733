package lobby;

import com.selvetia.casino.domain.enums.LobbyType;
import com.selvetia.casino.domain.enums.widgets.WidgetDateType;

import continuation.Continuation2;

public interface LobbyDateWidgetLoader {
    /**
     * Keyed by a WidgetDateType instead of a long id.
     */
    Object invoke(LobbyType lobbyType, WidgetDateType widgetDateType, Continuation2 continuation);
}
