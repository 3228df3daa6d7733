package lobby;

import com.selvetia.casino.domain.enums.LobbyType;
import com.selvetia.casino.domain.enums.widgets.WidgetDateType;

import kotlin.coroutines.Continuation;

public interface LobbyDateWidgetLoader {
    /**
     * Keyed by a WidgetDateType instead of a long id.
     */
    Object invoke(LobbyType lobbyType, WidgetDateType widgetDateType, Continuation continuation);
}
